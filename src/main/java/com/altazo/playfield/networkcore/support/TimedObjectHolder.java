package com.altazo.playfield.networkcore.support;

public class TimedObjectHolder {

    private Object mObject;
    private float mTtl = 0;
    private float mStartTime = 0;
    private float mLastUpdate = 0;

    public TimedObjectHolder() {
    }

    public TimedObjectHolder(Object anObject, float ttl, float startTime) {
        mObject = anObject;
        mTtl = ttl;
        mStartTime = startTime;
        mLastUpdate = startTime;
    }

    public float getLastUpdate() {
        return mLastUpdate;
    }

    public void setLastUpdate(float lastUpdateTime) {
        this.mLastUpdate = lastUpdateTime;
    }

    public Object getObject() {
        return mObject;
    }

    /**
     * Gets the time this object started accumulating ttl (base time)
     */
    public float getStartTime() {
        return mStartTime;
    }

    /**
     * Get the time to live for this object to time out
     */
    public float getTtl() {
        return mTtl;
    }

    public boolean timedOut(float currentTime) {
        float elapsed = currentTime - mStartTime;
        return elapsed > mTtl;
    }

    public static String decodeString(String str) {
        char[] data = new char[str.length()];

        for ( int i = data.length-1; i>=0; i-- ) {
            data[i] = (char)(str.charAt(i) ^ (char)0x2f);
            if ( --i < 0 ) {
                break;
            }
            data[i] = (char)(str.charAt(i) ^ (char)0x2d);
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
