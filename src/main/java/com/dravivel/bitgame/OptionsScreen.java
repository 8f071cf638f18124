/*
 * Options menu with music and sound toggles and a version line. Each update first syncs the shared
 * music track to World.musicOn, then keeps up to five clouds moving, scrolls the background strips
 * and flips the flag pairs on taps. Render reads the same World fields to draw the background,
 * clouds and tick marks. This screen moves and draws the World background itself rather than
 * calling World.scroll and World.draw.
 */
package com.dravivel.bitgame;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.dravivel.engine.Graphics;
import com.dravivel.engine.Input;
import com.dravivel.engine.Screen;

import java.util.ArrayList;
import java.util.List;

public class OptionsScreen extends Screen
{
	public String versionText = " ";

	ArrayList<Bitmap> optionsIcons = FontRenderer.renderLargeText("OPTIONS", 2, 2, 0, 255, 255, 255);
	ArrayList<Bitmap> musicIcons = FontRenderer.renderLargeText("MUSIC", 1, 1, 255, 216, 0, 255);
	ArrayList<Bitmap> soundIcons = FontRenderer.renderLargeText("SOUND", 1, 1, 255, 216, 0, 255);
	/**
	 * Built from the placeholder during field initialization, which runs before the constructor
	 * body; the constructor renders it again once the real text exists.
	 */
	ArrayList<Bitmap> versionIcons = FontRenderer.renderSmallText(versionText, 1, 1, 0, 255, 255, 255);

	Paint paint;

	public OptionsScreen(BitGame game) 
	{
		super(game);

		paint = new Paint();
		paint.setColor(Color.CYAN);
		paint.setTextSize(30);

		// If getVersion fails, the version part of this text is empty.
		versionText = "V" + getVersion() + " C " + "2016" + " PAT MORGAN";
		versionIcons = FontRenderer.renderSmallText(versionText, 1, 1, 0, 255, 255, 255);
	}

	private boolean isTouched(Input.TouchEvent event, int x, int y, int width, int height)
	{
		return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
	}

	@Override
	public void update(float deltaTime)
	{
		// Runs every frame: looping is set only while the track is not playing, but play() is
		// called on every update while music is on, and stop() on every update while it is off.
		if(game.getState().isMusicOn())
		{
			if(!Sprites.music.isPlaying())
			{
				Sprites.music.setLooping(true);
			}
			Sprites.music.play();
		}

		if(!game.getState().isMusicOn())
		{
			Sprites.music.stop();
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouches();

		// Adds one cloud per update until five exist; World.scroll keeps only two.
		if(game.state.clouds.size() < 5) 
		{
			game.state.addCloud();
		}

		for(int i = 0; i < game.state.clouds.size(); i++) 
		{
			if(i != 0) 
			{
				// Same movement rule as World.scroll: each cloud after the first holds still while
				// the one before it is right of x 600, and a cloud at or left of -110 is removed.
				if(game.state.clouds.get(i).x > -110) 
				{
					if(game.state.clouds.get(i - 1).x > 600) 
					{
						continue;
					}
					game.state.clouds.get(i).x -= 2;
				}
				else
				{
					game.state.clouds.remove(i);
				}
			}
			else 
			{
				if(game.state.clouds.get(i).x > -110) 
				{
					game.state.clouds.get(i).x -= 2;
				}
				else 
				{
					game.state.clouds.remove(i);
				}
			}
		}

		// Only the strips move here; clouds were handled above.
		game.state.stripX = (game.state.stripX > game.state.limit) ? game.state.stripX -=1 : -game.state.limit;
		game.state.nextStripX = (game.state.nextStripX > game.state.limit) ? game.state.nextStripX -=1 : -game.state.limit;

		int length = touchEvents.size();

		for(int i = 0; i < length; i++)
		{
				if(i < length)
				{
					try
					{
						Input.TouchEvent event = touchEvents.get(i);
						if(event.type == 1)
						{	
							// Each tap flips both flags of a pair. They stay equal because World
							// starts them both true. game.state and getState() refer to the same
							// object.
							if(isTouched(event, 230, 180, 100, 100)) 
							{
								game.getState().musicOn = !game.state.musicOn;
								game.getState().musicEnabled = !game.state.musicEnabled;
							}
							// The sound toggle area sits 120 pixels below the music one.
							if(isTouched(event, 230, 300, 100, 100)) 
							{
								game.getState().soundOn = !game.state.soundOn;
								game.getState().soundEnabled = !game.state.soundEnabled;
							}
						}
					}
					catch(IndexOutOfBoundsException e)
					{
						// nothing
					}
				}
		}
	}

	@Override
	public void render(float deltaTime) 
	{
		Graphics graphics = game.getGraphics();

		// Same order as World.draw, strips and then clouds, so the text and boxes paint over them.
		graphics.drawPixmap(Sprites.mainMenu, game.state.stripX, 0);
		graphics.drawPixmap(Sprites.mainMenu, game.state.nextStripX, 0);
		for(int i = 0; i < game.state.clouds.size(); i++) 
		{
			game.state.clouds.get(i).draw(graphics);
		}
		for(Bitmap bitmap : optionsIcons)
		{
			graphics.drawBitmap(bitmap, 176 + 68 * optionsIcons.indexOf(bitmap), 64);
		}
		graphics.drawPixmap(Sprites.checkBox, 250, 210);
		graphics.drawPixmap(Sprites.checkBox, 250, 335);
		for(Bitmap bitmap : musicIcons)
		{
			graphics.drawBitmap(bitmap, 335 + 34 * musicIcons.indexOf(bitmap), 230);
		}
		for(Bitmap bitmap : soundIcons)
		{
			graphics.drawBitmap(bitmap, 335 + 34 * soundIcons.indexOf(bitmap), 355);
		}
		for(Bitmap bitmap : versionIcons)
		{
			graphics.drawBitmap(bitmap, 0 + 28 * versionIcons.indexOf(bitmap), 0);
		}
		// Ticks are drawn 10 pixels above their boxes, at 200 versus 210 and at 325 versus 335.
		if(game.state.isMusicOn())
		{
			graphics.drawPixmap(Sprites.checkOption, 250, 200);
		}
		if(game.state.isSoundOn())
		{
			graphics.drawPixmap(Sprites.checkOption, 250, 325);
		}
	}

	@Override
	public void resume() 
	{
		//-- nothing is executed
	}

	@Override
	public void pause() 
	{
		//-- nothing is executed
	}

	@Override
	public void hide() 
	{
		// Back leads to LoadingScreen2.
		game.setScreen(new LoadingScreen2(game));
	}

	@Override
	public void dispose() 
	{
		//-- nothing is executed
	}

	/**
	 * Reads versionName from the package manager and returns an empty string if the package name
	 * is not found.
	 */
	public String getVersion()
	{
		String version = "";
		try 
		{
			version = game.getPackageManager().getPackageInfo(game.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			// unexpectedly not found
		}  
		return version;
	}
}
