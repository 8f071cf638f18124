/*
 * Plays one asset track through a MediaPlayer that the constructor prepares before any other call
 * can reach it. play and stop both check isPlaying first, so calling either twice in a row does
 * nothing extra. stop rewinds instead of releasing the player, so the next play starts again from
 * the beginning.
 */
package com.dravivel.platform;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.dravivel.engine.Music;

public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
					assetDescriptor.getLength());
			// prepare runs synchronously, so a track that fails to load throws from this
			// constructor rather than on a later play.
			mediaPlayer.prepare();
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load music");
		}
	}

	@Override
	public void play() {
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	/**
	 * Pauses and rewinds, so the player stays prepared and the next play starts from the top.
	 */
	@Override
	public void stop() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
		}
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}
