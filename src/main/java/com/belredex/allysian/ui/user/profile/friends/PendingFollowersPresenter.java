/*
 * Loads one page of pending connections for an account and accepts or rejects them through the
 * connection API, reporting results to a bound View. Each public call first takes the current view
 * and returns if none is bound. It wraps the API's asynchronous callback in an Observable
 * subscribed on the IO scheduler and observed on the main thread, so the view's list methods run
 * on the UI thread. userId and friendRequests must be set before any request, because they pick
 * the account and choose between friend-request and follow-request calls. Failed calls emit
 * nothing: a list load only logs, and a single action shows a toast.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.util.Pair;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.user.profile.communicator.FragmentSearchCommunicator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.api.ConnectionApiHelper;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PendingFollowersPresenter extends Presenter<PendingFollowersPresenter.View> {

    /**
     * Account the API helper acts for; null until setUserId is called.
     */
    private Long userId;
    private boolean friendRequests;

    public void performAcceptFriend(PendingFriendsModel data) {
        View view = view();
        if (view == null) return;
        // The Observable emits the model only on a valid status, so followAccepted runs only after
        // the server accepted it; on failure the stream neither emits nor completes.
        Observable.<PendingFriendsModel>create(subscriber -> accept(view, data, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                        if (status == AltazoApiCall.Status.Valid){
                            subscriber.onNext(data);
                        } else {
                            Toast.makeText(view.getContext(),
                                    view.getContext().getString(R.string.user_error_add_friend),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::followAccepted,
                    Throwable::printStackTrace);
    }

    public void performRejectPending(PendingFriendsModel data) {
        View view = view();
        if (view == null) return;
        Observable.<PendingFriendsModel>create(subscriber -> reject(view, data, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                        if (status == AltazoApiCall.Status.Valid){
                            subscriber.onNext(data);
                        } else {
                            Toast.makeText(view.getContext(),
                                    view.getContext().getString(R.string.user_error_reject_friend),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::followRejected,
                    Throwable::printStackTrace);
    }

    public void performAcceptAllFriend() {
        View view = view();
        if (view == null) return;
        // Each checked row gets its own request: with three rows checked, three accepts are sent
        // and each row is removed as its own reply arrives, while a failed one stays in the list,
        // still checked.
        List<PendingFriendsModel> list = view.getSelectedPendingFriends();
        if(list != null){
            for (PendingFriendsModel temp : list){
                if(temp != null) performAcceptFriend(temp);
            }
        }
    }

    public void performRejectAllFriend() {
        View view = view();
        if (view == null) return;
        List<PendingFriendsModel> list = view.getSelectedPendingFriends();
        if(list != null){
            for (PendingFriendsModel temp : list){
                if(temp != null) performRejectPending(temp);
            }
        }
    }

    /**
     * The offset is (page - 1) * 100, with pages below 1 clamped to offset 0: page 1 starts at 0
     * and page 3 at 200. friendRequests fetches the PENDING list, otherwise FOLLOWER_REQUEST.
     * Results are filtered by the view's search key, and the emitted pair holds the kept rows and
     * the server's more-results flag.
     */
    public void getPendingFollowersList(int page) {
        View view = view();
        if (view == null) return;
        // The key is read once per load, so a page requested after searchText uses the new text.
        String key = view.getSearchKey();
        // pages are 1-based, 100 connections per page
        Observable.<Pair<ArrayList<PendingFriendsModel>, Boolean>>create(subscriber -> AltazoApiHelper.set(view.getContext()).accountId(userId).connectionApi()
                .performGetConnections(null, Collections.singletonList(friendRequests ? ConnectionApiMap.PENDING : ConnectionApiMap.FOLLOWER_REQUEST),
                        key, ConnectionApiMap.DISPLAY, false,
                        ((Math.max(0, page - 1)) * 100), 100,
                        (status, response, e, os) -> {
                            // On an invalid status only the log line is written; the view gets
                            // nothing, so its rows and isNext stay as they were.
                            if (status == AltazoApiCall.Status.Valid) {
                                ArrayList<PendingFriendsModel> items = new ArrayList<>();
                                for (ConnectionResponse item : response.getConnections()) {
                                    // Only connections still marked pending (a follower's or a
                                    // friend's request) are kept, so a page can hold fewer than
                                    // 100 items.
                                    if (friendRequests ? item.isFriendRequestPending() : item.isFollowerPending()) {
                                        PendingFriendsModel data = new PendingFriendsModel(item.getDisplay(),
                                                item.getLocationDisplay(), item.getProfileImage(), item.getConnectionAccountId());
                                        items.add(data);
                                    }
                                }
                                // The flag comes from the whole response, so it can be true even
                                // when the filter kept no row of this page.
                                subscriber.onNext(new Pair<>(items, response.hasMoreResults()));
                            } else {
                                Timber.e("getConnectionsFollowInfo %s", status.name());
                            }
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactItemTemps -> {
                            // The view decides from its own page counter whether these rows
                            // replace or extend the list.
                            view.setPendingList(contactItemTemps.first,
                                    contactItemTemps.second);
                        },
                        Throwable::printStackTrace);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /** Lists, accepts and rejects the friend requests sent to the account instead of its follow requests. */
    public void setFriendRequests(boolean friendRequests) {
        this.friendRequests = friendRequests;
    }

    /**
     * Friend requests use the connection accept call with true passed; follow requests use the
     * follow-request accept call with the SDK's app key.
     */
    private void accept(View view, PendingFriendsModel data, IOnFinished<AltazoResponse> onFinished) {
        ConnectionApiHelper connections = AltazoApiHelper.set(view.getContext()).accountId(userId).connectionApi();
        if (friendRequests) connections.performAcceptConnection(data.id, true, null, onFinished);
        else connections.performAcceptFollowRequest(data.id, Altazo.getInstance().getAppKey(), onFinished);
    }

    /**
     * Chooses between the two endpoints with the same flag as accept, so the list loaded and the
     * action taken always refer to the same kind of request.
     */
    private void reject(View view, PendingFriendsModel data, IOnFinished<AltazoResponse> onFinished) {
        ConnectionApiHelper connections = AltazoApiHelper.set(view.getContext()).accountId(userId).connectionApi();
        if (friendRequests) connections.performRejectConnection(data.id, null, onFinished);
        else connections.performRejectFollowRequest(data.id, Altazo.getInstance().getAppKey(), onFinished);
    }

    /**
     * Implemented by PendingFollowersFragment; besides these callbacks it inherits the search,
     * row-click and load-more contracts of the interfaces it extends.
     */
    public interface View extends MvpView, FragmentSearchCommunicator, PendingFollowersAdapter.FollowersAcceptClickListener,
            EndlessRecyclerAdapterContacts.RequestToLoadMoreListener {
        /**
         * isNext is the server's more-results flag for the page just loaded.
         */
        void setPendingList(ArrayList<PendingFriendsModel> data, boolean isNext);

        String getSearchKey();

        void followAccepted(PendingFriendsModel data);

        void followRejected(PendingFriendsModel data);

        /**
         * May return null, in which case the bulk actions do nothing.
         */
        List<PendingFriendsModel> getSelectedPendingFriends();
    }

}
