/*
 * Drives a cart along direction tiles. Each update clamps the camera, checks bullets and tiles,
 * and moves the cart by its current velocity while it stays inside a central screen window. Tiles
 * of kind 1 to 3 set the velocity and the form, and selectSprite turns the form into a sprite; a
 * kind 4 tile wins the game. Enemy bullets drain the shield and then health, and health at 0 or
 * below ends the game on the next update.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

public class Player2 extends Entity {

	private int health = 10;
	private int shield = 10;
	private int form = 1;
	private Pixmap sprite = Sprites.soldierRight;
	private Rect bounds;
	private double velocityX = 0;
	private double velocityY = 0;
	private GameScreen screen;
	private PayloadLevel level;

	public Player2(BitGame game, GameScreen screen, PayloadLevel level) {
		super(game);
		this.x = 448;
		this.y = 320;
		this.screen = screen;
		this.level = level;
	}

	public Pixmap selectSprite() {
		// Form 1 and any unlisted value use cartRL, so the initial soldierRight is replaced on the
		// first call.
		switch (form) {
		case 2:
			sprite = Sprites.cartDU;
			break;
		case 3:
			sprite = Sprites.cartUD;
			break;
		default:
			sprite = Sprites.cartRL;
			break;
		}
		return sprite;
	}

	public void update(int drawOffsetX, int drawOffsetY) {
		if (health <= 0) {
			screen.state = GameScreen.State.GameOver;
		}
		// A 96-by-64 box at the cart's world position, rebuilt on every update.
		bounds = new Rect(this.getX(), this.getY(), this.getX() + 96, this.getY() + 64);
		// Keeps the camera, taken as an 800 by 480 view, within x [-320, width*64 - 640] and y
		// [-100, height*64 - 480]; for width 100 the largest cameraX is 5760.
		if (screen.getCameraX() + 800 >= level.width*64 + 160) {
			screen.cameraX = level.width*64 + 160 - 800;
		}
		if (screen.getCameraX() <= -320) {
			screen.cameraX = -320;
		}
		if (screen.getCameraY() <= -100) {
			screen.cameraY = -100;
		}
		if (screen.getCameraY() + 480 >= level.height*64) {
			screen.cameraY = level.height*64 - 480;
		}
		checkCollisions(drawOffsetX, drawOffsetY);
		// The cart moves only while isNear holds, so it stops once it leaves the screen window.
		if (isNear(drawOffsetX, drawOffsetY, this) == true) {
			this.x = (int) (this.x + velocityX);
			this.y = (int) (this.y + velocityY);
		}

	}

	public void draw(int drawOffsetX, int drawOffsetY, Graphics g) {
		// Bits are 8 pixels apart and centred on x + 32; with health 10 the first is 40 pixels
		// left of that centre. Shield bits sit 18 pixels higher.
		for (int i = 0; i < health; i++) {
			g.drawPixmap(Sprites.healthBit,
					this.getX() + 32 - drawOffsetX - ((health * 8) / 2) + (i * 8),
					this.getY() - drawOffsetY - 32);
		}
		for (int i = 0; i < shield; i++) {
			g.drawPixmap(Sprites.shieldHealthBit,
					this.getX() + 32 - drawOffsetX - ((shield * 8) / 2) + (i * 8),
					this.getY() - drawOffsetY - 50);
		}
	}

	/**
	 * True when the entity's screen position is within x 320 to 576 and y 128 to 384, edges
	 * included.
	 */
	public boolean isNear(int drawOffsetX, int drawOffsetY, Entity entity) {
		if ((entity.getX() - drawOffsetX <= 576)	&& (entity.getX() - drawOffsetX >= 320)
				&& (entity.getY() - drawOffsetY <= 384)	&& (entity.getY() - drawOffsetY >= 128)) {
			return true;
		} else {
			return false;
		}
	}

	public void checkCollisions(int drawOffsetX, int drawOffsetY) {
		// Bullets hurt the cart only outside Multiplayer mode; a hit is a bullet point inside the
		// 96 by 64 box shifted by the draw offset.
		if (game.state.gameMode.equals("Multiplayer") != true) {
		for (int i = 0; i < level.enemyList.size(); i++) {
			for (int j = 0; j < level.enemyList.get(i).bullets.size(); j++) {
				if (level.enemyList.get(i).bullets.get(j).hit == false) {
					if ((level.enemyList.get(i).bullets.get(j).getX() <= this.getX() + 96 - drawOffsetX)
							&& (level.enemyList.get(i).bullets.get(j).getX() >= this.getX() - drawOffsetX)
							&& (level.enemyList.get(i).bullets.get(j).getY() >= this.getY()	- drawOffsetY)
							&& (level.enemyList.get(i).bullets.get(j).getY() <= this.getY() + 64 - drawOffsetY)) {
						// The shield takes hits first; the hit that brings it from 1 to 0 also
						// costs one health, and every later hit costs health.
						if (shield > 0) {
							shield--;
						}
						if (shield == 0) {
							health--;
						}
						level.enemyList.get(i).bullets.get(j).hit = true;
						// Marked and then removed, with j-- so the next bullet is not skipped.
						level.enemyList.get(i).bullets.remove(j--);
						if(game.state.soundOn == true) {
							Sprites.introSound.play(1.0f);
						}
					}
				}
			}
		}
		}
		// tile type 4 ends the game, types 1-3 steer the movement
		for (int i = 0; i < level.tiles.size(); i++) {
			// Only a tile containing the cart's top-left corner counts.
			if (level.tiles.get(i).getBounds().contains(this.getX() - drawOffsetX, this.getY() - drawOffsetY)) {
				if (level.tiles.get(i).getKind() == 4) {
					game.state.won = true;
					screen.state = GameScreen.State.GameOver;
				}
				// The draw offset cancels out, so a turn needs the cart within 10 pixels of the
				// tile's corner on both axes; kind 2 moves up because y decreases.
				if(Math.abs((level.tiles.get(i).getX() - drawOffsetX) - (this.getX() - drawOffsetX)) <=  10) {
					if(Math.abs((level.tiles.get(i).getY() - drawOffsetY) - (this.getY() - drawOffsetY)) <= 10) {
					if(level.tiles.get(i).getKind() == 1) {
						velocityX = 3;
						velocityY = 0;
						form = 1;
					}
					else if(level.tiles.get(i).getKind() == 2) {
						velocityX = 0;
						velocityY = -3;
						form = 2;
					}
					else if(level.tiles.get(i).getKind() == 3) {
						velocityX = 0;
						velocityY = 3;
						form = 3;
					}
				}	
			  }
			}
		}
	}

}
