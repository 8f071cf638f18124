/*
 * Runs a paged help screen over the shared scrolling background. update advances a GameTimer and
 * the background, then turns taps on the two arrow hit boxes into changes of the page field.
 * render draws the arrows, the large title, and the sprites and labels for the current page. page
 * is the only state that update and render share, and render swaps animation frames by whether
 * ticker.totalSeconds is even or odd. hide does not return to a previous screen; it builds a new
 * LoadingScreen2, which reloads the sprites and then opens MainMenuScreen.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-page instruction carousel. The page field picks the page, from 0 to 5, and the left and
 * right arrows step through the pages.
 */
public class HelpScreen extends Screen {
    
    /**
     * The text is rendered once, when the screen is built, as a list of per-glyph bitmaps. render
     * spaces the glyphs 68 px apart at scale 2 and 34 px apart at scale 1.
     */
    ArrayList<Bitmap> instructionIcons = FontRenderer.renderLargeText("INSTRUCTIONS", 2, 2, 0, 255, 255, 255);
    /**
     * The 10, 15 and 20 labels are never shown alone. On pages 2 and 3, render swaps between two
     * of them each time the parity of ticker.totalSeconds changes.
     */
    ArrayList<Bitmap> moveIcons = FontRenderer.renderLargeText("MOVE", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> shootIcons = FontRenderer.renderLargeText("SHOOT", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> killIcons = FontRenderer.renderLargeText("KILL", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> tenPointIcons = FontRenderer.renderLargeText("10", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> fifteenPointIcons = FontRenderer.renderLargeText("15", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> twentyPointIcons = FontRenderer.renderLargeText("20", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> collectIcons = FontRenderer.renderLargeText("COLLECT", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> spendIcons = FontRenderer.renderLargeText("SPEND", 1, 1, 255, 216, 0, 255);
    ArrayList<Bitmap> avoidIcons = FontRenderer.renderLargeText("AVOID", 1, 1, 255, 216, 0, 255);
    
    /**
     * Valid pages are 0 to 5. Any other value makes render draw ERROR, and either arrow resets it
     * to 0.
     */
    public int page = 0;
    /**
     * Advanced once per update. render only reads its totalSeconds, to pick between two frames on
     * pages 0 to 3.
     */
    public GameTimer ticker = new GameTimer();

    public HelpScreen(BitGame game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        
        // Ticking here ties the animation clock to update calls, whichever page is shown.
        ticker.update();
        
        // Moves the background that render later draws through game.state.draw, so it keeps moving
        // while help is open.
        game.state.scroll();
        List<TouchEvent> events = game.getInput().getTouches();

        // len is read once. If the list shrinks while it is walked, get throws
        // IndexOutOfBoundsException, which the catch below swallows, so that touch is skipped.
        int len = events.size();
        for (int i = 0; i < len; i++) {
            if(i < len){
                try{
                TouchEvent event = events.get(i);
                // Only events of type 1 move the page; every other type is ignored.
                if (event.type == 1) {
                    // This hit box sits where render draws scrollRightArrow. It advances one page
                    // and holds at 5, so the box still works after the arrow is hidden on the last
                    // page.
                    if (isInside(event, 590, 225, 100, 100)) {
                        // Example: page 3 becomes 4, and a value such as -1 or 9 becomes 0.
                        switch(page){
                            case 0:
                                page = 1;
                                break;
                            case 1:
                                page = 2;
                                break;
                            case 2:
                                page = 3;
                                break;
                            case 3:
                                page = 4;                         
                                break;
                            case 4:
                            case 5:
                               page = 5;
                               break;
                            default:
                                page = 0;
                        }
                    }
                    // This hit box sits where render draws scrollLeftArrow. It steps back one page,
                    // and pages 0 and 1 both land on 0 through the default branch.
                    if (isInside(event, 100, 225, 100, 100)) {
                        // The boxes start at x 100 and 590 and are 100 wide, so they cannot
                        // overlap and one tap moves at most one page. Several taps in one batch
                        // each move it again. Example: page 4 becomes 3.
                        switch(page){
                            case 2:
                                page = 1;
                                break;
                            case 3:
                                page = 2;
                                break;
                            case 4:
                                page = 3;
                                break;
                            case 5: 
                                page = 4;
                                break;
                            default: 
                                page = 0;                            
                        }
                    }
                }
            }catch(IndexOutOfBoundsException e){
            }
          }
        }
      }

    @Override
    public void render(float deltaTime) {
        Graphics g = game.getGraphics();
        // Clearing to black comes first and the background second, so the arrows and text drawn
        // after them sit on top.
        g.clear(0x000000);
        game.state.draw(g);
        
        // Each arrow is hidden at the end where its hit box no longer changes the page: the left
        // arrow on page 0 and the right arrow on page 5.
        if(page > 0){
            g.drawPixmap(Sprites.scrollLeftArrow, 100, 225);
        }
        if(page < 5){
            g.drawPixmap(Sprites.scrollRightArrow, 590, 225);
        }
        // Each glyph's x is its index times 68, so the glyph at index 11 lands at x 748.
        for (Bitmap iconBitmap : instructionIcons) {
            g.drawBitmap(iconBitmap, instructionIcons.indexOf(iconBitmap) * 68+0, 64);
        }
        
        // Each case draws its sprites and a scale-1 label on row y 380; only the point labels sit
        // higher, at y 251.
        switch(page){
            case 0: 
                g.drawPixmap(Sprites.dpad, 200, 165);
                // Even totalSeconds show soldierRight and odd ones show soldierRight2, so the two
                // frames alternate.
                if(ticker.totalSeconds % 2 == 0){
                    g.drawPixmap(Sprites.soldierRight, 480, 250);
                }else{
                    g.drawPixmap(Sprites.soldierRight2, 480, 250);                    
                }
                // MOVE starts at x 332, so its four glyphs sit at 332, 366, 400 and 434.
                for (Bitmap iconBitmap : moveIcons) {
                    g.drawBitmap(iconBitmap, moveIcons.indexOf(iconBitmap) * 34+332, 380);
                }
                break;
            case 1: 
                g.drawPixmap(Sprites.soldierRight, 450, 250);
                g.drawPixmap(Sprites.fireButton, 250, 225);
                // The bullet moves 20 px, between x 520 and 540, as the parity flips, ahead of the
                // soldier at x 450.
                if(ticker.totalSeconds % 2 == 0){
                    g.drawPixmap(Sprites.bullet, 520, 282);
                }else{
                    g.drawPixmap(Sprites.bullet, 540, 282);                    
                }
                for (Bitmap iconBitmap : shootIcons) {
                    g.drawBitmap(iconBitmap, shootIcons.indexOf(iconBitmap) * 34+315, 380);
                }
 
                break;
            case 2:             
                g.drawPixmap(Sprites.enemySoldierLeft, 200, 250);
                g.drawPixmap(Sprites.enemySoldierRight, 500, 250);
                // The point label starts at x 400, beside killCount at 370, and alternates between
                // 10 and 15.
                g.drawPixmap(Sprites.killCount, 370, 250);
                if(ticker.totalSeconds % 2 == 0){
                    for (Bitmap iconBitmap : tenPointIcons) {
                        g.drawBitmap(iconBitmap, tenPointIcons.indexOf(iconBitmap) * 34 + 400, 251);
                    }
                }else{
                    for (Bitmap iconBitmap : fifteenPointIcons) {
                        g.drawBitmap(iconBitmap, fifteenPointIcons.indexOf(iconBitmap) * 34+400, 251);
                    }                    
                }
                 for (Bitmap iconBitmap : killIcons) {
                    g.drawBitmap(iconBitmap, killIcons.indexOf(iconBitmap) * 34+332, 380);
                }
                 
                break;
            case 3:    
                // Six coin sprites are drawn: one at 370,250 next to the point label and five on
                // row y 300.
                g.drawPixmap(Sprites.coin, 370, 250);
                g.drawPixmap(Sprites.coin, 300, 300);
                g.drawPixmap(Sprites.coin, 320, 300);
                g.drawPixmap(Sprites.coin, 325, 300);
                g.drawPixmap(Sprites.coin, 400, 300);
                g.drawPixmap(Sprites.coin, 410, 300);
                // On this page the label alternates between 15 and 20.
                if(ticker.totalSeconds % 2 == 0){                    
                    for (Bitmap iconBitmap : fifteenPointIcons) {
                        g.drawBitmap(iconBitmap, fifteenPointIcons.indexOf(iconBitmap) * 34+400, 251);
                    }
                }else{
                    for (Bitmap iconBitmap : twentyPointIcons) {
                        g.drawBitmap(iconBitmap, twentyPointIcons.indexOf(iconBitmap) * 34+400, 251);
                    }                    
                }
                 // COLLECT has seven glyphs, so starting at x 281 its last one lands at 485.
                 for (Bitmap iconBitmap : collectIcons) {
                    g.drawBitmap(iconBitmap, collectIcons.indexOf(iconBitmap) * 34+281, 380);
                }
                break;
            case 4:
                // Pages 4 and 5 have no animation. Each shows one sprite at 368,225 and a label
                // starting at x 315.
                g.drawPixmap(Sprites.chest, 368, 225);
                for (Bitmap iconBitmap : spendIcons) {
                    g.drawBitmap(iconBitmap, spendIcons.indexOf(iconBitmap) * 34 + 315, 380);
                }
                 
                break;
            case 5:    
                g.drawPixmap(Sprites.thornVine, 368, 225);
                for (Bitmap iconBitmap : avoidIcons) {
                    g.drawBitmap(iconBitmap, avoidIcons.indexOf(iconBitmap) * 34 + 315, 380);
                }
                 
                break;
            default: 
                // This is only reached when page is outside 0 to 5. It renders the text again on
                // every frame it is shown.
                ArrayList<Bitmap> error = FontRenderer.renderLargeText("ERROR", 1, 1, 255, 0, 0, 255);
                for (Bitmap iconBitmap : error) {
                    g.drawBitmap(iconBitmap, error.indexOf(iconBitmap) * 34 + 315, 380);
                }
                break;
        }
    }

    /**
     * Both bounds are strict and the far edge is pulled in by one more. For x 590 and width 100 it
     * accepts event.x from 591 to 688, and y works the same way.
     */
    private boolean isInside(TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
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
       // The new LoadingScreen2 also plays the intro sound when sound is on, and its loads
       // overwrite every Sprites field it sets.
       this.game.setScreen(new LoadingScreen2(this.game));
    }
}
