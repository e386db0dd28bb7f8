package io.rollout.android.activities;


/**
 * Written from its callers.
 */
public class FlagsListActivity {
    public Object getSystemService(Object arg0) {
        return null;
    }
}
