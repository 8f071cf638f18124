/*
 * Declares how the engine turns an asset file into Music or Sound.
 */
package com.dravivel.engine;

public interface AudioLoader {
	 public Music loadMusic(String file);
	 
	 public Sound loadSound(String file);
}
