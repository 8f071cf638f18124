/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the one signed-in account of this process.
 */
public final class GoogleSignIn {
	static GoogleSignInAccount account;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return account;
	}
}
