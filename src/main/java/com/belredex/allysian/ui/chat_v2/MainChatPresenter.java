/*
 * Drives the chat list screen. On bind it shows progress, subscribes to the app-wide RxBus and
 * observes a LiveData of chat summaries tied to the hosting activity's lifecycle. Each LiveData
 * emission refills the cached allChatsList. Once a SyncCompletedEvent has arrived, the bus handler
 * and every later emission call getContactsWithEmptyState. Tab selection filters the cache into
 * all, one-to-one, group or broadcast chats, setting each entry's mode before handing the result
 * to the view. bindView must run before the other calls, since it sets view, serverAPI and the
 * LiveData and observer that unbind removes.
 */
package com.belredex.allysian.ui.chat_v2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.events.SyncCompletedEvent;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainChatPresenter implements IMainChatPresenter {

    /**
     * Set only by the bus handler on a SyncCompletedEvent and never reset here; until then, chat
     * list emissions update the cache but trigger nothing else.
     */
    private boolean isSyncComplete;
    private ServerAPI serverAPI;

    /**
     * Request code passed to the tag selection screen that is opened for smart chat creation.
     */
    private static final int TAG_REQUEST_CODE = 22;
    private IMainChatView view;
    private ChatInteractor chatInteractor;
    private LiveData<List<SingleChatsInfo>> liveData;
    private Observer<List<SingleChatsInfo>> observer;
    /**
     * Null until the first LiveData emission, so tabSelected does nothing before data arrives;
     * after that the same list instance is cleared and refilled on each emission.
     */
    private List<SingleChatsInfo> allChatsList;

    private RxBus bus;
    private Subscription busSubscription;
    private ContactsDataRepository contactsRepository;

    /**
     * Last tab key handled by tabSelected; stays empty until a known tab is picked and is used to
     * reapply the same filter when the list is redrawn.
     */
    private String currentTabTag;

    /**
     * Only the interactor is injected; the view, bus, server API and contacts repository are
     * filled in by bindView.
     */
    @Inject
    public MainChatPresenter(ChatInteractor chatInteractor) {
        this.chatInteractor = chatInteractor;
    }

    @Override
    public void bindView(IMainChatView view) {
        this.view = view;
        bus = RxBus.getInstance();
        serverAPI = Dependencies.getServerAPI();
        contactsRepository = new ContactsDataRepository(serverAPI);


        // The bus handler below hides this progress when a SyncCompletedEvent arrives.
        view.showProgress();

        // The handler sees every bus event but reacts only to SyncCompletedEvent; the subscription
        // is kept so unbind can stop it.
        busSubscription = bus.toObservable().subscribe(event -> {
            Timber.e("EventBus >>> ");
            if (event instanceof SyncCompletedEvent) {
                Timber.e("EventBus >>> SyncCompletedEvent");
                view.hideProgress();
                // The flag is set before the call so that later chat list emissions also take the
                // sync-complete branch in the observer.
                isSyncComplete = true;
                getContactsWithEmptyState();
            }
        });

        liveData = getLiveDataInstance();
        observer = getChatObserver();
        // The observer is bound to the activity's lifecycle, so getActivity must return a
        // MainChatActivity or the cast throws ClassCastException.
        liveData.observe((MainChatActivity) view.getActivity(), observer);


        listenToSocket();
    }

    private void listenToSocket() {
    }

    private LiveData<List<SingleChatsInfo>> getLiveDataInstance() {
        return chatInteractor.getAllMessagesWithContacts();
    }

    private LiveData<List<ChatWithSender>> getLiveData() {
        return chatInteractor.getAllChatsData();
    }

    /**
     * Copies each emission into allChatsList instead of keeping the emitted reference; an empty
     * emission leaves an empty, non-null cache.
     */
    private Observer<List<SingleChatsInfo>> getChatObserver() {
        return chatList -> {
            if (allChatsList == null) allChatsList = new ArrayList<>();
            allChatsList.clear();
            allChatsList.addAll(chatList);
            if (isSyncComplete) {
                getContactsWithEmptyState();
            }
        };
    }

    @Override
    public void getChatRoomsNotEmptyState(boolean showLoading) {
    }

    @Override
    public void processChatCreateClick() {
        Navigator.openCreateChatScreen(view.getActivity(), RoomMode.GROUP.getValue(), null, null);
    }

    @Override
    public void processSmartChatCreate() {
        Navigator.openSelectingTags(view.getActivity(), new ArrayList<Long>(), "OR", TAG_REQUEST_CODE, false);
    }

    /**
     * Expects one of the four tab keys as a String; any other string matches no case and changes
     * nothing, while null throws NullPointerException at the switch. Each case stores the key,
     * filters the cache, pushes the result to the view and reruns the search when the view holds a
     * non-empty search key.
     */
    @Override
    public void tabSelected(Object tabItemName) {

        List<SingleChatsInfo> chatList;

        if (allChatsList == null) return;

        switch ((String) tabItemName) {
            case "ALL_CHATS":
                Timber.d("ALL_CHATS");
                currentTabTag = "ALL_CHATS";
                chatList = getAllChats(allChatsList);
                view.setChatData(chatList);
                if (!TextUtils.isEmpty(view.getSearchKey()))
                    view.updateSearchResult();
                break;

            case "SINGLE_CHAT":
                Timber.d("SINGLE_CHAT");
                currentTabTag = "SINGLE_CHAT";
                chatList = getSingleChats(allChatsList);
                view.setChatData(chatList);
                if (!TextUtils.isEmpty(view.getSearchKey()))
                    view.updateSearchResult();

                break;

            case "GROUP_CHATS":
                Timber.d("GROUP_CHATS");
                currentTabTag = "GROUP_CHATS";
                chatList = getGroupChats(allChatsList);
                view.setChatData(chatList);
                if (!TextUtils.isEmpty(view.getSearchKey()))
                    view.updateSearchResult();
                break;

            case "BROADCAST_CHAT":
                Timber.d("BROADCAST_CHAT");
                currentTabTag = "BROADCAST_CHAT";
                chatList = getBroadcastChats(allChatsList);
                view.setChatData(chatList);
                if (!TextUtils.isEmpty(view.getSearchKey()))
                    view.updateSearchResult();

                break;
        }
    }


    // filter chat by tab;

    private List<SingleChatsInfo> getAllChats(List<SingleChatsInfo> allChats) {
        // Group id 0 means a one-to-one chat, kept only when neither side has blocked the other;
        // otherwise a non-null group entity is classed as group or broadcast by its type. A chat
        // with a nonzero group id but no group entity is marked ALL and left out. A one-to-one
        // chat blocked by the contact is dropped with its mode unchanged. Modes are written on the
        // shared cached objects, so the last filter run decides each one.
        List<SingleChatsInfo> allChatList = new ArrayList<>();
        for (SingleChatsInfo chat : allChats) {
            if (chat.messageEntity.getGroupId() == 0) {

                //this is for single chat
                if (!chat.contactEntity.isBlocked() && !chat.contactEntity.isBlockedBy()) {
                    chat.mode = RoomMode.ONE_TO_ONE;
                    allChatList.add(chat);
                }
            } else if (chat.groupEntity != null && !"broadcast".equals(chat.groupEntity.getGroupType())) {

                //this is for group chat
                chat.mode = RoomMode.GROUP;
                allChatList.add(chat);

            } else if (chat.groupEntity != null && "broadcast".equals(chat.groupEntity.getGroupType())) {

                //this is for broadcast
                chat.mode = RoomMode.BROADCAST;
                allChatList.add(chat);
            } else {
                chat.mode = RoomMode.ALL;
            }
        }
        return allChatList;
    }

    /**
     * Applies the same one-to-one rule as getAllChats; group entries are skipped and their mode is
     * left untouched.
     */
    private List<SingleChatsInfo> getSingleChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> singleChatList = new ArrayList<>();
        for (SingleChatsInfo chat : allChats) {
            if (chat.messageEntity.getGroupId() == 0) {
                if (!chat.contactEntity.isBlocked() && !chat.contactEntity.isBlockedBy()) {
                    chat.mode = RoomMode.ONE_TO_ONE;
                    singleChatList.add(chat);
                }
            }
        }
        return singleChatList;
    }


    /**
     * Unlike getAllChats, this does not check the group id, so any entry with a non-null group
     * entity whose type is not "broadcast" counts, including one with a null type.
     */
    private List<SingleChatsInfo> getGroupChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> groupChatList = new ArrayList<>();
        for (SingleChatsInfo chat : allChats) {
            if (chat.groupEntity != null && !"broadcast".equals(chat.groupEntity.getGroupType())) {
                chat.mode = RoomMode.GROUP;
                groupChatList.add(chat);
            }
        }

        return groupChatList;
    }

    /**
     * Matches on the group type alone, regardless of the message's group id.
     */
    private List<SingleChatsInfo> getBroadcastChats(List<SingleChatsInfo> allChats) {
        List<SingleChatsInfo> broadCastList = new ArrayList<>();
        for (SingleChatsInfo newChat : allChats) {
            if (newChat.groupEntity != null && "broadcast".equals(newChat.groupEntity.getGroupType())) {
                newChat.mode = RoomMode.BROADCAST;
                broadCastList.add(newChat);
            }
        }
        return broadCastList;
    }

    @Override
    public void getContactsWithEmptyState() {
        UserDBEntity.get();
    }

    /**
     * Acts only once sync is complete and the cache exists. An empty cache shows either the
     * no-contacts or the no-conversation state. A non-empty one shows the list, filtered by the
     * remembered tab or, if none is set, through getAllChats.
     */
    private void displayNoConversationOrContactMessage(boolean isEmptyContacts) {
        if (allChatsList != null && allChatsList.isEmpty() && isSyncComplete) {
            if (isEmptyContacts) {
                view.showNoContacts("no-contact");
            } else {
                view.setNoConversationUi();
            }
        } else if (allChatsList != null && !allChatsList.isEmpty() && isSyncComplete) {
            view.hideProgress();
            view.setConversationUi();
            if (TextUtils.isEmpty(currentTabTag)) {
                view.setChatData(getAllChats(allChatsList));
            } else {
                // Going through tabSelected also reruns the search when a search key is set.
                tabSelected(currentTabTag);
            }
        }
    }

    @Override
    public void unbind() {
        // removeObserver needs the same observer instance that was given to observe, which is why
        // it is kept in a field; liveData is set only by bindView.
        liveData.removeObserver(observer);
        if (busSubscription != null) busSubscription.unsubscribe();
        // Clearing view lets the broadcast request callbacks skip UI updates after unbind.
        view = null;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void deleteChatRoom(SingleChatsInfo chat) {
        view.showProgress();
    }

    @Override
    public void leaveChatRoom(SingleChatsInfo chat) {
        view.showProgress();
    }

    @Override
    public void openChatDetails(MessageEntity conversation) {

    }

    @Override
    public void explodeChatRoom(SingleChatsInfo chat) {
        view.showProgress();

    }

    @Override
    public void createBroadcastChat(List<UserEntity> user, String mode, String name, List<Long> selectedTag, String tag_condition) {
        // Maps the room mode to a request type: the BROADCAST value gives "broadcast", the GROUP
        // value gives "smart", and any other mode leaves type null. The user list argument is not
        // sent.
        String type = null;
        if (RoomMode.BROADCAST.getValue().equals(mode)) {
            type = "broadcast";
        } else if (RoomMode.GROUP.getValue().equals(mode)) {
            type = "smart";
        }

        // The request runs on the io scheduler and its result is handled on the main thread.
        // Progress is shown on subscribe and hidden on either success or error, each step guarded
        // against a view cleared by unbind.
        serverAPI.createSmartBroadcastChat(new SmartBroadcastChatRequest(selectedTag, tag_condition, name, type))
                .doOnSubscribe(() -> {
                    if (view != null) view.showProgress();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.hideProgress();
                        if (response != null && "success".equals(response.getStatus())) {

                        }
                    }
                }, throwable -> {
                    if (view != null) view.hideProgress();
                });
    }

}
