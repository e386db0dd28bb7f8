/*
 * Lets the user pick a post's location, mentioned connections, audience and three share toggles,
 * and returns them to the caller as an activity result. Callers build the input with createExtras
 * and launch with startForResult. onCreate reads those extras, or the state saved under the same
 * keys, through parseExtras, and parseWL then decides which audience rows are shown. The location
 * and mention rows open child screens whose results come back in onActivityResult. The audience is
 * held as one enum value, mSelectedVisibility: onCheckedChanged derives it from the widgets and
 * updateVisibilityUI pushes it back into them.
 */
package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LocationResponse;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One onCheckedChanged handler serves all five audience buttons, and each one is told apart by its
 * view id.
 */
public class PostSettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = PostSettingsActivity.class.getSimpleName();
    /**
     * Request code passed to the location picker and matched in onActivityResult; keep the two
     * uses in step.
     */
    private final static int LOCATION_SEARCH = 7384;
    /**
     * Key under which onSaveInstanceState stores the working settings; onCreate merges that bundle
     * back into the intent extras.
     */
    private final static String STATE_SETTINGS = "state_post_settings";
    /**
     * Fallback audience used when the last checked audience checkbox is unchecked; nothing in this
     * class reassigns it, so the fallback is PUBLIC.
     */
    private Visibility mDefaultVisibility = Visibility.PUBLIC;
    /**
     * Set by parseWL. Until then they hold Java's default false, so the first updateVisibilityUI
     * call from parseExtras hides the friends, followers and following rows.
     */
    private boolean friendsEnabled;
    private boolean followersEnabled;
    private boolean followingEnabled;

    /**
     * Input keys written by createExtras and read by parseExtras; the saved-state bundle reuses
     * them.
     */
    public final static String EXTRA_SELECTED_LOCATION = "extra_selected_location";
    public final static String EXTRA_SELECTED_CONNECTIONS = "extra_selected_connections";
    public final static String EXTRA_SELECTED_VISIBILITY = "extra_selected_visibility";
    public final static String EXTRA_ALLOW_VISIBILITY_TOGGLE = "extra_allow_visibility_toggle";
    public final static String EXTRA_SHARE_FACEBOOK_TOGGLED = "extra_share_facebook_toggled";
    public final static String EXTRA_SHARE_INSTAGRAM_TOGGLED = "extra_share_instagram_toggled";
    public final static String EXTRA_SHARE_MORE_TOGGLED = "extra_share_more_toggled";

    /**
     * Output keys written by generateResultData for the caller to read in its onActivityResult.
     */
    public final static String RESULT_SELECTED_LOCATION = "result_selected_location";
    public final static String RESULT_SELECTED_CONNECTIONS = "result_selected_connections";
    public final static String RESULT_SELECTED_VISIBILITY = "result_selected_visibility";
    public final static String RESULT_SHARE_FACEBOOK_TOGGLED = "result_share_facebook_toggled";
    public final static String RESULT_SHARE_INSTAGRAM_TOGGLED = "result_share_instagram_toggled";
    public final static String RESULT_SHARE_MORE_TOGGLED = "result_share_more_toggled";

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Packs the launch arguments under the EXTRA keys, in the shape parseExtras expects.
     * Visibility goes in as a Parcelable, and parseExtras passes PUBLIC as the default when it is
     * absent.
     */
    public static Bundle createExtras(LocationResponse location, ArrayList<ConnectionResponse> connections, Visibility visibility, boolean allowVisibilityToggle, boolean shareFacebookToggled, boolean shareInstagramToggled, boolean shareMoreToggled) {
        return BundleHelp.build()
                .putParcelable(EXTRA_SELECTED_LOCATION, location)
                .putParcelableArrayList(EXTRA_SELECTED_CONNECTIONS, connections)
                .putParcelable(EXTRA_SELECTED_VISIBILITY, visibility)
                .putBoolean(EXTRA_ALLOW_VISIBILITY_TOGGLE, allowVisibilityToggle)
                .putBoolean(EXTRA_SHARE_FACEBOOK_TOGGLED, shareFacebookToggled)
                .putBoolean(EXTRA_SHARE_INSTAGRAM_TOGGLED, shareInstagramToggled)
                .putBoolean(EXTRA_SHARE_MORE_TOGGLED, shareMoreToggled)
                .getBundle();
    }

    /**
     * The result is delivered to this activity's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, Bundle extras, int requestCode) {
        IntentHelp.build(activity, PostSettingsActivity.class)
                .setExtras(extras)
                .startActivityForResult(requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment rather than its host activity.
     */
    public static void startForResult(Fragment fragment, Bundle extras, int requestCode) {
        IntentHelp.build(fragment, PostSettingsActivity.class)
                .setExtras(extras)
                .startActivityForResult(requestCode);
    }

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.inputLocations)
    AppCompatTextView tvLocation;

    @BindView(R.id.inputMentions)
    AppCompatTextView tvMentions;

    @BindView(R.id.rb_everyone_visibility)
    AppCompatRadioButton rbEveryoneVisibility;

    @BindView(R.id.rb_onlytagged_visibility)
    AppCompatRadioButton rbOnlyTaggedVisibility;

    @BindView(R.id.cb_followers_visibility)
    AppCompatCheckBox cbFollowersVisibility;

    @BindView(R.id.cb_following_visibility)
    AppCompatCheckBox cbFollowingVisibility;

    @BindView(R.id.cb_friends_visibility)
    AppCompatCheckBox cbFriendsVisibility;

    @BindView(R.id.switch_share_facebook)
    SwitchCompat switchFacebookShare;

    @BindView(R.id.switch_share_instagram)
    SwitchCompat switchInstagramShare;

    @BindView(R.id.switch_share_more)
    SwitchCompat switchMoreShare;

    @BindView(R.id.locations_layout)
    ConstraintLayout locationLayout;

    @BindView(R.id.mentions_layout)
    ConstraintLayout mentionsLayout;

    @BindView(R.id.visibility_layout)
    ConstraintLayout visibilityLayout;

    @BindView(R.id.visibility_everyone_layout)
    ConstraintLayout visibilityEveryoneLayout;

    @BindView(R.id.visibility_onlytagged_layout)
    ConstraintLayout visibilityOnlyTaggedLayout;

    @BindView(R.id.visibility_friends_layout)
    ConstraintLayout visibilityFriendsLayout;

    @BindView(R.id.visibility_followers_layout)
    ConstraintLayout visibilityFollowersLayout;

    @BindView(R.id.visibility_following_layout)
    ConstraintLayout visibilityFollowingLayout;

    @BindView(R.id.share_facebook_layout)
    ConstraintLayout shareFacebookLayout;

    @BindView(R.id.share_instagram_layout)
    ConstraintLayout shareInstagramLayout;

    @BindView(R.id.share_more_layout)
    ConstraintLayout shareMoreLayout;

    @BindView(R.id.btn_done)
    AppCompatTextView btn_done;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    /**
     * Filled in onCreate right after ButterKnife.bind. parseWL treats a null value as every
     * audience being enabled.
     */
    @Inject
    public WhiteLabelRepository whiteLabelRepository;

    @OnClick(R.id.mentions_layout)
    void onClickMentionsLayout() {
        // Restricts the connection list to three connection types. Request code 9301 must match
        // the check in onActivityResult.
        ArrayList<ConnectionApiMap> filters = new ArrayList<>();
        filters.add(ConnectionApiMap.CONTACT);
        filters.add(ConnectionApiMap.FRIENDS);
        filters.add(ConnectionApiMap.FOLLOWER);
        Navigator.openConnectionListForResult(this, null, UserDBEntity.loggedInId(), filters, ConnectionApiMap.DISPLAY, true, "connection_get_api", 9301);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        // The cancel code is set before onBackPressed finishes the activity, so the caller
        // receives none of the edits.
        setResult(RESULT_CANCELED);
        onBackPressed();
    }

    @OnClick(R.id.btn_done)
    void onClickDone() {
        // Only this path returns data; the share flags are read from the switches at this moment.
        setResult(RESULT_OK, generateResultData());
        finish();
    }

    /**
     * Location and connections may be null if none were passed in or picked. The three share flags
     * come straight from the switch widgets, because no field stores them.
     */
    private Intent generateResultData() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(RESULT_SELECTED_CONNECTIONS, mSelectedConnections);
        data.putExtra(RESULT_SELECTED_LOCATION, (Parcelable) mSelectedLocation);
        data.putExtra(RESULT_SELECTED_VISIBILITY, (Parcelable) mSelectedVisibility);
        data.putExtra(RESULT_SHARE_FACEBOOK_TOGGLED, switchFacebookShare.isChecked());
        data.putExtra(RESULT_SHARE_INSTAGRAM_TOGGLED, switchInstagramShare.isChecked());
        data.putExtra(RESULT_SHARE_MORE_TOGGLED, switchMoreShare.isChecked());
        return data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A newly checked button sets the base value, which is then merged with whichever of the
        // other two checkboxes are checked. Example: friends and followers are checked and the
        // user checks following, so FOLLOWING is replaced by FRIENDS_FOLLOWER_FOLLOWING.
        if (isChecked) {
            if (buttonView.getId() == R.id.rb_everyone_visibility) {
                mSelectedVisibility = Visibility.PUBLIC;
            } else if (buttonView.getId() == R.id.rb_onlytagged_visibility) {
                mSelectedVisibility = Visibility.PRIVATE;
            } else if (buttonView.getId() == R.id.cb_following_visibility) {
                mSelectedVisibility = Visibility.FOLLOWING;
                if (cbFriendsVisibility.isChecked() && cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                } else if (cbFriendsVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWING;
                } else if (cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWING_FOLLOWER;
                }
            } else if (buttonView.getId() == R.id.cb_followers_visibility) {
                mSelectedVisibility = Visibility.FOLLOWER;
                if (cbFriendsVisibility.isChecked() && cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                } else if (cbFriendsVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER;
                } else if (cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWING_FOLLOWER;
                }
            } else if (buttonView.getId() == R.id.cb_friends_visibility) {
                mSelectedVisibility = Visibility.FRIENDS;
                if (cbFollowersVisibility.isChecked() && cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                } else if (cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER;
                } else if (cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWING;
                }
            }
        } else {
            // Unchecking removes that audience from the combination. Example: friends and
            // followers stay checked while following is cleared, giving FRIENDS_FOLLOWER. With
            // none left the value falls back to mDefaultVisibility. Unchecking a radio button
            // matches no branch here and leaves the value as it was.
            if (buttonView.getId() == R.id.cb_following_visibility) {
                if (cbFriendsVisibility.isChecked() && cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWER;
                } else if (cbFriendsVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS;
                } else if (cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWER;
                } else {
                    mSelectedVisibility = mDefaultVisibility;
                }
            } else if (buttonView.getId() == R.id.cb_followers_visibility) {
                if (cbFriendsVisibility.isChecked() && cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS_FOLLOWING;
                } else if (cbFriendsVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FRIENDS;
                } else if (cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWING;
                } else {
                    mSelectedVisibility = mDefaultVisibility;
                }
            } else if (buttonView.getId() == R.id.cb_friends_visibility) {
                if (cbFollowersVisibility.isChecked() && cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWING_FOLLOWER;
                } else if (cbFollowersVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWER;
                } else if (cbFollowingVisibility.isChecked()) {
                    mSelectedVisibility = Visibility.FOLLOWING;
                } else {
                    mSelectedVisibility = mDefaultVisibility;
                }
            }
        }
        LogCat.d(TAG, "Selected visibility: {0}", mSelectedVisibility);
        // Re-syncs all five widgets from the new value. Example: checking friends while Everyone
        // is checked gives FRIENDS, and the sync then unchecks Everyone because the value is no
        // longer PUBLIC.
        updateVisibilityUI();
    }

    private LocationResponse mSelectedLocation;

    @OnClick(R.id.locations_layout)
    public void onLocationsLayoutClicked() {
        // The picked location comes back under LOCATION_SEARCH in onActivityResult.
        IntentHelp.build(this, LocationSelectActivity.class).startActivityForResult(LOCATION_SEARCH);
    }

    /**
     * May stay null when no connections were passed in or picked; updateMentionsUI then shows
     * empty text.
     */
    private ArrayList<ConnectionResponse> mSelectedConnections;
    private Visibility mSelectedVisibility;
    /**
     * When false, updateVisibilityUI hides the whole audience section. parseExtras defaults it to
     * true.
     */
    private boolean mAllowVisibilityToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_settings);
        ButterKnife.bind(this);
        SkylabApplication.getAppComponent().getWlComponent().inject(this);

        // Extras are parsed first so that mSelectedVisibility is non-null before any
        // updateVisibilityUI call, which calls equals on it. On recreation the saved working state
        // replaces the original extras.
        if (savedInstanceState != null && savedInstanceState.getBundle(STATE_SETTINGS) != null) {
            // putExtras overwrites the original launch extras key by key with the saved working
            // state, so parseExtras restores the user's edits rather than the caller's input.
            getIntent().putExtras(savedInstanceState.getBundle(STATE_SETTINGS));
        }
        parseExtras();
        parseWL();

        // When mAllowVisibilityToggle is false, updateVisibilityUI returns before re-attaching
        // listeners, so these calls are what attach them in that case.
        rbEveryoneVisibility.setOnCheckedChangeListener(this);
        cbFollowersVisibility.setOnCheckedChangeListener(this);
        cbFollowingVisibility.setOnCheckedChangeListener(this);
        cbFriendsVisibility.setOnCheckedChangeListener(this);
        rbOnlyTaggedVisibility.setOnCheckedChangeListener(this);

        // Applies the tint from the base class to the back and done buttons and to each audience
        // button.
        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(btn_done);
        setColorFilterWhiteLabel(rbEveryoneVisibility);
        setColorFilterWhiteLabel(cbFollowersVisibility);
        setColorFilterWhiteLabel(cbFollowingVisibility);
        setColorFilterWhiteLabel(cbFriendsVisibility);
        setColorFilterWhiteLabel(rbOnlyTaggedVisibility);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves through createExtras so that restoring can reuse parseExtras unchanged. The share
        // switches are read live because no field holds them.
        outState.putBundle(STATE_SETTINGS, createExtras(mSelectedLocation, mSelectedConnections, mSelectedVisibility, mAllowVisibilityToggle, switchFacebookShare.isChecked(), switchInstagramShare.isChecked(), switchMoreShare.isChecked()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or missing data keeps the previously selected connections.
        if (requestCode == 9301) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mSelectedConnections = BundleHelp.getParcelableArrayList(data.getExtras(), "connection_results", null);
                updateMentionsUI();
            }
        } else if (requestCode == LOCATION_SEARCH) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns its location under the key "location_response"; a missing
                // value becomes null.
                mSelectedLocation = BundleHelp.getParcelable(data.getExtras(), "location_response", null);
                updateLocationUI();
            } else {
                // On cancel the label is refreshed from the unchanged location.
                updateLocationUI();
            }
        }
    }

    private void parseExtras() {
        Bundle extras = getIntent().getExtras();

        mSelectedLocation = (LocationResponse) BundleHelp.getParcelable(extras, EXTRA_SELECTED_LOCATION);
        mSelectedConnections = BundleHelp.getParcelableArrayList(extras, EXTRA_SELECTED_CONNECTIONS);
        // PUBLIC is passed as the default so that updateVisibilityUI can always call equals on a
        // non-null value.
        mSelectedVisibility = BundleHelp.getParcelable(extras, EXTRA_SELECTED_VISIBILITY, Visibility.PUBLIC);
        boolean shareFacebookToggled = BundleHelp.getBool(extras, EXTRA_SHARE_FACEBOOK_TOGGLED, false);
        boolean shareInstagramToggled = BundleHelp.getBool(extras, EXTRA_SHARE_INSTAGRAM_TOGGLED, false);
        boolean shareMoreToggled = BundleHelp.getBool(extras, EXTRA_SHARE_MORE_TOGGLED, false);
        mAllowVisibilityToggle = BundleHelp.getBool(extras, EXTRA_ALLOW_VISIBILITY_TOGGLE, true);

        // These run before onCreate attaches the checked-change listeners, so the initial
        // setChecked calls made here don't reach onCheckedChanged.
        updateLocationUI();
        updateMentionsUI();
        updateVisibilityUI();
        updateShareUI(shareFacebookToggled, shareInstagramToggled, shareMoreToggled);
    }

    private void parseWL() {
        // With no repository all three audience rows are shown.
        if (whiteLabelRepository == null) {
            friendsEnabled = true;
            followingEnabled = true;
            followersEnabled = true;
            updateVisibilityUI();
        } else {
            // The subscriptions are nested, so each flag is read after the previous one emits. The
            // audience rows are refreshed only once the following flag arrives. Followers are
            // shown if either plain or confirmed followers are enabled.
            whiteLabelRepository.getEnableConfirmedFollowersGlobal().subscribe((confirmedFollowers) -> {
                whiteLabelRepository.getEnableFollowersGlobal().subscribe((follower) -> {
                    followersEnabled = (follower || confirmedFollowers);
                    whiteLabelRepository.getEnableFriendsGlobal().subscribe((friends) -> {
                        friendsEnabled = friends;
                        whiteLabelRepository.getEnableFollowingGlobal().subscribe((following) -> {
                            followingEnabled = following;
                            updateVisibilityUI();
                        });
                    });
                });
            });
        }
    }

    private void updateLocationUI() {
        // A null location leaves whatever text the label already has.
        if (mSelectedLocation != null) {
            tvLocation.setText(mSelectedLocation.getName());
        }
    }

    private void updateMentionsUI() {
        // Joins display names with ", ". For example, two connections shown as A and B give "A,
        // B"; a null or empty list gives empty text.
        StringBuilder connections = new StringBuilder("");
        if (mSelectedConnections != null) {
            for (ConnectionResponse connection : mSelectedConnections) {
                if (connections.length() > 0) {
                    connections.append(", ");
                }
                connections.append(connection.getDisplay());
            }
        }
        tvMentions.setText(connections.toString());
    }

    private void updateVisibilityUI() {
        // The early return also skips the listener detach and re-attach below.
        if (!mAllowVisibilityToggle) {
            visibilityLayout.setVisibility(View.GONE);
            return;
        }
        visibilityFriendsLayout.setVisibility(friendsEnabled ? View.VISIBLE : View.GONE);
        visibilityFollowersLayout.setVisibility(followersEnabled ? View.VISIBLE : View.GONE);
        visibilityFollowingLayout.setVisibility(followingEnabled ? View.VISIBLE : View.GONE);

        // Listeners are detached so that the setChecked calls below don't call onCheckedChanged
        // and overwrite mSelectedVisibility in the middle of the sync.
        rbEveryoneVisibility.setOnCheckedChangeListener(null);
        cbFollowersVisibility.setOnCheckedChangeListener(null);
        cbFollowingVisibility.setOnCheckedChangeListener(null);
        cbFriendsVisibility.setOnCheckedChangeListener(null);
        rbOnlyTaggedVisibility.setOnCheckedChangeListener(null);

        rbEveryoneVisibility.setChecked(mSelectedVisibility.equals(Visibility.PUBLIC));
        // Each checkbox is checked when the enum value includes its audience. For example,
        // FRIENDS_FOLLOWER checks friends and followers and leaves following unchecked.
        cbFollowersVisibility.setChecked(mSelectedVisibility.equals(Visibility.FOLLOWER) || mSelectedVisibility.equals(Visibility.FOLLOWING_FOLLOWER) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWER) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        cbFollowingVisibility.setChecked(mSelectedVisibility.equals(Visibility.FOLLOWING) || mSelectedVisibility.equals(Visibility.FOLLOWING_FOLLOWER) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWING) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        cbFriendsVisibility.setChecked(mSelectedVisibility.equals(Visibility.FRIENDS) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWING) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWER) || mSelectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        rbOnlyTaggedVisibility.setChecked(mSelectedVisibility.equals(Visibility.PRIVATE));

        // Re-attached in the same set of five that was detached above, so later user taps reach
        // onCheckedChanged again.
        rbEveryoneVisibility.setOnCheckedChangeListener(this);
        cbFollowersVisibility.setOnCheckedChangeListener(this);
        cbFollowingVisibility.setOnCheckedChangeListener(this);
        cbFriendsVisibility.setOnCheckedChangeListener(this);
        rbOnlyTaggedVisibility.setOnCheckedChangeListener(this);
    }

    /**
     * No listener is attached to these switches; their state is read only when saving state or
     * pressing done.
     */
    private void updateShareUI(boolean shareFacebookToggled, boolean shareInstagramToggled, boolean shareMoreToggled) {
        switchFacebookShare.setChecked(shareFacebookToggled);
        switchInstagramShare.setChecked(shareInstagramToggled);
        switchMoreShare.setChecked(shareMoreToggled);
    }
}
