/*
 * Loads a paged, search-filtered list of one account's friend connections from the remote
 * connection API and hands it to the attached View. The same presenter can also remove a
 * connection or send a block request for it. Every action first checks that a View is attached and
 * the device is online; otherwise it shows a toast and hides the loading UI. Pages accumulate in
 * the shared userList: page 1 replaces it and later pages append to it. userId, set through
 * setUserId, is the account that every request is sent for.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.altazo.ConnectionSyncManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.contacts.ContactsAdapter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.user.profile.communicator.FragmentSearchCommunicator;
import com.belredex.allysian.utils.CommonUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConnectionListResponse;
import com.altazo.sdk.responses.WrappedConnectionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FriendFragmentPresenter extends Presenter<FriendFragmentPresenter.View> {

    /**
     * Holds the rows of every page loaded so far. A page-1 response replaces it, a later page
     * appends to it, and a response with a zero item count resets it to empty.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * -1 means no count has been stored yet. Only the first response with a positive item count
     * sets it, and later responses leave it unchanged.
     */
    private int count = -1;
    private boolean isNext;
    private Long userId;

    /**
     * Bundles one response's merged list, more-results flag and item count before they are passed
     * to the View. Only getFriendsList builds and reads it.
     */
    public class FriendsSdkResponse {

        public List<UserEntity> userEntityList;
        public Boolean isNext;
        public int userCount;

        public FriendsSdkResponse(List<UserEntity> userEntityList, Boolean isNext, int userCount) {
            this.userEntityList = userEntityList;
            this.isNext = isNext;
            this.userCount = userCount;
        }
    }

    /**
     * page is 1-based and maps to a server offset of max(0, page - 1) * 100 with 100 rows per
     * page. For example, page 3 asks for offset 200 and page 0 or 1 asks for offset 0.
     */
    public void getFriendsList(int page) {
        View view = view();
        if (view == null) return;
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.hideLoadingUserUi();
            return;
        }

        // The search text is captured before the request so the callback can drop a response whose
        // search text no longer matches.
        final String key = view.getSearchKey();
        final int currentPage = page;

        // Only the first page shows the full loading state; later pages are load-more requests on
        // top of rows that are already shown.
        if (currentPage == 1) {
            view.showLoadingUserUi();
        }

        int size = 100;

        AltazoApiHelper.set(view.getContext())
                .accountId(userId)
                .connectionApi()
                .performGetConnections(null, Collections.singletonList(ConnectionApiMap.FRIENDS), key, ConnectionApiMap.ACCOUNT_DISPLAY, false, Math.max(0, currentPage - 1) * size, size, new IOnFinished<ConnectionListResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, ConnectionListResponse response, AltazoException exception, Object... userData) {

                        switch (status) {
                            case Valid:
                                if (!key.equals(view.getSearchKey())) //while waiting for response text could have been changed
                                    return;
                                if (response == null)
                                    return;

                                // Received connections go into the shared sync manager before the
                                // item count is checked, so they are stored even when the page is
                                // empty.
                                ConnectionSyncManager.getInstance().insertConnections(response.getConnections());

                                if (response.getItemCount() > 0) {
                                    if (count == -1) {
                                        count = response.getItemCount();
                                    }
                                    if (currentPage == 1) {
                                        userList = AltazoProxy.connectionsToUsersList(response.getConnections());
                                    } else {
                                        userList.addAll(AltazoProxy.connectionsToUsersList(response.getConnections()));
                                    }
                                } else {
                                    userList = new ArrayList<>();
                                }

                                // The more-results flag is stored from every valid response and
                                // tells the View whether to offer another page.
                                isNext = response.hasMoreResults();

                                // userCount is this response's item count, not the size of the
                                // merged list. With 100 rows already loaded and 40 new rows,
                                // userCount is 40 while the list holds 140.
                                FriendsSdkResponse sdkResponse = new FriendsSdkResponse(userList, isNext, response.getItemCount());
                                if (currentPage == 1) {
                                    view.hideLoadingUserUi();
                                }

                                view.showContentUsersUi(sdkResponse.userEntityList, sdkResponse.userCount, sdkResponse.isNext);
                                break;
                            // Any non-Valid status shows an error toast and hides the loading UI
                            // shown for page 1.
                            default:
                                if (exception != null) exception.printStackTrace();
                                Toast.makeText(view.getContext(), R.string.error_get_addressbook, Toast.LENGTH_SHORT).show();
                                if (currentPage == 1) {
                                    view.hideLoadingUserUi();
                                }
                                break;
                        }

                    }
                });

    }

    public void callDeleteContacts(UserEntity user) {
        View view = view();
        if (view == null) return;

        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.hideLoadingUserUi();
            return;
        }

        // The callback-based removal call is wrapped in an Observable so it starts on the IO
        // scheduler and its outcome is delivered on the main thread, where the View is touched.
        Observable.create(subscriber ->
                AltazoApiHelper.set(view.getContext()).accountId(userId).connectionApi().performRemoveConnection(
                        Long.valueOf(user.user_id), false, false, (status, wrappedConnectionResponse, exception, userData) -> {
                            // Only a Valid status emits the user; on failure an error is emitted
                            // so the loading UI is hidden.
                            if (status == AltazoApiCall.Status.Valid) {
                                // The local connection store drops the user before the View is
                                // told, so later reads of the store no longer include it.
                                ConnectionSyncManager.getInstance().removeConnection(user.user_id);
                                subscriber.onNext(user);
                            } else {
                                subscriber.onError(exception != null ? exception : new Exception(status.name()));
                            }
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    // Loading is hidden before friendDeleted so the View can update its list
                    // without the progress state on top.
                    view.hideLoadingUserUi();
                    view.friendDeleted((UserEntity) userEntity);
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoadingUserUi();
                });

    }


    /**
     * Sends an add-connection request for the user with the sixth argument set to true. On a Valid
     * status the user is removed locally and reported through friendDeleted, the same path a
     * deletion takes. On any other status only a log line is written and nothing is emitted.
     */
    public void performBlockUser(UserEntity user) {
        View view = view();
        if (view == null) return;

        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.hideLoadingUserUi();
            return;
        }

        Observable.create(subscriber ->
                AltazoApiHelper.set(view.getContext()).accountId(userId).connectionApi().performAddConnection(null, Long.parseLong(user.user_id), null, null, null, true, null, null,
                        new IOnFinished<WrappedConnectionResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, WrappedConnectionResponse response, AltazoException exception, Object... userData) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    ConnectionSyncManager.getInstance().removeConnection(user.user_id);
                                    subscriber.onNext(user);
                                } else {
                                    Timber.e("followUser %s", status.name());
                                }
                            }

                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    view.friendDeleted((UserEntity) userEntity);
                }, Throwable::printStackTrace);
    }

    /**
     * This contract is what the presenter drives. getSearchKey is read twice, once when the
     * request starts and again in the callback, so it must return the live search text.
     */
    public interface View extends MvpView, ContactsAdapter.Listener, ContactsAdapter.ContactListener, EndlessRecyclerAdapterContacts.RequestToLoadMoreListener, FragmentSearchCommunicator {

        void showLoadingUserUi();

        /**
         * userCount receives the latest response's item count, and isNext receives that response's
         * more-results flag.
         */
        void showContentUsersUi(List<UserEntity> userList, Integer userCount, boolean isNext);

        void hideLoadingUserUi();

        void friendDeleted(UserEntity userEntity);

        String getSearchKey();

    }

    /**
     * This id must be set before any request, because every API call in this class passes it as
     * the account id.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
