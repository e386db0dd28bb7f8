package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class ChatContactItem implements java.io.Serializable {
    public ChatContactItem() {
    }

    public String user_id;

    public boolean isSelected;

    public UserEntity user;
}
