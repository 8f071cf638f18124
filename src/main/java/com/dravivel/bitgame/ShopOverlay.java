/*
 * Draws a scrolling shop of six power-ups and buys them on touch. The constructor fills the list
 * through createItems. draw lays the items out as 100-pixel rows from scrollOffset, greys out the
 * ones the player cannot afford and re-renders name and price labels each frame. It then draws the
 * coin count, title, arrows and exit button on top. handleInput sends a touch on a row to that
 * item's applyEffect while open is set, and the arrows move scrollOffset between its two
 * positions.
 */
package com.dravivel.bitgame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class ShopOverlay {
	public boolean open = false;
	public boolean nearGoal = false;
	public ArrayList<PowerUp> items = new ArrayList<PowerUp>();
	BitGame game;
	GameScreen screen;
	/**
	 * Small cyan labels; draw replaces itemLabel and priceLabel for each row, and coinLabel starts
	 * empty.
	 */
	ArrayList<Bitmap> multiplierLabel = FontRenderer.renderSmallText("X2",1, 1, 0, 255, 255, 255);
	ArrayList<Bitmap> itemLabel = FontRenderer.renderSmallText("ITEM",1, 1, 0, 255, 255, 255);
	ArrayList<Bitmap> priceLabel = FontRenderer.renderSmallText("PRICE",1, 1, 0, 255, 255, 255);	
	ArrayList<Bitmap> coinLabel = FontRenderer.renderLargeText("",1, 1, 255, 216, 0, 255);
	ArrayList<Bitmap> shopLabel = FontRenderer.renderLargeText("SHOP",1, 1, 76, 255, 0, 255);
	int scrollOffset = 50;

	public ShopOverlay(BitGame game, GameScreen screen) {
		this.game = game;
		this.screen = screen;
		createItems();
	}

	/**
	 * Edges are excluded: a touch counts only from x + 1 to x + width - 2, and the same for y.
	 */
	private boolean isInside(TouchEvent touch, int x, int y, int width, int height) {
		if (touch.x > x && touch.x < (x + width - 1)
				&& touch.y > y && touch.y < (y + height - 1)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Drawing and input rely on these six entries in this order; a second call appends duplicates
	 * that are drawn but can never be touched.
	 */
	public void createItems() {
		items.add(new PowerUp(game, screen, "HEALTH PACK", 5));
		items.add(new PowerUp(game, screen, "SPEED PACK", 20));
		items.add(new PowerUp(game, screen, "CADUCLYSM", 30));
		items.add(new PowerUp(game, screen, "SHOTGUN BURST", 45));
		items.add(new PowerUp(game, screen, "FAUX CAPACITOR", 50));
		items.add(new PowerUp(game, screen, "TIME WARP", 50));
	}

	public void draw(Graphics g) {
		if(items.size() > 0) {
		for (int i = 0; i < items.size(); i++) {
				g.drawPixmap(Sprites.shopItemBar, 0, scrollOffset + i * 100);
				// grey out items the player cannot afford
				if(screen.getWorld().getCollectedCount() < items.get(i).cost && !(i == 5 && PowerUp.capacitorCharges>= 2)) {
					g.fillRect(7, scrollOffset + 7 + i * 100, 788, 88, Color.DKGRAY);
				}
				if(i == 5) {
					g.drawPixmap(Sprites.fauxCapacitor, 620, scrollOffset + 14 + i * 100);
				for (int j = 0; j < multiplierLabel.size(); j++) {
					g.drawBitmap(multiplierLabel.get(j), 620 + j * 28, scrollOffset + 70 + i * 100);
				}
				}
				g.drawPixmap(items.get(i).icon, 57, scrollOffset + 14 + i * 100);
				// Labels are rendered afresh every frame and drawn one 28-pixel step per
				// character.
				itemLabel = FontRenderer.renderSmallText(items.get(i).name,1, 1, 0, 255, 255, 255);
				for (int j = 0; j < itemLabel.size(); j++) {
					g.drawBitmap(itemLabel.get(j), 332 + j * 28, scrollOffset + 70 + i * 100);
				}
				priceLabel = FontRenderer.renderSmallText("" + items.get(i).cost,1, 1, 0, 255, 255, 255);
				for (int j = 0; j < priceLabel.size(); j++) {
					g.drawBitmap(priceLabel.get(j), 730 + j * 28, scrollOffset + 70 + i * 100);
				}
			}
		}
		g.drawPixmap(Sprites.border, 0, 0);
		g.drawPixmap(Sprites.coin, 10, 9);
		// The coin count comes from screen.scoreText in large glyphs, 34 pixels apart.
		coinLabel = FontRenderer.renderLargeText(screen.scoreText,1, 1, 255, 216, 0, 255);
		for (int j = 0; j < coinLabel.size(); j++) {
			g.drawBitmap(coinLabel.get(j), 45 + j * 34, 10);
		}
		for (int j = 0; j < shopLabel.size(); j++) {
			g.drawBitmap(shopLabel.get(j), 332 + j * 34, 10);
		}
		g.drawPixmap(Sprites.scrollUpArrow, 710, 50);
		g.drawPixmap(Sprites.scrollDownArrow, 710, 390);
		g.drawPixmap(Sprites.shopExitButton, 750, 0);
	}

	public void handleInput(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == 1) {	
				// Each check tests one 700 by 100 row at scrollOffset + 100 times its index; with
				// offset 50, a touch at y 120 buys item 0.
				if (isInside(event, 0, scrollOffset + 0, 700, 100) && this.open) {
					items.get(0).applyEffect(screen.player, screen);
				}
				if (isInside(event, 0, scrollOffset + 100, 700, 100) && this.open) {
					items.get(1).applyEffect(screen.player, screen);
				}
				if (isInside(event, 0, scrollOffset + 200, 700, 100) && this.open) {
					items.get(2).applyEffect(screen.player, screen);
				}
				if (isInside(event, 0, scrollOffset + 300, 700, 100) && this.open) {
					items.get(3).applyEffect(screen.player, screen);
				}
				if (isInside(event, 0, scrollOffset + 400, 700, 100) && this.open) {
					items.get(4).applyEffect(screen.player, screen);
				}
				if (isInside(event, 0, scrollOffset + 500, 700, 100) && this.open) {
					items.get(5).applyEffect(screen.player, screen);
				}
			}
			// Touches of type 2 only scroll.
			if (event.type == 2) {	
				//select up
				if (isInside(event, 710, 50, 90, 90) && this.open) {
					// Up restores the first position, with row 0 at y 50.
					if (scrollOffset != 50) {
						scrollOffset = 50;
					}
				}
				//select down.
				if (isInside(event, 710, 390, 90, 90) && this.open) {
					// Down sets scrollOffset to -220 so the sixth row ends at y 380, just above
					// the down arrow at 390; the check only skips the assignment when the offset
					// is already -220.
					if ((scrollOffset + 500 + 100 * 2) != 480) {
						scrollOffset = -100 * 2 - 20;
					}
				}
			}
		}
	}

}
