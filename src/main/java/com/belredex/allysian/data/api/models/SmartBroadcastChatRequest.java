package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;
import java.util.List;

/**
 * Written from its callers.
 */
public class SmartBroadcastChatRequest {
    public SmartBroadcastChatRequest() {
    }

    public SmartBroadcastChatRequest(List<UserEntity> user, String mode, String name, List<Long> arg0, String arg1, String arg2, String arg3) {
    }
}
