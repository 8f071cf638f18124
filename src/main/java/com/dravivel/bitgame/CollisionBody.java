package com.dravivel.bitgame;

import android.graphics.Rect;

public class CollisionBody extends Entity {
	/**
	 * Static, so the tile size is shared by every instance.
	 */
	public static int tileWidth = 15;
	public static int tileHeight = 15;
	public boolean active = true;
	public boolean solid = false;
	public int scale = 1;
	public Rect bounds = new Rect();
	/**
	 * Set once the body has hit something, so it hits only once.
	 */
	public boolean hit = false;

	public CollisionBody(BitGame game) {
		super(game);
	}
}
