package com.dravivel.platform;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws onto the frame buffer that GameView scales to the screen.
 */
public class Renderer implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();

	public Renderer(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		// The saved layer is what clear restores to, lifting the clip of setClip.
		canvas.save();
	}

	/**
	 * Holds a decoded asset for drawPixmap.
	 */
	static class BitmapPixmap implements Pixmap {
		final Bitmap bitmap;

		BitmapPixmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}

	@Override
	public Pixmap loadPixmap(String fileName, PixelFormat format) {
		return new BitmapPixmap(loadBitmap(fileName, format));
	}

	@Override
	public Bitmap loadBitmap(String fileName, PixelFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (format == PixelFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == PixelFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// reported below, as an asset that does not decode
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return bitmap;
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}

	/**
	 * Starts a frame: lifts the clip and fills the whole buffer with the colour's red, green and
	 * blue.
	 */
	@Override
	public void clear(int color) {
		canvas.restore();
		canvas.save();
		canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff);
	}

	/**
	 * Drawing outside the rectangle is dropped until the next clear.
	 */
	@Override
	public void setClip(int x, int y, int width, int height) {
		canvas.clipRect(x, y, x + width, y + height);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((BitmapPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Style.STROKE);
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
	}

	@Override
	public void fillRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, int x, int y) {
		canvas.drawBitmap(bitmap, x, y, null);
	}
}
