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
 * only the events it shows.
 */
public abstract class SimpleListener implements SocketManagerListener {
    @Override
    public void onConnectionEvent(String event, Object... args) {
    }

    @Override
    public void onNewActivityEvent(ActivityItem activityItem) {
    }

    @Override
    public void onLikeEvent(LikeEvent event) {
    }

    @Override
    public void onLiveStreamEvent(LiveStreamEvent event) {
    }

    @Override
    public void onLiveStreamStopEvent(LiveStreamEvent event) {
    }

    @Override
    public void onLiveConfigInsert(LiveStreamConfig liveStreamConfig) {
    }

    @Override
    public void onLiveConfigUpdate(LiveStreamConfig liveStreamConfig) {
    }

    @Override
    public void onCommentEvent(CommentEvent event) {
    }

    @Override
    public void onNewMessage(NewChatMessageEvent event) {
    }

    @Override
    public void updateMessage(UpdateItem updateItem) {
    }

    @Override
    public void deleteMessage(UpdateItem updateItem) {
    }

    @Override
    public void onNewUnseenChannel() {
    }

    @Override
    public void onNewNotification(NewNotificationEvent event) {
    }

    @Override
    public void onVote(String socketName, VoteEventModel voteEventModel) {
    }

    @Override
    public void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel) {
    }

    @Override
    public void deletePhoto(VoteEventModel voteEventModel) {
    }

    @Override
    public void reportPhoto(VoteEventModel voteEventModel) {
    }

    @Override
    public void onHaveSharingUser(AppSharingContestEvent event) {
    }

    @Override
    public void onCloseSharingContest(CloseAppSharingContestEvent event) {
    }

    @Override
    public void onCompleteChallengContest(CompleteChallengeContest event) {
    }

    @Override
    public void onCompleteChallenge(CompleteChallenge event) {
    }

    @Override
    public void onCompleteChallengeStep(CompleteStep event) {
    }

    @Override
    public void onRedeemChallenge(RedeemChallenge event) {
    }

    @Override
    public void onRedeemStep(RedeemStep event) {
    }

    @Override
    public void onActionWinBadge(WinBadge winBadge) {
    }

    @Override
    public void onNormalWinBadge(WinBadge winBadge) {
    }

    @Override
    public void onOthersWinBadge(WinBadge winBadge) {
    }

    @Override
    public void onRedeemBadge(RedeemBadge redeemBadge) {
    }

    @Override
    public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
    }

    public void onDeleteActivity(String activityId) {
    }
}
