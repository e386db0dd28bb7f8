package io.rollout.flags.models;

import org.json.JSONObject;

/**
 * Written from its callers.
 */
public class TargetGroupModelBuilder {
    public TargetGroupModelBuilder() {
    }

    public TargetGroupModel withJsonObject(JSONObject arg0) {
        return null;
    }
}
