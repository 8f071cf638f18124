/*
 * Base activity that connects the engine to Android and to Google Play Games. onCreate builds a
 * fixed-size frame buffer and hands it to GameView for display and to Renderer for drawing. It
 * also creates audio, storage and RoomManager input, then takes the first screen from getScreen.
 * onResume signs in silently and falls back to the sign-in intent. onActivityResult finishes
 * sign-in and handles the invitation inbox, player selection and waiting-room results, storing the
 * room config in the GameApp singleton. setScreen swaps screens and keeps the old one as
 * previousScreen.
 */
package com.dravivel.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravivel.bitgame.BitGame;
import com.dravivel.bitgame.MultiplayerLobby;
import com.dravivel.bitgame.MultiplayerScreen;
import com.dravivel.bitgame.Sprites;
import com.dravivel.bitgame.World;
import com.dravivel.engine.AudioLoader;
import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input;
import com.dravivel.engine.Screen;
import com.dravivel.engine.ScreenProvider;
import com.dravivel.engine.Storage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

abstract public class GameActivity extends Activity implements ScreenProvider, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Request codes that onActivityResult compares against.
	 */
	private static final int RC_SIGN_IN = 1002;
	public static final int RC_SELECT_PLAYERS = 10000;
	public static final int RC_INVITATION_INBOX = 10001;
	public static final int RC_WAITING_ROOM = 10002;
	private static final int REQUEST_RESOLVE_ERROR = 1001;
	/**
	 * Set while a connection resolution is under way, so onConnectionFailed ignores further
	 * failures; onSaveInstanceState saves it and onCreate restores it.
	 */
	public boolean resolvingError = false;
	/**
	 * When true, waiting-room results are ignored entirely.
	 */
	public boolean leaving = false;
	/**
	 * True once the sign-in intent has been launched or its result handled; onResume calls signIn
	 * only while this is false, and onPause clears it.
	 */
	public boolean signInStarted = false;
	public GoogleApiClient apiClient;
	GameView gameView;
	Graphics graphics;
	AudioLoader audio;
	RoomManager input;
	Storage storage;
	/**
	 * screen is the one GameView updates each frame. previousScreen is the one setScreen last
	 * replaced, or the first screen until a swap happens.
	 */
	Screen screen;
	Screen previousScreen;
	public PlayersClient playersClient;
	public com.google.android.gms.games.InvitationsClient invitationsClient;
	public com.google.android.gms.games.LeaderboardsClient leaderboardsClient;
	public AchievementsClient achievementsClient;
	public RealTimeMultiplayerClient multiplayerClient;
	public InterstitialAd interstitialAd;
	Display display;
	Point screenSize = new Point();
	public World state = new World();
	public int screenWidth, screenHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this activity with the GameApp singleton; the cast requires every subclass to
		// be a BitGame, otherwise it throws ClassCastException.
		GameApp.getInstance().setGame((BitGame) this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The frame buffer has a fixed virtual resolution, 480x800 in portrait or 800x480
		// otherwise, whatever the device size.
		boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		int frameBufferWidth = isPortrait ? 480 : 800;
		int frameBufferHeight = isPortrait ? 800 : 480;

		// RGB_565 uses two bytes per pixel and has no alpha; Renderer draws into this bitmap and
		// GameView stretches it onto the surface.
		Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Config.RGB_565);

		display = getWindowManager().getDefaultDisplay();
		// Must run before the scale factors are computed, because they divide by screenWidth and
		// screenHeight.
		updateScreenSize();
		
		// Maps real screen pixels to frame-buffer pixels for RoomManager. For example, a 1080x1920
		// portrait screen gives 480/1080 ≈ 0.444 and 800/1920 ≈ 0.417.
		float scaleX = (float) frameBufferWidth / screenWidth;
		float scaleY = (float) frameBufferHeight / screenHeight;

		gameView = new GameView(this, frameBuffer);
		graphics = new Renderer(getAssets(), frameBuffer);
		storage = new FileStorage(this);
		audio = new AndroidAudioLoader(this);
		input = new RoomManager(this, gameView, scaleX, scaleY);
		// getScreen runs only after graphics, audio, storage and input exist, so the subclass can
		// use them. previousScreen starts as the same object, so getPreviousScreen does not return
		// null.
		screen = getScreen();
		previousScreen = screen;

		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The interstitial starts loading here and is reloaded each time it closes, so a fresh ad
		// is requested after every showing.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        loadAd();
        interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadAd();
			}
		});

		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Restores the flag saved by onSaveInstanceState, so a resolution started before
		// recreation is not launched again.
		resolvingError = savedInstanceState != null && savedInstanceState.getBoolean("resolving_error", false);

		layout.addView(gameView);
		setContentView(layout);
		afterCreate(savedInstanceState);
	}

	/**
	 * Runs at the end of onCreate, once the first screen is set.
	 */
	public void afterCreate(Bundle savedInstanceState) {
	}

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
    }

	/**
	 * The old screen is paused and disposed before the new one resumes. The new screen then gets
	 * one update with zero elapsed time before GameView's loop reaches it. previousScreen keeps a
	 * reference to the disposed screen. A null argument throws IllegalArgumentException before any
	 * state changes.
	 */
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		
		previousScreen = this.screen;
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
		this.screen.resume();
		this.screen.update(0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Turns sound and music off in the shared World state and stops the music. It then joins the
	 * game-loop thread before pausing the screen, so no frame runs during screen.pause. It also
	 * unregisters the invitation callback, if one was set up.
	 */
	@Override
	public void onPause() {
		super.onPause();
		this.state.soundOn = false;
		this.state.musicOn = false;
		if (Sprites.music != null)
			Sprites.music.stop();
		gameView.pause();
		screen.pause();
		// Cleared so the next onResume attempts sign-in again.
		signInStarted = false;
		if (invitationsClient != null) 
			invitationsClient.unregisterInvitationCallback(GameApp.getInstance().invitationCallback);
	}

	/**
	 * soundOn and musicOn come back only when the matching enabled setting is on. gameView.resume
	 * starts a new loop thread, which pairs with the join in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!signInStarted) 
			signIn();
		
		if (this.state.musicEnabled) 
			this.state.musicOn = true;					
		
		if (this.state.soundEnabled) 
			this.state.soundOn = true;
		
		gameView.resume();
		screen.resume();
	}

	@SuppressLint("NewApi")
	public void updateScreenSize() {
		display.getSize(screenSize);
		screenWidth = screenSize.x;
		screenHeight = screenSize.y;
	}

	public Input getInput() {
		return input;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public AudioLoader getAudio() {
		return audio;
	}
	
	public Screen getCurrentScreen() {
		return screen;
	}
	
	public Screen getPreviousScreen() {
		return previousScreen;
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	/**
	 * Starts at most one resolution at a time. If the failure has a resolution, its activity is
	 * launched with REQUEST_RESOLVE_ERROR and onActivityResult later clears the flag; if launching
	 * throws, the client reconnects instead. Without a resolution the flag is set and stays set,
	 * so later failures are ignored.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		if (resolvingError) {
			// Already attempting to resolve an error.
			return;
		} else if (connectionResult.hasResolution()) {
			try {
				resolvingError = true;
				connectionResult.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
			} catch (IntentSender.SendIntentException e) {
				// There was an error with the resolution intent.
				apiClient.connect();
			}
		} else {
			resolvingError = true;
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	/**
	 * Tries silent sign-in first. On success it sets the popup gravity and view, then creates the
	 * players, invitations, achievements and multiplayer clients and registers the GameApp
	 * invitation callback. On failure it launches the interactive sign-in with RC_SIGN_IN and sets
	 * signInStarted, so onResume does not relaunch it.
	 */
	public void signIn() {
		final GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		client.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
			@Override
			public void onComplete(Task<GoogleSignInAccount> task) {
				if (task.isSuccessful()) {					
					GoogleSignInAccount signedInAccount = task.getResult();
					Games.getGamesClient(getApplicationContext(),  signedInAccount).setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
					Games.getGamesClient(getApplicationContext(),  signedInAccount).setViewForPopups(gameView);
					playersClient = Games.getPlayersClient(getApplicationContext(), GoogleSignIn.getLastSignedInAccount(getApplicationContext()));
					invitationsClient = Games.getInvitationsClient(getApplicationContext(), signedInAccount);
					invitationsClient.registerInvitationCallback(GameApp.getInstance().invitationCallback);
					achievementsClient = Games.getAchievementsClient(getApplicationContext(), signedInAccount);
					multiplayerClient = Games.getRealTimeMultiplayerClient(getApplicationContext(), GoogleSignIn.getLastSignedInAccount(getApplicationContext()));					    
		        } else {
		        	Intent intent = client.getSignInIntent();
		            startActivityForResult(intent, RC_SIGN_IN);
		            signInStarted = true;
		        }
			}
		});		
	}
	

	/**
	 * Signs out of the games account; completion is not acted on, and the client fields keep their
	 * current values.
	 */
	public void signOut() {
		final GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		client.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				// Nothing to do once signing out has finished.
			}
		});				
	}

	/**
	 * Each request code is checked in turn. The inbox and player-selection branches return early
	 * on any result other than RESULT_OK, which also skips the checks after them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {		
		super.onActivityResult(requestCode, responseCode, intent);
		if (requestCode == REQUEST_RESOLVE_ERROR) {
			resolvingError = false;
		}
		if (requestCode == GameActivity.RC_SIGN_IN) {
			// On success this sets up the same clients as silent sign-in plus leaderboardsClient,
			// and asynchronously stores the current player's id and display name in GameApp.
			GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
			if (signInResult.isSuccess()) {
				GoogleSignInAccount signedInAccount = signInResult.getSignInAccount();	
				Games.getGamesClient(this, signedInAccount).setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				Games.getGamesClient(this, signedInAccount).setViewForPopups(gameView);
				playersClient = Games.getPlayersClient(this, signedInAccount);				
				playersClient.getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<com.google.android.gms.games.Player>() {
					@Override
					public void onSuccess(com.google.android.gms.games.Player player) {
						GameApp.getInstance().playerId = player.getPlayerId();
						GameApp.getInstance().playerName = player.getDisplayName();
					}
				});				
				invitationsClient = Games.getInvitationsClient(this, signedInAccount);
				invitationsClient.registerInvitationCallback(GameApp.getInstance().invitationCallback);
				leaderboardsClient = Games.getLeaderboardsClient(this, signedInAccount);
				achievementsClient = Games.getAchievementsClient(getApplicationContext(), signedInAccount);
				multiplayerClient = Games.getRealTimeMultiplayerClient(this, signedInAccount);	
			} else {
				String message = signInResult.getStatus().getStatusMessage();

				// Falls back to the numeric status code when the status carries no message text.
				if (message == null || message.isEmpty()) {
					message = "An error occurred signing in: " + signInResult.getStatus().getStatusCode();
				}

				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			}
            // Set whether or not sign-in succeeded, so a refused sign-in is not relaunched until
            // the next onPause clears the flag.
            signInStarted = true;
		}
		
		if (requestCode == RC_INVITATION_INBOX) {
			if (responseCode != Activity.RESULT_OK) {
				return;
			}
			Bundle extras = intent.getExtras();
			// The inbox returns the chosen invitation under the "invitation" extra. Accepting it
			// joins that room, with GameApp as message listener, and switches to MultiplayerLobby.
			Invitation invitation = extras.getParcelable("invitation");
			if (invitation != null) {
				RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(GameApp.getInstance().roomUpdateCallback)
						.setInvitationIdToAccept(invitation.getInvitationId())
						.setOnMessageReceivedListener(GameApp.getInstance())
						.setRoomStatusUpdateCallback(GameApp.getInstance().roomListener);			

				GameApp.getInstance().roomConfig = roomConfigBuilder.build();
				Games.getRealTimeMultiplayerClient(this, GoogleSignIn.getLastSignedInAccount(this)).join(GameApp.getInstance().roomConfig);	
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				setScreen(new MultiplayerLobby((BitGame) this));
			}			
		}

		if (requestCode == RC_SELECT_PLAYERS) {
			if (responseCode != Activity.RESULT_OK) {
				return;
			}

			// The player picker returns the invited player ids and the auto-match bounds.
			// Auto-match criteria are added only when the minimum is positive; for example, min 1
			// and max 3 asks for one to three auto-matched opponents. The screen is not changed on
			// this path.
			ArrayList<String> invitees = intent.getStringArrayListExtra("players");

			int minAutoMatchPlayers = intent.getIntExtra("min_automatch_players", 0);
			int maxAutoMatchPlayers = intent.getIntExtra("max_automatch_players", 0);

			RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(GameApp.getInstance().roomUpdateCallback)
					.setOnMessageReceivedListener(GameApp.getInstance())
					.setRoomStatusUpdateCallback(GameApp.getInstance().roomListener)
					.addPlayersToInvite(invitees);

			if (minAutoMatchPlayers > 0) {
				roomConfigBuilder.setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(
						minAutoMatchPlayers, maxAutoMatchPlayers, 0));
			} 
			
			GameApp.getInstance().roomConfig = roomConfigBuilder.build();
			Games.getRealTimeMultiplayerClient(this, GoogleSignIn.getLastSignedInAccount(this))
			.create(GameApp.getInstance().roomConfig);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		if (requestCode == RC_WAITING_ROOM) {
			if (leaving) return;
			
			if (responseCode == Activity.RESULT_OK) {
				// Sends the serialized state to every participant other than this one.
				for (Participant p : GameApp.getInstance().getRoom().getParticipants()) {
					if (!p.getParticipantId().equals(GameApp.getInstance().participantId))
						multiplayerClient.sendReliableMessage(serializeState(), GameApp.getInstance().roomId, p.getParticipantId(), null);
				}
			} else if (responseCode == Activity.RESULT_CANCELED) {
				// Cancel and the 10005 result take the same path: leave the room, drop
				// keep-screen-on, and return to MultiplayerScreen.
				multiplayerClient.leaveRoom(GameApp.getInstance().roomConfig, GameApp.getInstance().roomId);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				setScreen(new MultiplayerScreen((BitGame) GameActivity.this));
			} else if (responseCode == 10005) {
				// the player left the room from the waiting room
				multiplayerClient.leaveRoom(GameApp.getInstance().roomConfig, GameApp.getInstance().roomId);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				setScreen(new MultiplayerScreen((BitGame) GameActivity.this));
			}
		}
	}
	
	/**
	 * Writes a fixed GameResult, marked "done" with zeroed numbers, true flags and an empty
	 * string, through Java object serialization. GameResult must therefore be Serializable.
	 * Returns null if writing throws an IOException.
	 */
	public byte[] serializeState() {
		GameResult state = new GameResult("done", 0, 0, 0.0, 0.0, 0, 0, true, true, true, 0, true, "", true, 0, 0, 0, 0, 0 );
		
		byte[] bytes = null;

		try {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
			objectStream.writeObject(state);
			objectStream.flush();

			bytes = byteStream.toByteArray();

			if (bytes != null) {
				byteStream.close();
			}

			objectStream.close();

		} catch (IOException e) {
		}

		return bytes;
	}
	
	/**
	 * Saves resolvingError under the key that onCreate reads back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("resolving_error", resolvingError);
	}
}
