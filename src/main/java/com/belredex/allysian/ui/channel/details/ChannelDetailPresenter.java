/*
 * Drives a channel detail screen: it reads the channel id and a home flag from the launching
 * Intent, fetches the channel as an Altazo album and hands the converted ChannelDetail to the
 * view. Post loading is chained behind that fetch, because it needs the channel's album ids: an
 * album search builds the posts, a ranking search marks each one opened or completed, then the
 * list is sorted and filtered before display. Following toggles an Altazo like on the album, while
 * paid channels add a confirm step and subscribed ones unsubscribe through the channel repository.
 * getIntentData must run before getChannelDetail, and the channel must have loaded before follow
 * or post taps are handled, since those paths dereference it.
 */
package com.belredex.allysian.ui.channel.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.RankListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * State shared across the async callbacks lives in the fields below, and each callback writes back
 * into it rather than returning values.
 */
class ChannelDetailPresenter extends Presenter<ChannelDetailPresenter.View> {

    private ChannelRepository channelRepository;
    private TaskRepository taskRepository;
    /**
     * Set only by getIntentData. Several calls parse it with Long.parseLong, so it must be a
     * numeric string by then.
     */
    private String channelId;
    /**
     * Null until getChannelDetail succeeds. Follow callbacks then change its followed, subscribed
     * and follower_count in place.
     */
    ChannelDetail channel;
    /**
     * The sorted, published list last sent to showChannelPostUi. openChannelPostDetail indexes it
     * by adapter position, so the two stay aligned.
     */
    private List<Post2> chanelPosts;

    /**
     * Taken from the "home" extra and false when that extra is absent.
     */
    private boolean isHome;

    ChannelDetailPresenter(TaskRepository taskRepository,
                           ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
    }

    /**
     * Requires the view's context to be an Activity, because the Intent comes from it. A missing
     * bundle or missing key leaves the current field value untouched.
     */
    public void getIntentData() {
        View view = view();
        if (view != null) {
            Intent intent = ((Activity) view.getContext()).getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("channelid")) {
                    channelId = bundle.getString("channelid");
                }
                if (bundle != null && bundle.containsKey("home")) {
                    isHome = bundle.getBoolean("home", false);
                }
            }
        }
    }

    /**
     * When offline it only shows a toast and returns, leaving the previous content in place. The
     * callback keeps the view captured at call time.
     */
    void getChannelDetail() {
        View view = view();
        if(view == null)
            return;

        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        view.showLoadingContentUi();

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(channelId), (status, response, error, processedValues) -> {
                    switch (status) {
                        case Valid:
                            channel = AltazoProxy.toChannelDetail(response, null, true);
                            view.showContentUi(channel);
                            // Channel post
                            callGetChannelPost();
                            break;
                        default:
                            // Any status other than Valid goes to the failure UI, and no post load
                            // is started.
                            view.showChannelDetailFail();
                            break;
                    }
                });

    }

    /**
     * Decision order: a free channel (empty price or a price that parses to 0) toggles the like
     * directly. A paid channel that is not followed asks the view for a priced confirm. A paid
     * channel that is followed but not subscribed goes to callUserFollowsPost, which removes the
     * like because followed is true. Otherwise it unsubscribes. Example: price "4.99", followed
     * true, subscribed false gives performRemoveLike. A non-numeric price throws
     * NumberFormatException.
     */
    void onFollowClicked() {
        if (TextUtils.isEmpty(channel.price) || Float.parseFloat(channel.price) == 0f) {
            callUserFollowsPost();
        } else if (!channel.followed) {
            View view = view();
            if (view != null) {
                view.showDialogConfirmWithPriceUi(channel);
            }
        } else if (!channel.subscribed) {
            callUserFollowsPost();
        } else {
            channelUnsubscribed();
        }
    }

    /**
     * Runs only when the white-label presenter exposes a user environment with a non-empty id. The
     * channel id is sent in both id arguments.
     */
    private void channelUnsubscribed() {
        View view = view();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        if (view != null) {
            view.showLoadingHeaderChannelFollowUi();
        }
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv() != null) {
            String user_env_id = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv().user_env_id;
            if (!TextUtils.isEmpty(user_env_id)) {

                LogCat.e("ChannelDetailPresenter", "TODO: Replace channel unsubscribe with Altazo");

                channelRepository.channelUnsubscribed(String.valueOf(channel.id), String.valueOf(channel.id), user_env_id).subscribe(o -> {
                    channel.subscribed = false;
                    // After unsubscribing, the posts are loaded again. The cached list, which is
                    // the one still shown, stays until the new one replaces it, so opening a post
                    // indexes the list the user sees.
                    callGetChannelPost();
                    if (view != null) {
                        view.showHeaderChannelFollowUi(channel);
                    }
                }, e -> {
                    if (view != null) {
                        view.showErrorHeaderChannelFollowUi();
                    }
                });

            }
        }
    }

    /**
     * Toggles on the current followed flag. The follower count is adjusted by one locally instead
     * of being fetched again, so it relies on channel matching the server state.
     */
    void callUserFollowsPost() {
        View view = view();
        if(view == null)
            return;
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        view.showLoadingHeaderChannelFollowUi();
        if (channel.followed) {
            AltazoApiHelper.set(view.getContext())
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId), (status, response, error, processedValues) -> {

                        if (status.equals(AltazoApiCall.Status.Valid)) {

                            channel.followed = false;
                            // Example: 10 followers becomes 9 after a valid removal. A failed call
                            // leaves the count and the flag unchanged.
                            channel.follower_count = channel.follower_count - 1;
                            view.showHeaderChannelFollowUi(channel);

                        } else {

                            Toast.makeText(view.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                            view.showErrorHeaderChannelFollowUi();
                        }
                    });

        } else {
            AltazoApiHelper.set(view.getContext())
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId), null, null, true, (status, response, error, processedValues) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            // Record the follow activity
                            createActivities(String.valueOf(channel.id));

                            channel.followed = true;
                            channel.follower_count = channel.follower_count + 1;
                            view.showHeaderChannelFollowUi(channel);
                        } else {
                            Toast.makeText(view.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                            view.showErrorHeaderChannelFollowUi();
                        }
                    });
        }

    }

    /**
     * The post-loading indicator appears only while the channel has no posts yet, so a reload
     * keeps the existing list on screen.
     */
    void callGetChannelPost() {
        View view = view();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        if (channel != null) {
            if ((channel == null || channel.posts == null || channel.posts.size() == 0)  && view != null) {
                view.showLoadingChannelPostUi();
            }
            performLoadChannelPosts(channel.albumIds);
        }
    }

    /**
     * An empty or null id list is shown as a post error without any network call. Otherwise the
     * page starts at 0 with a size equal to the number of ids, so every post album comes back in
     * one request, sorted by album id.
     */
    private void performLoadChannelPosts(List<Long> albumIds) {
        View view = view();
        if(view == null)
            return;

        if (albumIds == null || albumIds.size() == 0) {
            view.showErrorChannelPostUi();
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        albumIds,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null, null, null,
                        AlbumApiMap.ALBUM_ID, false, 0, albumIds.size(),
                        null, null, null, null, null, null, null, null, null,
                        SearchIndexMode.RDS, false, null, null, null, null, null, null,
                        null, null, null,
                        false, (status, response, error, processedValues) -> {
                            switch (status) {
                                case Valid:
                                    // This local list shadows the field. The field is replaced
                                    // only after the ranking step finishes.
                                    List<Post2> chanelPosts = new ArrayList<>();
                                    for (AlbumFullResponse res : response.getItems()) {
                                        chanelPosts.add(AltazoProxy.toChannelPost(res, channelId, true));
                                    }
                                    performLoadChannelPostViewedAndCompletedStatus(chanelPosts);
                                    break;
                                default:
                                    view.showErrorChannelPostUi();
                                    break;
                            }
                        }
                );
    }

    /*
    * This method load Ranking status for channel posts
    * */
    private void performLoadChannelPostViewedAndCompletedStatus(List<Post2> posts) {
        View view = view();
        if(view == null)
            return;

        List<String> rankTypes = new ArrayList<>();
        for (Post2 post : posts) {
            if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
                rankTypes.add(post.leaderboardViewedRankType);
            }
            if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
                rankTypes.add(post.leaderboardCompletedRankType);
            }
        }

        // No rankType found
        if (rankTypes.size() == 0) {
            // Update posts content
            Collections.sort(posts, (lhs, rhs) -> Integer.compare(lhs.order, rhs.order));
            this.chanelPosts = getPublishedPosts(posts);
            view.showChannelPostUi(this.chanelPosts);
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null, rankTypes, RankMode.GLOBAL, null, true, RankApiMap.TOTAL_COUNT, true, 0, rankTypes.size(), (status, response, error, processedValues) -> {

                    // On a failed ranking call the flags stay as converted, but the posts are
                    // still sorted, filtered and shown.
                    if (status == AltazoApiCall.Status.Valid) {
                        // Mark post viewed or completed
                        for (RankListResponse rankListResponse : response.getRankings()) {

                            for (int i = 0; i < posts.size(); i++) {
                                Post2 post = posts.get(i);

                                // Completed is tested first, so a rank type equal to both fields
                                // of a post only sets completed. Example: a ranking for a post's
                                // completed type with a count of 3 sets completed to true, and a
                                // count of 0 sets it to false.
                                if (rankListResponse.getRankType().equals(post.leaderboardCompletedRankType)) {
                                    post.completed = rankListResponse.getUserRank().getCountValue() > 0;

                                } else if (rankListResponse.getRankType().equals(post.leaderboardViewedRankType)) {
                                    post.opened = rankListResponse.getUserRank().getCountValue() > 0;

                                }
                            }
                        }
                    }

                    // Update posts content
                    Collections.sort(posts, (lhs, rhs) -> Integer.compare(lhs.order, rhs.order));
                    this.chanelPosts = getPublishedPosts(posts);
                    view.showChannelPostUi(this.chanelPosts);

                });
    }

    /**
     * The result and any error are both ignored, so the screen does not change on either outcome.
     */
    void updateOpenStatusChannel() {
        if (channel == null || TextUtils.isEmpty(channelId)) {
            return;
        }
        channelRepository.updateOpenStatusChannel(channelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(opened -> {
        }, e -> {
        });
    }

    /**
     * Sends a single "followChannel" action carrying the channel id. Without a stored user row
     * nothing is sent, and errors are only printed.
     */
    private void createActivities(String channelId) {
        List<String> actionNames = new ArrayList<>();
        actionNames.add("followChannel");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        data.channelId = channelId;
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;
        taskRepository.createActivity(userDBEntity.user_id, new CreateActivityRequest(actionNames, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Checks run in order: a locked channel shows an info dialog. A paid channel that is not
     * followed asks for a subscribe confirmation. A followed paid channel opens the post. A free
     * channel opens the post only for position zero or higher. An empty price matches none of
     * these branches, so the tap does nothing.
     */
    void openChannelPostDetail(int position) {
        Context context = view().getContext();

        if (channel.content_locked || channel.access_locked) {
            Dialog dialog = DialogFactory.createDialogWithInfo(view().getContext(), null, view().getContext().getString(R.string.message_content_is_locked));
            dialog.show();
        } else if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0 && !channel.followed) {
            final Dialog dialog = DialogFactory.createConfirmDialog(context,
                    context.getString(R.string.confirm_submission),
                    context.getString(R.string.confirm_subscribe),
                    context.getString(R.string.cancel),
                    context.getString(R.string.subscribe));
            dialog.show();

            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();
                // Followed is false on this branch, so this call adds the like.
                callUserFollowsPost();
            });
        } else if (channel.followed && !TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0) {
            // The position indexes chanelPosts, the same filtered and sorted list the view
            // displays.
            Navigator.openChannelPostDetail(context, String.valueOf(channel.id), chanelPosts.get(position).id, channel.title);
        } else if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) == 0 && position >= 0) {
            Navigator.openChannelPostDetail(context, String.valueOf(channel.id), chanelPosts.get(position).id, channel.title);
        }
    }

    /**
     * Keeps only posts that are both published and visible. Null or empty input yields an empty
     * list, never null.
     */
    private List<Post2> getPublishedPosts(List<Post2> posts) {
        List<Post2> result = new ArrayList<>();

        if (posts != null && posts.size() > 0) {
            for (Post2 post : posts) {
                if (post.is_published && post.visibility_show) {
                    result.add(post);
                }
            }
        }

        return result;
    }

    /**
     * Reflects the "home" extra read in getIntentData, and stays false until that method runs.
     */
    public boolean isHome() {
        return isHome;
    }

    /**
     * Callbacks fall into three regions: the whole content, the follow header, and the post list.
     * Each region has its own loading, success and error states.
     */
    interface View extends MvpView {
        void showLoadingContentUi();

        void showContentUi(ChannelDetail channelDetail);

        void showHeaderChannelFollowUi(ChannelDetail channelDetail);

        void showErrorHeaderChannelFollowUi();

        void showLoadingHeaderChannelFollowUi();

        void showLoadingChannelPostUi();

        void showChannelPostUi(List<Post2> posts);

        void showErrorChannelPostUi();

        void showDialogConfirmWithPriceUi(ChannelDetail channelDetail);

        void showChannelDetailFail();
    }


}
