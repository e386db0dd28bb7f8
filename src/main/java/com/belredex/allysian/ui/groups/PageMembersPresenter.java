/*
 * Drives the page members screen: it loads an album's members or pending join requests in pages of
 * SIZE_PAGE through the Altazo permission search, keeps the rows it has gathered in userList and
 * hands them to the View. That same list backs local prefix search and is trimmed when a member is
 * deleted. setTabType must be called before loading, because the tab type picks pending mode,
 * member mode or an empty result. Block, unblock and share requests run through RxJava on the io
 * scheduler and deliver on the main thread; delete and reject use Altazo callbacks.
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
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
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
 * Presenter class for the page members screen. Handles requesting for,
 * pagination, search, & single user actions on multi-user lists
 */
@ActivityScope
public class PageMembersPresenter extends Presenter<PageMembersPresenter.View> {
    /**
     * Rows requested per page, and also the step for the offset, so page n starts at (n - 1) *
     * 100.
     */
    private static final int SIZE_PAGE = 100;
    /**
     * Chooses how callGetUsers behaves: PAGES shows an empty list, PENDING asks for pending
     * requests and MEMBERS asks for confirmed members.
     */
    private PageMembersActivity.PageMembersTabType tabType;
    /**
     * Taken from the Dependencies locator rather than the injected constructor, and used only by
     * setSharedContent.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private ShareAppInfo shareAppInfo;
    private ContactsRepository contactsRepository;
    /**
     * Rows gathered across pages, shared by callGetUsers, searchTabs, callDeleteContacts and
     * clearUserList; page 1 replaces it and later pages append to it.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Set from the last successful search response and read by callers through isNext().
     */
    private boolean isNext;
    private String userId;
    /**
     * Total member count, where -1 means unknown; callGetUsers fills it only while it is -1,
     * setCount can reset it, and a delete decrements it.
     */
    private int count = -1;

    /**
     * Built by dependency injection within the activity scope; the view is attached later through
     * the Presenter base.
     */
    @Inject
    public PageMembersPresenter(ShareAppInfo shareAppInfo, ContactsRepository contactsRepository) {
        this.contactsRepository = contactsRepository;
        this.shareAppInfo = shareAppInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Opens a one-to-one chat only when exactly one entity is passed, and does nothing for any
     * other list size. The view's context is passed as the Activity when it is one, otherwise null
     * is passed.
     */
    public void checkExistRoom(String userID, List<UserEntity> userEntities) {
        if (userEntities.size() == 1) {
            if (view().getContext() instanceof Activity) {
                ChatManagerV3.getInstance().openOneToOneChat((Activity) view().getContext(), userEntities.get(0));
            } else {
                ChatManagerV3.getInstance().openOneToOneChat(null, userEntities.get(0));
            }
        }
    }

    // Get page members (or pending requests) from server
    void callGetUsers(int page, AlbumFullResponse albumFullResponse) {
        // The view is captured once, so the async callback below reports to this same reference;
        // with no view or no logged-in user id, no request is made.
        View listener = view();
        if (listener == null || getUserId() == null) return;
        // Stays null if the tab is neither PENDING nor MEMBERS, and is passed to the search as
        // null in that case.
        Boolean isPending = null;
        // The PAGES tab never queries the server: it empties the list, reports a total of 0 and
        // clears the has-more flag.
        if (tabType == PageMembersActivity.PageMembersTabType.PAGES){
            userList.clear();
            isNext = false;
           listener.showContentUsersUi(userList,0,false);
           return;
        }
        if (tabType == PageMembersActivity.PageMembersTabType.PENDING) {
            isPending = true;
        } else if (tabType == PageMembersActivity.PageMembersTabType.MEMBERS) {
            isPending = false;
        }

        // When offline, a toast is shown and the loader is hidden, and no request is sent.
        if (!CommonUtils.isNetworkOnline(listener.getContext())) {
            Toast.makeText(listener.getContext(),
                    listener.getContext().getString(R.string.errors_connection),
                    Toast.LENGTH_SHORT).show();
            listener.hideLoadingUserUi();
        } else {
            // Send request
            if (page == 1) {
                // The full loader is shown only for the first page; later pages are requested
                // through the list's load-more listener.
                listener.showLoadingUserUi();
            }
                // The user id string is parsed with Long.parseLong, so a non-numeric id throws
                // here. The offset is max(0, page - 1) * SIZE_PAGE: page 1 gives 0, page 3 gives
                // 200, and page 0 is clamped to 0.
                AltazoApiHelper.set(listener.getContext()).accountId(Long.parseLong(getUserId()))
                        .userPermissionsApi().search(null, PermissionableType.ALBUM, albumFullResponse.getAlbumId(), null,
                                Math.max(0, (page - 1)) * SIZE_PAGE,
                                SIZE_PAGE, null, isPending, new IOnFinished<UserPermissionsSearchResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, UserPermissionsSearchResponse response, AltazoException error, Object... objects) {
                                        switch (status) {
                                            case Valid:
                                                if (response == null) return;
                                                // Successfully retrieved data from server & add to user entity list
                                                if (response.getCount() > 0) {
                                                    // The first positive server count wins and later
                                                    // pages do not overwrite it, so it only refreshes
                                                    // after setCount(-1).
                                                    if (count == -1) {
                                                        count = response.getCount();
                                                    }
                                                    // Page 1 replaces the list. On the MEMBERS tab the
                                                    // album owner, who is not among the search items, is
                                                    // put first and flagged as both permission admin and
                                                    // album owner.
                                                    if (page == 1) {
                                                        userList = AltazoProxy.userPermissionsToUsersList(response.getItems());
                                                        if (tabType == PageMembersActivity.PageMembersTabType.MEMBERS) {
                                                            UserEntity owner = AltazoProxy.toUserEntity(albumFullResponse.getOwner());
                                                            owner.is_permission_admin = true;
                                                            owner.is_album_owner = true;
                                                            userList.add(0, owner);
                                                        }
                                                    } else {
                                                        // Pages after the first are appended, so the order
                                                        // matches the order in which pages were requested.
                                                        userList.addAll(AltazoProxy.userPermissionsToUsersList(response.getItems()));
                                                    }

                                                } else if (page == 1) {
                                                    userList.clear();
                                                }
                                                isNext = response.hasMoreResults();
                                                // The total passed to the view is this response's
                                                // count, not the stored count field.
                                                listener.showContentUsersUi(userList, response.getCount(), isNext);

                                                if (page == 1) {
                                                    listener.hideLoadingUserUi();
                                                }
                                                break;
                                            // Any status other than Valid counts as a failure: the
                                            // loader is hidden for page 1, the error goes to the
                                            // view and a toast is shown.
                                            default:
                                                // Request failed
                                                if (page == 1) {
                                                    listener.hideLoadingUserUi();
                                                }
                                                listener.showErrorUsersUi(error);
                                                Toast.makeText(listener.getContext(), R.string.error_get_addressbook,
                                                        Toast.LENGTH_SHORT).show();
                                                break;
                                        }
                                    }
                                });
        }
    }

    // Only shows a connection error when offline
    void callAddressBookNoSearch(int page) {
        View listener = view();
        if (listener == null) return;

        // When online, this method does nothing at all.
        if (!CommonUtils.isNetworkOnline(listener.getContext())) {
            Toast.makeText(listener.getContext(),
                    listener.getContext().getString(R.string.errors_connection),
                    Toast.LENGTH_SHORT).show();
            listener.hideLoadingUserUi();
        }

    }

    // Block user from server
    void callBlockContacts(final UserEntity user) {
        final View listener = view();

        // The loader is shown here; the error callback hides it before the toast, and the success
        // callback calls showLockUsersUi.
        if (listener != null) listener.showLoadingUserUi();

        // The block endpoint takes a list of contact ids; here it holds just the one user.
        List<String> contactIds = new ArrayList<>();
        contactIds.add(user.user_id);

        // The subscription is kept in the presenter's subscriptions, and the listener captured
        // above is used in both callbacks, each time checked for null.
        subscriptions.add(contactsRepository.blockUserContact(getUserId(), new LockContactRequest(contactIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) listener.showLockUsersUi(user, true);
                }, error -> {
                    if (listener != null) listener.hideLoadingUserUi();
                    if (listener != null) Toast.makeText(listener.getContext(),
                            R.string.error_block_user, Toast.LENGTH_SHORT).show();
                }));
    }

    // Unblock user from server
    void callUnblockContacts(final UserEntity user) {
        final View listener = view();

        if (listener != null) listener.showLoadingUserUi();

        // Unlike blocking, unblocking passes the single contact id directly instead of a request
        // body.
        subscriptions.add(contactsRepository.unblockUserContact(getUserId(), user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) listener.showLockUsersUi(user, false);
                }, error -> {
                    if (listener != null) listener.hideLoadingUserUi();
                    if (listener != null) Toast.makeText(listener.getContext(),
                            R.string.error_unblock_user, Toast.LENGTH_SHORT).show();
                }));
    }

    // Delete user from server
    void callDeleteContacts(final UserEntity user, final AlbumFullResponse albumFullResponse) {
        final View listener = view();
        if (listener == null) return;
        listener.showLoadingUserUi();
        // The page metadata supplies the audience id removed from the account and the broadcast
        // album id used in the last step.
        final PageMetaData pageMetaData = AltazoProxy.toPageMetaData(albumFullResponse.getMetaData(),albumFullResponse.getAlbumId());
        if (pageMetaData == null) return;
        // Fields sent to updateAccount: the account being removed and the audience id to detach
        // from it.
        Map<String,Object> map = new HashMap<>();
        map.put("accountId",user.id);
        map.put("audienceIdsToRemove",pageMetaData.getAlbumAudienceId());
        // Three steps run in a chain, each started only from the previous step's Valid callback:
        // update the account, leave the album, then leave the broadcast album if there is one. Any
        // failed step hides the loader and shows the delete error toast.
        Altazo.getInstance().api().accountApi().updateAccount(map).onFinished((status, response, error, objects) -> {
            if (status == AltazoApiCall.Status.Valid) {
                AltazoApiHelper.set(listener.getContext()).accountId(user.id).albumApi().
                        performLeaveAlbum(albumFullResponse.getAlbumId(), (status1, response1, error1, objects1) -> {
                            if (status1 == AltazoApiCall.Status.Valid) {
                                // -1L marks a page with no broadcast album, and in that case the
                                // third step is skipped.
                                if (!pageMetaData.getPageBroadcastAlbumId().equals(-1L)) {
                                    AltazoApiHelper.set(listener.getContext()).accountId(user.id).albumApi().
                                            performLeaveAlbum(pageMetaData.getPageBroadcastAlbumId(), (status2, response2, error2, objects2) -> {
                                                if (status2.equals(AltazoApiCall.Status.Valid)) {
                                                    // The first element equal to user is removed and the
                                                    // count drops by one, e.g. from 12 to 11, before the
                                                    // list is shown again.
                                                    userList.remove(user);
                                                    count--;
                                                    listener.showContentUsersUi(userList,count);
                                                    listener.hideLoadingUserUi();
                                                } else {
                                                    // On any failed step the loader is hidden and a
                                                    // toast is shown.
                                                    listener.hideLoadingUserUi();
                                                    ToastHelp.textShort(R.string.error_delete_user);
                                                }
                                            });
                                }else{
                                    userList.remove(user);
                                    count--;
                                    listener.showContentUsersUi(userList,count);
                                    listener.hideLoadingUserUi();
                                }
                            } else {
                                listener.hideLoadingUserUi();
                                ToastHelp.textShort(R.string.error_delete_user);
                            }

                        });
            } else {
                listener.hideLoadingUserUi();
                ToastHelp.textShort(R.string.error_delete_user);
            }
        }).execute();
    }

    // Filter loaded users whose first or last name starts with the constraint
    public void searchTabs(CharSequence constraint) {
        List<UserEntity> usersFilter = new ArrayList<>();
        // Pattern.quote makes the constraint literal, so "a.b" matches only a real dot. A null
        // constraint becomes the text "null" through String.valueOf.
        String prefix = Pattern.quote(String.valueOf(constraint).toLowerCase());

        if (userList != null && userList.size() > 0) {
            for (UserEntity u : userList) {
                // String.format with %s turns a null name into the text "null" instead of
                // throwing.
                String firstName = String.format("%s", u.first_name);
                String lastName = String.format("%s", u.last_name);

                // Names and constraint are both lowercased. Filtering covers only the rows already
                // loaded.
                if (firstName.toLowerCase().matches(prefix + "(.*)") || lastName.toLowerCase().matches(prefix + "(.*)")) {
                    usersFilter.add(u);
                }
            }
        }
        View view = view();
        if (view != null) {
            // The filtered rows are shown with the stored total count, not with the number of
            // matches.
            view.showContentUsersUi(usersFilter,count);
        }
    }

    // Show user and tags from intent after add private tags to contacts success
    void getIntentPrivateTags(Intent i) {
        View listener = view();
        if (listener == null) {
            return;
        }

        Bundle intentExtras = i.getExtras();
        // A missing extras bundle or a missing arg_user_obj key returns without showing anything.
        if (intentExtras != null && intentExtras.containsKey("arg_user_obj")) {
            UserEntity userEntity = Parcels.unwrap(intentExtras.getParcelable("arg_user_obj"));

            if (userEntity == null){
                return;
            }

            // The tags are read from arg_tag_obj; if that list is missing, nothing is shown.
            List<Tags> tagsList = Parcels.unwrap(intentExtras.getParcelable("arg_tag_obj"));

            if (tagsList == null){
                return;
            }

            // Format the success message with the tags
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(listener.getContext().getString(R.string.all_contacts_txt_add_tags_success, userEntity.first_name, userEntity.last_name));

            int list_size = tagsList.size();

            // One tag gives "…A", two tags give "…A and B", and three tags give "…A and 2"
            // followed by the others_tags string, the number being list_size - 1.
            if (list_size > 0) {
                stringBuilder.append(tagsList.get(0).title);

                if (list_size > 1) {
                    stringBuilder.append(" ").append(listener.getContext().getString(R.string.and)).append(" ");

                    if (list_size > 2) {
                        stringBuilder.append(list_size - 1).append(" ").append(listener.getContext().getString(R.string.others_tags));
                    } else {
                        stringBuilder.append(tagsList.get(1).title);
                    }
                }
            }

            // Display text addToContacts with tags intent user
            listener.showIntentUserAndTags(stringBuilder.toString());
        }
    }

    // Show users from intent after add to contacts addressBook success
    void getIntentExistingUser(Intent i) {
        View listener = view();
        if (listener == null) return;

        Bundle intentExtras = i.getExtras();
        if (intentExtras != null && intentExtras.containsKey("arg_user_obj")) {
            // Here the same key holds a list of users. If that list is missing or empty, nothing
            // is shown. Otherwise the count and a singular or plural phrase fill the message: 1
            // picks user_was and 3 picks user_were.
            List<UserEntity> usersData = Parcels.unwrap(intentExtras.getParcelable("arg_user_obj"));
            if (usersData == null || usersData.size() < 1){
                return;
            }

            // Display text of existingContacts
            listener.showIntentUserAndTags(listener.getContext().getString(R.string.all_contacts_txt_add_user_success, usersData.size(),(usersData.size() > 1 ? listener.getContext().getString(R.string.user_were) : listener.getContext().getString(R.string.user_was))));
        }
    }

    public boolean isNext() {
        return isNext;
    }


    /**
     * Reads the logged-in user from the local database; it returns null when nobody is stored, and
     * callGetUsers then skips loading.
     */
    private String getUserId() {
        UserDBEntity userDBEntity = UserDBEntity.get();

        return (userDBEntity == null) ? null : userDBEntity.user_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // Set share contact to server
    public void setSharedContent(String userId, int feedId, String feedType, String destination) {
        // Builds the share record with the builder and sends it. Both the result and the error
        // callbacks are empty, so the view gets no feedback.
        ShareContentModel shareContentModel = new ShareContentModel.ShareContentBuilder()
                .userId(userId)
                .shareNumber(feedId)
                .shareType(feedType)
                .destination(destination)
                .build();

        subscriptions.add(serverAPI.shareContentModel(shareContentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> {
                }));
    }

    void getAppIconUrl() {
        // The AppInfoToShare from the use case is passed to the view's shareApp, if a view is
        // attached when it arrives; errors are only passed on to the DefaultSubscriber base.
        shareAppInfo.execute(new DefaultSubscriber<AppInfoToShare>() {
            @Override
            public void onNext(AppInfoToShare appInfoToShare) {
                super.onNext(appInfoToShare);

                View listener = view();
                if (listener != null) listener.shareApp(appInfoToShare);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // Set tab type for view
    public void setTabType(PageMembersActivity.PageMembersTabType tabType) {
        this.tabType = tabType;
    }

    // Clear list users in tab
    public void clearUserList() {
        // Empties the shared list in place, so later pages or searches start from nothing.
        if (userList != null && userList.size() > 0) {
            userList.clear();
        }
    }

    public void performAcceptAllPending(){
    }

    /**
     * Removes the given users' pending connections to the album, acting as the logged-in account,
     * with the helper's displayUi and displayErrorUi flags turned off.
     */
    public  void rejectPendingRequest(List<Long> userIds,Long albumId){
        View listener = view();
        if (listener == null) return;
        listener.showLoadingUserUi();
        AltazoApiHelper.set(listener.getContext()).displayUi(false).displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId()).userPermissionsApi().
                performRemoveConnectionsFromPermissionable(PermissionableType.ALBUM, albumId, false, userIds,
                        (status, response, error, objects) -> {
                    // The loader is hidden for every status. Valid passes the same ids to
                    // userRejected, Invalid toasts the server message, and any other status shows
                    // nothing more.
                    listener.hideLoadingUserUi();
                    switch (status) {
                        case Valid:
                            listener.userRejected(userIds); break;
                        case Invalid: ToastHelp.textError(response.getMessage()); break;
                    }
        });
    }

    /**
     * Callbacks the presenter needs from the screen, together with the adapter listeners and the
     * load-more listener the screen also implements.
     */
    interface View extends MvpView, ContactsAdapter.Listener,
            ContactsAdapter.ContactListener,
            EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {
        void hideLoadingUserUi();

        void showLoadingUserUi();

        void showLockUsersUi(UserEntity useBlock, boolean isBlock);

        void showErrorUsersUi(Throwable error);

        void showErrorMessage(Throwable error);

        void showContentUsersUi(List<UserEntity> users, int totalCount);

        /**
         * callGetUsers uses this overload, passing the has-more flag as the boolean, or false on
         * the PAGES tab; deletion and search use the two-argument overload.
         */
        void showContentUsersUi(List<UserEntity> users, int totalCount, boolean isAddDataToTop);

        void openChatRoom(ChatRoomItem chatRoom);

        void showIntentUserAndTags(String intentTitle);

        String getSearchKey();

        void shareApp(AppInfoToShare appInfo);

        void userRejected(List<Long> pendingIds);
    }

}
