package com.belredex.allysian.utils.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;

/**
 * Written from its callers.
 */
public interface ChallengeMenuListener {
    void onClickApprove(boolean toFeatured);

    void onApproveChallengeSuccess();

    void onApproveChallengeError(Exception ex);

    void onClickReject();

    void onRejectChallengeSuccess();

    void onRejectChallengeError(Exception ex);

    void onClickDelete();

    void onDeleteError(Exception ex);

    void onDeleteSuccess();

    void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent);

    void onEditCommentEvent(EditCommentEvent editCommentEvent);

    void onHideUserContent(String userId);

    void goToChannels(String channel_Id, String channel_title, String postId);

    Activity getActionCallActivity();

    void showLoadingProgress();

    void dismissLoadingProgress();

    void onDoubleTappedMainTabIcon();

    void onRefresh();

    void onPostCreate(Bundle savedInstanceState);

    void onScrolledToEnd();

    void onClick(View view);

    void onDeepLinkRequested(LinkTo linkTo);

    void onYoutubeComplete(int index, String videoId);

    void onVideoComplete(int index, String videoId);

    void onFullscreen(boolean isFullscreen);

    void onReportButtonListener(DialogInterface dialogInterface);

    void onSaveImageToLocal(DialogInterface dialogInterface);

    void onDeleteButtonListener(DialogInterface dialogInterface);

    void onCancelButtonListener(DialogInterface dialogInterface);

    void showPostDetail(PostDetail post);

    void showUnPublished();

    void showMessageError();

    void showMessageErrorPaidPost();

    void showPostOpenStatusSuccess();

    void showPostOpenStatusFail();

    void showRecommendSuccess(boolean isLike);

    void showRecommendFail(boolean isLike);

    void reportFlagCommentSuccess();

    void deleteCommentSuccess();

    void deleteCommentFail();

    void showProgressBar();

    void hideProgressBar();

    void onNegativeButtonListener(Dialog arg0);

    void onPositiveButtonListener(Dialog arg0);

    void onLocation(Dialog arg0);

    void onCancel(Dialog arg0);

    void onFiles(Dialog arg0);

    void onStartVideoChat(Dialog arg0);

    void shareGroup();

    void leaveGroup();

    void reportGroup();

    void flagGroup();

    void editGroup();

    void broadcastMessage();

    void broadcastMedia();

    void onClickEvents();

    void onSuccessButtonListener(Dialog arg0);

    void onLearnMoreButtonListener(Dialog arg0);

    void onBuyNowButtonListener(Dialog arg0);

    void onAnalyticsButtonListener(Dialog arg0);
}
