package com.belredex.allysian.utils.listener;

import com.altazo.sdk.enums.Visibility;

/**
 * Told which visibility the user picked in the visibility selection dialog.
 */
public interface ListenerVisibilitySelection {
    void onSelectedVisibility(Visibility visibility);
}
