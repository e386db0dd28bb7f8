/*
 * A header bar for the recognition wall: tab filters, a tag filter toggle and buttons that start a
 * new post. Each instance fills its tab ids at runtime and loads wall settings from the
 * white-label repository. setEnabledTabs builds radio tabs from the white-label presenter, sorts
 * them by their configured order and selects the first visible one. Each tab change is turned into
 * a list of Ownership values and passed to the RecognitionWallListener. Post buttons go through
 * checkSettingsAndPost, which either looks up a configured achievement tier and its task before
 * opening the camera module, or opens it with no task.
 */
package com.belredex.allysian.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionWallLayout extends ConstraintLayout {

    /**
     * Gets filter selections and filter resets; remove() sets it to null, which stops both
     * callbacks.
     */
    private RecognitionWallListener listener;
    @BindView(R.id.recognition_filter_layout)
    LinearLayout recognitionFilterLayout;
    @BindView(R.id.tv_recognition_wall_filter)
    AppCompatTextView filterTv;
    @BindView(R.id.recognition_segmented_filters)
    SegmentedGroup recognitionSegmentedFilters;
    @BindView(R.id.root)
    ConstraintLayout clRoot;
    @BindView(R.id.txtRecognitionWall)
    AppCompatTextView tvWallTitle;
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.llNewPost)
    LinearLayout llNewPost;

    /**
     * Tag-matching operator passed to the tag picker; onClickRecognitionWall sets it to null when
     * the tag filter is cleared.
     */
    private String operatorPost = "AND";
    /**
     * Tags picked for the wall filter; a non-empty list means the filter is active, which drives
     * the text and colors in updateFilterState.
     */
    private ArrayList<Long> selectedTagIdsPost = new ArrayList<>();
    /**
     * Filled only when the Ours tab is selected and cleared on every tab change; read by outside
     * code through getAllFilterSearchCategoryIds.
     */
    private final List<Long> allFilterSearchCategoryIds = new LinkedList<>();
    /**
     * Used only by getAlbumTypes: when a group is set and this is true, the post also goes to the
     * general activity album.
     */
    private boolean groupIsPublic = false;
    /**
     * Last id handed out by findUnusedId; it only grows, so each id it returns is unique for this
     * instance.
     */
    private int fID = 0;

    /**
     * Increments fID until no view inside the given tree has that id. For example, starting at 0
     * with no view using id 1, the first call returns 1 and the next call tries 2.
     */
    public int findUnusedId(View view)
    {
        while(view.findViewById(++fID) != null);
        return fID;
    }


    //Tabs
    private int tabIdAll;
    private int tabIdFavorites;
    private int tabIdFeatured;
    private int tabIdFollowers;
    private int tabIdFollowing;
    private int tabIdFriends;
    private int tabIdMostFavorited;
    private int tabIdMostLiked;
    private int tabIdMyPosts;
    private int tabIdTrending;
    private int tabIdShared;
    private int tabIdOurs;

    /**
     * Null until the settings request in init() returns; checkSettingsAndPost treats null as "no
     * achievement configured".
     */
    private ActivityWallSettings activityWallSettings;

    /**
     * Holds the task type from the last successful tier lookup in requestTaskType.
     */
    private TaskTypeResponse taskTypeResponse;

    public void setGroupIsPublic(boolean groupIsPublic) {
        this.groupIsPublic = groupIsPublic;
    }

    /**
     * Constructor used when inflating from XML; groupId stays null, so the wall acts as the
     * general, non-group wall.
     */
    public RecognitionWallLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RecognitionWallLayout(Context context) {
        super(context);
        this.groupId = null;
        init();
    }

    /**
     * A groupId other than null or -1 hides the title and filter controls and sends posts to that
     * group's album.
     */
    public RecognitionWallLayout(Context context, Long groupId) {
        super(context);
        this.groupId = groupId;
        init();
    }

    /**
     * Steps run in a set order: inflate first, because findUnusedId searches the inflated tree;
     * bind views before setupSegmentedControl, which uses recognitionSegmentedFilters.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        View v = layoutInflater.inflate(R.layout.item_title_recognition_wall, this, true);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabIdAll = findUnusedId(v);
        tabIdFavorites = findUnusedId(v);
        tabIdFeatured = findUnusedId(v);
        tabIdFollowers = findUnusedId(v);
        tabIdFollowing = findUnusedId(v);
        tabIdFriends = findUnusedId(v);
        tabIdMostFavorited = findUnusedId(v);
        tabIdMostLiked = findUnusedId(v);
        tabIdMyPosts = findUnusedId(v);
        tabIdTrending = findUnusedId(v);
        tabIdOurs = findUnusedId(v);
        tabIdShared = findUnusedId(v);

        ButterKnife.bind(this);

        // The layout editor preview stops here, with no presenter access, image loading or
        // repository calls.
        if (isInEditMode()) {
            return;
        }

        setupSegmentedControl();

        // Shows the current user's thumbnail in the new-post row.
        AWSUtils.displayUserThumbnail(getContext(), userImage, UserDBEntity.get());

        // -1 is treated the same as no group.
        if (groupId != null && !groupId.equals(-1L)) {
            tvWallTitle.setVisibility(GONE);
            filterTv.setVisibility(View.GONE);
            recognitionFilterLayout.setVisibility(View.GONE);
        }

        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        // No subscribeOn is set, so the request runs on whatever thread the repository uses;
        // results are handled on the main thread because they change view visibility.
        whiteLabelRepository.getActivityWallSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        activityWallSettings -> {
                            // The inline new-post row is shown only when the settings enable text
                            // posts and the static flag
                            // WhiteLabelDataRepository.supportsNewTextPostItem is false.
                            boolean newTextPostEnabled = activityWallSettings.getActivity_feed_text_post_enabled()
                                    && !WhiteLabelDataRepository.supportsNewTextPostItem;

                            llNewPost.setVisibility(newTextPostEnabled ? VISIBLE : GONE);
                            // Saved so later post clicks can read the achievement post id.
                            RecognitionWallLayout.this.activityWallSettings = activityWallSettings;
                        },
                        throwable -> {
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Call when the view is discarded: stops filter callbacks and cancels a pending branding-color
     * request started by setColorImageFilter.
     */
    public void remove() {
        listener = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs when the view comes from XML; it binds again and sets up the segmented control, as
     * init() does.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        if (isInEditMode()) {
            return;
        }

        setupSegmentedControl();
    }

    /**
     * Returns false when no presenter exists, so updateVisibility then depends only on isEnabled.
     * Otherwise it returns true only when each of the eight flags checked here is false.
     */
    public boolean areAllTabsDisabled() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter == null) {
            return false;
        }

        return !whiteLabelSettingPresenter.isRecognitionWallAllEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallFriendsEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallFollowingEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallMyPostsEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallFollowersEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallFeaturedEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallTrendingEnabled()
                && !whiteLabelSettingPresenter.isRecognitionWallOursEnabled();
    }

    public void setListener(RecognitionWallListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the bound root view rather than this layout itself.
     */
    public void setVisible(boolean visible) {
        clRoot.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWallTitle(String title) {
        tvWallTitle.setText(title);
    }

    /**
     * The branding-color request; a new request cancels the old one, and remove() cancels it too.
     */
    private Subscription subscription;
    /**
     * Branding color string, parsed with Color.parseColor; it stays null until setColorImageFilter
     * gets a value, and updateFilterState does nothing until then.
     */
    private String mainColor;

    /**
     * Gets the branding color off the main thread and then restyles the filter button on the main
     * thread.
     */
    public void setColorImageFilter() {
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        //clean old subscription
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = whiteLabelRepository.getBrandingColor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainColor -> {
                    RecognitionWallLayout.this.mainColor = mainColor;
                    updateFilterState();
                }, Throwable::printStackTrace);
    }

    /**
     * The listener is removed while tabs are built and added, so adding them does not send filter
     * events; it is attached again before the first tab is selected.
     */
    public void setEnabledTabs() {
        recognitionSegmentedFilters.setOnCheckedChangeListener(null);

        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        // With no presenter, no tabs are added, but the first-tab selection and visibility update
        // below still run.
        if (whiteLabelSettingPresenter != null) {
            List<RadioButton> activityWallTabs = new LinkedList<>();
            addActivityWallAllTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallFriendsTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallFollowingingTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallMyPostsTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallFollowersTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallFeaturedTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallTrendingTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallMostLikedTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallMostFavoritedTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallOursTabToList(activityWallTabs, whiteLabelSettingPresenter);
            addActivityWallSharedTabToList(activityWallTabs, whiteLabelSettingPresenter);

            // The add methods run in a fixed order, but the configured tab order decides the final
            // order.
            sortTabs(activityWallTabs);

            for (RadioButton tab : activityWallTabs) {
                recognitionSegmentedFilters.addView(tab);
            }

            // SegmentedGroup recomputes its segment backgrounds, so the first and last tabs get
            // the correct end shapes.
            recognitionSegmentedFilters.updateBackground();
        }

        recognitionSegmentedFilters.setOnCheckedChangeListener(checkedChangeListener);

        // Selects the first visible child. Unchecking and then checking it makes the group report
        // the selection again, so the listener gets that tab's ownerships even if the button was
        // already checked.
        int childCount = recognitionSegmentedFilters.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                RadioButton radioButton = (RadioButton) recognitionSegmentedFilters.getChildAt(i);
                if (radioButton != null && radioButton.getVisibility() == VISIBLE) {
                    radioButton.setChecked(false);
                    radioButton.setChecked(true);
                    break;
                }
            } catch (Exception e) {
                Log.e("HomeActivity", "Exception Caught!", e);
            }
        }

        // Visibility is recalculated after the tabs change.
        updateVisibility();
    }

    /**
     * Sorts in ascending order of the Integer order set as each tab's tag; for example, tags 3, 1,
     * 2 give the order 1, 2, 3. Two null tags compare as equal.
     */
    private void sortTabs(List<RadioButton> activityWallTabs) {
        if (activityWallTabs != null) {
            Collections.sort(activityWallTabs, new Comparator<RadioButton>() {
                @Override
                public int compare(RadioButton o1, RadioButton o2) {
                    if (o1.getTag() == null && o2.getTag() == null) {
                        return 0;
                    }
                    return (int) o1.getTag() - (int) o2.getTag();
                }
            });
        }

    }

    /**
     * Each add method follows the same pattern: when its tab is enabled it creates a button,
     * stores the configured order in the tag for sortTabs, sets the title and gives it one of the
     * runtime tab ids.
     */
    private void addActivityWallMostFavoritedTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMostFavoritedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMostFavoritedTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallMostFavoritedTitle());
            newRadioButton.setId(tabIdMostFavorited);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallMostLikedTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMostLikedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMostLikedTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallMostLikedTitle());
            newRadioButton.setId(tabIdMostLiked);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallTrendingTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallTrendingEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallTrendingTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallTrendingTitle());
            // This button gets tabIdFavorites, so checkedChangeListener maps its selection to
            // FAVORITED.
            newRadioButton.setId(tabIdFavorites);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallFeaturedTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFeaturedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFeaturedTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallFeaturedTitle());
            newRadioButton.setId(tabIdFeatured);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallFollowersTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFollowersEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFollowersTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallFollowersTitle());
            newRadioButton.setId(tabIdFollowers);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallMyPostsTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallMyPostsEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallMyPostsTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallMyPostsTitle());
            newRadioButton.setId(tabIdMyPosts);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallFollowingingTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFollowingEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFollowingTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallFollowingTitle());
            newRadioButton.setId(tabIdFollowing);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallFriendsTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallFriendsEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallFriendsTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallFriendsTitle());
            newRadioButton.setId(tabIdFriends);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallAllTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallAllEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallAllTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallAllTitle());
            newRadioButton.setId(tabIdAll);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallOursTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallOursEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallOursTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallOursTitle());
            newRadioButton.setId(tabIdOurs);
            activityWallTabs.add(newRadioButton);
        }
    }

    private void addActivityWallSharedTabToList(List<RadioButton> activityWallTabs, WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter.isRecognitionWallSharedEnabled()) {
            Integer order = whiteLabelSettingPresenter.RecognitionWallSharedTabOrder();
            RadioButton newRadioButton = generateTab();
            newRadioButton.setTag(order);
            newRadioButton.setText(whiteLabelSettingPresenter.RecognitionWallSharedTitle());
            newRadioButton.setId(tabIdShared);
            activityWallTabs.add(newRadioButton);
        }
    }

    /**
     * Inflates with the segmented group as parent, so the button gets that parent's layout params.
     * It is not attached yet because setEnabledTabs adds buttons only after sorting.
     */
    private RadioButton generateTab() {
        return (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_recognition_wall_tab, recognitionSegmentedFilters, false);
    }

    /**
     * Null or empty input is replaced with a new empty list. A non-empty list is kept by
     * reference, so clearing it in onClickRecognitionWall also clears the caller's list.
     */
    public void setSelectedTagIdsPost(ArrayList<Long> selectedTagIdsPost) {
        if (selectedTagIdsPost != null && selectedTagIdsPost.size() > 0) {
            this.selectedTagIdsPost = selectedTagIdsPost;
        } else {
            this.selectedTagIdsPost = new ArrayList<>();
        }
        updateFilterState();
    }

    private String getMainColor() {
        return mainColor;
    }

    /**
     * Tints the segments with the presenter's main color when one is set. Color.parseColor throws
     * IllegalArgumentException if the string is not in a form like "#RRGGBB".
     */
    private void setupSegmentedControl() {
        if(WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
            String mainColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (mainColor != null && !mainColor.isEmpty()) {
                recognitionSegmentedFilters.setTintColor(Color.parseColor(mainColor));
            }
        }
        recognitionSegmentedFilters.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Maps the checked tab id to the ownership kinds the feed should show. An id with no matching
     * branch, such as the Most Liked or Most Favorited tabs, sends an empty list.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            List<Ownership> ownerships = new ArrayList<>();
            // Cleared on every change, so category ids are present only while Ours is the selected
            // tab.
            allFilterSearchCategoryIds.clear();

            if (checkedId == tabIdAll) {
                ownerships.add(Ownership.PUBLIC);
                ownerships.add(Ownership.MINE);
                ownerships.add(Ownership.SHARED);
                ownerships.add(Ownership.FRIENDS);
                ownerships.add(Ownership.FOLLOWER);
                ownerships.add(Ownership.FOLLOWING);
            } else if (checkedId == tabIdOurs) {
                ownerships.add(Ownership.FOLLOWING);
                ownerships.add(Ownership.MINE);
                ownerships.add(Ownership.SHARED);
                ownerships.add(Ownership.FRIENDS);
                // Ours is the Following set plus OR_CATEGORIES, together with the category ids
                // gathered below.
                ownerships.add(Ownership.OR_CATEGORIES);

                addAllFiltersSearchCategoryIds(allFilterSearchCategoryIds);
            } else if (checkedId == tabIdFollowers) {
                ownerships.add(Ownership.FOLLOWER);
            } else if (checkedId == tabIdMyPosts) {
                ownerships.add(Ownership.MINE);
            } else if (checkedId == tabIdFriends) {
                ownerships.add(Ownership.SHARED);
                ownerships.add(Ownership.FRIENDS);
            } else if (checkedId == tabIdFollowing) {
                ownerships.add(Ownership.FOLLOWING);
                ownerships.add(Ownership.MINE);
                ownerships.add(Ownership.SHARED);
                ownerships.add(Ownership.FRIENDS);
            } else if (checkedId == tabIdFeatured) {
                ownerships.add(Ownership.FEATURED);
            } else if (checkedId == tabIdFavorites) {
                ownerships.add(Ownership.FAVORITED);
            } else if (checkedId == tabIdShared) {
                ownerships.add(Ownership.SHARED);
            }

            // Calls the listener after the ownership list is built; with no listener the selection
            // is not reported.
            if (listener != null) {
                listener.onFilterSelected(ownerships);
            }
        }
    };

    /**
     * Adds the category id from the white-label repository, skipping null. No scheduler is set, so
     * whether the id is already in the list when onFilterSelected runs depends on when the
     * repository's observable emits.
     */
    private void addAllFiltersSearchCategoryIds(List<Long> allFilterSearchCategoryIds) {
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        if (allFilterSearchCategoryIds != null) {
            whiteLabelRepository.getSnapItAndTrackItCategoryId()
                    .subscribe(snipItCategoryId -> {
                        if (snipItCategoryId != null) {
                            allFilterSearchCategoryIds.add(snipItCategoryId);
                        }
                    });
        }
    }

    /**
     * Returns the live list, not a copy; it changes with each tab selection.
     */
    public List<Long> getAllFilterSearchCategoryIds() {
        return allFilterSearchCategoryIds;
    }

    /**
     * Does nothing until the branding color is known. Filtered state shows white text on a
     * main-color background; unfiltered shows main-color text on the light color_eeeef4
     * background.
     */
    private void updateFilterState() {
        if (!TextUtils.isEmpty(getMainColor())) {
            boolean filtered = selectedTagIdsPost != null && !selectedTagIdsPost.isEmpty();

            int mainColor = Color.parseColor(getMainColor());

            Drawable filterDrawable = filterTv.getBackground();
            filterTv.setText(getContext().getString(filtered ? R.string.filtered : R.string.filter));
            filterTv.setTextColor(filtered ? Color.WHITE : mainColor);
            // PorterDuff SRC replaces the background drawable's pixels with the chosen color while
            // keeping its shape bounds.
            filterDrawable.setColorFilter(filtered ? mainColor : ResourcesCompat.getColor(getResources(), R.color.color_eeeef4, null),
                    PorterDuff.Mode.SRC);
        }
    }

    public void setOperatorPost(String operatorPost) {
        this.operatorPost = operatorPost;
    }

    /**
     * Acts as a toggle. With no tags it opens the tag picker with the current tags and operator.
     * With tags it clears them, resets the styling and the operator, and asks the listener to
     * reset the feed filter.
     */
    @OnClick(R.id.recognition_filter_layout)
    public void onClickRecognitionWall() {
        if (selectedTagIdsPost.size() <= 0) {
            // Casts the context to Activity, so this view must be hosted in an Activity context.
            Navigator.openSelectingTags((Activity) getContext(), selectedTagIdsPost, operatorPost,
                    18, true);
        } else {
            selectedTagIdsPost.clear();
            setSelectedTagIdsPost(selectedTagIdsPost);
            setOperatorPost(null);

            if (listener != null) {
                listener.resetRecognitionWallFilter();
            }
        }
    }

    /**
     * Ignores setEnabled and returns the presenter's activity-wall flag; with no presenter the
     * wall counts as disabled, which makes updateVisibility hide it.
     */
    @Override
    public boolean isEnabled() {
        WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (presenter != null) {
            return presenter.isActivityWallEnabled();
        }

        return false;
    }

    /**
     * When offline it shows a toast and stops. Otherwise it loads the achievement flat file and
     * finds the first tier whose id equals achievementTierId. A status other than Valid does
     * nothing.
     */
    private void requestTaskType(long achievementTierId, String landingFragment) {
        if (CommonUtils.isNetworkOnline(
                getContext())) {
            AltazoManager.getInstance().getAchievementFlatFile(
                    ((status, achievementFlatFiles, achievementRequest, s) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            AchievementResponse achievement = null;
                            AchievementTierResponse achievementTier = null;

                            // Both loops stop at the first match, so if the same tier id appears
                            // more than once, the first achievement in the list wins.
                            for (AchievementResponse responseAchievement : achievementFlatFiles.getItems()) {
                                for (AchievementTierResponse responseAchievementTier : responseAchievement.getTiers()) {
                                    if (responseAchievementTier.getAchievementTierId().equals(achievementTierId)) {
                                        achievement = responseAchievement;
                                        achievementTier = responseAchievementTier;

                                        break;
                                    }
                                }
                                if (achievementTier != null) {
                                    break;
                                }
                            }

                            if (achievementTier != null) {
                                Category.Task task = AltazoProxy.achievementTierToCategoryTask(achievementTier,
                                        achievement.getTitle());

                                taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(task);
                                // A task with a link opens an external page only when the link
                                // value is "external_url"; the other link values listed do
                                // nothing. A task with no link goes to the storage permission
                                // check and then to the camera.
                                if (taskTypeResponse.linkto != null) {
                                    if ("external_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                        Navigator.openWebExternalURL(
                                                getContext(),
                                                taskTypeResponse.linkto.value,
                                                taskTypeResponse.linkto_headers);
                                    } else if (taskTypeResponse.linkto.value.equalsIgnoreCase("share_the_app")) {
                                    } else if ("internal_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    } else if ("channels".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    } else if ("groups".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    }
                                } else {
                                    // The parent task is read from the shared
                                    // ActionTasksUpdateRepository and may be null; it is converted
                                    // as is.
                                    Category.Task ecard = ActionTasksUpdateRepository.getInstance().getParentTask();
                                    showDataTaskTypeSelfieWithPermissionCheck(AltazoProxy.categoryTaskToTaskTypeResponse(ecard), AltazoProxy.achievementShortToCategory(achievement), taskTypeResponse, landingFragment);
                                }
                            } else {
                                // If no tier matches, the camera opens with no task attached.
                                openCameraModule(null, null, null, 0, landingFragment);
                            }
                        }
                    }));
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Needs both storage permissions. Without them it only shows the dialog or requests
     * permission, so the user must start the post again after granting it.
     */
    public void showDataTaskTypeSelfieWithPermissionCheck(TaskTypeResponse parentTaskType, Category parentSelectedCategory,
                                                          TaskTypeResponse taskTypeResponse, String landingFragment) {
        @SuppressLint("InlinedApi") final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (PermissionUtils.hasSelfPermissions(getContext(), PERMISSIONS_STORAGE)) {
            this.showDataTaskTypeSelfie(parentTaskType, parentSelectedCategory, taskTypeResponse, landingFragment);
        } else {
            Navigator.showStorageDialogOrRequestPermission(getContext(), null);
        }
    }

    /**
     * A photo_verify of 1 or more opens the camera with that task and value. A value of 0 goes
     * through updateTasks using the task's hashkey. Negative values do nothing. A null task shows
     * a "coming soon" dialog.
     */
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTaskType, Category currentSelectedCategory,
                                       TaskTypeResponse taskTypeResponse, String landingFragment) {
        if (taskTypeResponse != null) {
            int photoVerify = taskTypeResponse.photo_verify;
            if (photoVerify >= 1) {
                openCameraModule(parentTaskType, currentSelectedCategory,
                        new ArrayList<>(Collections.singletonList(taskTypeResponse)), photoVerify, landingFragment);
            } else if (photoVerify == 2) {
                openCameraModule(parentTaskType, currentSelectedCategory,
                        new ArrayList<>(Collections.singletonList(taskTypeResponse)), photoVerify, landingFragment);
            } else if (photoVerify == 3) {
                openCameraModule(parentTaskType, currentSelectedCategory,
                        new ArrayList<>(Collections.singletonList(taskTypeResponse)), photoVerify, landingFragment);
            } else if (photoVerify == 0) {
                updateTasks(Collections.singletonList(taskTypeResponse.hashkey), landingFragment);
            }
        } else {
            DialogFactory.showSimpleDialog(getContext(),
                    getContext().getString(R.string.message_coming_soon));
        }
    }

    /**
     * Does nothing for a null or empty key list. Keys are matched against every task in every
     * achievement, so a repeated key or task adds repeated entries. The category kept is the one
     * from the last match.
     */
    void updateTasks(List<String> taskKeys, String landingFragment) {
        if (taskKeys != null && !taskKeys.isEmpty()) {
            AltazoManager.getInstance().getAchievementFlatFile(
                    ((status, achievementFlatFiles, achievementRequest, s) -> {
                        List<Category.Task> tasks = new ArrayList<>();
                        ArrayList<TaskTypeResponse> taskTypeResponses = new ArrayList<>();
                        List<String> ranktypes = new ArrayList<>();
                        Category currentSelectedCat = null;
                        // If the status is not Valid, it returns before opening the camera or
                        // clearing the shared repository state.
                        if (!AltazoApiCall.Status.Valid.equals(status)) return;
                        for (String taskKey : taskKeys) {
                            for (AchievementResponse achievement : achievementFlatFiles.getItems()) {
                                Category cat = AltazoProxy.achievementToCategory(achievement, true);
                                for (Category.Task task : cat.tasks) {
                                    if (task.hashkey.equals(taskKey)) {
                                        tasks.add(task);
                                        TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
                                        taskTypeResponse.cloneFromTask(task);
                                        taskTypeResponses.add(taskTypeResponse);
                                        ranktypes.add(achievement.getRankType());
                                        currentSelectedCat = cat;
                                    }
                                }
                            }
                        }
                        // The parent task must be read before the repository is reset below,
                        // because the reset sets it to null.
                        Category.Task ecard = ActionTasksUpdateRepository.getInstance().getParentTask();
                        this.showCameraModule(AltazoProxy.categoryTaskToTaskTypeResponse
                                (ecard), currentSelectedCat, taskTypeResponses, 0, landingFragment);

                        // Resets the shared task-selection state in the singleton after the camera
                        // has been started, so the next selection starts empty.
                        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                        ActionTasksUpdateRepository.getInstance().setParentTask(null);
                    }));
        }
    }

    /**
     * Public entry point that passes straight to the private openCameraModule.
     */
    public void showCameraModule(TaskTypeResponse parentTaskType, Category currentSelectedCategory, ArrayList<TaskTypeResponse> selectedTaskTypes, int photoVerify, String landingFragment) {
        this.openCameraModule(parentTaskType, currentSelectedCategory,
                selectedTaskTypes, photoVerify, landingFragment);
    }

    /**
     * Without loaded settings, or with a configured post id of -1, the camera opens with no
     * achievement task; otherwise that id is looked up as a tier.
     */
    private void checkSettingsAndPost(String landingFragment) {
        if (activityWallSettings != null && !activityWallSettings.getAchievements_activity_wall_post_id().equals(-1L)) {
            requestTaskType(activityWallSettings.getAchievements_activity_wall_post_id(), landingFragment);
        } else {
            openCameraModule(null, null, null, 0, landingFragment);
        }
    }

    /**
     * landingFragment picks the camera module's opening screen, with null for a text post. The
     * album list comes from getAlbumTypes, so group posts go to the group's album.
     */
    private void openCameraModule(TaskTypeResponse parentTaskType, Category currentSelectedCategory, ArrayList<TaskTypeResponse> selectedTaskTypes,
                                  int photoVerify, String landingFragment) {
        Bundle extra = BundleHelp.build()
                .putString("extra_landing_fragment_tag", landingFragment)
                .putInt("extra_activity_version", 2)
                .putInt("extra_widget_version", 3)
                .getBundle();
        Navigator.openCameraModule(getContext(), null, parentTaskType,
                currentSelectedCategory, selectedTaskTypes, null,
                "activity_post_type", photoVerify, getAlbumTypes(), 0, extra);
    }

    /**
     * Examples: no group gives ["activity-v2"]; private group 42 gives ["GroupV2ID-42"]; public
     * group 42 gives ["activity-v2", "GroupV2ID-42"].
     */
    private ArrayList<String> getAlbumTypes() {
        ArrayList<String> albumTypes = new ArrayList<>();
        if (groupId == null || groupIsPublic) {
            albumTypes.add("activity-v2");
        }
        if (groupId != null) {
            albumTypes.add(String.format(Locale.getDefault(), "%s%s", "GroupV2ID-", groupId));
        }
        return albumTypes;
    }

    /**
     * Tapping the row, its text, the avatar or the wall title all start a post with no landing
     * fragment.
     */
    @OnClick({R.id.llNewPost, R.id.txtPost, R.id.userImage, R.id.txtRecognitionWall})
    public void onClickNewTextPost() {
        checkSettingsAndPost(null);
    }

    @OnClick(R.id.llNewPostCamera)
    public void onClickNewCameraPost() {
        checkSettingsAndPost("fragment_tag_camera");
    }

    @OnClick(R.id.llNewPostLibrary)
    public void onClickNewLibraryPost() {
        checkSettingsAndPost("fragment_tag_library");
    }

    @OnClick(R.id.llNewPostGifs)
    public void onClickNewGifsPost() {
        checkSettingsAndPost("fragment_tag_gif");
    }

    @OnClick(R.id.llNewPostYouTube)
    public void onClickNewYouTubePost() {
        checkSettingsAndPost("fragment_you_tube");
    }
    /**
     * Set only by the constructors; null means the general wall.
     */
    private Long groupId;

    /**
     * Hides the root view when no tracked tab is enabled or the activity wall is turned off, and
     * shows it otherwise.
     */
    public void updateVisibility() {
        if (areAllTabsDisabled() || !isEnabled()) {
            setVisible(false);
        } else {
            setVisible(true);
        }
    }

    /**
     * Implemented by the screen that loads the wall feed: onFilterSelected gets the ownerships for
     * the selected tab, and resetRecognitionWallFilter is called after the tag filter is cleared.
     */
    public interface RecognitionWallListener {
        void onFilterSelected(List<Ownership> ownerships);

        void resetRecognitionWallFilter();
    }

}
