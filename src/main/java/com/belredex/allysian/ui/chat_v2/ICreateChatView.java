package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.content.Context;
import com.belredex.allysian.data.entities.UserEntity;
import java.util.List;

/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface ICreateChatView {
    void showErrorMessage(String message);

    Context getContext();

    void showLoadingProgress();

    void clearSelectedUser();

    Activity getActivity();

    String getSearchKey();

    void enableUserCount(boolean isTrue);

    void hideLoadingProgress();

    void showContactsToUI(List<UserEntity> userEntities, int totalItem, boolean isNext);

    void showLoadingContactsError(Throwable throwable);
}
