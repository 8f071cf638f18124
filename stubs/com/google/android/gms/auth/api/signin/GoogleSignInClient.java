/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

	/**
	 * Succeeds only once an account has been chosen in the sign-in activity.
	 */
	public Task<GoogleSignInAccount> silentSignIn() {
		return new Task<GoogleSignInAccount>(GoogleSignIn.account, GoogleSignIn.account != null);
	}

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}

	public Task<Void> signOut() {
		GoogleSignIn.account = null;
		return new Task<Void>(null, true);
	}
}
