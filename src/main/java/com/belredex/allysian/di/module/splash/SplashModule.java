package com.belredex.allysian.di.module.splash;

import android.content.Context;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.welcome.SplashPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The splash screen's presenter.
 */
@Module
public class SplashModule {

    @Provides
    public SplashPresenter provideSplashPresenter(Context context, IOAuthSessionIdentifierProvider ioAuthSessionIdentifierProvider,
                                                  IOAuthSessionVerifier ioAuthSessionVerifier, UserLogOut userLogOut) {
        return new SplashPresenter(context, ioAuthSessionIdentifierProvider, ioAuthSessionVerifier, userLogOut);
    }
}
