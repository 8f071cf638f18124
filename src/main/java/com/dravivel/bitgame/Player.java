/*
 * Runs the player each frame. update rebuilds the box, clamps the camera to the level and calls
 * handleCollisions against the level. It then moves the camera by the velocity, advances shots,
 * reads touch events to steer, fire and open the shop, and flags game over at zero health. The
 * player stays at the screen spot 448,256 while GameScreen's camera moves, so hits are tested
 * against the fixed screen box 448..512 by 256..320. Facing, velocity and the held-direction flags
 * are shared state: touch handling writes them, and the camera step, shot drawing and the sprite
 * pickers read them.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Pixmap;

import java.util.ArrayList;
import java.util.List;

public class Player extends Entity {
    public int health = 10;
    public int armor = 0;
    /**
     * Direction codes shared with shots: 1 right, 2 left, 3 up, 4 down.
     */
    public int facing = 1;
    /**
     * 0 when no wall is touched, else the side code 1 to 4 from the wall check. While it is
     * non-zero, no other side can be taken.
     */
    public int blockedSide = 0;
    public boolean touchingBlock = false;
    public boolean swordActive = false;
    /**
     * Distance moved on each axis, truncated to int. The sprite pickers show the second walk frame
     * from 40 to 80 and reset the timer to 0 once it passes 80.
     */
    private int frameTimerX = 0;
    private int frameTimerY = 0;
	/**
	 * Held directions from the touch pad. The setters keep opposite pairs from both being true.
	 */
	public boolean rightHeld = false;
	public boolean leftHeld = false;
	public boolean upHeld = false;
	public boolean downHeld = false;
	private Pixmap bodyFrame = Sprites.soldierRight;
	private Pixmap weaponFrame = Sprites.dinoLeft;
	/**
	 * Scaled by the frame delta to give velocity; maxSpeed is the cap applied in the move methods.
	 */
	public double moveSpeed = 4.76;
	public double maxSpeed = 15;
	public double velocityX = 0;
	public double velocityY = 0;
	public boolean minerMode = false;
	public boolean stunned = false;
	/**
	 * Random spawn offsets for the miner's three shots: random*60 - 19, truncated, gives -19 to
	 * 40.
	 */
	int shotJitter1 = (int)(Math.random() * (40-(-20)) + (-20) + 1);
	int shotJitter2 = (int)(Math.random() * (40-(-20)) + (-20) + 1);
	int shotJitter3 = (int)(Math.random() * (40-(-20)) + (-20) + 1);
	public boolean frozen = false;

	/**
	 * Live shots; fireShot keeps at most three.
	 */
	public ArrayList<CollisionBody> shots;
	Level2 level;
	GameScreen screen;
	public Rect bounds;

	public Player(BitGame game, GameScreen screen, Level2 level) {
		super(game);
		x = 448;
		y = 256;
		this.level = level;
		this.screen = screen;
		shots = new ArrayList<CollisionBody>();
		bounds = new Rect(getX(), getY(), getX() + 32 * 2, getY() + 32 * 2);

        // Character traits come from game.state.character: SWORDY moves faster, and MINEMAN turns
        // on the three-shot miner mode.
        if (game.state.character.equals("SWORDY")) {
            moveSpeed = 5.76;
        }

        if (game.state.character.equals("MINEMAN")) {
            minerMode = true;
        }
	}

    //---ENGINE PHYSICS---//

	private void updateShots(int offsetX, int offsetY) {
        if (shots.size() > 0) {
            // Each shot moves by the shared CollisionBody speed along its direction code.
            for (int i = 0; i < shots.size(); i++) {
                if (shots.get(i).direction == 1) shots.get(i).x += CollisionBody.speedX;
                if (shots.get(i).direction == 2) shots.get(i).x -= CollisionBody.speedX;
                if (shots.get(i).direction == 3) shots.get(i).y -= CollisionBody.speedY;
                if (shots.get(i).direction == 4) shots.get(i).y += CollisionBody.speedY;
                if (!shots.get(i).isAlive() || Math.abs(shots.get(i).getX() - 448) >= 200
                        || Math.abs(shots.get(i).getY() - 256) >= 200) {
                    // Shots are dropped when dead or 200 px or more from the player's screen spot
                    // on either axis. The i-- keeps the next shot from being skipped after
                    // removal.
                    shots.remove(i--);
                }
            }
        }
    }

    public void applyInputVelocity() {
        // On each axis where neither direction is held, velocity goes to 0. update calls this on
        // touch up after clearing every flag, so movement stops.
        if(!(isRightHeld() == true) && !(isLeftHeld() == true)) velocityX = 0;
        if(!(isUpHeld() == true) && !(isDownHeld() == true)) velocityY = 0;
        if(isRightHeld() == true) velocityX = -2;
        if(isLeftHeld() == true) velocityX= -2;
        if(isUpHeld() == true) velocityY = -2;
        if(isDownHeld() == true) velocityY = -2;
    }

    /**
     * Velocity is speed times the frame delta. It is capped at maxSpeed only when moveSpeed is
     * exactly 4.76, or at twice maxSpeed when it is 9.5. For example, 4.76 * 4.0 = 19.04 becomes
     * 15, while SWORDY's 5.76 goes through uncapped.
     */
    public void moveRight(float delta) {
        velocityX = moveSpeed * delta;
        if (velocityX >= maxSpeed && moveSpeed == 4.76) {
            velocityX = maxSpeed;
        }
        if(velocityX >= maxSpeed * 2 && moveSpeed == 9.5) {
            velocityX = maxSpeed * 2;
        }
    }
    /**
     * Mirror of moveRight with negative velocity, bounded at -maxSpeed under the same speed
     * checks.
     */
    public void moveLeft(float delta) {
        velocityX = -moveSpeed * delta;
        if (velocityX <= -maxSpeed && moveSpeed == 4.76) {
            velocityX = -maxSpeed;
        }
        if(velocityX <= -maxSpeed * 2 && moveSpeed == 9.5) {
            velocityX = -maxSpeed * 2;
        }
    }
    /**
     * Up is negative y on screen, so the velocity is negated.
     */
    public void moveUp(float delta) {
        velocityY = -moveSpeed * delta;
        if (velocityY <= -maxSpeed && moveSpeed == 4.76) {
            velocityY = -maxSpeed;
        }
        if(velocityY <= -maxSpeed * 2 && moveSpeed == 9.5) {
            velocityY = -maxSpeed * 2;
        }
    }
    public void moveDown(float delta) {
        velocityY = moveSpeed * delta;
        if (velocityY >= maxSpeed && moveSpeed == 4.76) {
            velocityY = maxSpeed;
        }
        if(velocityY >= maxSpeed * 2 && moveSpeed == 9.5) {
            velocityY = maxSpeed * 2;
        }
    }

    /**
     * A shot is added only while fewer than three exist. It starts at a fixed screen point beside
     * the player for the current facing and takes that direction. Any other facing leaves the
     * shot's fields as CollisionBody set them.
     */
    public void fireShot(int offsetX, int offsetY) {
        if(shots.size() < 3) {
            CollisionBody shot = new CollisionBody(game);
            shots.add(shot);
            if (game.state.soundEnabled == true) {
                Sprites.popSound.play(1.0F);
                // Miner mode plays popSound two extra times, with arguments 2.0 and 3.0.
                if (minerMode) {
                    Sprites.popSound.play(2.0F);
                    Sprites.popSound.play(3.0F);
                }
            }

            // In miner mode, offsetY is the random jitter passed by update and is subtracted from
            // the spawn y, so the three shots start at different heights. For example, jitter 30
            // puts a rightward shot at y 265.
            if (minerMode == true) {
                if (facing == 1) {
                    shot.x = 4 * 128;
                    shot.y = 295 - offsetY;
                    shot.direction = 1;
                }
                if (facing == 2) {
                    shot.x = 427;
                    shot.y = 295 - offsetY;
                    shot.direction = 2;
                }
                if (facing == 3) {
                    shot.x = 480;
                    shot.y = 3 * 64 + 56 - offsetY;
                    shot.direction = 3;
                }
                if (facing == 4) {
                    shot.x = 455;
                    shot.y = 315 - offsetY;
                    shot.direction = 4;
                }
            } else {
                if (facing == 1) {
                    shot.x = 4 * 128;
                    shot.y = 295;
                    shot.direction = 1;
                }
                if (facing == 2) {
                    shot.x = 427;
                    shot.y = 295;
                    shot.direction = 2;
                }
                if (facing == 3) {
                    shot.x = 480;
                    shot.y = 3 * 64 + 56;
                    shot.direction = 3;
                }
                if (facing == 4) {
                    shot.x = 455;
                    shot.y = 315;
                    shot.direction = 4;
                }
            }
        }
    }

	/**
	 * shop.nearGoal is true while the player box overlaps the 64 px goal enlarged by 80 px on
	 * every side.
	 */
	public void handleCollisions(int offsetX, int offsetY, Level2 lvl, float timeStep) {
		//Goal collision
        screen.shop.nearGoal = bounds.intersects((lvl.goal.getX()) - offsetX - 80,
                (lvl.goal.getY() - offsetY) - 80, lvl.goal.getX() - offsetX + 64 + 80,
                lvl.goal.getY() - offsetY + 64 + 80);

		//Enemy unit collision
		if (!game.state.gameMode.equals("Multiplayer")) {
			// Outside multiplayer, every enemy bullet not yet marked hit that lies inside the
			// player's screen box 448..512 by 256..320 does damage and is removed.
			for (int g = 0; g < lvl.enemyList.size(); g++) {
						for (int u = 0; u < lvl.enemyList.get(g).bullets.size(); u++) {
							if (!lvl.enemyList.get(g).bullets.get(u).hit &&
									lvl.enemyList.get(g).bullets.get(u).getX() <= 32 * 16 && lvl.enemyList.get(g).bullets.get(u).getX() >= 32 * 14
									&& lvl.enemyList.get(g).bullets.get(u).getY() >= 32 * 8 && lvl.enemyList.get(g).bullets.get(u).getY() <= 32 * 10) {
                                // Health is checked after the armor decrement. Armor 1 drops to 0
                                // and health loses a point in the same hit, and armor 0 costs only
                                // health.
                                if (armor > 0) armor--;
                                if (armor == 0) health--;
                                lvl.enemyList.get(g).bullets.get(u).hit = true;
                                // u-- keeps the next bullet from being skipped after the removal.
                                lvl.enemyList.get(g).bullets.remove(u--);
                                if (game.state.soundEnabled == true) Sprites.owSound.play(1.0F);
                            }
						}
					}
		} else {
			// In multiplayer, lvl.playerHit is a pending hit. It takes 3 armor (clamped at
			// 0), then 3 health (clamped at 0) if armor is empty. For example, armor 2 goes to 0
			// and health loses 3 as well.
			if(lvl.playerHit) {
                if(armor > 0){
                    armor -= 3;
                    if(armor < 0) armor = 0;
                }
                if(armor == 0) {
                    health -= 3;
                    if(health < 0) health = 0;
                }
				lvl.playerHit = false;
			}
		}

		//Wall collision
		touchingBlock = false;
		// Only walls whose box passes isRectVisible are tested. On overlap with the player box,
		// blockedSide is set from where the player lies against the wall's 128 px extent. cameraX
		// or cameraY is then set from the distance between the player and that wall edge, with a
		// 10 px margin.
		for (int w = 0; w < lvl.walls.length; w++) {
			if(isRectVisible(lvl.walls[w].getBounds())) {
				if (lvl.walls[w].getBounds().intersects(32 * 14, 32 * 8, 32 * 16, 32 * 10)) {
					// A side can be taken only while blockedSide is 0 or already that side, so the
					// first side hit stays until contact ends.
					if (getX() < lvl.walls[w].getX() - offsetX && blockedSide != 2 && blockedSide != 3 && blockedSide != 4) {
						blockedSide = 1;
						screen.cameraX = Math.abs(lvl.walls[w].getX() - (getX() + 32 * 2)) - 10;
					}
					if (getX() + 32 * 2 > (lvl.walls[w].getX() + 128 - offsetX) && blockedSide != 1 && blockedSide != 3 && blockedSide != 4) {
						blockedSide = 2;
						screen.cameraX = Math.abs((lvl.walls[w].getX() + 128) - getX()) + 10;
					}
					if (getY() + 32 * 2> (lvl.walls[w].getY() + 128 - offsetY) && blockedSide != 1 && blockedSide != 2 && blockedSide != 4) {
						blockedSide = 3;
						screen.cameraY = Math.abs((lvl.walls[w].getY() + 128) - getY()) + 10;
					}
					if (getY() < lvl.walls[w].getY() - offsetY && blockedSide != 1 && blockedSide != 2 && blockedSide != 3) {
						blockedSide = 4;
						screen.cameraY = Math.abs(lvl.walls[w].getY() - (getY() + 32 * 2)) - 10;
					}
					touchingBlock = true;
				}
			}
		}
        // blockedSide returns to 0 only after a frame with no visible wall overlap, which lets a
        // different side be taken next time.
        if(!touchingBlock) {
            blockedSide = 0;
        }

		//Enemy collision: take damage and get knocked back
		for (int e = 0; e < lvl.enemies.length; e++) {
			// Touching an uncollected visible enemy costs armor or health once for each held
			// direction. It also sets velocity 4.76 against that direction as knockback. If no
			// direction is held, nothing happens.
			if(isRectVisible(lvl.enemies[e].getHitbox())) {
				if (lvl.enemies[e].getHitbox().intersects(32 * 14, 32 * 8, 32 * 16, 32 * 10) && !(lvl.enemies[e].isCollected())) {
					if (isRightHeld()) {
						if(armor > 0) armor--;
						if(armor == 0) health--;
                        if (game.state.soundEnabled == true) Sprites.owSound.play(1.0F);
						lvl.enemies[e].collected = true;
						velocityX = -4.76;
					}
					if (isLeftHeld()) {
                        if(armor > 0) armor--;
                        if(armor == 0) health--;
                        if (game.state.soundEnabled == true) Sprites.owSound.play(1.0F);
						lvl.enemies[e].collected = true;
						velocityX = 4.76;
					}
					if (isUpHeld()) {
                        if(armor > 0) armor--;
                        if(armor == 0) health--;
                        if (game.state.soundEnabled == true) Sprites.owSound.play(1.0F);
						lvl.enemies[e].collected = true;
						velocityY = 4.76;
					}
					if (isDownHeld()) {
                        if(armor > 0) armor--;
                        if(armor == 0) health--;
                        if (game.state.soundEnabled == true) Sprites.owSound.play(1.0F);
						lvl.enemies[e].collected = true;
						velocityY = -4.76;
					}
				}

				else if (!lvl.enemies[e].getHitbox().intersects(32*14, 32*8, 32*16, 32*10)){
					// The collected mark stops repeat damage every frame during one contact. It is
					// cleared once the enemy stops overlapping, so the next contact hurts again.
					lvl.enemies[e].collected = false;
				}
			}
		}

		//Health pickups: heal and respawn at a random position
		for(int p = 0; p < lvl.items.length; p++) {
			// A pickup adds 2 health below 9 and 1 at 9, so health tops out at 10. For example, 8
			// becomes 10, 9 becomes 10, and 10 stays.
			if(isRectVisible(lvl.items[p].getHitbox())) {
				if (!lvl.items[p].collected && lvl.items[p].getHitbox().intersects(32 * 14, 32 * 8, 32 * 16, 32 * 10) && !lvl.items[p].isCollected()) {
					if (health < 9) {
						health += 2;
					} else if (health == 9) {
						health++;
					}
                    if (game.state.soundEnabled == true) Sprites.healthSound.play(5.0F);
					lvl.items[p].collected = true;
					// The pickup is replaced by a fresh one at a random world spot, with x from
					// 448 to 64*width-448 and y from 128 to 64*height-192. Its hitbox is set
					// there.
					lvl.items[p] = new Pickup(game);
					lvl.items[p].x = (int) (Math.random() * ((64 * lvl.width - 32 * 14) - (32 * 14) + 1)) + 32 * 14;
					lvl.items[p].y = (int) (Math.random() * ((64 * lvl.height - 32 * 6) - (32 * 4) + 1)) + 32 * 4;
					lvl.items[p].setPosition(lvl.items[p].x, lvl.items[p].y);
				}
			}
		}
	}

	/**
	 * One 8 px bit per point, centred on x 480, with health at y 224 and armor at y 206. For
	 * example, health 10 places bits from x 440 to 512.
	 */
	public void drawHud(Graphics g) {
		for (int h = 0; h < health; h++) {
			g.drawPixmap(Sprites.healthBit, 480 - (health * 8) / 2 + (h * 8), 224);
		}
		for (int a = 0; a < armor; a++) {
			g.drawPixmap(Sprites.shieldHealthBit, 480 - (armor * 8) / 2 + (a * 8), 206);
		}
	}

	/**
	 * Each shot is drawn offset by the current velocity on the axis it does not travel along:
	 * horizontal shots by y velocity, vertical shots by x velocity.
	 */
	public void drawShots(Graphics g, int offsetX, int offsetY) {
		for(int i = 0; i < shots.size(); i++) {
			if (shots.get(i).direction == 1 || shots.get(i).direction == 2)  {
                g.drawPixmap(Sprites.bullet, shots.get(i).getX(), shots.get(i).getY() - (int) velocityY);
            }
			if (shots.get(i).direction == 3 || shots.get(i).direction == 4) {
                g.drawPixmap(Sprites.bullet, shots.get(i).getX() - (int) (velocityX), shots.get(i).getY());
            }
		}
	}

	public void update(List<TouchEvent> touchEvents, float deltaT,  int offsetX, int offsetY) {
        // swordActive is true only in a frame where SWORDY's fire area is touched.
        swordActive = false;

		//New mining randoms
		shotJitter1 = (int)(Math.random() * (40-(-20)) + (-20) + 1);
		shotJitter2 = (int)(Math.random() * (40-(-20)) + (-20) + 1);
		shotJitter3 = (int)(Math.random() * (40-(-20)) + (-20) + 1);

		// Rebuilt from the screen position each frame, before handleCollisions reads it for the
		// goal test.
		bounds = new Rect(getX(), getY(), getX() + 32 * 2, getY() + 32 * 2);

		//Check if traveling off bounds of level//
		if(screen.getCameraX() + 800 >= level.width * 32 * 2 + 160) screen.cameraX = level.width * 32 * 2 + 160 - 800;
		if(screen.getCameraX() <= -320) screen.cameraX = -320;
		if(screen.getCameraY() <= -100) screen.cameraY = -100;
		if(screen.getCameraY() + 480 >= level.height * 32 * 2) screen.cameraY = level.height * 32 * 2 - 480;

		//Collision code//
		handleCollisions(offsetX, offsetY, level, deltaT);

        //Update camera and player, follow physics//
		screen.cameraX += getVelocityX();
		screen.cameraY += getVelocityY();
		// Timers grow by the distance moved, so the walk animation speeds up with velocity.
		frameTimerX += Math.abs(getVelocityX());
		frameTimerY += Math.abs(getVelocityY());

        //Process shots//
        updateShots(screen.getCameraX(), screen.getCameraY());

        int len = touchEvents.size();
		//Input handling//
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// touch down or dragged
			if (event.type == 0 || event.type == 2) {
				// The 100 px fire area at 635,320 acts by character. The miner fires three
				// jittered shots only when none are in flight. BIT fires one shot per down or drag
				// event, within the three-shot limit. SWORDY sets swordActive.
				if (screen.isTouchInside(event, 635, 320, 100, 100)) {
					//Shoot functions for game types//
                    if(game.state.character.equals("MINEMAN") && !game.state.minerFired) game.state.minerFired = true;
					if (minerMode == true){
						if (shots.size() == 0) {
							fireShot(offsetX, shotJitter1);
							fireShot(offsetX, shotJitter2);
							fireShot(offsetX, shotJitter3);
						}
					}
					else if (game.state.character.equals("BIT")) {
                        fireShot(offsetX, offsetY);
                    } else if (game.state.character.equals("SWORDY")) {
                        swordActive = true;
                    }
				}
				// The top-right 50 px corner closes the shop.
				if (screen.isTouchInside(event, 750, 0, 50, 50)) {
					if(screen.shop.open) screen.shop.open = false;
				}
				// The pad is four overlapping strips at the lower left: right and left are 70 wide
				// and 215 tall from y 265, while up and down are 215 wide and 70 tall. A touch in
				// a corner hits two strips at once.
				if (screen.isTouchInside(event, 145, 265, 70, 215)) {
					facing = 1;
					moveRight(deltaT);
					setRightHeld(true);
				}
				if (screen.isTouchInside(event, 0, 265, 70, 215)) {
					facing = 2;
					moveLeft(deltaT);
					setLeftHeld(true);
				}
				if (screen.isTouchInside(event, 0, 265, 215, 70)) {
                    // Vertical moves change facing only when no horizontal direction is held, so
                    // diagonals keep a sideways facing.
                    if(!isRightHeld() && !isLeftHeld()) facing = 3;
					moveUp(deltaT);
					setUpHeld(true);
				}
				if (screen.isTouchInside(event, 0, 410, 215, 70)) {
                    if(!isRightHeld() && !isLeftHeld()) facing = 4;
                    moveDown(deltaT);
					setDownHeld(true);
				}
			}

			// touch up
			if (event.type == 1) {
				// Lifting any finger outside the fire area clears every held direction and zeroes
				// velocity. Releasing one of two fingers therefore stops all movement.
				if (!(screen.isTouchInside(event, 635, 320, 100, 100))) {
					setRightHeld(false);
					setLeftHeld(false);
					setDownHeld(false);
					setUpHeld(false);
					applyInputVelocity();
				}

				// The shop opens only while the player is near the goal.
				if (screen.isTouchInside(event, 500, 310, 100, 100)) {
					if(screen.shop.nearGoal) screen.shop.open = true;
				}
			}
		}
        // Checked after all input, so damage from this frame can end the game.
        if(getHealth() <= 0) screen.gameOver = true;
	}

	/**
	 * Setting a direction true clears its opposite. Setting it false leaves the opposite alone,
	 * which ends the mutual calls.
	 */
	public void setRightHeld(boolean rightHeld) {
		this.rightHeld = rightHeld;
		if(isRightHeld() == true) setLeftHeld(false);
	}

	/**
	 * True when the target, shifted by the map offset, has its left at 0 or more, left plus width
	 * at 800 or less, and its top between 0 and 480.
	 */
	public boolean isOnScreen(int mapOffsetX, int mapOffsetY, Entity target, int width, int height) {
		return target.getX() - mapOffsetX + width <= 32 * 25 && target.getX() - mapOffsetX >= 0 &&
				target.getY() - mapOffsetY <= 480 && target.getY() - mapOffsetY >= 0;
	}

	/**
	 * Expects a screen-space rect. It tests only the right edge against 0..736 and the top against
	 * 0..416, so a rect partly past the left or bottom edge still counts.
	 */
	public boolean isRectVisible(Rect target) {
		return target.right <= 32 * 23 && target.right >= 0 &&
                target.top <= 32 * 13 && target.top >= 0;
	}

	public void setLeftHeld(boolean leftHeld) {
		this.leftHeld = leftHeld;
		if(isLeftHeld() == true) setRightHeld(false);
	}

    public boolean isRightHeld() {
        return rightHeld;
    }

	public void setUpHeld(boolean upHeld) {
		this.upHeld = upHeld;
		if(isUpHeld() == true) setDownHeld(false);
	}

    public boolean isLeftHeld() {
        return leftHeld;
    }

	public void setDownHeld(boolean downHeld) {
		this.downHeld = downHeld;
		if(isDownHeld() == true) setUpHeld(false);
	}

	public boolean isUpHeld() {
        return upHeld;
    }

    public boolean isDownHeld() {
        return downHeld;
    }

	public double getVelocityX() {
		return velocityX;
	}

	public double getVelocityY() {
		return velocityY;
	}

	public int getHealth() {
		return health;
	}

    public int getArmor() {
        return armor;
    }

	/**
	 * Picks the sprite for facing and character. The second walk frame shows while the axis timer
	 * is 40 to 80 and the player moves that way; otherwise the first frame shows. Any character
	 * other than BIT or SWORDY uses the mineman sprites.
	 */
	public Pixmap getBodyFrame() {
        switch (facing) {
            case 1:
                if (frameTimerX >= 40 && frameTimerX <= 80 && velocityX > 0) {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierRight2;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyRight2;
                    } else {
                        bodyFrame = Sprites.minemanRight2;
                    }
                } else if (frameTimerX > 80) {
                    // Past 80 the timer resets, and this call returns the previous frame
                    // unchanged.
                    frameTimerX = 0;
                } else {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierRight;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyRight;
                    } else {
                        bodyFrame = Sprites.minemanRight;
                    }
                }
                break;
            case 2:
                if (frameTimerX >= 40 && frameTimerX <= 80 && velocityX < 0) {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierLeft2;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyLeft2;
                    } else {
                        bodyFrame = Sprites.minemanLeft2;
                    }
                } else if (frameTimerX > 80) {
                    frameTimerX = 0;
                } else {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierLeft;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyLeft;
                    } else {
                        bodyFrame = Sprites.minemanLeft;
                    }
                }
                break;
            case 3:
                if (frameTimerY >= 40 && frameTimerY <= 80 && velocityY < 0) {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierUp2;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyUp2;
                    } else {
                        bodyFrame = Sprites.minemanUp2;
                    }
                } else if (frameTimerY > 80) {
                    frameTimerY = 0;
                } else {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierUp;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyUp;
                    } else {
                        bodyFrame = Sprites.minemanUp;
                    }
                }
                break;
            case 4:
                if (frameTimerY >= 40 && frameTimerY <= 80 && velocityY > 0) {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierDown2;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyDown2;
                    } else {
                        bodyFrame = Sprites.minemanDown2;
                    }
                } else if (frameTimerY > 80) {
                    frameTimerY = 0;
                } else {
                    if (game.state.character.equals("BIT")) {
                        bodyFrame = Sprites.soldierDown;
                    } else if (game.state.character.equals("SWORDY")) {
                        bodyFrame = Sprites.swordyDown;
                    } else {
                        bodyFrame = Sprites.minemanDown;
                    }
                }
                break;
            default:
                bodyFrame = Sprites.soldierRight;
                break;
        }
		return bodyFrame;
	}

	/**
	 * Uses the same timing rule as getBodyFrame with the dino sprites. Both reset the shared
	 * timers, so the second one called in a frame sees the state left by the first.
	 */
	public Pixmap getWeaponFrame() {
		switch (facing) {
			case 1:
                if (frameTimerX >= 40 && frameTimerX <= 80 && velocityX > 0) {
                    weaponFrame = Sprites.dinoRight2;
                } else if (frameTimerX > 80) {
                    frameTimerX = 0;
                } else {
                    weaponFrame = Sprites.dinoRight;
                }
				break;
			case 2:
                if (frameTimerX >= 40 && frameTimerX <= 80 && velocityX < 0) {
                    weaponFrame = Sprites.dinoLeft2;
                } else if (frameTimerX > 80) {
                    frameTimerX = 0;
                } else {
                    weaponFrame = Sprites.dinoLeft;
                }
				break;
			case 3:
                if (frameTimerY >= 40 && frameTimerY <= 80 && velocityY < 0) {
                    weaponFrame = Sprites.dinoUp2;
                } else if (frameTimerY > 80) {
                    frameTimerY = 0;
                } else {
                    weaponFrame = Sprites.dinoUp;
                }
				break;
			case 4:
                if (frameTimerY >= 40 && frameTimerY <= 80 && velocityY > 0) {
                    weaponFrame = Sprites.dinoDown2;
                } else if (frameTimerY > 80) {
                    frameTimerY = 0;
                } else {
                    weaponFrame = Sprites.dinoDown;
                }
				break;
            default:
                weaponFrame = Sprites.dinoRight;
                break;
		}
		return weaponFrame;
	}

	public boolean isStunned() {
		return stunned;
	}

	public boolean isMinerMode() {
        return minerMode;
    }

    public boolean isDead() {
        return !alive;
    }

	public boolean isFrozen() { return frozen; }
}
