/*
 * Holds a fixed 128-by-128 rectangle; setPosition moves its top-left corner and leaves the
 * inherited x and y alone.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

public class HitBox extends Entity {
	public Rect bounds = new Rect();

	public HitBox(BitGame game) {
		super(game);
	}

	public Rect getBounds() {
		return this.bounds;
	}
	
	public void setPosition(int x, int y) {
		bounds.set(x, y, x + 128, y + 128);
	}
}
