/*
 * Provides the multiplayer waiting room and character picker. Construction marks the game mode as
 * Multiplayer and fills the static Sprites holder with shared art and sounds; the Multiplayer
 * check then keeps this lobby open and loads the extra character sets. Each update scrolls the
 * background strip and handles taps: arrows cycle game.state.character through BIT, SWORDY and
 * MINEMAN, and the centre button opens GameScreen2 once the current room has two or more
 * participants. render draws the background, buttons, a status line keyed to that same participant
 * count, and the chosen character's two-frame animation. Hiding the screen leaves any room and
 * returns to MultiplayerScreen.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Graphics.PixelFormat;
import com.dravivel.engine.Input.TouchEvent;
import com.dravivel.engine.Screen;
import com.dravivel.platform.GameApp;

import java.util.ArrayList;
import java.util.List;

public class MultiplayerLobby extends Screen {

	public MultiplayerLobby(BitGame game) {
		super(game);
		// The mode is set before any loading, so the mode checks below all see Multiplayer.
		game.state.gameMode = "Multiplayer";
		Graphics g = game.getGraphics();
		// Sprites fields are static, so everything loaded here stays available to the screens
		// opened later, such as GameScreen2.
		Sprites.bit1 = g.loadPixmap("bit_1.png", PixelFormat.RGB565);
		Sprites.bit2 = g.loadPixmap("bit_2.png", PixelFormat.RGB565);
		Sprites.bit3 = g.loadPixmap("bit_3.png", PixelFormat.RGB565);
		Sprites.soldierLeft = g.loadPixmap("bit_soldierLeft.png", PixelFormat.ARGB4444);
		Sprites.soldierUp = g.loadPixmap("bit_soldierUp.png", PixelFormat.ARGB4444);
		Sprites.soldierDown = g.loadPixmap("bit_soldierDown.png", PixelFormat.ARGB4444);
		Sprites.soldierLeft2 = g.loadPixmap("bit_soldierLeft2.png", PixelFormat.ARGB4444);
		Sprites.soldierUp2 = g.loadPixmap("bit_soldierUp2.png", PixelFormat.ARGB4444);
		Sprites.soldierDown2 = g.loadPixmap("bit_soldierDown2.png", PixelFormat.ARGB4444);
		Sprites.dinoRight = g.loadPixmap("bit_dinoRight.png", PixelFormat.ARGB4444);
		Sprites.dinoRight2 = g.loadPixmap("bit_dinoRight2.png", PixelFormat.ARGB4444);
		Sprites.dinoLeft = g.loadPixmap("bit_dinoLeft.png", PixelFormat.ARGB4444);
		Sprites.dinoLeft2 = g.loadPixmap("bit_dinoLeft2.png", PixelFormat.ARGB4444);
		Sprites.dinoUp = g.loadPixmap("bit_dinoUp.png", PixelFormat.ARGB4444);
		Sprites.dinoUp2 = g.loadPixmap("bit_dinoUp2.png", PixelFormat.ARGB4444);
		Sprites.dinoDown = g.loadPixmap("bit_dinoDown.png", PixelFormat.ARGB4444);
		Sprites.dinoDown2 = g.loadPixmap("bit_dinoDown2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierUp = g.loadPixmap("bit_enemy_soldierUp.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierDown = g.loadPixmap("bit_enemy_soldierDown.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierRight2 = g.loadPixmap("bit_enemy_soldierRight2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierLeft2 = g.loadPixmap("bit_enemy_soldierLeft2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierUp2 = g.loadPixmap("bit_enemy_soldierUp2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierDown2 = g.loadPixmap("bit_enemy_soldierDown2.png", PixelFormat.ARGB4444);
		Sprites.emptyHealthBit = g.loadPixmap("bit_empty_healthbit.png", PixelFormat.RGB565);
		Sprites.healthBit = g.loadPixmap("bit_healthbit.png", PixelFormat.RGB565);
		Sprites.shieldHealthBit = g.loadPixmap("bit_shield_healthbit.png", PixelFormat.RGB565);
		Sprites.enemyHealthBit = g.loadPixmap("bit_enemy_healthbit.png", PixelFormat.RGB565);
		Sprites.healthPack = g.loadPixmap("bit_healthPack.png", PixelFormat.RGB565);
		Sprites.enemyBullet = g.loadPixmap("bit_enemy_bullet.png", PixelFormat.RGB565);
		Sprites.owSound = game.getAudio().loadSound("bit_ow.mp3");
		Sprites.popSound = game.getAudio().loadSound("bit_pop.mp3");
		Sprites.coinCollectSound = game.getAudio().loadSound("bit_coinCollect.mp3");
		Sprites.chompSound = game.getAudio().loadSound("bit_chomp.mp3");
		Sprites.roarSound = game.getAudio().loadSound("bit_roar.mp3");
		Sprites.healthSound = game.getAudio().loadSound("bit_healthSound.mp3");
		Sprites.shopItemBar = g.loadPixmap("shop_itemBar.png", PixelFormat.RGB565);
		Sprites.shopExitButton = g.loadPixmap("shop_exitBtn.png", PixelFormat.RGB565);
		Sprites.shopButton = g.loadPixmap("bit_shopButn.png", PixelFormat.ARGB4444);
		Sprites.speedPack = g.loadPixmap("shop_speedPack.png", PixelFormat.ARGB4444);
		Sprites.caduclysm = g.loadPixmap("bit_caduclysm.png", PixelFormat.ARGB4444);
		Sprites.shottyIcon = g.loadPixmap("shop_shottyIcon.png", PixelFormat.ARGB4444);
		Sprites.fauxCapacitor = g.loadPixmap("shop_fauxCapacitor.png", PixelFormat.ARGB4444);
		Sprites.timeWarp = g.loadPixmap("shop_timeWarp.png", PixelFormat.ARGB4444);
		Sprites.tree = g.loadPixmap("bit_tree.png", PixelFormat.ARGB4444);

		// With gameMode set to Multiplayer above, this branch loads the boss and grass sprites.
		if (game.state.gameMode.equals("Death Match") || game.state.gameMode.equals("Multiplayer")) {
			Sprites.bossBot = g.loadPixmap("bit_bossBot_1.png", PixelFormat.ARGB4444);
			Sprites.bossBotBullet = g.loadPixmap("bit_bossBot_bullet.png", PixelFormat.ARGB4444);
			Sprites.grassTile = g.loadPixmap("bit_grassTile.png", PixelFormat.ARGB4444);
		}
		if (game.state.gameMode.equals("Capture The Fort")) {
			Sprites.labTile = g.loadPixmap("bit_labTile.png", PixelFormat.ARGB4444);
			Sprites.reactor = g.loadPixmap("bit_reactor.png", PixelFormat.RGB565);
			Sprites.machineTile = g.loadPixmap("bit_machineTile.png", PixelFormat.RGB565);
			Sprites.electrowire = g.loadPixmap("bit_electrowire.png", PixelFormat.RGB565);
			Sprites.orangeFlag = g.loadPixmap("bit_orangeFlag.png", PixelFormat.ARGB4444);
			Sprites.blueFlag = g.loadPixmap("bit_blueFlag.png", PixelFormat.ARGB4444);
		}
		if (game.state.gameMode.equals("Payload")) {
			Sprites.bossBot = g.loadPixmap("bit_bossBot_1.png", PixelFormat.ARGB4444);
			Sprites.bossBotBullet = g.loadPixmap("bit_bossBot_bullet.png", PixelFormat.ARGB4444);
			Sprites.dirtTile = g.loadPixmap("bit_dirtTile.png", PixelFormat.ARGB4444);
			Sprites.targetTile = g.loadPixmap("bit_targetTile.png", PixelFormat.ARGB4444);
			Sprites.cartRL = g.loadPixmap("bit_cart_RL.png", PixelFormat.ARGB4444);
			Sprites.cartDU = g.loadPixmap("bit_cart_DU.png", PixelFormat.ARGB4444);
			Sprites.cartUD = g.loadPixmap("bit_cart_UD.png", PixelFormat.ARGB4444);
			Sprites.railLR = g.loadPixmap("bit_rail_LR.png", PixelFormat.ARGB4444);
			Sprites.railDR = g.loadPixmap("bit_rail_DR.png", PixelFormat.ARGB4444);
			Sprites.railRD = g.loadPixmap("bit_rail_RD.png", PixelFormat.ARGB4444);
			Sprites.railRU = g.loadPixmap("bit_rail_RU.png", PixelFormat.ARGB4444);
			Sprites.railUD = g.loadPixmap("bit_rail_UD.png", PixelFormat.ARGB4444);
			Sprites.railUR = g.loadPixmap("bit_rail_UR.png", PixelFormat.ARGB4444);
		}

		// Any other mode would open GameScreen at once; Multiplayer stays on the lobby and loads
		// the SWORDY and MINEMAN sprite sets used by the character picker.
		if (!game.state.gameMode.equals("Multiplayer")) {
			game.setScreen(new GameScreen(game));
		} else {

			Sprites.blueFlag = g.loadPixmap("bit_blueFlag.png", PixelFormat.ARGB4444);
			Sprites.machineTile = g.loadPixmap("bit_machineTile.png", PixelFormat.RGB565);
			Sprites.swordyLeft = g.loadPixmap("bit_swordyLeft.png", PixelFormat.ARGB4444);
			Sprites.swordyUp = g.loadPixmap("bit_swordyUp.png", PixelFormat.ARGB4444);
			Sprites.swordyDown = g.loadPixmap("bit_swordyDown.png", PixelFormat.ARGB4444);
			Sprites.swordyLeft2 = g.loadPixmap("bit_swordyLeft2.png", PixelFormat.ARGB4444);
			Sprites.swordyUp2 = g.loadPixmap("bit_swordyUp2.png", PixelFormat.ARGB4444);
			Sprites.swordyDown2 = g.loadPixmap("bit_swordyDown2.png", PixelFormat.ARGB4444);
			Sprites.minemanLeft = g.loadPixmap("bit_minemanLeft.png", PixelFormat.ARGB4444);
			Sprites.minemanUp = g.loadPixmap("bit_minemanUp.png", PixelFormat.ARGB4444);
			Sprites.minemanDown = g.loadPixmap("bit_minemanDown.png", PixelFormat.ARGB4444);
			Sprites.minemanLeft2 = g.loadPixmap("bit_minemanLeft2.png", PixelFormat.ARGB4444);
			Sprites.minemanUp2 = g.loadPixmap("bit_minemanUp2.png", PixelFormat.ARGB4444);
			Sprites.minemanDown2 = g.loadPixmap("bit_minemanDown2.png", PixelFormat.ARGB4444);
			Sprites.mine = g.loadPixmap("bit_mine.png", PixelFormat.ARGB4444);
		}
	}

	@Override
	public void resume() {
	}
	
	/**
	 * render reads totalSeconds from this timer to swap the preview between its two frames each
	 * second: even seconds show the first frame, odd seconds the second.
	 */
	public GameTimer menuTimer = new GameTimer();

	/**
	 * Labels are turned into lists of bitmaps once, when the screen is built, so render only has
	 * to place them side by side.
	 */
	ArrayList<Bitmap> charactersFrames = FontRenderer.renderLargeText( "CHARACTERS", 2, 2, 0, 255, 255, 255);
	ArrayList<Bitmap> bitFrames = FontRenderer.renderSmallText( "BIT", 1, 1, 0, 255, 255, 255);
	ArrayList<Bitmap> swordyFrames = FontRenderer.renderSmallText( "SWORDY", 1, 1, 0, 255, 255, 255);
	ArrayList<Bitmap> mineFrames = FontRenderer.renderSmallText( "MINE", 1, 1, 0, 255, 255, 255);
	ArrayList<Bitmap> manFrames = FontRenderer.renderSmallText( "MAN", 1, 1, 0, 255, 255, 255);

	ArrayList<Bitmap> waitingFrames = FontRenderer.renderSmallText( "WAITING FOR PLAYERS...", 1, 1, 255, 216, 0, 255);
	ArrayList<Bitmap> tapFrames = FontRenderer.renderSmallText( "TAP CHARACTER TO PLAY.", 1, 1, 76, 255, 0, 255);

	@Override
	public void update(float deltaTime) {

		// The timer is refreshed here because render reads its fields without updating them
		// itself.
		menuTimer.update();

		 List<TouchEvent> touchEvents = game.getInput().getTouches();
		
				// On each update stripX and nextStripX move down by one; once a value is no longer
				// above limit it jumps to -limit. state.scroll then runs.
				game.state.stripX = (game.state.stripX > game.state.limit) ? game.state.stripX - 1 : -game.state.limit;
				game.state.nextStripX = (game.state.nextStripX > game.state.limit) ? game.state.nextStripX - 1 : -game.state.limit;
				game.state.scroll();
				
				int len = touchEvents.size();
				
				for (int i = 0; i < len; i++) {
					
				if (i >= len){
					continue;
				}
				
				TouchEvent event = touchEvents.get(i);
				// Only events of type 1 reach the button checks below.
				if (event.type == 1){
					
					
		// Play button area, 200 by 200 from (300, 180), the spot where render draws
		// Sprites.modeButton.
		if (isInside(event, 300, 180, 200, 200)){
						
						// the match starts only once the room holds at least two participants
						if (GameApp.getInstance().getRoom() != null){
						if (GameApp.getInstance().getRoom().getParticipants().size() >= 2){
							
					// The chosen character is left in game.state.character when the match screen
					// opens.
					game.setScreen(new GameScreen2(game));
						}
						}
		}
						
						// The right-arrow hit area covers the arrow that render draws at (600,
						// 235). The else-if makes one tap advance only one step, BIT to SWORDY or
						// SWORDY to MINEMAN, and MINEMAN stays put.
						if (isInside(event, 590, 225, 100, 100)){
							if (game.state.character.equals("BIT")){
								
								game.state.character = "SWORDY";
							} else if (game.state.character.equals("SWORDY")){
								game.state.character = "MINEMAN";
							}
						}
						// The left-arrow area, around the arrow at (110, 235), steps back one
						// character at a time and stops at BIT. It does not overlap the
						// right-arrow area, so a single tap can change the character at most once.
						if (isInside(event, 100, 225, 100, 100)){
							
							if (game.state.character.equals("SWORDY")){
								game.state.character = "BIT";
							} else if (game.state.character.equals("MINEMAN")){
								game.state.character = "SWORDY";
							}
						}
				}}
		
			}
	
	/**
	 * Both bounds are exclusive and the far edge is also shortened by one, so the play button at x
	 * 300 with width 200 accepts x from 301 to 498.
	 */
	private boolean isInside(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	
	@Override
	public void pause() {
		
	}

	@Override
	public void render(float deltaTime) {

		Graphics g = game.getGraphics();

		// The shared background is drawn first so that the buttons and text land on top of it.
		game.state.draw(g);
		
		g.drawPixmap(Sprites.modeButton, 300, 180);
		g.drawPixmap(Sprites.scrollLeftArrow, 110, 235);
		g.drawPixmap(Sprites.scrollRightArrow, 600, 235);

		
		// The status line uses the same room and participant test as the play button, so "TAP
		// CHARACTER TO PLAY." appears only when a tap would start the match; with no room the
		// waiting text is shown.
		if (GameApp.getInstance().getRoom() != null){
			
			if (GameApp.getInstance().getRoom().getParticipants().size() >= 2){
				
		for (Bitmap bitmap : tapFrames) {
			// Glyphs are spaced 28 px apart and centred on x 400; a list of 10 bitmaps starts at
			// 400 - 140 = 260.
			g.drawBitmap(bitmap, 400 - (tapFrames.size() * 28)/2 + (tapFrames.indexOf(bitmap) * 28), 400);
		}
		
			} else {
		
		for (Bitmap bitmap : waitingFrames) {
			g.drawBitmap(bitmap, 400 - (waitingFrames.size() * 28)/2 + (waitingFrames.indexOf(bitmap) * 28), 400);
		}
			}
		} else {
			for (Bitmap bitmap : waitingFrames) {
				g.drawBitmap(bitmap, 400 - (waitingFrames.size() * 28)/2 + (waitingFrames.indexOf(bitmap) * 28), 400);
			}
		}

		
		if (game.state.character.equals("BIT")){
			// Each character preview sits at (368, 208), and its name is drawn centred at y 320.
			g.drawPixmap(menuTimer.totalSeconds % 2 == 0 ? Sprites.soldierRight : Sprites.soldierRight2, 368, 208);

			for (Bitmap bitmap : bitFrames) {
				g.drawBitmap(bitmap, 400 - (bitFrames.size() * 28)/2 + (bitFrames.indexOf(bitmap) * 28), 320);
			}
		}

		if (game.state.character.equals("SWORDY")){
			g.drawPixmap(menuTimer.totalSeconds % 2 == 0 ? Sprites.swordyRight : Sprites.swordyRight2, 368, 208);

			for (Bitmap bitmap : swordyFrames) {
				g.drawBitmap(bitmap, 400 - (swordyFrames.size() * 28)/2 + (swordyFrames.indexOf(bitmap) * 28), 320);
			}
		}

		// The MINEMAN name is split over two lines, MINE at y 320 and MAN at y 350.
		if (game.state.character.equals("MINEMAN")){
			g.drawPixmap(menuTimer.totalSeconds % 2 == 0 ? Sprites.minemanRight : Sprites.minemanRight2, 368, 208);

			for (Bitmap bitmap : mineFrames) {
				g.drawBitmap(bitmap, 400 - (mineFrames.size() * 28)/2 + (mineFrames.indexOf(bitmap) * 28), 320);
			}
			for (Bitmap bitmap : manFrames) {
				g.drawBitmap(bitmap, 400 - (manFrames.size() * 28)/2 + (manFrames.indexOf(bitmap) * 28), 350);
			}
		}
	
		for (Bitmap bitmap : charactersFrames) {
			// The title uses larger glyphs, so it is spaced at 68 px per bitmap and centred the
			// same way at y 64.
			g.drawBitmap(bitmap, 400 - (charactersFrames.size()*68)/2 + (charactersFrames.indexOf(bitmap) * 68), 64);
		}
		
		
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void hide() {
		if (GameApp.getInstance().getRoom() != null){
		// Leaving only happens when a room exists; MultiplayerScreen is shown either way.
		game.multiplayerClient.leaveRoom(GameApp.getInstance().roomConfig, GameApp.getInstance().roomId);
		}
		game.setScreen(new MultiplayerScreen(game));
	}
}
