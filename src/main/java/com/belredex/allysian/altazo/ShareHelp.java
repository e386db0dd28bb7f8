/*
 * Runs a multi-target share flow for app content. Each public entry point fetches a share URL
 * (and, for some, the album itself), stores the content and invite in static fields, and shows a
 * multi-select dialog of SocialShareType targets. Confirming turns the picks into flags in
 * doSocialShares. doNextSocialShare then starts them one at a time, and a target that cannot run
 * falls through to the next. Title, quote, image and chat payload come from whichever stored
 * content field is non-null, in a fixed priority order. All state is static, so a second share
 * started before the first ends writes into the same fields; clearEverything resets them on cancel
 * or once no targets remain.
 */
package com.belredex.allysian.altazo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat_v2.ShareChatModel;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.dialogs.ListChoiceSelectDialogFragment;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.tasks.DownloadFileFromURL;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.InviteResponse;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ul.aws.util.Util;

/**
 * Every member is static, so callers use the class directly and all of them share one set of
 * pending-share fields.
 */
public class ShareHelp {
    private static final String TAG = "ShareHelp";
    /**
     * Facebook callback manager for the current share. Each public entry point that starts a
     * request replaces it with a fresh instance, and doFacebookShare registers its dialog callback
     * on whichever instance is stored here when it runs.
     */
    private static CallbackManager callbackManager;
    private static ShareDialog shareDialog;
    /**
     * One flag per SocialShareType, indexed by ordinal. A true entry means the user picked that
     * target and it has not been started yet. Dialog listeners reallocate the array, and
     * doNextSocialShare clears entries as it consumes them.
     */
    private static boolean doSocialShares[] = new boolean[SocialShareType.values().length];
    /**
     * Content being shared. Entry points set one or more of these before showing a dialog. The
     * lookups below test them in a fixed order, so the first non-null field in that order decides
     * titles, images, flags and the chat payload.
     */
    private static TrainingPostDetail socialShareTrainingPostCopy;
    private static ActivityItem socialShareActivityCopy;
    private static Post2 socialShareChannelPost2Copy;
    private static PostDetail socialShareChannelPostCopy;
    /**
     * CHANNEL, TOURNAMENT or CHALLENGE, as chosen by the public post entry point.
     * getShareChatModel reads its post album type, so it must be stored whenever a post copy is.
     */
    private static NavigationDLHelper.ChannelType socialShareChannelPostType;

    private static ActivityItem socialShareTournamentSubmissionCopy;
    private static AlbumFullResponse socialShareTournamentAlbumCopy;
    /**
     * Stage of a tournament. When set, post and tournament-album image and media lookups use its
     * round cover asset instead of the content's own cover.
     */
    private static TournamentStageResponse socialShareTournamentStageCopy;
    private static AlbumFullResponse socialShareGroupAlbumCopy;

    /**
     * Holds the share URL. doFacebookShare and doShareSheet skip their target when it is null or
     * not valid.
     */
    private static InviteResponse socialShareInviteCopy;
    /**
     * When non-null, doInstagramShare downloads media to this file's path instead of sharing text.
     * clearEverything deletes the file if it still exists.
     */
    private static File socialShareDownloadedFile;
    /**
     * Set only by shareMediaFile. When non-null it takes priority over every content copy in the
     * image, media and chat lookups.
     */
    private static Uri socialShareUri;
    /**
     * Optional caller-supplied title. Any non-empty value overrides the title that getTitle would
     * derive from the content.
     */
    private static String dialogTitle;
    /**
     * Title and short link produced by shareActivityViaBranch. The SMS_EMAIL_MORE target uses them
     * instead of the invite URL only when both are non-empty.
     */
    private static String branchTitle;
    private static String branchUrl;
    /**
     * Defaults to IMAGE and is restored to IMAGE by clearEverything, so a URI share that never set
     * it still reports an image.
     */
    private static MediaType socialShareUriMediaType = MediaType.IMAGE;
    private static Long socialShareUriAssetId;

    /**
     * Starts a share of a single media file. The griply API's createGriply is called with the file
     * URI. On a Valid status, the returned message becomes the URL of a locally built
     * InviteResponse marked valid. The URI, media type and asset id are then stored so the lookups
     * prefer them, and the media dialog opens. Any other status shows nothing and stores nothing.
     */
    public static CallbackManager shareMediaFile(Activity context, FragmentManager fragmentManager,
                                                 Uri photoUri, MediaType mediaType, Long assetId) {
        AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId())
                .griplyApi()
                .createGriply(photoUri.toString(), (status, response, e, originStackTrace) -> {
            if (status.equals(AltazoApiCall.Status.Valid)) {
                // The response message is taken as the share URL; no separate invite request is
                // made on this path.
                String url = response.getMessage();
                socialShareInviteCopy = new InviteResponse();
                socialShareInviteCopy.setValid(true);
                socialShareInviteCopy.setUrl(url);
                socialShareUri = photoUri;
                socialShareUriMediaType = mediaType;
                socialShareUriAssetId = assetId;

                showShareMediaDialog(context, fragmentManager, url, mediaType);
            }
        });
        // Created after the request has been issued and returned to the caller. When the context
        // is a BaseActivity, the same instance is also placed on its callbackManager field so the
        // activity can reach it.
        callbackManager = CallbackManager.Factory.create();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Offers every SocialShareType except INSTAGRAM, with no flag check on CHAT. The tag 827
     * passed to newInstance is the value the listener's switch matches.
     */
    private static void showShareMediaDialog(Activity context, FragmentManager fragmentManager, String url, MediaType mediaType) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM))
                choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
        }
        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.share_action), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    // A fresh array each time, so picks from an earlier dialog never carry over.
                    // Choice ids are the type ordinals, so they index the array directly.
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }
                            // For flagged content the white-label presenter is bound to this
                            // activity before its branding logo URL is read; otherwise only the
                            // share URL is read.
                            if (isFlaggedContentOrAuthor()) {
                                initWhiteLabelSettingPresenter(context);
                                Util.getFileName(getFlaggedCoverImageUrl());
                            } else Util.getFileName(url);
                            // Starts the first picked target. With no picks, the call finds no
                            // flag set, clears all state and returns false.
                            doNextSocialShare(context);
                            break;
                        default:
                            // Any non-positive response drops all stored content, so a later share
                            // starts from empty fields.
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Loads the album by id, converts it to an ActivityItem, then requests an invite URL for that
     * item's activity id, which must parse as a long. The item is stored as the tournament
     * submission and the activity dialog opens only when both calls return Valid. A failure at
     * either step shows an error toast and stores nothing. socialShareActivityCopy is not set
     * here, so getTitle uses the submission string unless another field takes priority.
     */
    public static CallbackManager shareTournamentSubmission(Activity context, FragmentManager fragmentManager,
                                                            Long albumId) {
        AltazoApiHelper.set(context).displayUi(false).displayErrorUi(false).albumApi().performGetAlbum(albumId, (status, response, e, originStackTrace) -> {
            switch (status) {
                case Valid:
                    // The converted item supplies both the invite id and the dialog's CHAT flag
                    // checks.
                    ActivityItem activityItem = AltazoProxy.toActivityItem(response);

                    AltazoApiHelper
                            .set(context)
                            .displayUi(false)
                            .displayErrorUi(false)
                            .accountId(UserDBEntity.loggedInId())
                            .inviteApi()
                            .performGetInviteUrlForAlbum(Long.parseLong(activityItem.activityId()), null, (status1, invite, e1, stackTrace1) -> {
                                switch (status1) {
                                    case Valid:
                                        // Stored only inside the Valid invite branch, so an invite
                                        // failure leaves the previous share state unchanged.
                                        socialShareTournamentSubmissionCopy = activityItem;
                                        socialShareInviteCopy = invite;

                                        showShareActivityDialog(context, fragmentManager, activityItem, invite);
                                        break;

                                    default:
                                        ToastHelp.textError("Error loading share url");
                                        break;
                                }
                            });
                    break;
                default:
                    ToastHelp.textError("Error loading share url");
                    break;
            }
        });

        // Created as soon as both requests are issued, without waiting for either callback, so
        // callers always receive a manager.
        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Two paths reach the same group dialog. With no groupAlbum the album is fetched first;
     * otherwise only the invite URL is requested. The album and invite are stored only after the
     * invite call returns Valid. A failure at either step shows an error toast instead.
     */
    public static CallbackManager shareGroup(Activity context, FragmentManager fragmentManager,
                                             long albumId, AlbumFullResponse groupAlbum) {
        if (groupAlbum == null) {
            AltazoApiHelper.set(context).displayUi(false).displayErrorUi(false).albumApi().performGetAlbum(albumId, (status, response, e, originStackTrace) -> {
                switch (status) {
                    case Valid:
                        AltazoApiHelper
                                .set(context)
                                .displayErrorUi(false)
                                .displayUi(false)
                                .accountId(UserDBEntity.loggedInId())
                                .inviteApi()
                                .performGetInviteUrlForAlbum(albumId, null, (inviteStatus, invite, e1, stackTrace1) -> {
                                    switch (inviteStatus) {
                                        case Valid:
                                            // The freshly fetched album, not the null argument,
                                            // becomes the group copy used by every later lookup.
                                            socialShareGroupAlbumCopy = response;
                                            socialShareInviteCopy = invite;

                                            showShareGroupDialog(context, fragmentManager, response, invite);
                                            break;

                                        default:
                                            ToastHelp.textError("Error loading share url");
                                            break;
                                    }
                                });
                        break;

                    default:
                        ToastHelp.textError("Error loading share url");
                        break;
                }
            });
        } else {
            // A supplied album skips the fetch, saving one request, and is stored as-is once the
            // invite arrives.
            AltazoApiHelper.set(context)
                    .displayErrorUi(false)
                    .displayUi(false)
                    .accountId(UserDBEntity.loggedInId())
                    .inviteApi()
                    .performGetInviteUrlForAlbum(albumId, null, (status, invite, e, stackTrace1) -> {
                        switch (status) {
                            case Valid:
                                socialShareGroupAlbumCopy = groupAlbum;
                                socialShareInviteCopy = invite;

                                showShareGroupDialog(context, fragmentManager, groupAlbum, invite);
                                break;

                            default:
                                ToastHelp.textError("Error loading share url");
                                break;
                        }
                    });
        }

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * The post id is passed as the seed album id with no album, so the seed-album path fetches the
     * album before requesting the invite.
     */
    public static CallbackManager shareTournamentPostAlbum(Activity context, FragmentManager fragmentManager,
                                                           long postId, TournamentStageResponse stageResponse) {
        return shareTournamentSeedAlbum(context, fragmentManager, postId, null, stageResponse);
    }

    /**
     * Like shareGroup, this fetches the album only when seedAlbum is null. The stage response is
     * stored with the album, so image, media and chat lookups switch to the stage's round cover
     * whenever stageResponse is non-null, and the chat payload uses content type tournament.
     */
    public static CallbackManager shareTournamentSeedAlbum(Activity context, FragmentManager fragmentManager,
                                                           long seedAlbumId, AlbumFullResponse seedAlbum,
                                                           TournamentStageResponse stageResponse) {
        if (seedAlbum == null) {
            AltazoApiHelper.set(context).displayUi(false).displayErrorUi(false).albumApi().performGetAlbum(seedAlbumId, (status, response, e, originStackTrace) -> {
                switch (status) {
                    case Valid:
                        AltazoApiHelper
                                .set(context)
                                .displayUi(false)
                                .displayErrorUi(false)
                                .accountId(UserDBEntity.loggedInId())
                                .inviteApi()
                                .performGetInviteUrlForAlbum(response.getAlbumId(), null, (inviteStatus, invite, e1, stackTrace1) -> {
                                    switch (inviteStatus) {
                                        case Valid:
                                            socialShareTournamentAlbumCopy = response;
                                            // A null stageResponse is stored too, which clears any
                                            // stage left over from an earlier tournament share.
                                            socialShareTournamentStageCopy = stageResponse;
                                            socialShareInviteCopy = invite;
                                            showShareTournamentSeedAlbumDialog(context, fragmentManager, response, invite);
                                            break;

                                        default:
                                            ToastHelp.textError("Error loading share url");
                                            break;
                                    }
                                });
                        break;

                    default:
                        ToastHelp.textError("Error loading share url");
                        break;
                }
            });
        } else {
            AltazoApiHelper.set(context)
                    .displayUi(false)
                    .displayErrorUi(false)
                    .accountId(UserDBEntity.loggedInId())
                    .inviteApi()
                    .performGetInviteUrlForAlbum(seedAlbumId, null, (status, invite, e, stackTrace1) -> {
                        switch (status) {
                            case Valid:
                                socialShareTournamentAlbumCopy = seedAlbum;
                                socialShareTournamentStageCopy = stageResponse;
                                socialShareInviteCopy = invite;
                                showShareTournamentSeedAlbumDialog(context, fragmentManager, seedAlbum, invite);
                                break;

                            default:
                                ToastHelp.textError("Error loading share url");
                                break;
                        }
                    });
        }
        // The manager is created for both paths, whether or not a fetch was needed.
        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Same dialog flow as the others. Once confirmed, the stored group album decides title,
     * images, flags and chat payload.
     */
    private static void showShareGroupDialog(Activity context, FragmentManager fragmentManager,
                                             AlbumFullResponse groupAlbum, InviteResponse inviteResponse) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM)) {
                // INSTAGRAM is skipped. CHAT is offered only when the group is not flagged and
                // neither the owner nor the logged-in user is flagged or hidden.
                if (!groupAlbum.hasOwnerFlaggedOrHidden() && !groupAlbum.hasMetFlagThreshold()
                        && !UserDBEntity.loggedInIsFlagged()
                        || !type.equals(SocialShareType.CHAT))
                    choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
            }
        }

        // The tag 827 matches the listener's case below; any other tag leaves the flags and state
        // untouched.
        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.txt_share), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }
                            doNextSocialShare(context);
                            break;
                        default:
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * The tournament counterpart of showShareGroupDialog. Its CHAT rule uses the same three checks
     * in a different order.
     */
    private static void showShareTournamentSeedAlbumDialog(Activity context, FragmentManager fragmentManager,
                                                           AlbumFullResponse seedAlbum, InviteResponse inviteResponse) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM)) {
                // && binds tighter than ||, so a type is added when it is not CHAT, or when all
                // three checks pass. For example, with the logged-in user flagged, FACEBOOK is
                // still listed but CHAT is not.
                if (!seedAlbum.hasMetFlagThreshold() && !seedAlbum.hasOwnerFlaggedOrHidden()
                        && !UserDBEntity.loggedInIsFlagged()
                        || !type.equals(SocialShareType.CHAT))
                    choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
            }
        }

        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.txt_share), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    // Reallocated before reading the picks, so a target left unconsumed by an
                    // earlier share cannot start here.
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }
                            doNextSocialShare(context);
                            break;
                        default:
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * The three public Post2 entry points differ only in channel type and in whether a tournament
     * stage is passed; all of them route to shareChannelPostType.
     */
    public static CallbackManager shareChannelPost(Activity context, FragmentManager fragmentManager,
                                                   Post2 channelPost) {
        return shareChannelPostType(context, fragmentManager, channelPost, null, NavigationDLHelper.ChannelType.CHANNEL);
    }

    public static CallbackManager shareTournamentPost(Activity context, FragmentManager fragmentManager,
                                                      Post2 tournamentPost, TournamentStageResponse stageResponse) {
        // Only the tournament variant carries a stage, which later redirects image, media and
        // cover lookups to the round cover.
        return shareChannelPostType(context, fragmentManager, tournamentPost, stageResponse, NavigationDLHelper.ChannelType.TOURNAMENT);
    }

    public static CallbackManager shareChallengePost(Activity context, FragmentManager fragmentManager,
                                                     Post2 challengePost) {
        return shareChannelPostType(context, fragmentManager, challengePost, null, NavigationDLHelper.ChannelType.CHALLENGE);
    }

    /**
     * Requests an invite URL for the post id, which must parse as a long. On Valid it stores the
     * post, stage, channel type and invite, then shows the post dialog. Any other status only
     * shows a toast.
     */
    private static CallbackManager shareChannelPostType(Activity context, FragmentManager fragmentManager,
                                                        Post2 channelPost, TournamentStageResponse stageResponse,
                                                        NavigationDLHelper.ChannelType channelType) {
        AltazoApiHelper
                .set(context)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .inviteApi()
                .performGetInviteUrlForAlbum(Long.parseLong(channelPost.id), null, (status1, invite, e1, stackTrace1) -> {
                    switch (status1) {
                        case Valid:
                            socialShareChannelPost2Copy = channelPost;
                            // The stage is stored even when null, so a channel or challenge share
                            // clears any stage from an earlier tournament share.
                            socialShareTournamentStageCopy = stageResponse;
                            socialShareChannelPostType = channelType;
                            socialShareInviteCopy = invite;

                            // The dialog takes no content argument and reads the fields stored
                            // just above, so those assignments must come first.
                            showShareChannelPostDialog(context, fragmentManager);
                            break;

                        default:
                            ToastHelp.textError("Error loading share url");
                            break;
                    }
                });

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * The PostDetail overloads mirror the Post2 ones. The copy goes into its own field, and
     * getShareChatModel reads its nested channel id as the secondary content id.
     */
    public static CallbackManager shareChannelPost(Activity context, FragmentManager fragmentManager,
                                                   PostDetail channelPost) {
        return shareChannelPostType(context, fragmentManager, channelPost, null, NavigationDLHelper.ChannelType.CHANNEL);
    }

    public static CallbackManager shareTournamentPost(Activity context, FragmentManager fragmentManager,
                                                      PostDetail tournamentPost, TournamentStageResponse stageResponse) {
        return shareChannelPostType(context, fragmentManager, tournamentPost, stageResponse, NavigationDLHelper.ChannelType.TOURNAMENT);
    }

    public static CallbackManager shareChallengePost(Activity context, FragmentManager fragmentManager,
                                                     PostDetail challengePost) {
        return shareChannelPostType(context, fragmentManager, challengePost, null, NavigationDLHelper.ChannelType.CHALLENGE);
    }

    /**
     * Same sequence as the Post2 variant; only the field that receives the post differs.
     */
    private static CallbackManager shareChannelPostType(Activity context, FragmentManager fragmentManager,
                                                        PostDetail channelPost, TournamentStageResponse stageResponse,
                                                        NavigationDLHelper.ChannelType channelType) {
        AltazoApiHelper
                .set(context)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .inviteApi()
                .performGetInviteUrlForAlbum(Long.parseLong(channelPost.id), null, (status1, invite, e1, stackTrace1) -> {
                    switch (status1) {
                        case Valid:
                            socialShareChannelPostCopy = channelPost;
                            socialShareTournamentStageCopy = stageResponse;
                            socialShareChannelPostType = channelType;
                            socialShareInviteCopy = invite;

                            showShareChannelPostDialog(context, fragmentManager);
                            break;

                        default:
                            ToastHelp.textError("Error loading share url");
                            break;
                    }
                });

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Reads the stored post copies rather than parameters, so it must run after
     * shareChannelPostType has stored them. Both post fields are tested because either type can be
     * the one in use.
     */
    private static void showShareChannelPostDialog(Activity context, FragmentManager fragmentManager) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM)) {
                // flagged content or a flagged user cannot be shared to chat
                if ((socialShareChannelPost2Copy != null && socialShareChannelPost2Copy.bad_flagged_by_me
                        || socialShareChannelPostCopy != null && socialShareChannelPostCopy.bad_flagged_by_me || UserDBEntity.loggedInIsFlagged())
                        && type.equals(SocialShareType.CHAT))
                    continue;
                choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
            }
        }

        // The post title, or the caller's dialog title when one is stored, becomes the dialog
        // header via getTitle.
        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.txt_share), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }
                            doNextSocialShare(context);
                            break;
                        default:
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Returns null without any request when trainingPost is null, so callers get no callback
     * manager in that case.
     */
    public static CallbackManager shareTrainingPost(Activity context, FragmentManager fragmentManager,
                                                    TrainingPostDetail trainingPost) {
        if (trainingPost == null) {
            return null;
        }

        AltazoApiHelper
                .set(context)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .inviteApi()
                .performGetInviteUrlForAlbum(Long.parseLong(trainingPost.id), null, (status1, invite, e1, stackTrace1) -> {
                    switch (status1) {
                        case Valid:
                            socialShareTrainingPostCopy = trainingPost;
                            socialShareInviteCopy = invite;

                            // The post was stored just above, and the dialog's CHAT check reads
                            // that stored copy rather than the parameter.
                            showShareTrainingPostDialog(context, fragmentManager, trainingPost, invite);
                            break;

                        default:
                            ToastHelp.textError("Error loading share url");
                            break;
                    }
                });

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * CHAT is left out when the stored training post is flagged by the user or the logged-in user
     * is flagged. Every other type except INSTAGRAM is listed.
     */
    private static void showShareTrainingPostDialog(Activity context, FragmentManager fragmentManager,
                                                    TrainingPostDetail trainingPost, InviteResponse inviteResponse) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM)) {
                if ((socialShareTrainingPostCopy != null && socialShareTrainingPostCopy.bad_flagged_by_me
                        || UserDBEntity.loggedInIsFlagged())
                        && type.equals(SocialShareType.CHAT))
                    continue;
                choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
            }
        }

        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.txt_share), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }
                            doNextSocialShare(context);
                            break;
                        default:
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Shares with no caller title, so getTitle falls back to the activity string.
     */
    public static CallbackManager shareActivity(Activity context, FragmentManager fragmentManager,
                                                ActivityItem activityItem) {
        return shareActivity(context, fragmentManager, activityItem, null);
    }

    /**
     * The title is stored in dialogTitle only after the invite call returns Valid, together with
     * the item and invite. A non-empty title then overrides every derived title until
     * clearEverything runs.
     */
    public static CallbackManager shareActivity(Activity context, FragmentManager fragmentManager,
                                                ActivityItem activityItem, String title) {

        AltazoApiHelper
                .set(context)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .inviteApi()
                .performGetInviteUrlForAlbum(Long.parseLong(activityItem.activityId()), null, (status1, invite, e1, stackTrace1) -> {
                    switch (status1) {
                        case Valid:
                            dialogTitle = title;
                            socialShareActivityCopy = activityItem;
                            socialShareInviteCopy = invite;

                            showShareActivityDialog(context, fragmentManager, activityItem, invite);
                            break;

                        default:
                            ToastHelp.textError("Error loading share url");
                            break;
                    }
                });

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Issues two separate requests. The first asks for an invite URL for the item, whose result is
     * stored without opening a dialog. The second asks WhiteLabelDataRepository for app info,
     * which drives the Branch link and the dialog. Returns null when no user is stored, but only
     * after the invite request has been issued. The dialog opens with a null invite, so
     * SMS_EMAIL_MORE uses the Branch link when both its parts exist.
     */
    public static CallbackManager shareApp(Activity context, FragmentManager fragmentManager,
                                           ActivityItem activityItem, String title) {
        AltazoApiHelper
                .set(context)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .inviteApi()
                .performGetInviteUrlForAlbum(Long.parseLong(activityItem.activityId()), null, (status, invite, e, stackTrace1) -> {
                    switch (status) {
                        case Valid:
                            dialogTitle = title;
                            socialShareActivityCopy = activityItem;
                            socialShareInviteCopy = invite;
                            break;

                        default:
                            ToastHelp.textError("Error loading share url");
                    }
                });

        // The user record supplies the referrer metadata for the Branch link, so without it no
        // link or dialog is produced.
        UserDBEntity userEntity = UserDBEntity.get();
        if (userEntity == null) {
            return null;
        }

        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(context);
        // Nothing is shown when the repository emits null app info.
        whiteLabelDataRepository.shareAppInfo().subscribe(appInfoToShare -> {
            if (appInfoToShare != null) {
                shareActivityViaBranch(context, fragmentManager, activityItem, appInfoToShare, userEntity);
            }
        });

        callbackManager = CallbackManager.Factory.create();

        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.callbackManager = callbackManager;
        }
        return callbackManager;
    }

    /**
     * Builds a public Branch object titled with the app name. It carries the app icon and
     * description plus the logged-in user's id, names and image as referrer metadata. It then asks
     * for a short URL with default link properties.
     */
    private static void shareActivityViaBranch(Activity context, FragmentManager fragmentManager, ActivityItem
            activity, AppInfoToShare appInfoToShare, UserDBEntity user) {
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC) // public is discoverable in search
                .setTitle(context.getString(R.string.app_name))
                .setContentImageUrl(appInfoToShare.getAppIconUrl())
                .setContentDescription(appInfoToShare.getDescription())
                .addContentMetadata("refer", user.user_id)
                .addContentMetadata("refer_first_name", user.first_name)
                .addContentMetadata("refer_last_name", user.last_name)
                .addContentMetadata("refer_image_name", user.image_name)
                .addContentMetadata("refer_image_path", user.image_path);

        LinkProperties lp = new LinkProperties();
        // On success the app name and URL go into branchTitle and branchUrl, and the activity
        // dialog opens. On error nothing is stored and no dialog appears.
        buo.generateShortUrl(context, lp, (url, error) -> {
            if (error == null) {
                branchTitle = context.getString(R.string.app_name);
                branchUrl = url;
                showShareActivityDialog(context, fragmentManager, activity, null);
            }
        });
    }

    /**
     * Lists every type except INSTAGRAM. CHAT is dropped when the item is flagged by the user or
     * the logged-in user is flagged. The same dialog serves plain activities, tournament
     * submissions and the app share.
     */
    private static void showShareActivityDialog(Activity context, FragmentManager fragmentManager,
                                                ActivityItem activityItem, InviteResponse inviteResponse) {
        ArrayList<ListChoiceSelectDialogFragment.Choice> choices = new ArrayList<>();
        for (SocialShareType type : SocialShareType.values()) {
            if (!type.equals(SocialShareType.INSTAGRAM)) {
                if (activityItem.isExternalVideo() && type.equals(SocialShareType.INSTAGRAM)
                        || (activityItem.bad_flagged_by_me
                        || UserDBEntity.loggedInIsFlagged())
                        && type.equals(SocialShareType.CHAT))
                    continue;
                choices.add(new ListChoiceSelectDialogFragment.Choice(type.ordinal(), type.displayValue(context)));
            }
        }

        ListChoiceSelectDialogFragment dialog = ListChoiceSelectDialogFragment.newInstance(
                getTitle(), context.getString(R.string.txt_share), context.getString(R.string.cancel),
                null, choices, "MultipleChoiceSwitch",
                827);

        dialog.setListener((tag, responseType, selectedChoices, parentResponse) -> {
            switch (tag) {
                case 827:
                    doSocialShares = new boolean[SocialShareType.values().length];
                    switch (responseType) {
                        case POSITIVE:
                            for (ListChoiceSelectDialogFragment.Choice choice : selectedChoices) {
                                doSocialShares[choice.getId()] = true;
                            }

                            // Flagged content reads the branding logo. Otherwise a VIDEO item
                            // reads its attached URL, and any other item reads its image URL when
                            // one exists.
                            if (isFlaggedContentOrAuthor()) {
                                initWhiteLabelSettingPresenter(context);
                                Util.getFileName(getFlaggedCoverImageUrl());
                            } else if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
                                Util.getFileName(activityItem.getAttachedUrl());
                            } else if (!TextUtils.isEmpty(activityItem.getImageUrl())) {
                                Util.getFileName(activityItem.getImageUrl());
                            }

                            doNextSocialShare(context);
                            break;
                        default:
                            clearEverything();
                            ToastHelp.textShort(R.string.share_canceled);
                            break;
                    }
                    break;
            }
        });

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Returns the asset path of the white-label web logo, or null when the presenter has no such
     * logo. This is the replacement image used for flagged content.
     */
    private static String getFlaggedCoverImageUrl() {
        WhiteLabelSettingResponse.BrandingAsset whiteLabelSettingResponse = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getBrandingWebSpecificLogo();
        String imgCoverUrl = null;
        if (whiteLabelSettingResponse != null) {
            imgCoverUrl = whiteLabelSettingResponse.asset_path;
        }
        return imgCoverUrl;
    }

    /**
     * The logo's asset name is parsed as the asset id. A missing logo, a null name or a
     * non-numeric name all yield null, because every Throwable from the parse is swallowed.
     */
    private static Long getFlaggedCoverAssetId() {
        WhiteLabelSettingResponse.BrandingAsset whiteLabelSettingResponse = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getBrandingWebSpecificLogo();
        Long coverAssetId = null;
        if (whiteLabelSettingResponse != null) {
            try {
                coverAssetId = Long.parseLong(whiteLabelSettingResponse.asset_name);
            } catch (Throwable ignored) {
            }
        }
        return coverAssetId;
    }

    /**
     * Binds a minimal view to the shared presenter. Its only real behavior is supplying this
     * activity as context; the two success callbacks do nothing.
     */
    private static void initWhiteLabelSettingPresenter(Activity activity) {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        whiteLabelSettingPresenter.bindView(new WhiteLabelSettingPresenter.View() {
            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public void showSuccessUi() {

            }

            @Override
            public void showSuccessUpdate() {

            }
        });
    }

    /**
     * Scans the flags in ordinal order, clears the first set one, starts that target and returns
     * true. The flag is cleared before the target runs, so a target that falls through by calling
     * this method again moves on instead of repeating. Example: with two picks, the first call
     * starts the lower-ordinal one and the next call starts the other. A third call finds none,
     * clears all state and returns false.
     */
    public static boolean doNextSocialShare(Activity context) {

        for (int whichSocialShare = 0; whichSocialShare < SocialShareType.values().length; whichSocialShare++) {
            if (doSocialShares[whichSocialShare]) {
                doSocialShares[whichSocialShare] = false;

                // The loop index is an ordinal, so values() maps it straight back to the picked
                // type.
                SocialShareType socialShareType = SocialShareType.values()[whichSocialShare];
                switch (socialShareType) {
                    case FACEBOOK:
                        doFacebookShare(context);
                        break;

                    case INSTAGRAM:
                        doInstagramShare(context);

                        break;

                    case SMS_EMAIL_MORE:
                        // The Branch link from shareApp takes precedence when both title and URL
                        // are non-empty; otherwise the invite URL is used.
                        if (!TextUtils.isEmpty(branchTitle) && !TextUtils.isEmpty(branchUrl)) {
                            doShareSheet(context, branchUrl, branchTitle);
                        } else {
                            doShareSheet(context);
                        }
                        break;

                    case CHAT:
                        doShareChat(context);
                        break;
                    // A type with no handler still consumes its flag and returns true, without
                    // starting anything or advancing further.
                    default:
                        break;

                }

                return true;
            }
        }

        // all selected shares have been handled, so reset the shared state and return false
        clearEverything();
        return false;
    }

    /**
     * Skips to the next target when the invite is missing or invalid, or when no content at all is
     * stored. Otherwise it builds a new ShareDialog, registers it on the current callbackManager,
     * and shares the invite URL as link content with a quote from getFacebookQuote.
     */
    private static void doFacebookShare(Activity context) {
        if (socialShareInviteCopy == null || !socialShareInviteCopy.isValid()
                || socialShareActivityCopy == null && socialShareChannelPost2Copy == null
                && socialShareChannelPostCopy == null && socialShareTrainingPostCopy == null
                && socialShareTournamentSubmissionCopy == null && socialShareTournamentAlbumCopy == null
                && socialShareGroupAlbumCopy == null && socialShareUri == null) {
            doNextSocialShare(context);
            return;
        }

        shareDialog = null;
        shareDialog = new ShareDialog(context);

        // These callbacks only log and toast; none of them calls doNextSocialShare.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LogCat.i(TAG, "Sharing to Facebook succeeded.");
                ToastHelp.textError("Sharing to Facebook succeeded.");
            }

            @Override
            public void onCancel() {
                LogCat.w(TAG, "Sharing to Facebook canceled");
                ToastHelp.textShort(R.string.sharing_to_facebook_canceled);
            }

            @Override
            public void onError(FacebookException e) {
                LogCat.e(TAG, "Sharing to Facebook failed.", e);
                ToastHelp.textShort(R.string.sharing_to_facebook_failed);
            }
        });

        // When the dialog cannot show link content, the user is told and the chain continues at
        // once.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(socialShareInviteCopy.getUrl()))
                    .setQuote(getFacebookQuote())
                    .build();
            shareDialog.show(content);
        } else {
            ToastHelp.textShort(R.string.sharing_to_facebook_unsupported);
            doNextSocialShare(context);
        }
    }

    /**
     * Falls through to the next target when nothing is stored, when Navigator reports the app is
     * not installed, or when the stored activity is an external video. Otherwise it either
     * downloads media into socialShareDownloadedFile and shares that file, or, with no download
     * file, shares the invite URL as text. An invalid invite skips the target.
     */
    private static void doInstagramShare(Activity context) {

        if (socialShareActivityCopy == null && socialShareChannelPost2Copy == null
                && socialShareChannelPostCopy == null && socialShareTrainingPostCopy == null
                && socialShareTournamentSubmissionCopy == null && socialShareTournamentAlbumCopy == null
                && socialShareGroupAlbumCopy == null && socialShareUri == null) {
            doNextSocialShare(context);
            return;
        }

        if (!Navigator.isInstagramInstalled(context)) {
            ToastHelp.textShort(R.string.instagram_not_installed);
            doNextSocialShare(context);
        } else if (socialShareActivityCopy == null || !socialShareActivityCopy.isExternalVideo()) {
            if (socialShareDownloadedFile != null) {
                // The callback shares only if a file exists at the returned path, and continues
                // the chain when the share call returns false.
                DownloadFileFromURL task = new DownloadFileFromURL(socialShareDownloadedFile.getAbsolutePath(), path -> {
                    File file = new File(path);
                    if (file.exists()) {
                        boolean shared = false;

                        if (isFlaggedContentOrAuthor()) {
                            shared = Navigator.shareViaInstagram(context, "image/*", file, 9283);
                        } else if (getSocialShareAttachedMediaType().equals(MediaType.VIDEO) || getSocialShareAttachedMediaType().equals(MediaType.AUDIO)) {
                            shared = Navigator.shareViaInstagram(context, "video/*", file, 9283);
                        } else {
                            shared = Navigator.shareViaInstagram(context, "image/*", file, 9283);
                        }

                        if (!shared) {
                            doNextSocialShare(context);
                        }
                    }
                });

                // The URL choice mirrors the MIME choice in the callback: logo, attached media, or
                // image.
                if (isFlaggedContentOrAuthor()) {
                    task.execute(getFlaggedCoverImageUrl());
                } else if (getSocialShareAttachedMediaType().equals(MediaType.VIDEO) || getSocialShareAttachedMediaType().equals(MediaType.AUDIO)) {
                    task.execute(getSocialShareAttachedMediaUrl());
                } else {
                    task.execute(getSocialShareImageUrl());
                }

            } else if (socialShareInviteCopy == null || !socialShareInviteCopy.isValid()) {
                doNextSocialShare(context);
            } else {
                // A false return means the text share did not start, so the chain moves on rather
                // than stalling.
                if (!Navigator.shareTextViaInstagram(context, socialShareInviteCopy.getUrl(),
                        getTitle(), null, 8394)) {
                    doNextSocialShare(context);
                }
            }
        } else {
            doNextSocialShare(context);
        }
    }

    /**
     * Order: training, activity, Post2, PostDetail, tournament album, submission, group.
     * Activities and submissions give their summary, and groups their description. With nothing
     * stored the quote is an empty string.
     */
    private static String getFacebookQuote() {
        if (socialShareTrainingPostCopy != null) {
            return socialShareTrainingPostCopy.title;
        }
        if (socialShareActivityCopy != null) {
            return socialShareActivityCopy.summary;
        }
        if (socialShareChannelPost2Copy != null) {
            return socialShareChannelPost2Copy.title;
        }
        if (socialShareChannelPostCopy != null) {
            return socialShareChannelPostCopy.title;
        }
        if (socialShareTournamentAlbumCopy != null) {
            return socialShareTournamentAlbumCopy.getTitle();
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return socialShareTournamentSubmissionCopy.summary;
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.getDescription();
        }
        return "";
    }

    /**
     * Media URI first, then each content type in turn. Posts and tournament albums switch to the
     * stage's round cover when a stage is stored. For example, a tournament post with a stage
     * yields the round cover's full URL rather than the post's image_name. Returns null when
     * nothing is stored.
     */
    private static String getSocialShareImageUrl() {
        if (socialShareUri != null) {
            return socialShareUri.toString();
        }
        if (socialShareTrainingPostCopy != null) {
            return socialShareTrainingPostCopy.image_name;
        }
        if (socialShareActivityCopy != null) {
            return socialShareActivityCopy.getImageUrl();
        }
        if (socialShareChannelPost2Copy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            return socialShareChannelPost2Copy.image_name;
        }
        if (socialShareChannelPostCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            return socialShareChannelPostCopy.image_name;
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return socialShareTournamentSubmissionCopy.getImageUrl();
        }
        if (socialShareTournamentAlbumCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            // Without a stage, a tournament album uses its own cover's full URL, as the group
            // album does below.
            return socialShareTournamentAlbumCopy.getCoverAsset().getFullURL();
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.getCoverAsset().getFullURL();
        }
        return null;
    }

    /**
     * Same order as getSocialShareImageUrl, but returns playable media. A training post gives
     * null, and albums use the cover's attached asset URL instead of its full URL.
     */
    private static String getSocialShareAttachedMediaUrl() {
        if (socialShareUri != null) {
            return socialShareUri.toString();
        }
        if (socialShareTrainingPostCopy != null) {
            return null;
        }
        if (socialShareActivityCopy != null) {
            return socialShareActivityCopy.getAttachedUrl();
        }
        if (socialShareChannelPost2Copy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            return socialShareChannelPost2Copy.attachedMediaUrl;
        }
        if (socialShareChannelPostCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            return socialShareChannelPostCopy.attachedMediaUrl;
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return socialShareTournamentSubmissionCopy.getAttachedUrl();
        }
        if (socialShareTournamentAlbumCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getFullURL();
            }
            return socialShareTournamentAlbumCopy.getCoverAsset().getAttachedAssetURL();
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.getCoverAsset().getAttachedAssetURL();
        }
        return null;
    }

    /**
     * Paired with getSocialShareAttachedMediaUrl, so the MIME type in doInstagramShare matches the
     * chosen URL. It defaults to MediaType.NULL, which fails both the VIDEO and AUDIO tests, so
     * the image branch is taken.
     */
    private static MediaType getSocialShareAttachedMediaType() {
        if (socialShareUri != null) {
            // For a URI share the type comes from shareMediaFile, or IMAGE when it was never set.
            return socialShareUriMediaType;
        }
        if (socialShareTrainingPostCopy != null) {
            return MediaType.NULL;
        }
        if (socialShareActivityCopy != null) {
            return socialShareActivityCopy.getAttachedMediaType();
        }
        if (socialShareChannelPost2Copy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
            }
            return socialShareChannelPost2Copy.coverAttachedMediaType;
        }
        if (socialShareChannelPostCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
            }
            return socialShareChannelPostCopy.coverAttachedMediaType;
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return socialShareTournamentSubmissionCopy.getAttachedMediaType();
        }
        if (socialShareTournamentAlbumCopy != null) {
            if (socialShareTournamentStageCopy != null) {
                return socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
            }
            return socialShareTournamentAlbumCopy.getCoverAsset().getAttachedMediaType();
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.getCoverAsset().getAttachedMediaType();
        }
        return MediaType.NULL;
    }

    /**
     * Opens Navigator's share sheet with the invite URL and the derived title, or skips the target
     * when the invite is missing or invalid.
     */
    private static void doShareSheet(Activity context) {
        if (socialShareInviteCopy == null || !socialShareInviteCopy.isValid()) {
            doNextSocialShare(context);
        } else {
            Navigator.openShareSheet(context, socialShareInviteCopy.getUrl(), getTitle(),
                    null, 8394);
        }
    }

    /**
     * Variant for the Branch link; an empty URL or title skips the target.
     */
    private static void doShareSheet(Activity context, String invUrl, String title) {
        if (TextUtils.isEmpty(invUrl) || TextUtils.isEmpty(title)) {
            doNextSocialShare(context);
        } else {
            Navigator.openShareSheet(context, invUrl, title, null, 8394);
        }
    }

    /**
     * Skips when no content is stored. Otherwise it passes the payload built from the stored state
     * to Navigator.openShareChat in GROUP room mode.
     */
    private static void doShareChat(Activity context) {
        if (socialShareActivityCopy == null && socialShareChannelPost2Copy == null
                && socialShareChannelPostCopy == null && socialShareTrainingPostCopy == null
                && socialShareTournamentSubmissionCopy == null && socialShareTournamentAlbumCopy == null
                && socialShareGroupAlbumCopy == null && socialShareUri == null) {
            doNextSocialShare(context);
            return;
        }

        Navigator.openShareChat(context, getShareChatModel(), getTitle(),
                null, 8123, RoomMode.GROUP.toString());
    }

    /**
     * Builds the chat payload from stored content in this order: media URI, activity or
     * submission, group, Post2, PostDetail, tournament album, training post. This differs from the
     * order in getTitle. Only the media-URI and tournament-album branches carry the invite URL;
     * the others set it to null. Flagged content then has its cover replaced by the branding logo.
     */
    private static ShareChatModel getShareChatModel() {
        ShareChatModel shareChatModel = new ShareChatModel();
        if (socialShareUri != null) {
            shareChatModel.attachedMediaUrl = socialShareUri.toString();
            shareChatModel.contentId = "-1";
            shareChatModel.contentType = "media";
            shareChatModel.coverAssetId = socialShareUriAssetId;
            shareChatModel.coverAttachedMediaType = socialShareUriMediaType;
            shareChatModel.locationDescription = "";
            shareChatModel.video_id = null;
            // This branch reads the stored invite, which shareMediaFile sets in the same step as
            // the URI.
            shareChatModel.inviteUrl = socialShareInviteCopy.getUrl();
        } else {
            if (socialShareActivityCopy != null || socialShareTournamentSubmissionCopy != null) {
                // A direct activity wins over a tournament submission when both are stored.
                ActivityItem tempActivity = socialShareActivityCopy == null ? socialShareTournamentSubmissionCopy : socialShareActivityCopy;
                // An empty attached URL falls back to the large image, so image-only items still
                // carry a picture.
                if (TextUtils.isEmpty(tempActivity.getAttachedUrl())) {
                    shareChatModel.attachedMediaUrl = tempActivity.image_name_large;
                } else {
                    shareChatModel.attachedMediaUrl = tempActivity.getAttachedUrl();
                }
                shareChatModel.contentId = tempActivity.activityId();
                shareChatModel.contentType = "activity";
                shareChatModel.coverAssetId = tempActivity.getAssetId();
                shareChatModel.coverAttachedMediaType = tempActivity.getAttachedMediaType();
                shareChatModel.locationDescription = tempActivity.summary;
                shareChatModel.video_id = tempActivity.video_id;
                shareChatModel.inviteUrl = null;

            } else if (socialShareGroupAlbumCopy != null) {
                // As with posts, an empty attached asset URL falls back to the cover's full URL.
                if (TextUtils.isEmpty(socialShareGroupAlbumCopy.getCoverAsset().getAttachedAssetURL())) {
                    shareChatModel.attachedMediaUrl = socialShareGroupAlbumCopy.getCoverAsset().getFullURL();
                } else {
                    shareChatModel.attachedMediaUrl = socialShareGroupAlbumCopy.getCoverAsset().getAttachedAssetURL();
                }
                shareChatModel.contentId = socialShareGroupAlbumCopy.getAlbumId().toString();
                // PAGE and GROUP map to themselves; any other album type is sent as GROUP.
                switch (socialShareGroupAlbumCopy.getAlbumType()) {
                    case "PAGE":
                        shareChatModel.contentType = "PAGE";
                        break;

                    case "GROUP":
                        shareChatModel.contentType = "GROUP";
                        break;

                    default:
                        shareChatModel.contentType = "GROUP";
                        break;
                }
                shareChatModel.coverAssetId = socialShareGroupAlbumCopy.getCoverAsset().getAssetId();
                shareChatModel.coverAttachedMediaType = socialShareGroupAlbumCopy.getCoverAsset().getAttachedMediaType();
                shareChatModel.locationDescription = socialShareGroupAlbumCopy.getTitle();
                shareChatModel.video_id = null;
                shareChatModel.inviteUrl = null;

            } else if (socialShareChannelPost2Copy != null) {
                if (TextUtils.isEmpty(socialShareChannelPost2Copy.attachedMediaUrl)) {
                    shareChatModel.attachedMediaUrl = socialShareChannelPost2Copy.image_name_large;
                } else {
                    shareChatModel.attachedMediaUrl = socialShareChannelPost2Copy.attachedMediaUrl;
                }
                shareChatModel.contentId = socialShareChannelPost2Copy.id;
                shareChatModel.contentId2 = socialShareChannelPost2Copy.parentId;
                // The content type comes from the stored channel type, so shareChannelPostType
                // must have stored it with the post.
                shareChatModel.contentType = socialShareChannelPostType.getPostAlbumType();
                // With a tournament stage, the cover id and type come from the round cover,
                // matching what the image lookups return.
                if (socialShareTournamentStageCopy != null) {
                    shareChatModel.coverAssetId = socialShareTournamentStageCopy.getRoundCoverAsset().getAssetId();
                    shareChatModel.coverAttachedMediaType = socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
                } else {
                    shareChatModel.coverAssetId = socialShareChannelPost2Copy.coverAssetId;
                    shareChatModel.coverAttachedMediaType = socialShareChannelPost2Copy.coverAttachedMediaType;
                }
                shareChatModel.locationDescription = socialShareChannelPost2Copy.title;
                shareChatModel.video_id = null;
                shareChatModel.inviteUrl = null;

            } else if (socialShareChannelPostCopy != null) {
                if (TextUtils.isEmpty(socialShareChannelPostCopy.attachedMediaUrl)) {
                    shareChatModel.attachedMediaUrl = socialShareChannelPostCopy.image_name_large;
                } else {
                    shareChatModel.attachedMediaUrl = socialShareChannelPostCopy.attachedMediaUrl;
                }
                shareChatModel.contentId = socialShareChannelPostCopy.id;
                // PostDetail keeps its channel id on a nested channel object, converted to a
                // string for contentId2.
                shareChatModel.contentId2 = Long.toString(socialShareChannelPostCopy.channel.id);
                shareChatModel.contentType = socialShareChannelPostType.getPostAlbumType();
                if (socialShareTournamentStageCopy != null) {
                    shareChatModel.coverAssetId = socialShareTournamentStageCopy.getRoundCoverAsset().getAssetId();
                    shareChatModel.coverAttachedMediaType = socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
                } else {
                    shareChatModel.coverAssetId = socialShareChannelPostCopy.coverAssetId;
                    shareChatModel.coverAttachedMediaType = socialShareChannelPostCopy.coverAttachedMediaType;
                }
                shareChatModel.locationDescription = socialShareChannelPostCopy.title;
                shareChatModel.video_id = null;
                shareChatModel.inviteUrl = null;

            } else if (socialShareTournamentAlbumCopy != null) {
                if (TextUtils.isEmpty(socialShareTournamentAlbumCopy.getCoverAsset().getAttachedAssetURL())) {
                    shareChatModel.attachedMediaUrl = socialShareTournamentAlbumCopy.getCoverAsset().getFullURL();
                } else {
                    shareChatModel.attachedMediaUrl = socialShareTournamentAlbumCopy.getCoverAsset().getAttachedAssetURL();
                }
                shareChatModel.contentId = socialShareTournamentAlbumCopy.getAlbumId().toString();
                // The only branch besides the media URI that keeps the invite URL in the payload.
                shareChatModel.contentType = "tournament";
                if (socialShareTournamentStageCopy != null) {
                    shareChatModel.coverAssetId = socialShareTournamentStageCopy.getRoundCoverAsset().getAssetId();
                    shareChatModel.coverAttachedMediaType = socialShareTournamentStageCopy.getRoundCoverAsset().getAttachedMediaType();
                } else {
                    shareChatModel.coverAssetId = socialShareTournamentAlbumCopy.getCoverAsset().getAssetId();
                    shareChatModel.coverAttachedMediaType = socialShareTournamentAlbumCopy.getCoverAsset().getAttachedMediaType();
                }
                shareChatModel.locationDescription = socialShareTournamentAlbumCopy.getTitle();
                shareChatModel.video_id = null;
                shareChatModel.inviteUrl = socialShareInviteCopy.getUrl();

            } else if (socialShareTrainingPostCopy != null) {
                if (TextUtils.isEmpty(socialShareTrainingPostCopy.attachedMediaUrl)) {
                    shareChatModel.attachedMediaUrl = socialShareTrainingPostCopy.image_name_large;
                } else {
                    shareChatModel.attachedMediaUrl = socialShareTrainingPostCopy.attachedMediaUrl;
                }
                shareChatModel.contentId = socialShareTrainingPostCopy.id;
                // Tier and level ids fill the second and third content ids; video_id is not set on
                // this branch.
                shareChatModel.contentId2 = socialShareTrainingPostCopy.tier.id;
                shareChatModel.contentId3 = socialShareTrainingPostCopy.level.id;
                shareChatModel.contentType = "training_post";
                shareChatModel.coverAssetId = socialShareTrainingPostCopy.coverAssetId;
                shareChatModel.coverAttachedMediaType = socialShareTrainingPostCopy.coverAttachedMediaType;
                shareChatModel.locationDescription = socialShareTrainingPostCopy.title;
                shareChatModel.inviteUrl = null;
            }
        }

        // Applied after the branch so the logo replaces whatever cover was chosen. A logo asset
        // name that does not parse leaves the asset id null.
        if (isFlaggedContentOrAuthor()) {
            shareChatModel.coverAssetId = getFlaggedCoverAssetId();
            shareChatModel.coverAttachedMediaType = MediaType.IMAGE;
            shareChatModel.attachedMediaUrl = getFlaggedCoverImageUrl();
        }
        return shareChatModel;
    }

    /**
     * Null-safe comparison against the stored channel type; false when no post type is stored.
     */
    private static boolean isChannelPostType(NavigationDLHelper.ChannelType channelType) {
        return socialShareChannelPostType != null && socialShareChannelPostType.equals(channelType);
    }

    /**
     * A non-empty caller title wins. Next come the training and post titles, or fixed strings for
     * activities and submissions, then the album titles. The generic share string is the fallback.
     * Used as the dialog header and passed to the share sheet, the text share and the chat.
     */
    private static String getTitle() {
        if (!TextUtils.isEmpty(dialogTitle)) {
            return dialogTitle;
        }
        if (socialShareTrainingPostCopy != null) {
            return socialShareTrainingPostCopy.title;
        }
        if (socialShareActivityCopy != null) {
            return SkylabApplication.getInstance().getString(R.string.share_activity);
        }
        if (socialShareChannelPost2Copy != null) {
            return socialShareChannelPost2Copy.title;
        }
        if (socialShareChannelPostCopy != null) {
            return socialShareChannelPostCopy.title;
        }
        if (socialShareTournamentAlbumCopy != null) {
            return socialShareTournamentAlbumCopy.getTitle();
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return SkylabApplication.getInstance().getString(R.string.share_submission);
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.getTitle();
        }
        return SkylabApplication.getInstance().getString(R.string.txt_share);
    }

    /**
     * Posts, activities and submissions test bad_flagged_by_me. Albums instead count as flagged
     * when they met the flag threshold or their owner is flagged or hidden. The first non-null
     * content in order decides, and with nothing stored the answer is false.
     */
    private static boolean isFlaggedContentOrAuthor() {
        if (socialShareTrainingPostCopy != null) {
            return socialShareTrainingPostCopy.bad_flagged_by_me;
        }
        if (socialShareActivityCopy != null) {
            return socialShareActivityCopy.bad_flagged_by_me;
        }
        if (socialShareChannelPost2Copy != null) {
            return socialShareChannelPost2Copy.bad_flagged_by_me;
        }
        if (socialShareChannelPostCopy != null) {
            return socialShareChannelPostCopy.bad_flagged_by_me;
        }
        if (socialShareTournamentAlbumCopy != null) {
            return socialShareTournamentAlbumCopy.hasMetFlagThreshold()
                    || socialShareTournamentAlbumCopy.hasOwnerFlaggedOrHidden();
        }
        if (socialShareTournamentSubmissionCopy != null) {
            return socialShareTournamentSubmissionCopy.bad_flagged_by_me;
        }
        if (socialShareGroupAlbumCopy != null) {
            return socialShareGroupAlbumCopy.hasMetFlagThreshold()
                    || socialShareGroupAlbumCopy.hasOwnerFlaggedOrHidden();
        }
        return false;
    }

    /**
     * Resets every stored share field and deletes any downloaded file that still exists.
     * doSocialShares, callbackManager and shareDialog are left as they are; each dialog listener
     * allocates a new flag array before use.
     */
    private static void clearEverything() {
        socialShareTrainingPostCopy = null;
        socialShareActivityCopy = null;
        socialShareChannelPost2Copy = null;
        socialShareChannelPostCopy = null;
        socialShareChannelPostType = null;
        socialShareInviteCopy = null;
        socialShareTournamentAlbumCopy = null;
        socialShareTournamentStageCopy = null;
        socialShareTournamentSubmissionCopy = null;
        socialShareGroupAlbumCopy = null;

        // The existence check runs before deletion, so a file already removed is simply forgotten.
        if (socialShareDownloadedFile != null && socialShareDownloadedFile.exists()) {
            socialShareDownloadedFile.delete();
        }
        socialShareDownloadedFile = null;

        socialShareUri = null;
        // Restores the field's initial value so the next URI share starts from the same default.
        socialShareUriMediaType = MediaType.IMAGE;
        socialShareUriAssetId = null;
        dialogTitle = null;
        branchTitle = null;
        branchUrl = null;
    }
}
