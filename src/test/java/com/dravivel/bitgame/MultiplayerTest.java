/*
 * Runs the multiplayer flow as ALICE on this phone while GamesServer acts for the other
 * participants. GamesServer.peerJoin, peerInvite, peerSend and peerLeave play BOB or CAROL. answer
 * returns activity results for the sign-in, the opponent picker, the inbox and the waiting room.
 * The helpers reach the multiplayer menu and serialize GameResult both ways, so a test can read
 * what ALICE sent BOB and inject BOB's stats. Tests then check GameApp's room fields and flags
 * together with the lobby and match screens.
 */
package com.dravivel.bitgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dravivel.bitvsbit.R;
import com.dravivel.platform.GameApp;
import com.dravivel.platform.GameResult;
import com.dravivel.platform.Phone;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.GamesServer;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Sign-in, the multiplayer menu, the waiting room, the lobby, invitations and the match, with BOB
 * playing a second phone through the rooms server stand-in.
 */
public class MultiplayerTest extends Phone {
	/**
	 * Three next taps from Death Match reach Multiplayer, and starting it while signed in opens
	 * MultiplayerScreen.
	 */
	private void toMultiplayerMenu() {
		start(null);
		answer(Activity.RESULT_OK, "ALICE");
		frames(2);
		tap(400, 227);
		for (int i = 0; i < 3; i++)
			tap(640, 275);
		tap(400, 280);
		assertTrue(screen() instanceof MultiplayerScreen);
	}

	/**
	 * Finds BOB by display name in the room GameApp holds; his received list holds the payloads
	 * delivered to him, in arrival order.
	 */
	private Participant bob() {
		for (Participant participant : GameApp.getInstance().getRoom().getParticipants())
			if (participant.getDisplayName().equals("BOB"))
				return participant;
		return null;
	}

	/**
	 * Uses the object stream format that onRealTimeMessageReceived reads, so these bytes arrive as
	 * a GameResult.
	 */
	private static byte[] bytes(GameResult result) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(result);
		out.close();
		return bytes.toByteArray();
	}

	private static GameResult result(byte[] bytes) throws Exception {
		return (GameResult) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
	}

	@Test
	public void signInOkSetsTheClientsAndCancelShowsWhy() {
		start(null);
		// Start asks for sign-in. Canceling shows the status code in a toast, leaves the clients
		// unset and clears the pending request.
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, pending().getAction());
		answer(Activity.RESULT_CANCELED, null);
		assertNull(game.multiplayerClient);
		assertEquals("An error occurred signing in: 12501", ShadowToast.getTextOfLatestToast());
		assertNull(pending());
		// A pause and a resume ask for sign-in again, and this time OK fills both ids and all five
		// clients.
		controller.pause();
		controller.resume();
		answer(Activity.RESULT_OK, "ALICE");
		assertEquals("ALICE", GameApp.getInstance().playerId);
		assertEquals("ALICE", GameApp.getInstance().playerName);
		assertNotNull(game.playersClient);
		assertNotNull(game.invitationsClient);
		assertNotNull(game.achievementsClient);
		assertNotNull(game.leaderboardsClient);
		assertNotNull(game.multiplayerClient);
		// the next resume signs in silently
		controller.pause();
		controller.resume();
		assertNull(pending());
	}

	@Test
	public void quickOpensTheLobbyWithTheWaitingRoomAndBackReturns() {
		toMultiplayerMenu();
		// Quick match at 400,227 makes a one-person room and asks for the waiting room. back
		// leaves that room, which empties it on the server, and a second back returns to the mode
		// menu.
		tap(400, 227);
		assertTrue(screen() instanceof MultiplayerLobby);
		assertEquals(RealTimeMultiplayerClient.ACTION_WAITING_ROOM, pending().getAction());
		assertEquals(1, GameApp.getInstance().getRoom().getParticipants().size());
		back();
		assertTrue(screen() instanceof MultiplayerScreen);
		assertTrue(GamesServer.currentRoom.getParticipants().isEmpty());
		back();
		assertTrue(screen() instanceof GameModeMenu);
	}

	@Test
	public void hostAfterBackFromALobbyWaitsForItsNewRoom() {
		toMultiplayerMenu();
		tap(400, 227);
		// After accepting the waiting room and backing out, GameApp holds no room. Hosting at
		// 150,327 then stays on MultiplayerScreen until the new room has a peer.
		answer(Activity.RESULT_OK, null);
		back();
		assertNull(GameApp.getInstance().getRoom());
		tap(150, 327);
		frames(1);
		assertTrue(screen() instanceof MultiplayerScreen);
		// CAROL is picked as the opponent, and her joining opens the lobby on the next frame.
		answer(Activity.RESULT_OK, "CAROL");
		GamesServer.peerJoin("CAROL");
		frames(1);
		assertTrue(screen() instanceof MultiplayerLobby);
	}

	@Test
	public void hostInvitesAPlayerAndOpensTheLobbyOnceTheRoomConnects() {
		toMultiplayerMenu();
		// Hosting opens the opponent picker. Picking BOB creates the room, stores its id and asks
		// for the waiting room, but the lobby opens only after BOB joins and startGame is raised.
		tap(150, 327);
		assertEquals(RealTimeMultiplayerClient.ACTION_SELECT_OPPONENTS, pending().getAction());
		answer(Activity.RESULT_OK, "BOB");
		Room room = GameApp.getInstance().getRoom();
		assertEquals(room.getRoomId(), GameApp.getInstance().roomId);
		assertEquals(RealTimeMultiplayerClient.ACTION_WAITING_ROOM, pending().getAction());
		assertTrue(screen() instanceof MultiplayerScreen);
		GamesServer.peerJoin("BOB");
		frames(1);
		assertTrue(GameApp.getInstance().startGame);
		assertTrue(screen() instanceof MultiplayerLobby);
	}

	@Test
	public void inboxJoinsTheInvitationsRoomAndAnInviteIsFlagged() {
		toMultiplayerMenu();
		// An incoming invitation sets pendingInvite. Accepting it from the inbox at 650,327 joins
		// its room with both players, uses up the invitation and stores ALICE's participant id.
		Invitation invitation = GamesServer.peerInvite("BOB");
		assertTrue(game.state.pendingInvite);
		tap(650, 327);
		assertEquals(InvitationsClient.ACTION_INBOX, pending().getAction());
		answer(Activity.RESULT_OK, null);
		assertTrue(screen() instanceof MultiplayerLobby);
		assertEquals(2, GameApp.getInstance().getRoom().getParticipants().size());
		assertEquals("participant_ALICE", GameApp.getInstance().participantId);
		assertTrue(GamesServer.invitations.isEmpty());
		assertFalse(invitation.getInvitationId().isEmpty());
	}

	@Test
	public void savedInvitationJoinsItsRoomAndOpensTheLobby() {
		toMultiplayerMenu();
		Invitation invitation = GamesServer.peerInvite("BOB");
		// An activity recreated with a saved invitation joins that room as it is created.
		Bundle saved = new Bundle();
		saved.putParcelable("invitation", invitation);
		game = org.robolectric.Robolectric.buildActivity(BitGame.class).create(saved).get();
		assertTrue(screen() instanceof MultiplayerLobby);
		assertEquals(2, GameApp.getInstance().getRoom().getParticipants().size());
	}

	@Test
	public void waitingRoomOkSendsDoneAndCancelOrLeftLeaveTheRoom() throws Exception {
		toMultiplayerMenu();
		// OK on the waiting room sends BOB the "done" start signal as his first message.
		tap(400, 227);
		GamesServer.peerJoin("BOB");
		answer(Activity.RESULT_OK, null);
		assertEquals("done", result(bob().received.get(0)).name);

		back();
		tap(400, 227);
		// Cancel and the result code 10005 each leave the room, emptying it on the server, and
		// return to MultiplayerScreen.
		answer(Activity.RESULT_CANCELED, null);
		assertTrue(screen() instanceof MultiplayerScreen);
		assertEquals(0, GamesServer.currentRoom.getParticipants().size());

		tap(400, 227);
		answer(10005, null);
		assertTrue(screen() instanceof MultiplayerScreen);
		assertEquals(0, GamesServer.currentRoom.getParticipants().size());

		// once leaving is set, a later answer changes nothing
		tap(400, 227);
		game.leaving = true;
		answer(Activity.RESULT_CANCELED, null);
		assertTrue(screen() instanceof MultiplayerLobby);
	}

	@Test
	public void lobbyPicksACharacterAndStartsOnceTwoAreIn() throws Exception {
		toMultiplayerMenu();
		tap(400, 227);
		MultiplayerLobby lobby = (MultiplayerLobby) screen();
		// Three next taps reach MINEMAN and one previous tap gives SWORDY. Starting does nothing
		// until BOB joins.
		tap(640, 275);
		tap(640, 275);
		tap(640, 275);
		assertEquals("MINEMAN", game.state.character);
		tap(150, 275);
		assertEquals("SWORDY", game.state.character);
		tap(400, 280);
		assertEquals(lobby, screen());
		GamesServer.peerJoin("BOB");
		tap(400, 280);
		GameScreen2 match = (GameScreen2) screen();
		// A SWORDY match starts with moveSpeed 5.76.
		assertEquals(5.76, match.player.moveSpeed, 0);

		// SWORDY's sword cuts BOB standing beside her
		match.countdown.startTime -= 4000;
		frames(2);
		// BOB is placed at 480,260 on ALICE's screen, and one frame applies his stats before the
		// attack tap.
		GamesServer.peerSend("BOB", bob(match, 480, 260, "BIT"));
		frames(1);
		tap(680, 370);
		frames(1);
		Hero hero = match.board.remotePlayers.get(0);
		// One sword hit takes BOB from 10 to 9 health.
		assertEquals(9, hero.health);

		// a stunned player's hit breaks a shield of 2 and costs 3 health with it
		hero.shield = 2;
		match.player.stunned = true;
		frames(1);
		assertEquals(0, hero.shield);
		assertEquals(6, hero.health);
	}

	/** BOB's stats, standing at a screen point of this match. */
	private byte[] bob(GameScreen2 match, int x, int y, String kind) throws Exception {
		// Turns a screen point into world coordinates through the camera. The other stats are
		// fixed: health 10, no shield, alive, mine at -50,-50, facing 2.
		return bytes(new GameResult("BOB", match.cameraX + x, match.cameraY + y, 0.0, 0.0, 10, 0, false, false, true,
				0, false, kind, false, 0, 0, -50, -50, 2));
	}

	@Test
	public void blueFlagEarnsItsCarrierCoinsAndTheMinersMineHurts() throws Exception {
		toMultiplayerMenu();
		tap(400, 227);
		tap(640, 275);
		tap(640, 275);
		GamesServer.peerJoin("BOB");
		tap(400, 280);
		GameScreen2 match = (GameScreen2) screen();
		// a vine standing on a tree is moved off it while the countdown runs, and no other vine
		for (Pickup other : match.board.vines) {
			other.x = -1000;
			other.y = -1000;
		}
		Pickup vine = match.board.vines[3];
		vine.x = match.board.trees[0].x;
		vine.y = match.board.trees[0].y;
		// One countdown frame must move vines[3] off the tree and leave vines[0] at -1000.
		frames(1);
		assertTrue(vine.x != match.board.trees[0].x || vine.y != match.board.trees[0].y);
		assertEquals(-1000, match.board.vines[0].x);
		match.countdown.startTime -= 4000;
		frames(2);
		// Camera 420,350 puts world point 900,550 at screen 480,200, where the player takes the
		// blue flag and is frozen. Moving the timer 5000 back then earns one coin.
		match.cameraX = 900 - 480;
		match.cameraY = 550 - 200;
		frames(1);
		assertEquals(match.player, match.board.blueFlag.owner);
		assertTrue(match.player.frozen);
		match.timer.startTime -= 5000;
		frames(1);
		assertEquals(1, match.board.getCollectedCount());

		GamesServer.peerSend("BOB", bob(match, 520, 260, "BIT"));
		frames(1);
		Hero hero = match.board.remotePlayers.get(0);
		hero.shield = 2;
		// The fire tap sets minerFired, which clears within three frames as the mine hits BOB at
		// 520,260. It removes his shield of 2 and takes him from 10 to 7 health or lower.
		tap(680, 370);
		assertTrue(game.state.minerFired);
		frames(3);
		assertFalse(game.state.minerFired);
		assertEquals(0, hero.shield);
		assertTrue(hero.health <= 7);
	}

	@Test
	public void matchShowsTheOtherPlayerTradesStatsAndEndsAfterFiveMinutes() throws Exception {
		toMultiplayerMenu();
		tap(400, 227);
		GamesServer.peerJoin("BOB");
		tap(400, 280);
		GameScreen2 match = (GameScreen2) screen();
		// BOB's hero exists as soon as the match screen opens.
		assertEquals(1, match.board.remotePlayers.size());
		Hero hero = match.board.remotePlayers.get(0);
		assertEquals("BOB", hero.getName());
		match.countdown.startTime -= 4000;
		frames(2);
		assertEquals(GameScreen.State.Running, match.state);
		// Once running, ALICE's latest message to BOB carries her name and x 448.
		GameResult sent = result(bob().received.get(bob().received.size() - 1));
		assertEquals("ALICE", sent.name);
		assertEquals(448, sent.x);

		// Stats from BOB overwrite his hero's position, health and kind on the next frame.
		GamesServer.peerSend("BOB", bytes(new GameResult("BOB", 700, 400, 0.0, 0.0, 6, 0, false, false, true, 0,
				true, "SWORDY", false, 0, 0, -50, -50, 2)));
		frames(1);
		assertEquals(700, hero.getX());
		assertEquals(400, hero.getY());
		assertEquals(6, hero.health);
		assertEquals("SWORDY", hero.kind);

		// BOB's shot lands on ALICE: three health, as her armor is gone
		GamesServer.peerSend("BOB", bytes(new GameResult("BOB", 700, 400, 0.0, 0.0, 6, 0, false, false, true, 0,
				true, "BIT", false, 0, 0, match.cameraX + 470, match.cameraY + 270, 2)));
		// The hit comes from mineX and mineY placed at screen 470,270 of ALICE's camera, taking
		// her from 10 to 7 health.
		frames(2);
		assertEquals(7, match.player.health);

		// with no client the match goes on
		RealTimeMultiplayerClient client = game.multiplayerClient;
		game.multiplayerClient = null;
		frames(1);
		assertEquals(GameScreen.State.Running, match.state);
		game.multiplayerClient = client;

		// One coin plus five minutes taken off the timer end the match as a win and post 1 to the
		// leaderboard. Leaving then clears GameApp's room and leaves only BOB in the server's
		// room.
		match.board.collectedCoins.add(new Drop(game));
		match.timer.startTime -= 5 * 60 * 1000;
		frames(2);
		assertEquals(GameScreen.State.GameOver, match.state);
		assertTrue(match.gameWon);
		assertEquals(1L, (long) game.leaderboardsClient.scores.get(game.getString(R.string.leaderboard_id)));
		tap(400, 375);
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertNull(GameApp.getInstance().getRoom());
		assertEquals(1, GamesServer.currentRoom.getParticipants().size());
	}

	@Test
	public void aSwordInsideThePlayersBoxHurtsOnceAFrameWhateverTheRoomSize() throws Exception {
		toMultiplayerMenu();
		tap(400, 227);
		GamesServer.peerJoin("BOB");
		GamesServer.peerJoin("CAROL");
		tap(400, 280);
		GameScreen2 match = (GameScreen2) screen();
		assertEquals(2, match.board.remotePlayers.size());
		match.countdown.startTime -= 4000;
		frames(2);
		GamesServer.peerSend("BOB", bytes(new GameResult("BOB", match.cameraX + 480, match.cameraY + 280, 0.0, 0.0,
				10, 0, false, false, true, 0, false, "SWORDY", true, 0, 0, -50, -50, 2)));
		frames(1);
		// With two peers in the room, each frame after BOB's active sword arrives costs ALICE
		// exactly 2 health.
		int health = match.player.health;
		frames(1);
		assertEquals(health - 2, match.player.health);
	}

	@Test
	public void aLeavingPeerSetsLeavingAndPausedMenuSignsOutAndIn() {
		toMultiplayerMenu();
		tap(400, 227);
		GamesServer.peerJoin("BOB");
		tap(400, 280);
		GameScreen2 match = (GameScreen2) screen();
		// BOB leaving raises leaving and removes his hero and his name image together.
		GamesServer.peerLeave("BOB");
		assertTrue(GameApp.getInstance().leaving);
		assertTrue(match.board.remotePlayers.isEmpty());
		assertTrue(match.board.nameImages.isEmpty());
		match.countdown.startTime -= 4000;
		frames(2);
		// From the paused match, 650,335 opens the options, 280,330 turns sound off and back
		// returns to Paused. Leaving with 400,235 then reaches the main menu with a sign-in
		// request pending.
		back();
		assertEquals(GameScreen.State.Paused, match.state);
		tap(650, 335);
		assertEquals(GameScreen.State.Options, match.state);
		tap(280, 330);
		assertFalse(game.state.soundEnabled);
		back();
		assertEquals(GameScreen.State.Paused, match.state);
		tap(400, 235);
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(GoogleSignInClient.ACTION_SIGN_IN, pending().getAction());
	}
}
