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
	public final boolean stunned, minerMode, alive;
	public final int shotCount;
	public final boolean frozen;
	public final String kind;
	public final boolean swordActive;
	public final int killCount, coinCount, mineX, mineY, facing;

	public GameResult(String name, int x, int y, double xSpeed, double ySpeed, int health, int shield,
			boolean stunned, boolean minerMode, boolean alive, int shotCount, boolean frozen, String kind,
			boolean swordActive, int killCount, int coinCount, int mineX, int mineY, int facing) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
		this.health = health;
		this.shield = shield;
		this.stunned = stunned;
		this.minerMode = minerMode;
		this.alive = alive;
		this.shotCount = shotCount;
		this.frozen = frozen;
		this.kind = kind;
		this.swordActive = swordActive;
		this.killCount = killCount;
		this.coinCount = coinCount;
		this.mineX = mineX;
		this.mineY = mineY;
		this.facing = facing;
	}
}
