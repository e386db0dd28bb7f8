/*
 * Extends the API activity contract with loading and progress queries, refresh, a layout resource
 * id, and access to the support fragment manager and the concrete activity.
 */
package com.altazo.common.interfaces;

import androidx.fragment.app.FragmentManager;

import com.altazo.common.app.SupportAppActivity;

/**
 * Interface for base activities of the app
 */
public interface IAppActivity extends IApiActivity {
    boolean isLoading();
    boolean isLoaded();

    String getString(int id);

    void onRefresh();
    Integer getLayoutR();

    FragmentManager getSupportFragmentManager();

    SupportAppActivity getThisActivity();
    boolean isProgressVisible();

    int getActivityProgress();
}
