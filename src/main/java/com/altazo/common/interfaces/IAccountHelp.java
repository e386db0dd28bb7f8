/*
 * Declares the account tasks that callers rely on: supplying the current account id, reacting to a
 * profile change given the old and new profile, and signing out.
 */
package com.altazo.common.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altazo.sdk.responses.ProfileResponse;

/**
 * Interface for handling Altazo Account Tasks
 */
public interface IAccountHelp {

    Long getAccountId();
    void onProfileUpdated(ProfileResponse oldProfileResponse, ProfileResponse newProfileResponse);
    void onPerformSignOut(final FragmentActivity activity, final Fragment fragment);

}
