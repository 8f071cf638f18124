/*
 * Capture flag with a colour name, a position and a 64 by 100 box; while attached, each update
 * moves it beside its owner before refreshing the box in screen space.
 */
package com.dravivel.bitgame;

import android.graphics.Color;
import android.graphics.Rect;

import com.dravivel.engine.Graphics;

public class Flag 
{
	public int x;
	public int y;
	public String color = "Orange";
	public boolean attached = false;
	public Entity owner;
	public Rect bounds;
	
	public Flag(String color, int x, int y, int cameraX, int cameraY)
	{
		this.color = color;
		this.x = x;
		this.y = y;
		bounds = new Rect(x, y, x + 64,y + 100);
	}
	
	/**
	 * Puts the flag 64 px right of the carrier; only a Player carrier has the camera offset added
	 * to its coordinates.
	 */
	public void attachTo(int cameraX, int cameraY, Entity carrier)
	{
		if(carrier instanceof Player)
		{
			this.x = carrier.getX() + 64 + cameraX;
			this.y = carrier.getY() + cameraY;
		}else
		{
			this.x = carrier.getX() + 64;
			this.y = carrier.getY();
		}
		
	}
	
	public void draw(Graphics g, int cameraX, int cameraY)
	{
		// Only the exact strings Blue and Orange draw anything; each draws the flag image plus two
		// one-pixel lines that form a 100 px pole on its left edge.
		if(this.color.equals("Blue"))
		{
			g.drawPixmap(Sprites.blueFlag,  x - cameraX, y - cameraY);
			g.drawRect(x + 1 - cameraX, y - cameraY,  x + 1 - cameraX, y + 100 - cameraY, Color.BLUE);
			g.drawRect(x - cameraX, y - cameraY, x - cameraX,  y + 100 - cameraY, Color.BLUE);
			
		}
		
		if(this.color.equals("Orange"))
		{
			g.drawPixmap(Sprites.orangeFlag,  x - cameraX, y - cameraY);
			g.drawRect(x + 1 - cameraX, y - cameraY,  x + 1 - cameraX, y + 100 - cameraY, Color.RED);
			g.drawRect(x - cameraX, y - cameraY, x - cameraX,  y + 100 - cameraY, Color.RED);
			
		}
	}
	
	public void update(GameScreen screen, int x, int y, int cameraX, int cameraY)
	{
		if(attached)
			attachTo(cameraX, cameraY, owner);
		
		// Built from the x and y arguments, not the fields, with the camera subtracted.
		bounds.set(new Rect(x - cameraX, y - cameraY, x -cameraX + 64, y - cameraY + 100));
	}
}
