package com.belredex.allysian.live_stream;

import android.widget.SeekBar;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;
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
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.PaidChatLiveStream;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.inapp_purchase.IabDataModel;
import com.belredex.allysian.ui.inapp_purchase.PriceTextTimeColorModel;
import com.belredex.allysian.ui.inapp_purchase.SendSuccessResponseToServerModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import java.util.List;

/**
 * Written from its callers.
 */
public interface ViewLiveStreamPresenter {
    void onReady(YouTubePlayer youTubePlayer);

    void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);

    void notifyAdapter(List<SendMessageBean> list);

    void liveUserCount(int count);

    void disableUserChat();

    void enableUserChat();

    void complain(String message);

    void setWaitScreen(boolean set);

    void alert(String message);

    void showLoadingLoginUi();

    void hideLoadingLoginUi();

    void onUpdateWL();

    void receivedBroadcast();

    void updateUi(IabDataModel model);

    void getPackageList(List<PriceTextTimeColorModel> priceTextTimeColorModelList);

    void updateSuccessResponseToServer(SendSuccessResponseToServerModel model);

    void heartRecieveCount(int count);

    void paidChatNotify(List<ModifiedPaidChatLiveStream> badgeList);

    void paidChatRecieve(PaidChatLiveStream paidChatLiveStream, String key, List<BlockUserBean> blockChatArrayList);

    void onProgressChanged(SeekBar seekBar, int i, boolean b);

    void onStartTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar);

    void onDeleteRoomEvent(ChatRoomItem event);

    void onLikeEvent(LikeEvent event);

    void onCommentEvent(CommentEvent event);

    void onNewMessage(NewChatMessageEvent event);

    void onNewUnseenChannel();

    void onNewNotification(NewNotificationEvent event);

    void onNormalWinBadge(WinBadge event);

    void onLiveStreamStopEvent(LiveStreamEvent event);

    void onLiveStreamEvent(LiveStreamEvent event);

    void onLiveConfigInsert(LiveStreamConfig liveStreamConfig);

    void onLiveConfigUpdate(LiveStreamConfig liveStreamEvent);

    void onHaveSharingUser(AppSharingContestEvent event);

    void onCloseSharingContest(CloseAppSharingContestEvent event);

    void onRedeemChallenge(RedeemChallenge event);

    void onCompleteChallenge(CompleteChallenge event);

    void onRedeemStep(RedeemStep event);

    void onCompleteChallengeStep(CompleteStep event);

    void onUploadPhoto(String reason, UploadPhotoEventModel event);

    void onVote(String reason, VoteEventModel event);

    AlbumFullResponse getLiveStreamAlbum();

    void bindView(Object arg0);

    void getPackageListFOrPaidChat();

    void sendSuccessResponseToserver(SendSuccessResponseToServerModel arg0);

    void sendLiveMessgeToFirebase(SendMessageBean arg0);

    void sendPaidMessageToFirebase(PaidChatLiveStream arg0);

    Object shareData();

    void updateOnlineStatus(boolean arg0);

    void performGetNotes(boolean arg0);

    Object reportUser(PriceTextTimeColorModel arg0);

    void blockUser(PriceTextTimeColorModel arg0);

    void mSelectedSubscriptionPeriod(int arg0);

    void mDialogPositiveButtonClicked();

    boolean handleActivityResult(int arg0, int arg1, AlbumLiveStreamMetaData arg2);

    void unregisterBroadCast();

    void buyButtonClicked(String arg0);

    void removeFromFirebase(PaidChatLiveStream arg0);

    public static class View {

    }
}
