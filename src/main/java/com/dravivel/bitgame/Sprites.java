/*
 * Holds the game's images and sounds as public static fields that screens read directly, so one
 * loaded asset is shared by all of them. Nothing here assigns the fields, so each stays null until
 * it is assigned elsewhere.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Music;
import com.dravivel.engine.Pixmap;
import com.dravivel.engine.Sound;

public class Sprites
{
	public static Sound introSound;
	public static Sound clashSound;
	/**
	 * One shared instance; OptionsScreen sets it looping, plays it and stops it according to
	 * World.musicOn.
	 */
	public static Music music;
	/**
	 * Kept as an Android Bitmap rather than an engine Pixmap, unlike the images below.
	 */
	public static Bitmap fontSheet;
	public static Sound healthSound, owSound, popSound, coinCollectSound, chompSound, roarSound;
	/**
	 * The fields from here on are engine Pixmaps, drawn with Graphics.drawPixmap.
	 */
	public static Pixmap bit1;
	public static Pixmap bit2;
	public static Pixmap bit3;
	public static Pixmap blueFlag;
	public static Pixmap blueTile;
	public static Pixmap border;
	public static Pixmap bossBot;
	public static Pixmap bossBotBullet;
	public static Pixmap bullet;
	public static Pixmap cactus;
	public static Pixmap caduclysm;
	public static Pixmap cartDU;
	public static Pixmap cartRL;
	public static Pixmap cartUD;
	/**
	 * Paired with checkOption in OptionsScreen: the box is always drawn, the tick only when its
	 * flag is on.
	 */
	public static Pixmap checkBox;
	public static Pixmap checkOption;
	public static Pixmap chest;
	public static Pixmap coin;
	public static Pixmap coinTile;
	public static Pixmap ctfTile;
	/**
	 * A directional set of eight, one for each of Down, Left, Right and Up plus a 2 variant;
	 * enemySoldier, mineman, soldier and swordy follow the same layout.
	 */
	public static Pixmap dinoDown;
	public static Pixmap dinoDown2;
	public static Pixmap dinoLeft;
	public static Pixmap dinoLeft2;
	public static Pixmap dinoRight;
	public static Pixmap dinoRight2;
	public static Pixmap dinoUp;
	public static Pixmap dinoUp2;
	public static Pixmap dirtTile;
	public static Pixmap dpad;
	public static Pixmap electrowire;
	public static Pixmap emptyHealthBit;
	public static Pixmap enemyBullet;
	public static Pixmap enemyHealthBit;
	public static Pixmap enemySoldierDown;
	public static Pixmap enemySoldierDown2;
	public static Pixmap enemySoldierLeft;
	public static Pixmap enemySoldierLeft2;
	public static Pixmap enemySoldierRight;
	public static Pixmap enemySoldierRight2;
	public static Pixmap enemySoldierUp;
	public static Pixmap enemySoldierUp2;
	public static Pixmap fauxCapacitor;
	public static Pixmap fireButton;
	public static Pixmap grassTile;
	public static Pixmap grayTile;
	public static Pixmap healthBit;
	public static Pixmap healthPack;
	public static Pixmap healthTile;
	public static Pixmap killCount;
	public static Pixmap labTile;
	public static Pixmap machineTile;
	/**
	 * Background strip drawn twice per frame, at World.stripX and World.nextStripX, so two copies
	 * scroll side by side.
	 */
	public static Pixmap mainMenu;
	/**
	 * MultiplayerScreen draws this at three spots and treats each one as a 300 by 85 hit area, so
	 * the image size and those touch bounds have to agree.
	 */
	public static Pixmap menuButton;
	public static Pixmap mine;
	public static Pixmap minemanDown;
	public static Pixmap minemanDown2;
	public static Pixmap minemanLeft;
	public static Pixmap minemanLeft2;
	public static Pixmap minemanRight;
	public static Pixmap minemanRight2;
	public static Pixmap minemanUp;
	public static Pixmap minemanUp2;
	public static Pixmap modeButton;
	public static Pixmap orangeFlag;
	public static Pixmap orangeTile;
	public static Pixmap payloadTile;
	/**
	 * Drawn 225 pixels right and 15 down from each menu button; the button at 250,185 gets its
	 * badge at 475,200.
	 */
	public static Pixmap playGamesBadge;
	public static Pixmap railDR;
	public static Pixmap railLR;
	public static Pixmap railRD;
	public static Pixmap railRU;
	public static Pixmap railUD;
	public static Pixmap railUR;
	public static Pixmap reactor;
	public static Pixmap scrollDownArrow;
	public static Pixmap scrollLeftArrow;
	public static Pixmap scrollRightArrow;
	public static Pixmap scrollUpArrow;
	public static Pixmap shieldHealthBit;
	public static Pixmap shopButton;
	public static Pixmap shopExitButton;
	public static Pixmap shopItemBar;
	public static Pixmap shottyIcon;
	public static Pixmap skullTile;
	public static Pixmap soldierDown;
	public static Pixmap soldierDown2;
	public static Pixmap soldierLeft;
	public static Pixmap soldierLeft2;
	public static Pixmap soldierRight;
	public static Pixmap soldierRight2;
	public static Pixmap soldierUp;
	public static Pixmap soldierUp2;
	public static Pixmap speedPack;
	public static Pixmap splashScreen;
	public static Pixmap swordyDown;
	public static Pixmap swordyDown2;
	public static Pixmap swordyLeft;
	public static Pixmap swordyLeft2;
	public static Pixmap swordyRight;
	public static Pixmap swordyRight2;
	public static Pixmap swordyUp;
	public static Pixmap swordyUp2;
	public static Pixmap targetTile;
	public static Pixmap thornVine;
	public static Pixmap timeWarp;
	public static Pixmap titleLogo;
	public static Pixmap tree;
	public static Pixmap wifiTile;
}
