package io.rollout.analytics;

import io.rollout.client.Settings;
import io.rollout.reporting.DeviceProperties;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Written from its callers.
 */
public class AnalyticsFactory {
    public AnalyticsFactory() {
    }

    public AnalyticsFactory(Object arg0, Settings arg1, DeviceProperties arg2) {
    }

    public Analytics createAnalytics(ScheduledExecutorService arg0) {
        return null;
    }
}
