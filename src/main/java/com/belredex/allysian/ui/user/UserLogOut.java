package com.belredex.allysian.ui.user;

import android.content.Context;

import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.Navigator;

/**
 * Signs the user out of program (b): drops the stored credentials and the stored user and opens
 * the welcome screen as a new task, so no signed-in screen stays on the back stack.
 */
public class UserLogOut {

    private final Context context;

    public UserLogOut(Context context) {
        this.context = context;
    }

    public void logOutUser() {
        Auth auth = Auth.get();
        if (auth != null) {
            auth.delete();
        }
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            user.delete();
        }
        Navigator.openWelcome(context);
    }
}
