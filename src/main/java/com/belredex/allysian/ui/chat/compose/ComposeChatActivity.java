/*
 * Runs the screen for starting a new chat room. It pages contacts in through ComposeChatPresenter
 * and keeps them in allContacts, each with an isSelected flag. The user can change those flags in
 * the list, through the contact picker, or through tag selection. It then builds a
 * CreateChatRoomRequest from either the selected contacts or the selected tags, opens the
 * conversation and finishes. The dynamic_status flag picks which of the two the request carries,
 * and any manual contact change sets it to false. onCreate reads the intent extras before binding
 * the presenter, and the presenter's results come back through showContactsToUI.
 */
package com.belredex.allysian.ui.chat.compose;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import ul.helpers.imagepicker.MediaItem;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

public class ComposeChatActivity extends BaseActivity implements ComposeChatPresenter.View {
    /**
     * Request codes matched in onActivityResult. The contact and tag codes are passed to Navigator
     * here; the three media codes are only matched on return.
     */
    private static final int SELECTED_CONTACTS_REQUEST_CODE = 1;
    private static final int SELECTED_TAGS_REQUEST_CODE = 2;
    private static final int SELECTED_MEDIA_FROM_CAMERA = 10;
    private static final int SELECTED_PHOTO = 20;
    private static final int PHOTO_MANAGE = 21;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvNewMsg)
    TextView tvNewMsg;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    @BindView(R.id.tvNumOfContacts)
    TextView tvNumOfContacts;
    @BindView(R.id.tvNumOfTags)
    TextView tvNumOfTags;
    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.edtGroupName)
    EditText edtGroupName;
    @BindView(R.id.layoutExtendOptions)
    LinearLayout layoutExtendOptions;
    @BindView(R.id.conversation_animator_input_message)
    BetterViewAnimator animatorInputMessage;
    @BindView(R.id.conversation_add_media)
    AppCompatCheckBox cbxAddMedia;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.edtNewMsg)
    AppCompatEditText edtNewMessage;

    private ComposeChatPresenter composeChatPresenter;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    private static final int LIMIT = 20;
    /**
     * Copied from the incoming room item's total_participants and passed through to
     * setDataChatRoomItem; it stays 0 when no room item was given.
     */
    private int numberUser;
    /**
     * True means the request is built from selectedTagIds with null contacts; selectedContact,
     * unSelectedContact and a contact-picker result set it to false, which sends explicit contact
     * ids instead.
     */
    private boolean dynamic_status = true;
    private ContactsAdapter adapter;
    /**
     * Every contact loaded so far across pages, each carrying its own selection flag; page 1
     * replaces the list and later pages append to it.
     */
    private List<ChatContactItem> allContacts = new ArrayList<>();
    private List<ChatContactItem> addedContactList = new ArrayList<>();
    private Uri imageURI;
    private String operator;
    /**
     * Ids preselected by an incoming room item; stays null when none was given, so readers check
     * for null first.
     */
    private ArrayList<String> selectedContactIds;
    private ArrayList<Long> selectedTagIds = new ArrayList<>();
    /**
     * Loaded contacts that were selected because of tags, kept so the next tag result can unselect
     * them before applying its own users.
     */
    private ArrayList<ChatContactItem> selectedContactsFromTags = new ArrayList<>();
    private ChatRoomItem chatRoomItem;
    private List<Tags> selectedList = null;
    private boolean isNext;
    private String mode = null;
    /**
     * Snapshot of mode after onCreate resolves it, used by getContacts to restore the mode when
     * more than one contact is selected.
     */
    private String initialMode = null;
    /**
     * When true, every newly loaded contact starts selected and the selectedContactIds matching is
     * skipped.
     */
    private boolean isAllContacts = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageURI is restored first so a camera result that arrives after the activity was
        // recreated still finds the file path.
        if (savedInstanceState != null) {
            imageURI = savedInstanceState.getParcelable("imageURI");
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isAllContacts = extras.getBoolean("allcontact", false);
            chatRoomItem = null;
            // A room item passed in seeds the selection state: contact ids, mode, tag operator,
            // tag ids, tag objects and participant count.
            if (extras.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                Parcelable parcel = extras.getParcelable("ARG_CHAT_ROM_ITEM_OBJ");
                ChatRoomItem item = Parcels.unwrap(parcel);
                chatRoomItem = item;
                selectedContactIds = chatRoomItem.selectedContactIds;
                mode = chatRoomItem.mode;
                operator = chatRoomItem.tag_operator;
                selectedTagIds = (ArrayList<Long>) chatRoomItem.dynamic_tags;
                selectedList = chatRoomItem.selectedTags;
                numberUser = chatRoomItem.total_participants;
            }
        }

        // -1 is the sentinel for no tag; any other id is appended to the tag ids taken from the
        // room item, if any.
        long tagId = extras != null ? extras.getLong("tagId", -1) : -1;
        if (tagId != -1) {
            selectedTagIds.add(tagId);
        }

        // The "mode" extra is read only when the room item did not already supply one.
        if (mode == null && extras != null && extras.containsKey("mode")) {
            mode = extras.getString("mode");
        }
        initialMode = mode;
        // The layout is set before setupContactViews because that method configures the bound
        // views.
        setContentView(R.layout.activity_compose_chat_home);
        setupContactViews();
        //init presenter
        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(Dependencies.getServerAPI());
        composeChatPresenter = new ComposeChatPresenter(contactsDataRepository);
        // The view is bound before the first load so the page-1 result has somewhere to be
        // delivered.
        composeChatPresenter.bindView(this);
        composeChatPresenter.getContacts(currentPage);
    }

    private void setupContactViews() {
        setupTextChangedEvent();
        adapter = new ContactsAdapter(getLayoutInflater(), this);
        // The endless adapter wraps the contacts adapter and gets this activity as its listener,
        // and the activity answers through onLoadMoreRequested.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        rvContacts.setAdapter(mEndlessRecyclerViewAdapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll start closes the attachment panel and unchecks the media checkbox, so
                // the two stay in step.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                        animatorInputMessage.setVisibility(View.GONE);
                        cbxAddMedia.setChecked(false);
                    }
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.pd_blue, getTheme()));
        // Pull-to-refresh goes to onRefresh, which reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupTextChangedEvent() {
        // Each search triggers a fresh page-1 load; the presenter can read the current text
        // through getSearchKey.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                filterContactList(key);
            }
        });

        // Done and Next both just hide the keyboard; returning false leaves the default editor
        // action handling in place.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(ComposeChatActivity.this);
                return false;
            }
            return false;
        });

        edtNewMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so for example "  " trims to length 0 and
                // hides the send button.
                boolean isCanHideSendMessageButton = s.toString().trim().length() <= 0;
                btnSendMessage.setVisibility(isCanHideSendMessageButton ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void showLoadingProgress() {
        // Posting onto the layout's own queue, after switching to the UI thread, lets this be
        // called from any thread. The field is null-checked both before posting and when the
        // posted task runs.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                });
        });
    }

    @Override
    public void hideLoadingProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                });
        });
    }

    /**
     * Linear scan over the preselected ids; callers must ensure selectedContactIds is not null.
     */
    private boolean isInContactList(String user_id) {
        for (String contactId : selectedContactIds) {
            if (contactId.equals(user_id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showContactsToUI(List<UserEntity> userList, int total, boolean isNext) {
        // Kept so onLoadMoreRequested asks for another page only when the last response said one
        // exists.
        this.isNext = isNext;
        // The first page replaces allContacts and later pages extend it, so selection state
        // covers every page loaded so far.
        if (currentPage == 1) {
            allContacts = new ArrayList<>();
        }
        // Index where this call's additions begin. For example, with 20 contacts held and 40 users
        // delivered, users 20 to 39 are added and this stays 20. If the list were shorter than
        // what is held, Math.min makes the sublist empty.
        int firstNewIndex = allContacts.size();
        if (userList != null) {
            // The presenter hands over every page loaded so far, so only the users past those
            // already listed are added.
            for (UserEntity item : userList.subList(Math.min(firstNewIndex, userList.size()), userList.size())) {
                ChatContactItem chatContactItem = new ChatContactItem();
                chatContactItem.user = item;
                chatContactItem.isSelected = isAllContacts;
                allContacts.add(chatContactItem);
            }
        }
        // Preselection from room ids is applied only to the newly added items, and only when
        // all-contacts mode is off. With tags present, these matches are also recorded so a later
        // tag result can undo them.
        if (!isAllContacts && selectedContactIds != null && selectedContactIds.size() > 0) {
            for (ChatContactItem contact : allContacts.subList(firstNewIndex, allContacts.size())) {
                if (isInContactList(contact.user.user_id)) {
                    contact.isSelected = true;
                    if (selectedTagIds != null && selectedTagIds.size() > 0)
                        selectedContactsFromTags.add(contact);
                }
            }
        }
        // When no further page exists, more than 3 users arrived and the total equals the list
        // size, an empty UserEntity is appended to the presenter's list. That list is not
        // allContacts, and the adapter is told the total; for example, 25 users with total 25
        // gives setTotalItem(25). Otherwise the adapter gets 0.
        if (!isNext && userList.size() > 3 && total == userList.size()) {
            userList.add(new UserEntity());
            adapter.setTotalItem(total);
        } else {
            adapter.setTotalItem(0);
        }
        // The adapter state is refreshed before handing it allContacts, and the counters are then
        // recomputed from the new flags.
        adapter.setIsNext(isNext);
        mEndlessRecyclerViewAdapter.onDataReady(isNext);
        adapter.setDataSource(allContacts);
        updateLayoutContact();
    }

    @Override
    public void showLoadingContactsError(Throwable t) {
        runOnUiThread(() -> {
            // Errors are passed to the base activity's handleErrors, then the spinner is stopped
            // the same way hideLoadingProgress stops it.
            handleErrors(t);
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                });
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 rebuilds allContacts with new items, so their selection comes only from
        // isAllContacts and selectedContactIds.
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop refreshing and flush drawing cache
        if (swipeRefreshLayout != null) {
            // Stops the spinner when leaving the screen so it is not left running while paused.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result can still locate the captured file if the activity is
        // recreated while the camera is open.
        outState.putParcelable("imageURI", imageURI);
    }

    /**
     * 1-based page index. Refresh and search reset it to 1, and load-more increments it before the
     * request.
     */
    private int currentPage = 1;

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment requests the next page, so after page 2 this asks for page 3.
        if (isNext)
            composeChatPresenter.getContacts(++currentPage);
    }

    @Override
    public void selectedContact(ChatContactItem item) {
        // Any manual selection change refreshes the counters and switches the request to explicit
        // contacts.
        updateLayoutContact();
        dynamic_status = false;
    }

    @Override
    public void unSelectedContact(ChatContactItem item) {
        updateLayoutContact();
        dynamic_status = false;
    }

    @OnFocusChange(R.id.edtNewMsg)
    public void onNewMessageFocusChange(boolean focus) {
        // Focusing the message field closes the attachment panel if it is open.
        if (focus && animatorInputMessage.getVisibility() == View.VISIBLE) {
            animatorInputMessage.setVisibility(View.GONE);
            cbxAddMedia.setChecked(false);
        }
    }

    @OnClick(R.id.btn_send_message)
    public void onSendMessageButtonClick() {
        // The group-name field supplies the room title and the message field supplies the first
        // message.
        String newMsg = edtNewMessage.getText().toString().trim();
        String msg = edtGroupName.getText().toString().trim();
        List<String> contacts = new ArrayList<>();
        // getContacts is called for its result and also updates mode from the selection count.
        if (getContacts() != null && getContacts().size() > 0) {
            contacts = getContacts();
        }

        // The selected count must not exceed the white-label chat_max_participants value; equal is
        // allowed. For example, with a limit of 50, 51 selected shows the dialog and returns
        // without sending.
        if (contacts.size() > whiteLabelSettingPresenter().getWLData().chat_max_participants.value) {
            String header = this.getString(R.string.toast_header_total_users);
            String content = this.getString(R.string.toast_content_total_users_limit, whiteLabelSettingPresenter().getWLData().chat_max_participants.value);
            Dialog dialog = DialogFactory.showConfirmDialog(this, header, content, null);
            dialog.show();
            return;
        }

        // Only one of tags or contacts is sent. Clearing the unused one also clears the activity's
        // fields, so updateLayoutContact stops updating the tag counter afterwards.
        if (isValid(contacts, newMsg)) {
            if (dynamic_status) {
                contacts = null;
            } else {
                selectedTagIds = null;
                selectedList = null;
            }
            CreateChatRoomRequest req = new CreateChatRoomRequest(msg, mode, selectedTagIds, contacts, newMsg, operator, dynamic_status);
            // set ChatRoomItem
            chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, numberUser);
            if (chatRoomItem != null) {
                // set object ChatRoomItem
                Navigator.openConversation(this, req, null, chatRoomItem);
            }
            finish();
        }
    }

    /**
     * Reuses the room item received in onCreate, or creates one, and overwrites only these four
     * fields; the dynamic_status parameter shadows the field of the same name.
     */
    private ChatRoomItem setDataChatRoomItem(Boolean dynamic_status, List<Tags> tagDatas, String tag_operator, int total_participants) {
        if (chatRoomItem == null) {
            chatRoomItem = new ChatRoomItem();
        }
        chatRoomItem.dynamic_status = dynamic_status;
        chatRoomItem.selectedTags = tagDatas;
        chatRoomItem.tag_operator = tag_operator;
        chatRoomItem.total_participants = total_participants;
        return chatRoomItem;
    }

    private boolean isValid(List<String> contacts, String newMsg) {
        // Contacts are checked before the message, so with nothing selected only the toast
        // appears, even if the message is empty too.
        if (contacts == null || contacts.isEmpty()) {
            Toast.makeText(this, R.string.message_empty_select_user, Toast.LENGTH_SHORT).show();
            return false;
        } else if (newMsg.isEmpty()) {
            edtNewMessage.setError(getString(R.string.empty_message));
            return false;
        }
        return true;
    }

    /**
     * Returns the user ids of selected loaded contacts, skipping items without a user, or null
     * when nothing is selected.
     */
    private List<String> getContacts() {
        if (allContacts != null && allContacts.size() > 0) {
            List<String> selectedContacts = new ArrayList<>();
            for (ChatContactItem contact : allContacts) {
                if (contact.isSelected && contact.user != null) {
                    selectedContacts.add(contact.user.user_id);
                }
            }
            if (selectedContacts.size() > 0) {
                if (selectedContacts.size() == 1) {
                    // Side effect: a single selection forces one-to-one mode. Selecting two or
                    // more restores the mode the screen was opened with.
                    mode = RoomMode.ONE_TO_ONE.getValue();
                } else {
                    mode = initialMode;
                }
                return selectedContacts;
            }
        }
        return null;
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        UIUtils.hideSoftKeyboard(ComposeChatActivity.this);
        onBackPressed();
    }

    @OnClick(R.id.addContact)
    public void tappedOnContact() {
        // Passes the current selected items to the picker; its answer returns under
        // SELECTED_CONTACTS_REQUEST_CODE.
        Navigator.openSelectedContacts(this, getSelectedContacts(), SELECTED_CONTACTS_REQUEST_CODE);
    }

    @OnClick(R.id.addTag)
    public void tappedOnTags() {
        // Passes the current tag ids with the "AND" operator to the tag picker; its answer returns
        // under SELECTED_TAGS_REQUEST_CODE.
        Navigator.openSelectingTags(this, selectedTagIds, "AND", SELECTED_TAGS_REQUEST_CODE, false);
    }

    @OnClick(R.id.conversation_add_location)
    public void onAddLocation() {
    }

    @OnClick(R.id.conversation_add_photo)
    public void onAddPhoto() {
        FileCache fileCache = new FileCache(this);
        // A new timestamped .jpeg path in the app cache directory is stored in imageURI before the
        // dialog opens, because the camera result reads it.
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        String mColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, mColor).show();
    }

    @OnClick(R.id.conversation_add_media)
    public void onAddMedia() {
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));

        String mColor = null;
        // The white-label presenter is null-checked here, and the dialog color stays null when it
        // is absent.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            mColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
        }
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, mColor).show();
    }

    @OnClick(R.id.conversation_add_survey)
    public void onAddSurvey() {
    }

    private void sortContactsByAlphabet(List<ChatContactItem> contacts) {
        if (contacts != null && contacts.size() > 1) {
            // Contacts without a first name sort after named ones. Otherwise only the upper-cased
            // first character is compared, and a first character that is not an ASCII letter
            // pushes its item later; for example "anna" before "Bob" since "A" precedes "B".
            Collections.sort(contacts, (o1, o2) -> {
                if (o1.user != null && o1.user.first_name != null && !o1.user.first_name.isEmpty()) {
                    if (o2.user != null && o2.user.first_name != null && !o2.user.first_name.isEmpty()) {
                        char firstChar1 = o1.user.first_name.toCharArray()[0];
                        String s1 = String.valueOf(firstChar1).toUpperCase();
                        if (s1.matches("^.*[^a-zA-Z].*$")) {
                            Log.d("test", "not alphabet : " + s1);
                            return 1;
                        }
                        char firstChar2 = o2.user.first_name.toCharArray()[0];
                        String s2 = String.valueOf(firstChar2).toUpperCase();
                        if (s2.matches("^.*[^a-zA-Z].*$")) {
                            Log.d("test", "not alphabet : " + s2);
                            return -1;
                        }
                        return s1.compareTo(s2);
                    }
                    return -1;
                } else {
                    return 1;
                }
            });
        }
    }

    @Override
    public Context getContext() {
        // Exposes the activity as the Context the presenter and adapters use.
        return ComposeChatActivity.this;
    }

    @Override
    public String getSearchKey() {
        // Trimmed search text the presenter can use when loading contacts.
        return edtSearch.getText().toString().trim();
    }

    private void filterContactList(String name) {
        // Load-more is paused until fresh data arrives, the load restarts at page 1, and the list
        // jumps to the top so results show from the start.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
        rvContacts.scrollToPosition(0);
    }

    /**
     * Always returns a new list, empty when nothing is selected, so callers can use size() without
     * a null check.
     */
    private ArrayList<ChatContactItem> getSelectedContacts() {
        ArrayList<ChatContactItem> selectedContacts = new ArrayList<>();
        if (allContacts != null && allContacts.size() > 0) {
            for (ChatContactItem contact : allContacts) {
                if (contact.isSelected) {
                    selectedContacts.add(contact);
                }
            }
        }
        return selectedContacts;
    }

    private void updateLayoutContact() {
        int total = getSelectedContacts().size();
        tvNumOfContacts.setText(String.valueOf(total));
        // The group-name field appears only from 2 selections on; with 0 or 1 the plain
        // new-message label shows instead.
        if (total < 2) {
            edtGroupName.setVisibility(View.GONE);
            tvNewMsg.setVisibility(View.VISIBLE);
        } else {
            edtGroupName.setVisibility(View.VISIBLE);
            tvNewMsg.setVisibility(View.GONE);
        }

        if (getSelectedContacts().size() == 0) {
            layoutContact.setVisibility(View.GONE);
        } else {
            layoutContact.setVisibility(View.VISIBLE);
        }
        // The tag counter is left untouched once selectedTagIds has been nulled, and it is hidden
        // when the count is 0.
        if (selectedTagIds != null) {
            tvNumOfTags.setText(String.valueOf(selectedTagIds.size()));
            if (selectedTagIds.size() == 0) tvNumOfTags.setVisibility(View.GONE);
            else tvNumOfTags.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored entirely, so the current selection stays
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECTED_CONTACTS_REQUEST_CODE:
                    if (data != null) {
                        Bundle exBundle = data.getExtras();
                        if (exBundle != null && exBundle.containsKey("SELECTED_CONTACTS")) {
                            List<ChatContactItem> selectedContacts = (ArrayList<ChatContactItem>) exBundle.get("SELECTED_CONTACTS");
                            if (selectedContacts != null && selectedContacts.size() > 0) {
                                if (allContacts != null && allContacts.size() > 0) {
                                    // Each loaded contact is marked selected only if the picker
                                    // returned a matching user_id. Ids that were not loaded here
                                    // are not added, and an empty result clears every selection.
                                    for (ChatContactItem contact : allContacts) {

                                        boolean flag = false;
                                        for (ChatContactItem chatContactItem : selectedContacts) {
                                            if (chatContactItem.user != null && contact.user != null && chatContactItem.user.user_id != null && contact.user.user_id != null) {
                                                if (chatContactItem.user.user_id.equals(contact.user.user_id)) {
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                        }
                                        contact.isSelected = flag;
                                    }
                                }
                            } else {
                                if (allContacts != null && allContacts.size() > 0) {
                                    for (ChatContactItem item : allContacts) {
                                        item.isSelected = false;
                                    }
                                }
                            }

                            if (adapter != null) {
                                adapter.setDataSource(allContacts);
                            }
                            updateLayoutContact();
                            // A picker result always switches the request to explicit contacts.
                            dynamic_status = false;
                        }
                    }
                    break;
                case SELECTED_TAGS_REQUEST_CODE:
                    if (data != null) {
                        Bundle exBundle = data.getExtras();
                        if (exBundle != null) {
                            // Users matched by the chosen tags are read from the
                            // UserChatResultList singleton rather than from the intent.
                            List<UserEntity> contacts = UserChatResultList.getInstance().getData();
                            if (allContacts != null && allContacts.size() > 0) {
                                // Contacts selected by an earlier tag result are unselected first,
                                // so switching tags does not accumulate selections. Contacts the
                                // user picked by hand that also match are cleared too.
                                if (selectedContactsFromTags != null && selectedContactsFromTags.size() > 0) {
                                    for (ChatContactItem selectedTagsItem : selectedContactsFromTags) {
                                        for (ChatContactItem chatContactItem : allContacts) {
                                            if (chatContactItem.user.user_id.equals(selectedTagsItem.user.user_id)) {
                                                chatContactItem.isSelected = false;
                                            }
                                        }
                                    }
                                }
                                selectedContactsFromTags = new ArrayList<>();
                                if (contacts != null && contacts.size() > 0) {
                                    // Only contacts already loaded can be matched; each matching
                                    // user selects its first equal item and records it for the
                                    // next tag change.
                                    for (UserEntity contact : contacts) {
                                        for (ChatContactItem chatContactItem : allContacts) {
                                            if (chatContactItem.user.user_id.equals(contact.user_id)) {
                                                chatContactItem.isSelected = true;
                                                selectedContactsFromTags.add(chatContactItem);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            // Tag ids are replaced only when the picker returns them, and
                            // dynamic_status is left as it was.
                            if (exBundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                                selectedTagIds = (ArrayList<Long>) exBundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                            }
                            updateLayoutContact();
                        }
                    }
                    break;
                case SELECTED_PHOTO:
                    animatorInputMessage.setVisibility(View.GONE);
                    cbxAddMedia.setChecked(false);
                    // The panel is closed first, then any picked media goes to the photos manager.
                    ArrayList<MediaItem> selectedMedia = data.getParcelableArrayListExtra("selectedMedia");
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        Navigator.openPhotosManager(ComposeChatActivity.this, selectedMedia);
                    }
                    break;
                case SELECTED_MEDIA_FROM_CAMERA:
                    ArrayList<MediaItem> list = new ArrayList<>();
                    // Relies on imageURI set by onAddPhoto or onAddMedia before the camera was
                    // launched. The field is restored if the activity was recreated in the meantime.
                    list.add(new MediaItem(imageURI.getPath()));
                    // open photos manager with the captured image
                    Navigator.openPhotosManager(ComposeChatActivity.this, list);
                    break;
                case PHOTO_MANAGE:
                    Bundle bundle = data.getExtras();
                    // Both the media list and the caption must be present; otherwise the result is
                    // ignored and the screen stays open.
                    if (bundle != null && bundle.containsKey("PhotosManagerActivity.MEDIA_LIST")
                            && bundle.containsKey("PhotosManagerActivity.MEDIA_CAPTION")) {
                        String msg = edtGroupName.getText().toString().trim();
                        // getContacts runs before the mode check because it may switch mode to
                        // one-to-one.
                        List<String> contacts = getContacts();
                        // In one-to-one mode with explicit contacts and no group name, the
                        // selected contact's display name becomes the title.
                        if (RoomMode.ONE_TO_ONE.getValue().equals(mode) && !dynamic_status && TextUtils.isEmpty(msg)) {
                            ChatContactItem item = getSelectedContactOneToOne();
                            if (item != null) {
                                if (item.user != null) {
                                    msg = item.user.displayName();
                                }
                            }
                        }
                        // As with the send button, the request carries tags when dynamic_status is
                        // true and contact ids otherwise. The caption serves both as the request
                        // message and as the first message, whose type is set to 1.
                        CreateChatRoomRequest req = new CreateChatRoomRequest(msg, mode, dynamic_status ? selectedTagIds : null,
                                dynamic_status ? null : contacts, bundle.getString("PhotosManagerActivity.MEDIA_CAPTION"), operator, dynamic_status);
                        CreateChatRoomRequest.FirstMessage firstMessage = new CreateChatRoomRequest.FirstMessage();
                        firstMessage.message = bundle.getString("PhotosManagerActivity.MEDIA_CAPTION");
                        firstMessage.type = 1;
                        req.first_message = firstMessage;
                        ArrayList parcelableArrayList = bundle.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");

                        // Tag objects are kept on the room item only for tag-based rooms.
                        selectedList = dynamic_status ? selectedList : null;
                        // set ChatRoomItem
                        chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, numberUser);
                        if (chatRoomItem != null) {
                            chatRoomItem.title = msg;
                            chatRoomItem.mode = mode;
                            // open view chat room
                            Navigator.openConversation(ComposeChatActivity.this, req, parcelableArrayList, chatRoomItem);
                        }
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the first selected item in list order, or null; in one-to-one mode exactly one
     * contact is selected, so that is the one returned.
     */
    private ChatContactItem getSelectedContactOneToOne() {
        if (allContacts != null && allContacts.size() > 0) {
            for (ChatContactItem item : allContacts) {
                if (item != null) {
                    if (item.isSelected) {
                        return item;
                    }
                }
            }
        }
        return null;
    }
}
