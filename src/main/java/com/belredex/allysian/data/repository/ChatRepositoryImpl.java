package com.belredex.allysian.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.domain.repository.IChatRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 * IChatRepository over SkylabDatabase. The chat tables' DAOs hold no queries in this tree and
 * nothing writes the chat tables, so the lists are empty.
 */
public class ChatRepositoryImpl implements IChatRepository {
    private final SkylabDatabase database;

    public ChatRepositoryImpl() {
        this(null);
    }

    public ChatRepositoryImpl(SkylabDatabase database) {
        this.database = database;
    }

    @Override
    public LiveData<List<MessageEntity>> getUnreadMessagesCount() {
        return new MutableLiveData<>(new ArrayList<>());
    }

    @Override
    public LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts() {
        return new MutableLiveData<>(new ArrayList<>());
    }

    @Override
    public LiveData<List<ChatWithSender>> getAllChatsData() {
        return new MutableLiveData<>(new ArrayList<>());
    }
}
