/*
 * Presenter for a tag details screen, driving a View that the screen implements. getIntentData
 * reads the tag, a tag list, a profile flag and a user list from the launching Intent's extras and
 * shows them. callUsers then fetches the tag's members from the server one page at a time and
 * appends each page to the shared users list. searchTabs filters that same list locally, and
 * checkExistRoomWith asks the server to create a chat for a set of tags. Because callUsers does
 * nothing while tags is null, getIntentData has to run first; server results arrive on the main
 * thread.
 */
package com.belredex.allysian.ui.tags.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.api.models.chat.CreateSmartChatResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TagDetailsPresenter extends Presenter<TagDetailsPresenter.View> {

    private ServerAPI serverAPI;
    private boolean isProfile = false;
    private List<Tags> listTag;
    private List<UserEntity> users;
    private Tags tags;
    /**
     * Paging cursor: 0 before the first request, then the page number to fetch next, and -1 once
     * the server reports no next page.
     */
    private int nextPageToLoad;

    @Inject
    public TagDetailsPresenter() {
        serverAPI = Dependencies.getServerAPI();
        users = new ArrayList<>();
    }

    /**
     * Ignores the call both before the first load (0) and after the last page (-1), so the first
     * page has to come from callUsers directly.
     */
    void loadMoreUsers() {
        if (nextPageToLoad > 0) {
            callUsers();
        }
    }

    void checkExistRoomWith(List<UserEntity> users, String mode, String title, List<Long> tagIds, String tag_operator) {
        // The view is captured once here, so the callbacks update the view that was attached when
        // the request started, and skip UI work if none was.
        View view = view();
        // Broadcast mode maps to "broadcast" and group mode to "smart"; any other mode sends a
        // null type in the request.
        String broadcastType = RoomMode.BROADCAST.getValue().equals(mode) ? "broadcast" : RoomMode.GROUP.getValue().equals(mode) ? "smart" : null;
        SmartBroadcastChatRequest request = new SmartBroadcastChatRequest(tagIds, tag_operator, title, broadcastType);
        serverAPI.createSmartBroadcastChat(request).doOnSubscribe(() -> {
            if (view != null) view.showLoadingDialog();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CreateSmartChatResponse>() {
            @Override
            public void call(CreateSmartChatResponse response) {
                if (view != null) {
                    view.hideLoadingDialog();
                    if (response != null) {
                        // Only a "success" status opens the room; any other status just hides the
                        // dialog and shows no message.
                        if ("success".equals(response.getStatus())) {
                            view.openChatRoom(response.getRoom());
                        }
                    }
                }
            }
        }, throwable -> {
            if (view != null) {
                view.hideLoadingDialog();
                view.showErrorMessage(throwable);
            }
        });
    }

    /**
     * Removes every entry whose title equals the current tag's title. After a removal the index
     * steps back, so an entry sitting right after a match is still checked.
     */
    void removeTagFromList() {
        // Does nothing when no current tag has been read from the Intent or the list is missing or
        // empty.
        if (tags != null) {
            if (listTag != null && listTag.size() > 0) {
                for (int i = 0; i < listTag.size(); i++) {
                    if (listTag.get(i).title.equals(tags.title))
                        listTag.remove(i--);
                }
            }
        }
    }

    void callUsers() {
        View view = view();
        if (tags != null) {
            if (view != null)
                view.showLoadingUserUi();
            // The first call starts at page 1. If page 1 has a next link and page 2 does not, the
            // cursor goes 1 → 2 → -1, and loadMoreUsers then stops.
            if (nextPageToLoad == 0) {
                nextPageToLoad = 1;
            }
            serverAPI
                    .getUsers(getUserId(), String.valueOf(tags.tagId), nextPageToLoad)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getTagUserListResponse -> {
                        if (users == null) {
                            users = new ArrayList<>();
                        }
                        // Pages accumulate in one list, so the view always receives every user
                        // loaded so far, not only the newest page.
                        users.addAll(getTagUserListResponse.results);
                        if (getTagUserListResponse.next != null) {
                            nextPageToLoad += 1;
                        } else {
                            nextPageToLoad = -1;
                        }
                        if (view != null) {
                            // The count is the server's total for the tag, which can exceed the
                            // number of users loaded so far.
                            view.updateUsersCount(getTagUserListResponse.count);
                            view.showContentUsersUi(users);
                        }
                    }, throwable -> {
                        if (view != null) {
                            // A failure both shows a toast and switches the list to its error
                            // state.
                            Toast.makeText(view.getContext(), R.string.message_not_get_user, Toast.LENGTH_SHORT).show();
                            view.showErrorUsersUi(throwable);
                        }
                    });
        }
    }

    /**
     * Case-insensitive substring match on display names over all loaded users, so "ann" matches
     * "Joanna". Empty text matches everyone. The result is a new list, and users itself is left
     * unchanged.
     */
    public void searchTabs(CharSequence newText) {
        List<UserEntity> filterList = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (UserEntity user : users) {
                if (user.displayName().toLowerCase().contains(newText.toString().toLowerCase())) {
                    filterList.add(user);
                }
            }
        }
        View view = view();
        if (view != null)
            view.showContentUsersUi(filterList);
    }

    public List<Tags> getListTag() {
        return listTag;
    }

    public boolean isProfile() {
        return isProfile;
    }

    public void getIntentData(Intent intent) {
        View view = view();
        // Nothing is read while no view is attached or the Intent has no extras.
        if (view != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("arg_tag_obj")) {
                    tags = (Tags) Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
                    if (tags != null) {
                        view.showTagsUi(tags);
                    }
                }
                // The tag is read before the user list, so an "arg_title" override below applies
                // to the tag just unwrapped.
                if (bundle.containsKey("arg_list_tag_obj")) {
                    listTag = Parcels.unwrap(bundle.getParcelable("arg_list_tag_obj"));
                }
                if (bundle.containsKey("is_profile")) {
                    isProfile = bundle.getBoolean("is_profile");
                }
                if (bundle.containsKey("arg_user_obj")) {
                    String titleStr = "";
                    List<UserEntity> userList;
                    if (bundle.containsKey("arg_title")) {
                        titleStr = bundle.getString("arg_title");
                    }
                    userList = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
                    // The passed list replaces any previously loaded users, even when it unwraps
                    // to null.
                    this.users = userList;
                    if (userList != null) {
                        // The tag's title is overwritten only when a non-empty title was passed.
                        if (tags != null && !TextUtils.isEmpty(titleStr))
                            tags.title = titleStr;
                        view.showDataIntentEditTagUi(userList, titleStr);
                    }
                }

                if (bundle.containsKey("arg_profile_user_obj")) {
                    UserEntity profileUser = Parcels.unwrap(bundle.getParcelable("arg_profile_user_obj"));
                    if (profileUser != null) {
                        // Removal goes by UserEntity equality, and the list is shown again without
                        // that user.
                        users.remove(profileUser);
                        view.showContentUsersUi(users);
                    }
                }

                if (bundle.containsKey("arg_profile_user_obj")) {
                    UserEntity profileUser = Parcels.unwrap(bundle.getParcelable("arg_profile_user_obj"));
                    if (profileUser != null) {
                        users.remove(profileUser);
                        view.showContentUsersUi(users);
                    }
                }
            }
        }

    }

    /**
     * Returns null when no user is stored; that null is passed straight to the users request.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null) {
            return userDBEntity.user_id;
        }
        return null;
    }


    public List<UserEntity> getUsers() {
        return users;
    }

    public Tags getTags() {
        return tags;
    }

    public void openOneToOneChat(UserEntity user) {
        ChatManagerV3.getInstance().openOneToOneChat(null, user);
    }

    /**
     * Contract between this presenter and its screen: the presenter calls these methods, and only
     * from the main thread or the moment the call is made.
     */
    interface View extends MvpView {
        void showDataIntentEditTagUi(List<UserEntity> userList, String titleStr);

        void showContentEditTagNameUi();

        void showDoneAddTag();

        void showTagsUi(Tags tags);

        void updateUsersCount(int count);

        void showLoadingUserUi();

        void showContentUsersUi(List<UserEntity> users);

        void showErrorUsersUi(Throwable error);

        void showErrorMessage(Throwable throwable);

        void showLoadingDialog();

        void hideLoadingDialog();

        void openChatRoom(ChatRoomItem chatRoomItem);
    }
}
