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
import com.belredex.allysian.ui.card.CardStackedDetailsActivity;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.chat.details.group.ChatInfoGroupActivity;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.top_user.TopUsersActivity;
import com.belredex.allysian.ui.tournament.tournaments.TournamentCommentActivity;
import com.belredex.allysian.ui.training.comment.TrainingCommentActivity;
import org.parceler.Parcels;
import com.belredex.allysian.presentation.audioplayer.AudioFullScreenActivity;
import com.belredex.allysian.ui.challenges.details.ChallengeDetailsActivity;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestActivity;
import com.altazo.sdk.responses.TournamentResponse;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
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
        Intent intent = new Intent(arg0, cardScreen(arg1));
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(arg1));
        arg0.startActivity(intent);
    }

    /**
     * The screen of an activity's card: a tournament submission (a tournament album id other than
     * -1) has its own, with the round's vote, as NavigationDLHelper opens it; any other the card screen.
     */
    private static Class<? extends Activity> cardScreen(ActivityItem item) {
        return item.tournamentAlbumId == null || item.tournamentAlbumId == -1
                ? com.belredex.allysian.ui.card.CardDetailsActivity.class
                : com.belredex.allysian.ui.tournament.SubmissionDetailActivity.class;
    }

    /** The card of an activity known only by its id. */
    public static void openActivityCardDetail(Context arg0, String activityId) {
        ActivityItem item = new ActivityItem();
        item.activityId = activityId;
        openActivityCardDetail(arg0, item);
    }

    public static void openImageViewerActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openImageViewerActivity(Context context, String photoUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(ImageViewerActivity.PHOTO_URL, photoUrl);
        context.startActivity(intent);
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

    /** Crops the image file; the caller gets the cropped file's path back ("path") with request code 30. */
    public static void openCropImage(Object arg0, String arg1) {
        Intent intent = new Intent((Context) arg0, com.belredex.allysian.ui.common.CropperActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.CropperActivity.EXTRA_PATH, arg1);
        if (arg0 instanceof Activity) {
            ((Activity) arg0).startActivityForResult(intent, 30);
        } else {
            ((Context) arg0).startActivity(intent);
        }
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

    /** Opens the search within an album type (e.g. "channel_post"), limited to the ownership filters given by ordinal. */
    public static void openSearchCategoryActivity(Object context, String albumType, int[] filterOrdinals, String searchKey) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, com.belredex.allysian.ui.search.SearchCategoryActivity.class);
        intent.putExtra(com.belredex.allysian.ui.search.SearchCategoryActivity.EXTRA_ALBUM_TYPE, albumType);
        intent.putExtra(com.belredex.allysian.ui.search.SearchCategoryActivity.EXTRA_FILTER_ORDINALS, filterOrdinals);
        intent.putExtra(com.belredex.allysian.ui.search.SearchCategoryActivity.EXTRA_SEARCH_KEY, searchKey);
        ctx.startActivity(intent);
    }

    /** The comment writer for a channel post (channel arg1, post arg2); the new comment comes back to request code 1. */
    public static void openAddComment(Object arg0, String arg1, String arg2) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.CHANNEL_ID_KEY, arg1);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, arg2);
        activity.startActivityForResult(intent, 1);
    }

    /** The comment writer editing comment arg2 (text arg3) of post arg1, whose parent type is arg5; answers to request code arg4. */
    public static void openEditComment(Object arg0, String arg1, String arg2, Object arg3, int arg4, String arg5, Object arg6) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, arg1);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.COMMENT_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.TEXT, arg3 == null ? null : String.valueOf(arg3));
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.PARENT_TYPE, arg5);
        if (arg6 != null) {
            intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.META_DATA, arg6 instanceof String ? (String) arg6 : new com.google.gson.Gson().toJson(arg6));
        }
        activity.startActivityForResult(intent, arg4);
    }

    public static void openChannelPostDetail(Context arg0, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_CHANNEL_ID, arg1);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_POST_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_TITLE, arg3);
        arg0.startActivity(intent);
    }

    public static Object openChannelDetail(Context arg0, String arg1) {
        arg0.startActivity(com.belredex.allysian.ui.channel.details.ChannelDetailsActivity.buildIntent(arg0, arg1));
        return null;
    }

    public static void openChannelComment(Object context, String channelId, String postId, boolean openPostComment) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, ChannelCommentActivity.class);
        intent.putExtra(ChannelCommentActivity.CHANNEL_ID_KEY, channelId);
        intent.putExtra(ChannelCommentActivity.POST_ID_KEY, postId);
        intent.putExtra(ChannelCommentActivity.OPEN_POST_COMMENT_KEY, openPostComment);
        ctx.startActivity(intent);
    }

    public static void openFullScreenAudio(Object context, AudioModel audioModel) {
        Context ctx = (Context) context;
        ctx.startActivity(AudioFullScreenActivity.getCallingIntent(ctx, audioModel));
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

    public static void openChannelComment(Object context, String channelId, String postId) {
        openChannelComment(context, channelId, postId, false);
    }

    public static void openPhotosManager(Activity arg0, ArrayList<MediaItem> arg1) {
        Intent intent = new Intent(arg0, PhotosManagerActivity.class);
        intent.putParcelableArrayListExtra(PhotosManagerActivity.MEDIA_LIST, arg1);
        // the chat screens take the chosen photos back under request code 21
        arg0.startActivityForResult(intent, 21);
    }

    /** The avatar grid; the chosen avatar's address comes back to request code 100 (as the sign-up profile asks for it). */
    public static void openChooseAvatar(Activity arg0, String arg1) {
        arg0.startActivityForResult(new Intent(arg0, com.belredex.allysian.ui.user.setting.user_edit.ChooseAvatarActivity.class), 100);
    }

    /** The user's location screen (the location access dialog leads there). */
    public static void openEditLocationTags(Context arg0) {
        navigateToLocationActivity(arg0, false);
    }

    /** Restarts the app from its launcher activity, as a fresh task. */
    public static void openApplication(Context arg0) {
        Intent intent = arg0.getPackageManager().getLaunchIntentForPackage(arg0.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        arg0.startActivity(intent);
    }

    public static void openViralityContest(Context arg0, int arg1, int arg2) {
    }

    public static void openEditProfile(Object arg0, boolean arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("arg_is_edit_mode", arg1);
        context.startActivity(intent);
    }

    public static void openImageViewerActivity(Object context, String imagePath, String imageName, String openFrom) {
        openImageViewerActivity((Context) context, ImageViewerActivity.constructBundle(imagePath, imageName, openFrom, null, null));
    }

    public static void repostActivityCard(Object arg0, ActivityItem arg1, Object arg2) {
    }

    public static void navigateToUserSecurityDialog(Object arg0, Object arg1) {
    }

    public static void openConversation(Activity activity, ChatRoomItem chatRoomItem) {
        Intent intent = new Intent(activity, ConversationActivitySkylab.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(chatRoomItem));
        activity.startActivity(intent);
    }

    public static void openChannelDetail(Object arg0, String arg1, String arg2, String arg3) {
        Context context = (Context) arg0;
        if (arg3 != null) {
            // A post given with the channel opens that post of the channel.
            openChannelPostDetail(context, arg1, arg3, arg2);
        } else {
            openChannelDetail(context, arg1);
        }
    }


    public static void openTrainingPostDetail(Context arg0, String arg1, String arg2, String arg3, String arg4) {
        arg0.startActivity(TrainingPostDetailActivity.buildIntent(arg0, arg1, arg2, arg3, arg4));
    }

    public static void openCallNumber(Activity arg0, String arg1) {
        arg0.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arg1)));
    }

    public static void openSelectPrivateTags(Object arg0, UserEntity arg1) {
        ((Context) arg0).startActivity(new Intent((Context) arg0,
                com.belredex.allysian.ui.contacts.invite_friends.SelectPrivateTagsActivity.class));
    }

    /** Ends the screen, answering its caller with the user under "arg_user_obj". */
    public static void openResultUser(Object arg0, UserEntity arg1) {
        Activity activity = (Activity) arg0;
        Intent data = new Intent();
        data.putExtra("arg_user_obj", Parcels.wrap(arg1));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** The existing-users screen for the given contacts (arg2 names the source of the list). */
    public static void openExistingUser(Object arg0, List<String> arg1, String arg2) {
        Intent intent = new Intent((Context) arg0, com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity.class);
        intent.putStringArrayListExtra(com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity.EXTRA_ITEMS,
                arg1 == null ? new ArrayList<>() : new ArrayList<>(arg1));
        ((Context) arg0).startActivity(intent);
    }

    public static void sendBroadUpdateWL(Context arg0) {
        arg0.sendBroadcast(new Intent("com.belredex.allysian.update.wl"));
    }

    public static void openContacts(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    /** The new-chat screen in mode arg1 (RoomMode value), with preselected tag ids and their operator. */
    public static void openCreateChatScreen(Object arg0, Object arg1, ArrayList<Long> arg2, String arg3) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.chat_v2.CreateChatActivity.class);
        if (arg1 != null) intent.putExtra("mode", String.valueOf(arg1));
        if (arg2 != null) intent.putExtra(com.belredex.allysian.ui.chat_v2.CreateChatActivity.EXTRA_TAGS_LIST, arg2);
        if (arg3 != null) intent.putExtra(com.belredex.allysian.ui.chat_v2.CreateChatActivity.EXTRA_TAGS_OPERATOR, arg3);
        context.startActivity(intent);
    }

    /** Picks tags for a chat (already chosen tag ids, their operator), answered with request code arg3. */
    public static Object openSelectingTags(Activity arg0, ArrayList<Long> arg1, String arg2, int arg3, boolean arg4) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_TAGS_IDS,
                arg1 == null ? new ArrayList<Long>() : arg1);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_FILTER, arg2);
        intent.putExtra("non_friend_restrict", arg4);
        arg0.startActivityForResult(intent, arg3);
        return null;
    }

    /** The picked contacts of a new chat (arg1, a list of ChatContactItem) for review; the kept ones come back as "SELECTED_CONTACTS" to request code arg2. */
    public static void openSelectedContacts(Object arg0, Object arg1, int arg2) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.chat.compose.selected_contacts.SelectedContactsActivity.class);
        if (arg1 != null) {
            intent.putExtra("SELECTED_CONTACTS", new ArrayList<>((List<?>) arg1));
        }
        activity.startActivityForResult(intent, arg2);
    }

    public static void openTrainningComment(Object context, String levelId, String tierId, String postId, boolean openAddComment) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, TrainingCommentActivity.class);
        intent.putExtra("LEVEL_ID_KEY", levelId);
        intent.putExtra("TIER_ID_KEY", tierId);
        intent.putExtra("POST_ID_KEY", postId);
        intent.putExtra(TrainingCommentActivity.OPEN_ADD_COMMENT, openAddComment);
        ctx.startActivity(intent);
    }

    public static void openCompletionCongratulation(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, com.belredex.allysian.ui.training.post.CongratulationActivity.class));
    }

    /** A training lesson post (level arg1, tier arg2 titled arg3, post arg4) with whether it is completed (arg5). */
    public static void openTrainingPostDetail(Context arg0, String arg1, String arg2, Object arg3, Object arg4, Object arg5) {
        arg0.startActivity(TrainingPostDetailActivity.buildIntent(arg0, arg1, arg2,
                arg3 == null ? null : String.valueOf(arg3), arg4 == null ? null : String.valueOf(arg4), Boolean.TRUE.equals(arg5)));
    }

    /** The comment writer for a training lesson post (level arg1, tier arg2, post arg3); the new comment comes back to request code 1. */
    public static void openAddComment(Object arg0, String arg1, String arg2, String arg3) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.LEVEL_ID_KEY, arg1);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.TIER_ID_KEY, arg2);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, arg3);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The tournament of mission arg2 (the screen fetches it: the response arg1 would not come back as
     * a SkylabTournamentResponse from a parcel).
     */
    public static void openTournamentGroupsActivity(Context arg0, SkylabTournamentResponse arg1, long arg2, Object arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.tournament.TournamentDetailActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tournament.TournamentDetailActivity.EXTRA_MISSION_ID, arg2);
        arg0.startActivity(intent);
    }

    /** The selfie (voting) contest arg2, opened on page arg1. */
    public static void openSelfieContestActivity(Object arg0, int arg1, String arg2) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.class);
        intent.putExtra(com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.KEY_INDEX, arg1);
        intent.putExtra(com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.CONTEST, arg2);
        context.startActivity(intent);
    }

    /** Asks again for the storage permission the user has been told about (a null request does nothing). */
    public static void showStorageDialogOrRequestPermission(Context arg0, PermissionRequest arg1) {
        if (arg1 != null) {
            arg1.proceed();
        }
    }

    public static boolean isInstagramInstalled(Activity arg0) {
        try {
            arg0.getPackageManager().getPackageInfo(INSTAGRAM_PACKAGE, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** Sends the file (of MIME type arg1) to Instagram; false when it cannot be started. */
    public static boolean shareViaInstagram(Activity arg0, String arg1, File arg2, int arg3) {
        if (arg2 == null || !arg2.exists()) return false;
        try {
            Uri uri = androidx.core.content.FileProvider.getUriForFile(arg0, "com.skylab.mindmovies.provider", arg2);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(arg1);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(INSTAGRAM_PACKAGE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            arg0.startActivityForResult(intent, arg3);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The system share sheet for the text arg1 with subject/title arg2. */
    public static void openShareSheet(Activity arg0, String arg1, String arg2, Object arg3, int arg4) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, arg1);
        intent.putExtra(Intent.EXTRA_SUBJECT, arg2);
        arg0.startActivityForResult(Intent.createChooser(intent, arg2), arg4);
    }

    public static void openConnectionListForResult(Object arg0, Object arg1, Object arg2, ArrayList<ConnectionApiMap> arg3, Object arg4, boolean arg5, String arg6, int arg7) {
    }

    public static void openLikerActivity(Object arg0, String arg1, String arg2) {
        Context context = (Context) arg0;
        context.startActivity(com.belredex.allysian.ui.common.liker.LikerActivity.buildIntent(context, arg1, arg2));
    }

    /** The card of the activity, where its comments are. */
    public static void openActivityCardDetailToComment(Object arg0, ActivityItem arg1) {
        openActivityCardDetail((Context) arg0, arg1);
    }

    /**
     * Opens the post composer (CreatePostActivity) for a task: the photo output uri, the parent
     * task and its sub-tasks, the post type (activity, tournament...), whether the photo must be
     * verified, the tournament posted to, the album types of the post, and extra arguments. From an
     * activity it starts for the given request code.
     */
    public static void openCameraModule(Object context, Uri output, TaskTypeResponse parentTask, Category category,
                                        ArrayList<TaskTypeResponse> tasks, String postType, int photoVerify,
                                        TournamentResponse tournament, ArrayList<String> albumTypes, int requestCode, Bundle extras) {
        Intent intent = cameraModuleIntent((Context) context, output, parentTask, category, tasks, postType, photoVerify, albumTypes, extras);
        if (tournament != null) {
            intent.putExtra(CreatePostActivity.EXTRA_TOURNAMENT_RESPONSE, (android.os.Parcelable) tournament);
        }
        startForResult((Context) context, intent, requestCode);
    }

    /**
     * As above, for a post with analytics tags: source is the photo output uri, or the YouTube
     * video id of a live stream being posted.
     */
    public static void openCameraModule(Object context, Object source, TaskTypeResponse parentTask, Category category,
                                        ArrayList<TaskTypeResponse> tasks, ArrayList<String> analyticsTags, String postType,
                                        int photoVerify, ArrayList<String> albumTypes, int requestCode, Bundle extras) {
        Intent intent = cameraModuleIntent((Context) context, source instanceof Uri ? (Uri) source : null, parentTask,
                category, tasks, postType, photoVerify, albumTypes, extras);
        if (source instanceof String) {
            intent.putExtra(CreatePostActivity.EXTRA_YOUTUBE_VIDEO_ID, (String) source);
        }
        if (analyticsTags != null) {
            intent.putStringArrayListExtra(CreatePostActivity.EXTRA_POST_ADDITONAL_ANALYTICS_TAGS_LIST, analyticsTags);
        }
        startForResult((Context) context, intent, requestCode);
    }

    private static Intent cameraModuleIntent(Context context, Uri output, TaskTypeResponse parentTask, Category category,
                                             ArrayList<TaskTypeResponse> tasks, String postType, int photoVerify,
                                             ArrayList<String> albumTypes, Bundle extras) {
        Intent intent = new Intent(context, CreatePostActivity.class);
        if (output != null) {
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        }
        if (parentTask != null) {
            intent.putExtra("task_id", parentTask);
        }
        if (category != null) {
            intent.putExtra("category", category);
        }
        if (tasks != null) {
            intent.putParcelableArrayListExtra("task_list", tasks);
        }
        intent.putExtra(CreatePostActivity.EXTRA_POST_TYPE, postType != null ? postType : CreatePostActivity.TYPE_ACTIVITY);
        intent.putExtra("photo_verify", photoVerify);
        if (albumTypes != null) {
            intent.putStringArrayListExtra(CreatePostActivity.EXTRA_ALBUM_TYPES_LIST, albumTypes);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    private static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openActivityCardStackedDetail(Object context, ActivityItem featuredActivity, ArrayList<Ownership> selectedFilters, Long albumTypeId) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, CardStackedDetailsActivity.class);
        if (featuredActivity != null) {
            intent.putExtra(CardStackedDetailsActivity.EXTRA_FEATURED_ACTIVITY_ITEM, Parcels.wrap(featuredActivity));
        }
        if (selectedFilters != null) {
            intent.putParcelableArrayListExtra(CardStackedDetailsActivity.EXTRA_SELECTED_ACTIVITY_FILTERS, selectedFilters);
        }
        if (albumTypeId != null) {
            intent.putExtra(CardStackedDetailsActivity.EXTRA_ALBUM_TYPE_ID, albumTypeId);
        }
        ctx.startActivity(intent);
    }

    public static void openImageViewerActivity(Object context, String imagePath, String imageName, String openFrom, String videoUrl, String audioUrl) {
        openImageViewerActivity((Context) context, ImageViewerActivity.constructBundle(imagePath, imageName, openFrom, videoUrl, audioUrl));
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
        Context context = (Context) arg0;
        context.startActivity(com.belredex.allysian.ui.common.comment.CommentsActivity.calling(context, arg1, arg2, arg3));
    }

    public static void openTournamentPostDetail(Context arg0, String arg1, String arg2, String arg3) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TOURNAMENT_ID, arg1);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_POST_ID, arg2);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TITLE, arg3);
        arg0.startActivity(intent);
    }

    /** The details of tournament arg1. */
    public static void openTournamentsDetail(Context arg0, String arg1) {
        arg0.startActivity(com.belredex.allysian.ui.tournament.tournaments.details.TournamentDetailsActivity.buildIntent(arg0, arg1));
    }

    public static void openTournamentComment(Object context, String tournamentId, String postId) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, TournamentCommentActivity.class);
        intent.putExtra(TournamentCommentActivity.TOURNAMENT_ID_KEY, tournamentId);
        intent.putExtra(TournamentCommentActivity.POST_ID_KEY, postId);
        ctx.startActivity(intent);
    }

    /**
     * The stacked submissions of the tournament's current stage (arg1), with its round type and the
     * user's vote. The mission id (arg2) and the two further arguments (null at every caller) are not read.
     */
    public static void openSubmissionStackedDetail(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        Context context = (Context) arg0;
        SkylabTournamentResponse tournament = (SkylabTournamentResponse) arg1;
        context.startActivity(com.belredex.allysian.ui.tournament.SubmissionStackedDetailsActivity.buildIntent(context,
                tournament.getCurrentStage(), tournament.getCurrentRoundType(), tournament.hasAlreadyVotedOnTournament()));
    }

    /**
     * Back to the settings menu after a password change (the new sign-in email and password, arg1 and
     * arg2, are already saved in the ENVIRONMENT preferences that the menu reads).
     */
    public static void openBackForMenuSetting(Object arg0, String arg1, String arg2) {
        Activity activity = (Activity) arg0;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void openChallengesDetail(Context context, String challengeId, ArrayList<Ownership> filters) {
        Intent intent = new Intent(context, ChallengeDetailsActivity.class);
        intent.putExtra("challengeid", challengeId);
        if (filters != null) {
            intent.putParcelableArrayListExtra(ChallengeDetailsActivity.EXTRA_FILTERS, filters);
        }
        context.startActivity(intent);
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

    public static void openImageViewerActivity(Object context, String imagePath, String imageName, String openFrom, String videoUrl, String audioUrl, String contactId, String activityId) {
        Bundle bundle = ImageViewerActivity.constructBundle(imagePath, imageName, openFrom, videoUrl, audioUrl);
        bundle.putString(ImageViewerActivity.CONTACT_ID, contactId);
        bundle.putString(ImageViewerActivity.ACTIVITY_ID, activityId);
        openImageViewerActivity((Context) context, bundle);
    }

    public static void openActivityCardDetail(Object arg0, ActivityItem arg1, BundleHelp.Builder arg2) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, cardScreen(arg1));
        if (arg2 != null) {
            intent.putExtras(arg2.getBundle());
        }
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(arg1));
        context.startActivity(intent);
    }

    /** The card of an activity, with extra arguments for the card screen. */
    public static void openActivityCardDetail(Context context, ActivityItem activityItem, Bundle extras) {
        Intent intent = new Intent(context, cardScreen(activityItem));
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(activityItem));
        context.startActivity(intent);
    }

    /** The card of an activity known only by its id, with extra arguments (a bundle) for the card screen. */
    public static void openActivityCardDetail(Context context, String activityId, Bundle extras) {
        ActivityItem item = new ActivityItem();
        item.activityId = activityId;
        openActivityCardDetail(context, item, extras);
    }

    /** The card of an activity known only by its id, with extra arguments for the card screen. */
    public static void openActivityCardDetail(Context context, String activityId, BundleHelp.Builder extras) {
        ActivityItem item = new ActivityItem();
        item.activityId = activityId;
        openActivityCardDetail(context, item, extras);
    }

    public static void openSelectingTags(Object arg0, ArrayList<Integer> arg1, String arg2, int arg3, boolean arg4, boolean arg5) {
        ArrayList<Long> tagIds = new ArrayList<>();
        if (arg1 != null) {
            for (Integer id : arg1) {
                tagIds.add(id.longValue());
            }
        }
        Intent intent = new Intent((Context) arg0, com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_TAGS_IDS, tagIds);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_FILTER, arg2);
        intent.putExtra("non_friend_restrict", arg4);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.IS_BROADCAST, arg5);
        ((Activity) arg0).startActivityForResult(intent, arg3);
    }

    /** The compose-chat screen in mode arg1 (RoomMode value), answered with request code arg2. */
    public static void openComposeChatHome(Object arg0, Object arg1, int arg2) {
        Intent intent = new Intent((Context) arg0, com.belredex.allysian.ui.chat.compose.ComposeChatActivity.class);
        if (arg1 != null) intent.putExtra("mode", String.valueOf(arg1));
        if (arg0 instanceof Activity) {
            ((Activity) arg0).startActivityForResult(intent, arg2);
        } else {
            ((Context) arg0).startActivity(intent);
        }
    }

    /** The info screen of a group chat (its participants, media, settings). */
    public static void openChatDetail(Object arg0, ChatRoomItem arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.chat.details.group.ChatInfoGroupActivity.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", org.parceler.Parcels.wrap(arg1));
        intent.putExtra("ROOM_TITLE", arg1 == null ? null : arg1.title);
        ((Activity) context).startActivityForResult(intent, ConversationActivitySkylab.REQUEST_INFO);
    }

    public static void openChatGroupDetail(Object context, ChatRoomItem chatRoomItem, String roomTitle) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, ChatInfoGroupActivity.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(chatRoomItem));
        intent.putExtra("ROOM_TITLE", roomTitle);
        ((Activity) ctx).startActivityForResult(intent, ConversationActivitySkylab.REQUEST_INFO);
    }

    /**
     * Opens the conversation of a room just composed; the media picked while composing (if any)
     * are handed over to be sent in it.
     */
    @SuppressWarnings("unchecked")
    public static void openConversation(Object context, CreateChatRoomRequest request, ArrayList mediaItems, ChatRoomItem chatRoomItem) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, ConversationActivitySkylab.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(chatRoomItem));
        intent.putExtra("arg_create_room", Parcels.wrap(request));
        if (mediaItems != null) {
            intent.putParcelableArrayListExtra("PhotosManagerActivity.MEDIA_LIST", (ArrayList<MediaItem>) mediaItems);
        }
        ctx.startActivity(intent);
    }

    public static void openListParticipantOfTagActivity(Object arg0, List<Long> arg1, String arg2, boolean arg3) {
        Context context = (Context) arg0;
        context.startActivity(com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity.buildIntent(context, arg1, arg2, arg3));
    }

    public static void openEditParticipant(Object arg0, ChatRoomItem arg1, List<UserEntity> arg2) {
        Context context = (Context) arg0;
        context.startActivity(com.belredex.allysian.ui.chat.details.group.EditParticipantActivity.buildIntent(context, arg1, arg2));
    }

    public static void openListParticipant(Object context, ChatRoomItem chatRoomItem) {
        openListParticipantFromChatInfo(context, chatRoomItem, false);
    }

    public static void openListParticipantFromChatInfo(Object context, ChatRoomItem chatRoomItem, boolean canEditUsers) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, ParticipantListAvtivity.class);
        intent.putExtra("roomid", chatRoomItem != null ? chatRoomItem.room_id : null);
        intent.putExtra("inv_edit_user", canEditUsers);
        ctx.startActivity(intent);
    }

    /** Opens the details of a tag (TagDetailsActivity), with the list of tags it was picked from. */
    public static void openTagDetails(Object context, Tags tag, List<Tags> tagList, boolean isProfile) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, com.belredex.allysian.ui.tags.details.TagDetailsActivity.class);
        intent.putExtra("arg_tag_obj", Parcels.wrap(tag));
        if (tagList != null) {
            intent.putExtra("arg_list_tag_obj", Parcels.wrap(tagList));
        }
        intent.putExtra("is_profile", isProfile);
        ctx.startActivity(intent);
    }

    /** Opens the details of a tag just given to the users (after adding contacts to a tag). */
    public static void openTagDetails(Object context, List<UserEntity> users, Tags tag, List<Tags> tagList) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, com.belredex.allysian.ui.tags.details.TagDetailsActivity.class);
        intent.putExtra("arg_tag_obj", Parcels.wrap(tag));
        if (tagList != null) {
            intent.putExtra("arg_list_tag_obj", Parcels.wrap(tagList));
        }
        intent.putExtra("arg_user_obj", Parcels.wrap(users));
        if (tag != null) {
            intent.putExtra("arg_title", tag.title);
        }
        ctx.startActivity(intent);
    }

    public static void sendBroadLockChat(Object arg0) {
        Context context = (Context) arg0;
        context.sendBroadcast(new Intent("com.belredex.allysian.update.lockchat"));
    }

    public static void sendBroadDeleteActivity(Object arg0) {
        Context context = (Context) arg0;
        context.sendBroadcast(new Intent("com.belredex.allysian.delete.activity"));
    }

    /** The camera facing arg2 (Camera.CameraInfo.CAMERA_FACING_*) for the task, writing to arg1; answered with request code 10. */
    public static void openDirectionCamera(Object arg0, Uri arg1, int arg2, TaskTypeResponse arg3) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.CameraActivity.class);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, arg1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", arg2);
        if (arg3 != null) {
            intent.putExtra("task_id", arg3);
        }
        activity.startActivityForResult(intent, 10);
    }

    public static void openInviteFriends(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
    }

    /** The tournaments screen (the list the deep link's tournaments entry opens). */
    public static void openTournamentsDetailActivity(Context arg0) {
        arg0.startActivity(new Intent(arg0, com.belredex.allysian.ui.tournament.tournaments.TournamentActivity.class));
    }

    /** The challenges screen (the list the deep link's challenges entry opens). */
    public static void openChallengesDetailActivity(Context arg0) {
        arg0.startActivity(new Intent(arg0, com.belredex.allysian.ui.challenges.ChallengeActivity.class));
    }

    /**
     * The tag menu; from an activity it is started for a result (request code arg1), as the menu
     * answers with the selected categories. Every caller passes true for arg2; the menu reads no flag for it.
     */
    public static void openTagMenuSelectActivity(Context arg0, int arg1, boolean arg2) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.tags.TagMenuSelectActivity.class);
        if (arg0 instanceof Activity) {
            ((Activity) arg0).startActivityForResult(intent, arg1);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            arg0.startActivity(intent);
        }
    }

    public static void openEditInterestedTagsByMainActivity(Object activity, int requestCode) {
        Activity act = (Activity) activity;
        Intent intent = new Intent(act, UserEditInterestActivity.class);
        intent.putExtra("key_interests", "MainActivity");
        act.startActivityForResult(intent, requestCode);
    }

    /** Opens the user's mail app with a new mail to the address, with the subject filled in. */
    public static void openEmailActivity(Object context, String email, String subject) {
        Context ctx = (Context) context;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email != null ? email : "", null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        ctx.startActivity(Intent.createChooser(intent, subject != null ? subject : ""));
    }

    /** The ecosystem switcher, titled with the menu entry's name. */
    public static void openUserChangeEcosystems(Object arg0, String arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity.BUNDLE_ARG_ACTION_NAME, arg1);
        context.startActivity(intent);
    }

    public static void openActivityCardStackedDetail(Object context, ActivityItem featuredActivity, ArrayList<Ownership> selectedFilters) {
        openActivityCardStackedDetail(context, featuredActivity, selectedFilters, null);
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

    /** The card of a contest photo: the card screen loads it by contest and photo id. */
    public static void openActivityCardDetailFromContest(Object arg0, String arg1, Object arg2) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.card.CardDetailsActivity.class);
        intent.putExtra("contest_id", arg1);
        intent.putExtra("photo_id", arg2 == null ? null : String.valueOf(arg2));
        context.startActivity(intent);
    }

    public static void openTopUser(Object context, ArrayList<Long> selectedTagIds, String filter) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, TopUsersActivity.class);
        intent.putExtra("SelectingTagsActivity.SELECTED_TAGS_IDS", selectedTagIds);
        intent.putExtra("SelectingTagsActivity.FILTER", filter);
        ctx.startActivity(intent);
    }

    public static void openGroupDetail(Context arg0, Object arg1) {
        arg0.startActivity(com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity.calling(arg0, Long.valueOf(String.valueOf(arg1)), false));
    }

    public static void openPageDetail(Context arg0, Object arg1) {
        arg0.startActivity(com.belredex.allysian.ui.groups.profile.ProfilePagesActivity.calling(arg0, Long.valueOf(String.valueOf(arg1)), false));
    }

    /** The interests (tags) editor that a user who must still fill in tags is sent to; saving there clears the requirement. */
    public static void openUpdateTagAfterLogin(Object arg0) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, UserEditInterestActivity.class);
        intent.putExtra("key_interests", "MainActivity");
        context.startActivity(intent);
    }

    /** The challenge editor in create mode; it answers to request code arg1. */
    public static void navigateToCreateEditChallenge(Object arg0, int arg1) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.challenges.ChallengeCreateEditActivity.class);
        intent.putExtra(com.belredex.allysian.ui.challenges.ChallengeCreateEditActivity.EXTRA_IS_CREATE, true);
        activity.startActivityForResult(intent, arg1);
    }

    public static void openHomeActivity(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void openSettingActivity(Object arg0) {
        Context context = (Context) arg0;
        context.startActivity(new Intent(context, com.belredex.allysian.ui.setting.SettingActivity.class));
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

    /** The private tags manager, given the user's private tags (arg1, a list of Tags). */
    public static void openEditPrivateTags(Object arg0, Object arg1) {
        Context context = (Context) arg0;
        Intent intent = new Intent(context, com.belredex.allysian.ui.tags.manager.EditPrivateTagsActivity.class);
        intent.putExtra("arg_tag_obj", Parcels.wrap(arg1));
        context.startActivity(intent);
    }

    /** The contacts picked for a tag, to uncheck some; answered (request code 14) under "arg_user_obj". */
    public static void openFriendContactsNewTag(Object arg0, Object arg1) {
        Activity activity = (Activity) arg0;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.tags.new_tag.SelectedContactsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tags.new_tag.SelectedContactsActivity.ARG_USER_OBJ, Parcels.wrap(arg1));
        activity.startActivityForResult(intent, 14);
    }

    /** Ends the screen, answering its caller with the users under "arg_user_obj". */
    public static void openResultUsers(Object arg0, Object arg1) {
        Activity activity = (Activity) arg0;
        Intent data = new Intent();
        data.putExtra("arg_user_obj", Parcels.wrap(arg1));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public static void openUserProfile(Activity arg0, Object arg1, boolean arg2) {
        arg0.startActivity(ProfileActivity.calling(arg0, String.valueOf(arg1), arg2));
    }

    /** The rankings, of group album arg1 when one is given. */
    public static void openRankingsActivity(Context arg0, AlbumFullResponse arg1) {
        arg0.startActivity(com.belredex.allysian.ui.rankings.view.RankingsActivity.buildIntent(arg0, arg1));
    }

    public static void openSpotlightDetails(Object arg0, SpotlightModel arg1, Object arg2) {
        Context context = (Context) arg0;
        context.startActivity(SpotlightActivity.buildIntent(context, arg1, (ArrayList<Integer>) arg2));
    }

    /** Sends the text arg1 to Instagram; false when Instagram cannot take it. */
    public static boolean shareTextViaInstagram(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4) {
        if (!isInstagramInstalled(arg0)) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, arg1 != null ? String.valueOf(arg1) : "");
            if (arg2 != null) intent.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(arg2));
            intent.setPackage(INSTAGRAM_PACKAGE);
            arg0.startActivityForResult(intent, arg4);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The new-chat screen (mode arg5) that shares the content arg1 with the chat it makes; answered with request code arg4. */
    public static void openShareChat(Activity arg0, Object arg1, Object arg2, Object arg3, int arg4, String arg5) {
        Intent intent = new Intent(arg0, com.belredex.allysian.ui.chat_v2.CreateChatActivity.class);
        intent.putExtra(com.belredex.allysian.Constants.SHARE_CHAT_MODEL, (android.os.Parcelable) arg1);
        if (arg5 != null) intent.putExtra("mode", arg5);
        arg0.startActivityForResult(intent, arg4);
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

    /** The web view for url arg1 with title arg2, page html arg3 and request headers arg4. */
    @SuppressWarnings("unchecked")
    public static void openSkyLabWebView(Context arg0, Object arg1, String arg2, String arg3, Object arg4) {
        arg0.startActivity(SkylabWebViewActivity.getCallingIntent(arg0, arg1 != null ? String.valueOf(arg1) : null,
                arg2, arg3, (Map<String, String>) arg4));
    }
}
