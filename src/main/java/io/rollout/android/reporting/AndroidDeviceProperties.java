package io.rollout.android.reporting;

import android.app.Application;
import io.rollout.android.client.RoxOptions;

/**
 * Written from its callers.
 */
public class AndroidDeviceProperties {
    public AndroidDeviceProperties() {
    }

    public AndroidDeviceProperties(Object arg0, Application arg1, RoxOptions arg2) {
    }
}
