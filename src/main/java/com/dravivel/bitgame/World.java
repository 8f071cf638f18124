/*
 * Shared state the activity hands to its screens: a pair of background strips, the cloud list,
 * audio flags, the chosen mode and character, and match flags. scroll() advances the strips and
 * clouds one step, and draw() paints them in that order.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;

import java.util.ArrayList;

public class World 
{
	/**
	 * Starts one strip width left of nextStripX, so the two copies sit edge to edge.
	 */
	public int stripX = 0;
	/**
	 * Each x drops by 1 per step and jumps back to 1535 (-limit) once it reaches -1535.
	 */
	public int nextStripX = 1535;
	public int limit = -1535;

	public ArrayList<Cloud> clouds;

	public boolean musicOn;
	public boolean soundOn;

	public boolean musicEnabled;
	public boolean soundEnabled;

	public String gameMode;
	public String character;

	public boolean pendingInvite;
	public boolean won;
	/**
	 * Set while the miner's mine is out.
	 */
	public boolean minerFired;

	public World()
	{
		clouds = new ArrayList<Cloud>();
		musicOn = true;
		soundOn = true;
		musicEnabled = true;
		soundEnabled = true;
		// This is the text "null", not a null reference.
		gameMode = "null";
		character = "BIT";
		pendingInvite=false;
		won=false;
	}

	public void draw(Graphics graphics)
	{
		graphics.drawPixmap(Sprites.mainMenu, stripX, 0);
		graphics.drawPixmap(Sprites.mainMenu, nextStripX, 0);

		for(int i = 0; i < clouds.size(); i++) 
		{
			clouds.get(i).draw(graphics);
		}
	}

	public boolean isMusicOn()
	{
		return musicOn;
	}

	public boolean isSoundOn()
	{
		return soundOn;
	}

	public void addCloud()
	{
		Cloud cloud = new Cloud();
		clouds.add(cloud);
	}

	public void scroll()
	{
		/* Clouds */
		if(clouds.size() < 2) 
		{
			// Adds at most one cloud per call while fewer than two exist.
			addCloud();
		}

		for(int i = 0; i < clouds.size(); i++) 
		{
			if(i != 0) 
			{
				if(clouds.get(i).x > -110) 
				{
					if(clouds.get(i - 1).x > 600) 
					{
						continue;
					}
					clouds.get(i).x -= 2;
				}
				else
				{
					clouds.remove(i);
				}
			}
			else 
			{
				if(clouds.get(i).x > -110) 
				{
					clouds.get(i).x -= 2;
				}
				else 
				{
					clouds.remove(i);
				}
			}
		}

		// For example, stripX -1534 becomes -1535; on the next call -1535 is not above limit, so
		// it jumps to 1535.
		stripX = (stripX > limit) ? stripX -=1 : -limit;
		nextStripX = (nextStripX > limit) ? nextStripX -=1 : -limit;
	}
}
