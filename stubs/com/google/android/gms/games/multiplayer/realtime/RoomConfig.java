/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Settings are public fields read directly in this stub, unlike Play services, whose RoomConfig
 * gives them only through getters such as getInvitationId and getInvitedPlayerIds.
 */
public class RoomConfig {
	public final RoomUpdateCallback roomUpdateCallback;
	public final OnRealTimeMessageReceivedListener messageListener;
	public final RoomStatusUpdateCallback roomStatusCallback;
	public final Bundle autoMatchCriteria;
	public final String invitationId;
	public final ArrayList<String> invitees;

	RoomConfig(Builder builder) {
		roomUpdateCallback = builder.roomUpdateCallback;
		messageListener = builder.messageListener;
		roomStatusCallback = builder.roomStatusCallback;
		autoMatchCriteria = builder.autoMatchCriteria;
		invitationId = builder.invitationId;
		invitees = builder.invitees;
	}

	public static Builder builder(RoomUpdateCallback callback) {
		return new Builder(callback);
	}

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static class Builder {
		RoomUpdateCallback roomUpdateCallback;
		OnRealTimeMessageReceivedListener messageListener;
		RoomStatusUpdateCallback roomStatusCallback;
		Bundle autoMatchCriteria;
		String invitationId;
		ArrayList<String> invitees = new ArrayList<String>();

		Builder(RoomUpdateCallback callback) {
			roomUpdateCallback = callback;
		}

		public Builder setOnMessageReceivedListener(OnRealTimeMessageReceivedListener listener) {
			messageListener = listener;
			return this;
		}

		public Builder setRoomStatusUpdateCallback(RoomStatusUpdateCallback callback) {
			roomStatusCallback = callback;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			this.invitationId = invitationId;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			if (playerIds != null)
				invitees.addAll(playerIds);
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
