package io.rollout.flags.models;

import org.json.JSONObject;

/**
 * Written from its callers.
 */
public class ExperimentModelBuilder {
    public ExperimentModelBuilder() {
    }

    public ExperimentModel withJsonObject(JSONObject arg0) {
        return null;
    }
}
