/*
 * Declares a short sound effect played at a caller-given volume.
 */
package com.dravivel.engine;

public interface Sound {
	public void play(float volume);
}
