/*
 * Asks whether to quit. update keeps the looping music in step with musicEnabled and scrolls the
 * background. A type-1 tap on YES then signs out, waits one second and ends the app's own process,
 * while a tap on NO returns to game.getPreviousScreen(). render draws the two menuButton images on
 * the rows those taps check.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

public class QuitConfirmScreen extends Screen {
    
    ArrayList<Bitmap> quitIcons = FontRenderer.renderLargeText("QUIT", 2, 2, 0, 255, 255, 255);
    ArrayList<Bitmap> questionIcons = FontRenderer.renderLargeText("BIT VS BIT?", 2, 2, 0, 255, 255, 255);
    ArrayList<Bitmap> yesIcons = FontRenderer.renderLargeText("YES", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> noIcons = FontRenderer.renderLargeText("NO", 1, 1, 255, 216, 0, 255);
    

    public QuitConfirmScreen(BitGame game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
    	
    	 if(game.state.musicEnabled){
             if(!Sprites.music.isPlaying()){
                 Sprites.music.setLooping(true);               
                 Sprites.music.setVolume(1.0f);
             }
             Sprites.music.play();
         }
         if(!game.state.musicEnabled){
             Sprites.music.stop();
         }
    	
        List<TouchEvent> events = game.getInput().getTouches();
        game.state.scroll();
        int len = events.size();
        for (int i = 0; i < len; i++) {
            if (i < len) {
                try {
                    TouchEvent event = events.get(i);
                    if (event.type == 1) {
                        // The YES box accepts x from 1 to 298 and y from 246 to 328, matching the
                        // menuButton drawn at 0,245.
                        if (isInside(event, 0, 245, 300, 85)) {
                            game.signOut();
                              // The sleep blocks this update call for a second. If it is
                              // interrupted, control jumps to the InterruptedException catch and
                              // killProcess is not reached.
                              Thread.sleep(1000);
                              // killProcess with myPid ends this app's own process at once, so
                              // nothing after it runs.
                              android.os.Process.killProcess(android.os.Process.myPid());
                        }
                        if (isInside(event, 500, 245, 300, 85)) {
                            // hide does the same, so both NO and backing out return to the
                            // previous screen.
                            game.setScreen(game.getPreviousScreen());
                        }
                    }
                } catch(IndexOutOfBoundsException e) {
                } catch (InterruptedException e) {
                	e.printStackTrace();
				}
            }
        }
    }

    @Override
    public void render(float deltaTime) {
        Graphics g = game.getGraphics();
        game.state.draw(g);
        g.drawPixmap(Sprites.menuButton, 0, 245);
        g.drawPixmap(Sprites.menuButton, 500, 245);
        // The scale-2 titles step 68 px per glyph, so QUIT's four glyphs run from x 260 to 464.
        for (Bitmap iconBitmap : quitIcons) {
            g.drawBitmap(iconBitmap, quitIcons.indexOf(iconBitmap) * 68 + 260, 64);
        }
        for (Bitmap iconBitmap : questionIcons) {
            g.drawBitmap(iconBitmap, questionIcons.indexOf(iconBitmap) * 68 + 26, 145);
        }
        for (Bitmap iconBitmap : yesIcons) {
            g.drawBitmap(iconBitmap, yesIcons.indexOf(iconBitmap) * 34 + 99, 270);
        }
        for (Bitmap iconBitmap : noIcons) {
            g.drawBitmap(iconBitmap, noIcons.indexOf(iconBitmap) * 34 + 616, 270);
        }
    }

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
         this.game.setScreen(this.game.getPreviousScreen());
    }
}
