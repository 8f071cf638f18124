/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Task;

public class RealTimeMultiplayerClient {
	public static final String ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS";
	public static final String ACTION_WAITING_ROOM = "com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM";
	private final GoogleSignInAccount account;

	RealTimeMultiplayerClient(GoogleSignInAccount account) {
		this.account = account;
	}

	public interface ReliableMessageSentCallback {
		void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
	}

	public Task<Void> create(RoomConfig config) {
		GamesServer.create(config, account.displayName);
		return new Task<Void>(null, true);
	}

	public Task<Void> join(RoomConfig config) {
		boolean joined = GamesServer.join(config, account.displayName);
		return new Task<Void>(null, joined);
	}

	/**
	 * The callback is never called and the task's result is always 0 in this stub, unlike Play
	 * services, which report delivery through the callback and hand back a token id.
	 */
	public Task<Integer> sendReliableMessage(byte[] data, String roomId, String recipientParticipantId,
			ReliableMessageSentCallback callback) {
		boolean sent = GamesServer.send(data, roomId, GamesServer.participantIdOf(account.displayName), recipientParticipantId);
		return new Task<Integer>(0, sent);
	}

	public Task<Void> leaveRoom(RoomConfig config, String roomId) {
		GamesServer.leave(roomId, account.displayName);
		return new Task<Void>(null, true);
	}

	/**
	 * The activity answers with the invited player ids in the extra "players", and may add
	 * "min_automatch_players" and "max_automatch_players".
	 */
	public Task<Intent> getSelectOpponentsIntent(int minPlayers, int maxPlayers, boolean allowAutomatch) {
		return new Task<Intent>(new Intent(ACTION_SELECT_OPPONENTS), true);
	}

	public Task<Intent> getWaitingRoomIntent(Room room, int minParticipantsToStart) {
		return new Task<Intent>(new Intent(ACTION_WAITING_ROOM).putExtra("room", room.getRoomId()), true);
	}
}
