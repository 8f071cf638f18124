package com.dravivel.platform;

import java.io.Serializable;

/**
 * One player's stats as sent to the other participants, in the order of Hero.setState after the
 * sender's name. The name "done" marks the waiting room's start signal instead.
 */
public class GameResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String name;
	public final int x, y;
	public final double xSpeed, ySpeed;
	public final int health, shield;
	public final boolean invincible, multiShot, alive;
	public final int fireDelay;
	public final boolean visible;
	public final String kind;
	public final boolean flipped;
	public final int frameX, frameY, offsetX, offsetY, facing;

	public GameResult(String name, int x, int y, double xSpeed, double ySpeed, int health, int shield,
			boolean invincible, boolean multiShot, boolean alive, int fireDelay, boolean visible, String kind,
			boolean flipped, int frameX, int frameY, int offsetX, int offsetY, int facing) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
		this.health = health;
		this.shield = shield;
		this.invincible = invincible;
		this.multiShot = multiShot;
		this.alive = alive;
		this.fireDelay = fireDelay;
		this.visible = visible;
		this.kind = kind;
		this.flipped = flipped;
		this.frameX = frameX;
		this.frameY = frameY;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.facing = facing;
	}
}
