/*
 * Entity subtype with nothing of its own; defeated wave enemies leave these as coins.
 */
package com.dravivel.bitgame;

public class Drop extends Entity {

	public Drop(BitGame game){
		super(game);

	}
	
}
