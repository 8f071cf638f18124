/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {
	private final String invitationId;
	public final String roomId;

	public Invitation(String invitationId, String roomId) {
		this.invitationId = invitationId;
		this.roomId = roomId;
	}

	public String getInvitationId() {
		return invitationId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(invitationId);
		out.writeString(roomId);
	}
}
