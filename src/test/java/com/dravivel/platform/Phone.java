package com.dravivel.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dravivel.bitgame.BitGame;
import com.dravivel.bitgame.GameScreen;
import com.dravivel.engine.Screen;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.GamesServer;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Plays the phone's part for BitGame under Robolectric: an 800x480 landscape display, the
 * activity's lifecycle, the loop that GameView's thread runs on a real surface, touches, Back and
 * the answers of the activities started for a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Phone {
	static final long FRAME_MILLIS = 16;
	protected ActivityController<BitGame> controller;
	protected BitGame game;
	/** Sleep between frames as well, for a start watched in real time. */
	protected boolean realTime = false;

	/** Builds the activity from a clean process state, with a saved state or none. */
	protected void start(Bundle savedState) {
		dalvik.system.CloseGuard.setEnabled(false);
		GamesServer.reset();
		GameApp.reset();
		new GoogleSignInClient().signOut();
		// Each loop of a looping track doubles the messages Robolectric's MediaPlayer queues: an
		// hour-long track never loops within a start.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60 * 60 * 1000, 0));
		controller = Robolectric.buildActivity(BitGame.class).create(savedState).start().resume().visible();
		game = controller.get();
	}

	protected Screen screen() {
		return game.getCurrentScreen();
	}

	/** One pass of GameView's loop, with the clock moved on by a frame. */
	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			if (realTime) {
				try {
					Thread.sleep(FRAME_MILLIS);
				} catch (InterruptedException e) {
				}
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			float deltaTime = FRAME_MILLIS / 10f;
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().render(deltaTime);
		}
	}

	protected void seconds(double seconds) {
		frames((int) (seconds * 1000 / FRAME_MILLIS));
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x / ((GameActivity) game).input.scaleX, y / ((GameActivity) game).input.scaleY, 0);
		((GameActivity) game).gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down at a frame-buffer point for a frame, then up, each frame reading its own touch. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** A finger held at a point for some frames, then lifted. */
	protected void hold(int x, int y, int count) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < count; i++) {
			touch(MotionEvent.ACTION_MOVE, x, y);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void back() {
		game.onBackPressed();
		frames(1);
	}

	/** The activity the game started for a result and has not had an answer yet, or null. */
	protected Intent pending() {
		ShadowActivity.IntentForResult started = shadowOf(game).peekNextStartedActivityForResult();
		return started == null ? null : started.intent;
	}

	/**
	 * Answers the pending activity as it would: name is the account chosen at sign-in, or the
	 * player invited in select-opponents. The game is paused while the activity covers it.
	 */
	protected void answer(int resultCode, String name) {
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		Intent data = new Intent();
		String action = started.intent.getAction();
		if (GoogleSignInClient.ACTION_SIGN_IN.equals(action) && resultCode == Activity.RESULT_OK)
			data.putExtra("account", name);
		if (RealTimeMultiplayerClient.ACTION_SELECT_OPPONENTS.equals(action)) {
			ArrayList<String> players = new ArrayList<String>();
			players.add(name);
			data.putStringArrayListExtra("players", players);
		}
		if (InvitationsClient.ACTION_INBOX.equals(action) && !GamesServer.invitations.isEmpty())
			data.putExtra("invitation", GamesServer.invitations.get(GamesServer.invitations.size() - 1));
		controller.pause();
		shadowOf(game).receiveResult(started.intent, resultCode, resultCode == Activity.RESULT_CANCELED ? null : data);
		controller.resume();
		frames(1);
	}

	protected Bitmap frame() {
		return ((GameActivity) game).gameView.frameBuffer;
	}

	protected void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Ends the HUD loop of a match that a test leaves open. */
	@After
	public void leaveMatch() throws Exception {
		if (game != null && screen() instanceof GameScreen) {
			Field exit = GameScreen.class.getDeclaredField("exitRequested");
			exit.setAccessible(true);
			exit.setBoolean(screen(), true);
		}
	}
}
