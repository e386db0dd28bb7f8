package com.belredex.allysian.utils.sms;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * Counts SMS code requests in a preferences file. After the white-label threshold of attempts
 * (default 3) the user is blocked until the white-label number of minutes (default 60) has passed
 * since the last attempt.
 */
public class DefaultSMSLimiter implements ISMSLimiter {

    private static final String PREFS_NAME = "sms_limiter";
    private static final String KEY_ATTEMPTS = "attempt_count";
    private static final String KEY_FIRST_ATTEMPT = "first_attempt_timestamp";
    private static final String KEY_LAST_ATTEMPT = "last_attempt_timestamp";

    private static final int DEFAULT_ATTEMPT_THRESHOLD = 3;
    private static final int DEFAULT_BLOCK_MINUTES = 60;

    private final SharedPreferences preferences;
    private int attemptThreshold = DEFAULT_ATTEMPT_THRESHOLD;
    private int blockMinutes = DEFAULT_BLOCK_MINUTES;

    public DefaultSMSLimiter(Context context, WhiteLabelRepository whiteLabelRepository) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (whiteLabelRepository != null) {
            whiteLabelRepository.getSmsLoginAttemptThreshold().subscribe(threshold -> {
                if (threshold != null) attemptThreshold = threshold;
            }, Throwable::printStackTrace);
            whiteLabelRepository.getSmsLoginAttemptDisabledTimerMinutes().subscribe(minutes -> {
                if (minutes != null) blockMinutes = minutes;
            }, Throwable::printStackTrace);
        }
    }

    /**
     * True once the block window, counted from the last attempt, is over. Without any recorded
     * attempt there is nothing to wait for, so it is false.
     */
    @Override
    public boolean hasBlockTimeElapsed() {
        long last = preferences.getLong(KEY_LAST_ATTEMPT, 0L);
        if (last <= 0L) return false;
        return System.currentTimeMillis() - last >= blockMinutes * 60_000L;
    }

    @Override
    public void resetAttemptCounts() {
        preferences.edit().putInt(KEY_ATTEMPTS, 0).apply();
    }

    @Override
    public void incrementAttempts(int count) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit()
                .putInt(KEY_ATTEMPTS, preferences.getInt(KEY_ATTEMPTS, 0) + count)
                .putLong(KEY_LAST_ATTEMPT, now);
        if (preferences.getLong(KEY_FIRST_ATTEMPT, 0L) <= 0L) {
            editor.putLong(KEY_FIRST_ATTEMPT, now);
        }
        editor.apply();
    }

    @Override
    public void setFirstAttemptTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_FIRST_ATTEMPT, timestamp).apply();
    }

    @Override
    public void setLastAttemptTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_LAST_ATTEMPT, timestamp).apply();
    }

    @Override
    public boolean shouldUserBeBlockedFromAttempting() {
        return preferences.getInt(KEY_ATTEMPTS, 0) >= attemptThreshold;
    }
}
