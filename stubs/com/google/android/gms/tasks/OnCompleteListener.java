/* Stand-in for Google Play services, written for this project: no Play services library can be had here. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
	void onComplete(Task<T> task);
}
