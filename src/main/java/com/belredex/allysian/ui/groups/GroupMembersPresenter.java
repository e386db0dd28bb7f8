/*
 * Shows the members of an album-backed group by loading album user permissions page by page
 * through the Altazo SDK, and carries out block, unblock, remove, reject and share actions for
 * them. callGetUsers fills the shared userList and count fields, which callDeleteContacts and
 * searchTabs later read and change, so a load normally comes before those calls. setTabType should
 * be called before loading because the tab decides whether pending users, members or nothing is
 * fetched. Results arrive through SDK callbacks or Rx subscriptions and are pushed to the View,
 * with the loading UI shown only for page 1.
 */
package com.belredex.allysian.ui.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.ShareAppInfo;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.contacts.ContactsAdapter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.CommonUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity-scoped presenter whose state (list, count, paging flag, tab) lives as long as the
 * members screen and is shared across all its requests.
 */
@ActivityScope
public class GroupMembersPresenter extends Presenter<GroupMembersPresenter.View> {
    /**
     * Page size for permission searches, also used to derive the offset: page 3 starts at item
     * 200.
     */
    private static final int SIZE_PAGE = 100;
    private String userId;
    private ServerAPI serverAPI;
    /**
     * Set from the server's hasMoreResults on each successful load; read by the view through
     * isNext() to decide whether to request another page.
     */
    private boolean isNext;
    /**
     * Accumulated list of loaded users. Page 1 replaces it, later pages append to it, a removal
     * deletes from it, and searchTabs filters it without changing it.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Total shown to the view; -1 means not yet known. A successful load stores the server count
     * only while this is still -1, and each completed removal decrements it.
     */
    private int count = -1;
    // get intent share
    private ShareAppInfo shareAppInfo;
    /**
     * Selects the permission filter in callGetUsers: pending only, members only, or no fetch at
     * all for GROUPS.
     */
    private GroupMembersActivity.GroupMembersTabType tabType;

    private ContactsRepository contactsRepository;


    @Inject
    public GroupMembersPresenter(ShareAppInfo shareAppInfo, ContactsRepository contactsRepository) {
        // Taken from Dependencies rather than injected; only setSharedContent uses it.
        serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
        this.shareAppInfo = shareAppInfo;
    }

    /**
     * Because callGetUsers captures the server total only while count is -1, setting it back to -1
     * lets the next load store a fresh total.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Only a list of exactly one user opens a one-to-one chat; lists of any other size do nothing.
     * The mode argument is not read.
     */
    public void checkExistRoom(String mode, List<UserEntity> users) {
        if (users.size() == 1) {
            // The chat manager receives the Activity when the view's context is one, and null
            // otherwise.
            if (view().getContext() instanceof Activity)
                ChatManagerV3.getInstance().openOneToOneChat((Activity) view().getContext(), users.get(0));
            else
                ChatManagerV3.getInstance().openOneToOneChat(null, users.get(0));
        }
    }

    /**
     * Loads one page of users holding permissions on the given album, with the logged-in account
     * as caller, and shows the merged list.
     */
    void callGetUsers(int page, AlbumFullResponse albumToGetUsersFrom) {
        View view = view();
        // Returns silently when there is no attached view or no logged-in user record.
        if (view == null || getUserId() == null) return;

        // Stays null for any tab other than PENDING or MEMBERS, so the search runs with no pending
        // filter.
        Boolean isPendingOnly = null;
        // The GROUPS tab never makes a request; it clears the list, turns off paging and shows an
        // empty list with count 0.
        if(tabType == GroupMembersActivity.GroupMembersTabType.GROUPS) {//groups never has users - or accounts
            userList.clear();

            isNext = false;
            view.showContentUsersUi(userList, 0, false);
            return;

        } else if (tabType == GroupMembersActivity.GroupMembersTabType.PENDING) {
            //get pending only
            isPendingOnly = true;
        } else if (tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS) {
            isPendingOnly = false;
        }

        // When offline no request is made; a connection error toast is shown and the loading UI is
        // hidden.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.hideLoadingUserUi();
        } else {

            // Only the first page shows the full loading UI; later pages come from load-more
            // requests.
            if (page == 1) {
                view.showLoadingUserUi();
            }

            // The offset is (page - 1) * 100, so page 1 gives 0 and page 2 gives 100; Math.max
            // keeps page 0 or a negative page at offset 0.
            AltazoApiHelper.set(view.getContext())
                    .accountId(Long.parseLong(getUserId()))
                    .userPermissionsApi().search(
                    null,
                    PermissionableType.ALBUM,
                    albumToGetUsersFrom.getAlbumId(),
                    null,
                    Math.max(0, page - 1) * SIZE_PAGE,
                    SIZE_PAGE,
                    null,
                    isPendingOnly,
                    new IOnFinished<UserPermissionsSearchResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, UserPermissionsSearchResponse userPermissionsSearchResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    // A null response returns early, before the list, paging flag
                                    // or loading UI are touched.
                                    if (userPermissionsSearchResponse == null) return;

                                    // A count of zero on page 1 empties the list.
                                    if (userPermissionsSearchResponse.getCount() > 0) {

                                        // Only the first positive total is kept, so later pages do
                                        // not overwrite a count that removals have already
                                        // decremented.
                                        if(count == -1){
                                            count = userPermissionsSearchResponse.getCount();
                                        }

                                        if (page == 1) {
                                            // Page 1 replaces the list with a new object built
                                            // from the response items, dropping anything loaded
                                            // before.
                                            userList = AltazoProxy.userPermissionsToUsersList(userPermissionsSearchResponse.getItems());

                                            // On the members tab the album owner is put at index 0
                                            // and flagged as admin and owner, so the list holds
                                            // one more entry than the page's items.
                                            if(tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS){
                                                //add the owner to the top
                                                UserEntity userOwner = AltazoProxy.toUserEntity(albumToGetUsersFrom.getOwner());
                                                userOwner.is_permission_admin = true;
                                                userOwner.is_album_owner = true;
                                                userList.add(0, userOwner);
                                            }


                                        } else {
                                            // Later pages append to the existing list.
                                            userList.addAll(AltazoProxy.userPermissionsToUsersList(userPermissionsSearchResponse.getItems()));
                                        }

                                    } else if (page == 1) {
                                        userList.clear();
                                    }

                                    isNext = userPermissionsSearchResponse.hasMoreResults();

                                    // The view gets the count from this response, not the stored
                                    // count field.
                                    view.showContentUsersUi(userList, userPermissionsSearchResponse.getCount(), isNext);

                                    if (page == 1) {
                                        view.hideLoadingUserUi();
                                    }
                                    break;
                                // Every non-Valid status lands here: the loading UI is hidden for
                                // page 1, the error is passed to the view, and a toast is shown.
                                default:
                                    if (page == 1) {
                                        view.hideLoadingUserUi();
                                    }
                                    view.showErrorUsersUi(e);
                                    Toast.makeText(view.getContext(), R.string.error_get_addressbook, Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }
                    });
        }
    }

    /**
     * When offline, shows the connection error toast and hides the loading UI.
     */
    void callAddressBookNoSearch(int page) {
        final View view = view();
        if (view != null) {
            if (!CommonUtils.isNetworkOnline(view.getContext())) {
                Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
                view.hideLoadingUserUi();
            }
        }
    }

    /**
     * Blocks a single contact by wrapping its user_id in a one-element request list.
     */
    void callBlockContacts(final UserEntity data) {
        final View view = view();
        if (view != null) {
            // The success callback does not hide the loading UI; the view is left to handle that
            // in showLockUsersUi.
            view.showLoadingUserUi();
        }
        List<String> list = new ArrayList<>();
        list.add(data.user_id);
        // The request runs on the io scheduler and reports on the main thread; the subscription
        // goes into the presenter's subscriptions collection.
        subscriptions.add(contactsRepository.blockUserContact(getUserId(),
                new LockContactRequest(list)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The view was captured when the call started, so the callback uses that reference
            // rather than looking it up again.
            if (view != null) {
                view.showLockUsersUi(data, true);
            }
        }, throwable -> {
            if (view != null) {
                view.hideLoadingUserUi();
                Toast.makeText(view.getContext(), R.string.error_block_user, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Unblocks a single contact; unlike blocking, the user_id is passed directly instead of in a
     * request body.
     */
    void callUnblockContacts(final UserEntity data) {
        final View view = view();
        if (view != null) {
            view.showLoadingUserUi();
        }


        subscriptions.add(contactsRepository.unblockUserContact(getUserId(), data.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (view != null) {
                        view.showLockUsersUi(data, false);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideLoadingUserUi();
                        Toast.makeText(view.getContext(), R.string.error_unblock_user, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Removes a contact from the group in up to three chained SDK calls; each step starts only
     * when the previous one returns Valid, and any failure hides the loading UI and shows the
     * delete error toast.
     */
    void callDeleteContacts(final UserEntity contact, AlbumFullResponse albumResponse) {
        final View view = view();
        if (view == null) return;

        view.showLoadingUserUi();

        //first remove the audience, then leave the main album,
        //then leave the broadcast album if there is one

        GroupMetaData groupMetaData = AltazoProxy.toGroupMetaData(albumResponse.getMetaData(),albumResponse.getAlbumId());
        // Without group metadata the method returns before any request is made.
        if(groupMetaData == null){
            return;
        }

        //remove from audiences
        Map<String,Object> updateAccountModel = new HashMap<>();
        // The contact's numeric id is the account to update, and the audience removed is the album
        // audience id from the group metadata.
        updateAccountModel.put("accountId", contact.id);
        updateAccountModel.put("audienceIdsToRemove", groupMetaData.getAlbumAudienceId());
        // The update call is only sent once execute() runs at the end of the chain.
        Altazo.getInstance().api().accountApi().updateAccount(updateAccountModel).onFinished((status, accountFullResponse, e, objects) -> {

            if (status == AltazoApiCall.Status.Valid) {

                //ok removed from audience
                //leave the main group
                AltazoApiHelper.set(view.getContext()).accountId(contact.id).albumApi().performLeaveAlbum(albumResponse.getAlbumId(), (status1, response, e1, objects1) -> {
                    if (status1 == AltazoApiCall.Status.Valid) {

                        //and then remove from the broadcast group too

                        if(!groupMetaData.getGroupBroadcastAlbumId().equals(-1L)) {
                            AltazoApiHelper.set(view.getContext()).accountId(contact.id).albumApi().performLeaveAlbum(groupMetaData.getGroupBroadcastAlbumId(), (status2, response1, e2, objects2) -> {
                                if (status2.equals(AltazoApiCall.Status.Valid)) {

                                    // Removal from the local list depends on UserEntity equality;
                                    // the count drops by one, e.g. 7 to 6, and the two-argument
                                    // overload is used, so no paging flag is passed.
                                    userList.remove(contact);
                                    count--;
                                    view.showContentUsersUi(userList, count);
                                    view.hideLoadingUserUi();
                                }else{
                                    view.hideLoadingUserUi();
                                    ToastHelp.textShort(R.string.error_delete_user);
                                }
                            });
                        }else{
                            userList.remove(contact);
                            count--;
                            view.showContentUsersUi(userList, count);
                            view.hideLoadingUserUi();
                        }
                    }else{
                        view.hideLoadingUserUi();
                        ToastHelp.textShort(R.string.error_delete_user);
                    }
                });


            }else{
                view.hideLoadingUserUi();
                ToastHelp.textShort(R.string.error_delete_user);
            }

        }).execute();

    }


    /**
     * search tabs
     *
     * @param keyword
     */

    public void searchTabs(CharSequence keyword) {

        // Case-insensitive prefix match on first or last name. With keyword "an", "Anna" and last
        // name "Andrews" match but "Diana" does not; an empty keyword matches everyone.
        List<UserEntity> result = new ArrayList<>();
        if (userList != null && userList.size() > 0) {
            // Pattern.quote makes characters such as "." or "+" in the keyword match literally
            // instead of as regex syntax.
            String quotedKeyword = Pattern.quote(String.valueOf(keyword).toLowerCase());
            for (UserEntity item : userList) {
                // Formatting with %s turns a null name into the text "null", so matching never
                // throws on a missing name.
                String nameSearch = String.format("%s", item.first_name);
                String surnameSearch = String.format("%s", item.last_name);

                if (nameSearch.toLowerCase().matches(quotedKeyword + "(.*)")
                        || surnameSearch.toLowerCase().matches(quotedKeyword + "(.*)")) {
                    result.add(item);
                }
            }
        }

        View view = view();
        if (view != null) {
            // The stored total is shown with the filtered list, not the number of matches.
            view.showContentUsersUi(result, count);
        }
    }

    /***
     * get intent user and tags after add
     *
     * @param data
     */

    void getIntentPrivateTags(Intent data) {
        // Builds a success message for tags added to a user. For tags A, B, C it appends "A and 2
        // others"; for A, B it appends "A and B"; for A alone just "A".
        View view = view();
        if (view == null) return;

        Bundle extras = data.getExtras();
        if (extras != null && extras.containsKey("arg_user_obj")) {
            UserEntity userObj = Parcels.unwrap(extras.getParcelable("arg_user_obj"));
            // If either the user or the tag list is missing from the extras, nothing is shown.
            if (userObj == null) return;
            List<Tags> tagsArrayList = Parcels.unwrap(extras.getParcelable("arg_tag_obj"));
            if (tagsArrayList == null) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(view.getContext().getString(R.string.all_contacts_txt_add_tags_success,
                    userObj.first_name, userObj.last_name));
            int size = tagsArrayList.size();
            if (size > 0) {
                stringBuilder.append(tagsArrayList.get(0).title);
                if (size > 1) {
                    stringBuilder.append(" ").append(view.getContext().getString(R.string.and)).append(" ");
                    if (size > 2) {
                        stringBuilder.append(size - 1).append(" ").append(view.getContext().getString(R.string.others_tags));
                    } else {
                        stringBuilder.append(tagsArrayList.get(1).title);
                    }
                }
            }
            (view).showIntentUserAndTags(stringBuilder.toString());
        }
    }

    /**
     * Shows a success message with the number of users added, choosing the singular or plural
     * resource by list size.
     */
    void getIntentExistingUser(Intent data) {
        View view = view();
        if (view != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("arg_user_obj")) {
                List<UserEntity> userObj = Parcels.unwrap(extras.getParcelable("arg_user_obj"));
                // An empty or absent user list shows nothing.
                if (userObj == null || userObj.size() < 1) return;
                (view).showIntentUserAndTags(view.getContext().getString(R.string.all_contacts_txt_add_user_success, userObj.size(),
                        userObj.size() > 1 ? view.getContext().getString(R.string.user_were) : view.getContext().getString(R.string.user_was)));
            }
        }
    }

    public boolean isNext() {
        return isNext;
    }

    /**
     * Reads the logged-in user from the local database each time; null when no user is stored.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        return userDBEntity == null ? null : userDBEntity.user_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reports a share event to the server; both result handlers are empty, so neither success nor
     * failure reaches the view.
     */
    public void setSharedContent(String user_id, int share_number, String share_type, String destination) {
        ShareContentModel shareModel = new ShareContentModel.ShareContentBuilder()
                .userId(user_id)
                .shareNumber(share_number)
                .shareType(share_type)
                .destination(destination).build();
        subscriptions.add(serverAPI.shareContentModel(shareModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                }, throwable -> {

                }));
    }

    /**
     * Runs the share-info use case and hands the result to the view's shareApp if a view is still
     * attached.
     */
    void getAppIconUrl() {

        shareAppInfo.execute(new DefaultSubscriber<AppInfoToShare>() {

            @Override
            public void onNext(AppInfoToShare appInfoToShare) {
                super.onNext(appInfoToShare);
                View view = view();
                if (view != null) {
                    view.shareApp(appInfoToShare);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only passed to the base subscriber; the view is not told.
                super.onError(e);
            }
        });

    }

    public void setTabType(GroupMembersActivity.GroupMembersTabType tabType) {
        this.tabType = tabType;
    }

    /**
     * Clears the existing list object instead of replacing it.
     */
    public void clearUserList() {
        if (userList != null && userList.size() > 0) userList.clear();
    }

    /**
     * Removes the given pending connections from the album as the logged-in account, with the
     * SDK's own UI and error UI turned off.
     */
    public void rejectPendingRequest(List<Long> data, Long albumId) {
        View view = view();
        if (view == null) return;
        view.showLoadingUserUi();
        AltazoApiHelper.set(view.getContext())
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .performRemoveConnectionsFromPermissionable(
                        PermissionableType.ALBUM,
                        albumId,
                        false,
                        data,
                        (status, booleanResponse, altazoException, objects) -> {
                            // The loading UI is hidden for any status before the result is
                            // handled.
                            view.hideLoadingUserUi();
                            switch (status) {
                                case Valid:
                                    view.userRejected(data);
                                    break;
                                // On Invalid the server's message is shown as an error toast;
                                // other non-Valid statuses only hide the loading UI.
                                case Invalid:
                                    ToastHelp.textError(booleanResponse.getMessage());
                                    break;
                            }
                        });
    }

    public void performAcceptAllPending() {
    }

    /**
     * Screen contract. The three-argument showContentUsersUi carries the paging flag from a server
     * load; the two-argument form is used after local changes such as a removal or a search.
     */
    interface View extends MvpView, ContactsAdapter.Listener, ContactsAdapter.ContactListener
            , EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {

        String getSearchKey();

        void showLoadingUserUi();

        void showErrorUsersUi(Throwable error);

        void showContentUsersUi(List<UserEntity> data, int count);

        void showContentUsersUi(List<UserEntity> data, int count, boolean isNext);

        void hideLoadingUserUi();

        void showErrorMessage(Throwable error);

        void showLockUsersUi(UserEntity data, boolean isLock);

        void showIntentUserAndTags(String string);

        void shareApp(AppInfoToShare appInfoToShare);

        void openChatRoom(ChatRoomItem item);

        void userRejected(List<Long> data);
    }
}
