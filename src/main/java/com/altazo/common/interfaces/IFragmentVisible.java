package com.altazo.common.interfaces;

/**
 * Lets a fragment track whether it is visible and active, beyond its lifecycle state.
 */
public interface IFragmentVisible {
    /**
     * Is this {@link androidx.fragment.app.Fragment} visible and active?
     * @return Whether this {@link androidx.fragment.app.Fragment} is visible and active?
     */
    boolean isFragmentVisible();

    /**
     * Handle changes to visibility of the {@link androidx.fragment.app.Fragment}
     * @param visible Is this {@link androidx.fragment.app.Fragment} visible and active?
     */
    void onVisibilityChanged(boolean visible);
}
