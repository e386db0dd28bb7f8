package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Title {
    /** The new title of a chat room, sent as {"title": ...}. */
    public String title;

    public Title() {
    }

    public Title(String title) {
        this.title = title;
    }
}
