/*
 * Shows one challenge channel: a cover image that reacts to scrolling, a header layout with a
 * follow button and filter segments, and a swipe-to-refresh list of challenge posts. A presenter
 * built in onCreate loads the channel and its posts and reports back through the View methods
 * here, which fill the header, the adapter and the cover image. Filters passed in the intent can
 * preselect the "mine" segment, and each new post list is filtered again by the selected segment.
 * Likes, sharing, and an owner or admin menu to approve, reject or delete go to separate APIs and
 * then refresh the adapter or reload the channel. One loading dialog is shared by the share,
 * follow and delete flows.
 */
package com.belredex.allysian.ui.challenges.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.challenges.ChallengeApi;
import com.belredex.allysian.ui.channel.post.CreateEditPostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ChallengeMenuListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChallengeDetailsActivity extends BaseActivity implements ChallengeDetailAdapter.OnItemClickListener,
        ChallengeDetailsHeaderLayout.OnFollowClickListener, ChallengeDetailPresenter.View,
        SwipeRefreshLayout.OnRefreshListener, ChallengeSegmentedGroup.OnFilterClickListener, IDoubleTapMainTabIcon {

    /**
     * Intent extra key for a parcelable list of Ownership values; if it holds MINE, the "mine"
     * segment starts checked.
     */
    public static final String EXTRA_FILTERS = "extra_filters";

    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rvChannelFollow)
    RecyclerView rvChannelFollow;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.channel_detail_animator)
    BetterViewAnimator animator;

    @BindView(R.id.fl_channel_posts)
    FrameLayout flChannelPosts;
    @BindView(R.id.pbChannelFollow)
    ProgressBar pbChannelFollow;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.viewMidLayer)
    View viewMidLayer;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.edit_channel_button)
    AppCompatTextView edit_channel_button;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnCreateChannel)
    ImageButton btnCreateChannel;

    /**
     * Created once in onCreate and reused; share, follow and delete flows show it, and their
     * result callbacks dismiss it.
     */
    private Dialog loadingDialog;
    private ChallengeDetailPresenter challengeDetailPresenter;
    private ChallengeDetailAdapter adapter;
    private ChallengeDetailsHeaderLayout challengeDetailsHeaderLayout;
    /**
     * Starts as a list holding only ALL, and that list is the fallback when the intent has no
     * filters.
     */
    private ArrayList<Ownership> filters;

    /**
     * Pixel sizes for post images, set in setupRecyclerView: full screen width and 150dp of
     * height.
     */
    private int showWidth;
    private int showHeight;
    private ScrollPositionObserver scrollPositionObserver;
    /**
     * Empty-list view. It lives inside the list header layout, not the activity layout, so it is
     * looked up on the header after inflation.
     */
    RelativeLayout rlEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_challenge_details);
        // Runs after setContentView because it uses the layout's views. It must also run before
        // the filter check below, which reads the header layout it creates.
        setupRecyclerView();

        filters = new ArrayList<>();
        filters.add(Ownership.ALL);

        // The list built above is passed as the default, so a missing extra leaves the filter as
        // ALL.
        filters = BundleHelp.getParcelableArrayList(getIntent().getExtras(), EXTRA_FILTERS, filters);

        if (filters.contains(Ownership.MINE)) {
            challengeDetailsHeaderLayout.segmentedGroup.rbMine.setChecked(true);
        }



        ServerAPI serverAPI = Dependencies.getServerAPI();
        TaskDataRepository taskDataRepo = new TaskDataRepository(serverAPI);
        ChannelDataRepository channelDataRepo = new ChannelDataRepository(serverAPI);

        // make sure you set proper badges that you want to update while using this activity
        List<String> badges = new ArrayList<>();
        // Only the "complete" badge key is updated while this screen is open.
        badges.add("complete");
        setBadgeKeys(badges);

        loadingDialog = DialogFactory.createLoadingDialog(this, "");

        challengeDetailPresenter = new ChallengeDetailPresenter(taskDataRepo, channelDataRepo);
        // The view is bound before any load is started, so presenter callbacks have a view to
        // reach.
        challengeDetailPresenter.bindView(this);
        challengeDetailPresenter.getIntentData();
        // Loads the channel detail here. Posts are loaded in onResume, which also runs right after
        // this first onCreate.
        challengeDetailPresenter.getChannelDetail();



        // Applies the white-label tint to the back, create and edit controls.
        setColorFilterWhiteLabel(backBtn);
        setColorFilterWhiteLabel(btnCreateChannel);
        setColorFilterWhiteLabel(edit_channel_button);

        getBrandingColor();

        // isHome is read after getIntentData, so it reflects the intent. In home mode the app bar
        // with back, edit and create buttons is hidden.
        appBarLayout.setVisibility(challengeDetailPresenter.isHome() ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // Null check guards a tab double-tap that arrives before the views are bound.
        if (rvChannelFollow != null) {
            rvChannelFollow.smoothScrollToPosition(0);
        }
    }


    @Override
    public void onFilterClicked(ChallengeSegmentedGroup.FilterType type) {
        // Each case passes the filter string of the same enum value, so the adapter filters by the
        // tapped segment's name. A type without a case leaves the current filtering as it was.
        switch (type) {
            case ALL:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.ALL.toString());
                break;

            case PENDING:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.PENDING.toString());
                break;

            case APPROVED:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.APPROVED.toString());
                break;

            case FEATURED:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.FEATURED.toString());
                break;

            case REJECTED:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.REJECTED.toString());
                break;

            case MINE:
                adapter.getFilter().filter(ChallengeSegmentedGroup.FilterType.MINE.toString());
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and successful approve, reject and delete all reload only the channel
        // detail here, not the post list.
        challengeDetailPresenter.getChannelDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows with data that may have changed on a screen opened from here, then asks
            // the presenter to fetch posts and update the channel's open status again.
            adapter.notifyDataSetChanged();
        }
        challengeDetailPresenter.callGetChannelPost();
        challengeDetailPresenter.updateOpenStatusChannel();
        Timber.e("ChannelDetailsActivity");
    }

    private void setupRecyclerView() {
        // 150dp in pixels. At a density of 2.0 this gives 300 px; showImage uses it with the
        // screen width.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                150,
                getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getApplicationContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChannelFollow.setLayoutManager(layoutManager);

        adapter = new ChallengeDetailAdapter(getLayoutInflater());
        adapter.setOnItemClickListener(this);
        rvChannelFollow.setAdapter(adapter);
        // Inflated against the RecyclerView without attaching, so it gets layout params from that
        // parent. The adapter then shows it as the list header.
        challengeDetailsHeaderLayout = (ChallengeDetailsHeaderLayout) getLayoutInflater()
                .inflate(R.layout.challenge_detail_title, rvChannelFollow, false);
        rlEmptyView = challengeDetailsHeaderLayout.findViewById(R.id.post_list_empty_view);
        adapter.setChallengeDetailsHeaderLayout(challengeDetailsHeaderLayout);
        challengeDetailsHeaderLayout.setOnFollowListener(this);
        challengeDetailsHeaderLayout.setOnFilterListener(this);
        // Follows the list's scroll position to move the cover image, its title and the overlay
        // layer.
        scrollPositionObserver = new ScrollPositionObserver(this,
                rvChannelFollow,
                layoutImage,
                imgCover,
                tvImageTitle,
                viewMidLayer
        );
        // Registered on the view tree so it sees every scroll change of the list.
        rvChannelFollow.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);
        rvChannelFollow.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        refreshLayout.setOnRefreshListener(this);
        // Default spinner color; getBrandingColor replaces it once the branding color arrives.
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    @OnClick(R.id.backBtn)
    public void OnClickBack(View v) {
        // Each navigation handler stops and clears the refresh spinner first, so no refresh
        // animation is left running when the screen is left or covered.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        // Calls the superclass back handling directly, as if the system back key were pressed.
        super.onBackPressed();
    }
    @OnClick(R.id.edit_channel_button)
    public void OnClickEdit(View v) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        // true opens the post editor in edit mode; the create button passes false.
        CreateEditPostActivity.start(this, true);
    }

    @OnClick(R.id.btnCreateChannel)
    public void OnClickCreateChannel() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        CreateEditPostActivity.start(this, false);
    }

    @Override
    public void onItemClick(View view, Post2 item) {
        // Locked posts only show an info dialog; other posts are opened through the presenter.
        if (item.locked) {
            DialogFactory.raiseDialogSingleButton("", getString(R.string.msg_content_is_locked), this, getString(R.string.okay));
        } else {
            challengeDetailPresenter.openChallengePostDetail(item);
        }
    }

    @Override
    public void showImage(String path, ImageView imgView, float vrad) {
        // The vrad argument is ignored here; every image is requested at the screen width by 150dp
        // size computed in setupRecyclerView.
        AWSUtils.displayImageWithSize(this,
                imgView,
                path,
                showWidth,
                showHeight);
    }


    @Override
    public void onShare(Post2 post) {
        // Logs the share analytics event before the share options open, even when the post cannot
        // be shared.
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions(post);
    }

    private void callMoreShareOptions(Post2 post) {

        // Only posts with tournament data can be shared; other posts do nothing.
        if (post != null && post.getTournamentResponse() != null) {
            loadingDialog.show();
            // The loading dialog is shown and dismissed around this call. The returned callback
            // manager is kept in the inherited field so share results can reach it later.
            callbackManager = ShareHelp.shareChallengePost(this, getSupportFragmentManager(), post);
            loadingDialog.dismiss();

        }
    }

    @Override
    public void onLike(Post2 post) {
        // The like button toggles. A liked post sends an unlike, and an unliked post sends a like.
        if (post.liked) {
            postRecommend(post, false);
            AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");

        } else {
            postRecommend(post, true);
            AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
        }
    }

    @Override
    public void onOverflow(Post2 post) {
        // Without tournament data there is no mission or active state, so no menu is offered.
        if (post == null || post.getTournamentResponse() == null) {
            return;
        }

        boolean isOwner = post.isAuthor();
        boolean isAdmin = UserDBEntity.loggedInAdmin();

        // The menu opens only for the post's author or a logged-in admin. Both flags and the
        // challenge's active state go to the dialog factory, which chooses the options.
        if (isOwner || isAdmin) {
            Dialog menuDialog = DialogFactory.createChallengeMenuDialog(
                    this,
                    isOwner,
                    isAdmin,
                    post.getTournamentResponse().isActive(),
                    new ChallengeMenuListener() {
                        @Override
                        public void onClickApprove(boolean toFeatured) {

                            // Post ids are strings, so this parse needs a decimal id. The mission
                            // id and the owner's account id come from the tournament item.
                            ChallengeApi.performApproveChallenge(
                                    ChallengeDetailsActivity.this,
                                    Long.parseLong(post.id),
                                    post.getTournamentResponse().getItem().getMissionId(),
                                    post.getTournamentResponse().getItem().getOwner().getAccountId(),
                                    toFeatured,
                                    new ChallengeApi.IOnFinishedApproveChallenge() {
                                        @Override
                                        public void onApproveChallengeSuccess() {
                                            ToastHelp.textSuccess();
                                            // Reloads the channel detail so the header matches the
                                            // new state.
                                            onRefresh(); // refresh
                                        }

                                        @Override
                                        public void onApproveChallengeError(Exception ex) {
                                            if (ex != null) {
                                                ex.printStackTrace();
                                            }
                                            // The error toast depends on whether featuring or
                                            // plain approval was requested.
                                            if (toFeatured) {
                                                ToastHelp.textLong(R.string.failed_to_feature_challenge);
                                            } else {
                                                ToastHelp.textLong(R.string.failed_to_approve_challenge);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onClickReject() {
                            ChallengeApi.performRejectChallenge(
                                    ChallengeDetailsActivity.this,
                                    Long.parseLong(post.id),
                                    new ChallengeApi.IOnFinishedRejectChallenge() {
                                        @Override
                                        public void onRejectChallengeSuccess() {
                                            ToastHelp.textSuccess();
                                            onRefresh(); // refresh
                                        }

                                        @Override
                                        public void onRejectChallengeError(Exception ex) {
                                            if (ex != null) {
                                                ex.printStackTrace();
                                            }
                                            ToastHelp.textLong(R.string.failed_to_reject_challenge);
                                        }
                                    });
                        }

                        @Override
                        public void onClickDelete() {

                            Dialog confirmDialog = DialogFactory.createConfirmDialog(ChallengeDetailsActivity.this,
                                    getString(R.string.are_you_sure),
                                    getString(R.string.are_you_sure_challenge_delete),
                                    getString(R.string.cancel),
                                    getString(R.string.delete));
                            // The confirm dialog's btnSubscribe view carries the delete action.
                            // The cancel button keeps the dialog's own handling.
                            confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
                                confirmDialog.dismiss();
                                // Checked again when confirm is tapped, so the remove request is
                                // sent only for posts by the current user that have tournament
                                // data.
                                if (post != null && post.isAuthor() && post.getTournamentResponse() != null) {
                                    // Shows the shared loading dialog; both delete callbacks
                                    // dismiss it.
                                    showLoadingHeaderChannelFollowUi();
                                    // Removing a post from its challenge needs the parent id, the
                                    // post id and the mission id, all parsed or read as longs.
                                    ChallengeApi.performRemoveChallengePostFromChallenge(
                                            ChallengeDetailsActivity.this,
                                            Long.parseLong(post.parentId),
                                            Long.parseLong(post.id),
                                            post.getTournamentResponse().getItem().getMissionId(),
                                            new ChallengeApi.IOnFinishedDeleteChallengePost() {
                                                @Override
                                                public void onDeleteError(Exception ex) {
                                                    if (ex != null) {
                                                        ex.printStackTrace();
                                                    }
                                                    loadingDialog.dismiss();
                                                    ToastHelp.textLong(R.string.failed_to_delete_challenge_post);
                                                }

                                                @Override
                                                public void onDeleteSuccess() {
                                                    loadingDialog.dismiss();
                                                    ToastHelp.textSuccess();
                                                    onRefresh(); // refresh
                                                }
                                            });
                                }
                            });

                            confirmDialog.show();

                        }
                    }
            );
            menuDialog.show();
        }

    }

    /**
     * Sends a like or an unlike for the post as an album object for the logged-in account.
     * Offline, it only shows a connection toast, and nothing changes.
     */
    void postRecommend(final Post2 item, final boolean isLike) {
        if (item == null)
            return;
        if (!CommonUtils.isNetworkOnline(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        } else {
            if (!isLike) {
                AltazoApiHelper.set(this)
                        .accountId(UserDBEntity.loggedInId())
                        .likeApi()
                        .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(item.id), (stage, object, error, extra) -> {

                            switch(stage) {
                                // Only the Valid stage updates the local post. The adapter is
                                // redrawn for every stage, so other stages leave the row as it
                                // was.
                                case Valid:
                                    item.liked = false;
                                    // Clamped at zero: a count of 5 becomes 4, and a count of 0
                                    // stays 0.
                                    item.like_count = Math.max(0, item.like_count -1);
                                    break;

                            }
                            adapter.notifyDataSetChanged();
                        });


            } else {


                AltazoApiHelper.set(this)
                        .accountId(UserDBEntity.loggedInId())
                        .likeApi()
                        .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(item.id), null, null, true, (stage, object, error, extra) -> {

                            switch(stage) {
                                case Valid:
                                    item.liked = true;
                                    // Adds one locally, so a count of 4 shows 5 without reloading
                                    // the list.
                                    item.like_count += 1;
                                    break;

                            }
                            adapter.notifyDataSetChanged();
                        });
            }
        }
    }

    /**
     * Asks the user to confirm opening a post, showing its title and price. Only the positive
     * button opens the post detail for the given channel id, post id and article name.
     */
    public void showDialog(String channelId, Post2 post, final String articleName) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.fragment_login_new_seventh__refer_confirm);
        builder.setMessage(this.getString(R.string.message_question_confirm_channel, post.title, post.price)).setCancelable(true)
                .setNegativeButton(R.string.dialog_no_button_title, (dialog, id) -> {
                })
                .setPositiveButton(R.string.dialog_yes_button_title, (dialog, id) -> {
                    dialog.cancel();
                    Navigator.openChallengePostDetail(ChallengeDetailsActivity.this, channelId, post.id, articleName);
                });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onFollowClicked() {
        challengeDetailPresenter.onFollowClicked();
    }

    @Override
    public void showContentUi(final ChannelDetail channel) {
        // Presenter results are posted to the UI thread before any view is touched.
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            // Switches the animator from its loading state to the content layout.
            animator.setDisplayedChildId(R.id.channel_detail_content);

            if (challengeDetailsHeaderLayout != null) {
                challengeDetailsHeaderLayout.setData(channel);

            }
            tvImageTitle.setText(channel.title);

            // Uses the medium-size image when its name is set, and the full image name otherwise.
            Uri uriPath = AWSUtils.getUri(channel.image_path, channel.image_name);
            if (!TextUtils.isEmpty(channel.image_name_med)) {
                uriPath = AWSUtils.getUri(channel.image_path, channel.image_name_med);
                Timber.d(uriPath.toString());
            }
            String path = String.format("%s://%s%s", uriPath.getScheme(), uriPath.getAuthority(), uriPath.getPath());

            // The cover is sized to the screen width by 145dp.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    145,
                    getResources().getDisplayMetrics());

            int width = UIUtils.getScreenWidth(getApplicationContext());
            float vrad = 0f;
            try {
                vrad = Float.parseFloat(channel.image_vrad);
            } catch (Exception e) {

            }
            // The channel's flags decide whether the scroll observer shows the header, and whether
            // the follower count and title are shown.
            scrollPositionObserver.setHideHeader(channel.hide_header);
            if (challengeDetailsHeaderLayout != null) {
                challengeDetailsHeaderLayout.hideFollowers(channel.hide_follows);
                challengeDetailsHeaderLayout.hideTitle(channel.hide_title);
            }

            // Glide is skipped when the helper reports the activity is not a valid context.
            if (GlideHelp.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load(path)
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .override(width, height)
                                .centerInside()
                                .error(R.color.place_holder_gray))
                        .into(imgCover);
            }

        });
    }

    @Override
    public void showLoadingContentUi() {

    }

    @Override
    public void showChannelDetailFail() {
        // On failure the spinner stops and a toast shows, but the animator stays on whatever child
        // it showed.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        Toast.makeText(this, R.string.message_error_channel_detail, Toast.LENGTH_SHORT).show();

    }

    /**
     * Runs the branding-color use case on a JobExecutor, with results delivered through UIThread.
     * Only onNext acts; errors go to the default subscriber.
     */
    public void getBrandingColor() {

        WhiteLabelDataRepository wlRepo = new WhiteLabelDataRepository(getContext());

        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepo, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                setBrandingColor(color);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    private void setBrandingColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, so the
        // value must be a form such as #RRGGBB.
        refreshLayout.setColorSchemeColors(Color.parseColor(color));
    }


    @Override
    public void showHeaderChannelFollowUi(ChannelDetail channelDetail) {
        runOnUiThread(() -> {
            // Runs on the UI thread and closes the loading dialog opened for the follow or delete
            // flow before the header is refreshed.
            loadingDialog.dismiss();
            if (challengeDetailsHeaderLayout != null) {
                challengeDetailsHeaderLayout.setData(channelDetail);
            }
        });
    }

    @Override
    public void showLoadingHeaderChannelFollowUi() {
        loadingDialog.show();
    }

    @Override
    public void showErrorHeaderChannelFollowUi() {
        loadingDialog.dismiss();
    }

    @Override
    public void showChannelPostUi(List<Post2> channelFollowResponses) {
        pbChannelFollow.setVisibility(View.GONE);
        // After new data is set, the currently selected segment is applied again, so the list does
        // not show unfiltered posts.
        adapter.setDataSource(channelFollowResponses);
        onFilterClicked(challengeDetailsHeaderLayout.segmentedGroup.getSelectedFilter());
        updateEmptyView();
    }

    @Override
    public void showLoadingChannelPostUi() {
        pbChannelFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorChannelPostUi() {
        // Null check covers an error reported when the progress bar is not bound.
        if (pbChannelFollow != null) {
            pbChannelFollow.setVisibility(View.GONE);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Visibility follows the size of the adapter's data source: the empty view shows at zero
        // posts and hides otherwise.
        if (adapter.getDataSource().size() == 0) {
            rlEmptyView.setVisibility(View.VISIBLE);
        } else {
            rlEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialogConfirmWithPriceUi(ChannelDetail channelDetail) {
        // Paid-follow confirmation showing the channel title and price. Its btnSubscribe view
        // starts the follow request through the presenter, which the presenter decides to show.
        Dialog dialog = DialogFactory.createDialogConfirmWithPrice(this, channelDetail.title, channelDetail.price);
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            dialog.dismiss();
            challengeDetailPresenter.callUserFollowsPost();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and clears the refresh spinner whenever the screen leaves the foreground.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is unbound before the activity is torn down, so results arriving later do not
        // reach this destroyed activity.
        challengeDetailPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // Supplies this activity as the context for the presenter's View contract and for the
        // toasts and repositories here.
        return this;
    }
}
