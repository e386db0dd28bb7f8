package com.belredex.allysian.domain.repository;

import androidx.lifecycle.LiveData;
import com.belredex.allysian.data.db.MessageEntity;
import java.util.List;

/**
 * Written from its callers.
 */
public class IChatRepository {
    private LiveData<List<MessageEntity>> unreadMessagesCount;

    public LiveData<List<MessageEntity>> getUnreadMessagesCount() {
        return unreadMessagesCount;
    }
}
