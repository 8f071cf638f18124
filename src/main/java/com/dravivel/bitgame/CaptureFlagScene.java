/*
 * Runs one multiplayer capture-the-flag level on top of Level2: the constructor lays out trees,
 * vines and health packs and builds a Hero for each other participant in the room. Each frame, the
 * update methods turn stored world positions into screen hitboxes, pass the blue flag between the
 * local player and remote heroes, and trade damage. Remote swords and bullets hit a fixed screen
 * box (x 448–512, y 256–320) used as the local player's area, and the local mine hits remote
 * heroes. The draw methods paint the ground, border walls, level objects and each remote hero with
 * a rendered name. The inherited bullets list, mine, coins and playerHit are shared by the update
 * and draw methods, and a -50 coordinate marks a shot that is parked.
 */
package com.dravivel.bitgame;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.platform.GameApp;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayList;

// Multiplayer capture-the-flag level
public class CaptureFlagScene extends Level2{
		
		/**
		 * Becomes the inherited walls array in the constructor, so the base class and this class
		 * share the same 30 entries.
		 */
		public  HitBox trees[]  						   = new HitBox[30];
		public  Pickup  vines[]   						   = new Pickup[45];	
		public  Pickup  healthPacks[]                      = new Pickup[10];
		public  Flag blueFlag;

		public  GameScreen2  gameSession;
		
		/**
		 * drawBanner uses this text's length times 34 px as the scroll width, so changing it
		 * changes how long the banner stays on screen.
		 */
		public static String  bannerText                   = "GRAB THE FLAG IN THE MAP CENTER!";
		ArrayList<Bitmap>      bannerImages;		
		/**
		 * Moves left 34 px on each drawBanner call. With the current 32-character text it draws 56
		 * times (from 815 down to -1055) before stopping at -1089.
		 */
		public  int   bannerX                              = 815;
		/**
		 * Kept in step with remotePlayers by index. Both are appended in the same loop, and
		 * drawRoomItems reads entry i for hero i.
		 */
		public  ArrayList<ArrayList<Bitmap>>  nameImages   = new ArrayList<ArrayList<Bitmap>>();

		/**
		 * The timer second of the last coin awarded to the local flag carrier.
		 */
		private int lastSyncValue                          = 0;
		public  Room room;
		/**
		 * One Hero per room participant other than the local player, in room order.
		 */
		public  ArrayList<Hero> remotePlayers;
		
		
		/**
		 * Builds the level once per room. All slots of trees, vines and healthPacks are filled
		 * here, so the draw and update loops never meet a null entry.
		 */
		@SuppressLint("DefaultLocale")
		public CaptureFlagScene(int width, int height, BitGame game, Room room, GameScreen2 screen) {
			super(width, height, game);
			bannerImages					   = FontRenderer.renderLargeText(bannerText, 1, 1, 0xFF, 0xd8, 0, 0xFF);
			// Aliasing rather than copying: entries created in the loops below are seen through
			// walls, enemies and items as well.
			walls                              = trees;
			enemies                            = vines;
			items							   = healthPacks;
			goal                               = new HitBox(game);
			gameSession                        = screen;
			this.room                          = room;
			goal.x                             = 900;
			goal.y                             = 400;
			remotePlayers                      = new ArrayList<Hero>();

			// set up the walls
			for (int i = 0; i < trees.length; i++) {
				trees[i]                       = new HitBox(game);
				// The x offset grows as (i+1)^i: i=0 gives 577, i=1 gives 578, i=2 gives 585 and
				// i=3 gives 640. When the value is not below width, i*5 is taken off.
				if ((int) Math.pow(i+1, i) + 576 < width) {
					trees[i].x                 = (int) Math.pow(i+1, i) + 576;					
				} else {
					trees[i].x                 = (int) Math.pow(i+1, i) + 576 - i*5;
				}
				// The y steps 64 px from 256 (i=10 gives 896). If that is not below height+128,
				// i*5 is taken off, so i=10 would become 846.
				if (i*64 + 256 < height + 128) {
					trees[i].y                 = i*64 + 256;					
				} else {
					trees[i].y                 = i*64 + 256 - i*5;					
				}
				trees[i].setPosition(trees[i].x, trees[i].y);
			}
				
			// set up the player's enemies
			for (int i = 0; i < vines.length; i++)  {
				vines[i]                       = new Pickup(game);
				// The x steps 56 px from 576 (i=2 gives 688), with i*5 taken off once it reaches
				// width.
				if (i*56 + 576 < width) {
					vines[i].x                 = i*56 + 576;										
				} else {
					vines[i].x                 = i*56 + 576 - i*5;										
				}				
				// The y is getX() raised to the power i, plus 128. For i=0 the power is 1, so y is
				// 129 when that is below height-128.
				if ((int) Math.pow(vines[i].getX(), i) + 128 < height - 128) {
					vines[i].y                 = (int) Math.pow(vines[i].getX(), i) + 128;					
				} else {
					vines[i].y                 = (int) Math.pow(vines[i].getX(), i) + 128 - i*5;										
				}
				vines[i].setPosition(vines[i].x, vines[i].y);
			}
			
			// set up the health packs
			for (int i = 0; i < healthPacks.length; i++) {
				healthPacks[i]                 = new Pickup(game);
				// In range, x steps 66 px from 448 (i=3 gives 646). Out of range, it steps 59 px
				// instead.
				if (i * 64 + 448 + i * 2 < width) {
					healthPacks[i].x           = i * 64 + 448 + i * 2;					
				} else {
					healthPacks[i].x           = i * 64 + 448 - i * 5;					
				}
				// The y steps 64 px from 128 (i=3 gives 320), with i taken off when it reaches
				// height-128.
				if (i * 64 + 128 < height - 128) {
					healthPacks[i].y           = i * 64 + 128;					
				} else {
					healthPacks[i].y           = i * 64 + 128 - i;										
				}
				healthPacks[i].setPosition(healthPacks[i].x, healthPacks[i].y);
			}

			for (Participant participant : room.getParticipants()) {
				// The local player is skipped by comparing each participant id with the room's id
				// for GameApp's playerId.
				if (!participant.getParticipantId().equals(room.getParticipantId(GameApp.getInstance().playerId))) {
				   Hero hero = new Hero(game, screen, this, participant.getDisplayName().toUpperCase(), participant.getParticipantId());
				   remotePlayers.add(hero);
				   // The uppercased name is rendered once here and reused every frame by
				   // drawRoomItems.
				   nameImages.add(FontRenderer.renderSmallText(hero.getName(), 1, 1, 0xFF, 0x24, 0, 0xFF));
				}
			   
			}
			blueFlag = new Flag("Blue", 900, 550, 0, 0);
		}

		/**
		 * Moves vines that overlap a tree or a health pack, and health packs that overlap a tree.
		 * Overlap means lying within -10 to +140 px of the other object's x and y. A vine's new x
		 * is 576 + random*(width*64-1151), so width 20 gives 576–704. The pack check against tree
		 * i runs inside the vine loop, so it repeats for every vine.
		 */
		@Override
		public void relocateEnemies() {
			for (Pickup p : vines) {
				for (int i = 0; i < trees.length; i++) {
					if (p.getX() >= trees[i].getX() - 10 && p.getX() <= trees[i].getX() + 140 
							&& p.getY() >= trees[i].getY() - 10 && p.getY() <= trees[i].getY() + 140) {
						p.x = (int) (Math.random() * (width * 64 - 576 - 576 + 1)) + 576;
						p.y = (int) (Math.random() * (height * 64 - 256) + 1) + 256;
					}
					for (int j = 0; j < healthPacks.length; j++) {
						if (p.getX() >= healthPacks[j].getX() - 10 && p.getX() <= healthPacks[j].getX() + 140 
								&& p.getY() >= healthPacks[j].getY() - 10 && p.getY() <= healthPacks[j].getY() + 140) {
							p.x = (int) (Math.random() * (width * 64 - 576 - 576 + 1)) + 576;
							p.y = (int) (Math.random() * (height * 64 - 192 - 128 + 1)) + 128;
						}
						if (healthPacks[j].getX() >= trees[i].getX() - 10 && healthPacks[j].getX() <= trees[i].getX() + 140 
								&& healthPacks[j].getY() >= trees[i].getY() - 10 && healthPacks[j].getY() <= trees[i].getY() + 140) {
							healthPacks[j].x = (int) (Math.random() * (width * 64 - 576 - 576 + 1)) + 800;
							healthPacks[j].y = (int) (Math.random() * (height * 64 - 192 - 192) + 1) + 128;
						}
					}
				}
			}
		}

		/**
		 * Despite the name, applies remote sword hits. A hero whose sword is active and whose
		 * screen position is within 448–512 by 256–320 (inclusive) costs one armor. Once armor is
		 * 0, health drops in the same call, so armor 1 becomes armor 0 and health -1 on one hit.
		 */
		public void handleFlagDelivery(int sx, int sy) {
			for (int i = 0; i < remotePlayers.size(); i++) {
				if (remotePlayers.get(i).swordActive && remotePlayers.get(i).getX() - sx <= 512 && remotePlayers.get(i).getX() - sx >= 448 && remotePlayers.get(i).getY() - sy >= 256 && remotePlayers.get(i).getY() - sy <= 320) {
					if (gameSession.player.getArmor() > 0) {
						gameSession.player.armor--;
					}
					if (gameSession.player.getArmor() == 0) {
						gameSession.player.health--;
					}
					if (game.state.soundOn) Sprites.owSound.play(1);			
				}			
			}
		}

		/**
		 * Draws the grass first so that bullets, the mine and the flag appear over it. The tiles
		 * ignore scroll: the count uses width/32+1 at 64 px spacing from -320, so a 960 px screen
		 * gets 31 columns reaching past its right edge.
		 */
		@Override
		public void drawItems(int sx, int sy, Graphics g, GameScreen screen) {			
			for (int i = 0; i < g.getWidth() / 32 + 1; i++) {  // tiled background
				for (int j = 0; j < g.getHeight() / 32 + 1; j++) {
					g.drawPixmap(Sprites.grassTile, i * 64 - 320, j * 64 - 320);
				}
			}
			
			if (!bullets.isEmpty()) {				
				for (Pickup b : bullets) {
					g.drawPixmap(Sprites.mine, b.getX() - sx, b.getY() - sy);
				}			
			}

			// Only the MINEMAN character has the local mine drawn.
			if (game.state.character.equals("MINEMAN")) {
				g.drawPixmap(Sprites.mine, mine.getX() - sx, mine.getY() - sy);
			}	
			
			blueFlag.draw(g, sx, sy);
		}

		/**
		 * Draws the goal, trees and border walls, then vines, uncollected health packs and coins.
		 * The top and bottom walls are three bands of width/4 tiles, 100 px each: blue, machine
		 * and orange, with orange two tiles shorter. For width 20 that gives blue 0–500, machine
		 * 500–1000 and orange 1000–1300.
		 */
		@Override
		public void drawItemsWithGame(int sx, int sy, Graphics g, GameScreen screen, BitGame game) {
			drawGoalAt(g, goal.getX(), goal.getY(), sx, sy);
			
			for (HitBox h : trees)  { // different walls
				g.drawPixmap(Sprites.tree, h.x - sx, h.y - sy);
			}
			
			for (int i = 0; i < width/4; i++) {  // draw the side and top walls			
				// The top row is drawn only when scrolled within 128 px of the top, and the bottom
				// row only once sy reaches height/2*128-768.
				if (sy <= 2 * 64) {
					g.drawPixmap(Sprites.blueTile, i * 100 - sx, 0 - sy);
					g.drawPixmap(Sprites.machineTile, width/4 * 100 + i * 100 - sx, 0 - sy);				
					if (i < width/4 - 2) {
						g.drawPixmap(Sprites.orangeTile,  width/4 * 100 * 2 + i * 100 - sx, 0 - sy);
					}
				}
				if (sy >= height/2 * 128 - 768) {
					g.drawPixmap(Sprites.blueTile, i * 100 - sx,  height * 64 - 100 - sy);
					g.drawPixmap(Sprites.machineTile, width/4 * 100 + i * 100 - sx, height * 64 - 100 - sy);									
					if (i < width/4 - 2) {
						g.drawPixmap(Sprites.orangeTile,  width/4 * 100 * 2 + i * 100 - sx, height * 64 - 100 - sy);
					}				
				}
			}
			
			for (int i = 0; i < height; i++) {
				// The left and right side walls are likewise drawn only near their edges: sx up to
				// 128, or from width/2*64-384.
				if (sx <= 2 * 64) {
					g.drawPixmap(Sprites.blueTile, 0 - sx, i * 100 - sy);
				}
				if (sx >= width/2 * 64 - 384) {
					g.drawPixmap(Sprites.orangeTile, width * 64 - 100 - sx, i * 100 - sy);
				}
			}
			// draw the enemies		
			for (Pickup p : vines) {
				g.drawPixmap(Sprites.thornVine, p.x - sx, p.y - sy);
			}			
			// draw the health packs 		
			for (Pickup p : healthPacks) {
				if (!p.collected) {
					g.drawPixmap(Sprites.healthPack, p.x - sx, p.y - sy);
				}
			}			
			
			drawCoins(sx, sy, g);		
		}

		/**
		 * Each glyph of a name is 28 px wide and centred on the hero's x+32, 76 px above it. A
		 * 4-letter name starts at x-24, then x+4, x+32 and x+60.
		 */
		@Override
		public void drawRoomItems(int sx, int sy, Graphics g, GameScreen screen, BitGame game, Player player) {
			for (int i = 0; i < remotePlayers.size(); i++) {					
				g.drawPixmap(remotePlayers.get(i).chooseSprite(), remotePlayers.get(i).x - sx, remotePlayers.get(i).y - sy);
				if (remotePlayers.get(i).stunned) g.drawPixmap(remotePlayers.get(i).getImage(), remotePlayers.get(i).x - sx, remotePlayers.get(i).y - sy);
				for (Bitmap b : nameImages.get(i)) {
					g.drawBitmap(b, remotePlayers.get(i).getX() - sx + 32 - nameImages.get(i).size() * 28 / 2 + nameImages.get(i).indexOf(b) * 28, remotePlayers.get(i).getY() - 76 - sy);
				}		
				remotePlayers.get(i).drawHealth(sx, sy, g);
				remotePlayers.get(i).drawBullets(g, sx, sy);
			}				
		}

		/**
		 * The frozen flag marks a flag carrier: the flag is released when its owner is not frozen,
		 * and taken by any frozen remote hero. The flag goes to the local player, who is frozen
		 * and slowed, when its bounds contain screen point (512,256) while unattached.
		 */
		@Override
		public void updateItems(int sx, int sy, GameScreen screen) {				
			if (blueFlag.owner == screen.player && !gameSession.player.frozen) {
				blueFlag.attached = false;
			}
			
			for (Hero h : remotePlayers) {
				if (blueFlag.owner == h && !h.isFrozen()) {
					blueFlag.attached = false;				
				}
			}
			
			blueFlag.update(screen, blueFlag.x, blueFlag.y, sx, sy);

			// Every frozen remote player, one that carries the flag, takes ownership in turn, so the
			// last frozen one in the list holds the flag.
			for (int i = 0; i < remotePlayers.size(); i++) {
				if (remotePlayers.get(i).isFrozen()) {
					blueFlag.owner = remotePlayers.get(i);
					blueFlag.attached = true;
				}			
			}
			
			if (blueFlag.bounds.contains(512, 256) && !blueFlag.attached) {
				blueFlag.owner = gameSession.player;
				blueFlag.attached = true;
				gameSession.player.frozen = true;
				screen.player.moveSpeed = 3.76;
			}
			
			if (blueFlag.attached && blueFlag.owner.equals(gameSession.player)) {
				// While carrying the flag, one Drop is added every 5 timer seconds: last 0 and
				// timer 5 award one, then 10 awards the next. Using abs means a timer that
				// restarts lower, such as last 12 and timer 0, also awards one and resyncs.
				if (Math.abs(screen.timer.getSeconds() - lastSyncValue) >= 5) {
					collectedCoins.add(new Drop(game));
					lastSyncValue = screen.timer.getSeconds();
				}
				screen.player.moveSpeed = 3.76;
			} else {
				screen.player.moveSpeed = 4.76;				
			}

			// damage		
			for (int i = 0; i < remotePlayers.size(); i++) {
				// Like handleFlagDelivery, but with strict bounds and armor and health clamped at
				// 0.
				if (remotePlayers.get(i).swordActive && remotePlayers.get(i).getX() - sx > 448 && remotePlayers.get(i).getX() - sx < 512 && remotePlayers.get(i).getY() - sy > 256 && remotePlayers.get(i).getY() - sy < 320) {
					if (screen.player.armor > 0) {
						screen.player.armor--;
						if (screen.player.armor < 0) {
							screen.player.armor = 0;
						}
					}
					if (screen.player.armor == 0) {
						screen.player.health--;
						if (screen.player.health < 0) {
							screen.player.health = 0;
						}
					}
				}			
			}			
			
			// spawn bullets fired by remote players
			for (Hero h : remotePlayers) {
				// A remote shot is spawned once. Copying mineX and mineY into shiftX and shiftY,
				// and setting landed, stops the same shot from being added again until its owner
				// is reset to -50.
				if (!h.landed && h.mineX != -50 && h.mineY != -50 && h.shiftX == -50 && h.shiftY == -50) {					
					Pickup p = new Pickup(game);
					p.x = h.mineX;
					p.y = h.mineY;
					h.shiftX = h.mineX;
					h.shiftY = h.mineY;
					p.setPosition(p.getX() - sx, p.getY() - sy);
					p.label = h.getLabel();					
					p.collected = false;	
					bullets.add(p);
					h.landed = true;
				}
			}
			// adjust local bullets
			if (game.state.minerFired && mine.getX() == -50 && mine.getY() == -50) {
				mine.x = screen.player.getX() + sx + 64;
				mine.y = screen.player.getY() + sy + 64;
				mine.setPosition(screen.player.getX() - sx + 128, screen.player.getY() - sy + 128);
				mine.collected = false;
			}

			for (Hero h : remotePlayers) {
				if (h.getBounds().intersect(mine.getHitbox())) {				
					// collected makes each local shot hit at most once before it is parked again.
					if (!mine.collected) {		
						// Shield takes 3 first, floored at 0. If it ends at 0, health also drops
						// by 3 in the same hit, so shield 2 becomes shield 0 and health -3.
						if (h.shield > 0) {
							h.shield = Math.max(h.shield - 3, 0);       // subtract three armor instead of health
						}				
						if (h.shield == 0) {
							h.health -= 3;
						}						
						mine.collected = true;
						mine.setPosition(-50, -50);
						mine.x = -50;
						mine.y = -50;
						game.state.minerFired = false;
					}
				}	
				
				// Iterates over a copy because hits remove entries from bullets during the loop.
				// This check sits inside the hero loop, but collected keeps each bullet from
				// scoring twice.
				for (Pickup pickup : new ArrayList<Pickup>(bullets)) {
					if (pickup.getHitbox().intersect(448, 256, 512, 320) && !pickup.collected) {
						playerHit = true;
						pickup.setPosition(-50, -50);
						pickup.collected = true;
						for (Hero owner : remotePlayers) {
							// Resetting the owner's mine to -50 and clearing landed lets that hero
							// fire again.
							if (pickup.label == owner.getLabel()) {			
								owner.mineX = -50;
								owner.mineY = -50;
								owner.landed = false;										
								break;
							}
						}
						bullets.remove(pickup);						
					}
					
					if (!bullets.isEmpty() && h.getBounds().intersect(pickup.getHitbox()) && !pickup.collected) {
						if (h.shield > 0) {
							h.shield = Math.max(h.shield - 3, 0);       // subtract three armor instead of health
						}				
						if (h.shield == 0) {
							h.health -= 3;
						}						
						pickup.collected = true;
						pickup.setPosition(-50, -50);
						for (Hero owner : remotePlayers) {
							if (pickup.label == owner.getLabel()) {
								owner.mineX = -50;
								owner.mineY = -50;
								owner.landed = false;
								break;
							}
						}
						bullets.remove(pickup);
					}
				}
			}
			
			// flag capture
			if (game.state.minerFired && mine.getHitbox().intersect(448, 256, 512, 320)) {
				if (!mine.collected) {
					mine.x = -50;
					mine.y = -50;
					mine.setPosition(-50, -50);
					playerHit = true;
					mine.collected = true;
					game.state.minerFired = false;																	
				}
			}
			
			// Bullet and mine hitboxes are shifted by the scroll from their current getX/getY.
			for (Pickup pickup : bullets) {
				pickup.setPosition(pickup.getX() - sx, pickup.getY() - sy);
			}
			mine.setPosition(mine.getX() - sx, mine.getY() - sy);
		}

		/**
		 * Converts the stored world x,y of walls, enemies, health packs and bullets into screen-space
		 * hitboxes.
		 */
		@Override
		public void updateItemsWithGame(int sx, int sy, GameScreen screen, BitGame game) {		
			// Trees, vines and packs use their stored x and y, so the shift is taken from the
			// stored world position each frame.
			for (HitBox h : trees) {
				h.setPosition(h.x - sx, h.y - sy);
			} 	
			
			for (Pickup p : vines) {
				p.setPosition(p.x - sx, p.y - sy);
			} 
			
			for (Pickup p : healthPacks) {			
				p.setPosition(p.x - sx, p.y  - sy);
			}
						
			for (Pickup p : bullets) {
				p.setPosition(p.getX() - sx, p.getY() - sy);
			}
			
			// Runs after the hitboxes are shifted, so coin collection sees this frame's positions.
			collectCoins(sx, sy, game);		
		}

		@Override
		public void updateRoomItems(int sx, int sy, GameScreen screen, BitGame game, Player player) {
			// collectPickups and handleFlagDelivery walk every remote player themselves, so they
			// run once per frame.
			collectPickups();
			handleFlagDelivery(sx, sy);
			for (int i = 0; i < remotePlayers.size(); i++) {
				remotePlayers.get(i).update(sx, sy, player);			
				handleRoomCollision(sx, sy, player, remotePlayers.get(i));

				// dying limits death handling to once per death. It is cleared when the hero is
				// alive, and set at respawn.
				if (remotePlayers.get(i).isAlive()) {		
					remotePlayers.get(i).dying = false;
				}
				
				if (!remotePlayers.get(i).isAlive() && !remotePlayers.get(i).dying) {
					// Drops 0–4 coins, each within 0–64 px of the hero's x and y, since the range
					// expression reduces to random*65.
					int drops = (int) (Math.random() * 5);
					if (drops > 0) {
						for (int j = 0; j < drops; j++) {
							Drop coin = new Drop(game);
							coin.x = remotePlayers.get(i).getX() + (int) (Math.random() * (remotePlayers.get(i).getX() + 64 - remotePlayers.get(i).getX() + 1));
							coin.y = remotePlayers.get(i).getY() + (int) (Math.random() * (remotePlayers.get(i).getY() + 64 - remotePlayers.get(i).getY() + 1));
							coins.add(coin);				
						}
					}
	   				killCount += 1; 
	   				remotePlayers.get(i).frozen = false;
					// Respawns at the same screen point, 448,256, used as the local player's box.
					remotePlayers.get(i).x                 = 448;
					remotePlayers.get(i).y                 = 256;
					remotePlayers.get(i).alive             = true;				
					remotePlayers.get(i).dying = true;
				}
			}	
		}

		public void drawBanner(Graphics g) {
			// Stops drawing once the last glyph's right edge is at or left of 0.
			if (bannerX + (bannerText.length() * 34) > 0) {				
				g.drawPixmap(Sprites.border, 0, 50);
				for (Bitmap b : bannerImages) {
					g.drawBitmap(b, bannerX + bannerImages.indexOf(b) * 34, 60);
				}
				bannerX -= 34;
			}
		}

		/**
		 * A remote bullet inside the local player's box costs armor or health once, is marked
		 * hit and is taken out of that player's list.
		 */
		public void collectPickups() {
			for (int i = 0; i < remotePlayers.size(); i++) {
				for (int j = 0; j < remotePlayers.get(i).bullets.size(); j++) { 
					// Uses the bullet's raw getX/getY with no scroll subtracted, unlike the sword
					// checks.
					if (!remotePlayers.get(i).bullets.get(j).hit && remotePlayers.get(i).bullets.get(j).getX() <= 512 && remotePlayers.get(i).bullets.get(j).getX() >= 448 && remotePlayers.get(i).bullets.get(j).getY() >= 256 && remotePlayers.get(i).bullets.get(j).getY() <= 320) { 

						if (gameSession.player.getArmor() > 0) {
							gameSession.player.armor--;
						}
						if (gameSession.player.getArmor() == 0) {
							gameSession.player.health--;
						}
						remotePlayers.get(i).bullets.get(j).hit = true;
						// The j-- keeps the index on the element that shifts into slot j after the
						// removal.
						remotePlayers.get(i).bullets.remove(j--);
						if (game.state.soundOn) Sprites.owSound.play(1);			
					}
				}	
			}		
		}	

	}
