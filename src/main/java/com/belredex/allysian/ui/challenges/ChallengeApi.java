/*
 * Static helpers that chain asynchronous server calls to reject, approve or remove a challenge
 * post, and report the outcome through small listener interfaces. Approval runs in two stages.
 * performActivateChallenge first publishes the post album's metadata and marks the tournament
 * active. Only if that succeeds does performApproveChallenge set the album's approval status.
 * Removal edits the challenge album's id list, then deletes the post album and then the
 * tournament. Each step starts inside the previous step's callback, so a failure stops the chain
 * and forwards that step's exception, and steps already done stay in place.
 */
package com.belredex.allysian.ui.challenges;

import android.content.Context;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.helpers.StringHelper;

import java.util.List;

public class ChallengeApi {

    /**
     * Callbacks for performApproveChallenge; the error path receives the exception from whichever
     * step failed, which may be in the activation stage or the final approval call.
     */
    public interface IOnFinishedApproveChallenge {
        void onApproveChallengeSuccess();
        void onApproveChallengeError(Exception e);
    }

    /**
     * Callbacks for performRejectChallenge, called from the reply of its single server call.
     */
    public interface IOnFinishedRejectChallenge {
        void onRejectChallengeSuccess();
        void onRejectChallengeError(Exception e);
    }

    /**
     * Callbacks for performRemoveChallengePostFromChallenge; success is reported only after all
     * four chained server steps return Valid.
     */
    public interface IOnFinishedDeleteChallengePost {
        void onDeleteSuccess();
        void onDeleteError(Exception e);
    }

    /**
     * Sets the post album's approval status to REJECTED under the logged-in account in one call;
     * unlike approval, it changes neither the album metadata nor the tournament.
     */
    public static void performRejectChallenge(Context context, long challengePostAlbumId,
                                              IOnFinishedRejectChallenge finishedListener) {
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performApproveAlbum(challengePostAlbumId,
                        ApprovalStatus.REJECTED,
                        (ResponseStatus, altazoResponse, e, apiCall) -> {
                            // Any status other than Valid counts as failure, and the callback's
                            // exception is passed on as it arrived.
                            if (ResponseStatus.equals(AltazoApiCall.Status.Valid)) {
                                if (finishedListener != null) {
                                    finishedListener.onRejectChallengeSuccess();
                                }
                            } else {
                                if (finishedListener != null) {
                                    finishedListener.onRejectChallengeError(e);
                                }
                            }
                        });
    }

    /**
     * The approval status is sent only after activation succeeds, so a failed activation leaves it
     * untouched. The featured flag picks the status, e.g. featured=true sends
     * ApprovalStatus.FEATURED and false sends APPROVED.
     */
    public static void performApproveChallenge(Context context, long challengePostAlbumId, long missionId,
                                               long missionOwnerId,
                                               boolean featured,
                                               IOnFinishedApproveChallenge finishedListener) {
        performActivateChallenge(context, challengePostAlbumId, missionId, missionOwnerId,
                new IOnFinishedActivateChallenge() {
                    @Override
                    public void onActivatedChallengeSuccess() {
                        // Runs inside the activation success callback, so the status change comes
                        // after the album is published and the tournament is active.
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performApproveAlbum(challengePostAlbumId,
                                        featured ? ApprovalStatus.FEATURED : ApprovalStatus.APPROVED,
                                        (ResponseStatus, altazoResponse, e, apiCall) -> {
                                            if (ResponseStatus.equals(AltazoApiCall.Status.Valid)) {
                                                if (finishedListener != null) {
                                                    finishedListener.onApproveChallengeSuccess();
                                                }
                                            } else {
                                                if (finishedListener != null) {
                                                    finishedListener.onApproveChallengeError(e);
                                                }
                                            }
                                        });
                    }

                    @Override
                    public void onActivatedChallengeError(Exception e) {
                        if (finishedListener != null) {
                            finishedListener.onApproveChallengeError(e);
                        }
                    }
                });
    }

    /**
     * Internal callbacks that link performActivateChallenge back to performApproveChallenge.
     */
    public interface IOnFinishedActivateChallenge {
        void onActivatedChallengeSuccess();
        void onActivatedChallengeError(Exception e);
    }

    /**
     * Three chained calls: fetch the post album, write its metadata back with two flags set, then
     * mark the tournament active. Each call starts only from the previous call's Valid reply.
     */
    private static void performActivateChallenge(Context context, long challengePostAlbumId, long missionId,
                                                 long missionOwnerId,
                                                 IOnFinishedActivateChallenge finishedListener) {

        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(challengePostAlbumId, (ResponseStatus, altazoResponse, e, apiCall) -> {
                    if (ResponseStatus.equals(AltazoApiCall.Status.Valid)) {
                        // Turns the fetched raw metadata into a typed object so single fields can
                        // be changed before it is serialized back.
                        ChannelAlbumMetaData channelAlbumMetaData = AltazoProxy.toChannelAlbumMetaData(
                                altazoResponse.getMetaData(), altazoResponse.getAlbumId());
                        // If the metadata cannot be converted, the chain stops here. The error
                        // passed on comes from a call that returned Valid, so it may be null.
                        if (channelAlbumMetaData == null) {
                            if (finishedListener != null) {
                                finishedListener.onActivatedChallengeError(e);
                            }
                            return;
                        }
                        // Only these two flags change; every other metadata field is serialized
                        // back exactly as fetched.
                        channelAlbumMetaData.is_published = true;
                        channelAlbumMetaData.visibility_show = true;
                        String json = Altazo.getInstance().getGson()
                                .toJson(channelAlbumMetaData, ChannelAlbumMetaData.class);

                        // Only the metadata JSON is passed to the update; all other update
                        // arguments are null.
                        AltazoApiHelper.set(context)
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performUpdateAlbum(challengePostAlbumId,
                                        null,
                                        null,
                                        null, null,
                                        null, null, null,
                                        null, null,
                                        null, null, null, null, null, json,
                                        (ResponseStatus1, altazoResponse1, e1, apiCall1) -> {
                                            if (ResponseStatus1.equals(AltazoApiCall.Status.Valid)) {
                                                // The tournament update runs under missionOwnerId
                                                // rather than the logged-in account, sends
                                                // active=true as an extra parameter, and passes null
                                                // as its second argument.
                                                AltazoApiHelper.set(context)
                                                        .accountId(missionOwnerId)
                                                        .addParam("active", true)
                                                        .tournamentApi()
                                                        .performUpdateTournament(missionId,
                                                                null,
                                                                (ResponseStatus2, altazoResponse2, e2, apiCall2) -> {
                                                                    // This last reply alone decides success; by the time
                                                                    // it arrives, the album metadata has already been
                                                                    // saved.
                                                                    if (ResponseStatus2.equals(AltazoApiCall.Status.Valid)) {
                                                                        if (finishedListener != null) {
                                                                            finishedListener.onActivatedChallengeSuccess();
                                                                        }
                                                                    } else {
                                                                        if (finishedListener != null) {
                                                                            finishedListener.onActivatedChallengeError(e2);
                                                                        }
                                                                    }
                                                                });
                                            } else {
                                                if (finishedListener != null) {
                                                    finishedListener.onActivatedChallengeError(e1);
                                                }
                                            }
                                        });
                    } else {
                        if (finishedListener != null) {
                            finishedListener.onActivatedChallengeError(e);
                        }
                    }
                });
    }

    /**
     * The order is: update the challenge album's id list, delete the post album, then delete the
     * tournament. A failure skips the remaining steps, e.g. a failed post deletion leaves the post
     * dropped from the list but still present.
     */
    public static void performRemoveChallengePostFromChallenge(Context context,
                                                               long challengeAlbumId,
                                                               long challengePostAlbumId,
                                                               long missionId,
                                                               IOnFinishedDeleteChallengePost finishedListener) {
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(challengeAlbumId, (ResponseStatus, altazoResponse, e, apiCall) -> {
                    if (ResponseStatus.equals(AltazoApiCall.Status.Valid)) {
                        ChannelAlbumMetaData channelAlbumMetaData = AltazoProxy.toChannelAlbumMetaData(
                                altazoResponse.getMetaData(), altazoResponse.getAlbumId());
                        // As in activation, the error passed on here comes from a Valid reply and
                        // may be null.
                        if (channelAlbumMetaData == null) {
                            if (finishedListener != null) {
                                finishedListener.onDeleteError(e);
                            }
                            return;
                        }
                        List<Long> ids = channelAlbumMetaData.getAlbumIdsList();
                        // Because the argument is a long, Java boxes it and calls remove(Object),
                        // which removes by value, not by index. For example, ids [5, 9, 12] with
                        // post id 9 become [5, 12]. An absent id leaves the list unchanged, and
                        // the update still runs.
                        ids.remove(challengePostAlbumId);
                        // Joins the remaining ids back into the comma-separated albumIds string
                        // before the metadata is serialized.
                        channelAlbumMetaData.albumIds = StringHelper.commaSeparateLongs(ids);
                        String json = Altazo.getInstance().getGson()
                                .toJson(channelAlbumMetaData, ChannelAlbumMetaData.class);

                        // The challenge album is saved under the executive account id from
                        // AltazoManager, while both deletions that follow use the logged-in
                        // account.
                        AltazoApiHelper.set(context)
                                .accountId(AltazoManager.getExecutiveAccountId())
                                .albumApi()
                                .performUpdateAlbum(challengeAlbumId,
                                        null,
                                        null,
                                        null, null,
                                        null, null, null,
                                        null, null,
                                        null, null, null, null, null, json,
                                        (ResponseStatus1, altazoResponse1, e1, apiCall1) -> {
                                            if (ResponseStatus1.equals(AltazoApiCall.Status.Valid)) {
                                                // The post album is deleted only after the challenge
                                                // album no longer lists it.
                                                AltazoApiHelper.set(context)
                                                        .accountId(UserDBEntity.loggedInId())
                                                        .albumApi()
                                                        .performDeleteAlbum(challengePostAlbumId,
                                                                (ResponseStatus2, altazoResponse2, e2, apiCall2) -> {
                                                                    if (ResponseStatus2.equals(AltazoApiCall.Status.Valid)) {
                                                                        // The tournament is deleted last, and only its reply
                                                                        // decides whether onDeleteSuccess fires.
                                                                        AltazoApiHelper.set(context)
                                                                                .accountId(UserDBEntity.loggedInId())
                                                                                .tournamentApi()
                                                                                .performDeleteTournament(missionId,
                                                                                        (ResponseStatus3, altazoResponse3, e3, apiCall3) -> {
                                                                                            if (ResponseStatus3.equals(AltazoApiCall.Status.Valid)) {
                                                                                                if (finishedListener != null) {
                                                                                                    finishedListener.onDeleteSuccess();
                                                                                                }
                                                                                            } else {
                                                                                                if (finishedListener != null) {
                                                                                                    finishedListener.onDeleteError(e3);
                                                                                                }
                                                                                            }
                                                                                        });
                                                                    } else {
                                                                        if (finishedListener != null) {
                                                                            finishedListener.onDeleteError(e2);
                                                                        }
                                                                    }
                                                                });
                                            } else {
                                                if (finishedListener != null) {
                                                    finishedListener.onDeleteError(e1);
                                                }
                                            }
                                        });
                    } else {
                        if (finishedListener != null) {
                            finishedListener.onDeleteError(e);
                        }
                    }
                });
    }
}
