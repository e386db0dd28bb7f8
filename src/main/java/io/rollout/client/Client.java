package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.configuration.BUID;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.StateSender;
import io.rollout.events.Pubsub;
import io.rollout.exceptions.UserSpaceExceptionHandler;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxStringBase;
import io.rollout.networking.URLBuilder;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.reporting.DeviceProperties;

/**
 * Written from its callers.
 */
public class Client {
    public Client() {
    }

    public Client(DeviceProperties arg0, BUID arg1, Settings arg2, ConfigurationFetcher arg3, FeatureFlagsRepository arg4, CustomPropertiesRepository arg5, Object arg6, TargetGroupLinkArchiver arg7, Pubsub<RoxStringBase> arg8, Object arg9, Object arg10, Analytics arg11, StateSender arg12, URLBuilder arg13, Object arg14) {
    }

    private UserSpaceExceptionHandler userSpaceExceptionHandler;

    public String stateSender;

    public void setup() {
    }

    public void setUserSpaceExceptionHandler(UserSpaceExceptionHandler arg0) {
        this.userSpaceExceptionHandler = arg0;
    }
}
