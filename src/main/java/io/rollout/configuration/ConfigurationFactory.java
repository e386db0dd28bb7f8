package io.rollout.configuration;

import io.rollout.client.Settings;
import io.rollout.networking.Response;
import io.rollout.security.SignatureVerifier;

/**
 * Written from its callers.
 */
public class ConfigurationFactory {
    public ConfigurationFactory() {
    }

    public ConfigurationFactory(SignatureVerifier arg0, Settings arg1) {
    }

    public Configuration build(Response arg0) {
        return null;
    }
}
