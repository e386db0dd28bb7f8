/*
 * Measures elapsed wall-clock time: start or reset stores the current millisecond clock in
 * startTime, and elapsedTime and elapsedSeconds subtract it from a fresh reading. The static
 * string helpers share no state with the timer.
 */
package com.altazo.playfield.session;

import java.util.Calendar;
import java.util.Locale;

public class StopWatch
{
	
	/**
	 * Stays 0 until start or reset runs, so elapsedTime returns the raw clock reading before then.
	 */
	long startTime = 0;
	
	public static StopWatch startedStopWatch()
	{
		StopWatch stopWatchStarted;
		stopWatchStarted = new StopWatch();
		stopWatchStarted.start();
		
		return stopWatchStarted;
	}
	
	public float elapsedSeconds()
	{
		// Milliseconds to seconds, e.g. 1500 ms gives 1.5f.
		return (float)elapsedTime()/1000.0f;
	}
	
	public long elapsedTime()
	{
		return Calendar.getInstance(Locale.getDefault()).getTimeInMillis() - startTime;
	}
	
	public void reset()
	{
		startTime = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
	}
	
	public void start()
	{
		reset();
	}
	public static String decodeString(final String encodedStr)
	{
	final char[] chars = new char[encodedStr.length()];
	// Walks backward in pairs, XORing the last char with 0x49 and the one before with 0x47; the
	// break handles an odd length.
	for(int i = encodedStr.length()-1; i>=0; )
	{
		chars[i] =(char) (encodedStr.charAt(i--) ^ 0x49);
		if( i < 0 )
			break;
		
		chars[i] =(char) (encodedStr.charAt(i--) ^ 0x47);
	}
	return new String( chars );
}

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
