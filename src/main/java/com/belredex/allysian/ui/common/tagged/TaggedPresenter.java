/*
 * Turns the tagged users found in an activity's extras into user entities for its view, and starts
 * a one-to-one chat with a chosen user. Both methods fetch the bound view first and skip view
 * callbacks when none is bound.
 */
package com.belredex.allysian.ui.common.tagged;

import android.os.Bundle;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.common.liker.LikerPresenter;
import com.altazo.sdk.responses.ConnectionResponse;

import java.util.LinkedList;
import java.util.List;

public class TaggedPresenter extends Presenter<TaggedPresenter.View> {

    /**
     * Reuses the liker screen's view callbacks without adding any.
     */
    public interface View extends LikerPresenter.View {
    }

    public void loadUsers(Bundle bundle) {

        TaggedPresenter.View view = view();
        if (view == null) {
            return;
        }

        // A missing bundle or a bundle without the key shows the error UI; a present key holding a
        // null array instead shows an empty list.
        if (bundle != null && bundle.containsKey("CardDetailsActivity.TAGGED_USERS")) {
            Parcelable[] parcelables = bundle.getParcelableArray("CardDetailsActivity.TAGGED_USERS");
            List<ConnectionResponse> connectionResponses = new LinkedList<>();
            if(parcelables!=null) {
                for (Parcelable parcelable : parcelables) {
                    // Each element is cast, so any item that is not a ConnectionResponse throws
                    // ClassCastException.
                    connectionResponses.add((ConnectionResponse) parcelable);
                }
            }
            List<UserEntity> userEntities = AltazoProxy.connectionsToUsersList(connectionResponses);
            view.showContentUi(userEntities);
        } else {
            view.showErrorUi();
        }
    }
    /**
     * Expects a non-empty list: only the first user is used, and get(0) throws on an empty list;
     * mode is not read.
     */
    public void checkExistRoom(String mode, List<UserEntity> userEntity) {
        TaggedPresenter.View view = view();

        if (view != null) {
            view.showLoadingUserUi();
        }
        ChatManagerV3.getInstance().openOneToOneChat(null, userEntity.get(0));
    }

}
