/*
 * Runs the screen for starting a chat: it loads contacts page by page through the injected
 * presenter, lets the user tick contacts or arrive with preselected tags, and hands the result
 * back to the presenter to create either a contact chat or a tag-based broadcast. onCreate reads
 * the launch extras (an existing ChatRoomItem, a share model, tag ids, an operator and a mode)
 * before binding the presenter, so mode is set before the first contact request and before any
 * call to updateLayoutContact. userSelectedMap, keyed by user id, holds the selection; each
 * delivered page rebuilds allContacts and copies isSelected from it, and the counter, the
 * group-name field and the create request all read it. Results from the selected-contacts and tag
 * screens rewrite that selection in onActivityResult.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.chat.compose.ContactsAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.enums.AudienceOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Serves as the presenter's view and as the listener for pull-to-refresh, end-of-list paging and
 * the tick and untick callbacks coming from ContactsAdapter.
 */
public class CreateChatActivity extends BaseActivity
        implements ICreateChatView, SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener, ContactsAdapter.Listener {
    /**
     * The two request codes let onActivityResult tell the selected-contacts result apart from the
     * tag-selection result.
     */
    private static final int SELECTED_CONTACTS_REQUEST_CODE = 1;
    private static final int SELECTED_TAGS_REQUEST_CODE = 2;
    private static final int LIMIT = 20;

    /**
     * Optional launch extra holding a Serializable list of Long tag ids, appended to
     * selectedTagIds in onCreate.
     */
    public static final String EXTRA_TAGS_LIST = "extra_tags_list";
    /**
     * Optional launch extra whose text is later parsed as an AudienceOperator constant name when a
     * broadcast is created.
     */
    public static final String EXTRA_TAGS_OPERATOR = "extra_tags_operator";

    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;

    @BindView(R.id.tvNumOfContacts)
    TextView tvNumOfContacts;

    @BindView(R.id.layoutTags)
    LinearLayout layoutTags;

    @BindView(R.id.tvNumOfTags)
    TextView tvNumOfTags;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.edtGroupName)
    EditText edtGroupName;

    @Inject
    ICreateChatPresenter composeChatPresenter;

    @BindView(R.id.btn_create_chat)
    Button btnCreateChat;

    @BindView(R.id.tvNewMsg)
    TextView tvNewMsg;

    /**
     * Room passed in under ARG_CHAT_ROM_ITEM_OBJ; when present it prefills the mode, operator,
     * tags, participant count and preselected ids.
     */
    private ChatRoomItem chatRoomItem;

    private Uri imageURI;

    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    private ShareChatModel shareChatModel;

    /**
     * Starts true and becomes false as soon as the user ticks or unticks a contact by hand.
     */
    private boolean dynamic_status = true;
    /**
     * Holds only the most recently delivered page, because showContactsToUI replaces the list
     * rather than appending to it.
     */
    private List<ChatContactItem> allContacts = new ArrayList<>();
    private List<ChatContactItem> addedContactList = new ArrayList<>();
    /**
     * Tag ids that define a broadcast audience; the list is replaced by the room's dynamic_tags or
     * by the tag screen's result.
     */
    private ArrayList<Long> selectedTagIds = new ArrayList<>();

    /**
     * Contacts ticked because of tags, remembered so that a new tag result can untick them again
     * before applying its own users.
     */
    private ArrayList<ChatContactItem> selectedContactsFromTags = new ArrayList<>();

    private List<Tags> selectedList = null;
    private String mode = null;
    private boolean isAllContacts = false;

    private ContactsAdapter adapter;

    /**
     * One-based page index; it is reset to 1 on refresh and on search, and raised by one on each
     * accepted load-more request.
     */
    private int currentPage = 1;

    private boolean isSharing;

    private String operator;
    private int numberUser;
    /**
     * Whether the last page reported more results; onLoadMoreRequested does nothing while it is
     * false.
     */
    private boolean isNext;

    /**
     * User ids preselected by the incoming room; null means nothing is preselected.
     */
    private ArrayList<String> selectedContactIds;
    private Map<String, ChatContactItem> userSelectedMap;


    public CreateChatActivity() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before bindView below, otherwise composeChatPresenter would still
        // be null.
        SkylabApplication.getAppComponent().getHomeChatComponent().inject(this);

        // Created before any presenter callback, because showContactsToUI and updateLayoutContact
        // read it straight away.
        userSelectedMap = new HashMap<>();

        Bundle args = getIntent().getExtras();
        if (args != null) {
            isAllContacts = args.getBoolean("allcontact", false);
            chatRoomItem = null;
            if (args.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                chatRoomItem = Parcels.unwrap(args.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                selectedContactIds = chatRoomItem.selectedContactIds;
                mode = chatRoomItem.mode;
                operator = chatRoomItem.tag_operator;
                // This replaces the initial empty list, so ids from EXTRA_TAGS_LIST further down
                // are appended to the room's tags.
                selectedTagIds = (ArrayList<Long>) chatRoomItem.dynamic_tags;
                selectedList = chatRoomItem.selectedTags;
                numberUser = chatRoomItem.total_participants;
            }

            if(args.containsKey(Constants.SHARE_CHAT_MODEL)){
                // Marks a share flow; the flag and the model are passed through to
                // createChatWithUUIDS.
                isSharing = true;
                shareChatModel = args.getParcelable(Constants.SHARE_CHAT_MODEL);
                // Without a share model the screen reports an error and closes with
                // RESULT_CANCELED.
                if(shareChatModel == null){
                    ToastHelp.textError(R.string.errors_unexpected);
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            if (args.containsKey(EXTRA_TAGS_LIST)) {
                // A missing or null list is ignored, leaving any tags already taken from the room
                // in place.
                ArrayList<Long> tagIds = (ArrayList<Long>) BundleHelp.getSerializable(args, EXTRA_TAGS_LIST);
                if (tagIds != null)
                    selectedTagIds.addAll(tagIds);
            }

            // The room's operator is passed as the fallback value, so the extra takes precedence
            // only when it is present.
            operator = BundleHelp.getString(args, EXTRA_TAGS_OPERATOR, operator);
        }

        // A value of -1 means no single tag was passed; any other id is added to the audience.
        long tagId = args.getLong("tagId", -1);
        if (tagId != -1) {
            selectedTagIds.add(tagId);
        }

        // A mode taken from the room wins over the plain "mode" extra.
        if (mode == null && args.containsKey("mode")) {
            mode = args.getString("mode");
        }
        setContentView(R.layout.activity_new_chat);
        setupContactViews();
        composeChatPresenter.bindView(this);
        // Broadcasts are aimed at tags, so the contact list and search box are hidden and no
        // contacts are fetched.
        if (!mode.equals(RoomMode.BROADCAST.getValue())) {
            composeChatPresenter.getContacts(currentPage);
        } else {
            rvContacts.setVisibility(View.GONE);
            edtSearch.setVisibility(View.GONE);
            updateLayoutContact();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume it re-reads whether location details are hidden on profiles and passes
        // the answer on to the contact rows.
        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        whiteLabelRepository.getDisabledNearMeCityStateCountryOnProfiles().subscribe(hidden -> {
            if (adapter != null) {
                adapter.setLocationHidden(hidden);
            }
        });
    }

    /**
     * contacts tab
     */
    private void setupContactViews() {
        setupTextChangedEvent();

        // ContactsAdapter is wrapped in EndlessRecyclerViewAdapter, which calls
        // onLoadMoreRequested on this activity when the end of the list is reached.
        adapter = new ContactsAdapter(getLayoutInflater(), this);
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        rvContacts.setAdapter(mEndlessRecyclerViewAdapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.pd_blue, getTheme()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Hidden at first; updateLayoutContact shows the tag row only for broadcasts that have at
        // least one tag.
        layoutTags.setVisibility(View.GONE);
        tvNumOfTags.setVisibility(View.GONE);

    }

    private void setupTextChangedEvent() {
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                // The key itself is not sent on; the presenter reloads page 1 and the current text
                // is available through getSearchKey.
                filterContactList(key);
            }
        });
        edtSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // Returning false in both branches leaves the editor's default action in place after
            // the keyboard is hidden.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(CreateChatActivity.this);
                return false;
            }
            return false;
        });
    }
    /*swipe to refresh*/

    @Override
    public void showLoadingProgress() {
        // Moves to the UI thread and then posts to the layout's queue, checking the field again
        // inside, because presenter callbacks may arrive from another thread.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(true);
                });
            }
        });
    }

    @Override
    public void hideLoadingProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                });
            }
        });

    }

    /**
     * Linear scan over the preselected ids; a null list always gives false.
     */
    private boolean isInContactList(String contactId) {
        if (selectedContactIds != null)
            for (String id : selectedContactIds) {
                if (id.equals(contactId))
                    return true;
            }
        return false;
    }

    @Override
    public void showContactsToUI(List<UserEntity> userEntities, int totalItem, boolean isNext) {
        this.isNext = isNext;

        List<ChatContactItem> contacts = new ArrayList<>();
        if (userEntities != null) {
            for (UserEntity userEntity :
                    userEntities) {
                ChatContactItem chatContactItem = new ChatContactItem();
                chatContactItem.user = userEntity;
                // Copies the earlier tick for the same user id, so a contact selected before a
                // refresh or page change shows as ticked again.
                if (userSelectedMap.get(userEntity.user_id) != null) {
                    chatContactItem.isSelected = userSelectedMap.get(userEntity.user_id).isSelected;
                } else {
                    chatContactItem.isSelected = false;
                }
                contacts.add(chatContactItem);
            }
        }
        allContacts = contacts;

        // When launched with "allcontact" set, the room's preselected ids are not applied to the
        // page.
        if (!isAllContacts) {
            if (selectedContactIds != null) {
                if (selectedContactIds != null && selectedContactIds.size() > 0) {
                    for (ChatContactItem user : allContacts) {
                        // Preselected users enter userSelectedMap so they count and are sent on
                        // create; with tags present they are also recorded as tag-derived.
                        if (isInContactList(user.user.user_id)) {
                            user.isSelected = true;
                            userSelectedMap.put(user.user.user_id, user);
                            if (selectedTagIds != null && selectedTagIds.size() > 0) {
                                selectedContactsFromTags.add(user);
                            }
                        }
                    }
                }

            }
        }

        // Example: isNext false with 5 entities and totalItem 5 appends an empty UserEntity and
        // hands 5 to the adapter, while 3 entities or a further page give 0; the placeholder goes
        // into userEntities, not allContacts.
        if (!isNext && userEntities.size() > 3 && totalItem == userEntities.size()) {
            userEntities.add(new UserEntity());
            adapter.setTotalItem(totalItem);
        } else {
            adapter.setTotalItem(0);
        }
        adapter.setIsNext(isNext);

        // Tells the endless wrapper whether to keep offering load-more for the rows that follow.
        mEndlessRecyclerViewAdapter.onDataReady(isNext);
        adapter.setDataSource(allContacts);


        updateLayoutContact();
    }

    @Override
    public void showLoadingContactsError(Throwable throwable) {

        runOnUiThread(() -> {
            // Reports the error and then stops the refresh spinner that showLoadingProgress
            // started.
            handleErrors(throwable);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                });
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        // The dialog is shown only while the window is visible on screen.
        if (getWindow().getDecorView().isShown()) {
            DialogFactory.createInfo(this, message).show();
        }
    }

    @Override
    public void enableUserCount(boolean isTrue) {
        layoutContact.setEnabled(isTrue);
    }

    @Override
    public void clearSelectedUser() {
        // Empties the selection; the next page delivered then shows every contact unticked,
        // because ticks are copied from this map.
        userSelectedMap.clear();
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1.
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the spinner and clears its animation whenever the screen leaves the foreground.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // With no further page the request is ignored; otherwise, for example, page 3 advances to
        // 4 and is fetched.
        if (!isNext) {
            return;
        }
        currentPage += 1;
        composeChatPresenter.getContacts(currentPage);
    }


    @Override
    public void selectedContact(ChatContactItem chatContactItem) {
        edtSearch.getText().clear();
        // Keyed by user_id, so selecting the same user twice replaces the entry instead of adding
        // a duplicate.
        userSelectedMap.put(chatContactItem.user.user_id, chatContactItem);
        updateLayoutContact();
        edtSearch.requestFocus();
        // Records that the selection was changed by hand.
        dynamic_status = false;
    }

    @Override
    public void unSelectedContact(ChatContactItem contactItem) {
        edtSearch.getText().clear();
        userSelectedMap.remove(contactItem.user.user_id);
        updateLayoutContact();
        dynamic_status = false;
    }


    @OnClick(R.id.btn_create_chat)
    public void onCreateChatClicked() {
        // The trimmed group name is used for both kinds of chat.
        String groupName = edtGroupName.getText().toString().trim();
        if (mode.equals(RoomMode.BROADCAST.getValue())) {
            // OR is the default; an empty operator, or text that is not an AudienceOperator
            // constant name, keeps OR because the parse failure is swallowed.
            AudienceOperator and = AudienceOperator.OR;
            if (!TextUtils.isEmpty(operator)) {
                try {
                    and = AudienceOperator.valueOf(operator);
                } catch (Throwable throwable) {

                }
            }
            composeChatPresenter.createBroadcastChatWithTags(groupName,
                    selectedTagIds, and);
        } else {
            // getContacts may switch mode to one-to-one as a side effect, and it returns null when
            // nothing is selected.
            composeChatPresenter.createChatWithUUIDS(getContacts(), groupName, isSharing, shareChatModel);
        }
    }


    private ChatRoomItem setDataChatRoomItem(Boolean dynamic_status, List<Tags> tagsSelected, String tag_operator,
                                             int total_participants) {
        if (this.chatRoomItem == null) {
            chatRoomItem = new ChatRoomItem();
        }
        chatRoomItem.dynamic_status = dynamic_status;
        chatRoomItem.selectedTags = tagsSelected;
        chatRoomItem.tag_operator = tag_operator;
        chatRoomItem.total_participants = total_participants;

        return chatRoomItem;
    }

    /**
     * Collects users in the map's iteration order, not in the order they were picked; for example
     * one selected user sets mode to ONE_TO_ONE, while three leave the mode unchanged.
     */
    private List<UserEntity> getContacts() {
        if (userSelectedMap != null && userSelectedMap.size() > 0) {
            List<UserEntity> contacts = new ArrayList<>();
            for (ChatContactItem contactItem : userSelectedMap.values()
            ) {
                contacts.add(contactItem.user);
            }

            if (contacts.size() > 0) {
                if (contacts.size() == 1) {
                    mode = RoomMode.ONE_TO_ONE.getValue();
                }
                return contacts;
            }
        }

        return null;
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        UIUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.layoutContact)
    public void tappedOnContact() {
        // Passes a copy of the current selection; the edited list comes back through
        // SELECTED_CONTACTS_REQUEST_CODE.
        edtSearch.getText().clear();
        Navigator.openSelectedContacts(this, getSelectedContacts(), SELECTED_CONTACTS_REQUEST_CODE);
    }

    @OnClick(R.id.layoutTags)
    public void tappedOnTags() {
    }

    private void sortContactsByAlphabet(List<ChatContactItem> contactList) {

        if (contactList != null && contactList.size() > 1) {

            Collections.sort(contactList, (o1, o2) -> {

                if (o1.user != null && (o1.user.first_name != null || !o1.user.first_name.isEmpty())) {
                    if (o2.user != null && o2.user.first_name != null && !o2.user.first_name.isEmpty()) {

                        String f1 = String.valueOf(o1.user.first_name.toCharArray()[0]).toUpperCase();

                        if (f1.matches("^.*[^a-zA-Z].*$")) {
                            Log.d("test", "not alphabet : " + f1);
                            return 1;// not alphabet place to bottom
                        }

                        String f2 = String.valueOf(o2.user.first_name.toCharArray()[0]).toUpperCase();

                        if (f2.matches("^.*[^a-zA-Z].*$")) {
                            Log.d("test", "not alphabet : " + f2);
                            return -1; //not alphabet place to bottom
                        }

                        return f1.compareTo(f2);
                    } else {
                        return -1;
                    }
                } else {
                    return 1;
                }
            });
        }

    }


    @Override
    public String getSearchKey() {
        return edtSearch.getText().toString().trim();
    }

    private void filterContactList(String searchKey) {
        // Turns load-more off before the reload, restarts paging at page 1 and scrolls back to the
        // top for the new results.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
        rvContacts.scrollToPosition(0);
    }

    /**
     * Returns a new ArrayList filled from the map values, ready to hand to the selected-contacts
     * screen.
     */
    private ArrayList<ChatContactItem> getSelectedContacts() {
        ArrayList<ChatContactItem> selectedContacts = new ArrayList<>();
        selectedContacts.addAll(userSelectedMap.values());
        return selectedContacts;
    }

    private void updateLayoutContact() {

        // Example for contact chats: 0 selected hides the contact row; 1 shows it, hides and
        // clears the group name and shows the new-message label; 2 or more show the group-name
        // field instead.
        int number = userSelectedMap.size();
        tvNumOfContacts.setText(String.valueOf(number));

        // For broadcasts the tag count drives the layout: zero tags hide the tag row, while one or
        // more show it together with the group-name field.
        if (mode.equals(RoomMode.BROADCAST.getValue())) {
            if (selectedTagIds != null) {
                tvNumOfTags.setText(String.valueOf(selectedTagIds.size()));
                if(selectedTagIds.size() == 0){
                    tvNumOfTags.setVisibility(View.GONE);
                    layoutTags.setVisibility(View.GONE);
                }else{
                    layoutTags.setVisibility(View.VISIBLE);
                    tvNumOfTags.setVisibility(View.VISIBLE);
                    edtGroupName.setVisibility(View.VISIBLE);
                    tvNewMsg.setVisibility(View.GONE);
                }
            } else {
                layoutContact.setVisibility(View.GONE);
            }
        } else {
            if (number < 2) {
                edtGroupName.setVisibility(View.GONE);
                edtGroupName.getText().clear();
                tvNewMsg.setVisibility(View.VISIBLE);

            } else {
                edtGroupName.setVisibility(View.VISIBLE);
                tvNewMsg.setVisibility(View.GONE);
            }

            if (number == 0) {
                layoutContact.setVisibility(View.GONE);
            } else {
                layoutContact.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the current selection
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECTED_CONTACTS_REQUEST_CODE:
                    if (data == null) {
                        break;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("SELECTED_CONTACTS")) {

                        List<ChatContactItem> selectedContacts = (ArrayList<ChatContactItem>) bundle.get(
                                "SELECTED_CONTACTS");


                        // The returned list replaces the whole selection rather than being merged
                        // into it.
                        userSelectedMap.clear();

                        if (selectedContacts != null && selectedContacts.size() > 0) {

                            for (ChatContactItem item : selectedContacts) {
                                userSelectedMap.put(item.user.user_id, item);
                            }

                            // Re-syncs ticks on the currently loaded page by comparing user ids,
                            // skipping entries whose user or id is null.
                            if (allContacts != null && allContacts.size() > 0) {
                                for (ChatContactItem user : allContacts) {
                                    boolean isHas = false;
                                    for (ChatContactItem item : selectedContacts
                                    ) {
                                        UserEntity firstUser = item.user;
                                        UserEntity secondUser = user.user;
                                        if (firstUser != null && secondUser != null &&
                                                firstUser.user_id != null && secondUser.user_id != null &&
                                                firstUser.user_id.equals(secondUser.user_id)) {
                                            isHas = true;
                                            break;
                                        }
                                    }

                                    user.isSelected = isHas;
                                }

                            }
                        } else {
                            // An empty returned list unticks every loaded contact.
                            if (allContacts != null && allContacts.size() > 0)
                                for (ChatContactItem item : allContacts
                                ) {
                                    item.isSelected = false;
                                }
                        }
                        if (adapter != null) {
                            adapter.setDataSource(allContacts);
                        }
                        updateLayoutContact();
                    }
                    // Focus and keyboard return to the search box whenever a result with data
                    // arrives, even if the bundle lacked the contacts key.
                    edtSearch.requestFocus();
                    UIUtils.showSoftKeyboard(this);
                    break;
                case SELECTED_TAGS_REQUEST_CODE:
                    if (data == null) {
                        break;
                    }
                    Bundle bundle1 = data.getExtras();
                    if (bundle1 == null) {
                        break;
                    }

                    // Users matched by the chosen tags are read from the UserChatResultList
                    // singleton, not from the result intent.
                    List<UserEntity> userEntityList = UserChatResultList.getInstance().getData();

                    if (allContacts != null && allContacts.size() > 0) {
                        // First unticks the contacts that earlier tags had ticked, then ticks the
                        // new matches on the loaded page and records them; these ticks are not
                        // added to userSelectedMap.
                        if (selectedContactsFromTags != null && selectedContactsFromTags.size() > 0) {
                            for (ChatContactItem tag : selectedContactsFromTags
                            ) {

                                for (ChatContactItem item : allContacts
                                ) {
                                    if (item.user.user_id.equals(tag.user.user_id)) {
                                        item.isSelected = false;
                                    }
                                }
                            }
                        }

                        selectedContactsFromTags = new ArrayList<>();


                        if (userEntityList != null && userEntityList.size() > 0) {
                            for (UserEntity user : userEntityList
                            ) {
                                for (ChatContactItem item : allContacts) {
                                    if (item.user.user_id.equals(user.user_id)) {
                                        item.isSelected = true;
                                        selectedContactsFromTags.add(item);
                                        break;
                                    }
                                }
                            }
                        }

                    }

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    // The tag ids are replaced only when the result carries that key; otherwise
                    // the earlier ids stay.
                    if (bundle1.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                        selectedTagIds = (ArrayList<Long>) bundle1.
                                getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");

                    }
                    updateLayoutContact();
                    break;

                default:
                    break;
            }

        }
    }

    private ChatContactItem getSelectedContactOneToOne() {
        if (allContacts != null && allContacts.size() > 0) {
            for (ChatContactItem item :
                    allContacts) {
                if (item != null && item.isSelected) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Both getActivity and getContext return this activity, so the presenter receives it as its
     * host and as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


}
