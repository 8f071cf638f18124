/*
 * Stand-in for the Play Games real-time servers, written for this project: one in-memory store of
 * rooms and invitations for this process. A player without a RoomConfig stands in for another
 * phone; the start command and the tests move such players with the peer methods.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GamesServer {
	static final List<InvitationCallback> invitationCallbacks = new ArrayList<InvitationCallback>();
	public static final Map<String, Room> rooms = new LinkedHashMap<String, Room>();
	/** Invitations not yet accepted, newest last. */
	public static final List<Invitation> invitations = new ArrayList<Invitation>();
	/** The room made or joined last: the one a peer joins. */
	public static Room currentRoom;
	private static int nextId = 1;

	static String participantIdOf(String playerId) {
		return "participant_" + playerId;
	}

	private static Room newRoom() {
		Room room = new Room("room_" + nextId++);
		rooms.put(room.getRoomId(), room);
		return room;
	}

	static void create(RoomConfig config, String playerId) {
		Room room = newRoom();
		room.getParticipants().add(new Participant(participantIdOf(playerId), playerId, playerId, config));
		currentRoom = room;
		config.roomUpdateCallback.onRoomCreated(0, room);
	}

	static boolean join(RoomConfig config, String playerId) {
		for (Invitation invitation : invitations) {
			if (invitation.getInvitationId().equals(config.invitationId)) {
				invitations.remove(invitation);
				Room room = rooms.get(invitation.roomId);
				room.getParticipants().add(new Participant(participantIdOf(playerId), playerId, playerId, config));
				currentRoom = room;
				config.roomUpdateCallback.onJoinedRoom(0, room);
				connected(room);
				return true;
			}
		}
		return false;
	}

	private static void connected(Room room) {
		if (room.getParticipants().size() < 2)
			return;
		for (Participant participant : room.getParticipants())
			if (participant.config != null)
				participant.config.roomUpdateCallback.onRoomConnected(0, room);
	}

	private static Participant find(Room room, String participantId) {
		for (Participant participant : room.getParticipants())
			if (participant.getParticipantId().equals(participantId))
				return participant;
		return null;
	}

	static boolean send(byte[] data, String roomId, String senderId, String recipientId) {
		Room room = rooms.get(roomId);
		Participant recipient = room == null ? null : find(room, recipientId);
		if (recipient == null)
			return false;
		if (recipient.config == null || recipient.config.messageListener == null)
			recipient.received.add(data);
		else
			recipient.config.messageListener.onRealTimeMessageReceived(new RealTimeMessage(senderId, data));
		return true;
	}

	static void leave(String roomId, String playerId) {
		Room room = rooms.get(roomId);
		Participant leaver = room == null ? null : find(room, participantIdOf(playerId));
		if (leaver == null)
			return;
		room.getParticipants().remove(leaver);
		for (Participant participant : room.getParticipants())
			if (participant.config != null && participant.config.roomStatusCallback != null)
				participant.config.roomStatusCallback.onPeerLeft(room, Collections.singletonList(leaver.getParticipantId()));
		if (leaver.config != null)
			leaver.config.roomUpdateCallback.onLeftRoom(0, roomId);
	}

	/** Another phone's player joins the current room. */
	public static void peerJoin(String name) {
		currentRoom.getParticipants().add(new Participant(participantIdOf(name), name, name, null));
		connected(currentRoom);
	}

	/** Another phone's player sends data to every other participant of the current room. */
	public static void peerSend(String name, byte[] data) {
		for (Participant participant : new ArrayList<Participant>(currentRoom.getParticipants()))
			if (!participant.playerId.equals(name))
				send(data, currentRoom.getRoomId(), participantIdOf(name), participant.getParticipantId());
	}

	public static void peerLeave(String name) {
		leave(currentRoom.getRoomId(), name);
	}

	/** Another phone's player opens a room and invites this process's players to it. */
	public static Invitation peerInvite(String name) {
		Room room = newRoom();
		room.getParticipants().add(new Participant(participantIdOf(name), name, name, null));
		Invitation invitation = new Invitation("invitation_" + nextId++, room.getRoomId());
		invitations.add(invitation);
		for (InvitationCallback callback : new ArrayList<InvitationCallback>(invitationCallbacks))
			callback.onInvitationReceived(invitation);
		return invitation;
	}

	/** Forgets everything, for a new process. */
	public static void reset() {
		invitationCallbacks.clear();
		rooms.clear();
		invitations.clear();
		currentRoom = null;
	}
}
