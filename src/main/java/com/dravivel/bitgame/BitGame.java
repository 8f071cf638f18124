package com.dravivel.bitgame;

import android.os.Bundle;
import android.view.WindowManager;

import com.dravivel.engine.Screen;
import com.dravivel.platform.GameActivity;
import com.dravivel.platform.GameApp;
import com.google.android.gms.games.d_2;
import com.google.android.gms.games.multiplayer.a_2;

/**
 * Activity that starts on the splash screen, hands screens the shared World through loadAd, and
 * forwards Back to the current screen's hide().
 */
public class BitGame extends GameActivity 
{
    @Override
    public Screen getScreen() 
    {
        return new SplashScreen(this);
    }
    
    /**
     * Returns the same World object as the inherited state field, so writes through either one
     * reach the same object.
     */
    public World loadAd()
    {
        return state;
    }

    @Override
    public void onBackPressed()
    {
        getCurrentScreen().hide();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) 
    {
        if (savedInstanceState != null)
        {
            // The lobby opens here only if the saved state holds a non-null "invitation"
            // parcelable.
            a_2 invite = savedInstanceState.getParcelable("invitation");

            if (invite != null)
            {
                com.google.android.gms.games.multiplayer.realtime.f.a builder = com.google.android.gms.games.multiplayer.realtime.f.a(GameApp.getInstance().account).a(invite.c());
                GameApp.getInstance().room = builder.a();
                d_2.c(this, com.google.android.gms.auth.api.signin.a.a(this)).b(GameApp.getInstance().room);
                // The screen stays on while the lobby is showing.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setScreen(new MultiplayerLobby(this));
            }
        }
    }
}
