package com.belredex.allysian.ui.notification;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.NotificationMessageListResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The notification center's list: pages of the account's notifications (segment 0 all, segment 1
 * only the unread ones) and the resources a tapped notification opens, fetched and handed to the
 * bound View together with the notification.
 */
public class NotificationPresenter extends Presenter<NotificationPresenter.View> {

    static final int PAGE_SIZE = 20;

    private final ServerAPI serverAPI;
    private final ContestsRepository contestsRepository;

    public NotificationPresenter(ContestsRepository contestsRepository) {
        this.serverAPI = Dependencies.getServerAPI();
        this.contestsRepository = contestsRepository;
    }

    /** Loads one page (1-based) of the segment's notifications. */
    public void getListNotification(int page, int segment) {
        View view = view();
        if (view == null) {
            return;
        }
        if (page <= 1) {
            view.showLoadingView();
        }
        int start = Math.max(0, page - 1) * PAGE_SIZE;
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).notificationApi().performGetNotifications(
                null, null, null, null, null, null, segment == 0, false, null, null, false, start, PAGE_SIZE,
                new IOnFinished<NotificationMessageListResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, NotificationMessageListResponse response,
                                           com.altazo.sdk.exceptions.AltazoException exception, Object... extras) {
                        View v = view();
                        if (v == null) {
                            return;
                        }
                        v.showCompleteView();
                        if (status == AltazoApiCall.Status.Valid && response != null) {
                            List<NotificationItem> items = response.getItems() != null
                                    ? AltazoProxy.toNotificationItems(response.getItems()) : new ArrayList<>();
                            boolean isNext = Boolean.TRUE.equals(response.hasMoreResults());
                            v.showNotificationList(items, isNext);
                            if (page <= 1) {
                                v.showEmptyNotifications(items.isEmpty());
                            }
                        } else {
                            v.showMessageError();
                        }
                    }
                });
    }

    /**
     * A tapped notification: its resource is fetched (by the kind of object it names) and the
     * notification is read again in the segment shown.
     */
    public void updateNotification(NotificationItem notificationItem, int segment) {
        if (notificationItem == null || notificationItem.action_object == null) {
            return;
        }
        String type = notificationItem.action_object.contentType;
        if (type == null) {
            getActivityResource(notificationItem);
        } else if (type.contains("channel")) {
            getChannelResource(notificationItem);
        } else if (type.contains("post")) {
            getPostResource(notificationItem);
        } else if (type.contains("chat")) {
            getChatResource(notificationItem);
        } else {
            getActivityResource(notificationItem);
        }
    }

    private String typeId(NotificationItem item) {
        return item.action_object.type != null ? item.action_object.type : item.action_object.contentType;
    }

    private String resourceId(NotificationItem item) {
        return item.action_object.id != null ? Long.toString(item.action_object.id) : null;
    }

    public void getActivityResource(NotificationItem notificationItem) {
        View view = view();
        if (view != null) view.showProgressDialog();
        subscriptions.add(serverAPI.getActivityResource(typeId(notificationItem), resourceId(notificationItem))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityItem -> {
                    View v = view();
                    if (v != null) {
                        v.hideProgressDialog();
                        v.goToActivityCardDetail(activityItem, notificationItem);
                    }
                }, throwable -> onResourceError(throwable)));
    }

    public void getChannelResource(NotificationItem notificationItem) {
        View view = view();
        if (view != null) view.showProgressDialog();
        subscriptions.add(serverAPI.getChannelResource(resourceId(notificationItem), typeId(notificationItem))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelItem -> {
                    View v = view();
                    if (v != null) {
                        v.hideProgressDialog();
                        v.goToChannelDetail(channelItem, notificationItem);
                    }
                }, throwable -> onResourceError(throwable)));
    }

    public void getPostResource(NotificationItem notificationItem) {
        View view = view();
        if (view != null) view.showProgressDialog();
        subscriptions.add(serverAPI.getPostResource(typeId(notificationItem), resourceId(notificationItem))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postItem -> {
                    View v = view();
                    if (v != null) {
                        v.hideProgressDialog();
                        v.goToPostDetail(postItem, notificationItem);
                    }
                }, throwable -> onResourceError(throwable)));
    }

    public void getChatResource(NotificationItem notificationItem) {
        View view = view();
        if (view != null) view.showProgressDialog();
        subscriptions.add(serverAPI.getChatResource(typeId(notificationItem), resourceId(notificationItem))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatRoomItem -> {
                    View v = view();
                    if (v != null) {
                        v.hideProgressDialog();
                        v.goToChatDetail(chatRoomItem, notificationItem);
                    }
                }, throwable -> onResourceError(throwable)));
    }

    /** Loads the selfie contests into the manager, then opens the tapped one. */
    public void getSelfieDatas(String contestId) {
        subscriptions.add(contestsRepository.getSelfieContests().map(response -> {
                    if (response != null && response.results != null && response.results.size() > 0) {
                        VotingContestManager.getsInstance().addSelfies(response);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    VotingContestManager.getsInstance().countDownSelfies();
                    View v = view();
                    if (v != null && VotingContestManager.getsInstance().getSelfie(contestId) != null) {
                        v.goToSelfieContest(contestId);
                    }
                }, throwable -> onLoadError(throwable)));
    }

    public void getBadgeResource(String typeId, String resourceId) {
        subscriptions.add(serverAPI.getBadgeResource(typeId, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(badgeResponse -> {
                    View v = view();
                    if (v != null && badgeResponse != null) {
                        v.showPopupBadge(badgeResponse.badge);
                    }
                }, throwable -> onLoadError(throwable)));
    }

    private void onLoadError(Throwable throwable) {
        Timber.e(throwable);
        View v = view();
        if (v != null) {
            v.showMessageError();
        }
    }

    private void onResourceError(Throwable throwable) {
        Timber.e(throwable);
        View v = view();
        if (v != null) {
            v.hideProgressDialog();
            v.showMessageError();
        }
    }

    public interface View extends MvpView, NotificationAdapter.Listener {
        void showLoadingView();

        void showCompleteView();

        void showNotificationList(List<NotificationItem> notificationItemList, boolean isNext);

        void showEmptyNotifications(boolean visible);

        void showMessageError();

        void showProgressDialog();

        void hideProgressDialog();

        void goToActivityCardDetail(ActivityItem activityItem, NotificationItem notificationItem);

        void goToChannelDetail(ChannelItem channelItem, NotificationItem notificationItem);

        void goToPostDetail(PostItem postItem, NotificationItem notificationItem);

        void goToChatDetail(ChatRoomItem chatRoomItem, NotificationItem notificationItem);

        void goToSelfieContest(String contestId);

        void showPopupBadge(BadgeEntity badgeEntity);
    }
}
