/*
 * Loads the game's pixmaps and sounds into static Sprites fields, then replaces itself with the
 * play screen. A common set loads for every mode, and independent equals tests on the gameMode
 * string add tile, boss, flag and cart assets; an unrecognised mode gets only the common set. All
 * loading happens inside update, which ends by giving the game a new GameScreen, or a
 * MultiplayerScreen in Multiplayer mode. Meanwhile render only shows the splash image.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Graphics.PixelFormat;
import com.dravivel.engine.Screen;

public class LoadingScreen extends Screen 
{

	/**
	 * Holds no state of its own; everything it loads goes into static fields on Sprites.
	 */
	public LoadingScreen(BitGame game) 
	{
		super(game);
	}

	/**
	 * Every asset a later screen draws must be assigned before setScreen at the end hands over, so
	 * new loads belong above that call.
	 */
	@Override
	public void update(float deltaTime)
	{
		
		// The sound plays whenever this frame's deltaTime is under 0.5.
		// introSound is played before anything below loads, so it must already be loaded.
		if(game.state.soundEnabled)
			if(deltaTime < 0.5)
				Sprites.introSound.play(1);
		
		// RGB565 images carry no alpha channel, so they suit opaque tiles and icons; images that
		// need transparency load as ARGB4444.
		Graphics g = game.getGraphics();
		Sprites.bit1            = g.loadPixmap("bit_1.png", PixelFormat.RGB565);
		Sprites.bit2            = g.loadPixmap("bit_2.png", PixelFormat.RGB565);
		Sprites.bit3            = g.loadPixmap("bit_3.png", PixelFormat.RGB565);
		
		// Each direction gets a base image and a second walking frame.
		Sprites.soldierLeft			  = g.loadPixmap("bit_soldierLeft.png",  PixelFormat.ARGB4444);
		Sprites.soldierUp			  = g.loadPixmap("bit_soldierUp.png",  PixelFormat.ARGB4444);
		Sprites.soldierDown			  = g.loadPixmap("bit_soldierDown.png",  PixelFormat.ARGB4444);
		Sprites.soldierLeft2			  = g.loadPixmap("bit_soldierLeft2.png",  PixelFormat.ARGB4444);
		Sprites.soldierUp2			  = g.loadPixmap("bit_soldierUp2.png",  PixelFormat.ARGB4444);
		Sprites.soldierDown2			  = g.loadPixmap("bit_soldierDown2.png",  PixelFormat.ARGB4444);
		
		Sprites.dinoRight			  = g.loadPixmap("bit_dinoRight.png",  PixelFormat.ARGB4444); 
		Sprites.dinoRight2			  = g.loadPixmap("bit_dinoRight2.png",  PixelFormat.ARGB4444); 
		Sprites.dinoLeft			  = g.loadPixmap("bit_dinoLeft.png",PixelFormat.ARGB4444); 
		Sprites.dinoLeft2			  = g.loadPixmap("bit_dinoLeft2.png",PixelFormat.ARGB4444); 
		Sprites.dinoUp			  = g.loadPixmap("bit_dinoUp.png",PixelFormat.ARGB4444); 
		Sprites.dinoUp2			  = g.loadPixmap("bit_dinoUp2.png",PixelFormat.ARGB4444); 
		Sprites.dinoDown			  = g.loadPixmap("bit_dinoDown.png",PixelFormat.ARGB4444); 
		Sprites.dinoDown2			  = g.loadPixmap("bit_dinoDown2.png",PixelFormat.ARGB4444); 
		
		// These feed Unit.chooseSprite, which shows the 2 frame of a direction while that axis's
		// frame counter is 40 to 80 and the unit moves that way.
		Sprites.enemySoldierUp			  = g.loadPixmap("bit_enemy_soldierUp.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierDown			  = g.loadPixmap("bit_enemy_soldierDown.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierRight2			  = g.loadPixmap("bit_enemy_soldierRight2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierLeft2			  = g.loadPixmap("bit_enemy_soldierLeft2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierUp2			  = g.loadPixmap("bit_enemy_soldierUp2.png", PixelFormat.ARGB4444);
		Sprites.enemySoldierDown2			  = g.loadPixmap("bit_enemy_soldierDown2.png", PixelFormat.ARGB4444);
		
		// Unit.drawHealth draws one enemyHealthBit per health point, 8 px apart and centred over
		// the unit.
		Sprites.emptyHealthBit              = g.loadPixmap("bit_empty_healthbit.png", PixelFormat.RGB565);
		Sprites.healthBit              = g.loadPixmap("bit_healthbit.png", PixelFormat.RGB565);
		Sprites.shieldHealthBit              = g.loadPixmap("bit_shield_healthbit.png", PixelFormat.RGB565);
		Sprites.enemyHealthBit              = g.loadPixmap("bit_enemy_healthbit.png", PixelFormat.RGB565);
		
		Sprites.healthPack              = 	g.loadPixmap("bit_healthPack.png", PixelFormat.RGB565); 
		
		// Unit.drawBullets draws this image at each enemy bullet's position.
		Sprites.enemyBullet              = 	g.loadPixmap("bit_enemy_bullet.png", PixelFormat.RGB565);
		
		// popSound is what Unit.shoot plays for each new bullet when sound is enabled.
		Sprites.owSound               =  game.getAudio().loadSound("bit_ow.mp3");
		Sprites.popSound               =  game.getAudio().loadSound("bit_pop.mp3");
		Sprites.coinCollectSound               =  game.getAudio().loadSound("bit_coinCollect.mp3");
		Sprites.chompSound               =  game.getAudio().loadSound("bit_chomp.mp3");
		Sprites.roarSound               =  game.getAudio().loadSound("bit_roar.mp3");
		Sprites.healthSound 			  =  game.getAudio().loadSound("bit_healthSound.mp3");
		
		// Shop artwork and item icons load for every mode.
		Sprites.shopItemBar = g.loadPixmap("shop_itemBar.png", PixelFormat.RGB565);
		Sprites.shopExitButton = g.loadPixmap("shop_exitBtn.png", PixelFormat.RGB565);
		
		
		Sprites.shopButton				= g.loadPixmap("bit_shopButn.png", PixelFormat.ARGB4444);
		
		Sprites.speedPack			    = g.loadPixmap("shop_speedPack.png", PixelFormat.ARGB4444); 
		Sprites.caduclysm			    = g.loadPixmap("bit_caduclysm.png", PixelFormat.ARGB4444);
		Sprites.shottyIcon                = g.loadPixmap("shop_shottyIcon.png", PixelFormat.ARGB4444);
		Sprites.fauxCapacitor 				= g.loadPixmap("shop_fauxCapacitor.png", PixelFormat.ARGB4444);
		Sprites.timeWarp				= g.loadPixmap("shop_timeWarp.png", PixelFormat.ARGB4444);
		
		Sprites.tree                = g.loadPixmap("bit_tree.png", PixelFormat.ARGB4444);
		
		// Death Match and Multiplayer share the boss image, its bullet and the grass tile, so
		// BossBot can be drawn in either mode.
		if(game.state.gameMode.equals("Death Match") || game.state.gameMode.equals("Multiplayer"))
		{
			Sprites.bossBot                = g.loadPixmap("bit_bossBot_1.png", PixelFormat.ARGB4444);
			Sprites.bossBotBullet                = g.loadPixmap("bit_bossBot_bullet.png", PixelFormat.ARGB4444);
			Sprites.grassTile                = g.loadPixmap("bit_grassTile.png", PixelFormat.ARGB4444);
		}
		
		// Capture The Fort needs the lab tiles, reactor, wire and both flag images, which
		// Flag.draw picks by colour name.
		if(game.state.gameMode.equals("Capture The Fort"))
		{
			Sprites.labTile                = g.loadPixmap("bit_labTile.png", PixelFormat.ARGB4444);
			Sprites.reactor			    = g.loadPixmap("bit_reactor.png", PixelFormat.RGB565);
			Sprites.machineTile                = g.loadPixmap("bit_machineTile.png", PixelFormat.RGB565);
			Sprites.electrowire                = g.loadPixmap("bit_electrowire.png", PixelFormat.RGB565);
			Sprites.orangeFlag                = g.loadPixmap("bit_orangeFlag.png", PixelFormat.ARGB4444);
			Sprites.blueFlag                = g.loadPixmap("bit_blueFlag.png", PixelFormat.ARGB4444);
		}
		
		// Payload fails the Death Match test above, so it loads the boss images again, along with
		// its dirt and target tiles, the cactus, and the cart and rail pieces for each direction
		// pair.
		if(game.state.gameMode.equals("Payload"))
		{
			Sprites.bossBot                = g.loadPixmap("bit_bossBot_1.png", PixelFormat.ARGB4444);
			Sprites.bossBotBullet                = g.loadPixmap("bit_bossBot_bullet.png", PixelFormat.ARGB4444);
			
			Sprites.dirtTile                = g.loadPixmap("bit_dirtTile.png", PixelFormat.ARGB4444);
			Sprites.targetTile                = g.loadPixmap("bit_targetTile.png", PixelFormat.ARGB4444);
			Sprites.cactus                = g.loadPixmap("bit_cactus.png", PixelFormat.ARGB4444); 
		
			Sprites.cartRL             = g.loadPixmap("bit_cart_RL.png", PixelFormat.ARGB4444);
			Sprites.cartDU                = g.loadPixmap("bit_cart_DU.png", PixelFormat.ARGB4444);			
			Sprites.cartUD                = g.loadPixmap("bit_cart_UD.png", PixelFormat.ARGB4444);			
		
			Sprites.railLR                  = g.loadPixmap("bit_rail_LR.png", PixelFormat.ARGB4444);			
	        Sprites.railDR                  = g.loadPixmap("bit_rail_DR.png", PixelFormat.ARGB4444);			
	        Sprites.railRD                  = g.loadPixmap("bit_rail_RD.png", PixelFormat.ARGB4444);			
	        Sprites.railRU                  = g.loadPixmap("bit_rail_RU.png", PixelFormat.ARGB4444);			
	        Sprites.railUD                  = g.loadPixmap("bit_rail_UD.png", PixelFormat.ARGB4444);			
	        Sprites.railUR                  = g.loadPixmap("bit_rail_UR.png", PixelFormat.ARGB4444);			
		
		}
		
		// Exactly one of the two setScreen calls runs in each update.
		if(!(game.state.gameMode.equals("Multiplayer")))
		{
			game.setScreen(new GameScreen(game));
		}else
		{
			
			// Multiplayer skips the Capture The Fort branch, so the blue flag and machine tile
			// load here, ahead of the sword and mine character frames and the mine image.
			Sprites.blueFlag                = g.loadPixmap("bit_blueFlag.png", PixelFormat.ARGB4444);
			Sprites.machineTile                = g.loadPixmap("bit_machineTile.png", PixelFormat.RGB565);
			
			Sprites.swordyLeft            	= g.loadPixmap("bit_swordyLeft.png",  PixelFormat.ARGB4444);
			Sprites.swordyUp			    = g.loadPixmap("bit_swordyUp.png",  PixelFormat.ARGB4444);
			Sprites.swordyDown 			    = g.loadPixmap("bit_swordyDown.png",  PixelFormat.ARGB4444);
			Sprites.swordyLeft2			    = g.loadPixmap("bit_swordyLeft2.png",  PixelFormat.ARGB4444);
			Sprites.swordyUp2			    = g.loadPixmap("bit_swordyUp2.png",  PixelFormat.ARGB4444);
			Sprites.swordyDown2			    = g.loadPixmap("bit_swordyDown2.png",  PixelFormat.ARGB4444);

			Sprites.minemanLeft     			    = g.loadPixmap("bit_minemanLeft.png",  PixelFormat.ARGB4444);
			Sprites.minemanUp			    = g.loadPixmap("bit_minemanUp.png",  PixelFormat.ARGB4444);
			Sprites.minemanDown 			    = g.loadPixmap("bit_minemanDown.png",  PixelFormat.ARGB4444);
			Sprites.minemanLeft2			    = g.loadPixmap("bit_minemanLeft2.png",  PixelFormat.ARGB4444);
			Sprites.minemanUp2			    = g.loadPixmap("bit_minemanUp2.png",  PixelFormat.ARGB4444);
			Sprites.minemanDown2			    = g.loadPixmap("bit_minemanDown2.png",  PixelFormat.ARGB4444);
			
			Sprites.mine                = g.loadPixmap("bit_mine.png", PixelFormat.ARGB4444);
			
			
			// Called last, so the MultiplayerScreen is created only after all its images are
			// assigned.
			game.setScreen(new MultiplayerScreen(game));
		}
	}

	/**
	 * Pause, resume, dispose and hide do nothing, and the loaded assets stay in the static Sprites
	 * fields.
	 */
	@Override
	public void pause() 
	{ 
		
	}

	@Override
	public void resume() 
	{ 
		
	}

	@Override
	public void render(float deltaTime) 
	{ 
		// Draws only the splash image at the top-left corner, whatever the elapsed time.
		Graphics g = game.getGraphics();
		// splashScreen is never loaded by this class and must be set before this screen
		// renders.
		g.drawPixmap(Sprites.splashScreen, 0, 0);
		
	}

	@Override
	public void dispose() 
	{ 
		
	}

	@Override
	public void hide()
	{ 
		
	}

}
