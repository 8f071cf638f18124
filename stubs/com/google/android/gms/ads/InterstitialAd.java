/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An ad stand-in with no ad server: a request loads at once, and a shown ad is closed at once,
 * which tells the listener. shown counts the ads shown.
 */
public class InterstitialAd {
	public String adUnitId;
	public int shown = 0;
	private boolean loaded = false;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		shown++;
		if (listener != null)
			listener.onAdClosed();
	}
}
