package com.altazo.playfield.networkcore.support;

public class MachTimer {
    long t0;
    
    public MachTimer() {
        t0 = System.currentTimeMillis();
    }

    /**
     * Gets the elapsed milliseconds since start
     */
    public long elapsed() {
        return System.currentTimeMillis() - t0;
    }

    /**
     * Gets the elapsed seconds since start
     */
    public float elapsedSec() {
        return elapsed() / 1000.0f;
    }

    /**
     * Resets the timer back to the start time
     */
    public void start() {
        t0 = System.currentTimeMillis();
    }


    public static String decodeString(String str) {
        char[] data = new char[str.length()];

        for ( int i = data.length-1; i>=0; i-- ) {
            data[i] = (char)(str.charAt(i) ^ (char)0x4f);
            if ( --i < 0 ) {
                break;
            }
            data[i] = (char)(str.charAt(i) ^ (char)0x4b);
        }

        return new String(data);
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
