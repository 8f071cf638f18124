/*
 * Loads music and sound effects from the app's assets. Music wraps its open asset descriptor in an
 * AndroidMusic. Sounds are decoded into one SoundPool shared by every loaded sound and are wrapped
 * with their pool id. Any IOException becomes a RuntimeException naming the file.
 */
package com.dravivel.platform;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravivel.engine.AudioLoader;
import com.dravivel.engine.Music;
import com.dravivel.engine.Sound;

import java.io.IOException;

public class AndroidAudioLoader implements AudioLoader {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudioLoader(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sounds can play at once on the music stream, which matches the stream the
		// volume keys control; the last argument is quality 0.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music loadMusic(String fileName) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'");
		}
	}

	@Override
	public Sound loadSound(String fileName) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
			int soundId = soundPool.load(assetDescriptor, 0);
			// Only the sound path closes its descriptor, right after load; the music path hands
			// its descriptor to AndroidMusic open.
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'");
		}
	}
}
