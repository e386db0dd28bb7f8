package com.belredex.allysian.ui.dialog;

import android.app.Dialog;

/** The choices of the admin access dialog; each receives the dialog so it can close it. */
public interface AdminAccessListener {
    void onGiveAccessToExperience(Dialog dialog);

    void onDeactivateUser(Dialog dialog);

    void onRemoveAccessToPlanet(Dialog dialog);

    void onGiveAccessToPlanet(Dialog dialog);

    void onDeleteUser(Dialog dialog);

    void onRemoveAccessToExperience(Dialog dialog);
}
