/*
 * Keeps one process-wide holder for the multiplayer room. The room callbacks store the room, its
 * id and this player's participant id through keepRoom. onRealTimeMessageReceived and onPeerLeft
 * change the remote heroes of whatever screen setScreen last set. startGame is raised when the
 * room connects or a peer sends the "done" signal, leaving is raised when a peer leaves, and reset
 * clears the room state once the room is left. setGame must come before any callback that touches
 * game.
 */
package com.dravivel.platform;

import android.content.Intent;

import com.dravivel.bitgame.BitGame;
import com.dravivel.bitgame.GameScreen2;
import com.dravivel.bitgame.Hero;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Holds the multiplayer room and its callbacks for the whole process, and hands received stats to
 * the current match.
 */
public class GameApp implements OnRealTimeMessageReceivedListener {
	/**
	 * Created on the first getInstance call and then kept; reset clears its fields rather than
	 * replacing it.
	 */
	private static GameApp instance;

	BitGame game;
	GameScreen2 screen;
	Room room;
	public RoomConfig roomConfig;
	public String roomId;
	public String participantId;
	public String playerId;
	public String playerName;
	/**
	 * Within this class both flags are lowered only by reset.
	 */
	public boolean leaving = false;
	public boolean startGame = false;

	public static GameApp getInstance() {
		if (instance == null)
			instance = new GameApp();
		return instance;
	}

	/**
	 * Forgets the room; the game and the signed-in player stay.
	 */
	public static void reset() {
		GameApp app = getInstance();
		app.screen = null;
		app.room = null;
		app.roomConfig = null;
		app.roomId = null;
		app.participantId = null;
		app.leaving = false;
		app.startGame = false;
	}

	public void setGame(BitGame game) {
		this.game = game;
	}

	public void setScreen(GameScreen2 screen) {
		this.screen = screen;
	}

	public Room getRoom() {
		return room;
	}

	/**
	 * Called by the created, joined, connected and peer-left callbacks, so roomId and
	 * participantId follow the latest Room. participantId is only found if playerId already holds
	 * this player's id.
	 */
	void keepRoom(Room room) {
		this.room = room;
		roomId = room.getRoomId();
		participantId = room.getParticipantId(playerId);
	}

	public InvitationCallback invitationCallback = new InvitationCallback() {
		@Override
		public void onInvitationReceived(Invitation invitation) {
			game.state.pendingInvite = true;
		}
	};

	public RoomUpdateCallback roomUpdateCallback = new RoomUpdateCallback() {
		@Override
		public void onRoomCreated(int statusCode, Room room) {
			keepRoom(room);
			// The 2 is the minimum number of participants before the waiting room lets the match
			// start. The resulting intent is started with RC_WAITING_ROOM, so the answer comes
			// back under that code.
			game.multiplayerClient.getWaitingRoomIntent(room, 2).addOnSuccessListener(new OnSuccessListener<Intent>() {
				@Override
				public void onSuccess(Intent intent) {
					game.startActivityForResult(intent, GameActivity.RC_WAITING_ROOM);
				}
			});
		}

		@Override
		public void onJoinedRoom(int statusCode, Room room) {
			keepRoom(room);
		}

		@Override
		public void onRoomConnected(int statusCode, Room room) {
			keepRoom(room);
			// Only a fully connected room raises startGame; created and joined rooms just store
			// the room.
			startGame = true;
		}

		@Override
		public void onLeftRoom(int statusCode, String roomId) {
			// Only the room id arrives here, so there is no Room to keep; everything room-related
			// is cleared instead.
			reset();
		}
	};

	public RoomStatusUpdateCallback roomListener = new RoomStatusUpdateCallback() {
		@Override
		public void onPeerLeft(Room room, List<String> participantIds) {
			// Stores the updated room passed with the event before the heroes of the peers who
			// left are removed.
			keepRoom(room);
			leaving = true;
			if (screen == null)
				return;
			// drawRoomItems pairs remotePlayers and nameImages by index
			for (int i = screen.board.remotePlayers.size() - 1; i >= 0; i--) {
				// A hero's label holds its participant id, the same value matched against the
				// sender in onRealTimeMessageReceived.
				if (participantIds.contains(screen.board.remotePlayers.get(i).getLabel())) {
					screen.board.remotePlayers.remove(i);
					screen.board.nameImages.remove(i);
				}
			}
		}
	};

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {
		GameResult result;
		try {
			// Each message carries one serialized GameResult; any payload that fails to read or
			// cast is dropped without effect.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(message.getMessageData()));
			result = (GameResult) in.readObject();
			in.close();
		} catch (Exception e) {
			return;
		}
		// The start signal is handled before the screen check, so it raises startGame even while
		// no match screen is set.
		if (result.name.equals("done")) {
			startGame = true;
			return;
		}
		if (screen == null)
			return;
		// Every remote hero whose label equals the sender's participant id takes the stats; if
		// none matches, the message changes nothing.
		for (Hero hero : screen.board.remotePlayers) {
			if (hero.getLabel().equals(message.getSenderParticipantId()))
				hero.setState(result.x, result.y, result.xSpeed, result.ySpeed, result.health, result.shield,
						result.stunned, result.minerMode, result.alive, result.shotCount, result.frozen,
						result.kind, result.swordActive, result.killCount, result.coinCount, result.mineX,
						result.mineY, result.facing);
		}
	}
}
