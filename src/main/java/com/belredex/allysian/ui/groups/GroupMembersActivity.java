/*
 * Shows the users, sub-groups or pending join requests of one album in a searchable,
 * pull-to-refresh list, and lets the logged-in user approve, reject, delete, block, tag or message
 * entries. Every resume or tab change goes through onRefresh. It clears the list and resets paging
 * to page 1, fetches the album if none was passed in, then asks the injected presenter for users
 * while it works out the viewer's admin rights. Results arrive through the
 * GroupMembersPresenter.View methods, such as showContentUsersUi, which sort the rows, hand them
 * to ContactsAdapter and request the next page at once while more exist. The current tab, page
 * counter, loading flag, admin flags and search/delete flags live in fields that these callbacks
 * read and update.
 */
package com.belredex.allysian.ui.groups;

import android.content.Context;
import android.content.DialogInterface;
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
import com.altazo.sdk.api.AltazoApiCall;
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

/**
 * Acts as the presenter's View, the swipe-to-refresh listener and the double-tap target; the
 * presenter is injected and bound in onCreate and unbound and nulled in onDestroy.
 */
public class GroupMembersActivity extends BaseActivity implements GroupMembersPresenter.View, SwipeRefreshLayout.OnRefreshListener, IDoubleTapMainTabIcon {

    public static final String EXTRA_ALBUM_ID = "GROUP_ID";
    public static final String EXTRA_ALBUM_RESPONSE = "ALBUM_RESPONSE";
    /**
     * The starting tab travels as the enum ordinal, not its name, so this extra depends on the
     * declaration order of GroupMembersTabType.
     */
    public static final String EXTRA_STARTING_TAB = "staring_tab";
    private static final String USER_REQUEST_TYPE = "USER_REQUEST_TYPE";
    private static final String USER_ID_TYPE = "USER_ID_TYPE";
    /**
     * Milliseconds the success text stays visible in showIntentUserAndTags before the add button
     * is shown again.
     */
    private static final int TEXT_SUCCESS_VISIBLE_TIME = 5000;

    /**
     * The order of these constants is part of the intent contract: calling stores ordinal() and
     * onCreate indexes values() with it. MEMBERS is 0, GROUPS 1 and PENDING 2, so reordering them
     * would open the wrong tab.
     */
    public enum GroupMembersTabType {
        MEMBERS,
        GROUPS,
        PENDING
    }

    /**
     * Rebuilt after each delivered list as the logged-in user's id followed by the user_id of
     * every row, then passed to the existing-user picker from the add dialog.
     */
    private List<String> currentUserIds = new ArrayList<>();
    /**
     * Read from EXTRA_ALBUM_ID, falling back to -1 when the extra is absent; used for the album
     * fetch, the permission search, approvals and rejections.
     */
    private long albumId;
    /**
     * Optional at launch. When it is null, onRefresh fetches it by albumId, and setCurrentGroup
     * stores the result so later refreshes reuse it instead of fetching again.
     */
    private AlbumFullResponse albumResponse;
    private GroupMembersTabType tabType;

    /**
     * Avatar edge length in pixels, converted from 40dp in onCreate and used by showImage.
     */
    private int avatarSize;
    /**
     * Set when a delete is sent; lets the next list delivery update the title even while search is
     * open. showContentUsersUi clears it at the end.
     */
    private boolean isDelete = false;
    /**
     * True while the search box is open; showContentUsersUi skips title updates while it is set
     * unless a delete just happened.
     */
    private boolean clickSearch = false;
    /**
     * Paging state: isNext comes from the last delivered page, currentPage counts from 1 and is
     * reset in onRefresh, and isLoadingPage stops onLoadMoreRequested from asking for a page while
     * one is in flight.
     */
    private boolean isNext;
    private int currentPage = 1;
    private boolean isLoadingPage = false;

    /**
     * Filled by getAdminStatus. isAdmin gates approvals and the pending multi-select bar; isOwner
     * lets authorizedToSwipe allow any row that is not the album owner.
     */
    private boolean isAdmin;
    private boolean isOwner;

    private ContactsAdapter contactsAdapter;
    private EndlessRecyclerAdapterContacts adapter;
    /**
     * Set in onResume from getParent(), so it is non-null only when this screen is hosted inside
     * MainActivity. In that case the header is hidden and the two-argument showContentUsersUi
     * trims the list.
     */
    private MainActivity mainActivity;

    @BindView(R.id.edtSearch) EditText edtSearch;
    @BindView(R.id.lnEdiText) LinearLayout lnEdiText;
    @BindView(R.id.lnSearch) LinearLayout lnSearch;
    @BindView(R.id.lnContent) LinearLayout lnContent;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.imgAdd) ImageView imgAdd;
    @BindView(R.id.pgUser) ProgressBar pgUser;
    @BindView(R.id.headerAllContacts) FrameLayout headerContacts;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;
    @BindView(R.id.recyclerUsers) RecyclerView recyclerUsers;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.segmentedTabs) SegmentedGroup segmentedTabs;
    @BindView(R.id.rbMembers) RadioButton rbMembers;
    @BindView(R.id.rbGroups) RadioButton rbGroups;
    @BindView(R.id.rbPending) RadioButton rbPending;
    @BindView(R.id.llMultiSelectBar) LinearLayout llMultiSelectBar;
    @BindView(R.id.tvSelectAll) AppCompatTextView tvSelectAll;
    @BindView(R.id.txtSuccess) TextView txtSuccess;

    /**
     * Null after onDestroy; callbacks that can arrive late check it before use.
     */
    @Inject protected GroupMembersPresenter groupMembersPresenter;

    /**
     * Builds the launch intent. The album response is attached only when it is non-null, and
     * attaching it lets the first refresh skip the network fetch. A null startingTab falls back to
     * MEMBERS. Example: PENDING is written as ordinal 2, which onCreate maps back to PENDING.
     */
    public static Intent calling(Context context, Long groupId, AlbumFullResponse albumResponse, GroupMembersTabType startingTab) {
        final Intent intent = new Intent(context, GroupMembersActivity.class);
        intent.putExtra(EXTRA_ALBUM_ID, groupId);

        if (albumResponse != null) {
            intent.putExtra(EXTRA_ALBUM_RESPONSE, (Parcelable) albumResponse);
        }
        intent.putExtra(EXTRA_STARTING_TAB, startingTab != null ? startingTab.ordinal() : GroupMembersTabType.MEMBERS.ordinal());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything touches groupMembersPresenter, including bindView
        // a few lines below.
        SkylabApplication.getAppComponent().getGroupMembersComponent().inject(this);
        setContentView(R.layout.activity_group_members);

        albumId = BundleHelp.getLong(getIntent().getExtras(), EXTRA_ALBUM_ID, -1L);
        albumResponse = BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_ALBUM_RESPONSE, null);
        // Reverses the ordinal written by calling; with no extra, the default MEMBERS ordinal 0
        // selects MEMBERS.
        tabType = GroupMembersTabType.values()[BundleHelp.getInt(getIntent().getExtras(), EXTRA_STARTING_TAB, GroupMembersTabType.MEMBERS.ordinal())];

        groupMembersPresenter.bindView(this);
        // Converts 40dp to pixels for the current display; at a density of 2.0 this gives 80 px.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        // The adapter must exist before the search watcher and the segmented control are set up,
        // because both call into contactsAdapter.
        setupRecyclerView();
        imgAdd.setVisibility(View.GONE);
        // Typing only filters the rows already held by the adapter; it sends no new request.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                contactsAdapter.getFilter().filter(key);
            }
        });

        // Hides the keyboard on Done or Next. Returning false leaves the default editor action
        // handling in place.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(GroupMembersActivity.this);
            }
            return false;
        });

        setupSegmentedControl();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // Guards against a tap arriving before the view is bound.
        if (recyclerUsers != null) {
            recyclerUsers.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        if (groupMembersPresenter == null) {
            return;
        }
        groupMembersPresenter.clearUserList();
        contactsAdapter.getDataSource().clear();
        contactsAdapter.notifyDataSetChanged();
        groupMembersPresenter.setTabType(tabType);
        currentPage = 1;

        // If we were not supplied an album response, fetch it now
        // Otherwise set current group, and make calls to fetch members, and admin status
        if (albumResponse == null) {
            performGetAlbum();
        } else {
            setCurrentGroup(albumResponse);
        }
    }

    /**
     * Only a Valid status with a still-bound presenter goes on to setCurrentGroup, so a failed
     * fetch leaves the list empty and the title unset.
     */
    private void performGetAlbum() {
        AltazoApiHelper.set(GroupMembersActivity.this).albumApi().performGetAlbum(albumId, (status, response, error, operation) -> {

            if (status == AltazoApiCall.Status.Valid && groupMembersPresenter != null) {
                setCurrentGroup(response);
            }
        });
    }

    /**
     * Caches the response so later refreshes reuse it. The album is handed to
     * onFlaggedContentOrAuthor when it met its flag threshold or its owner is flagged or hidden
     * and the viewer is not the owner. Otherwise page currentPage of users is requested, together
     * with the admin check and the title update.
     */
    private void setCurrentGroup(AlbumFullResponse response) {

        albumResponse = response;

        if (((albumResponse.hasMetFlagThreshold() || albumResponse.hasOwnerFlaggedOrHidden()) && !albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId()))) {
            onFlaggedContentOrAuthor();
        } else {
            groupMembersPresenter.callGetUsers(currentPage, albumResponse);
            getAdminStatus();
            updateTitle();
        }
    }

    /**
     * The owner, and a viewer the album already marks as admin, skip the network and get both
     * flags set at once. Anyone else triggers a permission search for the logged-in user on this
     * album. isAdmin becomes true only if an entry for the logged-in user's connection reports
     * admin; any other outcome, including a failed call, sets it false. Both paths end in
     * updateAdminStatus.
     */
    private void getAdminStatus() {
        if ((albumResponse != null && albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())) || albumResponse.isAlbumAdmin()) {
            isAdmin = true;
            isOwner = true;
            updateAdminStatus();
        } else {
            AltazoApiHelper.set(GroupMembersActivity.this)
                    .accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()
                    .search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, albumId, null, 0, 100, true, null, (status1, response1, error1, operation1) -> {

                        if (status1 == AltazoApiCall.Status.Valid) {
                            for (UserPermissionsResponse permissionsResponse : response1.getItems()) {
                                if (permissionsResponse.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                    if (permissionsResponse.isAdmin()) {
                                        isAdmin = true;
                                        updateAdminStatus();
                                        // Returning here skips the fallback below, which would set
                                        // isAdmin back to false.
                                        return;
                                    }
                                }
                            }
                        }

                        isAdmin = false;
                        updateAdminStatus();
                    });
        }
    }

    private void updateAdminStatus() {
        // Does nothing until the adapter exists. The multi-select bar is visible only on the
        // PENDING tab and only for admins.
        if (contactsAdapter != null) {
            contactsAdapter.setLoggedInUserIsAdmin(isAdmin);
            contactsAdapter.notifyDataSetChanged();
            llMultiSelectBar.setVisibility(tabType == GroupMembersTabType.PENDING && isAdmin ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTitle() {

        // Without an album response the title is left as it is.
        if (albumResponse == null) {
            return;
        }

        final String title;

        title = albumResponse.getTitle();
        tvTitle.setText(title);
    }

    private void setupSegmentedControl() {
        // Applies the white-label main color when one is configured; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (whiteLabelSettingPresenter() != null && !TextUtils.isEmpty(whiteLabelSettingPresenter().colorMain())) {
            segmentedTabs.setTintColor(Color.parseColor(whiteLabelSettingPresenter().colorMain()));
        }

        // The starting button is checked before the listener is attached, so this first check
        // triggers no refresh; the initial load comes from onResume.
        if (tabType.equals(GroupMembersTabType.MEMBERS)) {
            rbMembers.setChecked(true);
        } else if (tabType.equals(GroupMembersTabType.GROUPS)) {
            rbGroups.setChecked(true);
        } else if (tabType.equals(GroupMembersTabType.PENDING)) {
            rbPending.setChecked(true);
        }

        segmentedTabs.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbMembers:
                    tabType = GroupMembersTabType.MEMBERS;
                    break;
                case R.id.rbGroups:
                    tabType = GroupMembersTabType.GROUPS;
                    break;
                case R.id.rbPending:
                    tabType = GroupMembersTabType.PENDING;
                    break;
            }
            // The adapter's sub-type is switched before onRefresh, so the adapter already has the
            // new tab when the refreshed rows arrive.
            contactsAdapter.setGroupViewSubType(mapTagType(tabType));
            onRefresh();
        });
    }

    /**
     * Shows the followers/following title and the tabs, then checks the given radio id.
     * RadioGroup.check calls the change listener only when the checked id changes, so the reload
     * happens only in that case.
     */
    private void setFollowScreen(int selected) {
        tvTitle.setText(R.string.followers_following);
        segmentedTabs.setVisibility(View.VISIBLE);
        segmentedTabs.check(selected);
    }

    private void eventKeyBoard() {
        // Treats a gap of more than 400 px between the root height and the visible frame as an
        // open keyboard. Example: a root of 2000 px and a visible frame of 1200 px give 800, so
        // the add button is hidden.
        lnContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            lnContent.getWindowVisibleDisplayFrame(r);
            int screenHeight = lnContent.getRootView().getHeight();
            int keypadHeight = screenHeight - (r.bottom - r.top);
            if (keypadHeight > 400) {
                imgAdd.setVisibility(View.GONE);
            } else {
                imgAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    private void reArrangeForVideoPlayer() {
        // Adds 120 px of bottom padding to the list container while the inherited
        // isHideAudioPlayer flag is true and removes it otherwise; it runs on every resume so the
        // padding follows the flag.
        if (isHideAudioPlayer) {
            frameLayout.setPadding(0, 0, 0, 120);
        } else {
            frameLayout.setPadding(0, 0, 0, 0);
        }
    }

    private ContactsAdapter.GroupViewSubType mapTagType(GroupMembersTabType tagType) {
        // A switch on a null enum throws NullPointerException. The trailing return only satisfies
        // the compiler.
        switch (tagType) {
            case MEMBERS:
                return ContactsAdapter.GroupViewSubType.MEMBER_LIST;
            case GROUPS:
                return ContactsAdapter.GroupViewSubType.SUB_GROUP;
            case PENDING:
                return ContactsAdapter.GroupViewSubType.PENDING;
        }

        return ContactsAdapter.GroupViewSubType.MEMBER_LIST;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        onRefresh();
        // Clears any leftover search so the fresh list is not filtered by an old key.
        edtSearch.setText("");
        reArrangeForVideoPlayer();
        // getParent() is non-null only when this activity is embedded in another one.
        mainActivity = (MainActivity) getParent();
        if (mainActivity != null) {
            headerContacts.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        groupMembersPresenter.setCount(-1);
    }

    @Override
    protected void onDestroy() {

        if (groupMembersPresenter != null) {
            // The presenter is unbound and nulled here. Callbacks arriving after destroy check for
            // a null presenter.
            groupMembersPresenter.unbindView(this);
            groupMembersPresenter = null;
        }
        Log.e("Contact", "Destroyed");
        super.onDestroy();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerUsers.setLayoutManager(layoutManager);

        // The activity is passed both as the context and as the adapter's callback target; the
        // adapter calls back into methods such as onDelete, authorizedToSwipe and showImage.
        contactsAdapter = new ContactsAdapter(getLayoutInflater(), this, this, ContactsAdapter.Type.GROUP);

        recyclerUsers.setAdapter(contactsAdapter);
        recyclerUsers.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));

        // Pull-to-refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);

        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.btnBack)
    public void onClickBack() {
        UIUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.imgAdd)
    public void onClickFab() {
        // Clearing clickSearch lets the next list delivery update the title again.
        clickSearch = false;
        createOptionsDialog(currentUserIds).show();
    }

    /**
     * Options are matched by their label text, not by the which index. The first label opens the
     * share dialog, the second opens the existing-user picker with contactIds under
     * api_connection_add, and the third cancels. If two labels were equal, the earlier branch
     * would win.
     */
    private AlertDialog createOptionsDialog(final List<String> contactIds) {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add(getString(R.string.dialog_options_items_1));
        arrayAdapter.add(getString(R.string.dialog_options_items_2));
        arrayAdapter.add(getString(R.string.dialog_options_items_3));

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            final String strName = arrayAdapter.getItem(which);
            if (Objects.requireNonNull(strName).equals(getString(R.string.dialog_options_items_1))) {
                createShareOptionsDialog().show();
            } else if (Objects.requireNonNull(arrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_2))) {
                Navigator.openExistingUser(this, contactIds, "api_connection_add");
            } else if (Objects.requireNonNull(arrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_3))) {
                dialog.cancel();
            }
        });

        return builder.create();
    }

    /**
     * Labels are read once and compared by equality. Anything other than the first two options,
     * including the third, cancels the dialog.
     */
    private AlertDialog createShareOptionsDialog() {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        final String sharePlainTextString = getString(R.string.dialog_share_options_items_1);
        final String shareNativeString = getString(R.string.dialog_share_options_items_2);
        final String dismissString = getString(R.string.dialog_share_options_items_3);
        arrayAdapter.add(sharePlainTextString);
        arrayAdapter.add(shareNativeString);
        arrayAdapter.add(dismissString);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            final String strName = arrayAdapter.getItem(which);

            if (Objects.requireNonNull(strName).equals(sharePlainTextString)) {
                Navigator.openInviteFriends(this);
            } else if (strName.equals(shareNativeString)) {
                callMoreShareOptions();
            } else {
                dialog.cancel();
            }
        });
        return builder.create();
    }

    private void callMoreShareOptions() {
        // The native share sheet itself is built in shareApp, the View method that receives
        // AppInfoToShare.
        groupMembersPresenter.getAppIconUrl();
    }

    @Override
    public void shareApp(AppInfoToShare appInfoToShare) {
        // Nothing is shared without a logged-in user, because the referral metadata comes from
        // that user's id, name and image fields.
        final UserDBEntity currentUser = UserDBEntity.get();

        if (currentUser == null) {
            return;
        }

        final BranchUniversalObject buo = new BranchUniversalObject().setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(getString(R.string.app_name))
                .setContentImageUrl(appInfoToShare.getAppIconUrl())
                .setContentDescription(appInfoToShare.getDescription())
                .addContentMetadata("refer", currentUser.user_id)
                .addContentMetadata("refer_first_name", currentUser.first_name)
                .addContentMetadata("refer_last_name", currentUser.last_name)
                .addContentMetadata("refer_image_name", currentUser.image_name)
                .addContentMetadata("refer_image_path", currentUser.image_path);


        final LinkProperties lp = new LinkProperties();

        // The short URL is generated asynchronously. The callback does nothing once onDestroy has
        // nulled the presenter, and on an error no chooser opens.
        buo.generateShortUrl(this, lp, (url, error) -> {
            if (groupMembersPresenter == null) {
                return;
            }

            if (error == null) {
                // Records the share with the presenter, passing the user id, 1, contacts_share and
                // email, before the chooser is shown.
                groupMembersPresenter.setSharedContent(currentUser.user_id, 1, "contacts_share", "email");
                pgUser.setVisibility(View.GONE);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_text_message_send, getString(R.string.app_name), url));
                startActivity(Intent.createChooser(shareIntent, getString(R.string.dialog_share_options_plain_text)));
            }
        });
    }

    @Override
    public void userRejected(List<Long> ids) {
        // Matching rows are collected first and removed in one removeAll, because removing while
        // iterating the same list would throw ConcurrentModificationException. A null id list
        // changes nothing.
        List<UserEntity> items = new LinkedList<>();
        if (ids != null) {
            for (UserEntity item : contactsAdapter.getDataSource()) {
                if (ids.contains(item.id)) {
                    items.add(item);
                }
            }
            contactsAdapter.getDataSource().removeAll(items);
            contactsAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search row for the edit box and opens the keyboard; clickSearch then holds
        // back title updates while searching.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
        clickSearch = true;
    }

    @OnClick(R.id.imgCancel)
    public void onClickCancel() {
        // Clears the text and asks the presenter to search with an empty key, then closes the
        // search UI.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        groupMembersPresenter.searchTabs("");
        clickSearch = false;
    }

    @OnClick(R.id.messageAll)
    public void onClickedMessageAll() {
        // Blocked users are left out before the presenter checks for an existing group room with
        // the remaining rows.
        List<UserEntity> memberD = new ArrayList<>();
        for (UserEntity list : contactsAdapter.getDataSource()) {
            if (!list.is_blocked) {
                memberD.add(list);
            }
        }
        groupMembersPresenter.checkExistRoom(RoomMode.GROUP.getValue(), memberD);
    }

    @OnClick(R.id.tvSelectAll)
    void onSelectAllClick() {
        // Toggles between selecting and clearing every row, depending on the adapter's current
        // state.
        contactsAdapter.selectAll(!contactsAdapter.isSelectedAll());
    }

    @OnClick(R.id.rejectAll)
    void onRejectAllClick() {
        // Null entries are skipped, and no request is sent when nothing is selected.
        List<UserEntity> selectedUsers = contactsAdapter.getAllSelectedUsers();
        List<Long> ids = new LinkedList<>();
        for (UserEntity item : selectedUsers) {
            if (item != null) {
                ids.add(item.id);
            }
        }
        if (ids.size() > 0)
            groupMembersPresenter.rejectPendingRequest(ids, albumId);
    }

    @OnClick(R.id.acceptAll)
    void onAcceptAllClick() {
        // Each selected row is approved with its own request, and every success triggers its own
        // refresh. Approving n rows can cause up to n refreshes.
        for (UserEntity item : contactsAdapter.getAllSelectedUsers()) {
            // Rows without a user_id are skipped, since the approval path parses user_id with
            // Long.parseLong and an empty value would throw NumberFormatException.
            if (item != null && !TextUtils.isEmpty(item.user_id)) {
                onApproveClick(item);
            }
        }
    }

    @Override
    public void showContentUsersUi(List<UserEntity> memberList, int count, boolean isNext) {
        // Handles each delivered page. While search is open the title is updated only after a
        // delete. A blank UserEntity is appended when this is the last page, it holds more than 3
        // rows and count equals its size. Example: 5 rows, count 5 and no next page give 6 entries
        // with a total of 5; with 3 rows the total is set to 0. The rows are sorted, the current
        // filter is applied again, and if isNext is true the next page is requested at once.
        this.isNext = isNext;
        isLoadingPage = false;

        if (!clickSearch || isDelete) {
            try {
                if (memberList.size() > 0 && count > 0) {
                    updateTitle();
                } else {
                    updateTitle();
                }
            } catch (NullPointerException ignore) {
            }
        }

        pgUser.setVisibility(View.GONE);

        if (!isNext && memberList.size() > 3 && count == memberList.size()) {
            memberList.add(new UserEntity());
            contactsAdapter.setTotalItem(count);
        } else {
            contactsAdapter.setTotalItem(0);
        }

        // Sorts with isFollower false: owners first, then empty last names ahead of filled ones,
        // then by name, with higher ids first on a full tie.
        sortUserList(memberList, false);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setGroupViewSubType(mapTagType(tabType));
        contactsAdapter.setDataSource(memberList);
        // The current search key is applied again so a new page does not undo an active filter.
        contactsAdapter.getFilter().filter(getSearchKey());

        // Pages load in a chain: each delivery with isNext requests the following page and sets
        // isLoadingPage so onLoadMoreRequested does not start a second request.
        if (isNext && groupMembersPresenter != null) {
            currentPage = currentPage + 1;
            isLoadingPage = true;
            groupMembersPresenter.callGetUsers(currentPage, albumResponse);
        }
        currentUserIds.clear();

        final UserDBEntity currentUser = UserDBEntity.get();

        if (currentUser != null) {
            currentUserIds.add(currentUser.user_id);
        }

        for (UserEntity userEntity : memberList) {
            currentUserIds.add(userEntity.user_id);
        }
        isDelete = false;
    }

    @Override
    public void showContentUsersUi(List<UserEntity> memberList, int count) {
        if (mainActivity != null) {
            if (memberList.size() > 0) {
                memberList.remove(memberList.size() - 1);
                if (!clickSearch || isDelete) {
                    if (count > 0) {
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

        if (!isNext && memberList.size() > 3) {
            memberList.add(new UserEntity());
            contactsAdapter.setTotalItem(memberList.size() - 1);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        // Sorts with isFollower true, which moves rows with empty names after filled ones and
        // orders full ties by ascending id.
        sortUserList(memberList, true);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(memberList);
        contactsAdapter.getFilter().filter(getSearchKey());
        currentUserIds.clear();

        final UserDBEntity currentUser = UserDBEntity.get();

        if (currentUser != null) {
            currentUserIds.add(currentUser.user_id);
        }

        for (UserEntity userEntity : memberList) {
            currentUserIds.add(userEntity.user_id);
        }

        isDelete = false;
    }

    /**
     * Sorts in place and does nothing for null. The order is: album owners first; then last names;
     * then first names; then ids. A missing or empty name on one side places that row first for
     * non-follower lists and last for follower lists; when both sides are empty the next key
     * decides.
     */
    private void sortUserList(List<UserEntity> userList, boolean isFollower) {
        if (userList != null) {
            Collections.sort(userList, new Comparator<UserEntity>() {
                @Override
                public int compare(UserEntity o1, UserEntity o2) {
                    // The Group Owner sorts to top; if both are owners, the names decide
                    if (o1.is_album_owner && !o2.is_album_owner){
                        return -1;
                    } else if (o2.is_album_owner && !o1.is_album_owner) {
                        return 1;
                    }

                    final Integer lastNameResult = compareLastNames(o1, o2);
                    if (lastNameResult != null) return lastNameResult;

                    final Integer firstNameResult = compareFirstNames(o1, o2);
                    if (firstNameResult != null) return firstNameResult;

                    return tieBreaker(o1, o2);
                }

                // Returns null to defer to first names when both are empty or both are equal.
                // Example with isFollower false: an empty last name against Smith gives order
                // false, which maps to -1, so the empty row goes first.
                Integer compareLastNames(UserEntity o1, UserEntity o2) {
                    final String lastName1 = o1.last_name;
                    final String lastName2 = o2.last_name;
                    if (TextUtils.isEmpty(lastName1) && TextUtils.isEmpty(lastName2)) return null;
                    final Boolean order = TextUtils.isEmpty(o1.last_name) ? false : TextUtils.isEmpty(o2.last_name) ? true : null;
                    final Integer result = convertOrderStateToResult(order, isFollower);
                    if (result != null) {
                        return result;
                    }


                    final Integer otherOrder = convertOrderStateToResult(TextUtils.isEmpty(o2.last_name) ? true : TextUtils.isEmpty(o2.last_name) ? true : order, isFollower);
                    if (otherOrder != null) {
                        return otherOrder;
                    }
                    // Both names are non-empty here. String.compareTo is case-sensitive and
                    // ignores isFollower, so Zed sorts before adams, because uppercase letters
                    // have lower char values.
                    final int lastNamesCompare = o1.last_name.compareTo(o2.last_name);
                    if (lastNamesCompare != 0) {
                        return lastNamesCompare;
                    }
                    return null;
                }

                // Applies the same empty-name rule as compareLastNames to first names and returns
                // null when they are equal, leaving the decision to tieBreaker.
                Integer compareFirstNames(UserEntity o1, UserEntity o2) {
                    final String firstName1 = o1.first_name;
                    final String firstName2 = o2.first_name;
                    if (TextUtils.isEmpty(firstName1) && TextUtils.isEmpty(firstName2)) return null;
                    final Boolean order = TextUtils.isEmpty(firstName1) ? false : TextUtils.isEmpty(firstName2) ? true : null;
                    final Integer result = convertOrderStateToResult(order, isFollower);
                    if (result != null) {
                        return result;
                    }

                    final Integer otherOrder = convertOrderStateToResult(TextUtils.isEmpty(firstName2) ? true : TextUtils.isEmpty(firstName2) ? true : order, isFollower);
                    if (otherOrder != null) {
                        return otherOrder;
                    }

                    final int firstNamesCompare = firstName1.compareTo(firstName2);
                    if (firstNamesCompare != 0) {
                        return firstNamesCompare;
                    }
                    return null;
                }

                // Equal ids compare as 0. Otherwise the smaller id goes first in follower lists
                // and last in other lists; for example, ids 3 and 7 with isFollower false give 1,
                // which puts 7 ahead.
                Integer tieBreaker(UserEntity o1, UserEntity o2) {
                    if (Objects.equals(o1.id, o2.id)) {
                        return 0;
                    } else {
                        return convertOrderStateToResult(o1.id < o2.id, isFollower);
                    }
                }

                // The mapping depends on isFollower. true gives -1 for follower lists and 1
                // otherwise. false gives 1 for follower lists and -1 otherwise. null means
                // undecided.
                Integer convertOrderStateToResult(Boolean order, boolean isFollower) {
                    if (order == null)
                        return null;
                    else if (order && isFollower)
                        return -1;
                    else if (order && !isFollower)
                        return 1;
                    else if (!order && isFollower)
                        return 1;
                    else if (!order && !isFollower)
                        return -1;
                    else
                        return null;
                }
            });
        }
    }

    @Override
    public void showLoadingUserUi() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingUserUi() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorUsersUi(Throwable throwable) {
        // Clears the loading flag so a later onLoadMoreRequested can request the page again.
        isLoadingPage = false;
        pgUser.setVisibility(View.GONE);
    }

    @Override
    public void showLockUsersUi(UserEntity user, boolean isLocked) {
        // Hides the progress bar and writes the new block state into the matching row.
        pgUser.setVisibility(View.GONE);
        Blocked(user, isLocked);
    }

    @Override
    public void showIntentUserAndTags(final String displayName) {
        // Shows the message for TEXT_SUCCESS_VISIBLE_TIME and hides the add button meanwhile. The
        // delayed task checks both views for null before restoring them.
        txtSuccess.setVisibility(View.VISIBLE);
        txtSuccess.setText(displayName);
        imgAdd.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
            if (txtSuccess != null && imgAdd != null) {
                txtSuccess.setVisibility(View.GONE);
                imgAdd.setVisibility(View.VISIBLE);
            }
        }, TEXT_SUCCESS_VISIBLE_TIME);
    }

    @Override
    public void openChatRoom(final ChatRoomItem item) {
        if (item != null) {
            Navigator.openConversation(this, item);
        }
    }

    @Override
    public void showErrorMessage(final Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSearchKey() {
        // Trimmed, so "  ann " is used as "ann" for filtering.
        return edtSearch.getText().toString().trim();
    }

    @Override
    public void onTag(UserEntity user) {
        // Copies only the name, id, location and image fields into a fresh entity, so the tag
        // screen receives just those and not the list row itself.
        final UserEntity userEntity = new UserEntity();
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.user_id = user.user_id;
        userEntity.location = user.location;
        userEntity.location = user.location;
        userEntity.image_name = user.image_name;
        userEntity.image_path = user.image_path;
        Navigator.openSelectPrivateTags(this, userEntity);
    }

    @Override
    public void onBlock(UserEntity user) {
        // Unblocking happens at once. Blocking first asks for confirmation, and only the negative
        // button of that dialog sends the block request.
        if (user.getBlocked()) {
            groupMembersPresenter.callUnblockContacts(user);
        } else {
            DialogFactory.createBlockContactDialog(this, user.getBlocked(), (dialog, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    groupMembersPresenter.callBlockContacts(user);
                } else {
                    dialog.cancel();
                }
            }).show();
        }
    }

    private void Blocked(UserEntity user, boolean isBlocked) {
        // Finds the row with indexOf, which relies on UserEntity equality, replaces it and
        // refreshes just that position.
        user.setBlocked(isBlocked ? 1 : 0);
        int i = contactsAdapter.getDataSource().indexOf(user);
        contactsAdapter.getDataSource().set(i, user);
        contactsAdapter.notifyItemChanged(i);
    }

    @Override
    public void onDelete(UserEntity user) {
        // Only rows that pass authorizedToSwipe are deleted. isDelete lets the next list delivery
        // update the title even during a search.
        if (authorizedToSwipe(user)) {
            groupMembersPresenter.callDeleteContacts(user, albumResponse);
            isDelete = true;
        }
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(context, user.user_id);
    }

    @Override
    public void isAllItemsSelected() {
        // Shows Deselect all while any row is selected, and Select all otherwise.
        tvSelectAll.setText(getString(contactsAdapter.isItemsSelected() ? R.string.txt_deselect_all : R.string.txt_select_all));
    }

    @Override
    public void onApproveClick(UserEntity selectedUser) {
        if (isAdmin || albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())) {

            AltazoApiHelper.set(GroupMembersActivity.this)
                    .accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()
                    .performAddConnectionsToPermissionable(
                            PermissionableType.ALBUM, albumId, true, true, false, true, false, false, Collections.singletonList(selectedUser.id), false, (status, response, error, operation) -> {

                                switch (status) {
                                    case Valid:

                                        if (albumResponse != null && albumResponse.getMetaData() != null) {
                                            List<Long> audienceIds = new ArrayList<>();
                                            for (AudienceResponse audienceResponse : albumResponse.getAudiences()) {
                                                if (audienceResponse != null && audienceResponse.getId() != null)
                                                    audienceIds.add(audienceResponse.getId());
                                            }
                                            AltazoManager.getInstance().addOrRemoveAudienceIdsToAnotherUser(Long.parseLong(selectedUser.user_id), audienceIds, null, (status1, response1, error1, operation1) -> {

                                                switch (status1) {
                                                    case Valid:
                                                        onRefresh();
                                                        break;
                                                }
                                            });
                                        } else {
                                            onRefresh();
                                        }

                                        break;

                                    default:
                                        break;
                                }
                            });
        }
    }

    @Override
    public void showImage(final String imageUrl, final ImageView imageView, final float dimRatio) {
        // Loads the avatar with Glide only when GlideHelp accepts this context, as a square of
        // avatarSize pixels cropped to a circle, showing the default user image while loading and
        // on error.
        if (GlideHelp.isValidContextForGlide(this)) {

            final RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.user_image)
                    .error(R.drawable.user_image)
                    .centerCrop()
                    .override(avatarSize, avatarSize)
                    .apply(RequestOptions.circleCropTransform());

            Glide.with(this).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }

    @Override
    public boolean authorizedToSwipe(UserEntity item) {
        if (item == null)
            return false;

        if (item.id == UserDBEntity.loggedInId())
            return false;

        if (isOwner && !item.is_album_owner)
            return true;

        return isAdmin && !item.is_permission_admin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            // 15: private tags selection, 16: existing user selection
            if (requestCode == 15) {
                groupMembersPresenter.getIntentPrivateTags(data);
            } else if (requestCode == 16) {
                groupMembersPresenter.getIntentExistingUser(data);
            }
        }
    }

    @Override
    public void onChatIconClick(final UserEntity selectedUser) {
        // Checks for an existing one-to-one room with the single tapped user.
        groupMembersPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(selectedUser));
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page only when the last delivery reported more pages and no request is
        // already in flight.
        if(isNext && !isLoadingPage) {
            currentPage = currentPage + 1;
            isLoadingPage = true;
            groupMembersPresenter.callGetUsers(currentPage, albumResponse);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
