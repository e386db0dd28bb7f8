/*
 * Declares for preference screens host-facing calls like those on app fragments, such as back,
 * navigation and search handling, refresh, loading and progress state, without extending any
 * interface.
 */
package com.altazo.common.interfaces;

import com.altazo.common.app.SupportAppActivity;

public interface IAppPreferenceFragment {
    SupportAppActivity getAppActivity();
    boolean onNavigationKeyPressed();
    boolean onBackPressed();
    boolean onSearchRequested();
    void onRefresh();

    boolean isLoading();
    boolean isLoaded();
    boolean isPaused();
    int getColor(int id);
    boolean isProgressVisible();

    int getFragmentProgress();
    boolean isFragmentProgressVisible();
}
