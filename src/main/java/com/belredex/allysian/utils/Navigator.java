package com.belredex.allysian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.altazo.common.help.BundleHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import permissions.dispatcher.PermissionRequest;
import ul.helpers.imagepicker.MediaItem;
import ul.media.audio.AudioModel;

/**
 * Written from its callers.
 */
public class Navigator {
    public static int openActivityCardDetail(Context arg0, ActivityItem arg1) {
        return 0;
    }

    public static void openImageViewerActivity(Object arg0, Object arg1) {
    }

    public static Object openSkyLabWebView(Context arg0, String arg1) {
        return null;
    }

    public static void openLanguageSelectorActivity(Object arg0) {
    }

    public static void navigateToLocationActivity(Object arg0, boolean arg1) {
    }

    public static Object openMainOrSettingProfile(Object arg0, Intent arg1) {
        return null;
    }

    public static int openDeviceAppSetting(Object arg0) {
        return 0;
    }

    public static void openCropImage(Object arg0, String arg1) {
    }

    public static void navigateToUserProfileActivity(Object arg0, boolean arg1) {
    }

    public static void navigateToSignUpActivity(Object arg0) {
    }

    public static void navigateToVerificationEmailActivity(Object arg0, String arg1) {
    }

    public static int openUserProfile(Context arg0, String arg1) {
        return 0;
    }

    public static void openSearchCategoryActivity(Object arg0, String arg1, int arg2, String arg3) {
    }

    public static void openAddComment(Object arg0, String arg1, String arg2) {
    }

    public static void openEditComment(Object arg0, String arg1, String arg2, Object arg3, int arg4, String arg5, Object arg6) {
    }

    public static void openChannelPostDetail(Context arg0, String arg1, String arg2, String arg3) {
    }

    public static Object openChannelDetail(Context arg0, String arg1) {
        return null;
    }

    public static void openChannelComment(Object arg0, String arg1, String arg2, boolean arg3) {
    }

    public static int openFullScreenAudio(Object arg0, AudioModel arg1) {
        return 0;
    }

    public static Object openWebExternalURL(Object arg0, String arg1) {
        return null;
    }

    public static Object openWebExternalURL(Context arg0, String arg1, Map<String, String> arg2) {
        return null;
    }

    public static void openChannelComment(Object arg0, String arg1, Object arg2) {
    }

    public static void openPhotosManager(Activity arg0, ArrayList<MediaItem> arg1) {
    }

    public static void openChooseAvatar(Activity arg0, String arg1) {
    }

    public static void openEditLocationTags(Context arg0) {
    }

    public static void openApplication(Context arg0) {
    }

    public static void openViralityContest(Context arg0, int arg1, int arg2) {
    }

    public static void openEditProfile(Object arg0, boolean arg1) {
    }

    public static void openImageViewerActivity(Object arg0, String arg1, String arg2, String arg3) {
    }

    public static void repostActivityCard(Object arg0, ActivityItem arg1, Object arg2) {
    }

    public static void navigateToUserSecurityDialog(Object arg0, Object arg1) {
    }

    public static void openConversation(Activity arg0, ChatRoomItem arg1) {
    }

    public static void openChannelDetail(Object arg0, String arg1, String arg2, String arg3) {
    }

    public static void openTrainingPostDetail(Context arg0, String arg1, String arg2, String arg3, String arg4) {
    }

    public static void openCallNumber(Activity arg0, String arg1) {
    }

    public static void openSelectPrivateTags(Object arg0, UserEntity arg1) {
    }

    public static void openResultUser(Object arg0, UserEntity arg1) {
    }

    public static void openExistingUser(Object arg0, List<String> arg1, String arg2) {
    }

    public static void sendBroadUpdateWL(Context arg0) {
    }

    public static Object openContacts(Object arg0) {
        return null;
    }

    public static void openCreateChatScreen(Object arg0, Object arg1, ArrayList<Long> arg2, String arg3) {
    }

    public static Object openSelectingTags(Activity arg0, ArrayList<Long> arg1, String arg2, int arg3, boolean arg4) {
        return null;
    }

    public static void openSelectedContacts(Object arg0, Object arg1, int arg2) {
    }

    public static void openTrainningComment(Object arg0, String arg1, String arg2, String arg3, boolean arg4) {
    }

    public static void openCompletionCongratulation(Object arg0) {
    }

    public static void openTrainingPostDetail(Context arg0, String arg1, String arg2, Object arg3, Object arg4, Object arg5) {
    }

    public static void openAddComment(Object arg0, String arg1, String arg2, String arg3) {
    }

    public static void openTournamentGroupsActivity(Context arg0, SkylabTournamentResponse arg1, long arg2, Object arg3) {
    }

    public static void openSelfieContestActivity(Object arg0, int arg1, String arg2) {
    }

    public static void showStorageDialogOrRequestPermission(Context arg0, PermissionRequest arg1) {
    }

    public static boolean isInstagramInstalled(Activity arg0) {
        return false;
    }

    public static boolean shareViaInstagram(Activity arg0, String arg1, File arg2, int arg3) {
        return false;
    }

    public static void openShareSheet(Activity arg0, String arg1, String arg2, Object arg3, int arg4) {
    }

    public static void openConnectionListForResult(Object arg0, Object arg1, Object arg2, ArrayList<ConnectionApiMap> arg3, Object arg4, boolean arg5, String arg6, int arg7) {
    }

    public static void openLikerActivity(Object arg0, String arg1, String arg2) {
    }

    public static void openActivityCardDetailToComment(Object arg0, ActivityItem arg1) {
    }

    public static void openCameraModule(Object arg0, Uri arg1, TaskTypeResponse arg2, Category arg3, ArrayList<TaskTypeResponse> arg4, String arg5, int arg6, int arg7, ArrayList<String> arg8, int arg9, Bundle arg10) {
    }

    public static void openActivityCardStackedDetail(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void openImageViewerActivity(Object arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
    }

    public static void navigateToBadgeDashboard(Context arg0, int arg1, String arg2, boolean arg3) {
    }

    public static void openMainNewTask(Object arg0) {
    }

    public static void openCommentsActivity(Object arg0, String arg1, String arg2, long arg3) {
    }

    public static void openTournamentPostDetail(Context arg0, String arg1, String arg2, String arg3) {
    }

    public static void openTournamentsDetail(Context arg0, String arg1) {
    }

    public static void openTournamentComment(Object arg0, String arg1, String arg2) {
    }

    public static Object openSubmissionStackedDetail(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return null;
    }

    public static void openBackForMenuSetting(Object arg0, String arg1, String arg2) {
    }

    public static void openChallengesDetail(Context arg0, String arg1, ArrayList<Ownership> arg2) {
    }

    public static void openTrainingDetailsActivity(Context arg0, Object arg1, Object arg2) {
    }

    public static void openChallengePostDetail(Context arg0, String arg1, String arg2, String arg3) {
    }

    public static void openImageViewerActivity(Object arg0, Object arg1, Object arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    }

    public static void openActivityCardDetail(Object arg0, ActivityItem arg1, BundleHelp.Builder arg2) {
    }

    public static void openSelectingTags(Object arg0, ArrayList<Integer> arg1, String arg2, int arg3, boolean arg4, boolean arg5) {
    }

    public static void openComposeChatHome(Object arg0, Object arg1, int arg2) {
    }

    public static void openChatDetail(Object arg0, ChatRoomItem arg1) {
    }

    public static void openChatGroupDetail(Object arg0, ChatRoomItem arg1, String arg2) {
    }

    public static void openConversation(Object arg0, CreateChatRoomRequest arg1, ArrayList arg2, ChatRoomItem arg3) {
    }

    public static void openListParticipantOfTagActivity(Object arg0, List<Long> arg1, String arg2, boolean arg3) {
    }

    public static void openEditParticipant(Object arg0, ChatRoomItem arg1, List<UserEntity> arg2) {
    }

    public static void openListParticipant(Object arg0, ChatRoomItem arg1) {
    }

    public static void openListParticipantFromChatInfo(Object arg0, ChatRoomItem arg1, boolean arg2) {
    }

    public static void openTagDetails(Object arg0, Tags arg1, Tags arg2, boolean arg3) {
    }

    public static void sendBroadLockChat(Object arg0) {
    }

    public static void sendBroadDeleteActivity(Object arg0) {
    }

    public static void openDirectionCamera(Object arg0, Uri arg1, int arg2, TaskTypeResponse arg3) {
    }

    public static void openInviteFriends(Object arg0) {
    }

    public static void openTournamentsDetailActivity(Context arg0) {
    }

    public static void openChallengesDetailActivity(Context arg0) {
    }

    public static Object openTagMenuSelectActivity(Context arg0, int arg1, boolean arg2) {
        return null;
    }

    public static Object openEditInterestedTagsByMainActivity(Object arg0, int arg1) {
        return null;
    }

    public static Object openEmailActivity(Object arg0, String arg1, String arg2) {
        return null;
    }

    public static Object openUserChangeEcosystems(Object arg0, String arg1) {
        return null;
    }

    public static Object openActivityCardStackedDetail(Object arg0, ActivityItem arg1, Object arg2) {
        return null;
    }

    public static Object openNotificationActivity(Object arg0) {
        return null;
    }

    public static void openAppMaps(Object arg0, Object arg1) {
    }

    public static Object openSkyLabWebView(Context arg0, String arg1, String arg2) {
        return null;
    }

    public static Object openActivityCardDetailFromContest(Object arg0, String arg1, Object arg2) {
        return null;
    }

    public static void openTopUser(Object arg0, ArrayList<Long> arg1, String arg2) {
    }

    public static void openGroupDetail(Context arg0, Object arg1) {
    }

    public static void openPageDetail(Context arg0, Object arg1) {
    }

    public static int openUpdateTagAfterLogin(Object arg0) {
        return 0;
    }

    public static void navigateToCreateEditChallenge(Object arg0, int arg1) {
    }

    public static void openHomeActivity(Object arg0) {
    }

    public static void openSettingActivity(Object arg0) {
    }

    public static void openLiveStreamOrMain(String arg0, Object arg1) {
    }

    public static void openWelcome(Object arg0) {
    }

    public static void openPortalWelcome(Object arg0) {
    }

    public static void navigateToPhoneTwoFactorAuthActivity(Object arg0, String arg1) {
    }

    public static void openEditPrivateTags(Object arg0, Object arg1) {
    }

    public static void openFriendContactsNewTag(Object arg0, Object arg1) {
    }

    public static void openResultUsers(Object arg0, Object arg1) {
    }

    public static void openUserProfile(Activity arg0, Object arg1, boolean arg2) {
    }

    public static void openRankingsActivity(Context arg0, AlbumFullResponse arg1) {
    }

    public static void openSpotlightDetails(Object arg0, SpotlightModel arg1, Object arg2) {
    }

    public static boolean shareTextViaInstagram(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4) {
        return false;
    }

    public static void openShareChat(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4, String arg5) {
    }

    public static Object putWebExternalURLIntent(Intent arg0, String arg1) {
        return null;
    }

    public static void openChatHome(Context arg0) {
    }

    public static void openSearch(Context arg0) {
    }

    public static void openSkyLabWebView(Context arg0, Object arg1, String arg2, String arg3, Object arg4) {
    }
}
