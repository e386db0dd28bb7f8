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
import com.belredex.allysian.presentation.auth.PhoneTwoFactorAuthActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity;
import com.belredex.allysian.ui.chat.ChatHomeActivity;
import com.belredex.allysian.ui.chat.photo_manager.PhotosManagerActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.contacts.invite_friends.InviteFriendsActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.contests.badges.seeall.BadgesActivity;
import com.belredex.allysian.ui.leaderboard.SpotlightActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.notification.NotificationActivity;
import com.belredex.allysian.ui.search.SearchActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.training.details.TrainingDetailsActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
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
    public static void openActivityCardDetail(Context arg0, ActivityItem arg1) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.card.CardDetailsActivity.class);
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(arg1));
        arg0.startActivity(intent);
    }

    /** The card of an activity known only by its id. */
    public static void openActivityCardDetail(Context arg0, String activityId) {
        ActivityItem item = new ActivityItem();
        item.activityId = activityId;
        openActivityCardDetail(arg0, item);
    }

    public static void openImageViewerActivity(Object arg0, Object arg1) {
    }

    public static void openSkyLabWebView(Context arg0, String arg1) {
        arg0.startActivity(SkylabWebViewActivity.getCallingIntent(arg0, arg1, null));
    }

    public static void openLanguageSelectorActivity(Object arg0) {
    }

    public static void navigateToLocationActivity(Object arg0, boolean arg1) {
        Context context = (Context) arg0;
        Intent intent = LocationActivity.getCallingIntent(context);
        if (arg1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMainOrSettingProfile(Object arg0, Intent arg1) {
        Context context = (Context) arg0;
        // The main screen takes over the entry extras (deep links, notification payloads) and
        // becomes the root of a fresh task.
        Intent intent = new Intent(context, MainActivity.class);
        if (arg1 != null && arg1.getExtras() != null) {
            intent.putExtras(arg1.getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openDeviceAppSetting(Object arg0) {
        Context context = (Context) arg0;
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void openCropImage(Object arg0, String arg1) {
    }

    public static void navigateToUserProfileActivity(Object arg0, boolean arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, UserProfileActivity.class);
        if (arg1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateToSignUpActivity(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, SignUpActivity.class));
    }

    public static void navigateToVerificationEmailActivity(Object arg0, String arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, VerificationEmailActivity.class);
        intent.putExtra(VerificationEmailActivity.EXTRA_EMAIL, arg1);
        context.startActivity(intent);
    }

    public static void openUserProfile(Context arg0, String arg1) {
        arg0.startActivity(ProfileActivity.calling(arg0, arg1, false));
    }

    public static void openSearchCategoryActivity(Object arg0, String arg1, int arg2, String arg3) {
    }

    public static void openAddComment(Object arg0, String arg1, String arg2) {
    }

    public static void openEditComment(Object arg0, String arg1, String arg2, Object arg3, int arg4, String arg5, Object arg6) {
    }

    public static void openChannelPostDetail(Context arg0, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_CHANNEL_ID, arg1);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_POST_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_TITLE, arg3);
        arg0.startActivity(intent);
    }

    public static Object openChannelDetail(Context arg0, String arg1) {
        return null;
    }

    public static void openChannelComment(Object arg0, String arg1, String arg2, boolean arg3) {
    }

    public static int openFullScreenAudio(Object arg0, AudioModel arg1) {
        return 0;
    }

    public static void openWebExternalURL(Object arg0, String arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        putWebExternalURLIntent(intent, arg1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebExternalURL(Context arg0, String arg1, Map<String, String> arg2) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        putWebExternalURLIntent(intent, arg1);
        if (arg2 != null && !arg2.isEmpty()) {
            // Browsers take extra request headers from this bundle.
            Bundle headers = new Bundle();
            for (Map.Entry<String, String> header : arg2.entrySet()) {
                headers.putString(header.getKey(), header.getValue());
            }
            intent.putExtra(android.provider.Browser.EXTRA_HEADERS, headers);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        arg0.startActivity(intent);
    }

    public static void openChannelComment(Object arg0, String arg1, Object arg2) {
    }

    public static void openPhotosManager(Activity arg0, ArrayList<MediaItem> arg1) {
        Intent intent = new Intent(arg0, PhotosManagerActivity.class);
        intent.putParcelableArrayListExtra(PhotosManagerActivity.MEDIA_LIST, arg1);
        arg0.startActivity(intent);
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
        Context context = (Context) arg0;
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("arg_is_edit_mode", arg1);
        context.startActivity(intent);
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
        arg0.startActivity(TrainingPostDetailActivity.buildIntent(arg0, arg1, arg2, arg3, arg4));
    }

    public static void openCallNumber(Activity arg0, String arg1) {
        arg0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arg1)));
    }

    public static void openSelectPrivateTags(Object arg0, UserEntity arg1) {
    }

    public static void openResultUser(Object arg0, UserEntity arg1) {
    }

    public static void openExistingUser(Object arg0, List<String> arg1, String arg2) {
    }

    public static void sendBroadUpdateWL(Context arg0) {
        arg0.sendBroadcast(new Intent("com.belredex.allysian.update.wl"));
    }

    public static void openContacts(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, ContactsActivity.class));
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
        arg0.startActivity(BadgesActivity.getCallingIntent(arg0, arg1, arg2, arg3));
    }

    public static void openMainNewTask(Object arg0) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openCommentsActivity(Object arg0, String arg1, String arg2, long arg3) {
    }

    public static void openTournamentPostDetail(Context arg0, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TOURNAMENT_ID, arg1);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_POST_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TITLE, arg3);
        arg0.startActivity(intent);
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
        arg0.startActivity(TrainingDetailsActivity.getCallingIntent(arg0, (String) arg1, (String) arg2));
    }

    public static void openChallengePostDetail(Context arg0, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_CHALLENGE_ID, arg1);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_POST_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_TITLE, arg3);
        arg0.startActivity(intent);
    }

    public static void openImageViewerActivity(Object arg0, Object arg1, Object arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    }

    public static void openActivityCardDetail(Object arg0, ActivityItem arg1, BundleHelp.Builder arg2) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.card.CardDetailsActivity.class);
        if (arg2 != null) {
            intent.putExtras(arg2.getBundle());
        }
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(arg1));
        context.startActivity(intent);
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
        Context context = (Context) arg0;
        context.sendBroadcast(new Intent("com.belredex.allysian.update.lockchat"));
    }

    public static void sendBroadDeleteActivity(Object arg0) {
        Context context = (Context) arg0;
        context.sendBroadcast(new Intent("com.belredex.allysian.delete.activity"));
    }

    public static void openDirectionCamera(Object arg0, Uri arg1, int arg2, TaskTypeResponse arg3) {
    }

    public static void openInviteFriends(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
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

    public static void openNotificationActivity(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    public static void openAppMaps(Object arg0, Object arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(String.valueOf(arg1))));
        context.startActivity(intent);
    }

    public static void openSkyLabWebView(Context arg0, String arg1, String arg2) {
        arg0.startActivity(SkylabWebViewActivity.getCallingIntent(arg0, arg1, arg2));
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
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void openSettingActivity(Object arg0) {
    }

    public static void openLiveStreamOrMain(String arg0, Object arg1) {
        Context context = (Context) arg1;
        // MainActivity reads "deepLinkVideo" and opens the live stream itself once it is up.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("deepLinkVideo", arg0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openWelcome(Object arg0) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openPortalWelcome(Object arg0) {
        Context context = (Context) arg0;
        // The portal builds have no welcome screen of their own: they share the regular one.
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void navigateToPhoneTwoFactorAuthActivity(Object arg0, String arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, PhoneTwoFactorAuthActivity.class);
        intent.putExtra(PhoneTwoFactorAuthActivity.ARG_TYPE, arg1);
        context.startActivity(intent);
    }

    public static void openEditPrivateTags(Object arg0, Object arg1) {
    }

    public static void openFriendContactsNewTag(Object arg0, Object arg1) {
    }

    public static void openResultUsers(Object arg0, Object arg1) {
    }

    public static void openUserProfile(Activity arg0, Object arg1, boolean arg2) {
        arg0.startActivity(ProfileActivity.calling(arg0, String.valueOf(arg1), arg2));
    }

    public static void openRankingsActivity(Context arg0, AlbumFullResponse arg1) {
    }

    public static void openSpotlightDetails(Object arg0, SpotlightModel arg1, Object arg2) {
        Context context = (Context) arg0;
        context.startActivity(SpotlightActivity.buildIntent(context, arg1, (ArrayList<Integer>) arg2));
    }

    public static boolean shareTextViaInstagram(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4) {
        return false;
    }

    public static void openShareChat(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4, String arg5) {
    }

    public static Intent putWebExternalURLIntent(Intent arg0, String arg1) {
        String url = arg1;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        arg0.setData(Uri.parse(url));
        return arg0;
    }

    public static void openChatHome(Context arg0) {
        arg0.startActivity(new Intent(arg0, ChatHomeActivity.class));
    }

    public static void openSearch(Context arg0) {
        arg0.startActivity(new Intent(arg0, SearchActivity.class));
    }

    public static void openSkyLabWebView(Context arg0, Object arg1, String arg2, String arg3, Object arg4) {
    }
}
