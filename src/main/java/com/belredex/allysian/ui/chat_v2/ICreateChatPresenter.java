package com.belredex.allysian.ui.chat_v2;

import com.altazo.sdk.enums.AudienceOperator;
import com.belredex.allysian.data.entities.UserEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screen asks of its presenter (the MVP presenter side).
 */
public interface ICreateChatPresenter {
    void bindView(ICreateChatView view);

    void createChatWithUUIDS(List<UserEntity> userEntities, String groupName, boolean isSharing, ShareChatModel model);

    void createBroadcastChatWithTags(String roomTitle, ArrayList<Long> selectedTagsId, AudienceOperator audienceOperator);

    void unbindView();

    void getContacts(int page);
}
