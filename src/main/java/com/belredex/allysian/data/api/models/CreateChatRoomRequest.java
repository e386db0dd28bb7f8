package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class CreateChatRoomRequest {
    public CreateChatRoomRequest() {
    }

    public CreateChatRoomRequest(String arg0, String arg1, List<Long> arg2, List<String> arg3, String arg4, String arg5, boolean arg6) {
    }

    public CreateChatRoomRequest(String arg0, Object arg1, Object arg2, String arg3) {
    }

    public CreateChatRoomRequest(String arg0, String arg1, List<String> arg2) {
    }

    public boolean dynamic_status;

    public int all_users;

    public boolean users;

    public String tags;

    public CreateChatRoomRequest.FirstMessage first_message;

    public static class FirstMessage {
        public List<ChatMessageAsset> assets;
        public int type;
        public String message;
    }
}
