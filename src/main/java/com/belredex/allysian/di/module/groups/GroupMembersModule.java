package com.belredex.allysian.di.module.groups;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.groups.GroupMembersPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The members screen's presenter; it shares the app through the white-label share settings.
 */
@Module
public class GroupMembersModule {

    @Provides
    public GroupMembersPresenter provideGroupMembersPresenter(WhiteLabelRepository whiteLabelRepository, ContactsRepository contactsRepository) {
        return new GroupMembersPresenter(new ShareAppInfo(whiteLabelRepository, new JobExecutor(), new UIThread()), contactsRepository);
    }
}
