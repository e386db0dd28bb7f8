package com.belredex.allysian.live_stream.adapter;

import com.belredex.allysian.live_stream.model.SendMessageBean;
import java.util.List;

/**
 * Written from its callers.
 */
public class FetchLiveChatRecyclerAdapter {
    public FetchLiveChatRecyclerAdapter() {
    }

    public FetchLiveChatRecyclerAdapter(List<SendMessageBean> arg0, Object arg1, int arg2) {
    }

    private Object itemCount;

    public Object getItemCount() {
        return itemCount;
    }
}
