/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games.multiplayer.realtime;

public abstract class RoomUpdateCallback {
	public abstract void onRoomCreated(int statusCode, Room room);

	public abstract void onJoinedRoom(int statusCode, Room room);

	/** Every participant is in: the match may start. */
	public abstract void onRoomConnected(int statusCode, Room room);

	/** This player has left the room. */
	public abstract void onLeftRoom(int statusCode, String roomId);
}
