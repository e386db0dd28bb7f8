package com.belredex.allysian.domain.repository;

import androidx.lifecycle.LiveData;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import java.util.List;

/**
 * The local chat data (rooms, messages and their senders) as observable lists.
 */
public interface IChatRepository {
    LiveData<List<MessageEntity>> getUnreadMessagesCount();

    LiveData<List<SingleChatsInfo>> getAllMessagesWithContacts();

    LiveData<List<ChatWithSender>> getAllChatsData();
}
