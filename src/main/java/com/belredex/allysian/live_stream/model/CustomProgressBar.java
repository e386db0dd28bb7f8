package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class CustomProgressBar {
    private int value;

    public void setColors(Object arg0, Object arg1) {
    }

    public void setValue(int arg0) {
        this.value = arg0;
    }
}
