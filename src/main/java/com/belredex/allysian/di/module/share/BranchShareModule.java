package com.belredex.allysian.di.module.share;

import android.content.Context;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.share.DefaultBranchAppShareImpl;
import com.belredex.allysian.share.IBranchAppShareImpl;

import dagger.Module;
import dagger.Provides;

/**
 * The app-share link helper.
 */
@Module
public class BranchShareModule {

    @Provides
    public IBranchAppShareImpl getBranchAppShareImpl(Context context, AppModule.ILoggerImpl logger) {
        return new DefaultBranchAppShareImpl(context, logger);
    }
}
