package com.belredex.allysian.di.module.groups;

import android.content.Context;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.groups.injectables.DefaultPageHandleUpdater;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;
import com.belredex.allysian.ui.groups.profile.DefaultTextWithUrlManipulator;
import com.belredex.allysian.ui.groups.profile.ProfilePagesContract;
import com.belredex.allysian.ui.groups.profile.ProfilePagesPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The page profile screen's presenter, the link maker of its texts and the page handle updater.
 */
@Module
public class ProfilePagesModule {

    @Provides
    public ProfilePagesPresenter provideProfilePagesPresenter(Context context) {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        return new ProfilePagesPresenter(new ContactsDataRepository(serverAPI), new UserProfileDataRepository(serverAPI),
                new TrainingDataRepository(serverAPI), new ChannelDataRepository(serverAPI),
                new UserSecurityDataRepository(serverAPI), new WhiteLabelDataRepository(context),
                provideTextWithUrlManipulator(context));
    }

    @Provides
    public ProfilePagesContract.TextWithUrlManipulator provideTextWithUrlManipulator(Context context) {
        return new DefaultTextWithUrlManipulator(context);
    }

    @Provides
    public IPageHandleUpdater providePageHandleUpdator(Context context) {
        return new DefaultPageHandleUpdater(context);
    }
}
