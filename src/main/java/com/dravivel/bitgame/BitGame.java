/*
 * Restores a pending multiplayer invitation when the activity is recreated. afterCreate reads an
 * Invitation from the saved state, builds a room config that accepts it, joins the room and
 * switches to the multiplayer lobby. Without saved state or a stored invitation, afterCreate does
 * nothing.
 */
package com.dravivel.bitgame;

import android.os.Bundle;
import android.view.WindowManager;

import com.dravivel.engine.Screen;
import com.dravivel.platform.GameActivity;
import com.dravivel.platform.GameApp;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

/**
 * Activity that starts on the splash screen, hands screens the shared World through getState, and
 * forwards Back to the current screen's hide().
 */
public class BitGame extends GameActivity 
{
    /**
     * Returns a new SplashScreen on every call.
     */
    @Override
    public Screen getScreen() 
    {
        return new SplashScreen(this);
    }
    
    public World getState()
    {
        return state;
    }

    @Override
    public void onBackPressed()
    {
        getCurrentScreen().hide();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) 
    {
        if (savedInstanceState != null)
        {
            Invitation invite = savedInstanceState.getParcelable("invitation");

            if (invite != null)
            {
                // The config goes on the GameApp singleton, the same field
                // MultiplayerScreen.startMatch writes, and carries only the room-update callback
                // and the invitation id.
                RoomConfig.Builder builder = RoomConfig.builder(GameApp.getInstance().roomUpdateCallback).setInvitationIdToAccept(invite.getInvitationId());
                GameApp.getInstance().roomConfig = builder.build();
                Games.getRealTimeMultiplayerClient(this, GoogleSignIn.getLastSignedInAccount(this)).join(GameApp.getInstance().roomConfig);
                // Keeps the display on for as long as this window is visible, which covers the
                // wait in the lobby.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setScreen(new MultiplayerLobby(this));
            }
        }
    }
}
