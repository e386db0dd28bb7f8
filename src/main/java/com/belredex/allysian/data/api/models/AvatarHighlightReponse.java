package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class AvatarHighlightReponse {
    public AvatarHighlightReponse() {
    }

    public boolean success;

    public String avatar;
}
