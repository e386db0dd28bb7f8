package com.belredex.allysian.data.entities;

import java.util.List;

/**
 * Written from its callers.
 */
public class Comment {
    public Comment() {
    }

    public Object count;

    public String activity_id;

    public String user;

    public boolean active;

    public boolean bad_flagged_by_me;

    public int comment_id;

    public ActivityItem.LinkTo pageAttributionLinkto;

    public String timestamp;

    public String metadata;

    public String text;

    public int id;

    public List<UserEntity> users;

    public int length() {
        return 0;
    }
}
