package com.belredex.allysian.utils.decorations;


/**
 * Written from its callers.
 */
public class SpaceItemDecorationChannel {
    public SpaceItemDecorationChannel() {
    }

    public SpaceItemDecorationChannel(int arg0, int arg1, int arg2, int arg3) {
    }
}
