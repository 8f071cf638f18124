/*
 * Fills the static Sprites fields with the menu and help images, then hands over to
 * MainMenuScreen. The constructor plays the intro sound when sound is on. The first update loads
 * every image in one call and switches screens at its end. render only ever shows
 * Sprites.splashScreen, which is not loaded here, so it has to be set before this screen is shown.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Screen;

public class LoadingScreen2 extends Screen {

    public LoadingScreen2(BitGame game) {
        super(game);

        // Played once per LoadingScreen2, when it is built, not on each update.
        if (game.state.soundEnabled) {
            Sprites.introSound.play(1.0f);
        }
    }

    @Override
    public void update(float deltaTime) {
        // Every load runs in this single update, and the switch to MainMenuScreen comes after the
        // last of them, so its render finds titleLogo and menuButton set. Each new LoadingScreen2,
        // such as the one HelpScreen.hide builds, repeats all of these loads.
        Graphics g = game.getGraphics();
        // fontSheet is the only image loaded as a Bitmap; all the others are loaded as Pixmap.
        Sprites.fontSheet = g.loadBitmap("bit_normFont.png", Graphics.PixelFormat.RGB565);
        // Images in RGB565 keep no alpha channel, while those in ARGB4444 keep four bits of alpha
        // per pixel.
        Sprites.blueTile = g.loadPixmap("menu_blueTile.png", Graphics.PixelFormat.RGB565);
        Sprites.grayTile = g.loadPixmap("menu_grayTile.png", Graphics.PixelFormat.RGB565);
        Sprites.orangeTile = g.loadPixmap("menu_orangeTile.png", Graphics.PixelFormat.RGB565);
        Sprites.skullTile = g.loadPixmap("menu_skullTile.png", Graphics.PixelFormat.RGB565);
        Sprites.healthTile = g.loadPixmap("menu_healthTile.png", Graphics.PixelFormat.RGB565);
        Sprites.coinTile = g.loadPixmap("menu_coinTile.png", Graphics.PixelFormat.RGB565);
               
        // mode entries
        Sprites.ctfTile = g.loadPixmap("bit_ctfTile.png", Graphics.PixelFormat.RGB565);
        Sprites.payloadTile = g.loadPixmap("bit_payloadTile.png", Graphics.PixelFormat.RGB565);
        Sprites.wifiTile = g.loadPixmap("bit_wifiTile.png", Graphics.PixelFormat.RGB565);

        Sprites.playGamesBadge = g.loadPixmap("ic_play_games_badge_green.png", Graphics.PixelFormat.ARGB4444);
        Sprites.menuButton = g.loadPixmap("menu_button.png", Graphics.PixelFormat.RGB565);
        Sprites.mainMenu = g.loadPixmap("mainMenu.png", Graphics.PixelFormat.RGB565);
        Sprites.titleLogo = g.loadPixmap("title_logo.png", Graphics.PixelFormat.ARGB4444);
        Sprites.border = g.loadPixmap("bit_border.png", Graphics.PixelFormat.ARGB4444);
        Sprites.checkBox = g.loadPixmap("bit_checkBox.png", Graphics.PixelFormat.ARGB4444);
        Sprites.checkOption = g.loadPixmap("checkOpt.png", Graphics.PixelFormat.ARGB4444);
        Sprites.modeButton = g.loadPixmap("mode_butn.png", Graphics.PixelFormat.RGB565);
        // Most images from here on are drawn by HelpScreen's pages, among them chest, thornVine,
        // killCount, coin, dpad, fireButton, bullet, the soldier frames, and the left and right
        // scroll arrows.
        Sprites.chest = g.loadPixmap("bit_chest.png", Graphics.PixelFormat.ARGB4444);
        Sprites.thornVine = g.loadPixmap("bit_thornVine.png", Graphics.PixelFormat.RGB565);
        Sprites.killCount = g.loadPixmap("bit_killCount.png", Graphics.PixelFormat.RGB565);
        Sprites.coin = g.loadPixmap("bit_coin.png", Graphics.PixelFormat.ARGB4444);
        Sprites.dpad = g.loadPixmap("bit_dpad.png", Graphics.PixelFormat.RGB565);
        Sprites.fireButton = g.loadPixmap("bit_firebutton.png", Graphics.PixelFormat.RGB565);
        Sprites.bullet = g.loadPixmap("bit_bullet.png", Graphics.PixelFormat.RGB565);
        Sprites.enemySoldierRight = g.loadPixmap("bit_enemy_soldierRight.png", Graphics.PixelFormat.ARGB4444);
        Sprites.enemySoldierLeft = g.loadPixmap("bit_enemy_soldierLeft.png", Graphics.PixelFormat.ARGB4444);
        Sprites.soldierRight = g.loadPixmap("bit_soldierRight.png", Graphics.PixelFormat.ARGB4444);
        Sprites.soldierRight2 = g.loadPixmap("bit_soldierRight2.png", Graphics.PixelFormat.ARGB4444);
        Sprites.swordyRight = g.loadPixmap("bit_swordyRight.png", Graphics.PixelFormat.ARGB4444);
        Sprites.swordyRight2 = g.loadPixmap("bit_swordyRight2.png", Graphics.PixelFormat.ARGB4444);
        Sprites.minemanRight = g.loadPixmap("bit_minemanRight.png", Graphics.PixelFormat.ARGB4444);
        Sprites.minemanRight2 = g.loadPixmap("bit_minemanRight2.png", Graphics.PixelFormat.ARGB4444);
        Sprites.scrollUpArrow = g.loadPixmap("bit_scrollUpArrow.png", Graphics.PixelFormat.ARGB4444);
        Sprites.scrollDownArrow = g.loadPixmap("bit_scrollDownArrow.png", Graphics.PixelFormat.ARGB4444);
        Sprites.scrollLeftArrow = g.loadPixmap("bit_scrollLeftArrow.png", Graphics.PixelFormat.ARGB4444);
        Sprites.scrollRightArrow = g.loadPixmap("bit_scrollRightArrow.png", Graphics.PixelFormat.ARGB4444);

        // go to main menu screen
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void render(float deltaTime) {
        Graphics g = game.getGraphics();
        // Drawn at 0,0 with no clear before it.
        g.drawPixmap(Sprites.splashScreen, 0, 0);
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
