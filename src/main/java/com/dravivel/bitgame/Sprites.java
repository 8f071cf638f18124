package com.dravivel.bitgame;

import android.graphics.Bitmap;

import com.dravivel.engine.Music;
import com.dravivel.engine.Pixmap;
import com.dravivel.engine.Sound;

/**
 * Static asset slots shared by every screen. Each field is null until it is assigned, so drawing
 * or playing one before that throws NullPointerException.
 */
public class Sprites
{
	public static Sound button1;
	public static Sound button2;
	public static Sound button3;
	public static Sound button4;
	public static Sound button5;
	public static Sound button6;
	public static Sound button7;
	public static Sound button8;
	/**
	 * Options screen loops this while music is on and stops it every frame while music is off.
	 */
	public static Music music;
	public static Bitmap background;
	/**
	 * The numbered pixmaps are never loaded; the screens load and draw the named fields at the
	 * end of this class.
	 */
	public static Pixmap sprite01;
	public static Pixmap sprite02;
	/**
	 * Marker drawn beside each of the three multiplayer option frames.
	 */
	public static Pixmap sprite03;
	public static Pixmap sprite04;
	public static Pixmap sprite05;
	public static Pixmap sprite06;
	public static Pixmap sprite07;
	public static Pixmap sprite08;
	public static Pixmap sprite09;
	public static Pixmap sprite10;
	public static Pixmap sprite11;
	public static Pixmap sprite12;
	public static Pixmap sprite13;
	public static Pixmap sprite14;
	public static Pixmap sprite15;
	public static Pixmap sprite16;
	public static Pixmap sprite17;
	public static Pixmap sprite18;
	public static Pixmap sprite19;
	public static Pixmap sprite20;
	public static Pixmap sprite21;
	public static Pixmap sprite22;
	public static Pixmap sprite23;
	public static Pixmap sprite24;
	public static Pixmap sprite25;
	public static Pixmap sprite26;
	public static Pixmap sprite27;
	public static Pixmap sprite28;
	public static Pixmap sprite29;
	public static Pixmap sprite30;
	public static Pixmap sprite31;
	public static Pixmap sprite32;
	public static Pixmap sprite33;
	public static Pixmap sprite34;
	public static Pixmap sprite35;
	public static Pixmap sprite36;
	public static Pixmap sprite37;
	public static Pixmap sprite38;
	public static Pixmap sprite39;
	public static Pixmap sprite40;
	public static Pixmap sprite41;
	public static Pixmap sprite42;
	public static Pixmap sprite43;
	public static Pixmap sprite44;
	public static Pixmap sprite45;
	public static Pixmap sprite46;
	public static Pixmap sprite47;
	public static Pixmap sprite48;
	public static Pixmap sprite49;
	public static Pixmap sprite50;
	public static Pixmap sprite51;
	public static Pixmap sprite52;
	public static Pixmap sprite53;
	public static Pixmap sprite54;
	public static Pixmap sprite55;
	public static Pixmap sprite56;
	public static Pixmap sprite57;
	public static Pixmap sprite58;
	public static Pixmap sprite59;
	public static Pixmap sprite60;
	public static Pixmap sprite61;
	public static Pixmap sprite62;
	public static Pixmap sprite63;
	public static Pixmap sprite64;
	public static Pixmap sprite65;
	public static Pixmap sprite66;
	public static Pixmap sprite67;
	public static Pixmap sprite68;
	public static Pixmap sprite69;
	public static Pixmap sprite70;
	public static Pixmap sprite71;
	public static Pixmap sprite72;
	public static Pixmap sprite73;
	public static Pixmap sprite74;
	public static Pixmap sprite75;
	public static Pixmap sprite76;
	public static Pixmap sprite77;
	public static Pixmap sprite78;
	/**
	 * Background strip drawn twice per frame, at World.offsetX and World.offsetY, so two copies
	 * scroll side by side.
	 */
	public static Pixmap sprite79;
	public static Pixmap sprite80;
	public static Pixmap sprite81;
	public static Pixmap sprite82;
	public static Pixmap sprite83;
	public static Pixmap sprite84;
	public static Pixmap sprite85;
	public static Pixmap sprite86;
	public static Pixmap sprite87;
	public static Pixmap sprite88;
	public static Pixmap sprite89;
	public static Pixmap sprite90;
	public static Pixmap sprite91;
	public static Pixmap sprite92;
	public static Pixmap sprite93;
	public static Pixmap sprite94;
	public static Pixmap sprite95;
	public static Pixmap sprite96;
	/**
	 * Option frame on the multiplayer screen, drawn at the same positions its touch regions test.
	 */
	public static Pixmap sprite97;
	/**
	 * Frame behind the MUSIC and SOUND toggles.
	 */
	public static Pixmap sprite98;
	/**
	 * Drawn over a toggle frame only while that setting is on, 10 pixels above the frame.
	 */
	public static Pixmap sprite99;
	public static Pixmap sprite100;
	public static Pixmap sprite101;
	public static Pixmap sprite102;
	public static Pixmap sprite103;
	public static Pixmap sprite104;
	public static Pixmap sprite105;
	public static Pixmap sprite106;
	public static Pixmap sprite107;
	public static Pixmap sprite108;
	public static Pixmap sprite109;
	public static Sound healthSound, owSound, popSound, coinCollectSound, chompSound, roarSound;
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
	public static Pixmap checkBox;
	public static Pixmap checkOption;
	public static Pixmap chest;
	public static Pixmap coin;
	public static Pixmap coinTile;
	public static Pixmap ctfTile;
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
	public static Pixmap mainMenu;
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
