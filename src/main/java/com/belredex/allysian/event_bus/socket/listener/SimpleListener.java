package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;

/**
 * Written from its callers.
 */
public interface SimpleListener {
    void onNewActivityEvent(ActivityItem activityItem);

    void onLikeEvent(LikeEvent event);

    void onCommentEvent(CommentEvent event);

    void onNewNotification(NewNotificationEvent event);

    void onDeleteActivity(String activityId);

    void onVote(String socketName, VoteEventModel voteEventModel);

    void onCloseSharingContest(CloseAppSharingContestEvent closeAppSharingContestEvent);

    void onNormalWinBadge(WinBadge winBadge);

    void onOthersWinBadge(WinBadge winBadge);

    void onActionWinBadge(WinBadge winBadge);

    void deletePhoto(VoteEventModel voteEventModel);

    void reportPhoto(VoteEventModel voteEventModel);

    void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel);

    void onDeleteRoomEvent(ChatRoomItem chatRoomItem);

    void onNewMessage(NewChatMessageEvent event);

    void onNewUnseenChannel();

    void onCompleteChallenge(CompleteChallenge completeChallenge);

    void onLiveStreamStopEvent(LiveStreamEvent event);

    void onLiveStreamEvent(LiveStreamEvent event);

    void onLiveConfigInsert(LiveStreamConfig liveStreamConfig);

    void onLiveConfigUpdate(LiveStreamConfig liveStreamEvent);

    void onHaveSharingUser(AppSharingContestEvent event);

    void onRedeemChallenge(RedeemChallenge event);

    void onRedeemStep(RedeemStep event);

    void onCompleteChallengeStep(CompleteStep event);
}
