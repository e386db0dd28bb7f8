/*
 * Declares what the main chat screen asks of its presenter: attaching and detaching the view, tab
 * changes, loading chat rooms and contacts, refreshing, and creating, leaving, deleting and
 * opening chats. Implementations receive the view through bindView and release it with unbind.
 */
package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

public interface IMainChatPresenter {
    void bindView(IMainChatView view);
    void unbind();
    void tabSelected(Object tab);
    void explodeChatRoom(SingleChatsInfo singleChatsInfo);
    void deleteChatRoom(SingleChatsInfo singleChatsInfo);
    void getContactsWithEmptyState();
    void getChatRoomsNotEmptyState(boolean refresh);
    void processChatCreateClick();
    void processSmartChatCreate();
    void refresh();
    void leaveChatRoom(SingleChatsInfo singleChatsInfo);
    void createBroadcastChat(List<UserEntity> userEntities, String title, String imgUri, List<Long> selectedTagIDs, String needId);
    void openChatDetails(MessageEntity messageEntity);
}
