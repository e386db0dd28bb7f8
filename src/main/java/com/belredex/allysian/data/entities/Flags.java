package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Flags {
    public boolean show_avatar;
    public Flags() {
    }

    public boolean show_timestamp;

    public boolean show_arrow;
}
