/*
 * Supplies the first Screen, which GameActivity requests once in onCreate.
 */
package com.dravivel.engine;

public interface ScreenProvider {
	public abstract Screen getScreen();
}
