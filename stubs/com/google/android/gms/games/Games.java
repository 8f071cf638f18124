/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Hands out the game clients of a signed-in account; they all talk to the in-memory GamesServer.
 */
public final class Games {
	public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
		return new GamesClient();
	}

	public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
		return new PlayersClient(account);
	}

	public static InvitationsClient getInvitationsClient(Context context, GoogleSignInAccount account) {
		return new InvitationsClient();
	}

	public static RealTimeMultiplayerClient getRealTimeMultiplayerClient(Context context, GoogleSignInAccount account) {
		return new RealTimeMultiplayerClient(account);
	}

	public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
		return new AchievementsClient();
	}

	public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
		return new LeaderboardsClient();
	}
}
