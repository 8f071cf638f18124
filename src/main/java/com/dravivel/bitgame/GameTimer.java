/*
 * Measures time since the object was created. update recomputes elapsed milliseconds from the
 * creation timestamp and splits them into total seconds, minutes and hundredths. formatTime builds
 * text from those fields, so the values only move when update is called first.
 */
package com.dravivel.bitgame;

public class GameTimer {

	public int minutes = 0;
	public int totalSeconds = 0;
	public int seconds = 0;
	public int hundredths = 0;
	public String timeText = "";

	public long startTime = System.currentTimeMillis();
	public long pausedTime = 0L;
	public long elapsedMillis = 0L;
	
	public void update(){
		elapsedMillis = System.currentTimeMillis() - startTime;
		totalSeconds = (int) elapsedMillis / 1000;
		minutes = totalSeconds / 60;
		// These are the milliseconds within the current second divided by ten, 0 to 99; 67,050 ms
		// gives totalSeconds 67 and hundredths 5, which formatTime shows as 1:07.5.
		hundredths = (int) (elapsedMillis % 1000) / 10;
		
	}
	
	public String formatTime(){
		
	    StringBuilder builder = new StringBuilder();
	    builder.append(getMinutes());
	    builder.append(':');
	    if (getSeconds() < 10) { 
	        builder.append(0);
	    }
	    builder.append(getSeconds());
	    builder.append('.');
	    builder.append(getHundredths());
	    timeText = builder.toString();
	    return timeText;
	    
	}
	
	public int getMinutes() {
		
	    return minutes;
	    
	}

	public int getTotalSeconds() {
		
	    return totalSeconds;
	    
	}

	public int getSeconds() {
		
	    return totalSeconds % 60;
	    
	}

	public int getHundredths() {
		
	    return hundredths;
	    
	}
}
