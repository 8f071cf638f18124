/*
 * Builds and runs a level where a randomly winding path of tiles leads from the left toward the
 * right edge, with thorn vines and health packs scattered over it. The constructor lays out the
 * path and pickups once; each frame the draw methods paint the dirt background, path, border
 * plants, pickups, payload, coins, then enemies and a scrolling banner on top. The update methods
 * move the world objects by the camera offset and keep the enemy list topped up to maxEnemies,
 * turning each dead enemy into up to four coins and a higher killCount.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;

import java.util.ArrayList;

public class PayloadLevel extends Level2 {
	static int maxEnemies = 15;
	public String message ="PUSH AND PROTECT THE PAYLOAD";
	ArrayList<Bitmap> letters = FontRenderer.renderLargeText(message, 1, 1, 255, 216, 0, 255);
	public int messageX = 815;
	
	public HitBox[] bodies = new HitBox[0];
	public Pickup[] vines = new Pickup[60];
	public Pickup[] healthPacks = new Pickup[15];
	public ArrayList<Monster> tiles = new ArrayList();
	public Player2 payload;
	private GameScreen screen;
	
	public PayloadLevel(int width, int height, BitGame game, GameScreen screen){
		super(width, height, game);
		walls = bodies;
		enemies = vines;
		items = healthPacks;
		this.goal = new HitBox(game);
		goal.x = 192;
		goal.y = 192;
		this.screen = screen;
		payload = new Player2(game, screen, this);
		tiles.add(new Monster(game, 448, 320, 1,1));
		tiles.add(new Monster(game, 512, 320, 1,1));
		// Random path towards the right edge: 1 = right, 2 = up, 3 = down, 4 = end
		int z = 1;
		int x = 512;
		int y = 320;
		// z is the direction that leads into the next tile and i the one chosen after it; i is
		// redrawn from 1 to 3 and then forced to 1 (right) if it would leave the top or bottom
		// band or reverse the last vertical step. For example, with width 20 the walk stops at x
		// 1088, whose tile gets i 4.
		while(true){
			if (x == this.width * 64 - 192){
				break;
			}
			int i = (int)((Math.random()*3)+1);
			if (y <= 192 && i == 2){
				i = 1;
			}
			if(y >= height * 64 - 128 && i == 3){
				i = 1;
			}
			if(z == 2 && i > 2){
				i = 1;
			}
			if(z == 3 && i % 2 == 0){
				i = 1;
			}
			if(z == 1){
				x += 64;
			}
			if(z == 2){
				y -= 64;
			}
			if(z == 3){
				y += 64;
			}
			if(x >= this.width * 64 - 192){
				i = 4;
			}
			
			// Each tile is passed the direction moved to reach it and the direction chosen next.
			tiles.add(new Monster(game, x, y, z, i));
			z = i;
		}
		
		for(int i = 0; i < vines.length; i++){
			vines[i] = new Pickup(game);
			// Math.random() times (n + 1), truncated, gives 0 to n. So with width 20, x falls in
			// 576 to 704, keeping vines away from both ends.
			vines[i].x = (int)(Math.random() * (width * 64 - 576-576 + 1)) + 576;
			vines[i].y = (int)(Math.random() * (height * 64 - 192-128 + 1)) + 128;
			vines[i].setPosition(vines[i].x, vines[i].y);
		}
		for(int i = 0; i < healthPacks.length; i++){
			healthPacks[i] = new Pickup(game);
			healthPacks[i].x = (int)(Math.random() * (width * 64 - 448-448 + 1)) + 448;
			healthPacks[i].y = (int)(Math.random() * (height * 64 - 192-128 + 1)) + 128;
			healthPacks[i].setPosition(healthPacks[i].x, healthPacks[i].y);
		}
	}
	
	@Override
	public void drawItems(int xCam, int yCam, Graphics g, GameScreen gs){
		// The dirt is drawn without the camera offset, so it stays fixed on screen. Each 64-pixel
		// tile is placed 320 pixels up and left, with enough columns and rows to cover the screen.
		for(int x = 0; x < g.getWidth()/32+1;x++){
			for(int y = 0; y < g.getHeight()/32+1; y++){
				g.drawPixmap(Sprites.dirtTile, x*64-320, y*64-320);
			}
		}
	}
	@Override
	public void drawItemsWithGame(int xCam, int yCam, Graphics g, GameScreen gs, BitGame game){
		// Later draws paint over earlier ones, so the payload and coins sit above the path and
		// pickups.
		drawGoalAt(g, goal.getX(), goal.getY(), xCam, yCam);
		for (Monster m : tiles) {
			g.drawPixmap(m.getFrame(), m.getX() - xCam, m.getY() - yCam);
		}
		
		for (int fx = 0; fx < width/2+2; fx++){
			if(yCam <= 128){
				g.drawPixmap(Sprites.cactus, fx*128-128-xCam,-128-yCam);
				g.drawPixmap(Sprites.cactus, fx*128-128-xCam, 0-yCam);
			}
			if(yCam >= height/2*128-768){
				g.drawPixmap(Sprites.tree, fx*128-128-xCam, height*64-128-yCam);
			}
		}
		for (int fy = 0; fy < height; fy++){
			if (xCam <= 128){
				g.drawPixmap(Sprites.cactus, -280-xCam, fy*128-yCam);
				g.drawPixmap(Sprites.cactus, -135-xCam, fy*128-yCam);
				g.drawPixmap(Sprites.cactus, 0-xCam, fy*128-yCam);
			}
			if (xCam >= width/2*64-384){
				g.drawPixmap(Sprites.cactus, width*64+128-xCam, fy*128-yCam);
				g.drawPixmap(Sprites.cactus, width*64-xCam, fy*128-yCam);
				g.drawPixmap(Sprites.cactus, width*64-128-xCam, fy*128-yCam);
			}
		}
		for(Pickup a : vines){
			g.drawPixmap(Sprites.thornVine, a.x-xCam, a.y-yCam);
		}
		for (Pickup f : healthPacks){
			if (!f.collected){
				g.drawPixmap(Sprites.healthPack, f.x-xCam, f.y-yCam);
			}
		}
		g.drawPixmap(payload.selectSprite(), payload.getX()-xCam, payload.getY()-yCam);
		payload.draw(xCam, yCam, g);
		drawCoins(xCam, yCam, g);
	}
	
	@Override
	public void drawRoomItems(int xCam, int yCam, Graphics g, GameScreen gs, BitGame game, Player p){
		// The 28-letter message is 952 pixels wide. Starting at 815 and moving 34 pixels left per
		// call, it is drawn on 52 calls, then stops once its right end passes x 0.
		if(message.length() * 34 + messageX > 0){
			g.drawPixmap(Sprites.border, 0, 50);
			for(Bitmap b : letters){
				g.drawBitmap(b, messageX+letters.indexOf(b)*34, 60);
			}
			messageX-=34;
		}
		for(int i = 0; i < enemyList.size(); i++){	
			g.drawPixmap(enemyList.get(i).chooseSprite(), enemyList.get(i).x-xCam, enemyList.get(i).y-yCam);
			enemyList.get(i).drawHealth(xCam, yCam, g);
			enemyList.get(i).drawBullets(g, xCam, yCam);
		}
	}
	
	@Override
	public void updateItems(int xCam, int yCam, GameScreen gs){
		
	}
	@Override
	public void updateItemsWithGame(int xCam, int yCam, GameScreen gs, BitGame game){
		for (Monster m : tiles) {
            m.applyCameraOffset(xCam, yCam);
        }
		payload.update(xCam, yCam);
		for (Pickup a : vines){
			// The stored x and y stay world coordinates. Only the position passed to setPosition
			// is shifted to the screen.
			a.setPosition(a.x-xCam, a.y-yCam);
		}
		for (Pickup f : healthPacks){
			f.setPosition(f.x-xCam, f.y-yCam);
		}
		collectCoins(xCam, yCam, game);
	}
	@Override
	public void updateRoomItems(int xCam, int yCam, GameScreen gs, BitGame game, Player p){
		// Enemies are only added while the list is below the cap. A BossBot added here counts
		// toward the cap, so the loop fills only the remaining slots with Units.
		if(enemyList.size() < maxEnemies){
			// killCount rises once per kill, so a BossBot joins every 15 kills, including at the
			// start.
			if(killCount % maxEnemies == 0){
				BossBot boss = new BossBot(game, gs, this);
				enemyList.add(boss);
			}
			int count = enemyList.size();
			for(int i = 0; i < maxEnemies-count; i++){
				Unit enemy = new Unit(game, gs, this);
				enemyList.add(enemy);
			}
		}
		for(int i = 0; i < enemyList.size(); i++){
			enemyList.get(i).update(xCam, yCam, p);
			handleRoomCollision(xCam, yCam, p, enemyList.get(i));
			if(isInBounds(xCam, yCam, enemyList.get(i), 64,64)){
				enemyList.get(i).interact(xCam, yCam,p,enemyList.get(i));
			}
			if(!enemyList.get(i).alive){
				// This gives 0 to 4 coins. Each one is placed at a random offset of 0 to 64 pixels
				// from the dead enemy's corner.
				int drops = (int)(Math.random()*5);
				if(drops > 0){
					for(int n = 0; n < drops; n++){
						Drop coin = new Drop(game);
						coin.x = enemyList.get(i).getX() + (int)(Math.random()*((enemyList.get(i).getX()+64-enemyList.get(i).getX())+1));
						coin.y = enemyList.get(i).getY() + (int)(Math.random()*((enemyList.get(i).getY()+64-enemyList.get(i).getY())+1));
						coins.add(coin);
					}					
				}
				killCount++;
				// The index is stepped back after removal so the enemy that moves into slot i is
				// not skipped.
				enemyList.remove(i--);
			}
		}
	}
}
