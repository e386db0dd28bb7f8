package com.belredex.allysian.di.module.profile;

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
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;
import com.belredex.allysian.utils.HandleTextValidator;

import dagger.Module;
import dagger.Provides;

/**
 * The profile screen's presenter, the handle validator of the edit screen and the identity tags
 * of the profile.
 */
@Module
public class ProfileModule {

    @Provides
    public HandleTextValidator provideEditHandleTextWatcher(Context context) {
        return new HandleTextValidator(context);
    }

    @Provides
    public ProfilePresenter provideProfilePresenter(WhiteLabelRepository whiteLabelRepository) {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        return new ProfilePresenter(new ContactsDataRepository(serverAPI), new UserProfileDataRepository(serverAPI),
                new TrainingDataRepository(serverAPI), new ChannelDataRepository(serverAPI),
                new UserSecurityDataRepository(serverAPI), whiteLabelRepository);
    }

    @Provides
    public ITagSearchProvider getTagSearchProvider(WhiteLabelRepository whiteLabelRepository, AppModule.ILoggerImpl logger) {
        return new DefaultTagSearchProvider(whiteLabelRepository, logger);
    }

    @Provides
    public ITagsCategoryValidator getTagCategoryValidator(AppModule.ILoggerImpl logger) {
        return new DefaultTagsCategoryValidator(logger);
    }

    @Provides
    public ITagValidator getTagValidator(AppModule.ILoggerImpl logger) {
        return new DefaultTagValidator(logger);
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
                                                                             AppModule.ILoggerImpl logger) {
        return new EditProfileTagsPresenter(whiteLabelRepository, identityTagsProvider, languageSelectedProvider, logger);
    }
}
