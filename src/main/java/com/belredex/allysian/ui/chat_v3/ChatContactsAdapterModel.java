package com.belredex.allysian.ui.chat_v3;

import com.belredex.allysian.data.entities.UserEntity;

/**
 * One member of a group chat as its details screen lists it: the connection (and its account),
 * the picture, name and place shown, and the user it stands for. The owner is listed with
 * connection id -1.
 */
public class ChatContactsAdapterModel {

    public Long connectionId;

    public Long connectionAccountId;

    public String imageUser;

    public String name;

    public String country;

    public UserEntity userEntity;
}
