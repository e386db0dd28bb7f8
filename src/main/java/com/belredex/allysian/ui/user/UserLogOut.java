package com.belredex.allysian.ui.user;

import android.content.Context;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AccountHelp;
import com.altazo.sdk.helpers.LogCat;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.Navigator;

/**
 * Signs the user out of program (b): tells the server (AccountApi.logout, which closes the device's
 * session), drops the stored credentials, the stored user and the signed-in account and opens
 * the welcome screen as a new task, so no signed-in screen stays on the back stack.
 */
public class UserLogOut {

    private final Context context;

    public UserLogOut(Context context) {
        this.context = context;
    }

    public void logOutUser() {
        Long accountId = UserDBEntity.loggedInId();
        if (accountId != null) {
            AltazoApiHelper.set(context).accountId(accountId).accountApi().performLogout(
                    (status, response, error, args) -> LogCat.d("UserLogOut", "logout: " + status));
        }
        Auth auth = Auth.get();
        if (auth != null) {
            auth.delete();
        }
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            user.delete();
        }
        AccountHelp.removeSignedInStatus(true);
        Navigator.openWelcome(context);
    }
}
