// Stand-in for com.bugsnag.android.okhttp.BugsnagOkHttpPlugin (bugsnag-plugin-android-okhttp, not served),
// written from this project's calls: a no-arg constructor, passed to Configuration.addPlugin (so it is a
// Bugsnag Plugin) and to OkHttpClient.Builder.eventListener (so it is an OkHttp EventListener).
// Like the library, it leaves a REQUEST breadcrumb for every finished or failed HTTP call once loaded.
package com.bugsnag.android.okhttp;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Client;
import com.bugsnag.android.Plugin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

public class BugsnagOkHttpPlugin extends EventListener implements Plugin {

    private final Map<Call, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<Call, Integer> statusCodes = new ConcurrentHashMap<>();
    private volatile Client client;

    public BugsnagOkHttpPlugin() {
    }

    @Override
    public void load(Client client) {
        this.client = client;
    }

    @Override
    public void unload() {
        client = null;
        startTimes.clear();
        statusCodes.clear();
    }

    @Override
    public void callStart(Call call) {
        startTimes.put(call, System.currentTimeMillis());
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        statusCodes.put(call, response.code());
    }

    @Override
    public void callEnd(Call call) {
        Integer status = statusCodes.remove(call);
        boolean ok = status != null && status < 400;
        leaveBreadcrumb(call, ok ? "OkHttp call succeeded" : "OkHttp call failed", status);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        statusCodes.remove(call);
        leaveBreadcrumb(call, "OkHttp call error", null);
    }

    private void leaveBreadcrumb(Call call, String message, Integer status) {
        Long start = startTimes.remove(call);
        Client current = client;
        if (current == null) {
            return;
        }
        Request request = call.request();
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("method", request.method());
        metadata.put("url", request.url().newBuilder().query(null).build().toString());
        if (start != null) {
            metadata.put("duration", System.currentTimeMillis() - start);
        }
        if (status != null) {
            metadata.put("status", status);
        }
        current.leaveBreadcrumb(message, metadata, BreadcrumbType.REQUEST);
    }
}
