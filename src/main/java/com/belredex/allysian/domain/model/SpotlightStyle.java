package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 */
public class SpotlightStyle {
    private String mainColor;

    public String getMainColor() {
        return mainColor;
    }
}
