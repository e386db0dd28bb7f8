package com.belredex.allysian.di.module.login;

import android.content.Context;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.implementations.DefaultIdentityTagsProvider;
import com.belredex.allysian.ui.tags.implementations.DefaultTagSearchProvider;
import com.belredex.allysian.ui.tags.implementations.DefaultTagValidator;
import com.belredex.allysian.ui.tags.implementations.DefaultTagsCategoryValidator;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.user.tags.EditProfileTagsPresenter;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.presentation.auth.login.GetLoginScreen;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The login screen's presenter and the identity tags a new user fills in while signing up.
 */
@Module
public class LoginModule {

    @Provides
    public LoginPresenter provideLoginPresenter(Context context, IOAuthSessionIdentifierProvider ioAuthSessionIdentifierProvider) {
        GetLoginScreen getLoginScreen = new GetLoginScreen(new WhiteLabelDataRepository(context), new JobExecutor(), new UIThread());
        return new LoginPresenter(getLoginScreen, ioAuthSessionIdentifierProvider);
    }

    @Provides
    public ITagSearchProvider getTagSearchProvider(WhiteLabelRepository whiteLabelRepository, AppModule.ILoggerImpl loggerImpl) {
        return new DefaultTagSearchProvider(whiteLabelRepository, loggerImpl);
    }

    @Provides
    public ITagsCategoryValidator getTagCategoryValidator(AppModule.ILoggerImpl loggerImpl) {
        return new DefaultTagsCategoryValidator(loggerImpl);
    }

    @Provides
    public ITagValidator getTagValidator(AppModule.ILoggerImpl loggerImpl) {
        return new DefaultTagValidator(loggerImpl);
    }

    @Provides
    public IIdentityTagsProvider getIdentityTagsProvider(WhiteLabelRepository whiteLabelRepository, ITagSearchProvider tagSearchProvider,
                                                         ITagsCategoryValidator tagsCategoryValidator, ITagValidator tagValidator,
                                                         ILanguageSelectedProvider languageSelectedProvider) {
        return new DefaultIdentityTagsProvider(whiteLabelRepository, tagSearchProvider, tagsCategoryValidator, tagValidator, languageSelectedProvider);
    }

    @Provides
    public EditProfileTagsContract.Presenter provideEditProfileTagsPresenter(WhiteLabelRepository whiteLabelRepository,
                                                                             IIdentityTagsProvider identityTagsProvider,
                                                                             ILanguageSelectedProvider languageSelectedProvider,
                                                                             AppModule.ILoggerImpl loggerImpl) {
        return new EditProfileTagsPresenter(whiteLabelRepository, identityTagsProvider, languageSelectedProvider, loggerImpl);
    }
}
