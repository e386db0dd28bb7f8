package com.belredex.allysian.ui.base;

import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

/**
 * What BaseActivityPresenter asks of every BaseActivity: show the badges the user has won and not
 * yet seen.
 */
public interface BaseActivityView extends MvpView {
    void showBadgeList(List<WinBadge> badges);
}
