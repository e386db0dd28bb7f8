package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 * A chat contact as kept in SkylabDatabase (contact_table): name, picture and blocking state.
 */
public class ContactEntity {
    private String fullName;
    private String imageURL;
    private boolean blocked;
    private boolean blockedBy;

    public String getFullName() {
        return fullName;
    }

    public String getImageURL() {
        return imageURL;
    }

    /** The user blocked this contact. */
    public boolean isBlocked() {
        return blocked;
    }

    /** This contact blocked the user. */
    public boolean isBlockedBy() {
        return blockedBy;
    }
}
