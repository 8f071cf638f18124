/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games.multiplayer;

public abstract class InvitationCallback {
	public abstract void onInvitationReceived(Invitation invitation);
}
