/*
 * Builds a cloud with one of five tile images picked at random and a random start position, then
 * draws it unscaled at that spot.
 */
package com.dravivel.bitgame;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Pixmap;

public class Cloud{
	public Pixmap image = null;
	public int imageIndex = 0; 
	public int x =0;
	public int y = 0;
	
	public Cloud()
	{
		imageIndex = (int)(Math.random()*5);
		switch(imageIndex)
		{
			case 0:image = Sprites.blueTile;
				break;
			case 1:image = Sprites.orangeTile;
				break;
			case 2:image = Sprites.grayTile;
				break;
			case 3:image = Sprites.healthTile;
				break;
			case 4:image = Sprites.skullTile;
				break;
			case 5:image = Sprites.coinTile;
				break;
		default:System.out.println("Invalid image");
				break;
		}
		
		// x falls in 800 to 1699 and y in 0 to 349.
		x = (int)(Math.random()*900)+800;
		y = (int)(Math.random()*350)	;
	}
	
	public void draw(Graphics g)
	{
		g.drawPixmap(image, x , y);
	}
}
