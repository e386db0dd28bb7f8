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
 * A SocketManagerListener whose callbacks do nothing unless overridden, so a screen overrides
 * only the events it shows. Written from its callers.
 */
public interface SimpleListener extends SocketManagerListener {
    @Override
    default void onConnectionEvent(String event, Object... args) {
    }

    @Override
    default void onNewActivityEvent(ActivityItem activityItem) {
    }

    @Override
    default void onLikeEvent(LikeEvent event) {
    }

    @Override
    default void onLiveStreamEvent(LiveStreamEvent event) {
    }

    @Override
    default void onLiveStreamStopEvent(LiveStreamEvent event) {
    }

    @Override
    default void onLiveConfigInsert(LiveStreamConfig liveStreamConfig) {
    }

    @Override
    default void onLiveConfigUpdate(LiveStreamConfig liveStreamConfig) {
    }

    @Override
    default void onCommentEvent(CommentEvent event) {
    }

    @Override
    default void onNewMessage(NewChatMessageEvent event) {
    }

    @Override
    default void updateMessage(UpdateItem updateItem) {
    }

    @Override
    default void deleteMessage(UpdateItem updateItem) {
    }

    @Override
    default void onNewUnseenChannel() {
    }

    @Override
    default void onNewNotification(NewNotificationEvent event) {
    }

    @Override
    default void onVote(String socketName, VoteEventModel voteEventModel) {
    }

    @Override
    default void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel) {
    }

    @Override
    default void deletePhoto(VoteEventModel voteEventModel) {
    }

    @Override
    default void reportPhoto(VoteEventModel voteEventModel) {
    }

    @Override
    default void onHaveSharingUser(AppSharingContestEvent event) {
    }

    @Override
    default void onCloseSharingContest(CloseAppSharingContestEvent event) {
    }

    @Override
    default void onCompleteChallengContest(CompleteChallengeContest event) {
    }

    @Override
    default void onCompleteChallenge(CompleteChallenge event) {
    }

    @Override
    default void onCompleteChallengeStep(CompleteStep event) {
    }

    @Override
    default void onRedeemChallenge(RedeemChallenge event) {
    }

    @Override
    default void onRedeemStep(RedeemStep event) {
    }

    @Override
    default void onActionWinBadge(WinBadge winBadge) {
    }

    @Override
    default void onNormalWinBadge(WinBadge winBadge) {
    }

    @Override
    default void onOthersWinBadge(WinBadge winBadge) {
    }

    @Override
    default void onRedeemBadge(RedeemBadge redeemBadge) {
    }

    @Override
    default void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
    }

    default void onDeleteActivity(String activityId) {
    }
}
