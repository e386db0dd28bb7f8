package com.belredex.allysian.ui.chat_v3;

import com.belredex.allysian.ui.base.MvpView;
import android.content.Context;
import android.widget.ImageView;
import com.belredex.allysian.data.entities.UserEntity;
import java.util.List;

/**
 * Contract of the chat members screen: the view lists a chat's members, the presenter loads and changes them.
 */
public interface ChatMembersContract {

    interface View extends MvpView, com.belredex.allysian.ui.contacts.ContactsAdapter.Listener,
            com.belredex.allysian.ui.contacts.ContactsAdapter.ContactListener {
        void onRefresh();

        void showContentUsersUi(List<UserEntity> userList, int countSelected, boolean isNext);

        void showContentUsersUi(List<UserEntity> userList, int countSelected);

        void showLoadingUserUi();

        void hideLoadingUserUi();

        void showErrorUsersUi(Throwable throwable);

        void showIntentUserAndTags(String msg);

        String getSearchKey();

        void onTag(UserEntity user);

        void onApproveClick(UserEntity user);

        void onBlock(UserEntity user);

        void onDelete(UserEntity user);

        void onChatIconClick(UserEntity user);

        void onClickAvatar(Context context, UserEntity user);

        void isAllItemsSelected();

        void showImage(String url, ImageView imageView, float maskTransparency);

        boolean authorizedToSwipe(UserEntity user);

        void onLoadMoreRequested();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();
    }
}
