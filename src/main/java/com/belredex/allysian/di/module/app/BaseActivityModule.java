package com.belredex.allysian.di.module.app;

import android.content.Context;

import com.belredex.allysian.oauth.implementations.DefaultOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.implementations.DefaultOAuthSessionVerifier;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings every BaseActivity gets: the stored third-party login session and its verifier.
 */
@Module
public class BaseActivityModule {

    @Provides
    public IOAuthSessionIdentifierProvider getOAuthSessionIdentifierProvider(Context context) {
        return new DefaultOAuthSessionIdentifierProvider(context);
    }

    @Provides
    public IOAuthSessionVerifier getOAuthSessionVerifier(Context context, IOAuthSessionIdentifierProvider sessionIdentifierProvider) {
        return new DefaultOAuthSessionVerifier(context, sessionIdentifierProvider);
    }
}
