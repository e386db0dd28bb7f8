package com.belredex.allysian.ui.common.liker;

import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;

import java.util.List;

/**
 * The users who liked a post (an album): loads the album with its likes and shows their users;
 * a user's chat icon opens a one-to-one chat with them.
 */
public class LikerPresenter extends Presenter<LikerPresenter.View> {

    public void loadLikers(String activityId) {
        View view = view();
        if (view == null) {
            return;
        }
        long albumId;
        try {
            albumId = Long.parseLong(activityId);
        } catch (NumberFormatException | NullPointerException e) {
            view.showErrorUi();
            return;
        }
        view.showLoadingUi();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(albumId, (status, response, error, extras) -> {
                    View current = view();
                    if (current == null) {
                        return;
                    }
                    if (status == AltazoApiCall.Status.Valid && response != null && response.getLikes() != null) {
                        current.showContentUi(AltazoProxy.toUsers(response.getLikes()));
                    } else {
                        current.showErrorUi();
                    }
                });
    }

    /** Opens the one-to-one chat with the first user; mode is that of a one-to-one room. */
    public void checkExistRoom(String mode, List<UserEntity> userEntity) {
        View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }
        ChatManagerV3.getInstance().openOneToOneChat(null, userEntity.get(0));
    }

    public interface View extends MvpView, TopUserAdapter.OnChatClickListener {
        void showLoadingUi();

        void showContentUi(List<UserEntity> users);

        void showErrorUi();

        void openChatRoom(ChatRoomItem chatRoomItem);

        void showChatErrorMessage();

        void showLoadingUserUi();

        void hideLoadingUserUi();
    }
}
