/*
 * Checks the path from launch to the main menu and the screens the menu opens, using Phone's taps
 * and frame steps. toMenu signs in and steps three frames, so each test after it starts at
 * MainMenuScreen.
 */
package com.dravivel.bitgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravivel.platform.Phone;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start, the main menu and the screens it opens: help, options and the quit prompt.
 */
public class MenuTest extends Phone {
	private void toMenu() {
		start(null);
		answer(Activity.RESULT_OK, "ALICE");
		frames(3);
	}

	@Test
	public void startsThroughSplashAndLoadingToTheMenuWithItsMusic() {
		start(null);
		assertTrue(screen() instanceof SplashScreen);
		// One frame takes the splash to the main menu, with LoadingScreen2 recorded as the
		// previous screen; the music is playing one frame later.
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertTrue(game.getPreviousScreen() instanceof LoadingScreen2);
		frames(1);
		assertTrue(Sprites.music.isPlaying());
		// PLAY's button is drawn where its touch box is.
		assertTrue(frame().getPixel(260, 190) != frame().getPixel(100, 450));
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackAsksToQuit() {
		toMenu();
		tap(400, 227);
		assertTrue(screen() instanceof GameModeMenu);
		back();
		frames(1);
		tap(150, 327);
		assertTrue(screen() instanceof HelpScreen);
		back();
		frames(1);
		tap(650, 327);
		assertTrue(screen() instanceof OptionsScreen);
		back();
		frames(1);
		back();
		assertTrue(screen() instanceof QuitConfirmScreen);
	}

	@Test
	public void helpArrowsStepThroughSixPagesAndHoldAtTheEnds() {
		toMenu();
		tap(150, 327);
		HelpScreen help = (HelpScreen) screen();
		// Seven next taps from page 0 stop at page 5, so the pages run from 0 to 5 and the arrow
		// holds at the end. Six previous taps from page 4 hold at 0.
		for (int i = 0; i < 7; i++)
			tap(640, 275);
		assertEquals(5, help.page);
		tap(150, 275);
		assertEquals(4, help.page);
		for (int i = 0; i < 6; i++)
			tap(150, 275);
		assertEquals(0, help.page);
		int first = help.ticker.totalSeconds;
		// Moving the ticker's start back 1000 adds one to totalSeconds on the next frame.
		help.ticker.startTime -= 1000;
		frames(1);
		assertEquals(first + 1, help.ticker.totalSeconds);
		back();
		// Right after back the screen may still be loading; one frame later it is the main menu.
		assertTrue(screen() instanceof LoadingScreen2 || screen() instanceof MainMenuScreen);
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void optionsToggleMusicAndSoundAndShowTheVersion() {
		toMenu();
		tap(650, 327);
		OptionsScreen options = (OptionsScreen) screen();
		assertTrue(options.versionText.startsWith("V1.0 "));
		// 280,230 toggles music, which stops on the next frame. 280,350 turns sound off, and a
		// second music toggle starts the music again.
		tap(280, 230);
		assertFalse(game.state.musicEnabled);
		frames(1);
		assertFalse(Sprites.music.isPlaying());
		tap(280, 350);
		assertFalse(game.state.soundEnabled);
		tap(280, 230);
		frames(1);
		assertTrue(game.state.musicEnabled);
		assertTrue(Sprites.music.isPlaying());
	}

	@Test
	public void quitPromptNoReturnsAndYesSignsOutAndEndsTheProcess() {
		toMenu();
		back();
		// 650,287 answers no. Two backs then open and close the prompt, and 150,287 answers yes,
		// which signs out and kills the process.
		tap(650, 287);
		assertTrue(screen() instanceof MainMenuScreen);
		back();
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		back();
		tap(150, 287);
		assertNull(GoogleSignIn.getLastSignedInAccount(game));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
