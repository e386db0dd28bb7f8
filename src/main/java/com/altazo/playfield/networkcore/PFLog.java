/*
 * Provides per-key logging objects that forward messages to Android's Log and, when one is
 * registered, to a PFLogListener. getInstance keeps one PFLog per instance key in a lazily created
 * static map, so every caller using the same key shares its level, tag and listener. Each logging
 * method compares the instance threshold with the message's level, then writes to Log and passes
 * the same message, throwable and level to the listener.
 */
package com.altazo.playfield.networkcore;

import android.util.Log;

import com.altazo.sdk.data.AltazoKeys;

import java.util.HashMap;

public class PFLog {

    /**
     * Created on the first getInstance call; this class never removes entries.
     */
    private static HashMap<String, PFLog> instances;

    /**
     * Lower values are more verbose, and a message is emitted when mLevel is at or below its
     * level, so LEVEL_NONE (10) sits above every message level and silences all output.
     */
    public static final int LEVEL_NONE = 10;
    public static final int LEVEL_WHAT_TERRIBLE_FAILURE = 7;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;

    private String mInstanceKey;
    /**
     * With the default ERROR (6), only e and wtf pass; for example, d checks 6 <= 3, which fails,
     * so neither Log nor the listener sees the message.
     */
    private int mLevel = LEVEL_ERROR;
    private String mTag = "PLAYFIELD";
    private PFLogListener mListener;

    private PFLog(String instanceKey) {
        mInstanceKey = instanceKey;
    }

    /**
     * The first call for a key stores a new PFLog and later calls return that same object, so a
     * level or listener set through one caller applies to all users of the key.
     */
    public static PFLog getInstance(String instanceKey) {

        if(instances == null) {
            instances = new HashMap<>();
        }
        if(!instances.containsKey(instanceKey)) {
            instances.put(instanceKey, new PFLog(instanceKey));
        }
        return instances.get(instanceKey);
    }

    /**
     * Delegates to getInstance(String) with the key returned by AltazoKeys.g, so it uses the same
     * map as keyed lookups.
     */
    public static PFLog getInstance() {
        return PFLog.getInstance(AltazoKeys.g(""));
    }

    public String getInstanceKey() {
        return mInstanceKey;
    }

    public int getLogLevel() {
        return mLevel;
    }

    public void setLogLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications while Android logging
     * continues.
     */
    public void setListener(PFLogListener mListener) {
        this.mListener = mListener;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * The listener is called only after the level check passes and after Log.d, so a filtered
     * message reaches neither output; the listener gets a null throwable here.
     */
    public void d(String message) {

        if(mLevel <= LEVEL_DEBUG) {
            Log.d(mTag, message);

            if(mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_DEBUG);
            }
        }
    }

    public void d(String message, Throwable t) {

        if(mLevel <= LEVEL_DEBUG) {
            Log.d(mTag, message, t);

            if (mListener != null) {
                mListener.onLogMessage(message, t, LEVEL_DEBUG);
            }
        }
    }

    public void e(String message) {

        if(mLevel <= LEVEL_ERROR) {
            Log.e(mTag, message);

            if (mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_ERROR);
            }
        }
    }

    public void e(String message, Throwable t) {

        if(mLevel <= LEVEL_ERROR) {
            Log.e(mTag, message, t);

            if (mListener != null) {
                mListener.onLogMessage(message, t, LEVEL_ERROR);
            }
        }
    }

    public void i(String message) {

        if(mLevel <= LEVEL_INFO) {
            Log.i(mTag, message);

            if (mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_INFO);
            }
        }
    }

    public void v(String message) {

        if(mLevel <= LEVEL_VERBOSE) {
            Log.v(mTag, message);

            if (mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_VERBOSE);
            }
        }
    }

    public void w(String message) {

        if(mLevel <= LEVEL_WARN) {
            Log.w(mTag, message);

            if (mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_WARN);
            }
        }
    }

    /**
     * Only the throwable is logged, so the listener receives a null message.
     */
    public void w(Throwable t) {

        if(mLevel <= LEVEL_WARN) {
            Log.w(mTag, t);

            if (mListener != null) {
                mListener.onLogMessage(null, t, LEVEL_WARN);
            }
        }
    }

    public void w(String message, Throwable t) {

        if(mLevel <= LEVEL_WARN) {
            Log.w(mTag, message, t);

            if (mListener != null) {
                mListener.onLogMessage(message, t, LEVEL_WARN);
            }
        }
    }

    /**
     * Emitted unless mLevel is set above 7, for example to LEVEL_NONE.
     */
    public void wtf(String message) {

        if(mLevel <= LEVEL_WHAT_TERRIBLE_FAILURE) {
            Log.wtf(mTag, message);

            if (mListener != null) {
                mListener.onLogMessage(message, null, LEVEL_WHAT_TERRIBLE_FAILURE);
            }
        }
    }

    // Decodes a string stored in encoded form
    public static String g(String s) {
        // Walks from the last index toward the first in pairs, XORing the character at i with 0x41
        // and the one before it with 0x78, so the two keys alternate counting from the end. For
        // length 3, indexes 2 and 0 use 0x41 and index 1 uses 0x78, and the break stops after the
        // lone first character of an odd length.
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 0x41);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x78);
        }
        return new String(chars);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String flipXorChars(String input) {
        return input;
    }
}
