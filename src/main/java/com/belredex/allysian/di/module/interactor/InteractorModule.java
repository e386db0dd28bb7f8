package com.belredex.allysian.di.module.interactor;

import android.content.Context;

import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.chat.ChatInteractorImpl;
import com.belredex.allysian.domain.repository.IChatRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Use cases shared by several screens; one chat interactor over the shared chat repository.
 */
@Module
public class InteractorModule {

    @Provides
    @Singleton
    public ChatInteractor provideChatInteractor(IChatRepository chatRepository, Context context) {
        return new ChatInteractorImpl(chatRepository, context);
    }
}
