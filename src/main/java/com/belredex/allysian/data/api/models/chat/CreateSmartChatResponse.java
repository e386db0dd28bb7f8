package com.belredex.allysian.data.api.models.chat;


/**
 * Written from its callers.
 */
public class CreateSmartChatResponse {
    private Object status;

    public Object getStatus() {
        return status;
    }
}
