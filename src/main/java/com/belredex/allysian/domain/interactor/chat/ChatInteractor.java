package com.belredex.allysian.domain.interactor.chat;

import androidx.lifecycle.LiveData;

import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;

import java.util.List;

/**
 * The chat lists shown by the chat screens, read from the local chat database.
 */
public interface ChatInteractor {
    LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts();

    LiveData<List<ChatWithSender>> getAllChatsData();
}
