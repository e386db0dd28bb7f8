package com.belredex.allysian.di.module.verification_email;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;
import com.belredex.allysian.ui.verification_email.presenter.VerificationEmailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The e-mail verification screen's presenter.
 */
@Module
public class VerificationEmailModule {

    @Provides
    public IVerificationEmailPresenter provideMainPresenter(ServerAPI serverAPI, UserLogOut userLogOut) {
        return new VerificationEmailPresenter(serverAPI, userLogOut);
    }
}
