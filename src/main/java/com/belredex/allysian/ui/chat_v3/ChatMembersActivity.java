/*
 * Shows the members of one chat or album in a searchable, pull-to-refresh list and lets the
 * logged-in user open profiles, tag members or remove them. Each resume triggers a refresh: the
 * album is fetched first if no chat wrapper came in the intent, then the presenter requests users
 * page by page. It also works out the owner or admin flags that decide who may be swiped away. The
 * presenter answers through the view callbacks, which sort the users, feed the adapter, reapply
 * the search filter and chain the next page while more exist. A delete or search changes whether
 * the title is refreshed on the next delivery.
 */
package com.belredex.allysian.ui.chat_v3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.contacts.ContactsAdapter;
import com.belredex.allysian.ui.contacts.EndlessRecyclerAdapterContacts;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment.ChatWrapper;
import com.altazo.fragments.SkylabBaseChatDetailFragment.IChatWrapper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ChatMembersActivity extends BaseActivity implements ChatMembersContract.View, SwipeRefreshLayout.OnRefreshListener {
    public static final String EXTRA_STARTING_TAB = "staring_tab";
    @Inject
    protected ChatMembersPresenter chatMembersPresenter;
    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txtSuccess)
    TextView txtSuccess;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static final String EXTRA_ALBUM_ID = "GROUP_ID";
    public static final String EXTRA_ALBUM_RESPONSE = "ALBUM_RESPONSE";
    public static final String EXTRA_CHAT_WRAPPER = "CHAT_WRAPPER";
    private static final int TEXT_SUCCESS_VISIBLE_TIME = 5000;


    private EndlessRecyclerAdapterContacts adapter;
    private ContactsAdapter contactsAdapter;
    /**
     * Rebuilt on every list delivery: the logged-in user's id first, then the user_id of each
     * delivered entry.
     */
    private List<String> currentUserIds = new ArrayList<>();
    /**
     * Set after a group or broadcast delete so the next delivery refreshes the title even while
     * the search field is open; cleared at the end of each delivery.
     */
    private boolean isDelete = false;
    /**
     * True while the search field is open; list deliveries then skip the title update.
     */
    private boolean clickSearch = false;
    /**
     * Page passed to callGetUsers; reset to 1 on refresh and raised by one before each follow-up
     * request.
     */
    private int currentPage = 1;

    private IChatWrapper chatWrapper;
    private long albumId;
    private AlbumFullResponse albumResponse;
    private int avatarSize;
    private boolean isOwner;
    private boolean isAdmin;
    private static final String USER_REQUEST_TYPE = "USER_REQUEST_TYPE";
    private static final String USER_ID_TYPE = "USER_ID_TYPE";
    /**
     * Last "more pages" flag from the presenter; onLoadMoreRequested only fetches while it is true
     * and isLoadingNext is false.
     */
    private boolean isNext;
    private boolean isLoadingNext;
    private MainActivity mainActivity;
    /**
     * Packs the album into a ChatWrapper under EXTRA_CHAT_WRAPPER, so onCreate reads it back as
     * the wrapper; with a null album only the id is sent and the album is fetched later.
     */
    public static Intent calling(Context context, Long id, AlbumFullResponse albumResponse) {
        Intent intent = new Intent(context, ChatMembersActivity.class);
        intent.putExtra(EXTRA_ALBUM_ID, id);
        if (albumResponse != null) {
            intent.putExtra(EXTRA_CHAT_WRAPPER, Parcels.wrap(new ChatWrapper(albumResponse, null)));
        }
        return intent;
    }
    public static Intent calling(Context context, Long id, IChatWrapper chatWrapper) {
        Intent intent = new Intent(context, ChatMembersActivity.class);
        intent.putExtra(EXTRA_ALBUM_ID, id);
        if (chatWrapper != null) {
            intent.putExtra(EXTRA_CHAT_WRAPPER, Parcels.wrap(chatWrapper));
        }
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getChatMembersComponent().inject(this);
        setContentView(R.layout.activity_chat_members);
        // Falls back to -1 when the intent has no album id.
        albumId = BundleHelp.getLong(getIntent().getExtras(), ChatMembersActivity.EXTRA_ALBUM_ID, -1L);
        if (BundleHelp.contains(getIntent().getExtras(), ChatMembersActivity.EXTRA_ALBUM_RESPONSE)) {
            albumResponse = BundleHelp.getParcelable(getIntent().getExtras(), ChatMembersActivity.EXTRA_ALBUM_RESPONSE, null);
        }
        if (BundleHelp.contains(getIntent().getExtras(), ChatMembersActivity.EXTRA_CHAT_WRAPPER)) {
            chatWrapper = (IChatWrapper) Parcels.unwrap(BundleHelp.getParcelable(getIntent().getExtras(), ChatMembersActivity.EXTRA_CHAT_WRAPPER, null));
        }
        // The presenter is bound before any request goes out, since onResume refreshes right after
        // creation.
        chatMembersPresenter.bindView(this);
        // Converts 40 dp to pixels for the avatar size, e.g. 80 px on a screen with density 2.0.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setupRecyclerView();
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                // Filters only what the adapter already holds; nothing is requested from the
                // server.
                contactsAdapter.getFilter().filter(key);
            }
        });
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(this);
                // Both branches return false, so after hiding the keyboard the system's own
                // handling of the action still runs.
                return false;
            }
            return false;
        });
    }

    @Override
    public void onRefresh() {
        // The presenter's list and the adapter are emptied and the page reset before the fetch, so
        // the reload starts again from page 1.
        chatMembersPresenter.clearUserList();
        contactsAdapter.getDataSource().clear();
        contactsAdapter.notifyDataSetChanged();
        currentPage = 1;
        getChatMembers();
    }

    /**
     * With no wrapper yet, the album is fetched first and the users are requested in its callback.
     * If that call fails, nothing is loaded and the spinner is hidden.
     */
    private void getChatMembers() {
            if (chatWrapper == null) {
                    performGetAlbum();
            } else {
                    chatMembersPresenter.callGetUsers(currentPage, chatWrapper);
                getAdminStatus();
                updateTitle();
            }
    }
    private void performGetAlbum() {
        AltazoApiHelper.set(this)
                    .albumApi()
                    .performGetAlbum(albumId,
                            (status, response, e, os) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // Kept in the field, so later refreshes skip the album fetch
                                    // and go straight to the user request.
                                    chatWrapper = new ChatWrapper(response, null);
                                    chatMembersPresenter.callGetUsers(currentPage, chatWrapper);
                                    getAdminStatus();
                                    updateTitle();
                                } else {
                                    hideLoadingUserUi();
                                    showErrorUsersUi(null);
                                }
                            });
    }
    private void getAdminStatus() {
            // An owner gets both flags without a network call; everyone else is checked through a
            // permission search on this album.
            if (chatWrapper != null && chatWrapper.isLoggedInUserTheOwner(UserDBEntity.loggedInId())) {
                isAdmin = true;
                isOwner = true;
                updateAdminStatus();
            } else {
                AltazoApiHelper.set(this)
                        .accountId(UserDBEntity.loggedInId())
                        .userPermissionsApi()
                        .search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, albumId, null, 0, 100, true, null,
                                (status, response, e, os) -> {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        // Stops at the first entry for the logged-in account that
                                        // has the admin flag; a missing entry, a non-admin entry
                                        // or a failed call all end with isAdmin false.
                                        for (UserPermissionsResponse userPermissionsResponse : response.getItems()) {
                                            if (userPermissionsResponse.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                                if (userPermissionsResponse.isAdmin()) {
                                                    isAdmin = true;
                                                    updateAdminStatus();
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
        // The adapter reads the flag while binding rows, so it is redrawn to show or hide the
        // remove actions.
        if (contactsAdapter != null) {
            contactsAdapter.setLoggedInUserIsAdmin(isAdmin);
            contactsAdapter.notifyDataSetChanged();
        }
    }
    private void updateTitle() {
        if (chatWrapper == null) {
            return;
        }
        tvTitle.setText(chatWrapper.getTitle());
    }
    private void eventKeyBoard() {
        lnContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            lnContent.getWindowVisibleDisplayFrame(rect);
            int screenHeight = lnContent.getRootView().getHeight();
        });
    }

    private void reArrangeForVideoPlayer() {
        // Adds 120 px of bottom padding to the frame when isHideAudioPlayer is set and none
        // otherwise; run on every resume.
        if (isHideAudioPlayer) {
            frameLayout.setPadding(0, 0, 0, 120);
        } else {
            frameLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads the full list, and the search text is cleared with
        // it.
        onRefresh();
        edtSearch.setText("");
        reArrangeForVideoPlayer();
        // Only set when this activity is hosted inside a MainActivity; the two-argument delivery
        // checks this field before trimming the list.
        mainActivity = ((MainActivity) getParent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the presenter's count to -1 on every pause.
        chatMembersPresenter.setCount(-1);
    }

    @Override
    protected void onDestroy() {
        // The null check keeps a second call from unbinding twice; after this the field stays
        // null.
        if (chatMembersPresenter != null) {
            chatMembersPresenter.unbindView(this);
            chatMembersPresenter = null;
        }
        Log.e("Contact", "Destroyed");
        super.onDestroy();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerUsers.setLayoutManager(layoutManager);
        contactsAdapter = new ContactsAdapter(getLayoutInflater(), this, this, ContactsAdapter.Type.CHAT_MEMBERS);
        recyclerUsers.setAdapter(contactsAdapter);
        // Lets the scroll listener toggle the swipe refresh layout as the list scrolls.
        recyclerUsers.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        swipeRefreshLayout.setOnRefreshListener(this);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.img_button_back)
    public void onClickBack() {
        UIUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search button for the edit field and marks search as active, which stops list
        // deliveries from touching the title.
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
        // Clears the presenter-side search as well as the text, then lets deliveries update the
        // title again.
        chatMembersPresenter.searchTabs("");
        clickSearch = false;
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userList, int countSelected, boolean isNext) {
        this.isNext = isNext;
        isLoadingNext = false;
        // The title is skipped while searching unless a delete just happened; a
        // NullPointerException from it is swallowed.
        if (!clickSearch || isDelete) {
            try {
                if (userList.size() > 0 && countSelected > 0) {
                    updateTitle();
                } else {
                    updateTitle();
                }
            } catch (NullPointerException e) {
            }
        }
        pgUser.setVisibility(View.GONE);
        // The total count is only shown on the last page with more than 3 users, and only when
        // every delivered user is counted as selected.
        if (!isNext && userList.size() > 3 && countSelected == userList.size()) {
            contactsAdapter.setTotalItem(countSelected);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        sortUserList(userList, false);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(userList);
        // Reapplies the current search text so new data stays filtered the same way.
        contactsAdapter.getFilter().filter(getSearchKey());
        if (isNext) {
            // Sets isLoadingNext before requesting so onLoadMoreRequested does not fire a
            // duplicate page while this one is pending.
            currentPage++;
            isLoadingNext = true;
            chatMembersPresenter.callGetUsers(currentPage, chatWrapper);
        }
        currentUserIds.clear();
        UserDBEntity loggedUser = UserDBEntity.get();
        if (loggedUser != null) {
            currentUserIds.add(loggedUser.user_id);
        }
        for (UserEntity user : userList) {
            currentUserIds.add(user.user_id);
        }
        isDelete = false;
    }

    @Override
    public void showContentUsersUi(List<UserEntity> userList, int countSelected) {
        if (mainActivity != null) {
            if (userList.size() > 0) {
                userList.remove(userList.size() - 1);
                if (!clickSearch || isDelete) {
                    if (countSelected > 0) {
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
        // On the last page with more than 3 users, a blank UserEntity is appended and the total
        // excludes it, e.g. 5 users become 6 entries with a total of 5.
        if (!isNext && userList.size() > 3) {
            UserEntity userEntity = new UserEntity();
            userList.add(userEntity);
            contactsAdapter.setTotalItem(userList.size() - 1);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        // Sorted with true, so entries with empty names end up after named ones; the appended
        // blank entry is sorted together with the users.
        sortUserList(userList, true);
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(userList);
        contactsAdapter.getFilter().filter(getSearchKey());
        currentUserIds.clear();
        UserDBEntity loggedUser = UserDBEntity.get();
        if (loggedUser != null) {
            currentUserIds.add(loggedUser.user_id);
        }
        for (UserEntity user : userList) {
            currentUserIds.add(user.user_id);
        }
        isDelete = false;
    }

    /**
     * Order: album owner first, then last name, then first name, then id. When ignoreEmptyLastName
     * is true, empty names sort last; otherwise they sort first.
     */
    private void sortUserList(List<UserEntity> list, boolean ignoreEmptyLastName) {
        if (list != null) {
            Collections.sort(list, new Comparator<UserEntity>() {
                @Override
                public int compare(UserEntity o1, UserEntity o2) {
                    // If both users are album owners, the names decide.
                    if (o1.is_album_owner && !o2.is_album_owner) {
                        return -1;
                    }
                    if (o2.is_album_owner && !o1.is_album_owner) {
                        return 1;
                    }
                    // A null result means the rule could not decide, and the next rule is tried.
                    Integer result = compareLastNames(o1, o2);
                    if (result != null) {
                        return result;
                    }

                    result = compareFirstNames(o1, o2);
                    if (result != null) {
                        return result;
                    }

                    return tieBreaker(o1, o2);
                }

                @Nullable
                Integer compareLastNames(UserEntity o1, UserEntity o2) {
                    if (TextUtils.isEmpty(o1.last_name) && TextUtils.isEmpty(o2.last_name)) {
                        return null;
                    }
                    Boolean lastNameEmpty = null;
                    if (TextUtils.isEmpty(o1.last_name)) {
                        lastNameEmpty = false;
                    }

                    Integer result = convertOrderStateToResult(lastNameEmpty, ignoreEmptyLastName);
                    if (result != null) {
                        return result;
                    }

                    if (TextUtils.isEmpty(o2.last_name)) {
                        lastNameEmpty = true;
                    }

                    result = convertOrderStateToResult(lastNameEmpty, ignoreEmptyLastName);
                    if (result != null) {
                        return result;
                    }
                    // String.compareTo is case-sensitive, so "Zed" sorts before "adam" because
                    // uppercase letters have lower code points.
                    int compare = o1.last_name.compareTo(o2.last_name);
                    if (compare != 0) {
                        return compare;
                    }

                    return null;
                }

                @Nullable
                Integer compareFirstNames(UserEntity o1, UserEntity o2) {
                    if (TextUtils.isEmpty(o1.first_name) && TextUtils.isEmpty(o2.first_name)) {
                        return null;
                    }
                    Boolean firstNameEmpty = null;
                    if (TextUtils.isEmpty(o1.first_name)) {
                        firstNameEmpty = false;
                    }

                    Integer result = convertOrderStateToResult(firstNameEmpty, ignoreEmptyLastName);
                    if (result != null) {
                        return result;
                    }

                    if (TextUtils.isEmpty(o2.first_name)) {
                        firstNameEmpty = true;
                    }

                    result = convertOrderStateToResult(firstNameEmpty, ignoreEmptyLastName);
                    if (result != null) {
                        return result;
                    }
                    int compare = o1.first_name.compareTo(o2.first_name);
                    if (compare != 0) {
                        return compare;
                    }

                    return null;
                }

                Integer tieBreaker(UserEntity o1, UserEntity o2) {
                    // Ids are compared by value. An equal id gives 0; otherwise the
                    // smaller id sorts first when ignoring and last when not.
                    if (Objects.equals(o1.id, o2.id)) {
                        return 0;
                    }
                    return convertOrderStateToResult(o1.id < o2.id, ignoreEmptyLastName);
                }

                // Maps a flag to a compare result. With null the caller falls through to the next
                // rule. Otherwise: true and ignore gives -1, true and not ignore gives 1, false
                // and ignore gives 1, false and not ignore gives -1.
                Integer convertOrderStateToResult(Boolean left, boolean ignoreFalseLeft) {
                    if (left == null) {
                        return null;
                    }
                    if (left && ignoreFalseLeft) {
                        return -1;
                    }
                    if (left && !ignoreFalseLeft) {
                        return 1;
                    }
                    if (!left && ignoreFalseLeft) {
                        return 1;
                    }
                    if (!left && !ignoreFalseLeft) {
                        return -1;
                    }
                    return null;
                }
            });
        }
    }


    @Override
    public void showLoadingUserUi() {
        // Only drives the swipe spinner; pgUser is hidden separately when data or an error
        // arrives.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingUserUi() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorUsersUi(Throwable throwable) {
        // Clears isLoadingNext so a later scroll can retry the page.
        pgUser.setVisibility(View.GONE);
        isLoadingNext = false;
    }

    @Override
    public void showIntentUserAndTags(String msg) {
        txtSuccess.setVisibility(View.VISIBLE);
        txtSuccess.setText(msg);
        // Hides the message after TEXT_SUCCESS_VISIBLE_TIME (5000 ms); the null check covers the
        // case where the view is no longer bound when the timer fires.
        new Handler().postDelayed(() -> {
            if (txtSuccess != null) {
                txtSuccess.setVisibility(View.GONE);
            }
        }, TEXT_SUCCESS_VISIBLE_TIME);
    }

    @Override
    public String getSearchKey() {
        return edtSearch.getText().toString().trim();
    }

    @Override
    public void onTag(UserEntity user) {
        // Only the name, id, location and image fields are copied into a fresh entity before the
        // tag screen opens.
        UserEntity userEntity = new UserEntity();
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
    public void onApproveClick(UserEntity user) {
        //Not Use
    }

    @Override
    public void onBlock(UserEntity user) {
        //Not Use
    }

    @Override
    public void onDelete(UserEntity user) {
        if (authorizedToSwipe(user)) {
            // Group and broadcast chats go through callDeleteContacts and mark isDelete; other
            // chats use removeUserFromChat.
            if (chatWrapper.isGroupChat() || chatWrapper.isBroadcastChat()) {
                chatMembersPresenter.callDeleteContacts(user, chatWrapper);
                isDelete = true;
            } else {
                chatMembersPresenter.removeUserFromChat(user, chatWrapper);
            }
        }
    }

    @Override
    public void onChatIconClick(UserEntity user) {
        //Not Use
    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(context, user.user_id);
    }

    @Override
    public void isAllItemsSelected() {

    }

    @Override
    public void showImage(String url, ImageView imageView, float maskTransparency) {
        if (GlideHelp.isValidContextForGlide(this)) {
            // Placeholder and error use the same drawable; the image is center-cropped to an
            // avatarSize square and then circle-cropped.
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.user_image)
                            .error(R.drawable.user_image)
                            .centerCrop().override(avatarSize, avatarSize)
                            .apply(RequestOptions.circleCropTransform()))
                    .into(imageView);
        }
    }

    @Override
    public boolean authorizedToSwipe(UserEntity user) {
        // The rules are checked in order: no null user, never the logged-in user, an owner may
        // remove anyone but the album owner, and an admin may remove anyone who is not a
        // permission admin.
        if (user == null) {
            return false;
        }

        // users can never remove themselves, whatever their permission roles are
        if (user.id == UserDBEntity.loggedInId()) {
            return false;
        }

        if (isOwner && !user.is_album_owner) {
            return true;
        }

        if (isAdmin && !user.is_permission_admin) {
            return true;
        }
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used: request code 15 goes to getIntentPrivateTags, 16 to
        // getIntentExistingUser, and any other code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                chatMembersPresenter.getIntentPrivateTags(data);
            } else {
                if (requestCode == 16) {
                    chatMembersPresenter.getIntentExistingUser(data);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page only while more exist and none is in flight; the flag is cleared
        // again by a delivery or an error.
        if (isNext && !isLoadingNext) {
            isLoadingNext = true;
            currentPage++;
            chatMembersPresenter.callGetUsers(currentPage, chatWrapper);
        }
    }
}
