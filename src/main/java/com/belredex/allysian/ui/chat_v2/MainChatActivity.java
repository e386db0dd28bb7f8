/*
 * Shows the user's chat list: tabs filter chats by kind, a search field filters the list adapter,
 * swipe-to-refresh reloads, and an add button either starts a chat directly or opens a menu of
 * creation options. The activity is the view for an injected presenter. Clicks, tab tags and
 * refresh requests go to the presenter, and the IMainChatView methods below are the callbacks that
 * update the list, the progress indicators and the empty states. State shared across these paths
 * includes the branding color in values, the ability-to-start-chat setting fetched in onResume,
 * and mode, which tells onActivityResult what kind of room to create from a tag selection.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.TextHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MainChatActivity extends AppCompatActivity implements IMainChatView, ChatAdapter.OnChatClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * onActivityResult handles only results that come back with this request code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_TAG = 22;
    @BindView(R.id.imgAdd)
    ImageView btnAdd;
    @BindView(R.id.main_chat_recycler_view)
    RecyclerView chatsView;
    @BindView(R.id.mainContainerLL)
    LinearLayout layoutMain;
    @BindView(R.id.layout_no_conversation)
    LinearLayout layoutNoConversation;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.ll_no_contact_no_conversation)
    LinearLayout layoutNoContact;
    @BindView(R.id.img_find_user_no_contact)
    ImageView findContacts;
    @BindView(R.id.txt_no_contact_ability_message)
    TextView txtNoContactAbilityMessage;
    @BindView(R.id.txt_no_contact_message)
    TextView txtNoContactMessage;
    @BindView(R.id.no_contact_header)
    TextView headerNoContact;
    @BindView(R.id.txt_let_start)
    TextView txtNoConversationMsg;
    @BindView(R.id.txt_no_conversation_people)
    TextView txtNoConversationPeople;
    @BindView(R.id.txt_no_conversation_tags)
    TextView txtNoConversationTags;
    @BindView(R.id.txt_no_conversation_broadcast)
    TextView txtNoConversationBroadcast;
    @BindView(R.id.txt_no_conversation_bcc)
    TextView txtNoConversationBcc;
    @BindView(R.id.linearLayoutBttn)
    LinearLayout linearLayoutBttn;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llBcc)
    LinearLayout llBcc;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_chat_tabs)
    TabLayout tabLayout;
    @BindView(R.id.smart_layout)
    RelativeLayout smartLayout;
    @BindView(R.id.broadcast_layout)
    RelativeLayout broadcastLayout;
    @BindView(R.id.bcc_layout)
    RelativeLayout bccLayout;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderTag)
    ImageView imgBorderTag;
    @BindView(R.id.imgBorderBcc)
    ImageView imgBorderBcc;
    @BindView(R.id.imgBorderPeople)
    ImageView imgBorderPeople;

    /**
     * Holds the branding color string from settingWhiteLabel. It is parsed again with
     * Color.parseColor each time the add button goes back to its closed look, and that tint is
     * skipped while it is null or empty.
     */
    public String values;
    @Inject
    IMainChatPresenter presenter;
    private Animation fab_open;
    private ChatAdapter adapter;
    /**
     * Filter operator passed to createBroadcastChat. It stays "OR" unless a tag result carries a
     * FILTER extra, and after that it keeps the last received value.
     */
    private String operator = "OR";
    private List<Tags> selectedList = new ArrayList<>();
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Room mode value set by the Broadcast, Tag and Bcc options and read by onActivityResult,
     * which calls mode.equals, so it has to be set before a tag result arrives. It is saved in
     * onSaveInstanceState and restored in onCreate, so it survives the activity being recreated
     * while another screen is open.
     */
    private String mode;
    private boolean showLoading = true;
    ProgressDialog syncProgressDialog;
    /**
     * Stays null until a result carries both the tag-id and filter extras, and is then passed to
     * the presenter as received.
     */
    private List<Long> selectedTagIds;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    private TabLayout.OnTabSelectedListener tabListener;
    private int isAllUsers = 0, countAllUsers;
    private WhiteLabelDataRepository whiteLabelRepository;
    /**
     * Null until the onResume subscription emits. While it is null, setNoConversationUi does
     * nothing, and the other empty-state methods leave the add button and the hint texts
     * unchanged.
     */
    private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mode is restored before anything else, so a tag result delivered after recreation still
        // finds the room type that was chosen.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getString("MainChatActivity.MODE");
        }
        setContentView(R.layout.activity_main_chat);
        // Injection has to happen before presenter is used below. ButterKnife.bind has to run
        // before setupTabLayout and the listeners, because those touch the bound views.
        SkylabApplication.getAppComponent().getHomeChatComponent().inject(this);
        ButterKnife.bind(this);
        setupTabLayout();
        AltazoManager.getInstance().sendAnalytics("Usage", "Chat", "Loaded");
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ChatAdapter();
        chatsView.setAdapter(adapter);
        chatsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list, so the search
                // keyboard doesn't cover the chats being scrolled.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtils.hideSoftKeyboard(MainChatActivity.this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.addOnChatClickListener(this);
        // The presenter is bound only after the adapter and its click listener are in place, so
        // data pushed through setChatData has somewhere to go.
        presenter.bindView(this);
        settingWhiteLabel();
        setupAnimation();
        // Each text change filters with the raw key, while updateSearchResult trims it first. A
        // key of " a" therefore filters differently on the two paths.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                adapter.getFilter().filter(key);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();
        // The setting is fetched again on every resume, so the add button follows the current
        // setting. The button is shown when the value is "all" or the user is a BE admin or an
        // admin, and hidden otherwise. If the setting or the user is null, its visibility is left
        // untouched.
        whiteLabelRepository = new WhiteLabelDataRepository(this);
        whiteLabelRepository.getHaveAbilityToStartChat()
                .subscribe(abilityToStartChat -> {
                    this.abilityToStartChat = abilityToStartChat;
                    UserDBEntity user = UserDBEntity.get();
                    if (this.abilityToStartChat != null && user != null) {
                        if ("all".equals(this.abilityToStartChat.value) || user.isBEadmin || user.isAdmin()) {
                            btnAdd.setVisibility(View.VISIBLE);
                        } else {
                            btnAdd.setVisibility(View.GONE);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putString("MainChatActivity.MODE", mode);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the window goes away would leak that window, so it is
        // dismissed before teardown.
        if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
            syncProgressDialog.dismiss();
        }
        adapter.removeOnChatClickListener();
        presenter.unbind();
        tabLayout.removeOnTabSelectedListener(tabListener);
        super.onDestroy();
    }

    /**
     * Adds four tabs in a fixed order: all, single, group, broadcast. getTabListener resets icons
     * by positions 1 to 3, so that order must match. Each tab's string tag is what the presenter
     * receives on selection.
     */
    private void setupTabLayout() {
        tabLayout
                .addTab(tabLayout.newTab()
                        .setText(R.string.all)
                        .setTag("ALL_CHATS"));
        tabLayout
                .addTab(tabLayout.newTab()
                        .setIcon(R.drawable.icn_chatfilter_single)
                        .setTag("SINGLE_CHAT"));

        tabLayout
                .addTab(tabLayout.newTab()
                        .setIcon(R.drawable.icn_chatfilter_group)
                        .setTag("GROUP_CHATS"));
        tabLayout.addTab(tabLayout
                .newTab()
                .setIcon(R.drawable.icn_chatfilter_broadcast)
                .setTag("BROADCAST_CHAT"));
        tabListener = getTabListener();
        // Attaching the listener after the tabs are added means the automatic selection of the
        // first tab during addTab is not reported to the presenter.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
    }

    // Hide keyboard when the activity resumes
    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.img_find_user_no_contact)
    public void onFindUserNoContactClick() {
        Navigator.openContacts(this);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the collapsed search row for the edit row, then focuses the field and opens the
        // keyboard for it.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Empties the field, hides the edit row and brings back the collapsed search row, so the
        // next opening starts blank.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.imgAdd)
    void onAddClick() {
        // Without a user, or for a user who is neither a BE admin nor an admin, this goes straight
        // to processChatCreateClick. Admins instead toggle the option menu through btnAdd's
        // selected flag. The first tap sets it true, shows the overlay and the menu, and switches
        // to the close icon with a white multiply filter. The next tap hides them, restores the
        // add icon and reapplies the branding tint when values is set.
        UserDBEntity user = UserDBEntity.get();
        if (user == null || !(user.isBEadmin || user.isAdmin())) {
            presenter.processChatCreateClick();
        } else {
            btnAdd.setSelected(!btnAdd.isSelected());
            if (btnAdd.isSelected()) {
                llOverFloat.setVisibility(View.VISIBLE);
                llFloatLayout.setVisibility(View.VISIBLE);
                btnAdd.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                btnAdd.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
            } else {
                llOverFloat.setVisibility(View.GONE);
                llFloatLayout.setVisibility(View.GONE);
                btnAdd.setImageResource(R.drawable.icn_tags_button_add);
                if (!TextUtils.isEmpty(values)) {
                    btnAdd.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    @OnClick(R.id.llFloatLayout)
    public void clickFloatLayout() {
        // Forces the menu closed whatever its current state, unlike onAddClick, which toggles.
        // onPause also calls it, so the menu is never open when the screen returns.
        btnAdd.setSelected(false);
        llOverFloat.setVisibility(View.GONE);
        llFloatLayout.setVisibility(View.GONE);
        btnAdd.setImageResource(R.drawable.icn_tags_button_add);
        if (!TextUtils.isEmpty(values)) {
            btnAdd.setColorFilter(Color.parseColor(values), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        // Broadcast, Tag and People are visible only to admins, whose menu is open at this point,
        // so this onAddClick toggles it closed. mode is then set for onActivityResult before the
        // presenter starts smart chat creation.
        onAddClick();
        mode = RoomMode.BROADCAST.getValue();
        presenter.processSmartChatCreate();
    }

    @OnClick(R.id.llPeople)
    public void onPeopleClick() {
        // Closes the menu the same way, then starts an ordinary chat. mode is not set on this
        // path.
        onAddClick();
        presenter.processChatCreateClick();
    }

    @OnClick(R.id.llBcc)
    public void onBccClick() {
        mode = RoomMode.BCC.getValue();
        Toast.makeText(this, "Still in development", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.llTag)
    public void onTagClick() {
        onAddClick();
        mode = RoomMode.GROUP.getValue();
        presenter.processSmartChatCreate();
    }

    @Override
    public String getSearchKey() {
        // Returns an empty key when the field is not bound, instead of failing.
        if (edtSearch == null) return "";
        return edtSearch.getText().toString();
    }

    @Override
    protected void onPause() {
        // Closing the menu before pausing keeps the overlay from showing when the user comes back.
        clickFloatLayout();
        super.onPause();
        if (swipeRefreshLayout != null) {
            // Stops any running refresh spinner so it doesn't stay frozen on screen after the
            // pause.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_TAG) {
            String roomName = null;
            // The room is named after the tag only when exactly one tag was chosen. With zero or
            // several tags, roomName stays null and a default title is used below.
            selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
            if (selectedList.size() == 1) {
                roomName = selectedList.get(0).title;
            }
            // The users come from the UserChatResultList singleton, not from the returned intent.
            userList = UserChatResultList.getInstance().getData();
            Bundle extras = data.getExtras();
            // Both extras are required. If either is missing, selectedTagIds and operator keep
            // their earlier values, which start as null and "OR".
            if (extras != null && extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && extras.containsKey("SelectingTagsActivity.FILTER")) {
                selectedTagIds = new ArrayList<>();
                operator = extras.getString("SelectingTagsActivity.FILTER");
                ArrayList<Long> result = (ArrayList<Long>) extras.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                selectedTagIds = result;
            }
            // Picks the default title by mode. Broadcast uses a fixed string, while BCC and group
            // format in userList.size() + 1; for example, three users and several tags give a
            // group title formatted with 4. A mode matching none of the three creates nothing.
            if (mode.equals(RoomMode.BROADCAST.getValue())) {
                presenter.createBroadcastChat(userList, mode, roomName == null ? getString(R.string.chat_title_broadcast) : roomName, selectedTagIds, operator);

            } else if (mode.equals(RoomMode.BCC.getValue())) {
                presenter.createBroadcastChat(userList, mode, roomName == null ? getString(R.string.chat_title_bcc, userList.size() + 1) : roomName, selectedTagIds, operator);
            } else if (mode.equals(RoomMode.GROUP.getValue())) {
                presenter.createBroadcastChat(userList, mode, roomName == null ? getString(R.string.chat_title_group, userList.size() + 1) : roomName, selectedTagIds, operator);
            }
        }
    }

    @Override
    public void updateSearchResult() {
        // Reruns the filter with the current text, trimmed, so the list matches the field after
        // its data changes.
        String key = edtSearch.getText().toString().trim();
        adapter.getFilter().filter(key);
    }

    private void settingWhiteLabel() {
        // Tints the four option borders, the add button and the tab indicator with the branding
        // color once it arrives. A null color leaves the defaults, but values is still overwritten
        // with it.
        new WhiteLabelDataRepository(this).getBrandingColor().subscribe(s -> {
            this.values = s;
            if (values != null) {
                imgBorderBroadcast.setColorFilter(Color.parseColor(s), PorterDuff.Mode.SRC_ATOP);
                imgBorderTag.setColorFilter(Color.parseColor(s), PorterDuff.Mode.SRC_ATOP);
                imgBorderBcc.setColorFilter(Color.parseColor(s), PorterDuff.Mode.SRC_ATOP);
                imgBorderPeople.setColorFilter(Color.parseColor(s), PorterDuff.Mode.SRC_ATOP);
                btnAdd.setColorFilter(Color.parseColor(s), PorterDuff.Mode.SRC_ATOP);
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(s));
            }
        }, Throwable::printStackTrace);
        UserDBEntity user = UserDBEntity.get();
        // These options depend on isAdmin alone, while the add-button checks elsewhere also accept
        // isBEadmin. updateAdmin repeats the same three assignments.
        llBroadcast.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llTag.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llPeople.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
    }

    private TabLayout.OnTabSelectedListener getTabListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets the three icon tabs to their inactive icons, then gives only the selected
                // tab its active icon. The all tab uses text and has no tag branch, so selecting
                // it leaves every icon inactive.
                Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(R.drawable.icn_chatfilter_single);
                Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(R.drawable.icn_chatfilter_group);
                Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(R.drawable.icn_chatfilter_broadcast);
                TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                if (selectedTab != null) {
                    if ("SINGLE_CHAT".equals(selectedTab.getTag())) {
                        selectedTab.setIcon(R.drawable.icn_chatfilter_single_active);
                    } else if ("GROUP_CHATS".equals(selectedTab.getTag())) {
                        selectedTab.setIcon(R.drawable.icn_chatfilter_group_active);
                    } else if ("BROADCAST_CHAT".equals(selectedTab.getTag())) {
                        selectedTab.setIcon(R.drawable.icn_chatfilter_broadcast_active);
                    }
                }

                // The tag Object set in setupTabLayout is passed through unchanged. Reselecting
                // the current tab does nothing, so the presenter is not notified again.
                presenter.tabSelected(tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    @Override
    public void setChatData(List<SingleChatsInfo> messages) {
        adapter.setData(messages);
    }

    @Override
    public void showProgress() {
        // runOnUiThread lets this be called from any thread, and post queues the change on the
        // view's message queue. The null check is repeated inside because the posted code runs
        // later.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(
                        () -> {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);
                        }
                );
        });
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made only when none is showing, so repeated calls don't stack dialogs.
        // It can't be cancelled, so it closes only through hideProgress or onDestroy.
        if (syncProgressDialog == null || !syncProgressDialog.isShowing()) {
            syncProgressDialog = new ProgressDialog(this);
            syncProgressDialog.setTitle(R.string.synchronization);
            syncProgressDialog.setMessage(getString(R.string.please_wait_loading_data));
            syncProgressDialog.setCancelable(false);
            syncProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(
                        () -> {
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(false);
                        }
                );
            // Closes the blocking dialog in the same UI-thread block that stops the spinner, so
            // one call ends both indicators.
            if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
                syncProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void setChatsData(List<ChatWithSender> chatEntities) {

    }

    @Override
    public void setNoConversationUi() {
        // Does nothing until the ability setting is known. Users allowed to start chats get the
        // empty-conversation layout, with the tag and broadcast hints only for admins and the BCC
        // hint always hidden. Everyone else falls through to showNoContacts. Unlike onResume, a
        // null user here still passes when the value is "all".
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                layoutNoContact.setVisibility(View.GONE);
                txtNoContactAbilityMessage.setVisibility(View.GONE);
                layoutNoConversation.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutMain.setVisibility(View.GONE);
                txtNoConversationMsg.setText(TextHelp.fromHtml(getString(R.string.message_no_conversation)));
                txtNoConversationPeople.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_people)));
                if (user != null && (user.isBEadmin || user.isAdmin())) {
                    txtNoConversationTags.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_tags)));
                    txtNoConversationBroadcast.setText(TextHelp.fromHtml(getString(R.string.chat_empty_no_conversation_broadcast)));
                    smartLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void setConversationUi() {
        // Both empty-state layouts are hidden first, so the list shows no matter which empty state
        // was up before.
        layoutNoConversation.setVisibility(View.GONE);
        layoutNoContact.setVisibility(View.GONE);
        // The add button changes only once the setting is known and follows the same rule as
        // onResume. The main list is shown either way.
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                btnAdd.setVisibility(View.VISIBLE);
            } else {
                btnAdd.setVisibility(View.GONE);
            }
        }
        layoutMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoContacts(String noContact) {
        // Always hides the list, the empty-conversation layout and the add button. Allowed users
        // then see the header, the find-contacts button and the HTML hint, and others see only the
        // plain no-ability message.
        layoutMain.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        layoutMain.setVisibility(View.GONE);
        layoutNoConversation.setVisibility(View.GONE);
        layoutNoContact.setVisibility(View.VISIBLE);
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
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

    @Override
    public void updateAdmin() {
        UserDBEntity user = UserDBEntity.get();
        llBroadcast.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llTag.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
        llPeople.setVisibility((user != null && user.isAdmin()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onChatClick(SingleChatsInfo chat) {
        // Only the chat's messageEntity is handed on. Opening the details is left to the
        // presenter.
        presenter.openChatDetails(chat.messageEntity);
    }

    @Override
    public void onLeaveClick(SingleChatsInfo chat) {
        // The confirm button is looked up by the btnSubscribe id after show(), once the dialog's
        // content exists. The room is left only on that button, after the dialog is dismissed. The
        // explode and delete handlers below follow the same steps.
        Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_leave_room_msg), getString(R.string.cancel), getString(R.string.leave));
        dialog.show();
        View btnLeave = dialog.findViewById(R.id.btnSubscribe);
        btnLeave.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.leaveChatRoom(chat);
        });
    }

    @Override
    public void onExplodeClick(SingleChatsInfo chat) {
        Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_explode_room_msg), getString(R.string.cancel), getString(R.string.explode));
        dialog.show();
        View btnLeave = dialog.findViewById(R.id.btnSubscribe);
        btnLeave.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.explodeChatRoom(chat);
        });
    }

    @Override
    public void onDeleteClick(SingleChatsInfo chat) {
        Dialog dialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure), getString(R.string.confirm_delete_room_msg), getString(R.string.cancel), getString(R.string.clear_history));
        dialog.show();
        View btnLeave = dialog.findViewById(R.id.btnSubscribe);
        btnLeave.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.deleteChatRoom(chat);
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is started here and stopped through hideProgress, so the swipe indicator
        // stays up for the whole presenter refresh.
        showProgress();
        presenter.refresh();
    }
}
