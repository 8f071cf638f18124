/*
 * Base for positioned game objects: holds world x and y, an alive flag and the shared game
 * reference.
 */
package com.dravivel.bitgame;

public class Entity 
{
	public int x;
	public int y;
	public boolean alive = true;
	protected final BitGame game;
	
	public Entity(BitGame game)
	{
		this.game = game;
		
	}

	
	public int getX()
	{
		return this.x;
	}
	
	public int getY()
	{
		return this.y;
	}
	
	public boolean isAlive()
	{
		return this.alive;
	}
}
