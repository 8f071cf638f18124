/*
 * Marker type for storage access; it declares no members.
 */
package com.dravivel.engine;

public interface Storage {
}
