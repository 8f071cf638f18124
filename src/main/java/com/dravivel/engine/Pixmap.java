/*
 * Marker type for images returned by Graphics.loadPixmap; it declares no members.
 */
package com.dravivel.engine;

public interface Pixmap {
}
