/*
 * Models an upgrade bought with collected coins. The constructor maps the name to an icon, and
 * applyEffect maps it to a change on the Player. Payment removes cost entries from the end of the
 * world's collectedCoins list, and only when the effect is applied. capacitorCharges is static, so
 * charges bought through FAUX CAPACITOR are shared by all instances and spent two at a time by
 * TIME WARP.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Pixmap;

/**
 * An upgrade bought with collected coins. The cost field is in coins, and the name picks
 * both the icon and the effect.
 */
public class PowerUp {

    public String name;
    public int cost;
    /**
     * Stays null for any name other than the six matched in the constructor.
     */
    public Pixmap icon;
    /**
     * Shared across instances: FAUX CAPACITOR raises it by 1 and TIME WARP lowers it by 2.
     */
    public static int capacitorCharges;
    /**
     * Used only to read game.state.soundEnabled before playing a sound.
     */
    BitGame game;

    public PowerUp(BitGame game, GameScreen screen, String name, int cost) {
        this.game = game;
        this.name = name;
        this.cost = cost;
        // Names match exactly and case-sensitively through equals, and a null name throws
        // NullPointerException here.
        if (this.name.equals("HEALTH PACK")) {
            this.icon = Sprites.healthPack;
        }
        if (this.name.equals("SPEED PACK")) {
            this.icon = Sprites.speedPack;
        }
        if (this.name.equals("CADUCLYSM")) {
            this.icon = Sprites.caduclysm;
        }
        if (this.name.equals("SHOTGUN BURST")) {
            this.icon = Sprites.shottyIcon;
        }
        if (this.name.equals("FAUX CAPACITOR")) {
            this.icon = Sprites.fauxCapacitor;
        }
        if (this.name.equals("TIME WARP")) {
            this.icon = Sprites.timeWarp;
        }
    }

    public void applyEffect(Player p, GameScreen screen) {
        // Nothing happens while no coins are collected. Each effect also needs at least cost
        // coins.
        if (screen.getWorld().getCollectedCount() > 0) {
            if (this.name.equals("HEALTH PACK")) // health pack upgrade
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    // Example: health 7 becomes 9 and then 10 through the next check, 8 becomes
                    // 10, 9 becomes 10, and 10 or more is left as it is.
                    if(p.health < 9){
                        p.health += 2;
                    }
                    if(p.health == 9){
                        p.health++;
                    }                   
                    if (game.state.soundEnabled) {
                        Sprites.healthSound.play(5.0f);
                    }
                    // Removes the last cost entries, from the end backwards. With 12 coins and a
                    // cost of 5, indexes 11 down to 7 go.
                    int total = screen.getWorld().collectedCoins.size();
                    for (int i = 0; i < this.cost; i++) {
                        screen.getWorld().collectedCoins.remove(total - i - 1);
                    }
                }
            }
            if (this.name.equals("SPEED PACK")) // speed pack upgrade
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    // Each purchase doubles the current speed, so 3.0 becomes 6.0 and a second
                    // purchase makes it 12.0.
                    p.moveSpeed = 2 * p.moveSpeed;
                    if (p.getHealth() < 10) {
                        p.moveSpeed = p.moveSpeed;
                    }                  
                    int total = screen.getWorld().collectedCoins.size();
                    for (int i = 0; i < this.cost; i++) {
                        screen.getWorld().collectedCoins.remove(total - i - 1);
                    }
                }
            }
            if (this.name.equals("SHOTGUN BURST"))
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    // Sets minerMode to true; a repeat purchase leaves it true.
                    p.minerMode = true;                   
                    int total = screen.getWorld().collectedCoins.size();
                    for (int i = 0; i < this.cost; i++) {
                        screen.getWorld().collectedCoins.remove(total - i - 1);
                    }
                }
            }
            if (this.name.equals("CADUCLYSM"))
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    // Armor grows by 10 with each purchase, with no cap in this code.
                    p.armor += 10;
                    int total = screen.getWorld().collectedCoins.size();
                    for (int i = 0; i < this.cost; i++) {
                        screen.getWorld().collectedCoins.remove(total - i - 1);
                    }
                }
            }
            if (this.name.equals("FAUX CAPACITOR")) // store charges
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    capacitorCharges++;
                    int total = screen.getWorld().collectedCoins.size();
                    for (int i = 0; i < this.cost; i++) {
                        screen.getWorld().collectedCoins.remove(total - i - 1);
                    }
                }
            }
            if (this.name.equals("TIME WARP")) // stun power activated after two charges are stored
            {
                if (screen.getWorld().getCollectedCount() >= this.cost) {
                    // With fewer than two charges nothing happens and no coins are taken, even
                    // when the count covers cost.
                    if (capacitorCharges >= 2) {
                        if (game.state.soundEnabled) {
                            Sprites.roarSound.play(5.0f);
                        }
                        p.stunned = true;                          
                        p.armor += 20;
                        // Speed is set to a fixed 9.5, replacing any value that SPEED PACK has
                        // doubled.
                        p.moveSpeed = 9.5d;
                        capacitorCharges -= 2;
                        int total = screen.getWorld().collectedCoins.size();
                        for (int i = 0; i < this.cost; i++) {
                            screen.getWorld().collectedCoins.remove(total - i - 1);
                        }
                    }
                }
            }
        }
    }
}
