package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ActionSelfieStep {
    public ActionSelfieStep() {
    }

    public String image_name;

    public String image_path;
}
