package com.belredex.allysian.utils;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.PostItem;

/**
 * Written from its callers.
 */
public class MemoryCache {
    public static ActivityItem getInstance() {
        return null;
    }
}
