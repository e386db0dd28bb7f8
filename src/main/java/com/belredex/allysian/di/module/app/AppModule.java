package com.belredex.allysian.di.module.app;

import android.app.Application;
import android.content.Context;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.localization.implementations.DefaultLanguageSelectedProvider;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.belredex.allysian.utils.sms.DefaultSMSLimiter;
import com.belredex.allysian.utils.sms.ISMSLimiter;
import com.altazo.sdk.helpers.LogCat;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings of program (b): the application context, the server API client, the logger,
 * string lookup, the SMS attempt limiter, the selected language and the log-out action.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    public ILanguageSelectedProvider getLanguageSelectedProvider(Context context) {
        return new DefaultLanguageSelectedProvider(context);
    }

    @Provides
    @Singleton
    public ISMSLimiter getSMSLimiter(Context context, WhiteLabelRepository whiteLabelRepository) {
        return new DefaultSMSLimiter(context, whiteLabelRepository);
    }

    @Provides
    public AppStringResourceManager provideAppStringResourceManager(Context context) {
        return new AppStringResourceManager(context);
    }

    @Provides
    public ILoggerImpl provideLogger() {
        return new ILoggerImpl();
    }

    /** The client is rebuilt when the server address changes, so it is looked up on every call. */
    @Provides
    public ServerAPI provideServerApi() {
        return Dependencies.getServerAPI();
    }

    @Provides
    public UserLogOut provideUserLogout(Context context) {
        return new UserLogOut(context);
    }

    /**
     * Looks strings up in the app's resources, so classes that show text need no Context.
     */
    public static class AppStringResourceManager {

        private final Context context;

        public AppStringResourceManager(Context context) {
            this.context = context;
        }

        public String getString(int resId) {
            return context.getString(resId);
        }

        public String getString(int resId, Object... formatArgs) {
            return context.getString(resId, formatArgs);
        }
    }

    /**
     * The logger handed to the injected helpers; it writes to the log through LogCat.
     */
    public static class ILoggerImpl {

        public void d(String tag, String message) {
            LogCat.d(tag, message);
        }

        public void e(String tag, String message) {
            LogCat.e(tag, message);
        }

        public void e(String tag, String message, Throwable throwable) {
            LogCat.e(tag, message, throwable);
        }
    }
}
