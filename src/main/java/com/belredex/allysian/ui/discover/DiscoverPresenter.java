package com.belredex.allysian.ui.discover;

import com.belredex.allysian.ui.base.Presenter;

/**
 * Presenter of the discover screen. The searches of its tabs run in NearbyListConnectionsPresenter;
 * this one only holds the bound discover view.
 */
public class DiscoverPresenter extends Presenter<IDiscoverView> {
}
