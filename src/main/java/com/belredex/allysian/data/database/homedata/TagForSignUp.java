package com.belredex.allysian.data.database.homedata;

/**
 * A tag offered for self-tagging (sign-up and profile edit), as the onboarding self-tagging
 * endpoint returns it. Written from its callers.
 */
public class TagForSignUp {
    public long tagId;

    public String title;

    public int order;

    /** true when the user already holds this tag on the server. */
    public boolean tagged;

    public boolean verification_required;

    public String verification_code;

    public TagGroup tag_group;

    /** Screen state: the chip is selected. Not sent by the server. */
    public transient boolean isChecked;

    public static class TagGroup {
        public Long id;
        public String title;
        public int order;
        public int experience;
        public boolean is_required;
        public boolean is_multiple;
        public boolean is_ecosystem_group;
        public boolean show_on_profile;
    }
}
