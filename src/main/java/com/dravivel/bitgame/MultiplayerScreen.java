/*
 * Real-time multiplayer menu with three buttons: quick match, host and inbox. Each update scrolls
 * the shared World background and scans touches. Once the quick or host button has been tapped,
 * the chosen action runs on every later frame, because selectedOption is never reset here. The
 * inbox button launches the invitation inbox straight from the touch. Render paints the World
 * background first, then the buttons, badges and prerendered letters on top.
 */
package com.dravivel.bitgame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input;
import com.dravivel.engine.Screen;
import com.dravivel.platform.GameActivity;
import com.dravivel.platform.GameApp;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class MultiplayerScreen extends Screen 
{
	/**
	 * 0 means nothing chosen, 1 runs startMatch and 2 runs hostMatch at the end of each update.
	 */
	private int selectedOption = 0;
	/**
	 * Set by hostMatch once the select-opponents intent has been requested.
	 */
	private boolean opponentsRequested = false;

	/**
	 * Rendered once per screen instance; render places element n at n times a fixed step, 34
	 * pixels for the buttons and 68 for this title.
	 */
	ArrayList<Bitmap> multiplayerIcons = FontRenderer.renderLargeText("MULTIPLAYER", 2, 2, 0, 255, 255, 255);
	ArrayList<Bitmap> quickIcons = FontRenderer.renderLargeText("QUICK", 1, 1, 255, 216, 0, 255);
	ArrayList<Bitmap> hostIcons = FontRenderer.renderLargeText("HOST", 1, 1, 255, 216, 0, 255);
	ArrayList<Bitmap> inboxIcons = FontRenderer.renderLargeText("INBOX", 1, 1, 255, 216, 0, 255);

	public MultiplayerScreen(BitGame game) 
	{
		super(game);
	}

    private boolean isTouched(Input.TouchEvent event, int x, int y, int width, int height)
    {
        // Strict comparisons exclude the border: for x 250 and width 300, only event.x from 251 to
        // 548 counts.
        return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
    }

	@Override
	public void update(float deltaTime) 
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouches();

		// World.scroll on the next line applies the same strip step again, so here the background
		// moves two pixels per update.
		game.state.stripX = (game.state.stripX > game.state.limit) ? game.state.stripX -=1 : -game.state.limit;
		game.state.nextStripX = (game.state.nextStripX > game.state.limit) ? game.state.nextStripX -=1 : -game.state.limit;
		game.state.scroll();

		int length = touchEvents.size();

		for(int i = 0; i < length; i++)
		{
				if(i < length)
				{
					try
					{
						// An IndexOutOfBoundsException from this get is swallowed below, and only
						// that event is skipped.
						Input.TouchEvent event = touchEvents.get(i);
						if(event.type == 1)
						{	
							// Hit areas match the menuButton positions drawn in render, each taken
							// as 300 by 85.
							if(isTouched(event, 250, 185, 300, 85))
							{
								selectedOption = 1;
							}

							if(isTouched(event, 0, 285, 300, 85))
							{
								selectedOption = 2;
							}

							if(isTouched(event, 500, 285, 300, 85))
							{	
								// Asynchronous: the inbox starts only when the task succeeds, and
								// selectedOption is left unchanged either way.
								Games.getInvitationsClient(game.getApplicationContext(),
										GoogleSignIn.getLastSignedInAccount(game.getApplicationContext())).getInvitationInboxIntent().addOnSuccessListener(new OnSuccessListener<Intent>()
												{
													@Override
													public void onSuccess(Intent intent) 
													{	
														// RC_INVITATION_INBOX, distinct from the RC_SELECT_PLAYERS used
														// by hostMatch.
														game.startActivityForResult(intent, GameActivity.RC_INVITATION_INBOX);
													}
												});
							}
						}
					}
					catch(IndexOutOfBoundsException e)
					{
						//-- nothing more executed
					}
				}
		}

		// startMatch switches screens at once, while hostMatch stays active on later frames until
		// GameApp reports startGame.
		if(selectedOption == 1)
		{
			startMatch();
		}		

		if(selectedOption == 2)
		{
			hostMatch();
		}
	}

	@Override
	public void render(float deltaTime) 
	{
		Graphics graphics = game.getGraphics();

		game.state.draw(graphics);
		graphics.drawPixmap(Sprites.menuButton, 250, 185);
		graphics.drawPixmap(Sprites.menuButton, 0, 285);
		graphics.drawPixmap(Sprites.menuButton, 500, 285);
		graphics.drawPixmap(Sprites.playGamesBadge, 475, 200);
		graphics.drawPixmap(Sprites.playGamesBadge, 225, 300);
		graphics.drawPixmap(Sprites.playGamesBadge, 725, 300);

		for(Bitmap bitmap : multiplayerIcons)
		{
			graphics.drawBitmap(bitmap, 26 + (34 * 2) * multiplayerIcons.indexOf(bitmap), 64);
		}

		for(Bitmap bitmap : quickIcons)
		{
			graphics.drawBitmap(bitmap, 284 + 34 * quickIcons.indexOf(bitmap), 210);
		}

		for(Bitmap bitmap : hostIcons)
		{
			graphics.drawBitmap(bitmap, 34 + 34 * hostIcons.indexOf(bitmap), 310);
		}

		for(Bitmap bitmap : inboxIcons)
		{
			graphics.drawBitmap(bitmap, 531 + 34 * inboxIcons.indexOf(bitmap), 310);
		}
	}

	@Override
	public void resume() 
	{
		//-- nothing is executed
	}

	@Override
	public void pause() 
	{
		//-- nothing is executed
	}

	@Override
	public void hide() 
	{
		game.setScreen(new GameModeMenu(game));
	}

	@Override
	public void dispose() 
	{
		//-- nothing is executed
	}

	/**
	 * Runs every frame while option 2 is selected. opponentsRequested makes the intent launch only
	 * once. The GameApp flags below are checked again on every call.
	 */
	public void hostMatch() 
	{
		if(!opponentsRequested)
		{
			// Asks for one to three opponents with automatch allowed.
			Games.getRealTimeMultiplayerClient(game.getApplicationContext(),
					GoogleSignIn.getLastSignedInAccount(game.getApplicationContext())).getSelectOpponentsIntent(1, 3, true)
			.addOnSuccessListener(new OnSuccessListener<Intent>()
			{
				@Override
				public void onSuccess(Intent intent) 
				{
					game.startActivityForResult(intent, GameActivity.RC_SELECT_PLAYERS);
				}
			});

			// Set right after the request and not in the listener, so frames that run while the
			// task is pending do not launch a second picker.
			opponentsRequested = true;
		}	

		// Neither GameApp flag is set in this file; leaving is copied to the activity and closes
		// the waiting room activity.
		if(GameApp.getInstance().leaving)
		{
			game.leaving = true;
			game.finishActivity(GameActivity.RC_WAITING_ROOM);
		}

		if(GameApp.getInstance().startGame)
		{
			game.setScreen(new MultiplayerLobby(game));
		}
	}

	public void startMatch()
	{
		// Automatch for one to three other players with an exclusive bit mask of 0, so no role
		// constraint applies.
		Bundle autoMatch = RoomConfig.createAutoMatchCriteria(1, 3, 0L);
		RoomConfig.Builder builder = RoomConfig.builder(GameApp.getInstance().roomUpdateCallback);
		builder.setOnMessageReceivedListener(GameApp.getInstance());
		builder.setRoomStatusUpdateCallback(GameApp.getInstance().roomListener);
		builder.setAutoMatchCriteria(autoMatch);
		GameApp.getInstance().roomConfig = builder.build();
		game.multiplayerClient.create(GameApp.getInstance().roomConfig);
		// The lobby is shown as soon as create is called, without waiting for the room to exist.
		game.setScreen(new MultiplayerLobby(game));
	}
}
