package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * The body of ServerAPI.createSmartBroadcastChat: a chat whose members are the users with the
 * given tags (combined by tag_condition, "and" or "or"), with its name and type ("broadcast" or
 * "smart" for a group).
 */
public class SmartBroadcastChatRequest {
    public List<Long> tags;

    public String tag_condition;

    public String name;

    public String type;

    public SmartBroadcastChatRequest() {
    }

    public SmartBroadcastChatRequest(List<Long> tags, String tagCondition, String name, String type) {
        this.tags = tags;
        this.tag_condition = tagCondition;
        this.name = name;
        this.type = type;
    }
}
