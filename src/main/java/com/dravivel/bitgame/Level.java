/*
 * Builds and runs a flag-capture level on a map of width by height 64-pixel cells. The constructor
 * scatters blockers, electrified wires, health packs and orange flags at random, and puts three
 * blue flags at x 800. The draw methods paint the background, border strips, obstacles, scrolling
 * objective banner and units. The update methods move hit rectangles into screen coordinates,
 * spawn and retire orange flags and units, and turn captures and kills into coins. Level2's walls,
 * enemies and items fields point at this level's own arrays, so inherited code works on the same
 * objects.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;

import java.util.ArrayList;

public class Level extends Level2 {
	public HitBox[] blockers = new HitBox[30];
	public Pickup[] wires = new Pickup[45];
	public Pickup[] healthPacks = new Pickup[10];
	public ArrayList<Flag> oranges = new ArrayList<Flag>();
	public Flag flagCenter;
	public Flag flagUpper;
	public Flag flagLower;
	public int bannerX = 815;
	public String objective = "BRING THE ENEMY FLAGS TO YOUR BLUE FLAG";	
	/**
	 * Rendered once; every character of objective is in CHARSET, so there is one 32-pixel glyph
	 * per character.
	 */
	ArrayList<Bitmap> objectiveBitmaps = FontRenderer.renderLargeText(objective, 1, 1, 255, 216, 0, 255);


	public Level(int width, int height, BitGame game) {
		super(width, height, game);
		walls = blockers;

		enemies = wires;
		items = healthPacks;

		goal = new HitBox(game);
		
		goal.x = 192;
		goal.y = 192;

		for (int i = 0; i < blockers.length; i++) {
			blockers[i] = new HitBox(game);
			// x falls in [576, width*64 - 576]; for width 100 that is 576 to 5824.
			blockers[i].x = (int) (Math.random() * (width * 64 - 576 - 576 + 1)) + 576;
			blockers[i].y = (int) (Math.random() * (height * 64 - 256) + 1) + 256;
			blockers[i].setPosition(blockers[i].x, blockers[i].y);
		}

		for (int i = 0; i < wires.length; i++) {
			wires[i] = new Pickup(game);
			wires[i].x = (int) (Math.random() * (width * 64 - 576 - 576 + 1)) + 576;
			// y falls in [128, height*64 - 192], away from the top and bottom edges.
			wires[i].y = (int) (Math.random() * (height * 64 - 192 - 128 + 1)) + 128;
			wires[i].setPosition(wires[i].x, wires[i].y);

		}

		for (int i = 0; i < healthPacks.length; i++) {
			healthPacks[i] = new Pickup(game);
			// Health packs get a wider x range, [448, width*64 - 448].
			healthPacks[i].x = (int) (Math.random() * (width * 64 - 448 - 448 + 1)) + 448;
			healthPacks[i].y = (int) (Math.random() * (height * 64 - 192 - 128 + 1)) + 128;
			healthPacks[i].setPosition(healthPacks[i].x, healthPacks[i].y);

		}

		for (int i = 0; i < 10; i++) {
			// Orange flags start between x 3500 and width*64 - 256, across the map from the blue
			// flags at x 800.
			oranges.add(new Flag("Orange", (int) (Math.random() * (width * 64 - 256 - 3500 + 1)) + 3500, (int) (Math.random() * (height * 64 - 192 - 128 + 1)) + 128, 0, 0));
		}
		
		// Blue flags sit at a quarter, a half and three quarters of the map height in pixels;
		// drawItems passes these same positions to update every frame.
		flagCenter = new Flag("Blue", 800,  64 * this.height / 2, 0, 0);
		flagUpper = new Flag("Blue", 800,  64 * this.height / 4, 0, 0);
		flagLower = new Flag("Blue", 800,  3 * 64 * this.height / 4, 0, 0);
	}

	@Override
	public void drawItems(int cameraX, int cameraY, Graphics g, GameScreen screen) {
		// Background tiles ignore the camera, so they stay fixed on screen; an 800-pixel-wide view
		// gives 26 columns from x -320 to 1280.
		for (int i = 0; i < g.getWidth() / 32 + 1; i++) {
			for (int j = 0; j < g.getHeight() / 32 + 1; j++) {
				g.drawPixmap(Sprites.labTile, i * 64 - 320, j * 64 - 320);
			}
		}
		for(int i=0;i<oranges.size();i++) {
			oranges.get(i).draw(g, cameraX, cameraY);
		}
		flagCenter.update(screen, 800,  64 * height / 2, cameraX, cameraY);
		flagUpper.update(screen, 800,  64 * height / 4, cameraX, cameraY);
		flagLower.update(screen, 800,  3 * 64 * height / 4, cameraX, cameraY);
		flagCenter.draw(g, cameraX, cameraY);
		flagUpper.draw(g, cameraX, cameraY);
		flagLower.draw(g, cameraX, cameraY);
	}
	
	@Override
	public void drawItemsWithGame(int cameraX, int cameraY, Graphics g, GameScreen screen, BitGame game) {
		drawGoalAt(g, goal.getX(), goal.getY(), cameraX, cameraY);
		for (HitBox wall : blockers) {
			g.drawPixmap(Sprites.reactor, wall.x - cameraX, wall.y - cameraY);
		}
		// Top and bottom strips use 100-pixel tiles in three sections of width/4 tiles each, blue,
		// machine and orange, the orange one 12 tiles shorter; each strip is drawn only when the
		// camera is near its edge.
		for (int i = 0; i < width / 4; i++) {
			if (cameraY <= 128) {
				g.drawPixmap(Sprites.blueTile, i * 100 - cameraX,  0 - cameraY);
				g.drawPixmap(Sprites.machineTile, 100 * (width / 4) + i * 100 - cameraX, 0- cameraY);
				if (i < (width / 4) - 12) {
					g.drawPixmap(Sprites.orangeTile, i * 100 + 100 * (width / 4) * 2 - cameraX, 0 - cameraY);
				}
			}
			if (cameraY >= 128 * (height / 2) - 768) {
				g.drawPixmap(Sprites.blueTile, i * 100 - cameraX, height * 64 - 100 - cameraY);
				g.drawPixmap(Sprites.machineTile, 100 * (width / 4) + i * 100 - cameraX, height * 64 - 100 - cameraY);
				if (i < (width / 4) - 12) {
					g.drawPixmap(Sprites.orangeTile, i * 100 + 100 * (width / 4) * 2 - cameraX, height * 64 - 100 - cameraY);
				}
			}
		}
		for (int i = 0; i < (height / 2) + 3; i++) {
			// Side columns follow the same rule: blue on the left while cameraX is at most 128,
			// orange on the right once cameraX reaches (width/2)*64 - 384.
			if (cameraX <= 128) {
				g.drawPixmap(Sprites.blueTile, 0 - cameraX, i * 100 - cameraY);
			}
			if (cameraX >= (width / 2) * 64 - 384) {
				g.drawPixmap(Sprites.orangeTile, width * 64 - 100 - cameraX, i * 100 - cameraY);
			}
		}
		for (Entity i : wires) {
			g.drawPixmap(Sprites.electrowire, i.x - cameraX, i.y - cameraY);
		}
		for (Pickup i : healthPacks) {
			// Collected packs are no longer drawn.
			if(!i.collected) { 
				g.drawPixmap(Sprites.healthPack, i.x - cameraX, i.y - cameraY);
			}
		}
		drawCoins(cameraX,cameraY, g);
	}
	
	@Override
	public void drawRoomItems(int cameraX, int cameraY, Graphics g, GameScreen screen, BitGame game, Player player) {
		// Scrolls the objective left 34 pixels a frame, a 32-pixel glyph plus a 2-pixel gap, until
		// its right end passes x 0; starting at 815 with 39 characters it is drawn for 63 frames.
		if (bannerX + objective.length()*34 > 0) {
		g.drawPixmap(Sprites.border, 0, 50);
		for (int j = 0; j < objectiveBitmaps.size(); j++) {
			g.drawBitmap(objectiveBitmaps.get(j), bannerX + j * 34, 60);
		}
		bannerX -= 17*2;
		}
		for (int i = 0; i < enemyList.size(); i ++) {
			g.drawPixmap(enemyList.get(i).chooseSprite(), enemyList.get(i).x - cameraX, enemyList.get(i).y - cameraY);			
			enemyList.get(i).drawHealth(cameraX, cameraY, g);
			enemyList.get(i).drawBullets(g, cameraX, cameraY);
		}
	}

	@Override
	public void updateItems(int cameraX, int cameraY, GameScreen screen) {
		// Adds at most one orange flag per call, until there are 15.
		if (oranges.size() < 10+5) {
			oranges.add(new Flag("Orange", (int) (Math.random() * (width * 64 - 256 - 3500 + 1)) + 3500, (int) (Math.random() * (height * 64 - 192 - 128 + 1)) + 128, cameraX, cameraY));
		}
		for (int i = 0; i < oranges.size(); i++) {
			oranges.get(i).owner = screen.player;
			oranges.get(i).update(screen, oranges.get(i).x, oranges.get(i).y, cameraX, cameraY);
			// A flag whose bounds cover screen point (512, 256) becomes attached and slows the
			// player to 3.76.
			if(oranges.get(i).bounds.contains(512, 256)) {
				oranges.get(i).attached = true;
				screen.player.moveSpeed = 3.76;
			}
			// Once a flag is left of x 800, the blue flags' column, it is removed, pays two drops
			// into collectedCoins and restores speed 4.76; i-- keeps the next flag from being
			// skipped.
			if(oranges.get(i).x < 800) {
				oranges.remove(i--);
				for(int j=0;j<2;j++) {
					collectedCoins.add(new Drop(this.game));
				}
				screen.player.moveSpeed = 4.76;
			}
		}
	}
	
	@Override
	public void updateItemsWithGame(int cameraX, int cameraY, GameScreen screen, BitGame game) {
		// Blocker bounds are rebuilt each frame from world x and y minus the camera, so the bounds
		// are in screen coordinates while x and y stay world positions.
		for (HitBox i : blockers) {
			i.setPosition(i.x - cameraX, i.y - cameraY);
		}
		for (Pickup i : wires) {
			i.setPosition(i.x - cameraX, i.y - cameraY);
		}
		for (Pickup i : healthPacks) {
			i.setPosition(i.x - cameraX, i.y - cameraY);
		}
		collectCoins(cameraX,cameraY, game);
	}
	
	@Override
	public void updateRoomItems(int cameraX, int cameraY, GameScreen screen, BitGame game, Player player) {		
		// Refills to 15 units only after the count falls below 10, so units arrive in batches of
		// at least 6.
		if (enemyList.size() < 10) {
			for (int i = enemyList.size(); i < 15; i++) {
				Unit unit = new Unit(game, screen, this);
				enemyList.add(unit);
			}
		}
		for (int i = 0; i < enemyList.size(); i ++) {
			enemyList.get(i).update(cameraX, cameraY, player);
			handleRoomCollision(cameraX, cameraY, player, enemyList.get(i));
			if (isInBounds(cameraX, cameraY, enemyList.get(i), 64, 64)) {	
				enemyList.get(i).interact(cameraX, cameraY, player, enemyList.get(i));
			}
			if (enemyList.get(i).alive == false) {
				// Each kill yields 0 to 4 coins, each offset 0 to 64 pixels from the unit's
				// corner, since the random span reduces to 65.
				int drops = (int) (Math.random()*5);
				if(drops > 0) {
					for(int j=0;j<drops;j++) {
						Drop coin = new Drop(game);
						coin.x = enemyList.get(i).getX() + (int)(Math.random() * (enemyList.get(i).getX() + 64 - enemyList.get(i).getX() + 1));
						coin.y = enemyList.get(i).getY() + (int)(Math.random() * (enemyList.get(i).getY() + 64 - enemyList.get(i).getY() + 1));		
						coins.add(coin);
					}
				}
				killCount ++;
				// i-- so the unit shifted into this slot is still processed.
				enemyList.remove(i--);
			}
		}
	}
		
}
