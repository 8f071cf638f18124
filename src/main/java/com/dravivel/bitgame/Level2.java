/*
 * Level2 holds one level's coins, walls, enemies, items and mine, and acts on them against the
 * scroll offset. relocateEnemies scatters overlapping entities to random spots. The coin methods
 * draw coins and move them into collectedCoins when they enter a fixed screen box.
 * handleRoomCollision charges player shots against a unit. Several draw and update methods have
 * empty bodies.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import java.util.ArrayList;

public class Level2
{
	public ArrayList<Drop>coins;
	public ArrayList<Drop>collectedCoins;
	public HitBox walls[];
	public HitBox goal;
	public ArrayList<Unit>enemyList;
	public Pickup enemies[];
	public Pickup mine;
	public Pickup items[];
	public int stage = 1;
	public BitGame game;
	public boolean playerHit = false;
	public int killCount = 0;
	public int width,height;	
	public ArrayList<Pickup>bullets;

	
	/**
	 * Lists start empty. walls, enemies and items are left null and must be assigned before
	 * relocateEnemies runs.
	 */
	public Level2(int width, int height, BitGame game)
	{
		bullets = new ArrayList<Pickup>();
		this.width=width;
		this.height=height;
		this.game=game;
		mine = new Pickup(game);
		// The mine starts at -50,-50, above and left of the screen.
		mine.x = -50;
		mine.y = -50;
		mine.setPosition(-50,-50);

		enemyList = new ArrayList<Unit>();
		coins = new ArrayList<Drop>();
		collectedCoins = new ArrayList<Drop>(); 
	
	}
	
	//moves enemies, units and items that overlap walls or each other to random positions
	public void relocateEnemies()
	{
		// Overlap means within -10 to +140 of the other's position on both axes. Example: width 30
		// gives random x in 576 to 1344 for enemies. The enemyList and items checks sit inside the
		// wall loop, so they repeat once per enemy per wall.
		for(int i=0;i<enemies.length;i++)
		{
			for(int k=0;k<walls.length;k++)
			{
				if(enemies[i].getX() >= walls[k].getX()-10 && enemies[i].getX() <= walls[k].getX()+140)
					if(enemies[i].getY() >= walls[k].getY()-10 && enemies[i].getY() <= walls[k].getY()+140)
					{
						enemies[i].x = (int)(Math.random()*((width*64-64*9)-64*9+1))+64*9;
						enemies[i].y = (int)(Math.random()*((height*64)-64*4)+1)+64*4;
					}
					
				for(int j=0;j<enemyList.size();j++)
				{
					if(enemies[i].getX() >= enemyList.get(j).getX()-10 && enemies[i].getX() <= enemyList.get(j).getX()+140)
						if(enemies[i].getY() >= enemyList.get(j).getY()-10 && enemies[i].getY() <= enemyList.get(j).getY()+140)
						{
							enemies[i].x = (int)(Math.random()*((width*64-64*9)-64*9+1))+64*9;
							enemies[i].y = (int)(Math.random()*((height*64-64*3)-64*2+1))+64*2;
						}
							
									
					if(enemyList.get(j).getX() >= walls[k].getX()-10 && enemyList.get(j).getX() <= walls[k].getX()+140)
						if(enemyList.get(j).getY() >= walls[k].getY()-10 && enemyList.get(j).getY() <= walls[k].getY()+140)
						{
							// enemyList units and items use an x offset of 800 rather than 576.
							enemyList.get(j).x = (int)(Math.random()*((width*64-64*9)-64*9+1))+800;
							enemyList.get(j).y = (int)(Math.random()*((height*64-64*3)-64*3)+1)+64*2;
						}
				}
				
				for(int h=0;h<items.length;h++)
				{
					if(enemies[i].getX() >= items[h].getX()-10 && enemies[i].getX() <= items[h].getX()+140)
						if(enemies[i].getY() >= items[h].getY()-10 && enemies[i].getY() <= items[h].getY()+140)
						{
							enemies[i].x = (int)(Math.random()*((width*64-64*9)-64*9+1))+64*9;
							enemies[i].y = (int)(Math.random()*((height*64-64*3)-64*2+1))+64*2;
						}
							
									
					if(items[h].getX() >= walls[k].getX()-10 && items[h].getX() <= walls[k].getX()+140)
						if(items[h].getY() >= walls[k].getY()-10 && items[h].getY() <= walls[k].getY()+140)
						{
							items[h].x = (int)(Math.random()*((width*64-64*9)-64*9+1))+800;
							items[h].y = (int)(Math.random()*((height*64-64*3)-64*3)+1)+64*2;
						}
				}
			}		
		}
	}
	
	/**
	 * Only live coins are drawn, at their scrolled screen position.
	 */
	public void drawCoins(int startX,int startY, Graphics g)
	{
		for(int i=0;i<coins.size();i++)
		{
			if(coins.get(i).alive)
			g.drawPixmap(Sprites.coin, coins.get(i).getX()-startX,coins.get(i).getY()-startY);
		}
	}
	

	/**
	 * This method and the next two have empty bodies, so they draw nothing.
	 */
	public void drawItems(int startX, int startY, Graphics g,GameScreen gs) {
		
	}
	
	public void drawItemsWithGame(int startX, int startY, Graphics g,GameScreen gs,BitGame game) {
		
	}
	
	public void drawRoomItems(int startX, int startY, Graphics g,GameScreen gs,BitGame game,Player p) {
		
	}

	/**
	 * Coins whose screen position lies within x 430 to 525 and y 245 to 335 are collected. After a
	 * removal i is not stepped back, so the coin shifted into slot i waits for the next call.
	 */
	public void collectCoins(int startX, int startY, BitGame game)
	{
		for(int i=0;i<coins.size();i++)
		{
			//collect when player is within certain range of the coin
			if(coins.get(i).getX()-startX>=430 && coins.get(i).getX()-startX<=525)
				if(coins.get(i).getY()-startY>=245 && coins.get(i).getY()-startY<=335)
				{
					coins.get(i).alive = false;
					collectedCoins.add(coins.get(i));
					coins.remove(i);
					if(game.state.soundEnabled)Sprites.coinCollectSound.play(10);
				}
		}
	}
	
	/**
	 * For each player shot, while h is on screen, four side tests run. The first contact costs h
	 * one health and marks the shot as hit. A later contact by a shot already marked hit sets it
	 * not alive instead. Example: h at screen x 540 and y 260, shot at x 530: 10 is within 16, so
	 * it counts.
	 */
	public void handleRoomCollision(int startX, int startY, Player p,Unit h)
	{
		for(int i=0;i<p.shots.size();i++)
		{
			if(p.isOnScreen(startX, startY, h, 64, 64))
			{
			//check right side collision
			if(h.getX()-startX >= 64*8 
					&& h.getY()-startY+64 <= 350
					&& h.getY()-startY >= 240) 
				if(h.getX()-startX-p.shots.get(i).getX() <= 16)
				{
					if(!p.shots.get(i).hit){h.health--;p.shots.get(i).hit = true;}
					else p.shots.get(i).alive = false;
				}
				//check left side collision
				if(h.getX()-startX <= 64*7 
						&& h.getY()-startY+64 <= 350
						&& h.getY()-startY >= 240) 
					if(p.shots.get(i).getX()-(h.getX()-startX+64) <= 16)
					{
						if(!p.shots.get(i).hit){h.health--;p.shots.get(i).hit = true;}
						else p.shots.get(i).alive = false;
					}
				//check top side collision 
				if(h.getY()-startY <= 64*4
						&& h.getX()-startX+64 >= 7*64
						&& h.getX()-startX <= 8*64){
					//if we hit the topwall
					if(p.shots.get(i).getY()-(h.getY()-startY+64) <= 8){
						if(!p.shots.get(i).hit){h.health--;p.shots.get(i).hit = true;}
						else p.shots.get(i).alive = false;
					}
				}
				//check bottom side collision 
				if(h.getY()-startY >= 64*5
						&& h.getX()-startX+64 >= 7*64
						&& h.getX()-startX <= 8*64){
					//if we hit the bottomwall
					if(h.getY()-startY-p.shots.get(i).getY() <= 8){
						if(!p.shots.get(i).hit){h.health--;p.shots.get(i).hit = true;}
						else p.shots.get(i).alive = false;
					}
				}
			}
		}
	}
	
	/**
	 * This method and the next two have empty bodies, so they change nothing.
	 */
	public void updateItems(int startX, int startY, GameScreen screen) {
	}
	
	public void updateItemsWithGame(int startX, int startY, GameScreen screen,BitGame game) {
		
	}
	
	public void updateRoomItems(int startX, int startY, GameScreen screen,BitGame game,Player p) {
	}
	/**
	 * Draws the chest at the given world position, shifted by the scroll offset.
	 */
	public void drawGoalAt(Graphics g, int x,int y, int startX, int startY)
	{
		g.drawPixmap(Sprites.chest, x-startX, y-startY);
	}
	

	/**
	 * True when the entity, widened by width and height, fits the 800 by 480 screen after scrolling.
	 */
	public boolean isInBounds(int startX,int startY,Entity entity,int width,int height)
	{
		// Example: entity x 900, startX 200, width 64 gives 764, which is at most 800, so x
		// passes.
		return (entity.getX()-startX+width <= 800 && entity.getX()-startX >= 0) 
				&& (entity.getY()-startY+height <= 480 && entity.getY()-startY >= 0);
	}
	

	public int getCollectedCount() 
	{
			// Only coins collected by collectCoins are counted here. killCount is separate.
			return collectedCoins.size();
	}
	
	public int getKillCount() {
		return killCount;
	}


}
