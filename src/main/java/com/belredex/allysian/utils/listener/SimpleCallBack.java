package com.belredex.allysian.utils.listener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that does nothing by itself: callers override the events they handle (most
 * only onResponse, calling super first).
 */
public class SimpleCallBack implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }
}
