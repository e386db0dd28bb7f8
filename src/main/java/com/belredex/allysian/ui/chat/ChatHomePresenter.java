/*
 * Drives a chat-room list screen. It loads pages of rooms from the server and picks an empty state
 * when there are none, runs single-room actions (leave, explode, snooze, unsnooze, delete), clears
 * the chat count, and opens an existing or new room. The `View` interface receives all results on
 * the main thread, while requests run on the IO scheduler and are added to the inherited
 * `subscriptions`. `currentChatRooms` holds the paging cursor and `chatRoomItemList` holds the
 * gathered rooms; both are shared across calls. `setVisible(true)` must be called before either
 * room-loading method does anything. An empty `chatRoomItemList` sends loading down a chain: all
 * rooms, then snoozed rooms, then a contact count.
 */
package com.belredex.allysian.ui.chat;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ExistChatRoomRequest;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.responses.ConnectionListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ChatHomePresenter extends Presenter<ChatHomePresenter.View> {
    /**
     * Default page size. The shorter overloads pass it through, so
     * `getChatRoomsWithEmptyState(true)` becomes `(true, true, 20)`.
     */
    static final int LIMIT = 20;
    private ServerAPI serverAPI;
    /**
     * Last page received. Unless a call is a refresh, its `getBeforeTime()` is the cursor for the
     * next page; a null value or a refresh sends an empty cursor, which starts from the top.
     */
    private GetChatRoomsResponse currentChatRooms;
    /**
     * At most one dialog is kept here, because `showProgressDialog` dismisses the previous one
     * before creating another.
     */
    private ProgressDialog progressDialog;
    /**
     * Rooms gathered by the `checkHaveChatRoom` chain and shrunk by `leaveChatRoom`. While it is
     * empty, `getChatRoomsWithEmptyState` takes the fallback chain instead of a plain paged
     * request.
     */
    List<ChatRoomItem> chatRoomItemList = new ArrayList<>();
    /**
     * Starts false, so both room-loading methods return early until `setVisible(true)` is called.
     */
    private boolean isVisible;
    private ContactsRepository contactsRepository;
    private ChatRoomsRepository chatRoomsRepository;
    /**
     * Read once at construction. When it is null, loads and room actions return without a request
     * or any view callback.
     */
    private UserDBEntity user;

    ChatHomePresenter(ChatRoomsRepository chatRoomsRepository, ContactsRepository contactsRepository) {
        user = UserDBEntity.get();
        serverAPI = Dependencies.getServerAPI();
        this.contactsRepository = contactsRepository;
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Shorthand for a refresh of the first page with the default limit.
     */
    void getChatRoomsWithEmptyState(boolean isLoading) {
        getChatRoomsWithEmptyState(isLoading, true);
    }

    /**
     * Shorthand for a refresh of the first page with the default limit.
     */
    void getChatRoomsNotEmptyState(boolean isLoading) {
        getChatRoomsNotEmptyState(isLoading, true);
    }

    void getChatRoomsWithEmptyState(boolean isLoading, boolean isRefresh) {
        getChatRoomsWithEmptyState(isLoading, isRefresh, LIMIT);
    }

    void getChatRoomsNotEmptyState(boolean isLoading, boolean isRefresh) {
        getChatRoomsNotEmptyState(isLoading, isRefresh, LIMIT);
    }

    /**
     * Loads one page filtered by the view's type and search key, with no empty-state choice. Each
     * page replaces `currentChatRooms` and is handed to the view, but it is never added to
     * `chatRoomItemList`.
     */
    void getChatRoomsNotEmptyState(boolean isLoading, boolean isRefresh, int limit) {
        View view = view();
        // Hidden or detached screens make no request at all.
        if (!isVisible || view == null) return;
        // When offline, the view gets a toast and an error call with a null throwable, and no
        // request is sent.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            view.showLoadingChatRoomsError(null);
            return;
        }
        final String type = view.getType();
        if (user != null) {
            subscriptions.add(
                    serverAPI.getChatRoomsPaging(user.user_id, limit, view.getSearchKey(), type,
                            currentChatRooms == null || isRefresh ? "" : currentChatRooms.getBeforeTime())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(() -> {
                                // The loading view appears only when the caller asks for it;
                                // silent paging passes false.
                                if (isLoading) view.showLoadingView();
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GetChatRoomsResponse>() {
                                @Override
                                public void onCompleted() {
                                    // Runs after the page has arrived, so the "normal" state is
                                    // set even when the page holds no rooms.
                                    view.showEmptyUI("normal");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showLoadingChatRoomsError(e);
                                }

                                @Override
                                public void onNext(GetChatRoomsResponse chatRoomsResponse) {
                                    currentChatRooms = chatRoomsResponse;
                                    view.showChatRoomsUI(currentChatRooms.rooms, isRefresh);
                                    // A non-null `next` means more pages exist, so load-more stays
                                    // enabled.
                                    view.onOffLoadMore(currentChatRooms.next != null);
                                }
                            })
            );
        }
    }

    /**
     * Chooses between two paths. With no rooms gathered yet, it runs the fallback chain, which
     * ignores the search key and filter. Otherwise it runs a filtered paged request that sets
     * "normal" or "no-conversation" from the page count.
     */
    void getChatRoomsWithEmptyState(boolean isLoading, boolean isRefresh, int limit) {
        View view = view();
        if (view == null) {
            return;
        }
        if (!isVisible) return;
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            view.showLoadingChatRoomsError(null);
            return;
        }
        final String type = view.getType();
        if (user != null) {
            // An empty list means no room has been seen yet, so the chain decides which rooms or
            // empty state to show.
            if (chatRoomItemList.size() <= 0) {
                checkHaveChatRoom(user.user_id, isRefresh, limit, type);
            } else {
                subscriptions.add(
                        serverAPI.getChatRoomsPaging(user.user_id, limit, view.getSearchKey(), type,
                                currentChatRooms == null || isRefresh ? "" : currentChatRooms.getBeforeTime())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(() -> {
                                    if (isLoading) view.showLoadingView();
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<GetChatRoomsResponse>() {
                                    // Left empty because the empty state is already chosen in
                                    // `onNext` from the count.
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.showLoadingChatRoomsError(e);
                                    }

                                    @Override
                                    public void onNext(GetChatRoomsResponse chatRoomsResponse) {
                                        // Ignore responses for a type the view no longer shows
                                        if (type != null && type.equals(view.getType())) {
                                            // Replaces the cursor only for a response that still
                                            // matches the view's type, so a stale reply cannot
                                            // move paging.
                                            currentChatRooms = chatRoomsResponse;
                                            // A count of 0 shows "no-conversation" and leaves the
                                            // rooms on screen untouched, because `showChatRoomsUI`
                                            // is not called.
                                            if (currentChatRooms.count > 0) {
                                                view.showEmptyUI("normal");
                                                view.showChatRoomsUI(currentChatRooms.rooms, isRefresh);
                                                view.onOffLoadMore(currentChatRooms.next != null);
                                            } else {
                                                view.showEmptyUI("no-conversation");
                                            }
                                        }
                                    }
                                })
                );
            }
        }
    }

    /**
     * First of a three-step chain. It asks the repository for all rooms with an empty search and
     * type. If that gathers nothing, it asks the server for "snoozed" rooms, and if that also
     * gathers nothing, it counts contacts to pick the empty state. Each step appends to
     * `chatRoomItemList`. Because Rx calls no `onCompleted` after `onError`, an error at any step
     * shows the error, hides loading and ends the chain.
     */
    private void checkHaveChatRoom(final String user_id, boolean isRefresh, final int limit, final String type) {
        View view = view();
        if (view == null) {
            return;
        }
        subscriptions.add(
                chatRoomsRepository.getChatRoomsPagging(
                        user_id, limit, "",
                        "", currentChatRooms == null || isRefresh ? "" : currentChatRooms.getBeforeTime())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(view::showLoadingUI)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GetChatRoomsResponse>() {
                            // Runs after `onNext`, so the list already reflects the first response
                            // when this emptiness check is made.
                            @Override
                            public void onCompleted() {
                                // No regular rooms found, fall back to snoozed rooms
                                if (chatRoomItemList.isEmpty()) {
                                    // Reuses the same cursor rule; `currentChatRooms` may have
                                    // just been replaced by an empty first response.
                                    subscriptions.add(
                                            serverAPI.getChatRoomsPaging(user_id, limit, "",
                                                    "snoozed",
                                                    currentChatRooms == null || isRefresh ? "" : currentChatRooms.getBeforeTime())
                                                    .subscribeOn(Schedulers.io())
                                                    .doOnSubscribe(view::showLoadingUI)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Subscriber<GetChatRoomsResponse>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            // Still empty after both room requests, so the empty
                                                            // state depends on whether the user has contacts.
                                                            if (chatRoomItemList.isEmpty()) {
                                                                getContactsWithEmptyState(user_id);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            view.showLoadingChatRoomsError(e);
                                                            view.hideLoadingUI();
                                                        }

                                                        @Override
                                                        public void onNext(GetChatRoomsResponse getChatRoomsResponse) {
                                                            currentChatRooms = getChatRoomsResponse;
                                                            // A null or zero-count response leaves the loading
                                                            // UI up; the contact step in `onCompleted` hides it.
                                                            if (currentChatRooms != null && currentChatRooms.count > 0) {
                                                                chatRoomItemList.addAll(getChatRoomsResponse.rooms);
                                                                view.showEmptyUI("normal");
                                                                // Rooms are added to the list either way but are
                                                                // drawn only when the view currently shows the
                                                                // snoozed filter.
                                                                if ("snoozed".equals(type)) {
                                                                    view.showChatRoomsUI(getChatRoomsResponse.rooms, isRefresh);
                                                                }
                                                                view.onOffLoadMore(currentChatRooms.next != null);
                                                                view.hideLoadingUI();
                                                            }
                                                        }
                                                    })
                                    );
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showLoadingChatRoomsError(e);
                                view.hideLoadingUI();
                            }

                            @Override
                            public void onNext(GetChatRoomsResponse getChatRoomsResponse) {
                                // Replaced even when the count is 0; the next request then pages
                                // from this response's before time unless it is a refresh.
                                currentChatRooms = getChatRoomsResponse;
                                if (currentChatRooms != null && currentChatRooms.count > 0) {
                                    chatRoomItemList.addAll(getChatRoomsResponse.rooms);
                                    view.showEmptyUI("normal");
                                    // The request was unfiltered, so its rooms are drawn only when
                                    // the view's type is the empty filter.
                                    if ("".equals(type)) {
                                        view.showChatRoomsUI(getChatRoomsResponse.rooms, isRefresh);
                                    }
                                    view.onOffLoadMore(currentChatRooms.next != null);
                                    view.hideLoadingUI();
                                }
                            }
                        })
        );
    }

    /** With no rooms at all: the empty state that fits, whether the user has contacts or not. */
    private void getContactsWithEmptyState(final String user_id) {
        // The empty-state choice depends on the count: 3 contacts gives "no-conversation", 0 gives
        // "no-contact", and a failed count falls back to "no-conversation".
        View view = view();
        if (view == null) return;
        countContacts(view, user_id, number -> {
            view.hideLoadingUI();
            view.showEmptyUI(number > 0 ? "no-conversation" : "no-contact");
        }, e -> {
            e.printStackTrace();
            view.hideLoadingUI();
            view.showEmptyUI("no-conversation");
        });
    }

    /**
     * Gates both room-loading methods; other actions ignore it.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Shows a non-cancelable dialog, leaves the room, then drops the returned room from
     * `chatRoomItemList` using `List.remove(Object)`, which matches by `equals`. Either outcome
     * dismisses the dialog first.
     */
    void leaveChatRoom(ChatRoomItem roomItem) {
        View view = view();
        if (view != null) {
            if (user == null || roomItem == null) return;
            showProgressDialog(view.getContext().getString(R.string.leaving_room));
            subscriptions.add(chatRoomsRepository.leaveChatRoom(user.user_id, roomItem.room_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        chatRoomItemList.remove(response.room);
                        view.updateChatRoomsUIAfterLeave(response.room);
                    }, e -> {
                        dismissProgressDialog();
                        view.showLoadingChatRoomsError(e);
                    }));
        }
    }

    /**
     * Reads the unseen count for the badge. This method neither shows nor dismisses a progress
     * dialog.
     */
    void getUnReadCount() {
        // Without a view or a user, no request is made.
        View view = view();
        if (view != null) {
            if (user == null) return;
            subscriptions.add(chatRoomsRepository.getUnreadCount(user.user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Failures use the same error callback as room loading.
                        view.showUnReadCount(response.unseen_count);
                    }, e -> {
                        view.showLoadingChatRoomsError(e);
                    }));
        }
    }

    /**
     * Like leaving, but only the view is updated; `chatRoomItemList` is left as it is.
     */
    void explodeChatRoom(ChatRoomItem roomItem) {
        View view = view();
        if (view != null) {
            if (user == null || roomItem == null) return;
            showProgressDialog(view.getContext().getString(R.string.exploding_room));
            subscriptions.add(chatRoomsRepository.explodeChatRoom(user.user_id, roomItem.room_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        view.updateChatRoomsUIAfterExplode(response.room);

                    }, e -> {
                        dismissProgressDialog();
                        view.showLoadingChatRoomsError(e);
                    }));
        }
    }

    void snoozeChatRoom(ChatRoomItem roomItem) {
        View view = view();
        if (view != null) {
            if (user == null || roomItem == null) return;
            showProgressDialog(view.getContext().getString(R.string.snoozing_room));
            // Every snooze sends the same fixed request argument.
            SnoozeChatRoomRequest request = new SnoozeChatRoomRequest(4);
            subscriptions.add(chatRoomsRepository.snoozeChatRoom(user.user_id, roomItem.room_id, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        // Passes both the tapped item and the server's room, so the view can match
                        // the old row against the new data.
                        view.updateChatRoomsUIAfterSnoozed(roomItem, response.room);
                    }, e -> {
                        dismissProgressDialog();
                        view.showLoadingChatRoomsError(e);
                    }));
        }
    }

    void unSnoozeChatRoom(ChatRoomItem roomItem) {
        View view = view();
        if (view != null) {
            if (user == null || roomItem == null) return;
            showProgressDialog(view.getContext().getString(R.string.unsnoozing_room));
            subscriptions.add(chatRoomsRepository.unSnoozeChatRoom(user.user_id, roomItem.room_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissProgressDialog();
                        view.updateChatRoomsUIAfterUnSnoozed(roomItem, response.room);

                    }, e -> {
                        dismissProgressDialog();
                        view.showLoadingChatRoomsError(e);
                    }));
        }
    }

    /**
     * Fire-and-forget: the result is ignored and errors are only printed.
     */
    void clearCountChat() {
        View view = view();
        // The offline check runs only when a view exists; with no view the request is still sent.
        if ((view != null) && !CommonUtils.isNetworkOnline(view.getContext())) return;
        if (user != null) {
            subscriptions.add(chatRoomsRepository.clearCountChat(user.user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {

                    }, Throwable::printStackTrace));
        }
    }

    /**
     * Unlike the other actions, one early return covers a missing user, room or view before any
     * dialog appears.
     */
    void deleteChatRoom(ChatRoomItem roomItem) {
        View view = view();
        if (user == null || roomItem == null || view == null) return;
        showProgressDialog(view.getContext().getString(R.string.clear_history));
        subscriptions.add(chatRoomsRepository.deleteChatRoom(user.user_id, roomItem.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgressDialog();
                    view.updateChatRoomsUIAfterDelete(response.room);
                }, e -> {
                    dismissProgressDialog();
                    view.showLoadingChatRoomsError(e);
                }));
    }

    /**
     * Opens an existing room matching these users, mode and tags, or else a new local room item.
     * With no users and no tags, a request carrying an extra flag of 1 is sent for a room with
     * only the current user. With no users but some tags, the tags alone name the room.
     */
    void checkExistRoomWith(final List<UserEntity> users, final String mode, final String title,
                            List<Long> tags, String tag_operator) {
        // The view is read once and checked again inside each callback, so with no view the
        // request still runs but nothing is shown.
        View view = view();
        if (view != null) {
            view.showLoadingUI();
        }
        // With no stored user, the request goes out with an empty user id; this local `user`
        // shadows the field.
        String user_id = "";
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            user_id = user.user_id;
        }
        // This request is added to subscriptions, so it is tied to them the way the other
        // requests are.
        if (users.size() > 0 || tags.size() > 0) {
            subscriptions.add(serverAPI.checkRoomExist(user_id, new ExistChatRoomRequest(mode, DataMapper.getUserIds(users), tags, tag_operator))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null) {
                            view.hideLoadingUI();
                            // With no matching room and exactly one user in one-to-one mode, a
                            // local room is titled from that user's names, so first name "A" and
                            // last name "B" gives "A B". Other cases use the given title.
                            if (response != null) {
                                view.openChatRoom(response.room);
                            } else if (users.size() == 1 && mode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                                view.openChatRoom(ChatRoomItem.createRoomWith(users.get(0), users.get(0).first_name
                                        + " " + users.get(0).last_name));
                            } else {
                                view.openChatRoom(ChatRoomItem.createRoomWith(users, mode, title));
                            }
                        }
                    }, e -> {
                        if (view != null) {
                            view.hideLoadingUI();
                            view.showLoadingError();
                        }
                    }));
        } else if (tags.size() < 1 && users.size() < 1) {// Room with me
            subscriptions.add(serverAPI.checkRoomExist(user_id, new ExistChatRoomRequest(mode, DataMapper.getUserIds(users), tags, tag_operator, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (view != null) {
                            view.hideLoadingUI();
                            if (response != null) {
                                view.openChatRoom(response.room);
                            } else if (users.size() == 1 && mode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                                view.openChatRoom(ChatRoomItem.createRoomWith(users.get(0), users.get(0).first_name
                                        + " " + users.get(0).last_name));
                            } else {
                                view.openChatRoom(ChatRoomItem.createRoomWith(users, mode));
                            }
                        }
                    }, e -> {
                        if (view != null) {
                            view.hideLoadingUI();
                            view.showLoadingError();
                        }
                    }));
        }
    }

    /**
     * Counts the contacts the compose screen lists (friends, followers and followings, third-party
     * accounts excluded) and passes the count to the view; a failure leaves the view's count as it was.
     */
    void getNumberContact(String user_id) {
        // Skips the count entirely when no view is attached; errors are only printed.
        View view = view();
        if (view == null) return;
        countContacts(view, user_id, view::showNumberContact, Throwable::printStackTrace);
    }

    /**
     * Wraps the callback-style connections call in an Observable. A `Valid` status emits the
     * response and completes; any other status becomes an `IllegalStateException` whose message is
     * the status text. `user_id` must parse as a long, and the view's context is taken when the
     * call runs. A null total count is reported as 0.
     */
    private void countContacts(View view, String user_id, Action1<Integer> onCount, Action1<Throwable> onError) {
        ArrayList<ConnectionApiMap> map = new ArrayList<>();
        map.add(ConnectionApiMap.EXCLUDE_THIRD_PARTY);
        map.add(ConnectionApiMap.FRIENDS);
        map.add(ConnectionApiMap.FOLLOWER);
        map.add(ConnectionApiMap.FOLLOWING);
        subscriptions.add(Observable.create((Subscriber<? super ConnectionListResponse> subscriber) ->
                AltazoApiHelper.set(view.getContext())
                        .accountId(Long.parseLong(user_id))
                        .connectionApi()
                        .performGetConnections(null, map, "", ConnectionApiMap.ACCOUNT_DISPLAY, false, 0, 1,
                                (status, response, ex, os) -> {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        subscriber.onNext(response);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new IllegalStateException(String.valueOf(status)));
                                    }
                                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCount.call(response.getCountTotal() == null ? 0 : response.getCountTotal().intValue()),
                        onError));
    }

    /**
     * The old dialog is dismissed even when no view is attached, in which case no new dialog
     * appears.
     */
    private void showProgressDialog(String message) {
        dismissProgressDialog();
        View view = view();
        if (view != null) {
            progressDialog = new ProgressDialog(view.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Swallows every exception, including the `NullPointerException` raised when no dialog has
     * been created yet. The field is not cleared, so later calls dismiss the same dialog again.
     */
    private void dismissProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Contract the screen implements. It also extends the refresh, adapter and load-more listener
     * interfaces, so one screen object handles those events too.
     */
    public interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener, RoomChatAdapter.Listener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
        void showChatRoomsUI(List<ChatRoomItem> rooms, boolean isRefresh);

        /**
         * Receives one of the keys this presenter sends: "normal", "no-conversation" or
         * "no-contact".
         */
        void showEmptyUI(String data);

        void showLoadingUI();

        void hideLoadingUI();

        /**
         * True enables load-more; this presenter passes whether the last page had a non-null
         * `next`.
         */
        void onOffLoadMore(boolean isShow);

        void updateChatRoomsUIAfterLeave(ChatRoomItem chatRoomItem);

        /**
         * Receives null when the device was offline and no request was sent.
         */
        void showLoadingChatRoomsError(Throwable e);

        void updateChatRoomsUIAfterSnoozed(ChatRoomItem roomItem, SnoozeChatRoomResponse.Room room);

        void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem roomItem, SnoozeChatRoomResponse.Room room);

        void updateChatRoomsUIAfterExplode(ChatRoomItem chatRoomItem);

        void updateChatRoomsUIAfterDelete(ChatRoomItem chatRoomItem);

        void openChatRoom(ChatRoomItem chatRoomItem);

        void showLoadingError();

        void showNumberContact(int number);

        void showUnReadCount(int count);

        void showLoadingView();

        /**
         * The room filter; this presenter acts on the empty string and "snoozed", and compares it
         * again on reply to drop stale pages.
         */
        String getType();

        String getSearchKey();

    }

}
