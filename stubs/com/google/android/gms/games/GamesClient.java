/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import android.view.View;

/**
 * Popups are not shown by the stand-in; it keeps where they would go.
 */
public class GamesClient {
	public int gravityForPopups;
	public View viewForPopups;

	public void setGravityForPopups(int gravity) {
		gravityForPopups = gravity;
	}

	public void setViewForPopups(View view) {
		viewForPopups = view;
	}
}
