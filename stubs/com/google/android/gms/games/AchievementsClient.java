/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the ids it was asked to unlock, in order.
 */
public class AchievementsClient {
	public final Set<String> unlocked = new LinkedHashSet<String>();

	public void unlockAchievement(String id) {
		unlocked.add(id);
	}
}
