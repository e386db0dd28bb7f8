package com.belredex.allysian.presentation;

/**
 * Written from its callers.
 * The life-cycle calls a screen makes on its presenter.
 */
public interface Presenter {
    void pause();

    void resume();

    void destroy();
}
