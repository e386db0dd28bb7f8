/*
 * Shows the user's chat list: the selected tab's chat type sets an ownership filter and a list of
 * album-type strings, and performGetAllChats asks ChatManagerV3 for one page from offset mStart
 * with the current search text. Albums with no comments or a pending membership are dropped, and
 * the rest are saved as local chat entities and wrapped for a recycler adapter. When the adapter
 * nears its end and the last response reports more results, the next page is fetched. onResume,
 * pull-to-refresh, the search watcher and tab changes all go through tabSelected, which resets
 * paging to the first page. The floating add button either opens chat creation or, for admins,
 * toggles a menu of creation options, and row buttons leave or delete a chat after a confirm
 * dialog.
 */
package com.belredex.allysian.ui.chat_v3;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.chat.ChatDBEntity;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.ChatDeleted;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Paging state is shared by tabSelected, performGetAllChats and onReachThreshold: mStart is the
 * next offset, mChatsRequestId marks which request is current, and mLastAlbumSearchResponse
 * decides whether another page may be requested.
 */
public class MainChatV3Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AltazoRecyclerAdapter.OnItemClickListener<SkylabBaseChatDetailFragment.IChatWrapper>,
        AltazoRecyclerAdapter.OnEmbeddedItemClickListener<SkylabBaseChatDetailFragment.IChatWrapper>,
        AltazoRecyclerAdapter.OnItemFilteredListener<SkylabBaseChatDetailFragment.IChatWrapper>,
        AltazoRecyclerAdapter.OnEndlessListener,
        IDoubleTapMainTabIcon {

    @BindView(R.id.main_chat_recycler_view)
    RecyclerView chatsView;
    @BindView(R.id.main_chat_tabs)
    TabLayout tabLayout;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.linearLayoutBttn)
    LinearLayout linearLayoutBttn;
    @BindView(R.id.layout_no_conversation)
    LinearLayout layoutNoConversation;
    @BindView(R.id.ll_no_contact_no_conversation)
    LinearLayout layoutNoContact;
    @BindView(R.id.txt_no_contact_message)
    TextView txtNoContactMessage;
    @BindView(R.id.img_find_user_no_contact)
    ImageView findContacts;
    @BindView(R.id.txt_no_contact_ability_message)
    TextView txtNoContactAbilityMessage;
    @BindView(R.id.no_contact_header)
    TextView headerNoContact;
    @BindView(R.id.smart_layout)
    RelativeLayout smartLayout;
    @BindView(R.id.broadcast_layout)
    RelativeLayout broadcastLayout;
    @BindView(R.id.bcc_layout)
    RelativeLayout bccLayout;
    @BindView(R.id.txt_let_start)
    TextView txtNoConversationMsg;
    @BindView(R.id.txt_no_conversation_broadcast)
    TextView txtNoConversationBroadcast;
    @BindView(R.id.txt_no_conversation_people)
    TextView txtNoConversationPeople;
    @BindView(R.id.mainContainerLL)
    LinearLayout layoutMain;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.llBcc)
    LinearLayout llBcc;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderTag)
    ImageView imgBorderTag;
    @BindView(R.id.imgBorderPeople)
    ImageView imgBorderPeople;
    @BindView(R.id.imgBorderBcc)
    ImageView imgBorderBcc;
    @BindView(R.id.txt_no_conversation_tags)
    TextView txtNoConversationTags;
    @BindView(R.id.txt_no_conversation_bcc)
    TextView txtNoConversationBcc;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to the tag selection screen and matched in onActivityResult, which handles no other
     * request code.
     */
    private static final int REQUEST_CODE_SELECT_TAG = 22;
    private AltazoRecyclerAdapter<SkylabBaseChatDetailFragment.IChatWrapper> adapter;
    private Animation fab_open;
    /**
     * Branding color string from the settings repository. It is parsed with Color.parseColor each
     * time the add button's tint is restored, and an empty value skips the tint.
     */
    public String values;
    private WhiteLabelDataRepository whiteLabelRepository;
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Replaced by the tags unwrapped from a successful tag selection result.
     */
    private List<Tags> selectedList = new ArrayList<>();
    private List<UserEntity> userList = new ArrayList<>();
    private int isAllUsers = 0;
    ProgressDialog syncProgressDialog;
    private boolean showLoading = true;
    /**
     * Room mode picked from the creation menu. It is saved and restored with the instance state so
     * onActivityResult can still route the tag result after the activity is recreated.
     */
    private String mode;

    private int countAllUsers;

    /**
     * Tag ids and operator are overwritten only when the result carries both extras, so otherwise
     * the values from an earlier selection (or "OR") remain.
     */
    private ArrayList<Long> selectedTagIds;
    private String operator = "OR";
    /**
     * Stays null until the repository emits. While it is null, setNoConversationUi,
     * setConversationUi and showNoContacts leave the add button and permission-dependent views as
     * they are.
     */
    private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;
    /**
     * Offset of the next page. tabSelected resets it to 0, and each Valid response advances it by
     * the response's count. For example, a first page with count 20 moves it from 0 to 20, and the
     * next request starts at 20.
     */
    private int mStart = 0;
    /**
     * Incremented for every request. A callback whose captured id no longer matches is ignored, so
     * a refresh or tab switch makes older in-flight responses harmless.
     */
    private int mChatsRequestId = 0;
    /**
     * Holds the latest current response, whatever its status. onReachThreshold only pages on when
     * this is non-null and reports more results.
     */
    private AlbumFullSearchResponse mLastAlbumSearchResponse;

    /**
     * Views must be bound before the tabs, the adapter and the branding code touch them. The
     * adapter is created after the tabs exist, which works because the tab listener does not fire
     * while the tabs are being added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_chat);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            mode = savedInstanceState.getString("MainChatV3Activity.MODE");
        }
        setupTabLayout();

        // Another part of the app may publish a chat deletion. The matching wrapper is then taken
        // out of the list without a reload.
        RxBusPublish.getInstance().toObservable().subscribe(objbus -> {
            if (objbus instanceof ChatDeleted) {
                adapter.removeItem(((ChatDeleted) objbus).chatWrapper);
            }
        });

        AltazoManager.getInstance().sendAnalytics("Usage", "Chat", "Loaded");

        swipeRefreshLayout.setOnRefreshListener(this);

        chatsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh only while the list is at its top
                if (chatsView.canScrollVertically(-1)) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });

        // Only the endless, item-click and embedded-click callbacks are registered on the adapter
        // here.
        adapter = new AltazoRecyclerAdapter<>(this);
        chatsView.setAdapter(adapter);

        adapter.setOnEndlessListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnEmbeddedItemClickListener(this);

        settingWhiteLabel();
        setupAnimation();

        // Each search callback reloads from offset 0 with the trimmed text that getSearchKey
        // returns.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                MainChatV3Activity.this.onRefresh();
            }
        });
    }

    /**
     * Called when the main tab icon is tapped twice. It scrolls back to the first row, and the
     * null check covers calls made before the views are bound.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (chatsView != null) {
            chatsView.smoothScrollToPosition(0);
        }
    }

    /**
     * Continues paging with the selected tab's type, falling back to ALL when the tab has no
     * ChatType tag. It does nothing before the first response, or when the last response has no
     * more results.
     */
    @Override
    public void onReachThreshold(AltazoRecyclerAdapter adapter) {
        if (mLastAlbumSearchResponse != null && mLastAlbumSearchResponse.hasMoreResults()) {
            ChatType chatType = ChatType.ALL;
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (selectedTab != null && selectedTab.getTag() != null && selectedTab.getTag() instanceof ChatType) {
                chatType = (ChatType) selectedTab.getTag();
            }

            performGetAllChats(filterForChatType(chatType), albumTypesForChatType(chatType));
        }
    }

    /**
     * The start-chat permission is reloaded on every resume. The add button is hidden unless the
     * value is "all" or the user is a backend admin or an admin, and it is left untouched when the
     * setting or the stored user is missing. The list then reloads from the first page and the
     * unread count is updated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();
        whiteLabelRepository = new WhiteLabelDataRepository(this);

        whiteLabelRepository.getHaveAbilityToStartChat()
                .subscribe(abilityToStartChat -> {
                    this.abilityToStartChat = abilityToStartChat;
                    UserDBEntity user = UserDBEntity.get();
                    if (abilityToStartChat != null && user != null) {
                        if (!"all".equals(abilityToStartChat.value) && !user.isBEadmin && !user.isAdmin()) {
                            fabAdd.setVisibility(View.GONE);
                        } else {
                            fabAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }, Throwable::printStackTrace);

        onRefresh();

        ChatManagerV3.getInstance().updateMainActivityUnreadChatCount(this);
    }


    /**
     * Detaches the tab listener that setupTabLayout registered.
     */
    @Override
    public void onDestroy() {
        tabLayout.removeOnTabSelectedListener(tabListener);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("MainChatV3Activity.MODE", mode);
    }

    /**
     * Adds five tabs in this order: ALL, AUTHORED, SINGLE, GROUP, BROADCAST. Each tab's ChatType
     * tag is what the listener, onRefresh and onReachThreshold read, and SMART has no tab even
     * though the mapping methods handle it.
     */
    private void setupTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.all).setTag(ChatType.ALL));
        tabLayout.addTab(tabLayout.newTab()
                .setIcon(createTabIcon(R.drawable.icn_authored_chat_pressed, R.drawable.icn_authored_chat))
                .setText(R.string.label_chats_mine)
                .setTag(ChatType.AUTHORED));
        tabLayout.addTab(tabLayout.newTab()
                .setIcon(createTabIcon(R.drawable.icn_chatfilter_single_active, R.drawable.icn_chatfilter_single))
                .setText(R.string.label_chats_single)
                .setTag(ChatType.SINGLE));
        tabLayout.addTab(tabLayout.newTab()
                .setIcon(createTabIcon(R.drawable.icn_chatfilter_group_active, R.drawable.icn_chatfilter_group))
                .setText(R.string.label_chats_group)
                .setTag(ChatType.GROUP));

        tabLayout.addTab(tabLayout.newTab()
                .setIcon(createTabIcon(R.drawable.icn_chatfilter_broadcast_active, R.drawable.icn_chatfilter_broadcast))
                .setText(R.string.label_chats_broadcast)
                .setTag(ChatType.BROADCAST));
        // The listener is attached after the tabs are added, so auto-selecting the first tab does
        // not call tabSelected while the adapter is still null.
        tabListener = getTabListener();
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * A StateListDrawable uses the first state that matches. The activated icon must therefore
     * come before WILD_CARD, which matches every state and would otherwise hide it.
     */
    private Drawable createTabIcon(int tabSelectedResource, int tabNotSelectedResource) {

        StateListDrawable stateListDrawable =
                new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_activated},
                ResourcesCompat.getDrawable(getResources(), tabSelectedResource, getTheme()));
        stateListDrawable.addState(StateSet.WILD_CARD, ResourcesCompat.getDrawable(getResources(), tabNotSelectedResource, getTheme()));

        return stateListDrawable;
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
    }

    /**
     * The window token comes from the focused view, so nothing is hidden when no view has focus.
     */
    private void hideSoftKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @OnClick(R.id.img_find_user_no_contact)
    public void onFindUserNoContactClick() {
        Navigator.openContacts(this);
    }

    /**
     * Swaps the search placeholder for the text field, focuses it and opens the keyboard.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /**
     * Clears the query so later loads send an empty search key, then restores the placeholder and
     * closes the keyboard.
     */
    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Users who are not logged-in admins, or who have no stored user record, go straight to group
     * creation. Admins toggle the creation menu instead.
     */
    @OnClick(R.id.fabAdd)
    void onAddClick() {

        if (UserDBEntity.get() == null || !UserDBEntity.loggedInAdmin()) { // Không phải admin hoặc ko có data của user
            Navigator.openCreateChatScreen(this, RoomMode.GROUP.getValue(), null, null);

        }else {
            // The selected flag is flipped first (as chat_v2's add button does), so the first tap
            // shows the menu and each tap alternates between showing and hiding it.
            fabAdd.setSelected(!fabAdd.isSelected());
            if (fabAdd.isSelected()) {
                llOverFloat.setVisibility(View.VISIBLE);
                llFloatLayout.setVisibility(View.VISIBLE);
                fabAdd.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
                fabAdd.setImageResource(R.drawable.close_white);
            } else {
                llOverFloat.setVisibility(View.GONE);
                llFloatLayout.setVisibility(View.GONE);
                fabAdd.setImageResource(R.drawable.ic_add);

                // The empty check keeps Color.parseColor from being called on an empty string,
                // which it would reject with an exception.
                if (!TextUtils.isEmpty(values)) {
                    fabAdd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(values)));
                }
            }
        }

    }

    /**
     * Tapping the dim area behind the menu closes it. The selected flag is flipped rather than
     * cleared, so callers such as onPause call this only while the flag is set, to end with the
     * button unselected.
     */
    @OnClick(R.id.llFloatLayout)
    public void clickFloatLayout() {
        fabAdd.setSelected(!fabAdd.isSelected());
        llOverFloat.setVisibility(View.GONE);
        llFloatLayout.setVisibility(View.GONE);
        fabAdd.setImageResource(R.drawable.ic_add);

        if (!TextUtils.isEmpty(values))
            fabAdd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(values)));

    }


    /**
     * mode is set before the tag screen opens, so onActivityResult sends the chosen tags to
     * broadcast creation. The screen starts with no preselected ids and the "OR" operator.
     */
    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        mode = RoomMode.BROADCAST.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Long>(), "OR", REQUEST_CODE_SELECT_TAG, false);
    }

    @OnClick(R.id.llPeople)
    public void onPeopleClick() {
        Navigator.openCreateChatScreen(this, RoomMode.GROUP.getValue(), null, null);
    }

    /**
     * Only records the BCC mode and shows a notice.
     */
    @OnClick(R.id.llBcc)
    public void onBccClick() {
        mode = RoomMode.BCC.getValue();
        Toast.makeText(this, R.string.still_in_development, Toast.LENGTH_SHORT).show();
    }

    /**
     * Calls onAddClick first, which for an admin flips the menu state and for other users opens
     * group creation, and then records GROUP as the mode.
     */
    @OnClick(R.id.llTag)
    public void onTagClick() {
        onAddClick();
        mode = RoomMode.GROUP.getValue();

        ToastHelp.textError("onTagClick TODO");
    }

    /**
     * Returns the trimmed query, so "  bob " becomes "bob". It returns an empty string if the
     * views are not bound.
     */
    public String getSearchKey() {
        if (edtSearch == null) return "";
        return edtSearch.getText().toString().trim();
    }

    /**
     * Closes an open creation menu and stops the refresh spinner before pausing, because onResume
     * starts a fresh load anyway.
     */
    @Override
    protected void onPause() {
        if (fabAdd.isSelected()) {
            clickFloatLayout();
        }
        super.onPause();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Reacts only to RESULT_OK for the tag request. Of the recorded modes, only BROADCAST leads to
     * an action, which opens broadcast creation with the selected tag ids and operator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_TAG) {
                selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
                if (selectedList.size() == 1) {
                    String title = selectedList.get(0).title;
                }
                // The user list is read from the shared result holder, not from the returned
                // intent.
                userList = UserChatResultList.getInstance().getData();

                Bundle extras = data.getExtras();

                if (extras != null) {
                    if (extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && extras.containsKey("SelectingTagsActivity.FILTER")) {
                        selectedTagIds = new ArrayList<>();
                        operator = extras.getString("SelectingTagsActivity.FILTER");
                        selectedTagIds = (ArrayList<Long>) extras.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                    }
                }
                if (mode.equals(RoomMode.BROADCAST.getValue())) {
                    Navigator.openCreateChatScreen(this, RoomMode.BROADCAST.getValue(), selectedTagIds, operator);
                } else if (mode.equals(RoomMode.BCC.getValue())) {

                } else if (mode.equals(RoomMode.GROUP.getValue())) {

                }
            }
        }
    }

    /**
     * When a branding color arrives, it tints the four option borders, the add button and the tab
     * indicator. Broadcast and people options are visible only to a logged-in admin, and the tag
     * option is hidden here, though updateAdmin may show it later.
     */
    private void settingWhiteLabel() {
        new WhiteLabelDataRepository(this).getBrandingColor()
                .subscribe(values -> {
                    this.values = values;
                    if (values != null) {
                        imgBorderBroadcast.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
                        imgBorderTag.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
                        imgBorderBcc.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
                        imgBorderPeople.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
                        fabAdd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.values)));
                        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(values));
                    }
                }, Throwable::printStackTrace);

        llBroadcast.setVisibility(UserDBEntity.loggedInAdmin() ? View.VISIBLE : View.GONE);
        llTag.setVisibility(View.GONE);
        llPeople.setVisibility(UserDBEntity.loggedInAdmin() ? View.VISIBLE : View.GONE);

    }

    /**
     * Only a new selection reloads. Tapping the current tab again does nothing.
     */
    private TabLayout.OnTabSelectedListener getTabListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getTag() != null && tab.getTag() instanceof ChatType) {
                    tabSelected((ChatType) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    /**
     * Clears the items, filters and selections and sets the offset to 0. The response that follows
     * then replaces the list rather than appending to it.
     */
    private void tabSelected(@NonNull ChatType type) {
        adapter.clear();
        adapter.clearFilters();
        adapter.clearSelections();
        mStart = 0;
        performGetAllChats(filterForChatType(type), albumTypesForChatType(type));
    }

    /**
     * Starts the spinner and captures the search key and a new request id. The callback reuses the
     * same ownership and album-type lists for any follow-up page it chains.
     */
    private void performGetAllChats(List<Ownership> ownerships, List<String> albumTypes) {
        swipeRefreshLayout.setRefreshing(true);
        final String searchKey = getSearchKey();
        final int requestId = ++mChatsRequestId;
        ChatManagerV3.getInstance().performGetChats(ownerships, albumTypes, mStart, searchKey,
                (status, response, exception, errors) -> {
                    // A stale response is dropped without touching the spinner, which the newer
                    // request will turn off.
                    if (requestId != mChatsRequestId) return;
                    mLastAlbumSearchResponse = response;
                    switch (status) {
                        case Valid:
                            List<AlbumFullResponse> allAlbums = response.getItems();
                            Integer count = response.getCount();

                            // Filtering removes items from the response's own item list in place.
                            for (Iterator<AlbumFullResponse> it = allAlbums.iterator(); it.hasNext(); ) {
                                AlbumFullResponse item = it.next();
                                if (item.getCommentsCount() == 0 || item.isPendingAlbumMember()) it.remove();
                            }

                            List<SkylabBaseChatDetailFragment.IChatWrapper> wrappedChats = convertAlbumsToChatModel(allAlbums);
                            // first page replaces the list, later pages are appended
                            updateChatList(wrappedChats, !(mStart != 0));

                            // The offset grows by the response's count, not by how many items
                            // survived filtering. For example, with count 20 and 5 dropped, 15
                            // rows are shown and mStart still goes from 0 to 20.
                            mStart = mStart + response.getCount();

                            // The break skips turning off the spinner, so it stays on while the
                            // chained request runs.
                            if (wrappedChats.size() == 0 && response.hasMoreResults()) {
                                //fetch more until something is left after filtering
                                performGetAllChats(ownerships, albumTypes);
                                break;
                            }

                            // This tops up a short page. For example, with count 20, 15 rows kept,
                            // more results available and 15 rows in the adapter, 15 < 20 triggers
                            // another fetch; once the adapter holds 20 or more rows, fetching
                            // stops.
                            if (wrappedChats.size() != 0 && count != null && wrappedChats.size() < count) {
                                //fetch more if count < expected
                                if (response.hasMoreResults()) {
                                    if (adapter.getItemCount() < count) {
                                        performGetAllChats(ownerships, albumTypes);
                                        break;
                                    }
                                }
                            }

                            break;
                        default:
                            break;
                    }
                    // Reached for any non-Valid status, and for a Valid response that chains no
                    // further request.
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    /**
     * With V2 false, each album is converted to a chat entity and persisted before it is wrapped,
     * so the local database gets a copy of every listed chat. A null list gives an empty list.
     */
    private List<SkylabBaseChatDetailFragment.IChatWrapper> convertAlbumsToChatModel(@Nullable List<AlbumFullResponse> allAlbums) {
        Boolean V2 = false;
        List<SkylabBaseChatDetailFragment.IChatWrapper> chatList = new LinkedList<>();
        if (allAlbums != null) {
            for (AlbumFullResponse album : allAlbums) {
                SkylabBaseChatDetailFragment.ChatWrapper wrapper;
                if (V2) {
                    wrapper = new SkylabBaseChatDetailFragment.ChatWrapper(album, null);
                } else {
                    ChatDBEntity dbChat = AltazoProxy.toChatDBEntity(album);
                    dbChat.persist();

                    wrapper = new SkylabBaseChatDetailFragment.ChatWrapper(null, dbChat);
                }

                chatList.add(wrapper);
            }
        }

        return chatList;
    }

    /**
     * Both branches use ChatRoomItemPresenter, so rows look the same whether a page replaces the
     * list or is appended.
     */
    private void updateChatList(List<SkylabBaseChatDetailFragment.IChatWrapper> wrappedChats, boolean replace) {
        if (replace) {
            adapter.replaceAll(wrappedChats, ChatRoomItemPresenter.class);
        } else {
            adapter.addAll(wrappedChats, ChatRoomItemPresenter.class);
        }
    }

    /**
     * Replaces the whole list using ChatItemPresenter, a different row presenter from the one
     * paging uses.
     */
    public void setChatData(@NonNull List<SkylabBaseChatDetailFragment.IChatWrapper> items) {
        adapter.replaceAll(items, ChatItemPresenter.class);
    }

    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * A new dialog is built only when none is showing. It cannot be cancelled, so hideProgress
     * must be called to dismiss it.
     */
    public void showProgressDialog() {
        if (syncProgressDialog == null || !syncProgressDialog.isShowing()) {
            syncProgressDialog = new ProgressDialog(this);
            syncProgressDialog.setTitle(R.string.synchronization);
            syncProgressDialog.setMessage(getString(R.string.please_wait_loading_data));
            syncProgressDialog.setCancelable(false);
            syncProgressDialog.show();
        }
    }

    /**
     * Stops both the pull-to-refresh spinner and any showing sync dialog.
     */
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
        if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
            syncProgressDialog.dismiss();
        }
    }

    /**
     * Does nothing while the start-chat setting is unknown. If the value is "all" or the user is a
     * logged-in admin, the empty-conversation layout is shown, and admins also see the broadcast
     * hint. Any other value falls through to showNoContacts.
     */
    public void setNoConversationUi() {
        WhiteLabelSettingResponse.HaveAbilityToStartChat value = abilityToStartChat;

        if (value != null) {
            if ("all".equals(value.value) || UserDBEntity.loggedInAdmin()) {
                layoutNoContact.setVisibility(View.GONE);
                txtNoContactAbilityMessage.setVisibility(View.GONE);

                layoutNoConversation.setVisibility(View.VISIBLE);
                fabAdd.setVisibility(View.VISIBLE);
                layoutMain.setVisibility(View.GONE);

                txtNoConversationMsg.setText(TextHelp.fromHtml(getString(R.string.message_no_conversation)));
                txtNoConversationPeople.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_people)));

                if (UserDBEntity.loggedInAdmin()) {
                    txtNoConversationTags.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_tags)));
                    txtNoConversationBroadcast.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_broadcast)));
                    smartLayout.setVisibility(View.GONE);
                    broadcastLayout.setVisibility(View.VISIBLE);
                } else {
                    smartLayout.setVisibility(View.GONE);
                    broadcastLayout.setVisibility(View.GONE);
                }
                bccLayout.setVisibility(View.GONE);
            } else {
                showNoContacts("");
            }
        }
    }

    /**
     * Shows the list and hides both empty layouts. The add button follows the same rule as in
     * onResume: shown for "all", for backend admins and for admins.
     */
    public void setConversationUi() {
        layoutNoConversation.setVisibility(View.GONE);
        layoutNoContact.setVisibility(View.GONE);

        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            WhiteLabelSettingResponse.HaveAbilityToStartChat value = abilityToStartChat;
            if ("all".equals(value.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                fabAdd.setVisibility(View.VISIBLE);
            } else {
                fabAdd.setVisibility(View.GONE);
            }
        }

        layoutMain.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list, the add button and the empty-conversation layout, then shows the no-contact
     * layout. If starting chats is allowed, the find-contacts header, button and message are
     * shown; otherwise only the ability message is.
     */
    public void showNoContacts(String message) {
        layoutMain.setVisibility(View.GONE);
        fabAdd.setVisibility(View.GONE);

        layoutMain.setVisibility(View.GONE);
        layoutNoConversation.setVisibility(View.GONE);
        layoutNoContact.setVisibility(View.VISIBLE);

        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            WhiteLabelSettingResponse.HaveAbilityToStartChat value = abilityToStartChat;
            if ("all".equals(value.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                headerNoContact.setVisibility(View.VISIBLE);
                findContacts.setVisibility(View.VISIBLE);
                txtNoContactAbilityMessage.setVisibility(View.GONE);

                txtNoContactMessage.setText(TextHelp.fromHtml(getString(R.string.message_no_contact_no_conversation_2)));
                txtNoContactMessage.setVisibility(View.VISIBLE);

            } else {
                txtNoContactAbilityMessage.setText(getString(R.string.message_no_contact_no_conversation_3));
                txtNoContactAbilityMessage.setVisibility(View.VISIBLE);
                headerNoContact.setVisibility(View.GONE);
                findContacts.setVisibility(View.GONE);
                txtNoContactMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses isAdmin alone, without the backend-admin flag, and unlike settingWhiteLabel it can also
     * show the tag option.
     */
    public void updateAdmin() {
        UserDBEntity user = UserDBEntity.get();
        llBroadcast.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llTag.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llPeople.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
    }

    // Open chat detail
    public void onChatClick(SingleChatsInfo item) {
        ToastHelp.textError("Open chat details TODO");
    }

    /**
     * Uses the same confirm dialog as the row buttons, and the confirm button, found by its id
     * after show(), dismisses the dialog before acting.
     */
    public void onLeaveClick(AlbumFullResponse item) {
        Dialog dialog = DialogFactory.createConfirmDialog(this,
                this.getString(R.string.are_you_sure),
                this.getString(R.string.confirm_leave_room_msg),
                this.getString(R.string.cancel), this.getString(R.string.leave));
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            dialog.dismiss();
            ToastHelp.textError("Leave chat TODO");
        });
    }

    public void onExplodeClick(AlbumFullResponse item) {
        Dialog dialog = DialogFactory.createConfirmDialog(this,
                this.getString(R.string.are_you_sure),
                this.getString(R.string.confirm_explode_room_msg),
                this.getString(R.string.cancel), this.getString(R.string.explode));
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            dialog.dismiss();
            ToastHelp.textError("Explode chat TODO");
        });
    }

    public void onDeleteClick(AlbumFullResponse item) {
        Dialog dialog = DialogFactory.createConfirmDialog(this,
                this.getString(R.string.are_you_sure),
                this.getString(R.string.confirm_delete_room_msg),
                this.getString(R.string.cancel),
                this.getString(R.string.clear_history));
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            dialog.dismiss();
            ToastHelp.textError("Delete chat TODO");
        });
    }

    /**
     * Reloads the selected tab from the first page and shows a toast if the selected tab carries
     * no ChatType.
     */
    @Override
    public void onRefresh() {
        showProgress();

        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab != null && selectedTab.getTag() != null && selectedTab.getTag() instanceof ChatType) {
            tabSelected((ChatType) selectedTab.getTag());
        } else {
            ToastHelp.textError("Error refreshing. Tab doesn't exist.");
        }
    }

    /**
     * Every type asks for MINE and SHARED chats except AUTHORED, which asks only for MINE, so that
     * tab lists chats the user owns.
     */
    private List<Ownership> filterForChatType(ChatType chatType) {
        List<Ownership> filters = new ArrayList<>();

        switch (chatType) {
            case ALL:
            case SMART:
            case GROUP:
            case BROADCAST:
            case SINGLE:
                filters.add(Ownership.MINE);
                filters.add(Ownership.SHARED);
                break;
            case AUTHORED:
                filters.add(Ownership.MINE);
                break;
        }

        return filters;
    }

    /**
     * ALL and AUTHORED request all five album types, and GROUP sends both "chat_group" and
     * "GROUP". For example, SINGLE yields ["chat_single"].
     */
    private List<String> albumTypesForChatType(ChatType chatType) {
        List<String> albumTypes = new ArrayList<>();

        switch (chatType) {
            case ALL:
            case AUTHORED:
                albumTypes.add("chat_single");
                albumTypes.add("chat_group");
                albumTypes.add("GROUP");
                albumTypes.add("chat_smart");
                albumTypes.add("chat_broadcast");
                break;
            case SMART:
                albumTypes.add("chat_smart");
                break;
            case GROUP:
                albumTypes.add("chat_group");
                albumTypes.add("GROUP");
                break;
            case BROADCAST:
                albumTypes.add("chat_broadcast");
                break;
            case SINGLE:
                albumTypes.add("chat_single");
                break;
        }

        return albumTypes;
    }

    // ItemPresenter - Click vào để mở chat
    @Override
    public void onItemClick(SkylabBaseChatDetailFragment.IChatWrapper item, View rowView, int position) {
        ChatManagerV3.getInstance().openChat(this, item);
    }

    // Button leave, delete, explode;
    @Override
    public void onEmbeddedItemClick(SkylabBaseChatDetailFragment.IChatWrapper item, View rowView, int position) {
        if (rowView.getId() == R.id.layoutLeave) {
            if (!item.isLoggedInUserTheOwner(UserDBEntity.loggedInId())) {

                Dialog dialog = DialogFactory.createConfirmDialog(this,
                        this.getString(R.string.are_you_sure),
                        this.getString(R.string.confirm_leave_room_msg),
                        this.getString(R.string.cancel), this.getString(R.string.leave));
                dialog.show();
                dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                    dialog.dismiss();
                    ChatManagerV3.getInstance().performLeaveChat(item.getChatId(),
                            (status, albumResponse, exception, errors) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    // Removal targets the clicked item, after the server
                                    // confirms the leave.
                                    adapter.removeItem(item);
                                }
                            });
                });
            }
        } else if (rowView.getId() == R.id.layoutDelete) {
            if (item.isLoggedInUserTheOwner(UserDBEntity.loggedInId())) {

                Dialog dialog = DialogFactory.createConfirmDialog(this,
                        this.getString(R.string.are_you_sure),
                        this.getString(R.string.confirm_delete_room_msg),
                        this.getString(R.string.cancel),
                        this.getString(R.string.clear_history));
                dialog.show();
                dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                    dialog.dismiss();

                    ChatManagerV3.getInstance().performDeleteChat(
                            item.getChatId(), item.isGroupChat(),
                            (status, objectResponse, exception, errors) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    adapter.removeItem(item);
                                }
                            });
                });
            } else {
                ToastHelp.textError("Error deleting chat: not owner");
            }
        } else if (rowView.getId() == R.id.layoutExplode) {
            if (item.isLoggedInUserTheOwner(UserDBEntity.loggedInId())) {

                Dialog dialog = DialogFactory.createConfirmDialog(this,
                        this.getString(R.string.are_you_sure),
                        this.getString(R.string.confirm_explode_room_msg),
                        this.getString(R.string.cancel), this.getString(R.string.explode));
                dialog.show();
                dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                    dialog.dismiss();

                    ChatManagerV3.getInstance().performDeleteChat(
                            item.getChatId(), item.isGroupChat(),
                            (status, objectResponse, exception, errors) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    adapter.removeItem(item);
                                }
                            });
                });
            } else {
                ToastHelp.textError("Error exploding chat: not owner");
            }
        }
    }

    /**
     * Both accessors return this activity, for code that expects a fragment-style getActivity or
     * getContext.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returning false means the adapter's filter hides no item.
     */
    @Override
    public boolean onItemIsFiltered(SkylabBaseChatDetailFragment.IChatWrapper item, Class<? extends AltazoRecyclerPresenter> clazz) {
        return false;
    }
}
