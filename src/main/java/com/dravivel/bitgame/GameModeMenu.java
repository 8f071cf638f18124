/*
 * Shows a game-mode picker over the shared scrolling background: each update shifts the background
 * strips and reads taps, and each render draws the selector, both arrows and the labels for the
 * selected mode. The selection lives only in game.state.gameMode. The constructor resets it to
 * Death Match, the arrows step it through a fixed four-mode order, and the centre button moves on
 * to LoadingScreen. In Multiplayer with no multiplayer client, the centre button instead raises a
 * flag that makes render show a red sign-in notice.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu for picking the game mode. The choice is kept as a string in game.state.gameMode, which
 * GameScreen compares against the same literals to build its level.
 */
public class GameModeMenu extends Screen {

    /**
     * Raised when the centre button is tapped in Multiplayer while game.multiplayerClient is null.
     * Nothing in this class clears it, so the notice reappears whenever Multiplayer is shown again
     * on this instance.
     */
    private boolean signInPrompted = false;

    /**
     * Each list holds one bitmap per character, rendered once when the screen is built.
     * signInLabel alone passes a different colour tuple from the other labels.
     */
    ArrayList<Bitmap> gameModesLabel = FontRenderer.renderLargeText("GAME MODES", 2, 2,
            0, 255, 255, 255);
    ArrayList<Bitmap> deathLabel = FontRenderer.renderSmallText("DEATH", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> matchLabel = FontRenderer.renderSmallText("MATCH", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> fortLabel = FontRenderer.renderSmallText("FORT", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> captureLabel = FontRenderer.renderSmallText("CAPTURE", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> multiLabel = FontRenderer.renderSmallText("MULTI", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> playerLabel = FontRenderer.renderSmallText("PLAYER", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> payloadLabel = FontRenderer.renderSmallText("PAYLOAD", 1, 1,
            0, 255, 255, 255);
    ArrayList<Bitmap> signInLabel = FontRenderer.renderSmallText("PLEASE SIGN IN", 1, 1,
            255, 0, 0, 255);

    public GameModeMenu(BitGame bitGame) {
        super(bitGame);
        // Each new instance restarts at the first mode, so a previous visit's choice is not
        // carried over.
        bitGame.state.gameMode = "Death Match";

    }

    /**
     * Both bounds are strict: for x 300 and width 200, a touch counts only when 300 < event.x <
     * 499, so the box's outer pixel on each side misses.
     */
    private boolean isTouchInside(TouchEvent event, int x, int y,
                                  int width, int height) {
        return event.x > x && event.x < x + width - 1
                && event.y > y && event.y < y + height - 1;
    }

    @Override
    public void resume() {

    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouches();

        // Each frame moves both strips one pixel left until they are at or below limit, then jumps
        // them to -limit. For a limit of -800, a strip runs 800, 799, … down to -800 and then back
        // to 800.
        game.state.stripX = game.state.stripX > game.state.limit ? game.state.stripX - 1 : -game.state.limit;
        game.state.nextStripX = game.state.nextStripX > game.state.limit ? game.state.nextStripX - 1 : -game.state.limit;

        game.state.scroll();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            if (i < len) {
                // An IndexOutOfBoundsException from touchEvents.get is swallowed, which skips just
                // that event.
                try {
                    TouchEvent event = touchEvents.get(i);
                    // Only events of type 1 act. The three hit boxes do not overlap and are each
                    // tested, so one event triggers at most one of them.
                    if (event.type == 1) {
                        if (isTouchInside(event, 300, 180, 200, 200)) {
                            // Only Multiplayer without a client stays on this screen. Every other
                            // case, Multiplayer with a client included, switches to LoadingScreen.
                            if (game.state.gameMode.equals("Multiplayer")
                                    && game.multiplayerClient == null) {
                                signInPrompted = true;
                            } else {
                                game.setScreen(new LoadingScreen(game));
                            }
                        }
                        // The right arrow advances Death Match to Capture The Fort to Payload to
                        // Multiplayer and stops there. Any value outside these four is left
                        // unchanged.
                        if (isTouchInside(event, 590, 225, 100, 100)) {
                            if (game.state.gameMode.equals("Death Match")) {
                                game.state.gameMode = "Capture The Fort";
                            } else if (game.state.gameMode.equals("Capture The Fort")) {
                                game.state.gameMode = "Payload";
                            } else if (game.state.gameMode.equals("Payload")) {
                                game.state.gameMode = "Multiplayer";
                            }
                        }
                        // The left arrow walks the same order backwards and stops at Death Match.
                        if (isTouchInside(event, 100, 225, 100, 100)) {

                            if (game.state.gameMode.equals("Capture The Fort")) {
                                game.state.gameMode = "Death Match";
                            } else if (game.state.gameMode.equals("Payload")) {
                                game.state.gameMode = "Capture The Fort";
                            } else if (game.state.gameMode.equals("Multiplayer")) {
                                game.state.gameMode = "Payload";
                            }
                        }
                    }
                } catch (IndexOutOfBoundsException e) {

                }
            }


        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background goes down first so that the button, arrows and labels overlay it.
        game.state.draw(g);

        g.drawPixmap(Sprites.modeButton, 300, 180);
        g.drawPixmap(Sprites.scrollLeftArrow, 110, 235);
        g.drawPixmap(Sprites.scrollRightArrow, 600, 235);

        if (game.state.gameMode.equals("Death Match")) {
            g.drawPixmap(Sprites.skullTile, 350, 190);
            // Glyph x is index times 28 plus a start, so DEATH puts D at 330, E at 358 and H at
            // 442, with MATCH on the row 30 pixels lower.
            for (Bitmap font : deathLabel) {
                g.drawBitmap(font, deathLabel.indexOf(font) * 28 + 330, 320);
            }
            for (Bitmap font : matchLabel) {
                g.drawBitmap(font, matchLabel.indexOf(font) * 28 + 330, 350);
            }
        }
        if (game.state.gameMode.equals("Capture The Fort")) {
            g.drawPixmap(Sprites.ctfTile, 350, 190);
            for (Bitmap font : fortLabel) {
                g.drawBitmap(font, fortLabel.indexOf(font) * 28 + 358, 320);
            }
            for (Bitmap font : captureLabel) {
                g.drawBitmap(font, captureLabel.indexOf(font) * 28 + 305, 350);
            }

        }
        if (game.state.gameMode.equals("Payload")) {
            g.drawPixmap(Sprites.payloadTile, 350, 190);
            for (Bitmap font : payloadLabel) {
                g.drawBitmap(font, payloadLabel.indexOf(font) * 28 + 305, 320);
            }
        }
        if (game.state.gameMode.equals("Multiplayer")) {
            g.drawPixmap(Sprites.wifiTile, 350, 190);

            for (Bitmap font : multiLabel) {
                g.drawBitmap(font, multiLabel.indexOf(font) * 28 + 330, 320);
            }

            for (Bitmap font : playerLabel) {
                g.drawBitmap(font, playerLabel.indexOf(font) * 28 + 316, 350);
            }
            // The notice is drawn only while Multiplayer is selected, so switching modes hides it
            // without clearing the flag.
            if (signInPrompted) {
                for (Bitmap font : signInLabel) {
                    g.drawBitmap(font, signInLabel.indexOf(font) * 28 + 204, 390);
                }
            }
        }

        // Title glyphs step 68 pixels apart from x 60 and are drawn last, so they sit above
        // everything else.
        for (Bitmap font : gameModesLabel) {
            g.drawBitmap(font, gameModesLabel.indexOf(font) * 68 + 60, 64);
        }

    }

    @Override
    public void dispose() {

    }

    @Override
    public void hide() {

        // Leaving through hide goes to LoadingScreen2, not the LoadingScreen that the centre
        // button opens.
        game.setScreen(new LoadingScreen2(game));
    }

}
