package com.belredex.allysian.utils.listener;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Written from its callers.
 */
public interface SimpleCallBack {
    void onResponse(Call call, Response response);

    void onFailure(Call call, IOException e);
}
