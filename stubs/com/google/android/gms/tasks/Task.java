/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * A task that has already finished when it is handed out; listeners run at once.
 */
public class Task<T> {
	private final T result;
	private final boolean successful;

	public Task(T result, boolean successful) {
		this.result = result;
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public T getResult() {
		return result;
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (successful)
			listener.onSuccess(result);
		return this;
	}
}
