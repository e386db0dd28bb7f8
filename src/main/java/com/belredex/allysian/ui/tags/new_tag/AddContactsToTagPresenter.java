package com.belredex.allysian.ui.tags.new_tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.tags.edit.UserAdapter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the contacts to put on a new tag, keeps the tag given in the intent and the tag lists, and
 * puts the selected users on the tag.
 */
public class AddContactsToTagPresenter extends Presenter<AddContactsToTagPresenter.View> {

    private static final int LIMIT_USER = 100;

    private final ContactsRepository contactsRepository;
    private final TagsRepository tagsRepository;

    private List<UserEntity> userList = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    /** The tag the users go on: from the intent, or the one made by createNewTag. */
    public Tags newTags;

    public AddContactsToTagPresenter(ContactsRepository contactsRepository, TagsRepository tagsRepository) {
        this.contactsRepository = contactsRepository;
        this.tagsRepository = tagsRepository;
    }

    private String getUserId() {
        UserDBEntity user = UserDBEntity.get();
        return user != null ? user.user_id : null;
    }

    /** Loads the user's contacts (all of them, first page). */
    public void callContacts() {
        searchUsers("");
    }

    public void searchUsers(String key) {
        View view = view();
        String userId = getUserId();
        if (view == null || userId == null) {
            return;
        }
        view.showLoadingUserUi();
        subscriptions.add(tagsRepository.searchUserInContacts(userId, null, LIMIT_USER, 1, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    View v = view();
                    if (v == null) {
                        return;
                    }
                    v.hideLoadingUserUi();
                    List<UserEntity> loaded = results != null && results.results != null ? new ArrayList<>(results.results) : new ArrayList<>();
                    // Users already picked stay picked across searches.
                    for (UserEntity user : loaded) {
                        int index = userList.indexOf(user);
                        user.isSelected = index != -1 && userList.get(index).isSelected;
                    }
                    for (UserEntity user : userList) {
                        if (user.isSelected && !loaded.contains(user)) {
                            loaded.add(user);
                        }
                    }
                    userList = loaded;
                    v.showContentUsersUi(userList);
                }, error -> {
                    View v = view();
                    if (v != null) {
                        v.showErrorUsersUi(error);
                    }
                }));
        String uid = userId;
        subscriptions.add(tagsRepository.getLocalTags(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    if (results != null && results.results != null) {
                        tagsList = results.results;
                    }
                }, error -> {
                }));
    }

    /** The tag (or its title) given to the screen: arg_tag_obj, else arg_tag_title. */
    public void getIntentTag() {
        View view = view();
        if (view == null || !(view.getContext() instanceof Activity)) {
            return;
        }
        Intent intent = ((Activity) view.getContext()).getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("arg_tag_obj")) {
            newTags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
            if (newTags != null) {
                view.showDataIntentUi(newTags.title);
            }
        } else if (bundle.containsKey("arg_tag_title")) {
            view.showDataIntentUi(bundle.getString("arg_tag_title"));
        }
    }

    /** Takes the users returned from the selected-contacts screen into the loaded list. */
    public void getIntentUsers(Intent data) {
        View view = view();
        Bundle bundle = data != null ? data.getExtras() : null;
        if (view == null || bundle == null || !bundle.containsKey("arg_user_obj")) {
            return;
        }
        List<UserEntity> results = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
        if (results != null) {
            for (UserEntity user : results) {
                int index = userList.indexOf(user);
                if (index != -1) {
                    userList.set(index, user);
                }
            }
        }
        view.showContentUsersUi(userList);
    }

    public List<UserEntity> getUserList() {
        return userList;
    }

    public List<UserEntity> getUserListSelected(List<UserEntity> users) {
        List<UserEntity> selected = new ArrayList<>();
        if (users != null) {
            for (UserEntity user : users) {
                if (user.isSelected) {
                    selected.add(user);
                }
            }
        }
        return selected;
    }

    public List<Tags> getTagsList() {
        return tagsList;
    }

    /**
     * Puts the users on the tag with this title: the intent's tag when it has an id (assigned on
     * the server), else a new local tag. The view gets the tag when done.
     */
    public void createNewTag(String title, List<UserEntity> users, ChatRoomItem chatRoomItem) {
        View view = view();
        if (view == null) {
            return;
        }
        if (newTags == null) {
            newTags = new Tags();
        }
        newTags.title = title;
        List<String> userIds = new ArrayList<>();
        if (users != null) {
            for (UserEntity user : users) {
                userIds.add(user.user_id);
            }
        }
        newTags.userCount = userIds.size();
        if (newTags.tagId == null || userIds.isEmpty()) {
            view.showDoneUi(newTags);
            return;
        }
        ArrayList<Long> tagIds = new ArrayList<>();
        tagIds.add(newTags.tagId);
        view.showLoadingDialog();
        subscriptions.add(tagsRepository.callAssignTag(new AssignTagRequest(userIds, tagIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    View v = view();
                    if (v != null) {
                        v.hideLoadingDialog();
                        if (chatRoomItem != null) {
                            v.openChatRoomWith(chatRoomItem);
                        } else {
                            v.showDoneUi(newTags);
                        }
                    }
                }, error -> {
                    View v = view();
                    if (v != null) {
                        v.hideLoadingDialog();
                        v.showErrorMessage(error);
                    }
                }));
    }

    public interface View extends MvpView, UserAdapter.Listener {
        void showContentUsersUi(List<UserEntity> userEntities);

        void showLoadingUserUi();

        void hideLoadingUserUi();

        void showErrorUsersUi(Throwable throwable);

        void showDataIntentUi(String data);

        void openChatRoomWith(ChatRoomItem data);

        void openChatRoom(ChatRoomItem data);

        void showErrorMessage(Throwable throwable);

        void showDoneUi(Tags tags);

        void showLoadingDialog();

        void hideLoadingDialog();

        Context getContext();
    }
}
