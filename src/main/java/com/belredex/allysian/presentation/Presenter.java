package com.belredex.allysian.presentation;

import com.belredex.allysian.ui.home.contests.badges.Badge;

/**
 * Written from its callers.
 */
public interface Presenter {
    void pause();

    void resume();

    void destroy();

    void onNext(Badge badge);

    void onError(Throwable e);
}
