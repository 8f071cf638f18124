/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.auth.api.signin;

/**
 * An account is known by its display name, which is also its player id.
 */
public class GoogleSignInAccount {
	public final String displayName;

	public GoogleSignInAccount(String displayName) {
		this.displayName = displayName;
	}
}
