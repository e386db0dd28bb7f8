package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Title {
    public Title() {
    }

    public Title(String arg0) {
    }
}
