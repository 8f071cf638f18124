/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
