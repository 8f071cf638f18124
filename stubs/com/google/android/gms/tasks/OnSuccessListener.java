/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
	void onSuccess(T result);
}
