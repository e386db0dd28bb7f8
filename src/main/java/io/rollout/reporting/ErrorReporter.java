package io.rollout.reporting;

import io.rollout.client.Settings;
import io.rollout.configuration.BUID;
import io.rollout.okhttp3.OkHttpClient;
import java.io.IOException;
import org.json.JSONException;

/**
 * Written from its callers.
 */
public class ErrorReporter {
    public ErrorReporter() {
    }

    public ErrorReporter(OkHttpClient arg0, DeviceProperties arg1, BUID arg2, Settings arg3) {
    }

    public void report(String arg0, IOException arg1) {
    }
}
