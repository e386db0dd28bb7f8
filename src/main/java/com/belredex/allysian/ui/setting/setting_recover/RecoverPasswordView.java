package com.belredex.allysian.ui.setting.setting_recover;

import android.content.Context;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface RecoverPasswordView {
    void showSuccessfulPasswordReset();

    void showErrorPasswordReset(Throwable throwable);

    Context getContext();
}
