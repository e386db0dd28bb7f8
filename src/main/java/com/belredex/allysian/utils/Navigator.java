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
    public static void openActivityCardDetail(Context context, ActivityItem activityItem) {
        Intent intent = new Intent(context, cardScreen(activityItem));
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(activityItem));
        context.startActivity(intent);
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
    public static void openActivityCardDetail(Context context, String activityId) {
        ActivityItem item = new ActivityItem();
        item.activityId = activityId;
        openActivityCardDetail(context, item);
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

    public static void openSkyLabWebView(Context context, String url) {
        context.startActivity(SkylabWebViewActivity.getCallingIntent(context, url, null));
    }

    public static void openLanguageSelectorActivity(Object context) {
    }

    public static void navigateToLocationActivity(Object caller, boolean clearTask) {
        Context context = (Context) caller;
        Intent intent = LocationActivity.getCallingIntent(context);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMainOrSettingProfile(Object caller, Intent entryIntent) {
        Context context = (Context) caller;
        // The main screen takes over the entry extras (deep links, notification payloads) and
        // becomes the root of a fresh task.
        Intent intent = new Intent(context, MainActivity.class);
        if (entryIntent != null && entryIntent.getExtras() != null) {
            intent.putExtras(entryIntent.getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openDeviceAppSetting(Object caller) {
        Context context = (Context) caller;
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /** Crops the image file; the caller gets the cropped file's path back ("path") with request code 30. */
    public static void openCropImage(Object context, String imagePath) {
        Intent intent = new Intent((Context) context, com.belredex.allysian.ui.common.CropperActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.CropperActivity.EXTRA_PATH, imagePath);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 30);
        } else {
            ((Context) context).startActivity(intent);
        }
    }

    public static void navigateToUserProfileActivity(Object caller, boolean clearTask) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, UserProfileActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateToSignUpActivity(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, SignUpActivity.class));
    }

    public static void navigateToVerificationEmailActivity(Object caller, String email) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, VerificationEmailActivity.class);
        intent.putExtra(VerificationEmailActivity.EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    public static void openUserProfile(Context context, String userId) {
        context.startActivity(ProfileActivity.calling(context, userId, false));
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

    /** The comment writer for a channel post (channel channelId, post postId); the new comment comes back to request code 1. */
    public static void openAddComment(Object context, String channelId, String postId) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.CHANNEL_ID_KEY, channelId);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, postId);
        activity.startActivityForResult(intent, 1);
    }

    /** The comment writer editing comment commentId (text commentText) of post postId, whose parent type is parentType; answers to request code requestCode. */
    public static void openEditComment(Object context, String postId, String commentId, Object commentText, int requestCode, String parentType, Object metaData) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, postId);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.COMMENT_ID, commentId);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.TEXT, commentText == null ? null : String.valueOf(commentText));
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.PARENT_TYPE, parentType);
        if (metaData != null) {
            intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.META_DATA, metaData instanceof String ? (String) metaData : new com.google.gson.Gson().toJson(metaData));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openChannelPostDetail(Context context, String channelId, String postId, String title) {
        Intent intent = new Intent(context, com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_POST_ID, postId);
        intent.putExtra(com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    public static Object openChannelDetail(Context context, String channelId) {
        context.startActivity(com.belredex.allysian.ui.channel.details.ChannelDetailsActivity.buildIntent(context, channelId));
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

    public static void openWebExternalURL(Object caller, String url) {
        Context context = (Context) caller;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        putWebExternalURLIntent(intent, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebExternalURL(Context context, String url, Map<String, String> requestHeaders) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        putWebExternalURLIntent(intent, url);
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            // Browsers take extra request headers from this bundle.
            Bundle headers = new Bundle();
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                headers.putString(header.getKey(), header.getValue());
            }
            intent.putExtra(android.provider.Browser.EXTRA_HEADERS, headers);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openChannelComment(Object context, String channelId, String postId) {
        openChannelComment(context, channelId, postId, false);
    }

    public static void openPhotosManager(Activity activity, ArrayList<MediaItem> mediaItems) {
        Intent intent = new Intent(activity, PhotosManagerActivity.class);
        intent.putParcelableArrayListExtra(PhotosManagerActivity.MEDIA_LIST, mediaItems);
        // the chat screens take the chosen photos back under request code 21
        activity.startActivityForResult(intent, 21);
    }

    /** The avatar grid; the chosen avatar's address comes back to request code 100 (as the sign-up profile asks for it). */
    public static void openChooseAvatar(Activity activity, String arg1) {
        activity.startActivityForResult(new Intent(activity, com.belredex.allysian.ui.user.setting.user_edit.ChooseAvatarActivity.class), 100);
    }

    /** The user's location screen (the location access dialog leads there). */
    public static void openEditLocationTags(Context context) {
        navigateToLocationActivity(context, false);
    }

    /** Restarts the app from its launcher activity, as a fresh task. */
    public static void openApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openViralityContest(Context arg0, int arg1, int arg2) {
    }

    public static void openEditProfile(Object caller, boolean editMode) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("arg_is_edit_mode", editMode);
        context.startActivity(intent);
    }

    public static void openImageViewerActivity(Object context, String imagePath, String imageName, String openFrom) {
        openImageViewerActivity((Context) context, ImageViewerActivity.constructBundle(imagePath, imageName, openFrom, null, null));
    }

    public static void repostActivityCard(Object arg0, ActivityItem arg1, Object arg2) {
    }

    public static void navigateToUserSecurityDialog(Object context, Object userSecurityMessage) {
    }

    public static void openConversation(Activity activity, ChatRoomItem chatRoomItem) {
        Intent intent = new Intent(activity, ConversationActivitySkylab.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", Parcels.wrap(chatRoomItem));
        activity.startActivity(intent);
    }

    public static void openChannelDetail(Object caller, String channelId, String title, String postId) {
        Context context = (Context) caller;
        if (postId != null) {
            // A post given with the channel opens that post of the channel.
            openChannelPostDetail(context, channelId, postId, title);
        } else {
            openChannelDetail(context, channelId);
        }
    }


    public static void openTrainingPostDetail(Context context, String levelId, String tierId, String tierTitle, String postId) {
        context.startActivity(TrainingPostDetailActivity.buildIntent(context, levelId, tierId, tierTitle, postId));
    }

    public static void openCallNumber(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void openSelectPrivateTags(Object context, UserEntity user) {
        ((Context) context).startActivity(new Intent((Context) context,
                com.belredex.allysian.ui.contacts.invite_friends.SelectPrivateTagsActivity.class));
    }

    /** Ends the screen, answering its caller with the user under "arg_user_obj". */
    public static void openResultUser(Object context, UserEntity user) {
        Activity activity = (Activity) context;
        Intent data = new Intent();
        data.putExtra("arg_user_obj", Parcels.wrap(user));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** The existing-users screen for the given contacts (listSource names the source of the list). */
    public static void openExistingUser(Object context, List<String> contactIds, String listSource) {
        Intent intent = new Intent((Context) context, com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity.class);
        intent.putStringArrayListExtra(com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity.EXTRA_ITEMS,
                contactIds == null ? new ArrayList<>() : new ArrayList<>(contactIds));
        ((Context) context).startActivity(intent);
    }

    public static void sendBroadUpdateWL(Context context) {
        context.sendBroadcast(new Intent("com.belredex.allysian.update.wl"));
    }

    public static void openContacts(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    /** The new-chat screen in mode roomMode (RoomMode value), with preselected tag ids and their operator. */
    public static void openCreateChatScreen(Object caller, Object roomMode, ArrayList<Long> tagIds, String tagOperator) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.chat_v2.CreateChatActivity.class);
        if (roomMode != null) intent.putExtra("mode", String.valueOf(roomMode));
        if (tagIds != null) intent.putExtra(com.belredex.allysian.ui.chat_v2.CreateChatActivity.EXTRA_TAGS_LIST, tagIds);
        if (tagOperator != null) intent.putExtra(com.belredex.allysian.ui.chat_v2.CreateChatActivity.EXTRA_TAGS_OPERATOR, tagOperator);
        context.startActivity(intent);
    }

    /** Picks tags for a chat (already chosen tag ids, their operator), answered with request code requestCode. */
    public static Object openSelectingTags(Activity activity, ArrayList<Long> selectedTagIds, String filter, int requestCode, boolean nonFriendRestrict) {
        Intent intent = new Intent(activity, com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_TAGS_IDS,
                selectedTagIds == null ? new ArrayList<Long>() : selectedTagIds);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_FILTER, filter);
        intent.putExtra("non_friend_restrict", nonFriendRestrict);
        activity.startActivityForResult(intent, requestCode);
        return null;
    }

    /** The picked contacts of a new chat (contacts, a list of ChatContactItem) for review; the kept ones come back as "SELECTED_CONTACTS" to request code requestCode. */
    public static void openSelectedContacts(Object context, Object contacts, int requestCode) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.chat.compose.selected_contacts.SelectedContactsActivity.class);
        if (contacts != null) {
            intent.putExtra("SELECTED_CONTACTS", new ArrayList<>((List<?>) contacts));
        }
        activity.startActivityForResult(intent, requestCode);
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

    public static void openCompletionCongratulation(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, com.belredex.allysian.ui.training.post.CongratulationActivity.class));
    }

    /** A training lesson post (level levelId, tier tierId titled tierTitle, post postId) with whether it is completed. */
    public static void openTrainingPostDetail(Context context, String levelId, String tierId, Object tierTitle, Object postId, Object completed) {
        context.startActivity(TrainingPostDetailActivity.buildIntent(context, levelId, tierId,
                tierTitle == null ? null : String.valueOf(tierTitle), postId == null ? null : String.valueOf(postId), Boolean.TRUE.equals(completed)));
    }

    /** The comment writer for a training lesson post (level levelId, tier tierId, post postId); the new comment comes back to request code 1. */
    public static void openAddComment(Object context, String levelId, String tierId, String postId) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.comment.PostCommentActivity.class);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.LEVEL_ID_KEY, levelId);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.TIER_ID_KEY, tierId);
        intent.putExtra(com.belredex.allysian.ui.common.comment.PostCommentActivity.POST_ID_KEY, postId);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The tournament of mission missionId (the screen fetches it: the response tournament would not come back as
     * a SkylabTournamentResponse from a parcel).
     */
    public static void openTournamentGroupsActivity(Context context, SkylabTournamentResponse tournament, long missionId, Object albumTypeId) {
        Intent intent = new Intent(context, com.belredex.allysian.ui.tournament.TournamentDetailActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tournament.TournamentDetailActivity.EXTRA_MISSION_ID, missionId);
        context.startActivity(intent);
    }

    /** The selfie (voting) contest contestId, opened on page pageIndex. */
    public static void openSelfieContestActivity(Object caller, int pageIndex, String contestId) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.class);
        intent.putExtra(com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.KEY_INDEX, pageIndex);
        intent.putExtra(com.belredex.allysian.ui.home.contests.voting.VotingContestActivity.CONTEST, contestId);
        context.startActivity(intent);
    }

    /** Asks again for the storage permission the user has been told about (a null request does nothing). */
    public static void showStorageDialogOrRequestPermission(Context context, PermissionRequest request) {
        if (request != null) {
            request.proceed();
        }
    }

    public static boolean isInstagramInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(INSTAGRAM_PACKAGE, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** Sends the file (of MIME type mimeType) to Instagram; false when it cannot be started. */
    public static boolean shareViaInstagram(Activity activity, String mimeType, File file, int requestCode) {
        if (file == null || !file.exists()) return false;
        try {
            Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, "com.skylab.mindmovies.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(INSTAGRAM_PACKAGE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The system share sheet for the text, with the subject (also the sheet's title). */
    public static void openShareSheet(Activity activity, String text, String subject, Object arg3, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivityForResult(Intent.createChooser(intent, subject), requestCode);
    }

    public static void openConnectionListForResult(Object arg0, Object arg1, Object arg2, ArrayList<ConnectionApiMap> arg3, Object arg4, boolean arg5, String arg6, int arg7) {
    }

    public static void openLikerActivity(Object caller, String userId, String activityId) {
        Context context = (Context) caller;
        context.startActivity(com.belredex.allysian.ui.common.liker.LikerActivity.buildIntent(context, userId, activityId));
    }

    /** The card of the activity, where its comments are. */
    public static void openActivityCardDetailToComment(Object context, ActivityItem activityItem) {
        openActivityCardDetail((Context) context, activityItem);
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

    public static void navigateToBadgeDashboard(Context context, int badgeTypePosition, String userId, boolean forceShow) {
        context.startActivity(BadgesActivity.getCallingIntent(context, badgeTypePosition, userId, forceShow));
    }

    public static void openMainNewTask(Object caller) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openCommentsActivity(Object caller, String userId, String activityId, long parentAlbumId) {
        Context context = (Context) caller;
        context.startActivity(com.belredex.allysian.ui.common.comment.CommentsActivity.calling(context, userId, activityId, parentAlbumId));
    }

    public static void openTournamentPostDetail(Context context, String tournamentId, String postId, String title) {
        Intent intent = new Intent(context, com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TOURNAMENT_ID, tournamentId);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_POST_ID, postId);
        intent.putExtra(com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /** The details of tournament tournamentId. */
    public static void openTournamentsDetail(Context context, String tournamentId) {
        context.startActivity(com.belredex.allysian.ui.tournament.tournaments.details.TournamentDetailsActivity.buildIntent(context, tournamentId));
    }

    public static void openTournamentComment(Object context, String tournamentId, String postId) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, TournamentCommentActivity.class);
        intent.putExtra(TournamentCommentActivity.TOURNAMENT_ID_KEY, tournamentId);
        intent.putExtra(TournamentCommentActivity.POST_ID_KEY, postId);
        ctx.startActivity(intent);
    }

    /**
     * The stacked submissions of the tournament's current stage (tournamentResponse), with its round type and the
     * user's vote. The mission id (missionId) and the two further arguments (null at every caller) are not read.
     */
    public static void openSubmissionStackedDetail(Object caller, Object tournamentResponse, Object missionId, Object arg3, Object arg4) {
        Context context = (Context) caller;
        SkylabTournamentResponse tournament = (SkylabTournamentResponse) tournamentResponse;
        context.startActivity(com.belredex.allysian.ui.tournament.SubmissionStackedDetailsActivity.buildIntent(context,
                tournament.getCurrentStage(), tournament.getCurrentRoundType(), tournament.hasAlreadyVotedOnTournament()));
    }

    /**
     * Back to the settings menu after a password change (the new sign-in email and password are
     * already saved in the ENVIRONMENT preferences that the menu reads).
     */
    public static void openBackForMenuSetting(Object context, String email, String password) {
        Activity activity = (Activity) context;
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

    public static void openTrainingDetailsActivity(Context context, Object hashkey, Object levelId) {
        context.startActivity(TrainingDetailsActivity.getCallingIntent(context, (String) hashkey, (String) levelId));
    }

    public static void openChallengePostDetail(Context context, String challengeId, String postId, String title) {
        Intent intent = new Intent(context, com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_CHALLENGE_ID, challengeId);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_POST_ID, postId);
        intent.putExtra(com.belredex.allysian.ui.challenges.post.ChallengePostDetailsActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    public static void openImageViewerActivity(Object context, String imagePath, String imageName, String openFrom, String videoUrl, String audioUrl, String contactId, String activityId) {
        Bundle bundle = ImageViewerActivity.constructBundle(imagePath, imageName, openFrom, videoUrl, audioUrl);
        bundle.putString(ImageViewerActivity.CONTACT_ID, contactId);
        bundle.putString(ImageViewerActivity.ACTIVITY_ID, activityId);
        openImageViewerActivity((Context) context, bundle);
    }

    public static void openActivityCardDetail(Object caller, ActivityItem activityItem, BundleHelp.Builder extras) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, cardScreen(activityItem));
        if (extras != null) {
            intent.putExtras(extras.getBundle());
        }
        intent.putExtra("arg_activity_obj", org.parceler.Parcels.wrap(activityItem));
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

    public static void openSelectingTags(Object context, ArrayList<Integer> selectedTagIds, String filter, int requestCode, boolean nonFriendRestrict, boolean isBroadcast) {
        ArrayList<Long> tagIds = new ArrayList<>();
        if (selectedTagIds != null) {
            for (Integer id : selectedTagIds) {
                tagIds.add(id.longValue());
            }
        }
        Intent intent = new Intent((Context) context, com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_TAGS_IDS, tagIds);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.SELECTED_FILTER, filter);
        intent.putExtra("non_friend_restrict", nonFriendRestrict);
        intent.putExtra(com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity.IS_BROADCAST, isBroadcast);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** The compose-chat screen in mode roomMode (RoomMode value), answered with request code requestCode. */
    public static void openComposeChatHome(Object context, Object roomMode, int requestCode) {
        Intent intent = new Intent((Context) context, com.belredex.allysian.ui.chat.compose.ComposeChatActivity.class);
        if (roomMode != null) intent.putExtra("mode", String.valueOf(roomMode));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Context) context).startActivity(intent);
        }
    }

    /** The info screen of a group chat (its participants, media, settings). */
    public static void openChatDetail(Object caller, ChatRoomItem chatRoomItem) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.chat.details.group.ChatInfoGroupActivity.class);
        intent.putExtra("ARG_CHAT_ROM_ITEM_OBJ", org.parceler.Parcels.wrap(chatRoomItem));
        intent.putExtra("ROOM_TITLE", chatRoomItem == null ? null : chatRoomItem.title);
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

    public static void openListParticipantOfTagActivity(Object caller, List<Long> tagIds, String operator, boolean nonFriendRestrict) {
        Context context = (Context) caller;
        context.startActivity(com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity.buildIntent(context, tagIds, operator, nonFriendRestrict));
    }

    public static void openEditParticipant(Object caller, ChatRoomItem chatRoomItem, List<UserEntity> users) {
        Context context = (Context) caller;
        context.startActivity(com.belredex.allysian.ui.chat.details.group.EditParticipantActivity.buildIntent(context, chatRoomItem, users));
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

    public static void sendBroadLockChat(Object caller) {
        Context context = (Context) caller;
        context.sendBroadcast(new Intent("com.belredex.allysian.update.lockchat"));
    }

    public static void sendBroadDeleteActivity(Object caller) {
        Context context = (Context) caller;
        context.sendBroadcast(new Intent("com.belredex.allysian.delete.activity"));
    }

    /** The camera facing cameraFacing (Camera.CameraInfo.CAMERA_FACING_*) for the task, writing to outputUri; answered with request code 10. */
    public static void openDirectionCamera(Object context, Uri outputUri, int cameraFacing, TaskTypeResponse task) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.common.CameraActivity.class);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("android.intent.extras.CAMERA_FACING", cameraFacing);
        if (task != null) {
            intent.putExtra("task_id", task);
        }
        activity.startActivityForResult(intent, 10);
    }

    public static void openInviteFriends(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
    }

    /** The tournaments screen (the list the deep link's tournaments entry opens). */
    public static void openTournamentsDetailActivity(Context context) {
        context.startActivity(new Intent(context, com.belredex.allysian.ui.tournament.tournaments.TournamentActivity.class));
    }

    /** The challenges screen (the list the deep link's challenges entry opens). */
    public static void openChallengesDetailActivity(Context context) {
        context.startActivity(new Intent(context, com.belredex.allysian.ui.challenges.ChallengeActivity.class));
    }

    /**
     * The tag menu; from an activity it is started for a result (request code requestCode), as the menu
     * answers with the selected categories. Every caller passes true for arg2; the menu reads no flag for it.
     */
    public static void openTagMenuSelectActivity(Context context, int requestCode, boolean arg2) {
        Intent intent = new Intent(context, com.belredex.allysian.ui.tags.TagMenuSelectActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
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
    public static void openUserChangeEcosystems(Object caller, String actionName) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity.BUNDLE_ARG_ACTION_NAME, actionName);
        context.startActivity(intent);
    }

    public static void openActivityCardStackedDetail(Object context, ActivityItem featuredActivity, ArrayList<Ownership> selectedFilters) {
        openActivityCardStackedDetail(context, featuredActivity, selectedFilters, null);
    }

    public static void openNotificationActivity(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    public static void openAppMaps(Object caller, Object address) {
        Context context = (Context) caller;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(String.valueOf(address))));
        context.startActivity(intent);
    }

    public static void openSkyLabWebView(Context context, String url, String title) {
        context.startActivity(SkylabWebViewActivity.getCallingIntent(context, url, title));
    }

    /** The card of a contest photo: the card screen loads it by contest and photo id. */
    public static void openActivityCardDetailFromContest(Object caller, String contestId, Object photoId) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.card.CardDetailsActivity.class);
        intent.putExtra("contest_id", contestId);
        intent.putExtra("photo_id", photoId == null ? null : String.valueOf(photoId));
        context.startActivity(intent);
    }

    public static void openTopUser(Object context, ArrayList<Long> selectedTagIds, String filter) {
        Context ctx = (Context) context;
        Intent intent = new Intent(ctx, TopUsersActivity.class);
        intent.putExtra("SelectingTagsActivity.SELECTED_TAGS_IDS", selectedTagIds);
        intent.putExtra("SelectingTagsActivity.FILTER", filter);
        ctx.startActivity(intent);
    }

    public static void openGroupDetail(Context context, Object groupId) {
        context.startActivity(com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity.calling(context, Long.valueOf(String.valueOf(groupId)), false));
    }

    public static void openPageDetail(Context context, Object pageId) {
        context.startActivity(com.belredex.allysian.ui.groups.profile.ProfilePagesActivity.calling(context, Long.valueOf(String.valueOf(pageId)), false));
    }

    /** The interests (tags) editor that a user who must still fill in tags is sent to; saving there clears the requirement. */
    public static void openUpdateTagAfterLogin(Object caller) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, UserEditInterestActivity.class);
        intent.putExtra("key_interests", "MainActivity");
        context.startActivity(intent);
    }

    /** The challenge editor in create mode; it answers to request code requestCode. */
    public static void navigateToCreateEditChallenge(Object context, int requestCode) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.challenges.ChallengeCreateEditActivity.class);
        intent.putExtra(com.belredex.allysian.ui.challenges.ChallengeCreateEditActivity.EXTRA_IS_CREATE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openHomeActivity(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void openSettingActivity(Object caller) {
        Context context = (Context) caller;
        context.startActivity(new Intent(context, com.belredex.allysian.ui.setting.SettingActivity.class));
    }

    public static void openLiveStreamOrMain(String videoId, Object caller) {
        Context context = (Context) caller;
        // MainActivity reads "deepLinkVideo" and opens the live stream itself once it is up.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("deepLinkVideo", videoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openWelcome(Object caller) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openPortalWelcome(Object caller) {
        Context context = (Context) caller;
        // The portal builds have no welcome screen of their own: they share the regular one.
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void navigateToPhoneTwoFactorAuthActivity(Object caller, String type) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, PhoneTwoFactorAuthActivity.class);
        intent.putExtra(PhoneTwoFactorAuthActivity.ARG_TYPE, type);
        context.startActivity(intent);
    }

    /** The private tags manager, given the user's private tags (privateTags, a list of Tags). */
    public static void openEditPrivateTags(Object caller, Object privateTags) {
        Context context = (Context) caller;
        Intent intent = new Intent(context, com.belredex.allysian.ui.tags.manager.EditPrivateTagsActivity.class);
        intent.putExtra("arg_tag_obj", Parcels.wrap(privateTags));
        context.startActivity(intent);
    }

    /** The contacts picked for a tag, to uncheck some; answered (request code 14) under "arg_user_obj". */
    public static void openFriendContactsNewTag(Object context, Object contacts) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, com.belredex.allysian.ui.tags.new_tag.SelectedContactsActivity.class);
        intent.putExtra(com.belredex.allysian.ui.tags.new_tag.SelectedContactsActivity.ARG_USER_OBJ, Parcels.wrap(contacts));
        activity.startActivityForResult(intent, 14);
    }

    /** Ends the screen, answering its caller with the users under "arg_user_obj". */
    public static void openResultUsers(Object context, Object users) {
        Activity activity = (Activity) context;
        Intent data = new Intent();
        data.putExtra("arg_user_obj", Parcels.wrap(users));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public static void openUserProfile(Activity activity, Object userId, boolean isTag) {
        activity.startActivity(ProfileActivity.calling(activity, String.valueOf(userId), isTag));
    }

    /** The rankings, of group album groupAlbum when one is given. */
    public static void openRankingsActivity(Context context, AlbumFullResponse groupAlbum) {
        context.startActivity(com.belredex.allysian.ui.rankings.view.RankingsActivity.buildIntent(context, groupAlbum));
    }

    public static void openSpotlightDetails(Object caller, SpotlightModel spotlightModel, Object filterTags) {
        Context context = (Context) caller;
        context.startActivity(SpotlightActivity.buildIntent(context, spotlightModel, (ArrayList<Integer>) filterTags));
    }

    /** Sends the text to Instagram; false when Instagram cannot take it. */
    public static boolean shareTextViaInstagram(Activity activity, Object text, Object subject, Object arg3, int requestCode) {
        if (!isInstagramInstalled(activity)) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text != null ? String.valueOf(text) : "");
            if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, String.valueOf(subject));
            intent.setPackage(INSTAGRAM_PACKAGE);
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The new-chat screen (in the given mode) that shares the content shareChatModel with the chat it makes; answered with request code requestCode. */
    public static void openShareChat(Activity activity, Object shareChatModel, Object title, Object arg3, int requestCode, String mode) {
        Intent intent = new Intent(activity, com.belredex.allysian.ui.chat_v2.CreateChatActivity.class);
        intent.putExtra(com.belredex.allysian.Constants.SHARE_CHAT_MODEL, (android.os.Parcelable) shareChatModel);
        if (mode != null) intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent putWebExternalURLIntent(Intent intent, String rawUrl) {
        String url = rawUrl;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        intent.setData(Uri.parse(url));
        return intent;
    }

    public static void openChatHome(Context context) {
        context.startActivity(new Intent(context, ChatHomeActivity.class));
    }

    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /** The web view for the url, with its title, page html and request headers. */
    @SuppressWarnings("unchecked")
    public static void openSkyLabWebView(Context context, Object url, String title, String html, Object headers) {
        context.startActivity(SkylabWebViewActivity.getCallingIntent(context, url != null ? String.valueOf(url) : null,
                title, html, (Map<String, String>) headers));
    }
}
