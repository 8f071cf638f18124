/*
 * Runs one match as a small state machine: countdown, live play, a pause menu with options, and a
 * results screen, selected by the volatile state field. update and render each dispatch on state
 * to a matching update or draw method. The constructor picks the Level2 world from
 * game.state.gameMode, builds the Player around it, and starts HudUpdater, which re-renders the
 * timer glyphs on a background thread until GameOver or exitRequested. Running frames refresh the
 * score glyphs and drive the world and player. Once gameOver is set, GameOver frames show results,
 * offer an interstitial ad and submit the Death Match score.
 */
package com.dravivel.bitgame;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dravivel.bitvsbit.R;
import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

public class GameScreen extends Screen {

    /**
     * Ready is the countdown. Options is entered only from the pause menu, and hide returns it to
     * Paused.
     */
    public enum State {

        Ready, Running, Paused, GameOver, Options
    }


    /**
     * Volatile because HudUpdater's background loop reads it to decide when to stop.
     */
    volatile State state = State.Ready;
    /**
     * The camera offsets are never assigned in this class; every world and player call receives
     * them.
     */
    public int cameraX = 0;
    public int cameraY = 0;
    /**
     * timer measures match time from the startTime set when the countdown ends. countdown alone
     * drives the Ready phase and the digits drawReady shows.
     */
    GameTimer timer = new GameTimer();
    GameTimer countdown = new GameTimer();

    String scoreText = "";
    String killsText = "";
    /**
     * Set by each of the three modes that assign world, and it enables enemy relocation during
     * Ready.
     */
    boolean hasObjective = false;
    /**
     * Read by HudUpdater's loop. The pause-menu exit and the GameOver hide path set it before
     * leaving, so the loop ends.
     */
    volatile boolean exitRequested = false;
    /**
     * Checked once per Running frame to switch to GameOver. Nothing in this class sets it.
     */
    public boolean gameOver = false;
    private boolean adShown = false;

    /**
     * Built from the empty starting text, then replaced on each Running frame.
     */
    ArrayList<Bitmap> scoreBitmaps = FontRenderer.renderLargeText(scoreText, 1, 1,
            255, 216, 0, 255);
    /**
     * Shows 0:00 until HudUpdater first replaces it from its background thread.
     */
    ArrayList<Bitmap> timerBitmaps = FontRenderer.renderLargeText("0:00", 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> killsBitmaps = FontRenderer.renderLargeText(killsText, 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> pauseTitle = FontRenderer.renderLargeText("PAUSE", 2, 2,
            0, 255, 255, 255);
    ArrayList<Bitmap> resumeLabel = FontRenderer.renderLargeText("RESUME", 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> optionsLabel = FontRenderer.renderLargeText("OPTIONS", 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> menuLabel = FontRenderer.renderLargeText("MENU", 1, 1,
            255, 216, 0, 255);

    ArrayList<Bitmap> gameOverTitle = FontRenderer.renderLargeText("GAME OVER", 2, 2,
            0, 255, 255, 255);
    ArrayList<Bitmap> coinsLabel = FontRenderer.renderLargeText("COINS COLLECTED:", 1, 1,
            255, 216, 0, 255);
    /**
     * Like killsCountBitmaps below, this starts empty and is rebuilt on each GameOver frame from
     * the last Running text.
     */
    ArrayList<Bitmap> coinsBitmaps = FontRenderer.renderLargeText(scoreText, 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> killsLabel = FontRenderer.renderLargeText("TOTAL KILLS:", 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> killsCountBitmaps = FontRenderer.renderLargeText(killsText, 1, 1,
            255, 216, 0, 255);

    ArrayList<Bitmap> optionsTitle = FontRenderer.renderLargeText("OPTIONS", 2, 2,
            0, 255, 255, 255);
    ArrayList<Bitmap> musicLabel = FontRenderer.renderLargeText("MUSIC", 1, 1,
            255, 216, 0, 255);
    ArrayList<Bitmap> soundLabel = FontRenderer.renderLargeText("SOUND", 1, 1,
            255, 216, 0, 255);

    private BitGame activity;

    ShopOverlay shop;

    public String versionText;
    ArrayList<Bitmap> versionBitmaps;

    Level2 world;
    public Player player;

    public HudUpdater hudUpdater;


    public GameScreen(BitGame bitGame) {
        super(bitGame);

        activity = bitGame;

        shop = new ShopOverlay(bitGame, this);

        // If the package lookup fails, getVersionName yields an empty string and the V prefix is
        // followed directly by the rest of the text.
        versionText = "V" + getVersionName() + " C 2016 SAM RIVERS";
        versionBitmaps = FontRenderer.renderSmallText(versionText, 1, 1,
                0, 255, 255, 255);


        // Only these three gameMode values assign world. Any other value, "Multiplayer"
        // included, leaves it null when passed to Player.
        if (bitGame.state.gameMode.equals("Capture The Fort")) {
            // Each mode builds a different Level2 subclass with its own pair of numeric arguments:
            // 100 and 25 here, 50 and 50 for Death Match, 50 and 25 for Payload.
            world = new Level(100, 25, bitGame);
            hasObjective = true;
        }
        if (bitGame.state.gameMode.equals("Death Match")) {
            world = new WaveWorld(50, 50, bitGame);
            hasObjective = true;
        }

        if (bitGame.state.gameMode.equals("Payload")) {
            // Only the Payload level also receives this screen.
            world = new PayloadLevel(50, 25, bitGame, this);
            hasObjective = true;
        }


        // Built after the mode checks so the player gets whichever world was chosen, or null.
        player = new Player(bitGame, this, world);

        hudUpdater = new HudUpdater();
        // execute runs updateHud through doInBackground off the UI thread. The loop starts at
        // once, even while the countdown is still showing.
        hudUpdater.execute();

    }

    @Override
    public void resume() {

    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = activity.getInput().getTouches();
        // The state checks are sequential ifs with no else, so a change made earlier in a call is
        // handled in the same call. When updateReady switches to Running, the Running branch runs
        // immediately in that frame.
        if (state == State.Ready) {

            countdown.update();
            updateReady(touchEvents);
        }
        if (state == State.Running) {
            // Switching here does not end the block. The rest of the frame still updates the
            // timer, world and player, and the GameOver branch below runs in the same call.
            if (gameOver) {
                state = State.GameOver;
            }

            timer.update();

            {

                // scoreText comes from getCollectedCount and killsText from getKillCount. Both
                // glyph lists are re-rendered every frame.
                scoreText = world.getCollectedCount() + "";
                killsText = world.getKillCount() + "";
                scoreBitmaps = FontRenderer.renderLargeText(scoreText, 1, 1,
                        255, 216, 0, 255);
                killsBitmaps = FontRenderer.renderLargeText(killsText, 1, 1,
                        255, 216, 0, 255);


            }

            // While the shop is open it sees the same touch list that the player receives a few
            // lines later.
            if (shop.open) {
                shop.handleInput(touchEvents);
            }

            // Three world passes run in a fixed order, each given more context than the one
            // before: this screen, then the activity, then the player.
            world.updateItems(getCameraX(), getCameraY(), this);
            world.updateItemsWithGame(getCameraX(), getCameraY(), this, activity);
            world.updateRoomItems(getCameraX(), getCameraY(), this, activity, player);

            {
                // The player updates after the world, so it sees item positions already moved this
                // frame.
                player.update(touchEvents, deltaTime, getCameraX(), getCameraY());

                // Achievements are checked only in Death Match with an achievements client.
                if (activity.state.gameMode.equals("Death Match")
                        && activity.achievementsClient != null) {
                    checkAchievements();
                }
            }

        }
        if (state == State.Paused) {
            updatePaused(touchEvents);
        }
        if (state == State.GameOver) {

            // Rebuilt every GameOver frame from the last Running values. The title reads "YOU
            // WON!" when state.won is set.
            coinsBitmaps = FontRenderer.renderLargeText(scoreText, 1, 1,
                    255, 216, 0, 255);
            killsCountBitmaps = FontRenderer.renderLargeText(killsText, 1, 1,
                    255, 216, 0, 255);
            gameOverTitle = FontRenderer.renderLargeText(activity.state.won ? "YOU WON!" : "GAME OVER", 2, 2,
                    0, 255, 255, 255);

            updateGameOver(touchEvents);
        }

        if (state == State.Options) {
            updateOptions(touchEvents);

        }
    }

    /**
     * Each Options frame syncs music with the setting, animates clouds and the background strips,
     * and toggles settings on taps. Clouds fill up to five, one added per frame. The first cloud
     * moves 2 pixels left until it passes x -110 and is then removed. Each later cloud moves only
     * once the cloud ahead of it is at x 600 or less, so they trail one another.
     */
    public void updateOptions(List<TouchEvent> touchEvents) {

        // play is called on every frame while music is on. Looping is set only when the track is
        // not already playing.
        if(activity.getState().isMusicOn()) {
            if(!Sprites.music.isPlaying()) {
                Sprites.music.setLooping(true);
            }
            Sprites.music.play();
        }
        if(!activity.getState().isMusicOn()) {
            Sprites.music.stop();
        }
        if (activity.state.clouds.size() < 5)
            activity.state.addCloud();

        for (int i = 0; i < activity.state.clouds.size(); i++) {
            if (i == 0) {
                if (activity.state.clouds.get(i).x > -110) {
                    activity.state.clouds.get(i).x -= 2;
                } else {
                    activity.state.clouds.remove(i);
                }

            } else if (activity.state.clouds.get(i).x > -110) {
                if (activity.state.clouds.get(i - 1).x <= 600) {
                    activity.state.clouds.get(i).x -= 2;
                }

            } else {
                activity.state.clouds.remove(i);
            }

        }

        activity.state.stripX = activity.state.stripX > activity.state.limit ? activity.state.stripX - 1 : -activity.state.limit;
        activity.state.nextStripX = activity.state.nextStripX > activity.state.limit ? activity.state.nextStripX - 1 : -activity.state.limit;

        int len = touchEvents.size();

        for (int j = 0; j < len; j++) {
            if (j < len) {
                try {
                    TouchEvent event = touchEvents.get(j);
                    if (event.type == 1) {
                        // Each toggle writes the inverse of activity.state's flag through
                        // getState(), which returns that same object.
                        if (isTouchInside(event, 230, 180, 100, 100)) {
                            // The on and enabled flags flip together, so pause and exit later
                            // restore sound to the state chosen here.
                            activity.getState().musicOn = !activity.state.musicOn;
                            activity.getState().musicEnabled = !activity.state.musicEnabled;
                        }
                        if (isTouchInside(event, 230, 300, 100, 100)) {
                            activity.getState().soundOn = !activity.state.soundOn;
                            activity.getState().soundEnabled = !activity.state.soundEnabled;
                        }

                    }
                } catch (IndexOutOfBoundsException e) {

                }

            }
        }

    }

    public boolean isTouchInside(TouchEvent event, int x, int y,
                                 int width, int height) {
        return event.x > x && event.x < x + width - 1
                && event.y > y && event.y < y + height - 1;
    }

    /**
     * Despite the name, this resumes play. Only from Paused does it restore musicOn and soundOn
     * from their enabled flags, restart the music and return to Running; in any other state it
     * does nothing. The pause menu's resume button calls it.
     */
    @Override
    public void pause() {

        if (state == State.Paused) {
            if(activity.state.musicEnabled) {
                activity.state.musicOn = true;
                Sprites.music.play();
            }
            if(activity.state.soundEnabled) {
                activity.state.soundOn = true;
            }

            state = State.Running;
        }

    }

    @Override
    public void render(float deltaTime) {
        if (state == State.Ready) {
            drawReady();
        }
        if (state == State.Running) {
            drawRunning();
        }
        if (state == State.Paused) {
            drawPaused();
        }
        if (state == State.GameOver) {
            drawGameOver();
        }
        if (state == State.Options) {
            drawOptions();
        }

    }

    /**
     * Once countdown.totalSeconds reaches 4, timer.startTime is reset so match time counts from
     * the end of the countdown. Until then, every frame relocates enemies in any mode that set
     * hasObjective.
     */
    public void updateReady(List<TouchEvent> touchEvents) {

        if (countdown.totalSeconds >= 4) {
            timer.startTime = System.currentTimeMillis();
            state = State.Running;
        }

        if (hasObjective) {
            world.relocateEnemies();
        }

    }

    @Override
    public void dispose() {

    }

    /**
     * The three hit boxes are 300 by 100, matching the menu buttons drawPaused places at (0,285)
     * for resume, (500,285) for options and (250,185) for the menu.
     */
    public void updatePaused(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int j = 0; j < len; j++) {
            if (j < len) {
                try {
                    TouchEvent event = touchEvents.get(j);
                    if (event.type == 1) {
                        if (isTouchInside(event, 0, 285, 300, 100)) {
                            pause();
                        }
                        if (isTouchInside(event, 500, 285, 300, 100)) {
                            state = State.Options;

                        }
                        if (isTouchInside(event, 250, 185, 300, 100)) {

                            exitRequested = true;
                            // exitRequested is raised so HudUpdater's loop ends once this screen
                            // is left.
                            activity.setScreen(new LoadingScreen2(activity));

                            if(activity.state.musicEnabled) {
                                activity.state.musicOn = true;
                            }
                            if(activity.state.soundEnabled) {
                                activity.state.soundOn = true;
                            }

                        }

                    }
                } catch (IndexOutOfBoundsException e) {

                }

            }
        }

        activity.state.scroll();

    }

    /**
     * Acts as a back step that depends on state. Paused opens QuitConfirmScreen. Running or
     * Options stop the music and become Paused. GameOver exits to LoadingScreen2. Paused is tested
     * first, so a screen that just became Paused does not reach the quit prompt in the same call.
     */
    @Override
    public void hide() {
        if (state == State.Paused) {
            activity.setScreen(new QuitConfirmScreen(activity));
        }
        if (state == State.Running || state == State.Options){

            Sprites.music.stop();
            state = State.Paused;


            this.resume();
        }
        if (state == State.GameOver) {
            exitRequested = true;
            activity.setScreen(new LoadingScreen2(activity));
        }
    }

    public void updateGameOver(List<TouchEvent> touchEvents) {

        // Runs each GameOver frame on the UI thread. adShown is set inside the Runnable, so the
        // ad shows at most once, on the first frame it is loaded.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.interstitialAd.isLoaded()) {
                    if (!adShown) {
                        activity.interstitialAd.show();
                        adShown = true;
                    }
                }
            }
        });

        int len = touchEvents.size();
        for (int j = 0; j < len; j++) {
            if (j < len) {
                try {
                    TouchEvent event = touchEvents.get(j);
                    if (event.type == 1) {

                        // The menu button at (250,325) clears won so the next match's result title
                        // starts as GAME OVER.
                        if (isTouchInside(event, 250, 325, 300, 100)) {
                            activity.state.won = false;
                            activity.setScreen(new LoadingScreen2(activity));
                            if(activity.state.musicEnabled) {
                                activity.state.musicOn = true;
                            }
                            if(activity.state.soundEnabled) {
                                activity.state.soundOn = true;
                            }
                        }

                    }
                } catch (IndexOutOfBoundsException e) {

                }

            }
        }


        activity.state.scroll();

        // The score is submitted on every GameOver frame while leaderboardsClient is present in
        // Death Match.
        if (activity.leaderboardsClient != null
                && activity.state.gameMode
                .equals("Death Match")) {
            // The submitted value is the collected count, the same number shown as coins, not
            // kills.
            activity.leaderboardsClient.submitScore(
                    activity.getString(R.string.leaderboard_id),
                    world.getCollectedCount());
        }


    }

    public Level2 getWorld() {
        return world;
    }


    /**
     * Returns an empty string when the package lookup throws NameNotFoundException. The flags
     * value 0 requests no extra package data.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e){}

        return versionName;

    }

    /**
     * Each check uses an exact value, so an unlock call repeats on every frame the count equals
     * it, for example every frame while kills stay at 5. The two health checks also require a
     * particular world stage.
     */
    public void checkAchievements() {

        if (getWorld().getKillCount() == 5) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_5_for_5));
        }
        if (getWorld().getKillCount() == 10) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_dimed));
        }
        if (getWorld().getKillCount() == 20) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_twenty));
        }
        if (getWorld().getKillCount() == 50) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_fifty));
        }
        if (getWorld().getCollectedCount() == 16) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_hex));
        }
        if (getWorld().getCollectedCount() == 100) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_the_yard));
        }
        if (player.getHealth() <= 5 && getWorld().stage == 2) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_survivalist));
        }
        if (player.getHealth() == 1 && getWorld().stage == 5) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_one_hit_wonder));
        }
        if (player.stunned) {
            activity.achievementsClient.unlockAchievement(activity.getString(R.string.achieve_id_rawr));
        }
    }

    public int getCameraX() {
        return cameraX;
    }

    public int getCameraY() {
        return cameraY;
    }

    /**
     * Countdown seconds 1, 2 and 3 show bit3, bit2 and bit1 over an 805 by 485 black fill. At 0
     * only the clear is drawn.
     */
    public void drawReady() {
        Graphics g = activity.getGraphics();
        g.clear(0);
        if (countdown.totalSeconds == 1) {
            g.fillRect(0, 0, 805, 485,
                    android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit3, 300, 100);
        }
        if (countdown.totalSeconds == 2) {
            g.fillRect(0, 0, 805, 485,
                    android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit2, 300, 100);
        }
        if (countdown.totalSeconds == 3) {
            g.fillRect(0, 0, 805, 485,
                    android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit1, 300, 100);
        }
    }

    /**
     * Layers run from the world, to the border and HUD numbers, to the player, to the controls,
     * with the open shop drawn last on top.
     */
    public void drawRunning() {
        Graphics g = activity.getGraphics();
        g.clear(0);
        world.drawItems(getCameraX(), getCameraY(), g, this);
        world.drawItemsWithGame(getCameraX(), getCameraY(), g, this, activity);
        world.drawRoomItems(getCameraX(), getCameraY(), g, this, activity, player);


        g.drawPixmap(Sprites.border, 0, 0);
        g.drawPixmap(Sprites.coin, 10, 9);
        for (Bitmap font : scoreBitmaps) {
            // Score glyphs step 34 pixels from x 45. The timer starts at x 292.
            g.drawBitmap(font, scoreBitmaps.indexOf(font) * 34 + 45, 10);
        }
        for (Bitmap font : timerBitmaps) {
            g.drawBitmap(font, timerBitmaps.indexOf(font) * 34 + 292, 10);
        }
        // right-aligned: start further left for longer numbers, then draw left to right
        for (Bitmap font : killsBitmaps) {
            // For killsText 12 the first glyph lands at 720 - 36 = 684 and the second at 718. Each
            // extra digit moves the start 36 left while glyphs step 34, so the last digit ends 2
            // pixels further left per extra digit.
            g.drawBitmap(font, 720 - ((killsText.length() - 1) * 36)
                    + (killsBitmaps.indexOf(font) * 34), 10);
        }
        g.drawPixmap(Sprites.killCount, 758, 9);
        // The body is always drawn at the fixed point (448,256). The weapon frame is drawn over it
        // only while the player is stunned.
        g.drawPixmap(player.getBodyFrame(), 448, 256);
        if (player.stunned) {
            g.drawPixmap(player.getWeaponFrame(), 448, 256);
        }
        player.drawHud(g);
        player.drawShots(g, getCameraX(), getCameraY());

        g.drawPixmap(Sprites.dpad, 0, 265);
        g.drawPixmap(Sprites.fireButton, 640, 325);
        if (shop.nearGoal) {
            g.drawPixmap(Sprites.shopButton, 510, 325);
        }
        if (shop.open) {
            shop.draw(g);
        }
    }

    public void drawPaused() {
        Graphics g = activity.getGraphics();
        activity.state.draw(g);

        g.drawPixmap(Sprites.menuButton, 250, 185);
        g.drawPixmap(Sprites.menuButton, 0, 285);
        g.drawPixmap(Sprites.menuButton, 500, 285);

        for (Bitmap font : pauseTitle) {
            g.drawBitmap(font, pauseTitle.indexOf(font) * 68 + 240, 64);
        }
        for (Bitmap font : resumeLabel) {
            g.drawBitmap(font, resumeLabel.indexOf(font) * 34 + 48, 310);
        }
        for (Bitmap font : optionsLabel) {
            g.drawBitmap(font, optionsLabel.indexOf(font) * 34 + 531, 310);
        }
        for (Bitmap font : menuLabel) {
            g.drawBitmap(font, menuLabel.indexOf(font) * 34 + 332, 210);
        }

    }

    public void drawGameOver() {
        Graphics g = activity.getGraphics();
        activity.state.draw(g);

        for (Bitmap font : gameOverTitle) {
            // The title is centred on x 400. A nine-glyph list starts at 400 - 9*68/2 = 94, and an
            // eight-glyph list at 400 - 272 = 128.
            g.drawBitmap(font, (400 - (gameOverTitle.size() * 68 / 2)) + (gameOverTitle.indexOf(font) * 68), 64);
        }
        g.drawPixmap(Sprites.menuButton, 250, 325);

        for (Bitmap font : coinsLabel) {
            g.drawBitmap(font, coinsLabel.indexOf(font) * 34 + 50, 200);
        }

        for (Bitmap font : coinsBitmaps) {
            // The values are left-aligned at x 700, so longer numbers extend to the right.
            g.drawBitmap(font, coinsBitmaps.indexOf(font) * 34 + 700, 200);
        }

        for (Bitmap font : killsLabel) {
            g.drawBitmap(font, killsLabel.indexOf(font) * 34 + 50, 250);
        }

        for (Bitmap font : killsCountBitmaps) {
            g.drawBitmap(font, killsCountBitmaps.indexOf(font) * 34 + 700, 250);
        }

        for (Bitmap font : menuLabel) {
            g.drawBitmap(font, menuLabel.indexOf(font) * 34 + 328, 350);
        }

    }

    public void drawOptions() {
        Graphics g = activity.getGraphics();
        activity.state.draw(g);
        for (Bitmap font : optionsTitle) {
            g.drawBitmap(font, optionsTitle.indexOf(font) * 68 + 176, 64);
        }

        // The check marks are drawn 10 pixels above their boxes, at y 200 and 325. The tap regions
        // in updateOptions are 100 by 100 at (230,180) and (230,300).
        g.drawPixmap(Sprites.checkBox, 250, 210);
        g.drawPixmap(Sprites.checkBox, 250, 335);

        for (Bitmap font : musicLabel) {
            g.drawBitmap(font, musicLabel.indexOf(font) * 34 + 335, 230);
        }
        for (Bitmap font : soundLabel) {
            g.drawBitmap(font, soundLabel.indexOf(font) * 34 + 335, 355);
        }
        // Version glyphs step 28 pixels along the top edge, starting at x 0.
        for (Bitmap font : versionBitmaps) {
            g.drawBitmap(font, versionBitmaps.indexOf(font) * 28, 0);

        }

        if (activity.getState().isMusicOn()) {
            g.drawPixmap(Sprites.checkOption, 250, 200);
        }
        if (activity.getState().isSoundOn()) {
            g.drawPixmap(Sprites.checkOption, 250, 325);
        }

    }

    /**
     * Loops on AsyncTask's worker thread without pausing, rebuilding timerBitmaps from
     * timer.formatTime on every pass. drawRunning draws whichever list was assigned last. The loop
     * ends only when state becomes GameOver or exitRequested is set.
     */
    public class HudUpdater extends AsyncTask<Void, Void, Void> {

        protected Void updateHud(Void... params) {

            while (state != State.GameOver && !exitRequested) {

                // the timer turns red after four minutes in multiplayer
                boolean overtime = timer.getMinutes() >= 4 && activity.state.gameMode.equals("Multiplayer");
                timerBitmaps = FontRenderer.renderLargeText(timer.formatTime(), 1, 1,
                        255, overtime ? 0 : 216, 0, 255);

            }

            return null;
        }

        /**
         * The work is kept in updateHud, and this override only delegates to it.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return updateHud(params);
        }
    }

}
