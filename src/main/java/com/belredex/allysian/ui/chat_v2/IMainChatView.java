package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface IMainChatView {
    void showProgress();

    void hideProgress();

    Activity getActivity();

    void setChatData(List<SingleChatsInfo> messages);

    String getSearchKey();

    void updateSearchResult();

    void showNoContacts(String noContact);

    void setNoConversationUi();

    void setConversationUi();

    android.content.Context getContext();

    void setChatsData(List<com.belredex.allysian.data.db.relation.ChatWithSender> chatEntities);

    void showProgressDialog();

    void updateAdmin();
}
