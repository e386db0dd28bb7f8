package com.belredex.allysian.presentation.auth.newsignup;

/**
 * Back and skip events of a sign-up step, handled by the step's activity.
 */
public interface OnBackListener {
    void onBackClickEvent();

    void onSkipClickEvent();
}
