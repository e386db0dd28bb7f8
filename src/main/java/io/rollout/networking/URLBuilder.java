package io.rollout.networking;

import io.rollout.configuration.BUID;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.reporting.DeviceProperties;
import java.util.Map;

/**
 * Written from its callers.
 */
public class URLBuilder {
    public URLBuilder() {
    }

    public URLBuilder(BUID arg0, DeviceProperties arg1, Object arg2, FeatureFlagsRepository arg3, CustomPropertiesRepository arg4) {
    }

    public URLInfo buildStateForCaching(Map<String, Object> arg0) {
        return null;
    }

    public URLInfo buildStateForApi(Map<String, Object> arg0) {
        return null;
    }

    public Map<String, Object> prepareSendStateParameters() {
        return null;
    }
}
