/*
 * Boss enemy for Level2 that reuses Unit's movement, bullets and wall checks. It starts with 10
 * health instead of Unit's 5 and sets multiShot, so it can keep two bullets alive. Its interact
 * widens the centre band and actually moves up and down there. Every branch also adds an offset
 * extra shot during each third second.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

public class BossBot extends Unit
{
	private final Level2 map;
	private final GameScreen screen;
	
	/**
	 * super places it at a random point on the map; only health and multiShot differ from Unit's
	 * defaults.
	 */
	public BossBot(BitGame game, GameScreen screen, Level2 map)
	{
		super(game, screen, map);
		xSpeed = 0.0;
		ySpeed = 0.0;
		this.screen = screen;
		this.map = map;
		health = 10;
		multiShot = true;
		
	}
	
	/**
	 * Ignores facing and the frame counters, so the boss shows one image and never animates.
	 */
	@Override
	public Pixmap chooseSprite()
	{
		
		sprite = Sprites.bossBot;
		
		return sprite;
	}
	
	/**
	 * Follows Unit's horizontal bands, but each branch fires both the once-per-second shot and the
	 * three-second volley, and the centre band spans screen x 400 to 500.
	 */
	@Override
	public void interact(int cameraX, int cameraY, Player player, Unit boss)
	{
		if (player.isOnScreen(cameraX, cameraY, this, 64, 64))
		{
			if(480 > boss.getX() - cameraX && map.width * 64 - 256 > boss.getX() - cameraX)
				if (!facingLeft)
				{
					facing = 1;
					facingRight = true;
					
					avoidWalls();
					
					if (facingRight && !player.stunned)
					{
						moveRight();
					}
					
					// extra volley on every third second
					if(screen.timer.getTotalSeconds() % 3 == 0)
						shoot(cameraX + 5, cameraY + 5);
				
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
			
			if(440 < boss.getX() - cameraX && boss.getX() - cameraX > 0) 
			if (!facingRight)
			{
				facing = 2;
				facingLeft = true;
				
				avoidWalls();
				
				if (facingLeft && !player.stunned)
				{
					
					moveLeft();
				}
				
				// Because shoot subtracts the camera, passing the camera plus 5 spawns the volley
				// 5 px left of and above the usual muzzle: facing right, x - cameraX + 64 becomes
				// x - cameraX + 59. It fires on every call during such a second, held back only by
				// the two-bullet cap.
				if(screen.timer.getTotalSeconds() % 3 == 0)
					shoot(cameraX + 5, cameraY + 5);
				if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
				{
					
					shoot(cameraX, cameraY);
					lastTick = screen.timer.getTotalSeconds();
				}
				
			}
			if(400 <= boss.getX() - cameraX && 500 >= boss.getX() - cameraX) 
			{
				// Like Unit's band, it moves up while below y 320 and down while its bottom edge is at
				// or above 256, so it chases the player vertically.
				xSpeed = 0.0;
				facingLeft = false;
				facingRight = false;
				
				if(boss.getY() - cameraY > 320)
				{
					facing = 3;
					moveUp();
					if(screen.timer.getTotalSeconds() % 3 == 0)
						shoot(cameraX + 5, cameraY + 5);
					
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
				if(boss.getY() - cameraY + 64 <= 256)
				{
					facing = 4;
					moveDown();
					if(screen.timer.getTotalSeconds() % 3 == 0)
						shoot(cameraX + 5, cameraY + 5);
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
				
			}

		}else
		{
			facingRight = false;
			facingLeft = false;
			
		}
	}
	
	@Override
	public void drawBullets(Graphics g, int cameraX, int cameraY)
	{
		for(int b = 0; b < bullets.size(); b++) 
    	{
			// Bullets already hold screen coordinates from shoot, so the camera is not subtracted
			// here.
			g.drawPixmap(Sprites.bossBotBullet, bullets.get(b).getX(), bullets.get(b).getY());	
    	}
	}
	
}
