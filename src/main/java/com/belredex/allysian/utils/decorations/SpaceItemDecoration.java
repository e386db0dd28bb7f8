package com.belredex.allysian.utils.decorations;


/**
 * Written from its callers.
 */
public class SpaceItemDecoration {
    public SpaceItemDecoration() {
    }

    public SpaceItemDecoration(int arg0, int arg1, int arg2, int arg3, Object arg4) {
    }

    public SpaceItemDecoration(int arg0, int arg1, int arg2, int arg3) {
    }
}
