/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
	/** Status code of a sign-in that the player cancelled. */
	public static final int SIGN_IN_CANCELLED = 12501;

	/**
	 * The sign-in activity answers with the chosen account's name in the extra "account"; a
	 * cancelled one carries none.
	 */
	public GoogleSignInResult getSignInResultFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra("account");
		if (name == null)
			return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, null));
		GoogleSignIn.account = new GoogleSignInAccount(name);
		return new GoogleSignInResult(GoogleSignIn.account, new Status(0, null));
	}
}
