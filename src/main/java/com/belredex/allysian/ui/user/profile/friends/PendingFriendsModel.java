package com.belredex.allysian.ui.user.profile.friends;

/**
 * One pending follow request as the pending list shows it: the requester's name, location,
 * picture and account id, and whether its row is checked.
 */
public class PendingFriendsModel {
    public String name;
    public String location;
    public String imageUrl;
    public Long id;
    public boolean isChecked;

    public PendingFriendsModel(String name, String location, String imageUrl, Long id) {
        this.name = name;
        this.location = location;
        this.imageUrl = imageUrl;
        this.id = id;
    }
}
