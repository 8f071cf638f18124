/*
 * Plays a sound that is already loaded into a shared SoundPool under soundId, at one volume for
 * both channels, once, at normal rate.
 */
package com.dravivel.platform;

import android.media.SoundPool;

import com.dravivel.engine.Sound;

public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
