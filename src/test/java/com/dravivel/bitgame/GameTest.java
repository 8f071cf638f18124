/*
 * Drives the whole app through Phone's start, answer, frames, tap, hold and back to check the
 * single-player side. It covers the mode menu, Death Match waves, combat, pickups, Capture The
 * Fort, Payload, pausing, game over and the shop. play brings a match to the running state. The
 * tests then place units, flags, bullets or the camera directly and step frames to see the result.
 */
package com.dravivel.bitgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.dravivel.bitvsbit.R;
import com.dravivel.platform.Phone;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/**
 * The mode menu and the single-player matches, from the menu on.
 */
public class GameTest extends Phone {
	/**
	 * Set by play; every test except the mode-menu one works on it.
	 */
	GameScreen match;

	/** Signs in (or not), picks a mode with the next arrow and plays past the countdown. */
	private void play(boolean signIn, int nextTaps) {
		start(null);
		// Answers the sign-in prompt raised at start; a canceled answer keeps the session signed
		// out.
		answer(signIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, "ALICE");
		frames(2);
		// This tap opens the mode menu. There, 640,275 steps to the next mode and 400,280 starts
		// the chosen one.
		tap(400, 227);
		for (int i = 0; i < nextTaps; i++)
			tap(640, 275);
		tap(400, 280);
		match = (GameScreen) screen();
		frames(2);
		assertEquals(GameScreen.State.Ready, match.state);
		// Moving the countdown's start 4000 back makes the next frame treat it as finished, so the
		// match runs without waiting.
		match.countdown.startTime -= 4000;
		frames(1);
		assertEquals(GameScreen.State.Running, match.state);
	}

	/** Where a world point is drawn on the screen. */
	private int screenX(int worldX) {
		// cameraX is the world x at the screen's left edge, so a world x of cameraX + 40 is drawn
		// at 40.
		return worldX - match.cameraX;
	}

	@Test
	public void modeMenuStepsThroughTheModesAndStopsAtTheEnds() {
		start(null);
		answer(Activity.RESULT_CANCELED, null);
		frames(2);
		tap(400, 227);
		// The previous arrow brings the selection to Death Match, the first mode.
		tap(150, 275);
		assertEquals("Death Match", game.state.gameMode);
		// Multiplayer appears twice because the next arrow holds at the last mode.
		String[] modes = { "Capture The Fort", "Payload", "Multiplayer", "Multiplayer" };
		for (String mode : modes) {
			tap(640, 275);
			assertEquals(mode, game.state.gameMode);
		}
		// not signed in: the frame asks to sign in and the menu stays
		tap(400, 280);
		assertTrue(screen() instanceof GameModeMenu);
		// From the last mode, one previous tap goes back to Payload.
		tap(150, 275);
		assertEquals("Payload", game.state.gameMode);
		back();
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void deathMatchCountsDownThenMovesShootsAndSendsWaves() {
		play(false, 0);
		assertTrue(match.world instanceof WaveWorld);
		// A ten-step hold at 180,370 must move the camera away from 0.
		hold(180, 370, 10);
		assertTrue(match.cameraX > 0);
		// Only three of the five taps leave shots in flight, the count this test fixes.
		for (int i = 0; i < 5; i++)
			tap(680, 370);
		assertEquals(3, match.player.shots.size());
		WaveWorld world = (WaveWorld) match.world;
		// The first wave spawns five enemies within a second. Clearing them makes the next frames
		// advance to stage 2, which spawns ten.
		seconds(1);
		assertEquals(5, world.enemyList.size());
		world.enemyList.clear();
		frames(2);
		assertEquals(2, world.stage);
		seconds(1);
		assertEquals(10, world.enemyList.size());
		// every fifth wave is one boss
		world.stage = 4;
		world.enemyList.clear();
		frames(2);
		assertEquals("WAVE 5 BOSS", world.waveLabel);
		seconds(1.5);
		assertEquals(1, world.enemyList.size());
		assertTrue(world.enemyList.get(0) instanceof BossBot);
		// in the band below the player the boss climbs toward it
		BossBot boss = (BossBot) world.enemyList.get(0);
		// Places the boss 400 below the camera's top edge; after three frames its y must have
		// dropped.
		boss.x = match.cameraX + 450;
		boss.y = match.cameraY + 400;
		frames(3);
		assertTrue(boss.getY() < match.cameraY + 400);
	}

	@Test
	public void shotsKillUnitsThatDropCoinsWhichAreCollected() {
		play(false, 0);
		// A second lets the first wave spawn, so enemyList has a unit to take.
		seconds(1);
		Unit unit = match.world.enemyList.get(0);
		unit.x = match.cameraX + 600;
		unit.y = match.cameraY + 250;
		// With health 1, a shot from the fire tap at 680,370 must kill a unit placed here within
		// six frames.
		unit.health = 1;
		tap(680, 370);
		frames(6);
		assertFalse(unit.alive);
		// Death and removal are one frame apart: alive turns false first, and on the next frame
		// the kill is counted and the unit is gone.
		frames(1);
		assertEquals(1, match.world.getKillCount());
		assertFalse(match.world.enemyList.contains(unit));
		// A coin placed beside the player is collected on the next frame.
		Drop coin = new Drop(game);
		coin.x = match.cameraX + 480;
		coin.y = match.cameraY + 280;
		match.world.coins.add(coin);
		frames(1);
		assertEquals(1, match.world.getCollectedCount());
	}

	@Test
	public void bulletsAndVinesCostArmorThenHealthAndPacksHeal() {
		play(false, 0);
		seconds(1);
		Player player = match.player;
		Unit unit = match.world.enemyList.get(0);
		// With 1 armor, one bullet takes the armor and one health, from 10 to 9.
		player.armor = 1;
		CollisionBody bullet = new CollisionBody(game);
		// Bullets use screen positions, so 470,270 is next to the player whatever the camera is.
		bullet.x = 470;
		bullet.y = 270;
		unit.bullets.add(bullet);
		frames(1);
		assertEquals(0, player.armor);
		assertEquals(9, player.health);
		assertTrue(bullet.hit);

		// A vine touching the player during a 2-step hold costs one health, from 9 to 8.
		Pickup vine = match.world.enemies[0];
		vine.x = match.cameraX + 450;
		vine.y = match.cameraY + 260;
		hold(180, 370, 2);
		assertEquals(8, player.health);

		// The pack restores health to 10 and is replaced in items[0] by a different pickup.
		Pickup pack = match.world.items[0];
		pack.x = match.cameraX + 450;
		pack.y = match.cameraY + 260;
		frames(2);
		assertEquals(10, player.health);
		assertNotEquals(pack, match.world.items[0]);

		// Zero health ends the match within two frames.
		player.health = 0;
		frames(2);
		assertEquals(GameScreen.State.GameOver, match.state);
	}

	@Test
	public void captureTheFortCarriesOrangeFlagsHomeForTwoCoins() {
		// One next tap selects Capture The Fort.
		play(false, 1);
		Level level = (Level) match.world;
		frames(5);
		// All flags start at x 3500 or more, far from the player.
		for (Flag orange : level.oranges)
			assertTrue(orange.x >= 3500);
		// Only the first flag may reach the player: the others, placed at random, wait far right.
		for (Flag orange : level.oranges)
			orange.x = 6000;
		// Camera x 3000 puts the flag at world 3480 within the player's reach. Carrying it lowers
		// moveSpeed by 1, from 4.76 to 3.76.
		match.cameraX = 3000;
		Flag flag = level.oranges.get(0);
		flag.x = 3480;
		flag.y = match.cameraY + 200;
		frames(1);
		assertTrue(flag.attached);
		assertEquals(3.76, match.player.moveSpeed, 0);
		// Moving the camera back to 100 brings the carrier home. The flag is removed, two coins
		// are counted and the speed returns to 4.76.
		match.cameraX = 100;
		frames(2);
		assertFalse(level.oranges.contains(flag));
		assertEquals(2, level.getCollectedCount());
		assertEquals(4.76, match.player.moveSpeed, 0);
	}

	@Test
	public void payloadCartFollowsTheRailsAndWinsAtTheLastTile() {
		// Two next taps select Payload.
		play(false, 2);
		PayloadLevel level = (PayloadLevel) match.world;
		Player2 cart = level.payload;
		int startX = cart.getX();
		frames(10);
		assertTrue(cart.getX() > startX);
		Monster last = level.tiles.get(level.tiles.size() - 1);
		assertEquals(4, last.getKind());
		// Putting the cart on the last rail tile, of kind 4, and centring the camera there wins
		// the match.
		cart.x = last.getX();
		cart.y = last.getY();
		match.cameraX = last.getX() - 448;
		match.cameraY = last.getY() - 256;
		frames(2);
		assertTrue(game.state.won);
		assertEquals(GameScreen.State.GameOver, match.state);
		tap(400, 375);
		game.state.won = false;
	}

	@Test
	public void payloadEndsWhenBulletsBreakTheCartsShieldAndHealth() {
		play(false, 2);
		Player2 cart = ((PayloadLevel) match.world).payload;
		frames(1);
		Unit unit = match.world.enemyList.get(0);
		// Up to 19 bullets are aimed at the cart, one per frame, each inserted at index 0 of the
		// unit's list, until its shield and health run out and the match stops running.
		for (int i = 0; i < 19 && match.state == GameScreen.State.Running; i++) {
			CollisionBody bullet = new CollisionBody(game);
			bullet.x = screenX(cart.getX()) + 40;
			bullet.y = cart.getY() - match.cameraY + 30;
			unit.bullets.add(0, bullet);
			frames(1);
		}
		frames(1);
		assertEquals(GameScreen.State.GameOver, match.state);
		// A destroyed cart ends the match as a loss.
		assertFalse(game.state.won);
	}

	@Test
	public void pauseResumesOpensOptionsAndLeavesForTheMenu() throws Exception {
		play(false, 0);
		// back pauses the match. 150,335 resumes it, 650,335 opens the options, and 280,330 there
		// turns sound off.
		back();
		assertEquals(GameScreen.State.Paused, match.state);
		tap(150, 335);
		assertEquals(GameScreen.State.Running, match.state);
		back();
		tap(650, 335);
		assertEquals(GameScreen.State.Options, match.state);
		tap(280, 330);
		assertFalse(game.state.soundEnabled);
		// Two backs leave the options and then open the quit prompt. 650,287 declines and returns
		// to the paused match, and 400,235 leaves for the main menu.
		back();
		back();
		assertTrue(screen() instanceof QuitConfirmScreen);
		tap(650, 287);
		assertEquals(match, screen());
		assertEquals(GameScreen.State.Paused, match.state);
		tap(400, 235);
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		// Waits up to two seconds for the HUD update task to finish.
		match.hudUpdater.get(2, TimeUnit.SECONDS);
	}

	@Test
	public void gameOverShowsTheCountsShowsTheAdOnceAndReturnsToTheMenu() throws Exception {
		// Signed in this time, so the achievement, leaderboard and ad clients exist.
		play(true, 0);
		for (int i = 0; i < 3; i++)
			match.world.collectedCoins.add(new Drop(game));
		// Five kills unlock the five-for-five achievement on the next frame.
		match.world.killCount = 5;
		frames(1);
		assertEquals("achievement_5_for_5", game.achievementsClient.unlocked.iterator().next());
		match.player.health = 0;
		frames(3);
		assertEquals(GameScreen.State.GameOver, match.state);
		// The score and kill texts are filled in by hudUpdater, so the test waits for it before
		// reading them.
		match.hudUpdater.get(2, TimeUnit.SECONDS);
		assertEquals("3", match.scoreText);
		assertEquals("5", match.killsText);
		// The leaderboard receives the coin count, 3. The interstitial is shown exactly once and
		// is loaded again afterwards.
		assertEquals(3L, (long) game.leaderboardsClient.scores.get(game.getString(R.string.leaderboard_id)));
		assertEquals(1, game.interstitialAd.shown);
		assertTrue(game.interstitialAd.isLoaded());
		tap(400, 375);
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void shopOpensNearTheChestSellsWhatCoinsAffordAndCloses() {
		play(false, 0);
		// Camera -200,0 brings the player near the chest, which sets nearGoal, and 550,360 then
		// opens the shop.
		match.cameraX = -200;
		match.cameraY = 0;
		frames(1);
		assertTrue(match.shop.nearGoal);
		tap(550, 360);
		assertTrue(match.shop.open);
		for (int i = 0; i < 6; i++)
			match.world.collectedCoins.add(new Drop(game));
		// With 6 coins and health 5, the rows that cost more than six are grey. Buying the top row
		// takes five coins and adds two health, leaving 1 coin and health 7.
		match.player.health = 5;
		frames(1);
		// the rows that cost more than six coins are greyed
		assertEquals(Color.red(Color.DKGRAY), Color.red(frame().getPixel(20, 200)), 4);
		assertTrue(Color.red(frame().getPixel(20, 100)) < 0x30);
		tap(300, 100);
		assertEquals(7, match.player.health);
		assertEquals(1, match.world.getCollectedCount());
		// CADUCLYSM 30, two FAUX CAPACITORs 50 each, then TIME WARP 50
		for (int i = 0; i < 179; i++)
			match.world.collectedCoins.add(new Drop(game));
		// With 1 + 179 = 180 coins, the row at y 300 sets armor to 10 for 30 coins, leaving 150.
		tap(300, 300);
		assertEquals(10, match.player.armor);
		assertEquals(150, match.world.getCollectedCount());
		// Holding near the bottom edge scrolls the list to -220. The rows now at y 230 and 330 are
		// the capacitor, bought twice for 50 each down to 50 coins, and time warp, bought for the
		// last 50, which stuns the player.
		hold(750, 430, 1);
		assertEquals(-220, match.shop.scrollOffset);
		int charges = PowerUp.capacitorCharges;
		tap(300, 230);
		tap(300, 230);
		assertEquals(charges + 2, PowerUp.capacitorCharges);
		assertEquals(50, match.world.getCollectedCount());
		tap(300, 330);
		assertTrue(match.player.stunned);
		assertEquals(0, match.world.getCollectedCount());
		// Holding near the top edge scrolls back to 50, and 775,25 closes the shop.
		hold(750, 90, 1);
		assertEquals(50, match.shop.scrollOffset);
		tap(775, 25);
		assertFalse(match.shop.open);
	}
}
