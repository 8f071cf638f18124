/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One player in a room. A player of this process has the RoomConfig it joined with; a player
 * standing in for another phone has none and keeps what is sent to it in received.
 */
public class Participant {
	private final String participantId;
	private final String displayName;
	public final String playerId;
	public final RoomConfig config;
	public final List<byte[]> received = new ArrayList<byte[]>();

	public Participant(String participantId, String playerId, String displayName, RoomConfig config) {
		this.participantId = participantId;
		this.playerId = playerId;
		this.displayName = displayName;
		this.config = config;
	}

	public String getParticipantId() {
		return participantId;
	}

	public String getDisplayName() {
		return displayName;
	}
}
