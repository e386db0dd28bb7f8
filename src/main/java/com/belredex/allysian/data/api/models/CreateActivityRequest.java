package com.belredex.allysian.data.api.models;

import android.os.Bundle;
import java.util.List;

/**
 * Written from its callers.
 */
public class CreateActivityRequest {
    public CreateActivityRequest() {
    }

    public CreateActivityRequest(List<String> arg0, CreateActivityRequest.Data arg1) {
    }

    public static class Data {
        private boolean extras;
        public String level_id;
        public String tier_id;
        public String post_id;
        public String channelId;
        public boolean getExtras() {
            return extras;
        }
        public String getStringExtra(String arg0) {
            return null;
        }
        public boolean getBooleanExtra(String arg0, boolean arg1) {
            return false;
        }
        public int getIntExtra(String arg0, int arg1) {
            return 0;
        }
        public String getString(String arg0) {
            return null;
        }
        public boolean getBoolean(String arg0) {
            return false;
        }
    }
}
