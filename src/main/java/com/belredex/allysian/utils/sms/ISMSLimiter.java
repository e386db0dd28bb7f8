package com.belredex.allysian.utils.sms;


/**
 * Written from its callers.
 */
public interface ISMSLimiter {
    boolean hasBlockTimeElapsed();

    void resetAttemptCounts();

    void incrementAttempts(int count);

    void setFirstAttemptTimestamp(long timestamp);

    void setLastAttemptTimestamp(long timestamp);

    boolean shouldUserBeBlockedFromAttempting();
}
