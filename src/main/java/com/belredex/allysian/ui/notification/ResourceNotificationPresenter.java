/*
 * Fetches whatever a notification points to (an activity, post, chat, channel, contact, badge,
 * selfie contest or live stream) and hands it to the bound view, which then navigates or shows a
 * popup. Each method has the same shape: a ServerAPI or ContestsRepository call is subscribed on
 * the io scheduler, observed on the Android main thread and added to the base Presenter's
 * subscriptions. Success calls one View method, and failure usually calls showMessageError. Most
 * methods read the view once when they are called, while getSelfieDatas and getBadgeResource read
 * it again inside each callback, so only those two reach a view bound during the request.
 */
package com.belredex.allysian.ui.notification;

import android.util.Log;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class ResourceNotificationPresenter extends Presenter<ResourceNotificationPresenter.View> {

    private ServerAPI serverAPI;
    private ContestsRepository contestsRepository;

    /**
     * ServerAPI comes from the Dependencies locator while the contests repository is passed in, so
     * only the repository is chosen by the caller.
     */
    ResourceNotificationPresenter(ContestsRepository contestsRepository) {
        this.serverAPI = Dependencies.getServerAPI();
        this.contestsRepository = contestsRepository;
    }

    /**
     * Requests the live stream identified by expId and flag, and on success passes the response
     * straight to goToViewLiveStream.
     */
    void getLiveVideo(String mTypeId, String mResourceId, String mVideoId, String expId, String flag ) {
        // Read once here; both callbacks test this captured reference rather than whichever view
        // is bound when the reply arrives.
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.fetLiveStream(expId, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.goToViewLiveStream(response);
                    }
                }, throwable -> {
                    // The error is logged and shown only while a view was bound at call time;
                    // otherwise it is dropped silently.
                    if (view != null) {
                        Log.d("Error-->>", throwable.toString());
                        view.showMessageError();
                    }
                }));
    }


    /**
     * Asks whether the child is live for the environment id saved in AppSharedPreferences under
     * ENV_ID, and passes the answer to liveStreamIsLive.
     */
    void fetchLiveStatus() {
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.isChildLive(
                AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> { })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.liveStreamIsLive(response);
                    }
                }, throwable -> {

                }));
    }

    /**
     * Loads the activity card for the type and resource ids and opens its detail screen.
     */
    void getActivityResource(String mTypeId, String mResourceId) {
        ResourceNotificationPresenter.View view = view();
        // When this fetch fails, the view is told to show an error message.
        subscriptions.add(serverAPI.getActivityResource(mTypeId, mResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityItem -> {
                    if (view != null) {
                        view.goToActivityCardDetail(activityItem);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    /**
     * The resource id is forwarded to goToPostDetail along with the post, while the other detail
     * methods pass only the fetched item.
     */
    void getPostResource(String mTypeId, String mResourceId) {
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.getPostResource(mTypeId, mResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postItem -> {
                    if (view != null) {
                        view.goToPostDetail(postItem, mResourceId);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    void getChatResource(String mTypeId, String mResourceId) {
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.getChatResource(mTypeId, mResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatRoomItem -> {
                    if (view != null) {
                        view.goToChatDetail(chatRoomItem);
                    }
                }, throwable -> {
                    // A failure to fetch the chat is shown to the user.
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    /**
     * Unlike its sibling methods, this takes the resource id first and passes both ids to
     * getChannelResource in that same order.
     */
    void getChannelResource(String mResourceId, String mTypeId) {
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.getChannelResource(mResourceId, mTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelItem -> {
                    if (view != null) {
                        view.goToChannelDetail(channelItem);
                    }
                }, throwable -> {
                    // This is the only method that logs through Timber, and it logs before the
                    // view check, so the failure is recorded even when no view is bound.
                    Timber.e("Error message: " + throwable.getMessage());
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    void getContactResource(String mTypeId, String mResourceId) {
        ResourceNotificationPresenter.View view = view();
        subscriptions.add(serverAPI.getContactResource(mTypeId, mResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactItem -> {
                    if (view != null) {
                        view.gotoContactDetail(contactItem);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    /**
     * Loads the selfie contests, stores them in the shared VotingContestManager and then opens the
     * selfie contest screen.
     */
    void getSelfieDatas(String contest_id) {
        // Runs before the switch to the main thread, so the manager is filled before the
        // subscriber runs. A null response, null results or an empty list skips addSelfies but
        // still passes the response on.
        subscriptions.add(contestsRepository.getSelfieContests().map(response -> {
                    if (response != null &&
                            response.results != null && response.results.size() > 0) {
                        VotingContestManager.getsInstance().addSelfies(response);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs on every successful reply, including one whose selfies were skipped
                    // above; for example, a response with 0 results still counts down and still
                    // opens the contest screen.
                    VotingContestManager.getsInstance().countDownSelfies();
                    // The view is read when the reply arrives, so the view bound at that moment,
                    // if any, gets the call.
                    ResourceNotificationPresenter.View view = view();
                    if (view != null) {
                        view.gotoSelfieContest();
                    }
                }, throwable -> {
                    ResourceNotificationPresenter.View view = view();
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    /**
     * Fetches the badge and shows only the response's badge field in a popup instead of
     * navigating.
     */
    void getBadgeResource(String mTypeId, String mResourceId) {
        subscriptions.add(serverAPI.getBadgeResource(mTypeId, mResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badgeResponse -> {
                    ResourceNotificationPresenter.View view = view();
                    if (view != null) {
                        view.showPopupBadge(badgeResponse.badge);
                    }
                }, throwable -> {
                    ResourceNotificationPresenter.View view = view();
                    if (view != null) {
                        view.showMessageError();
                    }
                }));
    }

    /**
     * Callbacks this presenter drives. Each fetch method above calls exactly one of them on
     * success, and every fetch method except fetchLiveStatus calls showMessageError on failure.
     */
    public interface View extends MvpView {
        void goToActivityCardDetail(ActivityItem activityItem);

        void goToChannelDetail(ChannelItem channelItem);

        void goToChatDetail(ChatRoomItem chatRoomItem);

        /**
         * mResourceId is the id the caller gave getPostResource, not a value read from the post.
         */
        void goToPostDetail(PostItem postItem, String mResourceId);

        void gotoContactDetail(ContactItem contactItem);

        void gotoSelfieContest();

        void showPopupBadge(BadgeEntity badge);

        void showMessageError();

        void goToViewLiveStream(FetchLiveStreamResponse fetchLiveStreamResponse);

        void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse);
    }
}
