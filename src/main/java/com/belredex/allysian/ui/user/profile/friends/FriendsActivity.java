/*
 * Hosts a six-page, non-swipeable pager of connection lists (friends, pending, blocked, followers,
 * following, pending followers) behind a segmented radio-button control. The intent extras supply
 * the user id, the starting tab and the view type. The view type, together with whether the user
 * is the logged-in account, decides which tabs are visible. onCreate builds the adapter, sets tab
 * visibility and registers the tab listener. It then routes search text to the current fragment,
 * fills labels from the white-label repository, and finally checks the starting tab, which fires
 * the listener and moves the pager.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.user.profile.communicator.FragmentSearchCommunicator;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.BundleHelp;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

import javax.inject.Inject;

public class FriendsActivity extends BaseActivity implements FriendsPresenter.View, IDoubleTapMainTabIcon {

    /**
     * This key holds the starting tab, whose value is one of the TAB_POSITION constants.
     */
    public static final String EXTRA_STARTING_TAB = "starting_tab";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_VIEW_TYPE = "view_type";
    public static final String EXTRA_TABS_LIST = "tabs_list";


    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.viewPager)
    DisableSwipeViewPager viewPager;

    @BindView(R.id.segmentedTabsFriends)
    SegmentedGroup segmentedTabsFriends;
    @BindView(R.id.rbPending)
    RadioButton rbPending;
    @BindView(R.id.rbFriends)
    RadioButton rbFriends;
    @BindView(R.id.rbFollowers)
    RadioButton rbFollowers;
    @BindView(R.id.rbFollowing)
    RadioButton rbFollowing;
    @BindView(R.id.rbPendingFollowers)
    RadioButton rbPendingFollowers;
    @BindView(R.id.rbBlocked)
    RadioButton rbBlocked;

    @BindView(R.id.headerAllFriends)
    FrameLayout headerAllFriends;

    @BindView(R.id.ivBackArrow)
    ImageButton btnBack;

    @BindView(R.id.txtMessageAll)
    AppCompatTextView txtMessageAll;

    @BindView(R.id.txtSuccess)
    TextView txtSuccess;

    @BindView(R.id.txtTitleFriends)
    TextView txtTitleFriends;

    @BindView(R.id.imgAddFriend)
    ImageView imgAddFriend;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;

    private FriendsFragmentAdapter pagerAdapter;


    /**
     * Mirrors the selected tab as a TAB_POSITION value. It is updated together with the adapter's
     * position and the pager item.
     */
    private int position = 0;

    private ViewType viewType = ViewType.FRIENDS;

    /**
     * Falls back to the logged-in account's id when the intent carries none.
     */
    private Long userID = null;
    private FragmentSearchCommunicator communicator;

    FriendsPresenter presenter;

    @Inject
    WhiteLabelRepository whiteLabelRepository;


    /**
     * These values are both pager indexes and the indexes passed to getFragmentAt, so a tab, its
     * fragment and its page share one number.
     */
    public static final int TAB_POSITION_FRIEND = 0;
    public static final int TAB_POSITION_PENDING = 1;
    public static final int TAB_POSITION_BLOCKED = 2;
    public static final int TAB_POSITION_FOLLOWERS = 3;
    public static final int TAB_POSITION_FOLLOWING = 4;
    public static final int TAB_POSITION_PENDING_FOLLOWERS = 5;

    public static final int REQUEST_CODE_FRIENDS = 23498;


    /**
     * The view type travels as its enum name and is turned back into a ViewType with valueOf in
     * onCreate.
     */
    public static Intent calling(Context context, Long user_id, int tab_position, ViewType viewType) {
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtra(EXTRA_USER_ID, user_id);
        intent.putExtra(EXTRA_STARTING_TAB, tab_position);
        intent.putExtra(EXTRA_VIEW_TYPE, viewType.name());
        return intent;
    }

    public static void start(Context context, long user_id, int tab_position, ViewType viewType) {
        context.startActivity(calling(context, user_id, tab_position, viewType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);
        // Injection must run before setTitle and setTabTitles, because both read
        // whiteLabelRepository.
        SkylabApplication.getAppComponent().getAllContactsComponent().inject(this);

        // With swiping off, the pager changes pages only through the segmented control's listener.
        viewPager.setPagingEnabled(false);

        userID = BundleHelp.getLong(getIntent().getExtras(), EXTRA_USER_ID, UserDBEntity.loggedInId());

        final String viewTypeName = BundleHelp.getString(getIntent().getExtras(), EXTRA_VIEW_TYPE, ViewType.FRIENDS.name());

        // An empty name keeps the FRIENDS default. A name that is not a ViewType constant makes
        // valueOf throw IllegalArgumentException.
        if (!TextUtils.isEmpty(viewTypeName)) {
            viewType = ViewType.valueOf(viewTypeName);
        }

        // The adapter receives the user id so its fragments load that user's lists rather than
        // always the logged-in account's.
        pagerAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), 0, userID);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setNoResizing(true);

        setupSegmentedControl();


        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String searchKey) {
                // Search text goes only to the fragment the adapter reports as current, which the
                // tab listener keeps in step with the pager.
                pagerAdapter.getCurrentFragment().searchText(searchKey);
            }
        });

        edtSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(FriendsActivity.this);
            }
            // Returning false leaves the editor's default action handling in place after the
            // keyboard is hidden.
            return false;
        });


        position = BundleHelp.getInt(
                getIntent().getExtras(),
                EXTRA_STARTING_TAB,
                TAB_POSITION_FRIEND);

        setTitle(txtTitleFriends, viewType);

        setTabTitles();

        // Checking a radio button fires the listener registered in setupSegmentedControl, which
        // moves the pager. That listener must therefore be set before this call.
        checkStartingTab(position);
    }


    /**
     * Picks the title label for the view type from the repository and sets it when the label is
     * emitted. A null view type leaves the title unchanged. The back button and the message view
     * are tinted in every case.
     */
    private void setTitle(TextView txtTitle, ViewType viewType) {

        if (viewType != null) {
            switch (viewType) {
                case FRIENDS:
                    whiteLabelRepository.getFriendsLabel().subscribe(it -> txtTitle.setText(it));
                    break;
                case FOLLOWERS:
                    whiteLabelRepository.getFollowersLabel().subscribe(it -> txtTitle.setText(it));
                    break;
                case FOLLOWING:
                    whiteLabelRepository.getFollowingLabel().subscribe(it -> txtTitle.setText(it));
                    break;
                case CONFIRMED_FOLLOWERS:
                    whiteLabelRepository.getConfirmedFollowersLabel().subscribe(it -> txtTitle.setText(it));
                    break;
            }
        }
        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(txtMessageAll);
    }

    private void setTabTitles() {
        whiteLabelRepository.getFriendsLabel().subscribe(it -> rbFriends.setText(it));
        whiteLabelRepository.getFollowingLabel().subscribe(it -> rbFollowing.setText(it));
        // The followers tab text depends on the view type: FOLLOWERS and CONFIRMED_FOLLOWERS each
        // use their own label, and other types keep the text from the layout.
        if (FriendsActivity.ViewType.FOLLOWERS.equals(viewType)) {
            whiteLabelRepository.getFollowersLabel().subscribe(it -> rbFollowers.setText(it));
        }
        if (FriendsActivity.ViewType.CONFIRMED_FOLLOWERS.equals(viewType)) {
            whiteLabelRepository.getConfirmedFollowersLabel().subscribe(it -> rbFollowers.setText(it));
        }
    }

    /**
     * A position outside the six constants checks nothing, so the pager stays on page 0.
     */
    private void checkStartingTab(int tabPosition) {
        switch (tabPosition) {
            case TAB_POSITION_FRIEND:
                rbFriends.setChecked(true);
                break;
            case TAB_POSITION_PENDING:
                rbPending.setChecked(true);
                break;
            case TAB_POSITION_BLOCKED:
                rbBlocked.setChecked(true);
                break;
            case TAB_POSITION_FOLLOWERS:
                rbFollowers.setChecked(true);
                break;
            case TAB_POSITION_FOLLOWING:
                rbFollowing.setChecked(true);
                break;
            case TAB_POSITION_PENDING_FOLLOWERS:
                rbPendingFollowers.setChecked(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 16 the screen returns to the friends tab, syncs the field, adapter and
        // pager to index 0, and refreshes that fragment.
        if (requestCode == 16) {
            position = TAB_POSITION_FRIEND;
            rbFriends.setChecked(true);
            pagerAdapter.setCurrentPosition(TAB_POSITION_FRIEND);
            viewPager.setCurrentItem(TAB_POSITION_FRIEND);
            pagerAdapter.getCurrentFragment().onRefresh();
        }
    }

    @OnClick(R.id.ivBackArrow)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search entry button for the edit box and opens the keyboard on it.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // The text is cleared before the box is hidden, so the search field is empty when it is
        // next opened.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards a double tap to the fragment on the current pager page, but only if that fragment
     * implements the double-tap interface.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (viewPager != null && pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

            if (fragment != null && fragment instanceof IDoubleTapMainTabIcon) {
                ((IDoubleTapMainTabIcon) fragment).onDoubleTappedMainTabIcon();
            }
        }
    }

    /**
     * Sets which tabs are visible for each view type. FRIENDS always shows Friends and shows
     * Pending and Blocked only for the own account. The three follower types show Followers and
     * Following and show Pending Followers only for the own account. A null view type leaves the
     * layout's visibility as it is.
     */
    private void setupSegmentedControl() {
        if (viewType != null) {
            switch (viewType) {
                case FRIENDS:
                    showTab(rbFriends, pagerAdapter.getFragmentAt(0), true);
                    showTab(rbPending, pagerAdapter.getFragmentAt(1), isMyAccount(userID));
                    showTab(rbBlocked, pagerAdapter.getFragmentAt(2), isMyAccount(userID));
                    showTab(rbFollowers, pagerAdapter.getFragmentAt(3), false);
                    showTab(rbFollowing, pagerAdapter.getFragmentAt(4), false);
                    showTab(rbPendingFollowers, pagerAdapter.getFragmentAt(5), false);
                    break;
                case FOLLOWERS:
                case FOLLOWING:
                    showTab(rbFriends, pagerAdapter.getFragmentAt(0), false);
                    showTab(rbPending, pagerAdapter.getFragmentAt(1), false);
                    showTab(rbBlocked, pagerAdapter.getFragmentAt(2), false);
                    showTab(rbFollowers, pagerAdapter.getFragmentAt(3), true);
                    showTab(rbFollowing, pagerAdapter.getFragmentAt(4), true);
                    showTab(rbPendingFollowers,
                            pagerAdapter.getFragmentAt(5), isMyAccount(userID));

                    break;
                case CONFIRMED_FOLLOWERS:
                    showTab(rbFriends, pagerAdapter.getFragmentAt(0), false);
                    showTab(rbPending, pagerAdapter.getFragmentAt(1), false);
                    showTab(rbBlocked, pagerAdapter.getFragmentAt(2), false);
                    showTab(rbFollowers, pagerAdapter.getFragmentAt(3), true);
                    showTab(rbFollowing, pagerAdapter.getFragmentAt(4), true);
                    showTab(rbPendingFollowers,
                            pagerAdapter.getFragmentAt(5), isMyAccount(userID));
                    break;
            }
        }


        // Every tab change first closes and clears the search box. Each branch then sets the
        // field, the adapter's current position and the pager item to the same index.
        segmentedTabsFriends.setOnCheckedChangeListener((radioGroup, id) -> {
            onClickCancel();
            switch (id) {
                case R.id.rbFriends:
                    position = TAB_POSITION_FRIEND;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_FRIEND);
                    viewPager.setCurrentItem(TAB_POSITION_FRIEND);
                    break;
                case R.id.rbPending:
                    position = TAB_POSITION_PENDING;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_PENDING);
                    viewPager.setCurrentItem(TAB_POSITION_PENDING);
                    break;
                case R.id.rbBlocked:
                    position = TAB_POSITION_BLOCKED;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_BLOCKED);
                    viewPager.setCurrentItem(TAB_POSITION_BLOCKED);
                    break;
                case R.id.rbFollowers:
                    position = TAB_POSITION_FOLLOWERS;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_FOLLOWERS);
                    viewPager.setCurrentItem(TAB_POSITION_FOLLOWERS);
                    break;
                case R.id.rbFollowing:
                    position = TAB_POSITION_FOLLOWING;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_FOLLOWING);
                    viewPager.setCurrentItem(TAB_POSITION_FOLLOWING);
                    break;
                case R.id.rbPendingFollowers:
                    position = TAB_POSITION_PENDING_FOLLOWERS;
                    pagerAdapter.setCurrentPosition(TAB_POSITION_PENDING_FOLLOWERS);
                    viewPager.setCurrentItem(TAB_POSITION_PENDING_FOLLOWERS);
                    break;
            }
        });
        // Segment backgrounds are recomputed after the visibility changes above, so the drawn
        // segments follow the buttons that are shown.
        segmentedTabsFriends.updateBackground();
    }


    /**
     * Only the radio button's visibility is changed; a null button is skipped.
     */
    private void showTab(RadioButton radioButton, FragmentSearchCommunicator fragment, boolean visible) {
        if (radioButton != null)
            radioButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.imgAddFriend)
    public void onClickAddFriend() {

        // Opens the existing-user screen with an empty list and the tag string passed as the
        // source.
        Navigator.openExistingUser(this, new ArrayList<>(), "api_friend_request");
    }


    /**
     * Returns true only when the logged-in id equals the given id; a null argument gives false.
     */
    private boolean isMyAccount(Long user_id) {
        return UserDBEntity.loggedInId().equals(user_id);
    }


    public enum ViewType {
        FRIENDS, FOLLOWERS, FOLLOWING, CONFIRMED_FOLLOWERS
    }
}
