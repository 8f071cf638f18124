/*
 * A real-time multiplayer capture-the-flag match screen that runs as a state machine over the
 * inherited state field (Ready, Running, Paused, GameOver, Options). update dispatches on state
 * and render draws the screen for the same state. Each Running frame advances the timer, updates
 * the board and player, serializes this player's stats into statsBytes, and sends those bytes to
 * every other room participant under a per-second send count. Five timer minutes move the match to
 * GameOver, where the win check, an interstitial ad, score submission and the return-to-menu
 * button run.
 */
package com.dravivel.bitgame;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input;
import com.dravivel.platform.GameApp;
import com.dravivel.platform.GameResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields used but not declared here, such as state, timer, countdown, shop, player, cameraX and
 * the label bitmap lists, are inherited from GameScreen.
 */
public class GameScreen2 extends GameScreen{
    public CaptureFlagScene board;
    /**
     * Counts reliable sends since the timer's whole-second value last changed. The cap is checked
     * once before the participant loop, so one frame can push the count past 45 by up to the
     * number of other participants.
     */
    public int sendCount=0;
    /**
     * Timer seconds value at the last sendCount reset.
     */
    public int lastTickTime=0;
    /**
     * Java-serialized GameResult from the latest saveStats. It is null until the first Running
     * frame and keeps its old value if serialization throws.
     */
    public byte[] statsBytes;
    public com.google.android.gms.games.multiplayer.realtime.Room room;
    private BitGame activity;
    public boolean debugFlag=false;
    /**
     * Written only inside the UI-thread runnable in updateGameOver.
     */
    private boolean adShown=false;
    /**
     * Once true, updateGameOver stops re-checking the win and keeps the "YOU WON!" title.
     */
    public boolean gameWon=false;
    boolean restartRequested=false;
    public String playerName;
    /**
     * Highest coin and kill counts seen so far across this player and all remote players.
     */
    public int bestKillCount=0,bestCoinCount=0;
    /**
     * Each list is drawn as a row of bitmaps placed by list position times a fixed step. The two
     * disconnect banners are rendered once, at construction.
     */
    ArrayList<Bitmap> playerNameBitmaps,disconnectedBanner=FontRenderer.renderLargeText("DISCONNECTED",1,1,255,0,0,255),
    allDisconnectedBanner = FontRenderer.renderSmallText("ALL PLAYERS DISCONNECTED",1,1,255,0,0,255);
    @SuppressLint("DefaultLocale")
    public GameScreen2 (final BitGame game) {
        super(game);
        activity=game;
        // The screen registers itself with the GameApp singleton before the board is built, and
        // the board is handed both the room and this screen.
        GameApp.getInstance().setScreen(this);
        room= GameApp.getInstance().getRoom();
        board = new CaptureFlagScene(50, 50, game,GameApp.getInstance().getRoom(),this);
        hasObjective=true;
        player = new Player(game,this,board);
        // A null player name falls back to "UNKNOWN". Names are upper-cased before being rendered
        // and sent in stats.
        playerName= GameApp.getInstance().playerName ==null? "UNKNOWN": GameApp.getInstance().playerName.toUpperCase();
        playerNameBitmaps = FontRenderer.renderSmallText(playerName,1,1,0,0,255,255);
        room = GameApp.getInstance().getRoom();
        // Looping and volume are set only when the track is not already playing. play is called
        // either way while music is on.
        if (game.state.musicOn) {
            if (!Sprites.music.isPlaying()) {
                Sprites.music.setLooping(true);
                Sprites.music.setVolume(1.0f);
            }
            Sprites.music.play();
        }
        if (!game.state.musicOn) {
            Sprites.music.stop();
        }
    }

    /**
     * Respawns the player after a death. It clears held directions, restores 10 health, and puts
     * the player back at 448,256, the fixed screen spot where drawRunning draws the body. The
     * camera returns to 0,0, and clearing gameOver makes the respawn happen once per death.
     */
    private void resetPlayerState() {
        player.rightHeld=false;
        player.leftHeld=false;
        player.upHeld=false;
        player.downHeld=false;
        player.facing=1;
        player.health=10;
        player.x=448;
        player.y=256;
        cameraX=0;
        cameraY=0;
        gameOver=false;
        player.frozen=false;
        player.alive=true;
    }

    @Override
    public void resume () {
    }

    @Override
    public void update (float deltaTime) {
        List<Input.TouchEvent> touchEvents = activity.getInput().getTouches();
        if(state == State.Ready)
        {
            // The countdown advances before updateReady reads its totalSeconds.
            countdown.update();
            updateReady(touchEvents);
        }
        if (state == State.Running){
            timer.update();
            // A death detaches the blue flag from the player before the respawn.
            if(gameOver){
                board.blueFlag.attached=false;
                resetPlayerState();
            }
            // Because the GameOver check below is a separate if, updateGameOver already runs in
            // the frame that ends the match.
            if(timer.getMinutes()>=5)
            {
                // These bitmaps are rendered from the board's counts, as scoreText and killsText
                // still hold the previous frame's values. The rest of the Running block still runs
                // this frame.
                coinsBitmaps = FontRenderer.renderLargeText(board.getCollectedCount()+"",1,1,255,216,0,255);
                killsCountBitmaps = FontRenderer.renderLargeText(board.getKillCount()+"",1,1,255,216,0,255);
                state=State.GameOver;
            }
            scoreText=board.getCollectedCount()+"";
            killsText=board.getKillCount()+"";
            scoreBitmaps = FontRenderer.renderLargeText(scoreText,1,1,255,216,0,255);
            killsBitmaps = FontRenderer.renderLargeText(killsText,1,1,255,216,0,255);
            // Open-shop input does not consume the touches; player.update below still receives the
            // same list.
            if(shop.open)
            shop.handleInput(touchEvents);
            board.updateItems(getCameraX(), getCameraY(),this);
            board.updateItemsWithGame(getCameraX(), getCameraY(),this,activity);
            board.updateRoomItems(getCameraX(), getCameraY(),this,activity,player);
            player.update(touchEvents,deltaTime, getCameraX(), getCameraY());

            // Stats are rebuilt after the board and player updates, so the bytes sent below
            // describe this frame.
            saveStats();

            // send the current stats to every other participant, at most 45 sends per timer second
            if(sendCount<45 && activity.multiplayerClient!=null)
        {
            // The participant list includes this device. Its own entry is skipped by comparing
            // against the participant id that the room maps from GameApp's playerId.
            for (com.google.android.gms.games.multiplayer.Participant participant : room.getParticipants()) {
                    if (!participant.getParticipantId().equals(room.getParticipantId(GameApp.getInstance().playerId))) {
                        activity.multiplayerClient.sendReliableMessage(statsBytes,room.getRoomId(),participant.getParticipantId(),null);
                        sendCount+=1;
                    }
            }
        }
        // Any change of at least one in the timer's seconds value resets the send count. For
        // example, with lastTickTime 12, reading 13 resets it.
        if(Math.abs(timer.getSeconds()-lastTickTime)>=1){
            lastTickTime=timer.getSeconds();
            sendCount=0;//reset interval counter
        }
            updateBestScores();
            // Achievements are checked only while activity.achievementsClient is non-null.
            if(activity.achievementsClient!=null){
                checkAchievements();
            }
        }
        if (state == State.Paused){
            updatePaused(touchEvents);
        }
        if (state == State.GameOver){
            updateGameOver(touchEvents);
        }
        if (state == State.Options){
            updateOptions(touchEvents);
        }
    }

    @Override
    public void updateOptions (List<Input.TouchEvent> touchEvents) {

        if (activity.getState().isMusicOn()) {
            if (!Sprites.music.isPlaying()) {
                Sprites.music.setLooping(true);
            }
            Sprites.music.play();
        }
        if (!activity.getState().isMusicOn()) {
            Sprites.music.stop();
        }
        // At most one cloud is added per frame, until five exist.
        if (activity.state.clouds.size() < 5)
            activity.state.addCloud();

        // The first cloud moves left 2 px per frame until its x is -110 or less, then is removed.
        // Each later cloud waits while the cloud before it is still beyond x 600. A removal shifts
        // the next cloud into index i, so that cloud is skipped this frame.
        for (int i = 0; i < activity.state.clouds.size(); i++) {
            if (i == 0) {
                if (activity.state.clouds.get(i).x > -110)
                    activity.state.clouds.get(i).x -= 2;
                else
                    activity.state.clouds.remove(i);
            } else if (activity.state.clouds.get(i).x > -110) {
                if (activity.state.clouds.get(i - 1).x > 600) {
                } else
                    activity.state.clouds.get(i).x -= 2;
            } else
                activity.state.clouds.remove(i);

        }

        // Each strip steps down by one per frame while it is above limit, then jumps to -limit.
        if (activity.state.stripX >activity.state.limit)
            activity.state.stripX -=1;
        else
            activity.state.stripX = -activity.state.limit;

        if (activity.state.nextStripX > activity.state.limit)
            activity.state.nextStripX -=1;
        else
            activity.state.nextStripX = -activity.state.limit;


        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            // An IndexOutOfBoundsException from get drops that event without ending the frame.
                if (i >= len)
                    continue;
                try {
                    Input.TouchEvent event = touchEvents.get(i);
                    // Only events of type 1 are acted on.
                    if (event.type == 1) {
                        // This region toggles music. The region below it, 120 px lower, toggles
                        // sound.
                        if (isTouchInside(event, 230, 180, 100, 100)) {
                            // Each tap writes the inverse of activity.state's current flags through
                            // getState().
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

    @Override
    public boolean isTouchInside(Input.TouchEvent event, int left, int top, int width, int height) {
        return (!(event.x <= left || event.x >= left + width - 1 || event.y <= top || event.y >= top + height - 1));
    }

    @Override
    public void pause () {

        if (state == State.Paused){
            if(activity.state.musicEnabled) {
                activity.state.musicOn = true;
                Sprites.music.play();
            }
            if(activity.state.soundEnabled) {
                activity.state.soundOn = true;
            }
            state= State.Running;
        }
    }

    @Override
    public void render (float deltaTime) {

        if (state == State.Ready)
            drawReady();
        if (state == State.Running)
            drawRunning();
        if (state == State.Paused)
            drawPaused();
        if (state == State.GameOver)
            drawGameOver();
        if (state == State.Options)
            drawOptions();
    }

    @Override
    public void updateReady (List<Input.TouchEvent> touchEvents) {
        if(countdown.totalSeconds>=4){
            timer.startTime = System.currentTimeMillis();
            state = State.Running;
        }
        // hasObjective is set true in the constructor, so enemies are relocated on every Ready
        // frame, including the frame that switches to Running.
        if(hasObjective)
        board.relocateEnemies();
    }
    @Override
    public void dispose () {

    }

    @Override
    public void updatePaused (List<Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
                if (i >= len)
                    continue;
                try {
                    Input.TouchEvent event = touchEvents.get(i);


                    if (event.type == 1) {
                        if (isTouchInside(event, 0, 285, 300, 100)) {
                            pause();
                        }
                        if (isTouchInside(event, 500, 285, 300, 100)) {
                            state = State.Options;
                        }
                        // Going to the menu signs out, clears GameApp, signs back in and replaces
                        // this screen with a loading screen.
                        if (isTouchInside(event, 250, 185, 300, 100)) {
                            exitRequested=true;
                            activity.signOut();
                            GameApp.reset();
                            activity.signIn();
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
        // The shared background scrolls every paused frame, whether or not a button was hit.
        activity.state.scroll();
    }

    @Override
    public void hide () {
        if (state == State.Paused)
        activity.setScreen(new QuitConfirmScreen(activity));
        if(state==State.Running||state==State.Options) {
            Sprites.music.stop();
            state = State.Paused;
            // resume has an empty body in this class.
            resume();
        }
        // Hiding after the match ends leaves the room, if GameApp still has one, then resets,
        // signs out and in, and reloads, the same way as the pause menu.
        if(state==State.GameOver) {
            exitRequested=true;
            activity.state.pendingInvite=false;
            activity.state.won=false;
            if(GameApp.getInstance().getRoom()!=null)
                activity.multiplayerClient.leaveRoom(GameApp.getInstance().roomConfig, GameApp.getInstance().roomId);
            GameApp.reset();
            activity.signOut();
            activity.signIn();
            activity.setScreen(new LoadingScreen2(activity));
        }
    }

    @Override
    public void updateGameOver (List<Input.TouchEvent> touchEvents) {
        if(!gameWon) {
            updateBestScores();
            if (bestCoinCount > board.getCollectedCount() && bestKillCount > board.getKillCount()) {

            } else {
                gameOverTitle = FontRenderer.renderLargeText("YOU WON!", 2, 2, 76, 255, 0, 255);
                gameWon = true;
            }
        }
        // The runnable is posted on every GameOver frame. adShown, written on the UI
        // thread, keeps the body from running twice.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show the interstitial only once
                if (activity.interstitialAd.isLoaded() && !adShown) {
                    activity.interstitialAd.show();
                    adShown = true;
                }
            }
        });
        // The score is submitted with the collected coin count on every GameOver frame, not just
        // once.
        activity.leaderboardsClient.submitScore(activity.getString(com.dravivel.bitvsbit.R.string.leaderboard_id), board.getCollectedCount());
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
                if (i >= len)
                    continue;
                try {
                    Input.TouchEvent event = touchEvents.get(i);
                    if (event.type == 1) {
                        // This is the MENU button drawn by drawGameOver at 250,325. Unlike hide,
                        // it leaves the room and resets without signing out and back in.
                        if (isTouchInside(event, 250, 325, 300, 100)) {
                            activity.state.pendingInvite=false;
                            activity.state.won=false;
                            if(GameApp.getInstance().getRoom()!=null)
                                activity.multiplayerClient.leaveRoom(GameApp.getInstance().roomConfig, GameApp.getInstance().roomId);
                            GameApp.reset();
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
        activity.state.scroll();
    }
    @Override
    public Level2 getWorld () {
        return board;
    }
    @Override
    public int getCameraX()
    {
        return cameraX;
    }
    @Override
    public int getCameraY()
    {
        return cameraY;
    }

    @Override
    public void drawReady () {
        Graphics g = activity.getGraphics();

        g.clear(0);
        if(countdown.totalSeconds==1)
        {
            g.fillRect(0, 0, 805, 485, android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit3, 300, 100);
        }
        if(countdown.totalSeconds==2)
        {
            g.fillRect(0, 0, 805, 485, android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit2, 300, 100);
        }
        if(countdown.totalSeconds==3)
        {

            g.fillRect(0, 0, 805, 485, android.graphics.Color.BLACK);
            g.drawPixmap(Sprites.bit1, 300, 100);
        }
    }


    @Override
    public void drawRunning () {
        Graphics g = activity.getGraphics();

        g.clear(0);
        board.drawItems(getCameraX(), getCameraY(),g,this);
        board.drawItemsWithGame(getCameraX(), getCameraY(),g,this,activity);
        board.drawRoomItems(getCameraX(), getCameraY(),g,this,activity,player);
        g.drawPixmap(Sprites.border, 0, 0);
        g.drawPixmap(Sprites.coin, 10, 9);
        g.drawPixmap(Sprites.killCount, 758, 9);
        for(Bitmap a:scoreBitmaps)
        {
            g.drawBitmap(a,45+(scoreBitmaps.indexOf(a)*34),10);
        }
        for(Bitmap a:killsBitmaps)
        {
            // Kill digits are right-aligned by moving the start left 36 px per extra character.
            // For example, "12" starts at 684, so its glyphs sit at 684 and 718.
            g.drawBitmap(a,720-(killsText.length()-1)*36+(killsBitmaps.indexOf(a)*34),10);
        }
        board.drawBanner(g);
        for(Bitmap a:timerBitmaps)
        {
            g.drawBitmap(a,292+(timerBitmaps.indexOf(a)*34),10);
        }
        g.drawPixmap(player.getBodyFrame(), 448, 256);
        if(player.stunned)
        g.drawPixmap(player.getWeaponFrame(), 448, 256);
        player.drawHud(g);
        player.drawShots(g,getCameraX(),getCameraY());
        g.drawPixmap(Sprites.dpad, 0, 265);
        g.drawPixmap(Sprites.fireButton,640,325);

        for(Bitmap a:playerNameBitmaps)
        {
            // The name is centred on x 480 at 28 px per glyph. For example, six glyphs start at
            // 480 - 84 = 396, and the last sits at 536.
            g.drawBitmap(a,480-(playerNameBitmaps.size()*28/2)+(playerNameBitmaps.indexOf(a)*28),180);
        }
        if(shop.nearGoal)
        g.drawPixmap(Sprites.shopButton,510,325);

        if(shop.open) {
            shop.draw(g);
        }

        // Both banners are drawn at y 50, so they overlap when the client is gone and no remote
        // players remain.
        if(activity.multiplayerClient==null)
        {
            for(Bitmap a:disconnectedBanner)
            {
                g.drawBitmap(a,196+disconnectedBanner.indexOf(a)*28,50);
            }
        }
        if(board.remotePlayers.size()==0)
        {
            for(Bitmap a:allDisconnectedBanner)
            {
                g.drawBitmap(a,64+allDisconnectedBanner.indexOf(a)*28,50);
            }
        }
    }
    @Override
    public void drawPaused () {
        Graphics g = activity.getGraphics();


        activity.state.draw(g);

        g.drawPixmap(Sprites.menuButton, 250, 185);
        g.drawPixmap(Sprites.menuButton, 0, 285);
        g.drawPixmap(Sprites.menuButton, 500, 285);

        for (Bitmap a : pauseTitle) {
            g.drawBitmap(a, 240 + (pauseTitle.indexOf(a) * 68), 64);
        }

        for (Bitmap a : resumeLabel) {
            g.drawBitmap(a, 48 + (resumeLabel.indexOf(a) * 34), 310);
        }

        for (Bitmap a : optionsLabel) {
            g.drawBitmap(a, 531 + (optionsLabel.indexOf(a) * 34), 310);
        }
        for (Bitmap a : menuLabel) {
            g.drawBitmap(a, 332 + (menuLabel.indexOf(a) * 34), 210);
        }
    }

    @Override
    public void drawGameOver () {

        Graphics g = activity.getGraphics();

        activity.state.draw(g);
        for(Bitmap a:gameOverTitle)
        {
            g.drawBitmap(a, 112+(gameOverTitle.indexOf(a)*68),64);
        }

        g.drawPixmap(Sprites.menuButton, 250, 325);


        for(Bitmap a:coinsLabel)
        {
            g.drawBitmap(a, 50+(coinsLabel.indexOf(a)*34),200);
        }

        for(Bitmap a:coinsBitmaps)
        {
            g.drawBitmap(a, 700+(coinsBitmaps.indexOf(a)*34),200);
        }

        for(Bitmap a:killsLabel)
        {
            g.drawBitmap(a, 50+(killsLabel.indexOf(a)*34),250);
        }

        for(Bitmap a:killsCountBitmaps)
        {
            g.drawBitmap(a, 700+(killsCountBitmaps.indexOf(a)*34),250);
        }
        for (Bitmap a : menuLabel) {
            g.drawBitmap(a, 328 + (menuLabel.indexOf(a) * 34), 350);
        }

    }

    @Override
    public void drawOptions () {

        Graphics g = activity.getGraphics();

        activity.state.draw(g);

        for(Bitmap a:optionsTitle)
        {
            g.drawBitmap(a, 176+(optionsTitle.indexOf(a)*68),64);
        }

        g.drawPixmap(Sprites.checkBox, 250, 210);
        g.drawPixmap(Sprites.checkBox, 250, 335);

        for(Bitmap a:musicLabel)
        {
            g.drawBitmap(a, 335+(musicLabel.indexOf(a)*34),230);
        }

        for(Bitmap a:soundLabel)
        {
            g.drawBitmap(a, 335+(soundLabel.indexOf(a)*34),355);
        }

        for(Bitmap a: versionBitmaps)
        {
            g.drawBitmap(a, versionBitmaps.indexOf(a)*28,0);
        }

        if (activity.getState().isMusicOn())
            g.drawPixmap(Sprites.checkOption, 250, 200);

        if (activity.getState().isSoundOn())
            g.drawPixmap(Sprites.checkOption, 250, 325);
    }

    /**
     * The bests never decrease during a screen. Remote coin and kill counts feed the same bests as
     * this player's collected count and kill count.
     */
    public void updateBestScores(){
        // Remote players are scanned first, then this player's own counts. The coin and kill bests
        // rise independently, so they can come from different players.
        for(int a=0;a<board.remotePlayers.size();a++)
        {
            if(board.remotePlayers.get(a).getCoinCount()>bestCoinCount)
            {
                bestCoinCount =board.remotePlayers.get(a).getCoinCount();
            }
            if(board.remotePlayers.get(a).getKillCount()>bestKillCount)
            {
                bestKillCount =board.remotePlayers.get(a).getKillCount();
            }
        }
        if(board.getCollectedCount()>bestCoinCount)
        {
            bestCoinCount =board.getCollectedCount();
        }
        if(board.getKillCount()>bestKillCount)
        {
            bestKillCount =board.getKillCount();
        }
    }

    public void saveStats(){
        // The reported world position is camera plus the fixed screen spot 448,256. For example,
        // camera 100,40 gives 548,296. The record also carries the board's kill and coin counts
        // and the mine position.
        GameResult gameResult=new GameResult(playerName,getCameraX()+448,getCameraY()+256,player.getVelocityX(),player.getVelocityY(),player.getHealth(),player.getArmor(),player.isStunned(),player.isMinerMode(),!player.isDead(),player.shots.size(),player.isFrozen(), activity.state.character,player.swordActive,board.getKillCount(),board.getCollectedCount(),getWorld().mine.getX(),getWorld().mine.getY(),player.facing);
        try {
            ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream=new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(gameResult);
            // flush pushes the ObjectOutputStream's buffered block data into the byte stream, so
            // toByteArray holds the whole object.
            objectOutputStream.flush();
            statsBytes=byteArrayOutputStream.toByteArray();
            if(statsBytes!=null)
            {
                byteArrayOutputStream.close();
            }
            objectOutputStream.close();
        }
        catch (IOException e){
        }
    }
}
