/*
 * Binds each domain repository interface to a data-layer implementation for Dagger, building each
 * one from the database, server API or Android context that the graph supplies. The chat and
 * white-label bindings are marked singleton, so a singleton-scoped component keeps one shared
 * instance of each. The contacts, badges and chat-rooms bindings are unscoped, so every injection
 * builds a new object.
 */
package com.belredex.allysian.di.module.repository;

import android.content.Context;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.ChatRepositoryImpl;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    /**
     * Every consumer of IChatRepository in the singleton component shares this one database-backed
     * instance.
     */
    @Provides
    @Singleton
    public IChatRepository provideChatRepository(SkylabDatabase database) {
        return new ChatRepositoryImpl(database);
    }

    @Provides
    public ContactsRepository contactsRepository(ServerAPI serverAPI) {
        return new ContactsDataRepository(serverAPI);
    }

    /**
     * A new BadgeDataStoreFactory is created on each call, so every badges repository built here
     * gets its own factory object.
     */
    @Provides
    public BadgesRepository badgesRepository(Context context) {
        BadgeDataStoreFactory factory = new BadgeDataStoreFactory(context);
        return new BadgesDataRepository(factory);
    }

    @Provides
    @Singleton
    public WhiteLabelRepository provideWhiteLabelRepository(Context context) {
        return new WhiteLabelDataRepository(context);
    }

    /**
     * This binding is unscoped, so each injection builds a new chat-rooms repository around the
     * supplied ServerAPI.
     */
    @Provides
    public ChatRoomsRepository provideChatRoomsRepository(ServerAPI serverAPI) {
        return new ChatRoomsDataRepository(serverAPI);
    }

}
