package com.altazo.responses;


/**
 * Written from its callers.
 */
public class LinkToDataResponse {
    public boolean equals(Object arg0) {
        return false;
    }

    public boolean hashCode() {
        return false;
    }
}
