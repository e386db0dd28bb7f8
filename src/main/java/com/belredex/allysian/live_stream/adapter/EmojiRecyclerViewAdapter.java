package com.belredex.allysian.live_stream.adapter;

import java.util.List;

/**
 * Written from its callers.
 */
public class EmojiRecyclerViewAdapter {
    public EmojiRecyclerViewAdapter() {
    }

    public EmojiRecyclerViewAdapter(List<String> arg0, Object arg1) {
    }
}
