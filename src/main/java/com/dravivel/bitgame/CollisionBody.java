package com.dravivel.bitgame;

import android.graphics.Rect;

public class CollisionBody extends Entity {
	/**
	 * Static, so every instance moves at the same speed.
	 */
	public static int speedX = 15;
	public static int speedY = 15;
	public boolean active = true;
	public boolean solid = false;
	public int direction = 1;
	public Rect bounds = new Rect();
	/**
	 * Set once the body has hit something, so it hits only once.
	 */
	public boolean hit = false;

	public CollisionBody(BitGame game) {
		super(game);
	}
}
