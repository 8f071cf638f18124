/*
 * Enemy soldier that roams a Level2 map and fires at the player. interact picks a facing, changes
 * speed and may shoot. update moves the unit by its accumulated speed and advances its bullets,
 * and chooseSprite, drawHealth and drawBullets render the result. The unit's own position is in
 * world coordinates, while bullets and bounds hold screen coordinates with the camera subtracted.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

import java.util.ArrayList;

public class Unit extends Entity
{
	public Rect bounds = new Rect();
	public boolean facingRight = false, facingLeft = false;
	public boolean multiShot = false;
	public Pixmap sprite = Sprites.enemySoldierLeft;
	public int horizontalFrame = 0, verticalFrame = 0;
	public double xSpeed, ySpeed;
	public int health;
	private final Level2 map;
	private final GameScreen screen;
	/**
	 * Live shots in screen coordinates; shoot caps the list at one entry, or two with multiShot.
	 */
	public ArrayList<CollisionBody> bullets;
	/**
	 * Whole second of the last shot, read from screen.timer and used to limit shooting to once per
	 * second.
	 */
	public int lastTick = 0;
	/**
	 * 1 right, 2 left, 3 up, 4 down; drives both chooseSprite and where shoot places a bullet.
	 */
	public int facing = 2;

	
	public Unit(BitGame game, GameScreen screen, Level2 map)
	{
		super(game);
		// Random spawn: on a 30-tile-wide map the span is 800 to 30*64-256 = 1664, because
		// Math.random()*865 floors to 0..864; y likewise runs from 128 to height*64-192.
		x = 800+(int)(Math.random()*((map.width * 64 - 256)-800+1));
		y = 128+(int)(Math.random()*((map.height * 64 - 192)-128+1));
		this.map = map;
		this.screen = screen;
		health = 5;
		xSpeed = 0.0;
		ySpeed = 0.0;
		bullets = new ArrayList();
				
	}
	
	
	/**
	 * The frame counters grow by the distance moved. The second image shows while the counter is
	 * 40 to 80 and the unit moves that way; past 80 the counter resets and the sprite stays
	 * unchanged for this call. At speed 2.0, each half of the cycle lasts 20 updates.
	 */
	public Pixmap chooseSprite()
	{
		switch(facing)
		{
		case 1:
		{
			if(horizontalFrame >= 40 && horizontalFrame <= 80 && xSpeed > 0.0)
				sprite = Sprites.enemySoldierRight2;
			else if(horizontalFrame > 80) 
			{
				horizontalFrame = 0;
			}
			else
				sprite = Sprites.enemySoldierRight;
			
			break;
		}
		
		case 2:
		{
			if(horizontalFrame >= 40 && horizontalFrame <= 80 && xSpeed < 0.0)
				sprite = Sprites.enemySoldierLeft2;
			else if(horizontalFrame > 80) 
			{
				horizontalFrame = 0;
			}
			else
				sprite = Sprites.enemySoldierLeft;
			
			break;
		}
		
		case 3:
		{
			if(verticalFrame >= 40 && verticalFrame <= 80 && ySpeed < 0.0)
				sprite = Sprites.enemySoldierUp2;
			else if(verticalFrame > 80) 
			{
				verticalFrame = 0;
			}
			else
				sprite = Sprites.enemySoldierUp;
			
			break;
		}
		
		case 4:
		{
			if(verticalFrame >= 40 && verticalFrame <= 80 && ySpeed > 0.0)
				sprite = Sprites.enemySoldierDown2;
			else if(verticalFrame > 80) 
			{
				verticalFrame = 0;
			}
			else
				sprite = Sprites.enemySoldierDown;
			
			break;
		}
		
		default:
		{
			sprite = Sprites.enemySoldierLeft;
			break;
		}
		}
		
		return sprite;
	}
	
	// Moves every bullet toward the screen centre and drops it when dead or too far away
	public void updateBullets(int cameraX, int cameraY) 
    {
    	for(int b = 0; b < bullets.size(); b++) 
    	{
    	
    		// Bullets step by the shared CollisionBody speed on each axis and stay put on an axis
    		// where they sit exactly at 480 or 288.
    		if(bullets.get(b).getX() > 480)
    			bullets.get(b).x -= CollisionBody.speedX;
    		if(bullets.get(b).getX() < 480)
    			bullets.get(b).x += CollisionBody.speedX;
    		
    		if(bullets.get(b).getY() > 288)
    			bullets.get(b).y -= CollisionBody.speedY;
    		if(bullets.get(b).getY() < 288)
    			bullets.get(b).y += CollisionBody.speedY;
    		
    		

    		// After a removal the list shifts left, so b-- keeps the next bullet from being
    		// skipped.
    		if(!bullets.get(b).isAlive()
    				|| Math.abs(bullets.get(b).getX() - 448) >= 200
    				|| Math.abs(bullets.get(b).getY() - 256) >= 200)
    		{
    			bullets.remove(b--);
    		}
    	}
    }
    
    public void drawHealth(int cameraX, int cameraY, Graphics g)
    {
    	// Centres the row over the 64 px sprite: with health 5 it starts 32 - 20 = 12 px in, so
    	// the bits sit at offsets 12 to 44, 32 px above the unit.
    	for (int h = 0; h < health; h++)
			g.drawPixmap(Sprites.enemyHealthBit, (this.x - cameraX + 32) - ((health * 8) / 2) + (h * 8), (this.y - cameraY)  - 32);
    }
    
    public void update(int cameraX, int cameraY, Player p)
    {	
    	if(this.health <= 0)
    		alive = false;
    	
    	// Movement and frame counting happen only while x is strictly between 128 and
    	// map.width*64-256; outside that band nothing here changes the position.
    	if(this.getX() < map.width * 64 - 256 && this.getX() > 128)
    	{
    		this.x += this.getXSpeed();
    		this.y += this.getYSpeed();
    		
    			horizontalFrame +=  Math.abs(this.getXSpeed());
    			verticalFrame += Math.abs(this.getYSpeed());
    	}
    	
    	updateBullets(cameraX, cameraY);
    }
	
	/**
	 * Picks behaviour by the enemy's screen x. Below 480 it faces right and speeds up rightward.
	 * Above 440 it faces left and speeds up leftward. From 440 to 480 it stops horizontally and
	 * aims up or down by screen y. A set facing flag blocks the opposite branch, and when the
	 * player is off screen both flags are cleared.
	 */
	public void interact(int cameraX, int cameraY, Player player, Unit enemy)
	{
		if (player.isOnScreen(cameraX, cameraY, this, 64, 64))
		{
			if(480 > enemy.getX() - cameraX && map.width * 64 - 256 > enemy.getX() - cameraX)
				if (!facingLeft)
				{
					facing = 1;
					facingRight = true;
					
					// Runs before the move, so a blocking wall clears facingRight and the move
					// below is skipped.
					avoidWalls();
					
					if (facingRight && !player.stunned)
						moveRight();
				
					// With lastTick 6, the first call in second 7 fires and sets lastTick to 7, so
					// later calls in that second do not fire.
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
			
			if(440 < enemy.getX() - cameraX && enemy.getX() - cameraX > 0) 
			if (!facingRight)
			{
				facing = 2;
				facingLeft = true;
				
				avoidWalls();
				
				if (facingLeft && !player.stunned)
					moveLeft();
				
				if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
				{
					shoot(cameraX, cameraY);
					lastTick = screen.timer.getTotalSeconds();
				}
				
			}
			if(440 <= enemy.getX() - cameraX && 480 >= enemy.getX() - cameraX) 
			{
				
				xSpeed = 0.0;
				facingLeft = false;
				facingRight = false;
				
				if(enemy.getY() - cameraY > 320)
				{
					facing = 3;
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
				if(enemy.getY() - cameraY + 64 <= 256)
				{
					facing = 4;
					if (Math.abs(screen.timer.getTotalSeconds() - lastTick) >= 1)
					{
						shoot(cameraX, cameraY);
						lastTick = screen.timer.getTotalSeconds();
					}
				}
			}
				
			}


		else
		{
			facingRight = false;
			facingLeft = false;
		}
	}
	
	
	public void drawBullets(Graphics g, int cameraX, int cameraY)
	{
		for(int b = 0; b < bullets.size(); b++) 
    	{
			g.drawPixmap(Sprites.enemyBullet, bullets.get(b).getX(), bullets.get(b).getY());	
    	}
	}

	/**
	 * Together the tests need other.x - this.x to lie in both -192..-64 and -128..0, so the result
	 * is true only when both the x and y differences lie in -128..-64.
	 */
	public boolean overlaps(Entity other)
    {
    	if ( Math.abs(other.getX() + 128 - this.getX()) <= 64)
    		if ( Math.abs(other.getX() - this.getX() + 64) <= 64)
    			if ( Math.abs(other.getY() + 128 - this.getY()) <= 64)
    				if ( Math.abs(other.getY() - this.getY() + 64) <= 64)
    					return true;
   
    	return false;
    }
	
	public void avoidWalls()
	{
		// Checks every wall, so any overlapping wall can clear either facing flag; this method
		// only clears flags and never sets them.
		for (int w = 0; w < map.walls.length; w++)  
        {
			if (this.overlaps(map.walls[w]))
			{
				if(this.getX() + 64 >= map.walls[w].getX())
					if(this.getX() + 64 >= map.walls[w].getX())
						if(this.getY() + 64 <= map.walls[w].getY() + 128)
							if(this.getY() >= map.walls[w].getY())
							{
								this.facingRight = false;
							}
				
				if(this.getX() <= map.walls[w].getX() + 128)
					if(this.getX() <= map.walls[w].getX() + 128)
						if(this.getY() + 64 <= map.walls[w].getY() + 128)
							if(this.getY() >= map.walls[w].getY())
							{
								this.facingLeft = false;
							}
			}
			
			
        }
	}
	
	public void updateBounds(int cameraX, int cameraY)
	{
		bounds.set(this.x - cameraX, this.y - cameraY, this.x - cameraX + 64, this.y - cameraY + 64);
	}
	
	public double getYSpeed()
	{
		return ySpeed;
	}
	
	/**
	 * Since && binds tighter than ||, a new bullet is allowed with none alive, or with one alive
	 * when multiShot is set. It is placed in screen space by facing; facing right, for example,
	 * puts it 64 px right of and 39 px below the unit's top-left corner.
	 */
	public void shoot(int cameraX, int cameraY)
	{
		if (bullets.size() < 1 || bullets.size() < 2 && multiShot)
		{
				CollisionBody b = new CollisionBody(game);
				bullets.add(b);
				if(game.state.soundEnabled)
					Sprites.popSound.play(1);
			
			if(facing == 1)
			{
				b.x = this.getX() - cameraX + 64;
   		 		b.y = this.getY() - cameraY + 39;
			}
			if(facing == 2)
			{
				b.x = this.getX() - cameraX - 21;
   		 		b.y = this.getY() - cameraY + 39;	
			}
   		 	if(facing == 3)
   		 	{
   		 		b.x = this.getX() - cameraX + 32;
   		 		b.y = this.getY() - cameraY - 8;
   		 	}
   		 	if(facing == 4)
   		 	{
   		 		b.x = this.getX() - cameraX + 7;
   		 		b.y = this.getY() - cameraY + 59;
   		 	}
		}
	}
	
	public double getXSpeed()
	{
		return xSpeed;
	}
	
	public Rect getBounds()
	{
		return bounds;
	}

	/**
	 * The move methods add to the speed instead of setting it, so repeated calls accumulate; in
	 * Unit only interact's centre band resets xSpeed to 0.
	 */
	public void moveRight()
	{
		xSpeed += 2.0;
	}
	
	public void moveLeft()
	{
		xSpeed -= 2.0;
	}
	
	public void moveUp()
	{
		ySpeed -= 2.0;
	}
	
	public void moveDown()
	{
		ySpeed += 2.0;
	}


	
}
