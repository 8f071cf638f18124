/*
 * Recycles objects to cut allocation. obtain hands back the most recently freed object, or asks
 * the factory for a new one when none are free. free keeps at most maxSize objects and silently
 * drops any beyond that.
 */
package com.dravivel.engine;

import java.util.ArrayList;
import java.util.List;

public class Pool<T> {
	public interface Factory<T> {
		public T newObject();
	}

	private final List<T> freeObjects;

	private final Factory<T> factory;

	private final int maxSize;

	public Pool(Factory<T> factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList<T>(maxSize);
	}

	public T obtain() {
		return freeObjects.size() == 0 ? factory.newObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(T object) {
		if (freeObjects.size() < maxSize) {
			freeObjects.add(object);
		}
	}
}
