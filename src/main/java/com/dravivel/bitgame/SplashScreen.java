/*
 * The first screen. Its update loads the splash image, the intro and clash sounds and the menu
 * music into the shared Sprites holders, then switches straight to LoadingScreen2. Render and the
 * lifecycle methods do nothing.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Screen;

public class SplashScreen extends Screen {
    public SplashScreen(BitGame game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Sprites.splashScreen = game.getGraphics().loadPixmap("splash.png", Graphics.PixelFormat.RGB565);
        Sprites.introSound = game.getAudio().loadSound("bit_intro3.mp3");
        Sprites.clashSound = game.getAudio().loadSound("bit_clash_2.mp3");
        Sprites.music = game.getAudio().loadMusic("bit_menu7.wav");
        game.setScreen(new LoadingScreen2(game));
    }

    @Override
    public void render(float deltaTime) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {

    }
}
