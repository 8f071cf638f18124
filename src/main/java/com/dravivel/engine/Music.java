/*
 * Declares control of one music track: play, stop, looping, volume and playing state.
 */
package com.dravivel.engine;

public interface Music {
	public void play();

	public void stop();
	
	public void setLooping(boolean looping);
	
	public void setVolume(float volume);
	
	public boolean isPlaying();
}
