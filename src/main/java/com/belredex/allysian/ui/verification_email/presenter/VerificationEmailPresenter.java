package com.belredex.allysian.ui.verification_email.presenter;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.user.UserLogOut;

public class VerificationEmailPresenter extends Presenter<IVerificationEmailPresenter.View>
        implements IVerificationEmailPresenter {

    private final ServerAPI serverAPI;
    private final UserLogOut userLogOut;

    public VerificationEmailPresenter(ServerAPI serverAPI, UserLogOut userLogOut) {
        this.serverAPI = serverAPI;
        this.userLogOut = userLogOut;
    }

    @Override
    public void logOut() {
        userLogOut.logOutUser();
        View view = view();
        if (view != null) {
            view.showLoggedOut();
        }
    }
}
