package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class ExistChatRoomRequest {
    public ExistChatRoomRequest() {
    }

    public ExistChatRoomRequest(String arg0, Object arg1, List<Long> arg2, String arg3) {
    }

    public ExistChatRoomRequest(String arg0, Object arg1, List<Long> arg2, String arg3, int arg4) {
    }
}
