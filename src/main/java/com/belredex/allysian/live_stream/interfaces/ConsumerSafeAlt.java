package com.belredex.allysian.live_stream.interfaces;

/**
 * A consumer of one value (used for the live stream metrics read back from the album asset).
 * Written from its callers.
 */
public interface ConsumerSafeAlt<T> {
    void accept(T value);
}
