/*
 * Declares the surface the engine draws on: its size, loading images in a requested PixelFormat,
 * clearing, clipping, and drawing pixmaps, bitmaps and rectangles in a given color.
 */
package com.dravivel.engine;

import android.graphics.Bitmap;

public interface Graphics {
	public static enum PixelFormat {
		ARGB8888, ARGB4444, RGB565
	}
	
	public int getWidth();
	
	public int getHeight();

	public Pixmap loadPixmap(String fileName, PixelFormat format);
	
	public void clear(int color);
	
	public void setClip(int x, int y, int width, int height);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawRect(int x, int y, int width, int height, int color);

	public void fillRect(int x, int y, int width, int height, int color);

	public Bitmap loadBitmap(String fileName, PixelFormat format);

	public void drawBitmap(Bitmap bitmap, int x, int y);
	
	
}
