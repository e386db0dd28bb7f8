package com.belredex.allysian.ui.setting.setting_password;

import android.content.Context;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ChangePasswordView {
    void showLoadingUI();

    void hideLoadingUI();

    void showSuccessfulUI();

    void showErrorLoadingUI(Throwable error);

    void showSuccessfulPasswordReset();

    void showErrorPasswordReset(Throwable error);

    Context getContext();
}
