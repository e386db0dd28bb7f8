package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UpdateItem;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.RedeemBadge;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallengeContest;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;

/**
 * The events that SocketManager.connect(SocketManagerListener) delivers (feed, chat, live
 * stream, contest, challenge and badge events). Written from SocketManager's calls.
 */
public interface SocketManagerListener {
    void onConnectionEvent(String event, Object... args);

    void onNewActivityEvent(ActivityItem activityItem);

    void onLikeEvent(LikeEvent event);

    void onLiveStreamEvent(LiveStreamEvent event);

    void onLiveStreamStopEvent(LiveStreamEvent event);

    void onLiveConfigInsert(LiveStreamConfig liveStreamConfig);

    void onLiveConfigUpdate(LiveStreamConfig liveStreamConfig);

    void onCommentEvent(CommentEvent event);

    void onNewMessage(NewChatMessageEvent event);

    void updateMessage(UpdateItem updateItem);

    void deleteMessage(UpdateItem updateItem);

    void onNewUnseenChannel();

    void onNewNotification(NewNotificationEvent event);

    void onVote(String socketName, VoteEventModel voteEventModel);

    void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel);

    void deletePhoto(VoteEventModel voteEventModel);

    void reportPhoto(VoteEventModel voteEventModel);

    void onHaveSharingUser(AppSharingContestEvent event);

    void onCloseSharingContest(CloseAppSharingContestEvent event);

    void onCompleteChallengContest(CompleteChallengeContest event);

    void onCompleteChallenge(CompleteChallenge event);

    void onCompleteChallengeStep(CompleteStep event);

    void onRedeemChallenge(RedeemChallenge event);

    void onRedeemStep(RedeemStep event);

    void onActionWinBadge(WinBadge winBadge);

    void onNormalWinBadge(WinBadge winBadge);

    void onOthersWinBadge(WinBadge winBadge);

    void onRedeemBadge(RedeemBadge redeemBadge);

    void onDeleteRoomEvent(ChatRoomItem chatRoomItem);
}
