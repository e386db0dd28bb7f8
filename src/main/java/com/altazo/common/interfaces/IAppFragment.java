/*
 * Combines the API fragment contract with back-press handling and adds what a host needs from a
 * fragment: a title and subtitle as text or resource id, loading and progress state, navigation,
 * search and refresh callbacks, and access to its activity, itself and its child fragment manager.
 */
package com.altazo.common.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altazo.common.app.SupportAppActivity;

/**
 * Interface for Fragment's to access a {@link SupportAppActivity}
 */
public interface IAppFragment extends IApiFragment, IOnBackPressed  {

    String getTitle();
    Integer getTitleR();
    int getColor(int id);
    String getString(int id);

    boolean onNavigationKeyPressed();
    boolean isPaused();

    void onConnected(Bundle data);

    SupportAppActivity getAppActivity();
    boolean onSearchRequested();
    void onRefresh();

    String getSubtitle();
    Integer getSubtitleR();

    boolean isLoading();
    boolean isLoaded();
    Integer getLayoutR();
    Fragment getThisFragment();
    FragmentManager getChildFragmentManager();
    boolean isProgressVisible();

    int getFragmentProgress();
    boolean isFragmentProgressVisible();

    void setArguments(Bundle bundle);
}
