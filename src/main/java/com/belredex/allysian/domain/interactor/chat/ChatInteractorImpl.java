package com.belredex.allysian.domain.interactor.chat;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.domain.repository.IChatRepository;

import java.util.List;

/**
 * Reads the chat lists through the chat repository.
 */
public class ChatInteractorImpl implements ChatInteractor {

    private final IChatRepository chatRepository;
    private final Context context;

    public ChatInteractorImpl(IChatRepository chatRepository, Context context) {
        this.chatRepository = chatRepository;
        this.context = context;
    }

    @Override
    public LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts() {
        return chatRepository.getAllMessagesWithContacts();
    }

    @Override
    public LiveData<List<ChatWithSender>> getAllChatsData() {
        return chatRepository.getAllChatsData();
    }
}
