/*
 * Base for one game screen bound to a BitGame; GameActivity drives pause, resume and dispose, and
 * GameView calls update then render every frame.
 */
package com.dravivel.engine;

import com.dravivel.bitgame.BitGame;

public abstract class Screen {
	protected final BitGame  game;

	public Screen(BitGame game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void render(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
	
	public abstract void hide();
}
