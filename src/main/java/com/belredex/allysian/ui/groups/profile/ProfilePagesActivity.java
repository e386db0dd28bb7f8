package com.belredex.allysian.ui.groups.profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.home.ActivityTextPostLayout;
import com.belredex.allysian.ui.home.PostV2FAB;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.interfaces.IMapTaskCounter;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import info.hoang8f.android.segmented.SegmentedGroup;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionRequest;

/**
 * The profile screen of one page: its cover, name and about section, the segmented tabs
 * (activity, mine, subpages, about), the page's activity wall, and the action buttons (follow,
 * members, message, events, photo, more). The data comes from ProfilePagesPresenter; it is built
 * like the group profile screen.
 */
public class ProfilePagesActivity extends BaseActivity implements ProfilePagesContract.View,
        IMapTaskCounter, ActionsDashboardLayout.Listener, com.belredex.allysian.ui.interfaces.IShowDataTaskTypeSelfie {

    private static final String ARG_PAGE_ID = "arg_page_id";
    private static final String IS_TAG_PROFILE = "is_tag_profile";
    private static final int REQUEST_EDIT_GROUP = 301;

    /** The location tags of the page that is open; filled by the presenter when the tags load. */
    public static List<Tags> listLocation = new ArrayList<>();

    @Inject
    ProfilePagesPresenter profilePagesPresenter;

    @BindView(R.id.actionsImage) ImageView actionsImage;
    @BindView(R.id.app_bar_layout) AppBarLayout app_bar_layout;
    @BindView(R.id.collapsing_toolbar_layout) CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.flProfileAvatar) FrameLayout flProfileAvatar;
    @BindView(R.id.flProfileContent) LinearLayout flProfileContent;
    @BindView(R.id.user_details_avatar) ImageView ivAvatar;
    @BindView(R.id.user_details_back) ImageView ivBackArrow;
    @BindView(R.id.user_details_avatar_background) ImageView ivBackground;
    @BindView(R.id.ivBlocked) ImageView ivBlocked;
    @BindView(R.id.ivGroupMenu) ImageView ivGroupMenu;
    @BindView(R.id.ivMessage) ImageView ivMessage;
    @BindView(R.id.ivMoreMenu) ImageView ivMoreMenu;
    @BindView(R.id.llAbout) LinearLayout llAbout;
    @BindView(R.id.nsvAbout) NestedScrollView nsvAbout;
    @BindView(R.id.llActions) LinearLayout llActions;
    @BindView(R.id.llEventsMenu) LinearLayout llEventsMenu;
    @BindView(R.id.llGroupMenu) LinearLayout llGroupMenu;
    @BindView(R.id.llMembers) LinearLayout llMembers;
    @BindView(R.id.llMessage) LinearLayout llMessage;
    @BindView(R.id.llMoreMenu) LinearLayout llMoreMenu;
    @BindView(R.id.llNavigationMenu) LinearLayout llNavigationMenu;
    @BindView(R.id.llPhoto) LinearLayout llPhoto;
    @BindView(R.id.membersCount) AppCompatTextView membersCount;
    @BindView(R.id.profile_activity_toolbar_name_text_view) TextView nameToolbarTextView;
    @BindView(R.id.photoImage) ImageView photoImage;
    @BindView(R.id.profile_progressbar) ProgressBar progressBar;
    @BindView(R.id.rbAbout) RadioButton rbAbout;
    @BindView(R.id.rbActivity) RadioButton rbActivity;
    @BindView(R.id.rbMine) RadioButton rbMine;
    @BindView(R.id.rbSubgroups) RadioButton rbSubgroups;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rvProfile) ScrollFeedbackRecyclerView rvProfile;
    @BindView(R.id.rvSubgroups) RecyclerView rvSubgroups;
    @BindView(R.id.segmentedTabs) SegmentedGroup segmentedTabs;
    @BindView(R.id.user_details_summary) TextView summaryTextView;
    @BindView(R.id.user_details_edit) ImageView txtEdit;
    @BindView(R.id.user_details_location) TextView txtLocation;
    @BindView(R.id.user_details_name) TextView txtName;
    @BindView(R.id.viewActions) View viewActions;
    @BindView(R.id.viewEvents) View viewEvents;
    @BindView(R.id.viewGroups) View viewGroups;
    @BindView(R.id.viewMessage) View viewMessage;
    @BindView(R.id.viewPhoto) View viewPhoto;
    @BindView(R.id.liveStreamContentLayout) LiveStreamContentLayout liveStreamContentLayout;
    @BindView(R.id.tvEventCount) TextView tvEventCount;
    @BindView(R.id.postModuleWidget) ActivityTextPostLayout postModuleWidget;
    @BindView(R.id.fabNewPost) PostV2FAB fabNewPost;
    @BindView(R.id.llMembersCount) LinearLayout llMembersCount;
    @BindView(R.id.llWebsite) LinearLayout llWebsite;
    @BindView(R.id.llAddress) LinearLayout llAddress;
    @BindView(R.id.llInfo) LinearLayout llInfo;
    @BindView(R.id.llEmail) LinearLayout llEmail;
    @BindView(R.id.tvMembersCount) TextView tvMembersCount;
    @BindView(R.id.tvWebsite) TextView tvWebsite;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.tvAbout) AppCompatTextView tvAbout;

    private long pageId = -1L;
    private boolean isTag;
    private boolean isAdmin;
    private boolean isPending;
    private boolean isAdminPlanet;
    private boolean isAdminWorld;
    private boolean hasMoreActivityResults = true;
    private AlbumFullResponse currentPage;
    private PageMetaData pageMetaData;
    private ProfilePagesAdapter activitiesAdapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private Map<Long, Integer> mapTasksCount;

    public static Intent calling(Context context, Long pageId, boolean isTag) {
        Intent intent = new Intent(context, ProfilePagesActivity.class);
        intent.putExtra(ARG_PAGE_ID, pageId != null ? pageId : -1L);
        intent.putExtra(IS_TAG_PROFILE, isTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getProfilePagesComponent().inject(this);
        setContentView(R.layout.activity_profile_pages);
        ButterKnife.bind(this);

        pageId = BundleHelp.getLong(getIntent().getExtras(), ARG_PAGE_ID, -1L);
        isTag = getIntent().getBooleanExtra(IS_TAG_PROFILE, false);

        profilePagesPresenter.bindView(this);
        profilePagesPresenter.setPagesId(pageId);

        setupActivities();
        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        refreshLayout.setOnRefreshListener(this::refresh);

        profilePagesPresenter.loadPagesSelected(true);
        profilePagesPresenter.getAdminStatus();
        profilePagesPresenter.isShowSegmentedTags();
        rbActivity.setChecked(true);
    }

    private void setupActivities() {
        activitiesAdapter = new ProfilePagesAdapter(getLayoutInflater(), this, String.valueOf(pageId));
        activitiesAdapter.setDataSource(new ArrayList<>());
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this, activitiesAdapter,
                () -> {
                    if (hasMoreActivityResults) {
                        profilePagesPresenter.loadProfileActivities(false, null, isAdmin);
                    }
                });
        rvProfile.setLayoutManager(new LinearLayoutManager(this));
        rvProfile.setAdapter(endlessRecyclerViewAdapter);
        rvSubgroups.setLayoutManager(new LinearLayoutManager(this));
    }

    private void refresh() {
        profilePagesPresenter.loadPagesSelected(true);
        profilePagesPresenter.loadProfileActivities(true, null, isAdmin);
    }

    /** Activity, mine and subgroups show lists; about shows the about section. */
    private void showTab(int checkedId) {
        boolean about = checkedId == R.id.rbAbout;
        nsvAbout.setVisibility(about ? VISIBLE : GONE);
        refreshLayout.setVisibility(about ? GONE : VISIBLE);
        rvSubgroups.setVisibility(checkedId == R.id.rbSubgroups ? VISIBLE : GONE);
        rvProfile.setVisibility(checkedId == R.id.rbSubgroups || about ? GONE : VISIBLE);
        if (checkedId == R.id.rbActivity || checkedId == R.id.rbMine) {
            profilePagesPresenter.loadProfileActivities(true, null, isAdmin);
        } else if (about) {
            showAboutUi();
        }
    }

    private void showAboutUi() {
        tvAbout.setText(profilePagesPresenter.getAboutInfo());
        llInfo.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.showAboutInfo()) ? VISIBLE : GONE);
        tvMembersCount.setText(profilePagesPresenter.getAboutMembersCount());
        llMembersCount.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.showAboutMembersCount()) ? VISIBLE : GONE);
        tvWebsite.setText(profilePagesPresenter.getAboutWebsite());
        llWebsite.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.showAboutWebsite()) ? VISIBLE : GONE);
        tvAddress.setText(profilePagesPresenter.getAboutAddress());
        llAddress.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.showAboutAddress()) ? VISIBLE : GONE);
        tvEmail.setText(profilePagesPresenter.getAboutEmail());
        llEmail.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.showAboutEmail()) ? VISIBLE : GONE);
    }

    @Override
    protected void onDestroy() {
        profilePagesPresenter.unbindView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            profilePagesPresenter.getIntentData(data);
        }
        if (requestCode == REQUEST_EDIT_GROUP && resultCode == RESULT_OK) {
            refresh();
        }
    }

    // ---- clicks bound by ProfilePagesActivity_ViewBinding ----

    void onImageCoverClick() {
        if (currentPage != null && currentPage.getCoverAsset() != null) {
            Navigator.openImageViewerActivity(this, currentPage.getCoverAsset().getCoverURL());
        }
    }

    void onClickArrow() {
        finish();
    }

    void onClickAction() {
        llActions.setSelected(!llActions.isSelected());
    }

    void onClickEvents() {
        Navigator.openPageDetail(this, currentPage);
    }

    /** Users follow (or ask to follow) the page; a member sees the page menu. */
    void onClickJoin() {
        if (currentPage == null) {
            return;
        }
        if (!currentPage.isAlbumMember() && !isPending) {
            profilePagesPresenter.joinToPage(pageId, true, com.belredex.allysian.data.database.user.UserDBEntity.loggedInId());
        } else {
            onMenuClick();
        }
    }

    void onClickMembers() {
        if (profilePagesPresenter.showMembersButton()) {
            startActivity(com.belredex.allysian.ui.groups.GroupMembersActivity.calling(this, pageId, currentPage, null));
        }
    }

    void onClickMessage() {
        profilePagesPresenter.openOneToOneChat();
    }

    void onMenuClick() {
        List<String> items = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (isAdmin) {
            items.add(getString(R.string.profile_pages_menu_edit));
            actions.add(this::onClickEdit);
            items.add(getString(R.string.profile_pages_menu_deactivate));
            actions.add(() -> profilePagesPresenter.deactivateUser());
            items.add(getString(R.string.profile_pages_menu_delete));
            actions.add(() -> profilePagesPresenter.deleteUser());
        }
        if (isAdminPlanet) {
            items.add(getString(R.string.profile_pages_menu_revoke_planet));
            actions.add(() -> profilePagesPresenter.revokeAccessToPlanet());
        }
        if (isAdminWorld) {
            items.add(getString(R.string.profile_pages_menu_revoke_world));
            actions.add(() -> profilePagesPresenter.revokeAccessToWorld());
        }
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    void onClickPhoto() {
        showDataTaskTypeSelfie(null, null, null);
    }

    void onClickEdit() {
        Navigator.openEditProfile(this, true);
    }

    void onClickAboutMembersCount() {
        onClickMembers();
    }

    void onClickAboutWebsite() {
        profilePagesPresenter.navigateToPageWebsite();
    }

    void onClickAddress() {
        profilePagesPresenter.showPageLocationOnMap();
    }

    void onClickAboutEmail() {
        profilePagesPresenter.createEmailToPage();
    }

    // ---- permissions ----

    @NeedsPermission({Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE})
    void initiatePhoneCall(String phone) {
        Navigator.openCallNumber(this, phone);
    }

    /** The dashboard's camera action for a task: the storage permission is asked first where needed. */
    @Override
    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
        showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    }

    /** photo_verify 0 or no task opens the camera for a plain post in this group. */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
        int photoVerify = taskTypeResponse != null ? taskTypeResponse.photo_verify : 0;
        List<TaskTypeResponse> tasks = taskTypeResponse != null
                ? new ArrayList<>(Collections.singletonList(taskTypeResponse)) : null;
        showCameraModule(parentTask, parentCategory, tasks, photoVerify);
    }

    void showRationaleForStorage(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog, button) -> request.proceed())
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog, button) -> request.cancel())
                .show();
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void getLocation() {
        profilePagesPresenter.showPageLocationOnMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // ---- ProfilePagesContract.View ----

    @Override
    public void showProfileSegmentedTagsUi(boolean isOtherUser) {
        rbMine.setVisibility(isOtherUser ? VISIBLE : GONE);
    }

    @Override
    public void showVirtualOfficeResponseUi(VirtualOfficeResponse response) {
    }

    @Override
    public void showProfileTagList(List<Tags> tags, String kindTag) {
        showProfileTagList(tags);
    }

    @Override
    public void showProfileTagList(List<Tags> tags) {
        List<String> locations = new ArrayList<>();
        if (tags != null) {
            for (Tags t : tags) {
                if (listLocation.contains(t)) {
                    locations.add(t.title);
                }
            }
        }
        txtLocation.setText(TextUtils.join(", ", locations));
        txtLocation.setVisibility(locations.isEmpty() ? GONE : VISIBLE);
    }

    public void showStreakInformationUi(StreakProfileResponse.UserStreakInfo info) {
    }

    @Override
    public void setupReferralUi(ReferralModel referralModel) {
    }

    @Override
    public void showTagsStatus(int status) {
    }

    @Override
    public void showFriendStatusUi(int typeState) {
        ivBlocked.setVisibility(typeState == R.id.user_details_friend ? VISIBLE : GONE);
    }

    @Override
    public void showLoadingProfileActivities() {
        showLoadingActivitiesUi();
    }

    @Override
    public void showProfileActivities(List<ActivityItem> data, boolean isRefreshing, Boolean hasMoreResults) {
        showActivitiesUi(data, isRefreshing, Boolean.TRUE.equals(hasMoreResults));
    }

    @Override
    public void showErrorProfileActivities(AltazoException exception) {
        showErrorActivitiesUi(exception);
    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postId) {
        Navigator.openChannelPostDetail(this, channelId, channelTitle, postId);
    }

    @Override
    public void showUnPublished() {
        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_content_unpublished));
    }

    @Override
    public void goToTraining(String levelId, String tierId, String levelName, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, levelName, postId);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public void deactivatedUser() {
        Toast.makeText(this, getString(R.string.message_page_deactivated), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void deleteUserError() {
        Toast.makeText(this, getString(R.string.message_error_delete_page), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deletedUser() {
        Toast.makeText(this, getString(R.string.message_page_deleted), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        txtEdit.setVisibility(isAdmin ? VISIBLE : GONE);
    }

    @Override
    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
        ivGroupMenu.setAlpha(isPending ? 0.5f : 1f);
    }

    @Override
    public void setUpWidgets(PageMetaData metaData) {
        this.pageMetaData = metaData;
        llNavigationMenu.setVisibility(VISIBLE);
        requestUiUpdate();
    }

    @Override
    public void hideWidgets() {
        this.pageMetaData = null;
        llNavigationMenu.setVisibility(GONE);
    }

    @Override
    public void setCurrentPage(AlbumFullResponse group) {
        this.currentPage = group;
    }

    @Override
    public void setupPagesSelected(AlbumFullResponse group) {
        this.currentPage = group;
        txtName.setText(group.getTitle());
        nameToolbarTextView.setText(group.getTitle());
        String tagline = profilePagesPresenter.getTagline();
        summaryTextView.setText(tagline);
        summaryTextView.setVisibility(TextUtils.isEmpty(tagline) ? GONE : VISIBLE);
        if (group.getCoverAsset() != null && !TextUtils.isEmpty(group.getCoverAsset().getCoverURL())) {
            com.squareup.picasso.Picasso.with(this).load(group.getCoverAsset().getCoverURL()).into(ivAvatar);
        }
    }

    @Override
    public void showPagesInformationUi(AlbumFullResponse group) {
        Long accepted = profilePagesPresenter.getAcceptedMembers();
        membersCount.setText(accepted != null ? String.valueOf(accepted) : "");
        requestUiUpdate();
        profilePagesPresenter.loadProfileActivities(true, null, isAdmin);
    }

    /** Shows each action button that the presenter allows for this group and this user. */
    @Override
    public void requestUiUpdate() {
        setShown(llMembers, null, profilePagesPresenter.showMembersButton());
        setShown(llPhoto, viewPhoto, profilePagesPresenter.showPostButton());
        setShown(llMessage, viewMessage, profilePagesPresenter.showChatButton());
        setShown(llEventsMenu, viewEvents, profilePagesPresenter.showEventsButton());
        setShown(llMoreMenu, null, profilePagesPresenter.showMoreButton());
        postModuleWidget.setVisibility(profilePagesPresenter.showTextPostWidget() ? VISIBLE : GONE);
        fabNewPost.setVisibility(Boolean.TRUE.equals(profilePagesPresenter.getPagesPostButtonDisabled()) ? GONE : VISIBLE);
    }

    private static void setShown(View button, View divider, boolean shown) {
        button.setVisibility(shown ? VISIBLE : GONE);
        if (divider != null) {
            divider.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public void deletedActivity() {
        refresh();
    }

    @Override
    public void showErrorDeleteActivity() {
        Toast.makeText(this, getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void userAdminPlanet(boolean isAdminPlanet) {
        this.isAdminPlanet = isAdminPlanet;
    }

    @Override
    public void giveOrRemoveAccessError() {
        Toast.makeText(this, getString(R.string.message_error_give_access), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void userAdminWorld(boolean isAdminWorld) {
        this.isAdminWorld = isAdminWorld;
    }

    @Override
    public void showCameraModule(TaskTypeResponse parentTask, Category category, List<TaskTypeResponse> subTasks, int photoVerify) {
        Navigator.openCameraModule(this, null, parentTask, category,
                subTasks != null ? new ArrayList<>(subTasks) : null, null,
                "activity_post_type", photoVerify,
                new ArrayList<String>(Collections.singletonList("activity-v2")),
                10,
                BundleHelp.build()
                        .putLong("extra_group_id", pageId)
                        .putInt("extra_activity_version", 2)
                        .putInt("extra_widget_version", 3)
                        .getBundle());
    }

    @Override
    public void showLoadingActivitiesUi() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }

    @Override
    public boolean isStackedEnabled() {
        return false;
    }

    @Override
    public void hideActivitiesUi(boolean hide) {
        rvProfile.setVisibility(hide ? GONE : VISIBLE);
    }

    public void showActivitiesUi(List<ActivityItem> data, boolean isRefreshing, boolean hasMoreResults) {
        hasMoreActivityResults = hasMoreResults;
        refreshLayout.setRefreshing(false);
        if (isRefreshing) {
            activitiesAdapter.setDataSource(data != null ? new ArrayList<>(data) : new ArrayList<>());
        } else if (data != null && !data.isEmpty()) {
            activitiesAdapter.getDataSource().addAll(data);
            activitiesAdapter.notifyDataSetChanged();
        }
        endlessRecyclerViewAdapter.onDataReady(hasMoreResults);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorActivitiesUi(AltazoException exception) {
        refreshLayout.setRefreshing(false);
        String message = exception != null ? exception.getMessage() : null;
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        endlessRecyclerViewAdapter.onDataReady(false);
    }

    @Override
    public void updateEventsCount(Long count) {
        tvEventCount.setText(count != null ? String.valueOf(count) : "0");
        tvEventCount.setVisibility(count != null && count > 0 ? VISIBLE : GONE);
    }

    @Override
    public Long getPageOwnerId() {
        if (currentPage != null && currentPage.getOwner() != null) {
            return currentPage.getOwner().getAccountId();
        }
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onUpdateWL() {
    }

    // ---- IMapTaskCounter ----

    @Override
    public void setMapTasksCount(Map<Long, Integer> mapTasksCount) {
        this.mapTasksCount = mapTasksCount;
        profilePagesPresenter.setMapTasksCount(mapTasksCount);
    }

    // ---- ActionsDashboardLayout.Listener: this screen has no tabs, so each link opens its screen ----

    @Override
    public void onLinkTo(long achievementId, String linkType) {
        Navigator.openMainNewTask(this);
    }

    @Override
    public void onNextAvailableLesson() {
        Navigator.openTrainingDetailsActivity(this, null, null);
    }

    @Override
    public void onDiscoverClick(String link) {
        Navigator.openSearchCategoryActivity(this, link, null, "");
    }

    @Override
    public void onPagesClick(String link) {
        Navigator.openPageDetail(this, link);
    }

    @Override
    public void onChallengeClick(WhiteLabelSettingResponse.LinktoData link) {
        Navigator.openChallengesDetailActivity(this);
    }

    @Override
    public void onChannelClick(String link) {
        Navigator.openChannelDetail(this, link);
    }

    @Override
    public void onTagsClick(String link) {
        Navigator.openTagMenuSelectActivity(this, 2, true);
    }

    @Override
    public void onTrainingClick(String link) {
        Navigator.openTrainingDetailsActivity(this, link, null);
    }

    @Override
    public void onContactClick(String link) {
        Navigator.openContacts(this);
    }

    @Override
    public void onGroupsClick(String link) {
        Navigator.openGroupDetail(this, link);
    }

    @Override
    public void onExternalUrlClick(String link, Map<String, String> headers) {
        if (headers == null) {
            Navigator.openWebExternalURL(this, link);
        } else {
            Navigator.openWebExternalURL(this, link, headers);
        }
    }

    @Override
    public void onInternalUrlClick(String link) {
        Navigator.openSkyLabWebView(this, link);
    }

    @Override
    public void onProfileClick() {
        Navigator.navigateToUserProfileActivity(this, false);
    }

    @Override
    public void onComingSoonClick() {
        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
    }

    @Override
    public void onChatClick(String link) {
        profilePagesPresenter.openOneToOneChat();
    }

    @Override
    public void onSelfieClick(WhiteLabelSettingResponse.LinktoData link) {
        showDataTaskTypeSelfie(null, null, null);
    }

    @Override
    public void onTrainingViewClick() {
        Navigator.openTrainingDetailsActivity(this, null, null);
    }

    @Override
    public void onNutritionViewClick() {
        Navigator.openMainNewTask(this);
    }

    @Override
    public void onBodyViewClick() {
        Navigator.openMainNewTask(this);
    }

    @Override
    public void onShareClick() {
        Navigator.openInviteFriends(this);
    }

    @Override
    public void onInterestsClick() {
        Navigator.openEditInterestedTagsByMainActivity(this, REQUEST_EDIT_GROUP + 1);
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData link) {
        Navigator.openUserChangeEcosystems(this, link != null ? link.title() : "");
    }

    @Override
    public void onNotificationCenter() {
        Navigator.openNotificationActivity(this);
    }

    @Override
    public void onTournamentClick(WhiteLabelSettingResponse.LinktoData linkToData) {
        Navigator.openTournamentsDetailActivity(this);
    }

    @Override
    public void onSupportEmailClick(String supportEmail, String supportEmailSubject) {
        Navigator.openEmailActivity(this, supportEmail, supportEmailSubject);
    }

    @Override
    public void onWeeklyClick() {
        Navigator.openMainNewTask(this);
    }

    @Override
    public void onMonthlyClick() {
        Navigator.openMainNewTask(this);
    }
}
