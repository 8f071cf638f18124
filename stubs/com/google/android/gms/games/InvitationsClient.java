/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.tasks.Task;

public class InvitationsClient {
	public static final String ACTION_INBOX = "com.google.android.gms.games.SHOW_INVITATIONS";

	public void registerInvitationCallback(InvitationCallback callback) {
		GamesServer.invitationCallbacks.add(callback);
	}

	public void unregisterInvitationCallback(InvitationCallback callback) {
		GamesServer.invitationCallbacks.remove(callback);
	}

	/**
	 * The inbox activity answers with an invitation the server holds, in the extra "invitation".
	 */
	public Task<Intent> getInvitationInboxIntent() {
		return new Task<Intent>(new Intent(ACTION_INBOX), true);
	}
}
