package com.belredex.allysian.utils.sms;


/**
 * Written from its callers.
 */
public interface ISMSLimiter {
    boolean hasBlockTimeElapsed();

    void resetAttemptCounts();

    void incrementAttempts(int arg0);

    void setFirstAttemptTimestamp(long arg0);

    void setLastAttemptTimestamp(long arg0);

    boolean shouldUserBeBlockedFromAttempting();
}
