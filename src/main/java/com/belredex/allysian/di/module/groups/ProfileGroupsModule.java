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
import com.belredex.allysian.ui.groups.profile.ProfileGroupsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The group profile screen's presenter over the server's repositories.
 */
@Module
public class ProfileGroupsModule {

    @Provides
    public ProfileGroupsPresenter provideProfileGroupsPresenter(Context context) {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        return new ProfileGroupsPresenter(new ContactsDataRepository(serverAPI), new UserProfileDataRepository(serverAPI),
                new TrainingDataRepository(serverAPI), new ChannelDataRepository(serverAPI),
                new UserSecurityDataRepository(serverAPI), new WhiteLabelDataRepository(context));
    }
}
