/*
 * Shows an album's people in three tabs (members, sub-pages and pending requests) and lets admins
 * act on them. An album and starting tab arrive through the intent built by calling; every
 * onResume runs onRefresh, which resets paging and, once an AlbumFullResponse is in hand, asks the
 * injected presenter for page 1 and works out admin rights. The presenter calls back through the
 * PageMembersPresenter.View methods, and each page that reports more data triggers the next
 * request at once. Each new page is sorted, handed to ContactsAdapter and filtered by the search
 * box. Approve, reject, block, delete, share and chat actions all go through the presenter,
 * Navigator or AltazoApiHelper.
 */
package com.belredex.allysian.ui.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.ContactsAdapter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PageMembersActivity extends BaseActivity implements
        PageMembersPresenter.View, SwipeRefreshLayout.OnRefreshListener, IDoubleTapMainTabIcon {
    /**
     * Intent extra keys written by calling and read back in onCreate; a missing album id is read
     * as -1.
     */
    public static final String EXTRA_ALBUM_ID = "GROUP_ID";
    public static final String EXTRA_ALBUM_RESPONSE = "ALBUM_RESPONSE";
    /**
     * Holds an ordinal of PageMembersTabType rather than a name, so reordering the enum changes
     * which tab an existing intent opens.
     */
    public static final String EXTRA_STARTING_TAB = "staring_tab";
    private static final String USER_ID_TYPE = "USER_ID_TYPE";
    private static final String USER_REQUEST_TYPE = "USER_REQUEST_TYPE";
    /**
     * Milliseconds that txtSuccess stays visible in showIntentUserAndTags before it is hidden and
     * imgAdd is shown again.
     */
    private static final int TEXT_SUCCESS_VISIBLE_TIME = 5000;
    /**
     * Edge length in pixels for avatar images, derived from 40dp in onCreate and used as Glide's
     * override size in showImage.
     */
    private int avatarSize;
    /**
     * Set in each onResume from getParent(); it is non-null only when this screen is hosted inside
     * a MainActivity, and the two-argument showContentUsersUi drops the last user only in that
     * case.
     */
    private MainActivity mainActivity;
    private ContactsAdapter contactsAdapter;

    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;

    @BindView(R.id.pgUser)
    ProgressBar pgUser;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.txtSuccess)
    TextView txtSuccess;

    @BindView(R.id.imgAdd)
    ImageView imgAdd;

    @BindView(R.id.headerAllContacts)
    FrameLayout headerContacts;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;

    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rbMembers)
    RadioButton rbMembers;

    @BindView(R.id.rbGroups)
    RadioButton rbGroups;

    @BindView(R.id.rbPending)
    RadioButton rbPending;

    @BindView(R.id.llMultiSelectBar)
    LinearLayout llMultiSelectBar;

    @BindView(R.id.tvSelectAll)
    AppCompatTextView tvSelectAll;


    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;

    /**
     * Injected in onCreate and set to null in onDestroy; callbacks that can arrive late check it
     * for null before touching the screen.
     */
    @Inject
    protected PageMembersPresenter pageMembersPresenter;

    /**
     * Cached album; when present, onRefresh uses it directly instead of fetching the album again.
     */
    private AlbumFullResponse albumResponse;
    private long albumId;
    /**
     * Set by getAdminStatus: the owner or album-admin path sets both flags to true, while the
     * permission search only ever sets isAdmin.
     */
    private boolean isAdmin;
    private boolean isOwner;
    private EndlessRecyclerAdapterContacts adapter;
    /**
     * Rebuilt after every list update: the logged-in user's id first, then the id of each listed
     * entry; handed to the existing-user picker so it knows who is already listed.
     */
    private List<String> currentUserIds = new ArrayList<>();
    /**
     * Set by onDelete and cleared at the end of the next list update, so that update still
     * refreshes the title while the search box is open.
     */
    private boolean isDelete = false;
    /**
     * True while the search box is open; blocks the title refresh in showContentUsersUi unless
     * isDelete is set.
     */
    private boolean clickSearch = false;
    /**
     * Paging state: isNext comes from the last page loaded, currentPage is the last page
     * requested, and isLoadingPage keeps onLoadMoreRequested from asking for a page that is
     * already on its way.
     */
    private boolean isNext;
    private int currentPage = 1;
    private boolean isLoadingPage = false;
    /**
     * Currently selected tab; changed by the segmented control and sent to the presenter on every
     * onRefresh.
     */
    private PageMembersTabType tabType;

    /**
     * Builds the launch intent; a null tabType starts on MEMBERS, and a null albumResponse is left
     * out so the album is fetched by id later.
     */
    public static Intent calling(Context context, Long albumId, AlbumFullResponse albumResponse, PageMembersTabType tabType) {
        Intent intentMembers = new Intent(context, PageMembersActivity.class);
        intentMembers.putExtra(EXTRA_ALBUM_ID, albumId);
        if (albumResponse != null) {
            intentMembers.putExtra(EXTRA_ALBUM_RESPONSE, (Parcelable) albumResponse);
        }
        intentMembers.putExtra(EXTRA_STARTING_TAB,
                tabType != null? tabType.ordinal() : PageMembersTabType.MEMBERS.ordinal());
        return intentMembers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getPageMembersComponent().inject(this);
        setContentView(R.layout.activity_page_members);

        Bundle bundle = getIntent().getExtras();
        // Defaults to -1 when the extra is missing, and that value is then used as-is for the
        // album and permission requests.
        albumId = BundleHelp.getLong(bundle, EXTRA_ALBUM_ID, -1L);
        albumResponse = BundleHelp.getParcelable(bundle, EXTRA_ALBUM_RESPONSE, null);
        int tabIndex = BundleHelp.getInt(bundle, EXTRA_STARTING_TAB, PageMembersTabType.MEMBERS.ordinal());
        // Turns the stored ordinal back into the enum; an index outside the enum's range would
        // throw here.
        tabType = PageMembersTabType.values()[tabIndex];
        // Binds the view before any load; the first load happens in onResume through onRefresh,
        // not in onCreate.
        pageMembersPresenter.bindView(this);

        // Converts 40dp to pixels for this screen, for example 40 × 2.75 density gives 110 px.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        setupRecyclerView();

        imgAdd.setVisibility(View.GONE);

        // Filters only the rows already in the adapter; typing does not send a new request.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String str) {
                // RecyclerView filtering
                contactsAdapter.getFilter().filter(str);
            }
        });
        // Returns false even after hiding the keyboard, so the system's default handling of the
        // editor action still runs.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(this);
            }
            return handled;
        });

        // Setup segmented controlled
        setupSegmentedControl();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // The view check guards calls that come from the host tab after the views are gone.
        if (null != recyclerUsers)
            recyclerUsers.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // The presenter is null after onDestroy, so a late refresh does nothing.
        if (pageMembersPresenter == null) {
            return;
        }
        // Clears the presenter's list and the adapter's rows first, so the page-1 load that
        // follows starts from an empty list instead of adding to the old tab's rows.
        pageMembersPresenter.clearUserList();
        contactsAdapter.getDataSource().clear();
        contactsAdapter.notifyDataSetChanged();
        // The presenter gets the tab before the load, since callGetUsers does not take it as an
        // argument.
        pageMembersPresenter.setTabType(tabType);
        currentPage = 1;

        // Without a cached album it is fetched first, and setCurrentGroup then runs from the
        // response callback.
        if (albumResponse == null) {
            performGetAlbum();
        } else {
            setCurrentGroup(albumResponse);
        }
    }

    private void performGetAlbum() {
        // Only a Valid status is handled; on any other status the list stays empty and no loading
        // state changes here.
        AltazoApiHelper.set(this).albumApi().performGetAlbum(albumId, (status, response, e, os) -> {
            switch (status) {
                case Valid:
                    // The presenter check skips the update if the activity was destroyed before
                    // the response came back.
                    if (pageMembersPresenter != null) setCurrentGroup(response);
                    break;
            }
        });
    }

    private void setCurrentGroup(AlbumFullResponse response) {
        albumResponse = response;
        // Flagged or hidden content is blocked for everyone except its owner, and the early return
        // means no users are loaded and no admin status is computed.
        if ((albumResponse.hasMetFlagThreshold() || albumResponse.hasOwnerFlaggedOrHidden()) &&
                !albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())) {
            onFlaggedContentOrAuthor();
            return;
        }

        // Loads currentPage, which onRefresh has just reset to 1, then works out admin rights and
        // sets the title.
        pageMembersPresenter.callGetUsers(currentPage, albumResponse);
        getAdminStatus();
        updateTitle();
    }

    private void getAdminStatus() {
        // The owner, or a user the album reports as admin, gets both flags at once without any
        // network call.
        if ((albumResponse != null && albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())) || albumResponse.isAlbumAdmin()) {
            isAdmin = true;
            isOwner = true;
            updateAdminStatus();
            return;
        }
        // Otherwise searches the logged-in user's permissions on this album, page 0 with up to 100
        // items, and looks for an admin entry for the same account.
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId())
                .userPermissionsApi().search(UserDBEntity.loggedInId(),
                PermissionableType.ALBUM,
                albumId,
                null,
                0,
                100,
                true,
                null, (status, response, e, os) -> {
                    switch (status) {
                        case Valid:
                            for (UserPermissionsResponse perm :
                                    response.getItems()) {
                                // Stops at the first matching admin permission; only isAdmin is
                                // set here, isOwner keeps its earlier value.
                                if (perm.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId()) && perm.isAdmin()) {
                                    isAdmin = true;
                                    updateAdminStatus();
                                    return;
                                }
                            }
                    }
                    // Reached on any non-Valid status or when no matching admin permission is
                    // found.
                    isAdmin = false;
                    updateAdminStatus();
                });
    }

    private void updateAdminStatus() {
        // The adapter check matters because this can run from a network callback.
        if (contactsAdapter != null) {
            contactsAdapter.setLoggedInUserIsAdmin(isAdmin);
            contactsAdapter.notifyDataSetChanged();
            // Show multi select bar only for pending tab
            llMultiSelectBar.setVisibility(tabType == PageMembersTabType.PENDING && isAdmin ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTitle() {
       if (albumResponse == null) {
           return;
       }
       tvTitle.setText(albumResponse.getTitle());
    }

    private void setupSegmentedControl() {
        // Tints the tabs with the white-label main color only when a color string is set, so
        // Color.parseColor never receives an empty value.
        if (whiteLabelSettingPresenter() != null && !TextUtils.isEmpty(whiteLabelSettingPresenter().colorMain())) {
            segmentedTabs.setTintColor(Color.parseColor(whiteLabelSettingPresenter().colorMain()));
        }

        // The starting tab is checked before the change listener is attached, so this does not
        // trigger an extra refresh.
        if (tabType.equals(PageMembersTabType.MEMBERS)){
            rbMembers.setChecked(true);

        } else if (tabType.equals(PageMembersTabType.PAGES)) {
            rbGroups.setChecked(true);

        } else if (tabType.equals(PageMembersTabType.PENDING)) {
            rbPending.setChecked(true);
        }

        // A tab change switches the adapter's row layout and then reloads from page 1 through
        // onRefresh.
        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMembers:
                    tabType = PageMembersTabType.MEMBERS;
                    break;
                case R.id.rbGroups:
                    tabType = PageMembersTabType.PAGES;
                    break;
                case R.id.rbPending:
                    tabType = PageMembersTabType.PENDING;
                    break;
            }

            contactsAdapter.setGroupViewSubType(mapTagType(tabType));
            onRefresh();
        });
    }


    private void setFollowScreen(int mode) {
        tvTitle.setText(R.string.followers_following);
        segmentedTabs.setVisibility(View.VISIBLE);
        segmentedTabs.check(mode);
    }

    private void eventKeyBoard() {
        lnContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            lnContent.getWindowVisibleDisplayFrame(r);
            int screenHeight = lnContent.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - (r.bottom - r.top);

            if (keypadHeight > 400) {
                // keyboard is opened
                imgAdd.setVisibility(View.GONE);
            } else {
                // keyboard is closed
                imgAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds 120 px of bottom padding when isHideAudioPlayer is set, and removes it otherwise; runs
     * on every resume.
     */
    private void reArrangeForVideoPlayer() {
        if (isHideAudioPlayer) {
            frameLayout.setPadding(0, 0, 0, 120);
        } else {
            frameLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Maps each tab to the adapter's row subtype; the final return is a fallback that the three
     * cases never reach.
     */
    private ContactsAdapter.GroupViewSubType mapTagType(PageMembersTabType pageMembersTabType) {
        switch (pageMembersTabType) {
            case MEMBERS:
                return ContactsAdapter.GroupViewSubType.MEMBER_LIST;
            case PAGES:
                return ContactsAdapter.GroupViewSubType.SUB_GROUP;
            case PENDING:
                return ContactsAdapter.GroupViewSubType.PENDING;
        }
        return ContactsAdapter.GroupViewSubType.MEMBER_LIST;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from profile, tag or picker screens shows fresh
        // data.
        onRefresh();
        // Clearing the text also goes through the search watcher, which filters the adapter with
        // an empty string.
        edtSearch.setText("");

        reArrangeForVideoPlayer();
        // getParent returns the embedding activity; when there is one, the header is hidden
        // because the host supplies its own.
        mainActivity = (MainActivity) getParent();
        if (null != mainActivity) {
            headerContacts.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the presenter's count to -1 each time the screen goes into the background.
        pageMembersPresenter.setCount(-1);
    }

    @Override
    protected void onDestroy() {
        // Unbinds and clears the presenter so that pending callbacks see null and skip their UI
        // work.
        if (pageMembersPresenter != null) {
            pageMembersPresenter.unbindView(this);
            pageMembersPresenter = null;
        }
        Log.e("Contact", "Destroyed");
        super.onDestroy();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerUsers.setLayoutManager(linearLayoutManager);
        // Uses the GROUP adapter type, and its row subtype is set per tab before data arrives.
        contactsAdapter = new ContactsAdapter(getLayoutInflater(), this, this, ContactsAdapter.Type.GROUP);
        recyclerUsers.setAdapter(contactsAdapter);
        // Only enable swipe refresh layout if contact list at top
        recyclerUsers.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));

        // The scroll listener enables pull-to-refresh only at the top, and a pull then runs
        // onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.arrowBack)
    public void onClickBack() {
        UIUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.fabAddUser)
    public void onClickFab() {
        // Resets clickSearch, so the next list update is allowed to refresh the title again.
        clickSearch = false;
        // Passes currentUserIds as it was after the most recent list update.
        AlertDialog alertDialog = createOptionsDialog(currentUserIds);
        alertDialog.show();
    }

    private AlertDialog createOptionsDialog(List<String> personIDs) {
        final ArrayAdapter<String> basicArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        basicArrayAdapter.add(getString(R.string.dialog_options_items_1));
        basicArrayAdapter.add(getString(R.string.dialog_options_items_2));
        basicArrayAdapter.add(getString(R.string.dialog_options_items_3));

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        // Picks a branch by comparing the item's text with the three strings, so the order of the
        // add calls above doesn't matter, but two identical option strings would always take the
        // first branch.
        builderSingle.setAdapter(basicArrayAdapter,
                (dialog, which) -> {
                    if (Objects.requireNonNull(basicArrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_1))) {
                        AlertDialog createShareOptions = createShareOptionsDialog();
                        createShareOptions.show();
                    } else if (Objects.requireNonNull(basicArrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_2))) {
                        Navigator.openExistingUser(PageMembersActivity.this, personIDs, "api_connection_add");
                    } else if (Objects.requireNonNull(basicArrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_3))) {
                        dialog.cancel();
                    }
                });

        return builderSingle.create();
    }

    private AlertDialog createShareOptionsDialog() {
        final ArrayAdapter<String> basicArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        String firstOptionText = getString(R.string.dialog_share_options_items_1);
        String secondOptionText = getString(R.string.dialog_share_options_items_2);
        String thirdOptionText = getString(R.string.dialog_share_options_items_3);

        basicArrayAdapter.add(firstOptionText);
        basicArrayAdapter.add(secondOptionText);
        basicArrayAdapter.add(thirdOptionText);

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        // The first option opens invite friends, the second starts the share-link flow, and any
        // other choice, which means the third, only closes the dialog.
        builderSingle.setAdapter(basicArrayAdapter, (dialog, which) -> {
            final String selectedString = basicArrayAdapter.getItem(which);

            if (Objects.requireNonNull(selectedString).equals(firstOptionText)) {
                Navigator.openInviteFriends(this);
            } else if (selectedString.equals(secondOptionText)) {
                callMoreShareOptions();
            } else {
                dialog.cancel();
            }
        });

        return builderSingle.create();
    }

    /**
     * Assemble data for share contents.
     */
    private void callMoreShareOptions() {
        // Only asks the presenter for the app icon URL; the link itself is built in shareApp, the
        // View callback that takes an AppInfoToShare.
        pageMembersPresenter.getAppIconUrl();
    }

    @Override
    public void shareApp(AppInfoToShare appInfoToShare) {
        UserDBEntity userDbEntity = UserDBEntity.get();
        // No stored user means no referral data, so nothing is shared.
        if (userDbEntity == null) return;

        // Builds a public Branch object whose metadata carries the sharing user's id, name and
        // image, so the link keeps track of who referred.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(getString(R.string.app_name))
                .setContentImageUrl(appInfoToShare.getAppIconUrl())
                .setContentDescription(appInfoToShare.getDescription())
                .addContentMetadata("refer", userDbEntity.user_id)
                .addContentMetadata("refer_first_name", userDbEntity.first_name)
                .addContentMetadata("refer_last_name", userDbEntity.last_name)
                .addContentMetadata("refer_image_name", userDbEntity.image_name)
                .addContentMetadata("refer_image_path", userDbEntity.image_path);

        LinkProperties lp = new LinkProperties();

        // generateShortUrl is asynchronous; on an error, or if the activity was destroyed
        // meanwhile, no chooser opens and pgUser keeps its current visibility.
        buo.generateShortUrl(this, lp, (url, error) -> {
            if (error == null && pageMembersPresenter != null) {
                // Anayltics
                pageMembersPresenter.setSharedContent(userDbEntity.user_id, 1, "contacts_share", "email");
                pgUser.setVisibility(View.GONE);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareText = getString(R.string.invite_friends_text_message_send, getString(R.string.app_name), url);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.dialog_share_options_plain_text)));
            }
        });
    }

    @Override
    public void userRejected(List<Long> idList) {
         // Matches are gathered first and removed afterwards, because removing from the adapter's
         // list inside the for-each loop would throw ConcurrentModificationException; a null id
         // list changes nothing.
         List<UserEntity> rejectedUserEntities = new LinkedList<>();
         if (idList != null) {
             for (UserEntity userEntity : contactsAdapter.getDataSource()) {
                if (idList.contains(userEntity.id)) {
                    rejectedUserEntities.add(userEntity);
                }
            }
             contactsAdapter.getDataSource().removeAll(rejectedUserEntities);
             contactsAdapter.notifyDataSetChanged();
         }
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
        clickSearch = true;
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        pageMembersPresenter.searchTabs("");
        clickSearch = false;
    }

    @OnClick(R.id.tvMessageAll)
    public void onClickedMessageAll() {
        // Blocked users are left out of the group chat, and the presenter decides whether a
        // matching room already exists.
        ArrayList<UserEntity> arrayUser = new ArrayList<>();
        for (UserEntity userEntity : contactsAdapter.getDataSource()) {
            if (!userEntity.is_blocked)
                arrayUser.add(userEntity);
        }
        pageMembersPresenter.checkExistRoom(RoomMode.GROUP.getValue(), arrayUser);
    }

    @OnClick(R.id.tvSelectAll)
    void onSelectAllClick() {
        // Toggles all rows: if every row is selected it deselects them, otherwise it selects all.
        contactsAdapter.selectAll(!contactsAdapter.isSelectedAll());
    }

    @OnClick(R.id.tvReject)
    void onRejectAllClick() {
        List<UserEntity> selectedUsers = contactsAdapter.getAllSelectedUsers();
        List<Long> selectedIds = new LinkedList<>();
        // Null entries are skipped, and the presenter is only called when at least one id remains.
        for (UserEntity userEntity : selectedUsers) {
            if (userEntity != null) {
                selectedIds.add(userEntity.id);
            }
        }

        if (selectedIds.size() > 0)
            pageMembersPresenter.rejectPendingRequest(selectedIds, albumId);
    }

    @OnClick(R.id.tvAccept)
    void onAcceptAllClick() {
        List<UserEntity> users = contactsAdapter.getAllSelectedUsers();
        // Each selected user with a non-empty user_id is approved with its own request, and each
        // success runs onRefresh, so accepting three users can reload the list up to three times.
        for (UserEntity user : users) {
            if (user != null && !TextUtils.isEmpty(user.user_id)) {
                onApproveClick(user);
            }
        }
    }


    @Override
    public void showContentUsersUi(List<UserEntity> userEntity, int totalItem, boolean isNext) {
        // Clears the in-flight flag first, since this page has now arrived.
        this.isNext = isNext;
        isLoadingPage = false;
        // The title is refreshed unless the search box is open, and a pending delete overrides
        // that.
        if (!clickSearch || isDelete) {
            try {
                if (userEntity.size() > 0 && totalItem > 0) {
                    updateTitle();
                } else {
                    updateTitle();
                }
            } catch (NullPointerException e) {

            }
        }

        pgUser.setVisibility(View.GONE);

        // Show view all only if not at last page and more than
        // 3 users are listed
        if (!isNext && userEntity.size() > 3 && totalItem == userEntity.size()) {
            // For example, five users with totalItem 5 and no next page get an empty placeholder
            // entry and a total of 5, while five users out of twelve get no placeholder and a
            // total of 0.
            userEntity.add(new UserEntity());
            contactsAdapter.setTotalItem(totalItem);
        } else {
            contactsAdapter.setTotalItem(0);
        }

        // Sorts with the flag false: users with an empty name come before named ones, and ties on
        // names go to the larger id first.
        sortUserList(userEntity, false);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setGroupViewSubType(mapTagType(tabType));
        // The adapter receives this page's list as its full data source and is then filtered again
        // by the current search text.
        contactsAdapter.setDataSource(userEntity);
        contactsAdapter.getFilter().filter(getSearchKey());

        // Asks for the next page at once, so a full load runs as a chain of pages until the
        // presenter reports no more.
        if (isNext && pageMembersPresenter != null) {
            currentPage = currentPage + 1;
            isLoadingPage = true;
            pageMembersPresenter.callGetUsers(currentPage, albumResponse);
        }

        // The id list is rebuilt from scratch, so it always matches the list shown last,
        // placeholder entry included.
        currentUserIds.clear();

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (null != userDBEntity) {
            currentUserIds.add(userDBEntity.user_id);
        }

        for (UserEntity user : userEntity) {
            currentUserIds.add(user.user_id);
        }

        isDelete = false;
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userEntity, int totalItem) {
        if (mainActivity != null) {
            // Only when hosted in MainActivity, the last entry is dropped before counting.
            if (userEntity.size() > 0) {
                userEntity.remove(userEntity.size() - 1);
                if (!clickSearch || isDelete) {
                    if (totalItem > 0) {
                        updateTitle();
                    } else {
                        updateTitle();
                    }
                }
            } else {
                updateTitle();
            }
        }

        pgUser.setVisibility(View.GONE);

        // Show view all only if not at last page and more than
        // 3 users are listed
        if (!isNext && userEntity.size() > 3) {
            // For example, five users with no next page become six entries with a total of 5,
            // since the placeholder is not counted.
            userEntity.add(new UserEntity());
            contactsAdapter.setTotalItem(userEntity.size() - 1);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        // Sorts with the flag true: empty names go after named ones, and ties on names go to the
        // smaller id first.
        sortUserList(userEntity, true);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(userEntity);
        contactsAdapter.getFilter().filter(getSearchKey());
        currentUserIds.clear();

        UserDBEntity userDBEntity = UserDBEntity.get();
        if (null != userDBEntity) {
            currentUserIds.add(userDBEntity.user_id);
        }

        for (UserEntity user : userEntity) {
            currentUserIds.add(user.user_id);
        }

        isDelete = false;
    }

    /**
     * Sort users with the album owner first, then by last name, first name and id.
     */
    private void sortUserList(List<UserEntity> users, boolean sortGroupsByUserName) {
        if (users != null) {
            // Comparison runs in four stages, each used only when the one before it gives no
            // answer: album owner first, then last name, then first name, then id.
            Collections.sort(users, new Comparator<UserEntity>() {
                @Override
                public int compare(UserEntity o1, UserEntity o2) {
                    // Album owners always sort ahead of everyone else. When both users are owners
                    // the names decide.
                    if (o1.is_album_owner && !o2.is_album_owner) {
                        return -1;
                    }

                    if (o2.is_album_owner && !o1.is_album_owner) {
                        return 1;
                    }

                    Integer lastNameOrder = compareLastNames(o1, o2);
                    if (lastNameOrder != null) {
                        return lastNameOrder;
                    }

                    Integer firstNameOrder = compareFirstNames(o1, o2);
                    if (firstNameOrder != null) {
                        return firstNameOrder;
                    }

                    return tieBreaker(o1, o2);
                }

                /**
                 * Compare last names
                 */
                Integer compareLastNames(UserEntity o1, UserEntity o2) {

                    // null means "no decision yet", and convertOrderStateToResult passes that null
                    // straight through.
                    Boolean object1First = null;
                    String userName = o1.last_name;

                    String userName2 = o2.last_name;
                    if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userName2)) {
                        return null;
                    }

                    // An empty last name on o1 gives a decision right away; its direction depends
                    // on sortGroupsByUserName.
                    if (TextUtils.isEmpty(o1.last_name)) {
                        object1First = false;
                    }

                    Integer orderState = convertOrderStateToResult(object1First, sortGroupsByUserName);
                    if (orderState != null) {
                        return orderState;
                    }

                    // Now that null check is done on object2, it's safe to default to true
                    object1First = TextUtils.isEmpty(o2.last_name) ? Boolean.TRUE : object1First;

                    // Reached only when o1 has a last name, so an empty last name on o2 alone
                    // settles the order here.
                    orderState = convertOrderStateToResult(object1First, sortGroupsByUserName);
                    if (orderState != null) {
                        return orderState;
                    }

                    // Both last names are non-empty here; compareTo is case-sensitive, so "Zed"
                    // sorts before "adams".
                    int comparison = o1.last_name.compareTo(o2.last_name);

                    if (comparison != 0)
                        return comparison;

                    // Equal last names fall through to the first-name stage.
                    return null;
                }

                /**
                 * Compare first names if last names are equal
                 */
                Integer compareFirstNames(UserEntity o1, UserEntity o2) {
                    // Same rules as compareLastNames, applied to first_name.
                    Boolean object1First = null;

                    String object1name = o1.first_name;
                    String object2name = o2.first_name;
                    if (TextUtils.isEmpty(object1name) && TextUtils.isEmpty(object2name)) {
                        return null;
                    }

                    if (TextUtils.isEmpty(o1.first_name)) {
                        object1First = false;
                    }

                    Integer orderState = convertOrderStateToResult(object1First, sortGroupsByUserName);
                    if (orderState != null) {
                        return orderState;
                    }

                    // Now that null check is done on object2, it's safe to default to true
                    object1First = TextUtils.isEmpty(o2.first_name) ? Boolean.TRUE : object1First;

                    orderState = convertOrderStateToResult(object1First, sortGroupsByUserName);
                    if (orderState != null) {
                        return orderState;
                    }

                    // Both first names are non-empty here, and equal first names fall through to
                    // the id tie-breaker.
                    int comparison = o1.first_name.compareTo(o2.first_name);

                    if (comparison != 0)
                        return comparison;

                    return null;
                }

                Integer tieBreaker(UserEntity o1, UserEntity o2) {
                    // tie breaker is essential here. Otherwise, in case all values don't match, nothing changes, which means
                    // equal
                    if (Objects.equals(o1.id, o2.id)) {
                        return 0;
                    }

                    // With ids 3 and 7 and the flag false, o1 first is TRUE and the result is 1,
                    // so 7 comes first; with the flag true the result is -1 and 3 comes first.
                    return convertOrderStateToResult(o1.id < o2.id, sortGroupsByUserName);
                }

                // Returns -1 when object1First equals isDescending and 1 when they differ; a null
                // object1First gives null, and the final return is never reached.
                Integer convertOrderStateToResult(Boolean object1First, boolean isDescending) {
                    if (object1First == null) {
                        // unknown order result
                        return null;
                    } else if (object1First && isDescending) {
                        // object1 should be first object in descending order
                        return -1;
                    } else if (object1First && !isDescending) {
                        // object1 should be last item in ascending order
                        return 1;
                    } else if (!object1First && isDescending) {
                        // object2 should be first item in descending sort, but has not been assigned as object1
                        return 1;
                    } else if (!object1First && !isDescending) {
                        // object2 should be last item in ascending order, but has not been assigned as object1
                        return -1;
                    }

                    return null;
                }
            });
        }
    }

    @Override
    public void showLoadingUserUi() {
        // Shows the pull-to-refresh spinner as the presenter's loading indicator.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingUserUi() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorUsersUi(Throwable error) {
        // Clears the in-flight flag so onLoadMoreRequested can try the same page again.
        isLoadingPage = false;
        pgUser.setVisibility(View.GONE);
    }

    @Override
    public void showLockUsersUi(UserEntity subscriber, boolean isCheck) {
        pgUser.setVisibility(View.GONE);
        // The presenter reports the new blocked state, and the row is updated in place.
        Blocked(subscriber, isCheck);
    }

    @Override
    public void showIntentUserAndTags(String text) {
        txtSuccess.setVisibility(View.VISIBLE);
        txtSuccess.setText(text);
        imgAdd.setVisibility(View.GONE);

        //Delaying success text visibility
        final Handler handler = new Handler();
        // Hides the success text after TEXT_SUCCESS_VISIBLE_TIME; the null checks cover the case
        // where the views are gone by then.
        handler.postDelayed(() -> {
            if (null != txtSuccess && null != imgAdd) {
                txtSuccess.setVisibility(View.GONE);
                imgAdd.setVisibility(View.VISIBLE);
            }
        }, TEXT_SUCCESS_VISIBLE_TIME);
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoom) {
        if (null != chatRoom) {
            // A null room opens nothing.
            Navigator.openConversation(this, chatRoom);
        }
    }

    @Override
    public void showErrorMessage(Throwable error) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSearchKey() {
        return edtSearch.getText().toString().trim();
    }

    @Override
    public void onTag(UserEntity item) {
        UserEntity userEntity = new UserEntity();
        userEntity.first_name = item.first_name;
        userEntity.last_name = item.last_name;
        userEntity.user_id = item.user_id;
        userEntity.location = item.location;
        userEntity.location = item.location;
        userEntity.image_name = item.image_name;
        userEntity.image_path = item.image_path;

        Navigator.openSelectPrivateTags(this, userEntity);
    }

    @Override
    public void onBlock(UserEntity item) {
        // Unblocking happens at once, while blocking asks for confirmation first.
        if (item.getBlocked()) {
            pageMembersPresenter.callUnblockContacts(item);
        } else {
            AlertDialog alertDialog = DialogFactory.createBlockContactDialog(this,
                    item.getBlocked(),
                    (dialog, which) -> {
                        // -2 is DialogInterface.BUTTON_NEGATIVE, so the negative button of this
                        // dialog is the one that confirms the block.
                        if (which == -2) {
                            pageMembersPresenter.callBlockContacts(item);
                        } else {
                            dialog.cancel();
                        }
                    });

            alertDialog.show();
        }
    }

    private void Blocked(UserEntity user, boolean isCheck) {
        user.setBlocked(isCheck ? 1 : 0);
        // The user must already be in the adapter's list, matched through equals; indexOf
        // returning -1 would make set throw.
        int position = contactsAdapter.getDataSource().indexOf(user);
        contactsAdapter.getDataSource().set(position, user);
        contactsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDelete(UserEntity item) {

        // Only rows the current user may swipe are deleted, and isDelete lets the next update
        // refresh the title even during a search.
        if (authorizedToSwipe(item)) {
            pageMembersPresenter.callDeleteContacts(item, albumResponse);
            isDelete = true;
        }
    }

    @Override
    public void onClickAvatar(Context context, UserEntity userEntity) {
        Navigator.openUserProfile(context, userEntity.user_id);
    }

    @Override
    public void isAllItemsSelected() {
        tvSelectAll.setText(contactsAdapter.isItemsSelected()? R.string.txt_deselect_all : R.string.txt_select_all);
    }

    @Override
    public void onApproveClick(UserEntity user) {


        // Admins or the album owner only; for a non-admin, albumResponse must already be loaded
        // because its owner is read here.
        if (isAdmin || albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())) {
            // Response not being used here
            AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()

                    .performAddConnectionsToPermissionable(PermissionableType.ALBUM, albumId, true, true, Boolean.FALSE /* isAdmin */,
                            Boolean.TRUE /* canWriteToContainer */, Boolean.FALSE /* canWriteToChildContainers*/,
                            Boolean.FALSE/* shouldCreateInvitations */, Collections.singletonList(user.id),
                            false /* shouldCascade */,
                            (status, response, e, os) -> {
                                // Adds the user to the album with write access to the album only,
                                // no admin rights and no invitations.
                                switch (status) {
                                    case Valid:

                                        // With metadata present, the user is also given the
                                        // album's audiences, null entries and null ids skipped,
                                        // and the list reloads only after that second call returns
                                        // Valid.
                                        if (albumResponse != null && albumResponse.getMetaData() != null) {
                                            final List<Long> audienceIds = new ArrayList<>();
                                            for (AudienceResponse audience : albumResponse.getAudiences()) {
                                                if (audience != null && audience.getId() != null) {
                                                    audienceIds.add(audience.getId());
                                                }
                                            }


                                        // user_id must parse as a long, otherwise Long.parseLong
                                        // throws inside this callback.
                                        AltazoManager.getInstance().addOrRemoveAudienceIdsToAnotherUser(Long.parseLong(user.user_id), audienceIds, null, (status1, response1, e1, os1) -> {
                                            // This switch reads the audience call's status, so the
                                            // refresh runs only when that call succeeds.
                                            switch (status1) {
                                                case Valid:
                                                    onRefresh();
                                                    break;
                                            }


                                        });

                            } else {
                                // Without metadata the list reloads right after the permission
                                // call succeeds.
                                onRefresh();
                            }
                        break;
                }


            });
        }
    }

    @Override
    public void showImage(String img, ImageView imgViewAvatar, float aspectRatio) {
        // Skips the load when Glide can't be used with this activity, for example while it is
        // being destroyed.
        if (!GlideHelp.isValidContextForGlide(this)) {
            return;
        }
        // The user image is shown on errors and while loading, and the avatar is center-cropped to
        // avatarSize and then cut to a circle.
        Glide.with(this).load(img)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .error(R.drawable.user_image)
                        .centerCrop()
                        // Set transform
                        .override(avatarSize, avatarSize)
                        .apply(RequestOptions.circleCropTransform()))
                .into(imgViewAvatar);
    }

    @Override
    public boolean authorizedToSwipe(UserEntity user) {

        // A null user cannot be swiped.
        if (user == null) return false;

        // Users never get to swipe their own row.
        if (user.id == UserDBEntity.loggedInId()) {
            // Loggedin user cannot swipe.
            return false;
        }

        // Let owner swipe all.
        if (isOwner && !user.is_album_owner) {
            // The owner may swipe anyone who is not an album owner.
            return true;
        }

        // Admin can swipe all except owner and admin.
        return isAdmin && !user.is_permission_admin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 15 sends the result to the private-tags handler and 16 to the
            // existing-user handler; results other than RESULT_OK are ignored.
            if (requestCode == 15) {
                pageMembersPresenter.getIntentPrivateTags(data);
            } else if (requestCode == 16) {
                pageMembersPresenter.getIntentExistingUser(data);
            }
        }
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        // Opens or creates a one-to-one room with just this user.
        pageMembersPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(user));
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads the next page only if the last page reported more and no request is in flight.
        if (isNext && !isLoadingPage) {
            currentPage = currentPage + 1;
            isLoadingPage = true;
            pageMembersPresenter.callGetUsers(currentPage, albumResponse);
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the presenter's Context.
        return this;
    }

    /**
     * The ordinal of each constant is stored in the intent, so the order of these constants must
     * stay stable.
     */
    public enum PageMembersTabType {
        MEMBERS, PAGES, PENDING
    }

}
