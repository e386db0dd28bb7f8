package com.belredex.allysian.utils.loadmorerecyclerview;


/**
 * Written from its callers.
 * The footer of a list that loads more pages; State says what it shows.
 */
public class LoadingFooter {
    public enum State {
        /** Nothing more is being loaded. */
        Normal,
        /** All pages are loaded. */
        TheEnd,
        /** The next page is loading. */
        Loading,
        /** Loading the next page failed. */
        NetWorkError
    }
}
