package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class WhiteLabelSettingUserEnvResponse {
    public WhiteLabelSettingUserEnvResponse() {
    }

    public WhiteLabelSettingResponse wl_items;

    public UserEnv user_env;
}
