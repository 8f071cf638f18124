/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last score submitted to each leaderboard.
 */
public class LeaderboardsClient {
	public final Map<String, Long> scores = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}
}
