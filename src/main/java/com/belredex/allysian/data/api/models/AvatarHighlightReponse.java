package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class AvatarHighlightReponse {
    public AvatarHighlightReponse() {
    }

    public boolean success;

    public Avatar avatar;

    /** The highlighted avatar image: its folder and file name. */
    public static class Avatar {
        public String image_path;
        public String image_name;
    }
}
