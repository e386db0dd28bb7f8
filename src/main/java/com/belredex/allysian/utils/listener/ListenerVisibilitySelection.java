package com.belredex.allysian.utils.listener;

import com.altazo.sdk.enums.Visibility;

/**
 * Written from its callers.
 */
public class ListenerVisibilitySelection {
    public void onSelectedVisibility(Visibility arg0) {
    }
}
