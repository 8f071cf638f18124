/*
 * Builds a wave-survival level on top of Level2. The constructor scatters trees, vines and health
 * packs at random and installs them as the level's walls, enemies and items. The per-frame update
 * methods shift those objects by the camera offset, and updateRoomItems runs the wave cycle: the
 * banner scrolls across, enemies spawn, and once every enemy is dead the stage rises and a new
 * banner is prepared. Dead enemies may leave Drop coins, and drawing layers the grass, trees,
 * pickups, coins and finally the enemies.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;

import java.util.ArrayList;

public class WaveWorld extends Level2 {

	public HitBox[] trees;
	public Pickup[] vines;
	public Pickup[] healthPacks;

	/**
	 * Between waves the two flags work as follows: waveActive true with wavePending false shows
	 * the banner; wavePending true asks for spawning; both false mean a wave is in progress.
	 */
	public boolean waveActive;
	public boolean wavePending;
	/**
	 * This is built from stage after the Level2 constructor has run, since field initializers
	 * follow super().
	 */
	public String waveLabel = "WAVE " + stage;
	ArrayList<Bitmap> waveTitleFrames = FontRenderer.renderLargeText( waveLabel, 1, 1, 255, 216, 0, 255);
	/**
	 * This is the start x of the banner; drawWaveBanner moves it 34 left per call and puts it back
	 * to 815 when the banner finishes.
	 */
	public int waveBannerX = 815;
	
	public WaveWorld(int width, int height, BitGame game) {
		super(width, height, game);

		wavePending = false;
		waveActive = true;
		trees = new HitBox[70];
		vines = new Pickup[80];
		healthPacks = new Pickup[10];
		// The inherited walls, enemies and items fields point at these same arrays, so Level2 code
		// working on them sees these objects.
		walls = trees;
		enemies = vines;
		items = healthPacks;

		goal = new HitBox(game);
		goal.x = 192;
		goal.y = 192;


		for (int i = 0; i < trees.length; i++) {

			trees[i] = new HitBox(game);

			// Random x from 576 to width*64 - 576 inclusive; with width 40 that is 576 to 1984,
			// which keeps trees out of the left and right border bands.
			trees[i].x = (int) (Math.random() * ((width * 64 - 576) - 576 + 1)) + 576;
			// The y value is 1 to height*64 - 256 plus 256, so 257 to height*64; for height 30
			// that is 257 to 1920.
			trees[i].y = (int) (Math.random() * (height * 64 - 256) + 1) + 256;
			trees[i].setPosition(trees[i].x, trees[i].y);

		}


		for (int i = 0; i < vines.length; i++) {

			vines[i] = new Pickup(game);

			// Same x range as the trees; y runs from 128 to height*64 - 192.
			vines[i].x = (int) (Math.random() * ((width * 64 - 576) - 576 + 1))
				+ 576;
			vines[i].y = (int) (Math.random() * ((height * 64 - 192) - 128 + 1))
				+ 128;

			vines[i].setPosition(vines[i].x, vines[i].y);
		}
		for (int i = 0; i < healthPacks.length; i++) {

			healthPacks[i] = new Pickup(game);

			// Health packs use a narrower border band of 448 on each side; their y matches the
			// vines' range.
			healthPacks[i].x = (int) (Math.random() * ((width * 64 - 448) - 448 + 1))
				+ 448;
			healthPacks[i].y = (int) (Math.random() * ((height * 64 - 192) - 128 + 1))
				+ 128;

			healthPacks[i].setPosition(healthPacks[i].x, healthPacks[i].y);
		}
	}

	@Override
	public void drawItems(int camX, int camY, Graphics g, GameScreen gameScreen) {
		// The grass layer ignores the camera: for an 800-wide screen it draws 26 columns from x
		// -320 to 1280 at 64 px steps.
		for (int column = 0; column < g.getWidth() / 32 + 1; column++) {
			for (int row = 0; row < g.getHeight() / 32 + 1; row++) {

				g.drawPixmap(Sprites.grassTile, column * 64 - 320, row * 64 - 320);
			}
		}

	}

	@Override
	public void drawItemsWithGame(int camX, int camY, Graphics g, GameScreen gameScreen, BitGame game) {
		
		// Draw order sets the layering: goal, trees, border trees, vines, uncollected health
		// packs, then coins on top.
		drawGoalAt(g, goal.getX(), goal.getY(), camX, camY);

		for (final HitBox tree : trees) {

			g.drawPixmap(Sprites.tree, tree.x - camX, tree.y - camY);
		}
		// tree border along the top and bottom edges
		for (int column = 0; column < width / 2 + 1; column++) {

			// The top border is drawn only near the top (camY up to 128); the bottom row appears
			// once camY reaches height/2*128 - 768, which is 1152 for height 30.
			if (camY <= 128) {

				g.drawPixmap(Sprites.tree, column * 128 - 128 - camX, -128 - camY);
				g.drawPixmap(Sprites.tree, column * 128 - 128 - camX, 0 - camY);
			}
			if (camY >= height / 2 * 128 - 768) {
				g.drawPixmap(Sprites.tree, column * 128 - 128 - camX, height * 64 - 128 - camY);
			}
		}

		// tree border along the left and right edges
		for (int row = 1; row < height / 2; row++) {

			if (camX <= 128) {

				g.drawPixmap(Sprites.tree, -280 - camX, row * 128 - camY);
				g.drawPixmap(Sprites.tree, -135 - camX, row * 128 - camY);
				g.drawPixmap(Sprites.tree, 0 - camX, row * 128 - camY);

			}
			// The right border appears from width/2*64 - 384, which is 896 for width 40.
			if (camX >= width / 2 * 64 - 384) {

				g.drawPixmap(Sprites.tree, width * 64 + 128 - camX, row * 128 - camY);
				g.drawPixmap(Sprites.tree, width * 64 - camX, row * 128 - camY);
				g.drawPixmap(Sprites.tree, width * 64 - 128 - camX, row * 128 - camY);

			}
		}


		for (final Pickup vine : vines) {
			g.drawPixmap(Sprites.thornVine, vine.x - camX, vine.y - camY);
		}
		for (final Pickup healthPack : healthPacks) {
			if (healthPack.collected != true) {

				g.drawPixmap(Sprites.healthPack, healthPack.x - camX, healthPack.y - camY);
			}
		}

		drawCoins(camX, camY, g);

	}

	@Override
	public void drawRoomItems(int camX, int camY, Graphics g, GameScreen gameScreen, BitGame game, Player player) {
		
		// The banner shows only between waves, before spawning has been requested.
		if (wavePending == false && waveActive == true){
			drawWaveBanner(g);
		}
		
		for (int i = 0; i < enemyList.size(); i++) {

			g.drawPixmap(enemyList.get(i).chooseSprite(), enemyList.get(i).x - camX, enemyList.get(i).y - camY);

			enemyList.get(i).drawHealth(camX, camY, g);

			enemyList.get(i).drawBullets(g, camX, camY);

		}
	}

	@Override
	public void updateItems(int camX, int camY,GameScreen gameScreen) {
		
	}

	@Override
	public void updateItemsWithGame(int camX, int camY,GameScreen gameScreen, BitGame game) {
		
		for (final HitBox tree : trees) {

			// Each hit box is placed at its world x, y minus the camera offset; x and y themselves
			// stay unchanged.
			tree.setPosition(tree.x - camX, tree.y - camY);
		}
		for (final Pickup vine : vines) {

			vine.setPosition(vine.x - camX, vine.y - camY);
		}

		for (final Pickup healthPack : healthPacks) {


			healthPack.setPosition(healthPack.x - camX, healthPack.y - camY);
		}
		collectCoins(camX, camY, game);

	}

	@Override
	public void updateRoomItems(int camX, int camY,GameScreen gameScreen, BitGame game, Player player) {
		if (wavePending == true){
			// Regular waves top the list up to stage*5 units; stage 3 with no enemies left adds
			// 15. Boss waves add one BossBot, and only into an empty list.
			if (enemyList.size() < stage * 5){
				// every fifth wave spawns a single boss instead of regular units
				if (stage % 5 != 0){
					int count = enemyList.size();
					for (int i = 0; i < stage * 5 - count; i++) 
					{

						Unit unit = new Unit(game, gameScreen, this);
						enemyList.add(unit);

					}
				} else {
					if (enemyList.size() < 1){
					BossBot boss = new BossBot(game, gameScreen, this);
					enemyList.add(boss);
					}
				}
			}
			// Both flags are cleared so that spawning runs once per banner, and the check below
			// can start the next wave once the list is empty.
			wavePending = false;
			waveActive = false;
		}
		
		// After wave 4 is cleared, stage becomes 5 and the label becomes "WAVE 5 BOSS"; the glyphs
		// are rebuilt because drawWaveBanner draws from waveTitleFrames.
		if (enemyList.size() == 0 && waveActive == false){
			stage++;
			waveLabel = "WAVE " + stage;
			if (stage % 5 == 0){
				waveLabel += " BOSS";
			}
			waveTitleFrames = FontRenderer.renderLargeText( waveLabel, 1, 1, 255, 216, 0, 255);
			waveActive = true;
		}
		for (int i = 0; i < enemyList.size(); i++) {

			enemyList.get(i).update(camX, camY, player);

			handleRoomCollision(camX, camY, player, enemyList.get(i));

			// Contact with the player is only handled for enemies inside a 64 by 64 bounds check.
			if (isInBounds(camX, camY,enemyList.get(i), 64, 64)) {
				
				enemyList.get(i).interact(camX, camY, player, enemyList.get(i));
			}
			if (enemyList.get(i).alive == false) {
				 
                // A value of 0 to 4 coins is used. Each coin is offset 0 to 64 from the enemy's
                // position, since (x + 64) - x + 1 is 65.
                int rand = (int) (Math.random() * 5);
                
                if (rand > 0){
                for (int p = 0; p < rand; p++) { 
                  Drop drop = new Drop(game);
                  drop.x = enemyList.get(i).getX() + (int) (Math.random() * ((enemyList.get(i).getX() + 64) - (enemyList.get(i).getX()) + 1));
                  drop.y = enemyList.get(i).getY() + (int) (Math.random() * ((enemyList.get(i).getY() + 64) - (enemyList.get(i).getY()) + 1));
                  coins.add(drop);
             }
                }

				
       
				// killCount rises once per kill, however many coins drop.
				killCount++;
				// The post-decrement keeps i on the same slot after removal, so the enemy that
				// shifts into that slot is not skipped.
				enemyList.remove(i--);
			}
		}

	}
	
	// scrolls the wave title from right to left; once it has left the screen the wave starts
	public void drawWaveBanner(Graphics g) {
		// The banner is drawn while its right end is still on screen. For "WAVE 3" (6 letters, 204
		// px), starting at 815 and stepping 34 left, 30 calls draw it; the 31st reaches -205, sets
		// wavePending and resets x.
		if (waveBannerX + (waveLabel.length() * 34) > 0) {
			g.drawPixmap(Sprites.border, 0, 50);

		} else {
			wavePending = true;
			waveBannerX = 815;
		}
		for (Bitmap bitmap : waveTitleFrames) {
			g.drawBitmap(bitmap, waveBannerX + (waveTitleFrames.indexOf(bitmap) * 34), 60);
		}
		waveBannerX -= 34;

		
	}
}
