/*
 * Shows the main menu over the scrolling background and routes taps to the next screen. update
 * keeps the looping music in step with game.state.musicEnabled and scrolls the background. It then
 * maps a type-1 tap inside a button region to GameModeMenu, HelpScreen or OptionsScreen. render
 * draws the logo, three menuButton images and their labels at those same spots, and hide opens
 * QuitConfirmScreen.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

public class MainMenuScreen extends Screen {
    
    ArrayList<Bitmap> optionsIcons = FontRenderer.renderLargeText("OPTIONS", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> playIcons = FontRenderer.renderLargeText("PLAY", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> helpIcons = FontRenderer.renderLargeText("HELP", 1, 1, 255, 216, 0, 255);

    public MainMenuScreen(BitGame game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
	   // While music is on, looping and volume are set only when the track is not playing, and
	   // play is called on every update.
	   if(game.state.musicEnabled){
             if(!Sprites.music.isPlaying()){
                 Sprites.music.setLooping(true);
                 Sprites.music.setVolume(1.0f);
             }
             Sprites.music.play();
         }
         // While music is off, stop is called on every update.
         if(!game.state.musicEnabled){
             Sprites.music.stop();
         }
        game.state.scroll();
        List<TouchEvent> events = game.getInput().getTouches();

        int len = events.size();
        // If the list shrinks mid-loop, get throws IndexOutOfBoundsException, which is caught, and
        // that touch is skipped.
        for (int i = 0; i < len; i++) {
            if (i < len) {
                try {
                    TouchEvent event = events.get(i);
                    if (event.type == 1) {
                        // Each region matches a menuButton drawn in render, 300 by 85 px with the
                        // edges excluded. PLAY is at 250,185, HELP at 0,285 and OPTIONS at
                        // 500,285.
                        if (isInside(event, 250, 185, 300, 85)) {
                            game.setScreen(new GameModeMenu(game));
                        }
                        if (isInside(event, 0, 285, 300, 85)) {
                            game.setScreen(new HelpScreen(game));
                        }
                        if (isInside(event, 500, 285, 300, 85)) {
                            game.setScreen(new OptionsScreen(game));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }

    @Override
    public void render(float deltaTime) {
        Graphics g = game.getGraphics();
        game.state.draw(g);
        g.drawPixmap(Sprites.titleLogo, 45, 0);
        g.drawPixmap(Sprites.menuButton, 250, 185);
        g.drawPixmap(Sprites.menuButton, 0, 285);
        g.drawPixmap(Sprites.menuButton, 500, 285);
        // Labels start at x 332, 82 and 531 inside their buttons. PLAY's four glyphs end at x 434,
        // within the button that spans 250 to 550.
        for (Bitmap iconBitmap : playIcons) {
            g.drawBitmap(iconBitmap, playIcons.indexOf(iconBitmap) * 34 + 332, 210);
        }
        for (Bitmap iconBitmap : helpIcons) {
            g.drawBitmap(iconBitmap, helpIcons.indexOf(iconBitmap) * 34 + 82, 310);
        }
        for (Bitmap iconBitmap : optionsIcons) {
            g.drawBitmap(iconBitmap, optionsIcons.indexOf(iconBitmap) * 34 + 531, 310);
        }
    }

    /**
     * For the HELP box at 0,285 it accepts x from 1 to 298 and y from 286 to 368.
     */
    private boolean isInside(TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < x + width - 1
                && event.y > y && event.y < y + height - 1;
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
        // Hiding the menu opens QuitConfirmScreen, whose NO button and hide both return to the
        // previous screen.
        game.setScreen(new QuitConfirmScreen(game));
    }
}
