/*
 * Turns text into one bitmap per character, cut from the shared font sheet, then recoloured and
 * scaled. Each character is looked up by its index in CHARSET, which picks a cell in a 12-column
 * grid, and tintBitmap paints every visible pixel of that cell one colour. Characters not in
 * CHARSET produce no bitmap, so the returned list can be shorter than the text.
 */
package com.dravivel.bitgame;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

public class FontRenderer {
	/**
	 * Index order fixes where a glyph sits on the sheet: 12 glyphs per row, so index 12 ('M')
	 * starts the second row and the last five characters fill the fourth.
	 */
	static String CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 .:!?";
	static int charsetLength = CHARSET.length();
	static Bitmap glyphBitmap = null;

	/**
	 * Sets every pixel with alpha 0 to transparent and every other pixel to argb(a, r, g, b), so
	 * partly transparent edges become solid colour. It then scales to proportionW times the width
	 * and proportionH times the height; 1 and 1 keep the size.
	 */
	public static Bitmap tintBitmap(Bitmap bitmap, int proportionH,
			int proportionW, int r, int g, int b, int a) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] colors = new int[width * height];
		int aWidth = proportionW * width;
		int aHeight = proportionH * height;

		bitmap.getPixels(colors, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = bitmap.getPixel(x, y);
				int alphaChannel = Color.alpha(pixel);

				if (alphaChannel == 0) {
					colors[y * width + x] = Color.argb(0, 0, 0, 0);
				} else {
					colors[y * width + x] = Color.argb(a, r, g, b);
				}
			}
		}

		bitmap.setPixels(colors, 0, width, 0, 0, width, height);

		bitmap = Bitmap.createScaledBitmap(bitmap, aWidth, aHeight, true);
		return bitmap;
	}

	@SuppressLint("NewApi")
	public static ArrayList<Bitmap> renderLargeText(String text,	int proportionH, int proportionW, int r, int g, int b, int a) {
		ArrayList<Bitmap> bitmapString = new ArrayList<Bitmap>();

		for (int i = 0; i < text.length(); i++) {
			//check text
			for (int j = 0; j < charsetLength; j++) {
				if (text.charAt(i) == CHARSET.charAt(j)) {
					// Large glyphs are 32 by 32 cells in rows at y 0, 32, 64 and 96; for '?' at
					// index 40 the last branch gives x = (40 - 36) * 32 = 128, y = 96.
					if (j <= 11) {
						glyphBitmap = Bitmap.createBitmap(Sprites.fontSheet,	j * 32, 0, 32, 32);
					} else if (j > 11 && j <= 23) {
						glyphBitmap = Bitmap.createBitmap(Sprites.fontSheet,	(j - 12) * 32, 32, 32, 32);
					} else if (j > 23 && j <= 35) {
						glyphBitmap = Bitmap.createBitmap(Sprites.fontSheet,	(j - 24) * 32, 64, 32, 32);
					} else {
						glyphBitmap = Bitmap.createBitmap(Sprites.fontSheet,	(j - 36) * 32, 96, 32, 32);
					}

					glyphBitmap.setHasAlpha(true);
					glyphBitmap = tintBitmap(glyphBitmap, proportionH, proportionW, r, g, b, a);
					bitmapString.add(glyphBitmap);
				}
			}
		}
		return bitmapString;
	}

	@SuppressLint("NewApi")
	public static ArrayList<Bitmap> renderSmallText(String text, int proportionH, int proportionW, int r, int g, int b, int a) {
		ArrayList<Bitmap> bitmapString = new ArrayList<Bitmap>();

		for (int i = 0; i < text.length(); i++) {
			//check text
			for (int j = 0; j < charsetLength; j++) {
				if (text.charAt(i) == CHARSET.charAt(j)) {
					Bitmap glyph;
					// Small glyphs are 24 by 16 cells in rows from y 160, so 'M' at index 12 comes
					// from x 0, y 176.
					if (j <= 11) {
						glyph = Bitmap.createBitmap(Sprites.fontSheet,	j * 24, 160, 24, 16);
					} else if (j > 11 && j <= 23) {
						glyph = Bitmap.createBitmap(Sprites.fontSheet,	(j - 12) * 24, 176, 24, 16);
					} else if (j > 23 && j <= 35) {
						glyph = Bitmap.createBitmap(Sprites.fontSheet,	(j - 24) * 24, 192, 24, 16);
					} else {
						glyph = Bitmap.createBitmap(Sprites.fontSheet,	(j - 36) * 24, 208, 24, 16);
					}

					glyph.setHasAlpha(true);
					bitmapString.add(tintBitmap(glyph, proportionH, proportionW, r, g, b, a));
				}
			}
		}
		return bitmapString;
	}

}
