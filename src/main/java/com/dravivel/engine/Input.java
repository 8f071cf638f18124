/*
 * Declares a source of touch events, each carrying position, type and pointer fields.
 */
package com.dravivel.engine;

import java.util.List;

public interface Input {

	public static class TouchEvent {
		public int x, y, type;
		public int pointer;
	}

	public List<TouchEvent> getTouches();
}
