/*
 * Runs the screen's two account calls through AltazoApiHelper, using the logged-in account id, and
 * turns each asynchronous status into calls on the bound ChangePasswordView. changePassword shows
 * loading and sends the old and new passwords. On a Valid status it stores the SHA-256 of the new
 * password under password_login in the "ENVIRONMENT" preferences, then hides loading and shows
 * success; any other status shows an error. recoverPassword sends a reset request for an email and
 * reports success or failure. Both methods return silently when no view is bound.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.content.SharedPreferences;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.compose.ktx.StringSha256Kt;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

class ChangePasswordPresenter extends Presenter<ChangePasswordView> {
    private ServerAPI serverAPI;

    ChangePasswordPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    void changePassword(String old_password, String new_password) {
        // The view captured here is the one the callback later reports to.
        ChangePasswordView view = view();
        if (view == null) return;
        view.showLoadingUI();

        // The new password is passed twice, as both the new value and its confirmation, because
        // the activity has already compared the confirmation field.
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).accountApi().performPasswordChange(old_password, new_password, new_password, new IOnFinished<AltazoResponse>() {
            @Override
            public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException error, Object... params) {
                switch (status) {
                    case Valid:
                        if(view != null) {
                            // Mode 0 is Context.MODE_PRIVATE, the same file and mode the activity
                            // reads.
                            SharedPreferences prefs = view.getContext().getSharedPreferences("ENVIRONMENT", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            // The hash is stored, not the plain text, which is why isValid
                            // compares against sha256 of the entered password. apply updates the
                            // in-memory values immediately, so the read in showSuccessfulUI sees
                            // the new hash.
                            editor.putString("password_login", StringSha256Kt.sha256(new_password));
                            editor.apply();

                            view.hideLoadingUI();
                            view.showSuccessfulUI();
                        }
                        break;
                    // Every status other than Valid goes here, and the error object is passed on
                    // as received.
                    default:
                        if(view != null) view.showErrorLoadingUI(error);
                        break;
                }
            }
        });
    }


    /**
     * Unlike changePassword, this shows no loading indicator; the second argument of the request
     * is always null.
     */
    public void recoverPassword(String email) {
        ChangePasswordView view = view();
        if (view == null) return;

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).accountApi().
                performPasswordResetRequest(email, null, new IOnFinished<AltazoResponse>(){
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException error, Object... params) {
                        switch (status) {
                            case Valid:
                                if(view != null) {
                                    view.showSuccessfulPasswordReset();
                                }
                                break;
                            default:
                                if(view != null) view.showErrorPasswordReset(error);
                                break;
                        }
                    }
                });
    }
}
