/*
 * Records touch events from the GameView on the UI thread into a buffer, and getTouches hands them
 * to the game loop in batches. Both sides lock this object. Events come from a Pool built with
 * size 100, and getTouches frees each batch only on the call after the one that returned it.
 */
package com.dravivel.platform;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dravivel.engine.Input;
import com.dravivel.engine.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the GameView's touches as TouchEvents in frame-buffer pixels: type 0 down, 1 up, 2
 * dragged.
 */
public class RoomManager implements Input, OnTouchListener {
	Pool<TouchEvent> touchEventPool;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	float scaleX;
	float scaleY;

	public RoomManager(GameActivity activity, GameView view, float scaleX, float scaleY) {
		Pool.Factory<TouchEvent> factory = new Pool.Factory<TouchEvent>() {
			@Override
			public TouchEvent newObject() {
				return new TouchEvent();
			}
		};
		touchEventPool = new Pool<TouchEvent>(factory, 100);
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			TouchEvent touchEvent = touchEventPool.obtain();
			// Any other action, such as up, pointer up or cancel, becomes type 1.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvent.type = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = 2;
				break;
			default:
				touchEvent.type = 1;
				break;
			}
			// The action index picks the pointer that changed. For a move it is 0, so only the
			// first pointer's position is recorded.
			int index = event.getActionIndex();
			touchEvent.pointer = event.getPointerId(index);
			// Scaling maps view pixels to frame-buffer pixels. For example, with scaleX 0.5 a
			// touch at view x 801 gives 400.5, which truncates to 400.
			touchEvent.x = (int) (event.getX(index) * scaleX);
			touchEvent.y = (int) (event.getY(index) * scaleY);
			touchEventsBuffer.add(touchEvent);
			return true;
		}
	}

	/**
	 * Returns the touches since the previous call, in order. The list and its events are reused
	 * on the next call.
	 */
	@Override
	public List<TouchEvent> getTouches() {
		synchronized (this) {
			// Events from the previous call go back to the pool only now, so the caller must be
			// finished with them before calling again.
			for (TouchEvent touchEvent : touchEvents)
				touchEventPool.free(touchEvent);
			touchEvents.clear();
			touchEvents.addAll(touchEventsBuffer);
			touchEventsBuffer.clear();
			return touchEvents;
		}
	}
}
