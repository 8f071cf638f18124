/*
 * A collectible with a 64 px square hitbox placed by setPosition, and a collected flag that
 * callers set and clear directly.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

public class Pickup extends Entity {
	public Rect hitbox = new Rect();
	public String label = " ";
	public boolean collected = false;

	public Pickup(BitGame game) { super(game); }

	public void setPosition(int x, int y) {
		hitbox.set(x, y, x + 32 * 2, y + 32 * 2);
	}

	public boolean isCollected() {
		return collected;
	}

	public Rect getHitbox() {
		return hitbox;
	}
}
