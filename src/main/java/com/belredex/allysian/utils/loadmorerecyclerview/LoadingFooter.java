package com.belredex.allysian.utils.loadmorerecyclerview;


/**
 * Written from its callers.
 */
public class LoadingFooter {
    public static class State {

    }
}
