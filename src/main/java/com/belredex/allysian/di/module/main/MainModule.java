/*
 * Declares two Dagger bindings: one for the main screen presenter and one for the address-book
 * sync presenter. Neither method carries a scope annotation, and both construct their results with
 * new, so every request yields new presenter objects.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.main.TrackLogin;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.Provides;

@dagger.Module
public class MainModule {

	@Provides
	public MainPresenter provideMainPresenter(ServerAPI serverAPI, BadgesRepository badgesRepository, UserLogOut userLogOut, ChatRoomsRepository chatRoomsRepository, IChatRepository chatRepository) {
		// TrackLogin is assembled here rather than injected, with a new JobExecutor and UIThread
		// each time, so every MainPresenter holds its own TrackLogin and executor objects.
		TrackLogin trackLogin = new TrackLogin(badgesRepository, new JobExecutor(), new UIThread());
		return new MainPresenter(serverAPI, trackLogin, userLogOut, chatRoomsRepository, chatRepository);
	}

	@Provides
	public SyncAddressBookPresenter provideSyncAddressPresenter(ContactsRepository contactsRepository) {
		// Only the contacts repository is needed; the presenter receives no executor or server
		// dependency.
		return new SyncAddressBookPresenter(contactsRepository);
	}
}
