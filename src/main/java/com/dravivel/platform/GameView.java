/*
 * Runs the game loop on its own thread over a SurfaceView. Each pass stretches the shared frame
 * buffer over the canvas clip bounds and posts it, then updates and renders the activity's current
 * screen with the elapsed time. Because drawing comes first, each post shows what the previous
 * pass rendered. resume starts a new thread and pause blocks until it ends, so the two must
 * alternate.
 */
package com.dravivel.platform;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements Runnable{
	GameActivity activity;
	Bitmap frameBuffer;
	Thread thread = null;
	SurfaceHolder holder;
	volatile boolean running = false;

	public GameView(GameActivity activity, Bitmap frameBuffer) {
		super(activity);
		this.activity = activity;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				thread.join();
				break;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			if (!holder.getSurface().isValid())
				continue;

			// Nanoseconds are divided by 1e7, so deltaTime counts hundredths of a second; a 16 ms
			// frame gives 1.6.
			float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
			startTime = System.nanoTime();
			
			// Caps a long stall at 3.15, about 31.5 ms, so one frame's step stays bounded.
			if (deltaTime > 3.15) deltaTime = 3.15f;

			Canvas canvas = holder.lockCanvas();
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);

			activity.getCurrentScreen().update(deltaTime);
			activity.getCurrentScreen().render(deltaTime);
		}
	}

}
