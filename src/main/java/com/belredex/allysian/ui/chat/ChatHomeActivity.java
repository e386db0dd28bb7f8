/*
 * Shows the signed-in user's chat rooms as a list that can be narrowed by a filter tab, a search
 * keyword, pull-to-refresh and load-more, and lets the user compose, leave, explode, clear or
 * snooze rooms. The activity is the View half of ChatHomePresenter: it asks the presenter to load
 * rooms, and the presenter calls back showChatRoomsUI, showEmptyUI, showUnReadCount and the
 * updateChatRoomsUIAfter methods. Socket events reach chatEventListener, which edits the
 * presenter's chatRoomItemList and triggers reloads. The compose menu opens selection screens with
 * request codes, and onActivityResult passes the chosen users and tags to checkExistRoomWith
 * before openChatRoom navigates. roomList, selectedFilterId, showLoading and updateAtResume are
 * shared by all of these paths.
 */
package com.belredex.allysian.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.TextHelp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class ChatHomeActivity extends BaseActivity implements ChatHomePresenter.View, ListenerUpdateWL {
    // REQUEST CODE
    private static final int TAG_REQUEST_CODE = 2;
    /**
     * Request codes given to Navigator when a selection screen opens, and matched in
     * onActivityResult. PEOPLE and TAG share one branch there, so both end in a group-room check.
     */
    private static final int BBC_REQUEST_CODE = 4;
    private static final int PEOPLE_REQUEST_CODE = 3;
    private static final int BROADCAST_REQUEST_CODE = 1;
    /**
     * Room list. Its adapter is endlessRecyclerViewAdapter, which wraps adapter and adds a loading
     * footer row.
     */
    @BindView(R.id.rvHomeChat)
    RecyclerView rvHomeChat;
    @BindView(R.id.ll_no_contact_no_conversation)
    LinearLayout layoutNoContact;
    @BindView(R.id.txt_no_contact_message)
    TextView txtNoContactMessage;
    @BindView(R.id.layout_no_conversation)
    LinearLayout layoutNoConversation;
    @BindView(R.id.mainContainer)
    LinearLayout layoutMain;
    @BindView(R.id.txt_let_start)
    TextView txtNoConversationMsg;
    @BindView(R.id.txt_no_conversation_people)
    TextView txtNoConversationPeople;
    @BindView(R.id.txt_no_conversation_bcc)
    TextView txtNoConversationBcc;
    @BindView(R.id.txt_no_conversation_tags)
    TextView txtNoConversationTags;
    @BindView(R.id.txt_no_conversation_broadcast)
    TextView txtNoConversationBroadcast;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.pgLoading)
    ProgressBar progressBarLoading;
    /**
     * Unread indicator, visible only while the unread count is above zero.
     */
    @BindView(R.id.imvBlueDot)
    ImageView imvBlueDot;
    /**
     * Its selected state records whether the compose menu is open, and settingWhiteLabel and
     * onAddClick both read it.
     */
    @BindView(R.id.imgAdd)
    ImageView btnAdd;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llBcc)
    LinearLayout llBcc;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderTag)
    ImageView imgBorderTag;
    @BindView(R.id.imgBorderBcc)
    ImageView imgBorderBcc;
    @BindView(R.id.imgBorderPeople)
    ImageView imgBorderPeople;
    /**
     * Overlay and option panel shown together while the compose menu is open, and hidden together
     * when it closes.
     */
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.layout_header_chat)
    LinearLayout layoutHeaderChat;
    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;

    /**
     * Filter tab icons and underlines; setSelectedView resets them all and then highlights the tab
     * in selectedFilterId.
     */
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.imvAuthor)
    ImageView imvAuthor;
    @BindView(R.id.imvGroup)
    ImageView imvGroup;
    @BindView(R.id.imvBCC)
    ImageView imvBCC;
    @BindView(R.id.imvBroadcast)
    ImageView imvBroadcast;
    @BindView(R.id.imvSnoozed)
    ImageView imvSnoozed;
    @BindView(R.id.linearLayoutBttn)
    LinearLayout linearLayoutBttn;

    @BindView(R.id.lineAll)
    View lineAll;
    @BindView(R.id.lineAuthor)
    View lineAuthor;
    @BindView(R.id.lineGroup)
    View lineGroup;
    @BindView(R.id.lineBCC)
    View lineBCC;
    @BindView(R.id.lineBroadcast)
    View lineBroadcast;
    @BindView(R.id.lineSnooze)
    View lineSnooze;

    /**
     * Holds roomList and filters it by the search keyword in updateSearchResult.
     */
    private RoomChatAdapter adapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Set to null in onDestroy, which is why every socket callback and async path checks it first.
     */
    private ChatHomePresenter chatHomePresenter;
    private Animation fab_open;
    /**
     * Layout id of the chosen filter tab; getType turns it into the type string the presenter and
     * showEmptyUI use.
     */
    private int selectedFilterId;
    /**
     * onResume reloads only while this is true. onActivityResult clears it so returning from a
     * selection screen does not reload while the room check runs, and openChatRoom and
     * showLoadingError set it back.
     */
    private boolean updateAtResume = true;
    /**
     * Rows the adapter shows. showChatRoomsUI may swap this reference for the presenter's list on
     * a refresh, so always read it through the field.
     */
    private List<ChatRoomItem> roomList = new ArrayList<>();
    /**
     * True until the first result arrives, then false; a tab switch sets it back to true. It is
     * passed to every presenter load.
     */
    private boolean showLoading = true;
    /**
     * Socket callbacks registered through connect in onCreate. View changes in them go through
     * runOnUiThread, so the views are touched on the main thread whatever thread delivers the
     * event.
     */
    private ChatEventListener chatEventListener = new ChatEventListener() {
        @Override
        public void onCreateRoomEvent(ChatRoomItem chatRoomItem) {
            // Drops events that arrive after onDestroy has cleared the presenter.
            if (chatHomePresenter == null) return;

            if (chatRoomItem != null) {
                // The contains check keeps a room that is already in the presenter's list from
                // being added a second time.
                if (!chatHomePresenter.chatRoomItemList.contains(chatRoomItem))
                    chatHomePresenter.chatRoomItemList.add(chatRoomItem);
            }
            chatHomePresenter.getUnReadCount();
            // With rows on screen, the current row count is passed as the third argument. That
            // count includes the trailing placeholder row added in showChatRoomsUI, so 12 rooms
            // plus a placeholder pass 13.
            if (roomList != null && roomList.size() > 0) {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true, roomList.size());
            } else {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true);
            }
        }

        @Override
        public void onLeaveEvent(UserEntity chatUser, ChatRoomItem chatRoomItem) {
            if (chatHomePresenter == null) return;

            // The leaving user and room are not used here. The list is reloaded, sized to the
            // current row count when rows exist.
            if (roomList != null && roomList.size() > 0) {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, roomList.size());
            } else {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true);
            }
        }

        @Override
        public void onReadRoomEvent(ChatReadRoomEvent readRoom) {
            if (chatHomePresenter == null) return;

            // notifyDataSetChanged must run on the main thread, so the whole reload is posted
            // there.
            runOnUiThread(() -> {
                chatHomePresenter.getUnReadCount();
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading, true, roomList.size());
                ChatHomeActivity.this.adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onAddParticipantEvent(ParticipantRoomEvent readRoom) {
            if (chatHomePresenter == null) return;

            // Adds the room to the presenter's list if it is new. The reload then uses a fixed 20
            // instead of the row count used for create events.
            if (readRoom != null && readRoom.room != null)
                if (!chatHomePresenter.chatRoomItemList.contains(readRoom.room))
                    chatHomePresenter.chatRoomItemList.add(readRoom.room);
            chatHomePresenter.getUnReadCount();
            if (roomList != null && roomList.size() > 0) {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
            } else {
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true);
            }
        }

        @Override
        public void onRemoveParticipantEvent(ParticipantRoomEvent readRoom) {
            if (chatHomePresenter == null) return;

            if (readRoom != null && readRoom.room != null) {
                // Both nulls are tolerated: with no room, nothing is removed and the list is only
                // re-checked for emptiness.
                chatHomePresenter.chatRoomItemList.remove(readRoom.room);
            }
            // Once the presenter has no rooms left, the screen clears its rows and shows the
            // no-conversation layout locally instead of asking the server.
            if (chatHomePresenter.chatRoomItemList.isEmpty()) {
                runOnUiThread(() -> {
                    roomList.clear();
                    adapter.notifyDataSetChanged();
                    showEmptyUI("no-conversation");
                });
            } else {
                chatHomePresenter.getUnReadCount();
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
            }
        }

        @Override
        public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
            if (chatHomePresenter == null) return;

            if (chatRoomItem != null) {
                // Empty-list handling matches onRemoveParticipantEvent, but here the adapter is
                // also pointed back at roomList before the refresh.
                chatHomePresenter.chatRoomItemList.remove(chatRoomItem);
                if (chatHomePresenter.chatRoomItemList.isEmpty()) {
                    runOnUiThread(() -> {
                        roomList.clear();
                        adapter.setDataSource(roomList);
                        adapter.notifyDataSetChanged();
                        showEmptyUI("no-conversation");
                    });
                } else {
                    chatHomePresenter.getUnReadCount();
                    chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
                }
            }
            // Broadcast the removed room
            Intent intent = new Intent();
            // Sent for every delete event, after the local update, with the room wrapped by
            // Parceler. Receivers must use this action and extra key exactly as spelled here.
            intent.putExtra("explose_chat_room_message", Parcels.wrap(chatRoomItem));
            intent.setAction("EXPLOSE_ROOM_CHAT");
            sendBroadcast(intent);
        }

        @Override
        public void onClearHistoryEvent(String userId, ChatRoomItem room, int unseenCount) {
            if (chatHomePresenter == null) return;

            // The unread dot follows unseenCount before any other check, so it changes even when
            // another user cleared the history.
            runOnUiThread(() -> {
                if (imvBlueDot != null) {
                    int visible = unseenCount > 0 ? View.VISIBLE : View.GONE;
                    imvBlueDot.setVisibility(visible);
                }
            });

            UserDBEntity userDbEntity = UserDBEntity.get();
            if (userDbEntity == null) return;
            // The row is edited only when the current user cleared the history of a room that is
            // in the list and still has last messages; otherwise the event ends here.
            if (room == null || userId == null || !userId.equals(userDbEntity.user_id)) return;
            ChatRoomItem item = findRoomItem(room.room_id);
            if (item == null || item.last_messages == null || item.last_messages.size() <= 0) return;
            // With its last messages cleared, the room sorts after every room that still has
            // messages. The adapter is then given the re-sorted list before the server reload.
            runOnUiThread(() -> {
                item.last_messages.clear();
                sortChatRoomItems();
                adapter.setDataSource(roomList);
            });
            chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
        }

        // Lock and unlock events are ignored by this screen.
        @Override
        public void onLockChat(LockChat lockChat) {

        }

        @Override
        public void onUnLockChat(LockChat unLockChat) {
        }

        @Override
        public void onNewChatRoomEvent(String flag) {
            if (chatHomePresenter == null) return;

            // On a new message, an empty presenter list first switches the layout back to the
            // normal list, so the reload fills a visible list instead of the empty-state view.
            if ("message".equals(flag)) {
                if (chatHomePresenter.chatRoomItemList.isEmpty())
                    runOnUiThread(() -> showEmptyUI("normal"));
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
            } else {
                // Any other flag reloads with a fixed size of 20.
                chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
            }
            chatHomePresenter.getUnReadCount();
            if (flag.equals("snooze") && selectedFilterId == R.id.layoutSnoozed) {
            } else if (flag.equals("snooze")) {
            } else if (selectedFilterId != R.id.layoutAll) {
            }
        }
    };
    /**
     * Tag-combining operator, "OR" until a selection result replaces it; openChatRoom copies it
     * onto the opened room.
     */
    private String operator = "OR";
    private String value = null;
    private String name_tag = null;
    /**
     * Tags chosen on the last selection screen, copied onto the room that openChatRoom opens.
     */
    private List<Tags> selectedList = new ArrayList<>();
    /**
     * Users from the last selection, read from UserChatResultList. Its size plus one becomes the
     * participant count unless all users were chosen.
     */
    private List<UserEntity> userList = new ArrayList<>();
    private String mode;
    /**
     * Contact count reported by the presenter. When it is 0 and rooms exist, onAddClick shows a
     * dialog instead of the compose menu.
     */
    private int numberContact;
    /**
     * 1 when the selection returned all users; openChatRoom then uses countAllUsers plus one as
     * the participant count.
     */
    private int isAllUsers = 0;
    private int countAllUsers;

    /**
     * Unregisters the white-label receiver and unbinds and nulls the presenter, so late socket
     * callbacks return early.
     */
    @Override
    protected void onDestroy() {
        unregisterBroadcast();
        if (chatHomePresenter != null) {
            chatHomePresenter.unbindView(this);
            chatHomePresenter = null;
        }
        fab_open = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_v2);
        registerBroadcast();
        Intent intent = getIntent();
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                // Only the "ActionsFragment" value of this extra shows the chat header and its
                // title.
                if (bundle.containsKey("name_tag")) {
                    name_tag = bundle.getString("name_tag");
                    if (name_tag.equals("ActionsFragment")) {
                        layoutHeaderChat.setVisibility(View.VISIBLE);
                        txtTitle.setText(getResources().getString(R.string.header_chat));
                    }
                }
            }
        }

        adapter = new RoomChatAdapter(getLayoutInflater(), this);
        adapter.setDataSource(roomList);
        // The endless adapter wraps the room adapter and uses item_loading_with_text as its
        // loading row.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this, R.layout.item_loading_with_text, true);
        rvHomeChat.setAdapter(endlessRecyclerViewAdapter);
        rvHomeChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
        List<String> list = new ArrayList<>();
        list.add("chat");
        // Sets the badge key to "chat"; the base badge receiver is registered in onResume and
        // removed in onPause.
        setBadgeKeys(list);
        ChatRoomsDataRepository chatRoomsDataRepository = new ChatRoomsDataRepository(serverAPI);
        chatHomePresenter = new ChatHomePresenter(chatRoomsDataRepository, contactsDataRepository);
        chatHomePresenter.bindView(this);
        Dependencies.getSocketManager().connect(chatEventListener);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.colorAccent);
        // Starts on the All tab, so getType returns "" until another tab is tapped.
        selectedFilterId = R.id.layoutAll;
        // Each text change asks for a reload. The presenter can read the keyword through
        // getSearchKey, and showChatRoomsUI filters the adapter by the trimmed keyword again.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String keyword) {
                chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
            }
        });
        settingWhiteLabel();
        setupAnimation();
        // Load-more stays off until the presenter turns it on through onOffLoadMore.
        onOffLoadMore(false);
    }

    /**
     * Listens for the white-label update action. The receiver is created only when none exists,
     * and unregisterBroadcast nulls it, so a later registration builds a new one.
     */
    private void registerBroadcast() {
        IntentFilter itFilter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null)
            broadCast = new UpdateWLSetting(this);
        getContext().registerReceiver(broadCast, itFilter);
    }

    private UpdateWLSetting broadCast;

    private void unregisterBroadcast() {
        if (broadCast != null) {
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
    }

    /**
     * Applies the white-label main colour to the compose-menu borders, the add button, the unread
     * dot background and the Cancel text. Nothing changes when the presenter or its colour is
     * null, and Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            value = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (value != null) {

                imgBorderBroadcast.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                imgBorderTag.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                imgBorderBcc.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                imgBorderPeople.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                // While the menu is open the add button keeps its white MULTIPLY filter from
                // onAddClick, so the brand tint is applied only when it is closed.
                if (!btnAdd.isSelected())
                    btnAdd.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                imvBlueDot.getBackground().setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
                txtCancel.setTextColor(Color.parseColor(value));

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastBadge();
        if (!updateAtResume) return;
        chatHomePresenter.setVisible(true);
        chatHomePresenter.getUnReadCount();
        // A non-empty list is reloaded with size 20; an empty list uses the call without a size.
        if (roomList != null && !roomList.isEmpty()) {
            chatHomePresenter.getChatRoomsWithEmptyState(showLoading, true, 20);
        } else {
            chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
        }
        UserDBEntity userDbEntity = UserDBEntity.get();
        if (userDbEntity != null) chatHomePresenter.getNumberContact(userDbEntity.user_id);

    }

    @Override
    protected void onPause() {
        unregisterBroadcastBadge();
        chatHomePresenter.setVisible(false);
        super.onPause();
        chatHomePresenter.clearCountChat();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnFindContact)
    void onAddClick() {
        if (roomList != null && roomList.size() > 0 && numberContact == 0) {
            DialogFactory.createNotContactDialog(this).show();
            return;
        }
        btnAdd.setSelected(!btnAdd.isSelected());
        if (btnAdd.isSelected()) {
            llOverFloat.setVisibility(View.VISIBLE);
            llFloatLayout.setVisibility(View.VISIBLE);
            // The open state shows a close icon in white; the closed state restores the add icon
            // and re-applies the brand tint when one is known.
            btnAdd.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            btnAdd.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
        } else {
            llOverFloat.setVisibility(View.GONE);
            llFloatLayout.setVisibility(View.GONE);
            btnAdd.setImageResource(R.drawable.icn_tags_button_add);
            if (!TextUtils.isEmpty(value))
                btnAdd.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        // mode is set before the selection screen opens because onActivityResult acts only when
        // mode matches the returning request code.
        mode = RoomMode.BROADCAST.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Integer>(), "OR", BROADCAST_REQUEST_CODE, true, false);
    }

    @OnClick(R.id.llPeople)
    public void onPeopleClick() {
        mode = RoomMode.GROUP.getValue();
        Navigator.openComposeChatHome(this, RoomMode.GROUP.getValue(), PEOPLE_REQUEST_CODE);
    }

    @OnClick(R.id.llBcc)
    public void onBccClick() {
        mode = RoomMode.BCC.getValue();
        Navigator.openComposeChatHome(this, RoomMode.BCC.getValue(), BBC_REQUEST_CODE);
    }

    @OnClick(R.id.llTag)
    public void onTagClick() {
        mode = RoomMode.GROUP.getValue();
        // Tag selection sets GROUP mode, so a tag result and a people result take the same branch
        // in onActivityResult.
        Navigator.openSelectingTags(this, new ArrayList<Long>(), "OR", TAG_REQUEST_CODE, false);
    }

    @Override
    public void onBackPressed() {
        if (getParent() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getParent();
            if (mainActivity.isMenuOpen()) {
                mainActivity.closeMenu();
            } else {
                mainActivity.exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.layoutAll)
    public void tappedOnAll() {
        selectedTabChat(R.id.layoutAll, roomList);
    }

    /**
     * Always scrolls to the top. Tapping the tab that is already selected stops there; any other
     * tab resets showLoading, updates the tab visuals and reloads for the new filter.
     */
    private void selectedTabChat(int layoutId, List<ChatRoomItem> list) {
        rvHomeChat.scrollToPosition(0);
        if (selectedFilterId == layoutId)
            return;
        chatHomePresenter.getUnReadCount();
        showLoading = true;
        selectedFilterId = layoutId;
        setSelectedView(selectedFilterId);
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @OnClick(R.id.layoutAuthor)
    public void tappedOnAuthor() {
        selectedTabChat(R.id.layoutAuthor, roomList);
    }

    @OnClick(R.id.layoutGroup)
    public void tappedOnGroup() {
        selectedTabChat(R.id.layoutGroup, roomList);
    }

    @OnClick(R.id.layoutBCC)
    public void tappedOnBCC() {
        selectedTabChat(R.id.layoutBCC, roomList);
    }

    @OnClick(R.id.layoutBroadCast)
    public void tappedOnBroadCast() {
        selectedTabChat(R.id.layoutBroadCast, roomList);
    }

    @OnClick(R.id.layoutSnoozed)
    public void tappedOnSnoozed() {
        selectedTabChat(R.id.layoutSnoozed, roomList);
    }

    @OnClick(R.id.txtActionBarLeft)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnFindContactAnyway)
    public void onFindUserNoContactClick() {
        Navigator.openContacts(this);
    }

    @Override
    public void showLoadingView() {
        if (swipeContainer != null) {
            swipeContainer.post(() -> {
                if (swipeContainer != null)
                    swipeContainer.setRefreshing(true);
            });
        }
    }

    @Override
    public void showLoadingChatRoomsError(Throwable throwable) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void showChatRoomsUI(List<ChatRoomItem> chatRoomItemList, boolean isRefresh) {
        if (rvHomeChat == null) return;

        if (isRefresh) {
            roomList.clear();
            this.roomList = chatRoomItemList;
        } else {
            this.roomList.addAll(chatRoomItemList);
        }
        swipeContainer.setRefreshing(false);
        showLoading = false;
        // squashRoomItems loses the order, so sorting must come after it.
        squashRoomItems();
        sortChatRoomItems();
        // Adds an empty ChatRoomItem as a trailing placeholder row when there are more than 3 rows
        // and the last row has a room id. For example, 5 rooms become 6 rows. On a later append
        // the old placeholder has no room id and no messages, so de-duplication keeps one such row
        // and sorting moves it to the end.
        if (roomList != null && roomList.size() > 3 && !TextUtils.isEmpty(roomList.get(roomList.size() - 1).room_id)) {
            roomList.add(new ChatRoomItem());
        }
        adapter.updateDataSource(roomList);
        // Re-applies the current keyword so newly loaded rows respect an active search.
        updateSearchResult();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyUI(String mode) {
        switch (mode) {
            case "normal":
                layoutMain.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutNoConversation.setVisibility(View.GONE);
                layoutNoContact.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                break;
            case "no-conversation":
                layoutNoConversation.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutMain.setVisibility(View.GONE);
                layoutNoContact.setVisibility(View.GONE);
                txtNoConversationMsg.setText(TextHelp.fromHtml(getString(R.string.message_no_conversation)));
                txtNoConversationPeople.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_people)));
                txtNoConversationBcc.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_bcc)));
                txtNoConversationTags.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_tags)));
                txtNoConversationBroadcast.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_broadcast)));
                // Each page (filter) shows its own line; tag rooms are group rooms and have no page of their own.
                String page = getType();
                // For example, the Author tab gives "me" and shows the general line, while the BCC
                // tab gives "bcc" and shows only the BCC line.
                txtNoConversationMsg.setVisibility(page.isEmpty() || "me".equals(page) || "snoozed".equals(page) ? View.VISIBLE : View.GONE);
                txtNoConversationPeople.setVisibility("group".equals(page) ? View.VISIBLE : View.GONE);
                txtNoConversationBcc.setVisibility("bcc".equals(page) ? View.VISIBLE : View.GONE);
                txtNoConversationTags.setVisibility(View.GONE);
                txtNoConversationBroadcast.setVisibility("broadcast".equals(page) ? View.VISIBLE : View.GONE);
                break;
            case "no-contact":
                layoutNoContact.setVisibility(View.VISIBLE);
                txtNoContactMessage.setText(TextHelp.fromHtml(getString(R.string.message_no_contact_no_conversation_2)));
                txtNoContactMessage.setText(getString(R.string.message_no_contact_no_conversation_3));
                btnAdd.setVisibility(View.GONE);
                layoutMain.setVisibility(View.GONE);
                layoutNoConversation.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void updateChatRoomsUIAfterExplode(ChatRoomItem chatRoomItem) {
        removeRoomByRoomId(chatRoomItem.room_id);
        adapter.setDataSource(roomList);
        if (chatHomePresenter.chatRoomItemList.contains(chatRoomItem))
            chatHomePresenter.chatRoomItemList.remove(chatRoomItem);
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterLeave(ChatRoomItem chatRoomItem) {
        removeRoomByRoomId(chatRoomItem.room_id);
        adapter.setDataSource(roomList);
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room room) {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room room) {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading);
    }

    @Override
    public void updateChatRoomsUIAfterDelete(ChatRoomItem chatRoomItem) {
        adapter.setDataSource(roomList);
        if (chatHomePresenter.chatRoomItemList.contains(chatRoomItem))
            chatHomePresenter.chatRoomItemList.remove(chatRoomItem);
        chatHomePresenter.getChatRoomsWithEmptyState(showLoading);
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        runOnUiThread(() -> {
            updateAtResume = true;
            if (chatRoomItem != null) {
                chatRoomItem.dynamic_status = true;
                chatRoomItem.selectedTags = selectedList;
                chatRoomItem.tag_operator = operator;
                if (isAllUsers == 1) {
                    chatRoomItem.total_participants = countAllUsers + 1;
                } else {

                    chatRoomItem.total_participants = userList.size() + 1;
                }
                Navigator.openConversation(ChatHomeActivity.this, chatRoomItem);
            }
        });
    }

    @Override
    public String getSearchKey() {
        if (edtSearch == null) return "";
        return edtSearch.getText().toString();
    }

    @Override
    public String getType() {
        switch (selectedFilterId) {
            case R.id.layoutAuthor:
                return "me";
            case R.id.layoutGroup:
                return "group";
            case R.id.layoutBCC:
                return "bcc";
            case R.id.layoutBroadCast:
                return "broadcast";
            case R.id.layoutSnoozed:
                return "snoozed";
            default:
                return "";
        }
    }

    @Override
    public void onRefresh() {
        chatHomePresenter.getChatRoomsNotEmptyState(true);
    }

    @Override
    public void onLeave(ChatRoomItem chatRoomItem) {
        Dialog d = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_leave_room_msg), getString(R.string.cancel), getString(R.string.leave));
        d.show();
        d.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            d.dismiss();
            chatHomePresenter.leaveChatRoom(chatRoomItem);
        });
    }

    @Override
    public void onExplode(ChatRoomItem chatRoomItem) {
        Dialog d = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_explode_room_msg), getString(R.string.cancel), getString(R.string.explode));
        d.show();
        d.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            d.dismiss();
            // A BCC room that the user did not author cannot be exploded from here, so confirming
            // leaves it instead.
            if (RoomMode.BCC.getValue().equals(chatRoomItem.mode) && !isAuthor(chatRoomItem)) {
                chatHomePresenter.leaveChatRoom(chatRoomItem);
            } else {
                chatHomePresenter.explodeChatRoom(chatRoomItem);
            }
        });
    }

    @Override
    public void onDelete(ChatRoomItem chatRoomItem) {
        Dialog d = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_delete_room_msg), getString(R.string.cancel), getString(R.string.clear_history));
        d.show();
        d.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            d.dismiss();
            chatHomePresenter.deleteChatRoom(chatRoomItem);
        });
    }

    @Override
    public void onSnooze(ChatRoomItem chatRoomItem) {
        Calendar cal = Calendar.getInstance();

        if (chatRoomItem.snoozed_until * 1000.0 > cal.getTimeInMillis()) {
            chatHomePresenter.unSnoozeChatRoom(chatRoomItem);
        } else {
            Dialog d = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_snooze_room_msg), getString(R.string.cancel), getString(R.string.snooze));
            d.show();
            d.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                d.dismiss();
                chatHomePresenter.snoozeChatRoom(chatRoomItem);
            });
        }
    }

    /**
     * Keeps one row per room_id, the last one seen, since put overwrites earlier entries. Rows
     * with a null room_id also collapse into one. The list order is lost in the map.
     */
    private void squashRoomItems() {
        Map<String, ChatRoomItem> map = new HashMap<>();
        for (ChatRoomItem item : roomList) {
            map.put(item.room_id, item);
        }
        roomList.clear();
        roomList.addAll(map.values());
    }

    /**
     * False when no user is stored or the user id does not equal the room owner.
     */
    private boolean isAuthor(ChatRoomItem chatRoomItem) {
        UserDBEntity user = UserDBEntity.get();
        String userId = null;
        if (user != null) userId = user.user_id;
        return userId != null && userId.equals(chatRoomItem.owner);
    }

    /**
     * Rooms without last messages sort after rooms with them. Rooms with messages sort newest
     * first by their first message's published_at: 200 against 100 gives Double.compare(100, 200)
     * = -1, so the 200 room comes first.
     */
    private void sortChatRoomItems() {
        Collections.sort(roomList, (o1, o2) -> {
            boolean empty1 = o1.last_messages == null || o1.last_messages.size() == 0;
            boolean empty2 = o2.last_messages == null || o2.last_messages.size() == 0;
            if (empty1 || empty2) return Boolean.compare(empty1, empty2);
            ChatMessage m1 = o1.last_messages.get(0);
            ChatMessage m2 = o2.last_messages.get(0);
            return Double.compare(m2.published_at, m1.published_at);
        });
    }

    /**
     * Returns the first row whose room id matches, or null when the list is empty or nothing
     * matches.
     */
    private ChatRoomItem findRoomItem(String roomId) {
        if (roomList == null || roomList.size() <= 0) return null;
        for (ChatRoomItem item : roomList) {
            // The loading placeholder item has no room id
            if (item.room_id != null && item.room_id.equals(roomId))
                return item;
        }
        return null;
    }

    /**
     * Resets every tab to its inactive look first, so only the chosen tab ends up highlighted.
     */
    private void setSelectedView(int selectedFilterId) {
        tvAll.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textUnSelected, getTheme()));
        lineAll.setVisibility(View.INVISIBLE);
        imvAuthor.setImageResource(R.drawable.icn_chatfilter_authored);
        lineAuthor.setVisibility(View.INVISIBLE);
        imvGroup.setImageResource(R.drawable.icn_chatfilter_group);
        lineGroup.setVisibility(View.INVISIBLE);
        imvBCC.setImageResource(R.drawable.icn_chatfilter_bcc);
        lineBCC.setVisibility(View.INVISIBLE);
        imvBroadcast.setImageResource(R.drawable.icn_chatfilter_broadcast);
        lineBroadcast.setVisibility(View.INVISIBLE);
        imvSnoozed.setImageResource(R.drawable.icn_chatfilter_snoozed);
        lineSnooze.setVisibility(View.INVISIBLE);

        switch (selectedFilterId) {
            case R.id.layoutAll:
                tvAll.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, getTheme()));
                lineAll.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutAuthor:
                imvAuthor.setImageResource(R.drawable.icn_chatfilter_authored_active);
                lineAuthor.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutGroup:
                imvGroup.setImageResource(R.drawable.icn_chatfilter_group_active);
                lineGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutBCC:
                imvBCC.setImageResource(R.drawable.icn_chatfilter_bcc_active);
                lineBCC.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutBroadCast:
                imvBroadcast.setImageResource(R.drawable.icn_chatfilter_broadcast_active);
                lineBroadcast.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutSnoozed:
                imvSnoozed.setImageResource(R.drawable.icn_chatfilter_snoozed_active);
                lineSnooze.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void showUnReadCount(int unReadCount) {
        if (imvBlueDot == null)
            return;
        if (unReadCount > 0)
            imvBlueDot.setVisibility(View.VISIBLE);
        else
            imvBlueDot.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingUI() {
        if (progressBarLoading != null)
            progressBarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        if (progressBarLoading != null)
            progressBarLoading.setVisibility(View.GONE);
    }

    @Override
    public void showNumberContact(int number) {
        this.numberContact = number;
    }

    @Override
    public void showLoadingError() {
        updateAtResume = true;
    }

    /**
     * Removes only the first matching row. Returning straight after remove keeps the for-each loop
     * from advancing over the modified list, which would throw ConcurrentModificationException.
     */
    private void removeRoomByRoomId(String roomId) {
        if (roomList == null || roomList.size() <= 0) return;
        for (ChatRoomItem item : roomList) {
            if (roomId.equals(item.room_id)) {
                roomList.remove(item);
                return;
            }
        }
    }

    private void updateSearchResult() {
        String keyword = edtSearch.getText().toString().trim();
        adapter.getFilter().filter(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onAddClick();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            ArrayList<Long> tagId = new ArrayList<>();
            if (null != bundle) {
                // The operator, tag ids and all-users values are read only when both the ids and
                // the filter extras are present; otherwise tagId stays empty and the earlier
                // values are kept.
                if (bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") &&
                        bundle.containsKey("SelectingTagsActivity.FILTER")) {
                    operator = bundle.getString("SelectingTagsActivity.FILTER");
                    tagId = (ArrayList<Long>) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                    isAllUsers = bundle.getInt("SelectingTagsActivity.ALLUSERS");
                    countAllUsers = bundle.getInt("SelectingTagsActivity.COUNT_ALLUSERS");

                }
            }

            selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
            userList = UserChatResultList.getInstance().getData();
            // A name is passed only when exactly one tag was chosen, and it is that tag's title.
            String nameTag = null;
            if (selectedList.size() == 1) {
                nameTag = selectedList.get(0).title;
            }
            // Stops onResume, which runs right after this, from reloading while the room check is
            // pending; openChatRoom sets the flag back.
            updateAtResume = false;
            switch (requestCode) {
                // Each branch runs only when mode still matches the click that launched the
                // screen.
                case BROADCAST_REQUEST_CODE:
                    if (mode.equals(RoomMode.BROADCAST.getValue())) {
                        chatHomePresenter.checkExistRoomWith(userList, mode, nameTag, tagId, operator);
                    }
                    break;
                case PEOPLE_REQUEST_CODE:
                case TAG_REQUEST_CODE:
                    if (mode.equals(RoomMode.GROUP.getValue())) {
                        if (isAllUsers == 0) {
                            chatHomePresenter.checkExistRoomWith(userList, mode, nameTag, tagId, operator);
                        } else {
                            chatHomePresenter.checkExistRoomWith(userList, mode, nameTag, tagId, operator);
                        }
                    }
                    break;
                case BBC_REQUEST_CODE:
                    if (mode.equals(RoomMode.BCC.getValue())) {
                        chatHomePresenter.checkExistRoomWith(userList, mode, nameTag, tagId, operator);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.llFloatLayout)
    public void clickFloatLayout() {
        btnAdd.setSelected(!btnAdd.isSelected());
        llOverFloat.setVisibility(View.GONE);
        llFloatLayout.setVisibility(View.GONE);
        btnAdd.setImageResource(R.drawable.icn_tags_button_add);
        if (!TextUtils.isEmpty(value))
            btnAdd.setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onLoadMoreRequested() {
        chatHomePresenter.getChatRoomsNotEmptyState(showLoading, false);
    }

    @Override
    public void onOffLoadMore(boolean isCanLoadMore) {
        if (rvHomeChat == null) return;
        endlessRecyclerViewAdapter.onDataReady(isCanLoadMore);
    }

    @Override
    public void updateWL() {
        settingWhiteLabel();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
