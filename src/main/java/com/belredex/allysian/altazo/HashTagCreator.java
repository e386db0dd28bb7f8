/*
 * Makes sure that each hashtag mention in a list is linked to an audience on the Altazo audience
 * API, then hands the list to a listener. The walk goes one index at a time. Items that are not
 * hashtags, and hashtags that already have an audience, are skipped. Each remaining hashtag is
 * searched for among the account's created HASHTAG audiences by case-insensitive name, and when
 * nothing matches, a new public HASHTAG audience is created. Lookups and creates are asynchronous,
 * so the walk continues from inside each API callback, handles the indexes in order, and calls the
 * listener once it passes the last index.
 */
package com.belredex.allysian.altazo;

import android.content.Context;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.responses.AudienceResponse;

import java.util.Collections;
import java.util.List;

public class HashTagCreator {

    public static HashTagCreator getInstance() {
        return HashTagCreatorSingleton.INSTANCE;
    }

    /**
     * The listener receives the same list it was given, with audiences filled in place.
     */
    public interface IOnHashTagsCreated {
        void onHashTagsCreated(List<Mentionable> mentionables);
    }

    private static class HashTagCreatorSingleton {
        private static final HashTagCreator INSTANCE = new HashTagCreator();
    }

    public void checkAndCreateHashTags(Context context, List<Mentionable> mentionables, final IOnHashTagsCreated onHashTagsCreatedListener) {
        // Look for HashTags and create them in Altazo if need be
        if (mentionables == null || mentionables.size() == 0) {
            // A null or empty list goes straight to the listener unchanged; null stays null.
            if (onHashTagsCreatedListener != null) {
                onHashTagsCreatedListener.onHashTagsCreated(mentionables);
            }
            return;
        }

        checkAndCreateHashTag(context, 0, mentionables, onHashTagsCreatedListener);

    }

    /**
     * Recursive method to deal with the async nature of create the HashTags and then finishing
     */
    private void checkAndCreateHashTag(Context context, final int index, final List<Mentionable> mentionables, final IOnHashTagsCreated onHashTagsCreatedListener) {

        // End of the walk. Both methods reach this point after the last index, whatever happened
        // at each item.
        if (index >= mentionables.size()) {
            if (onHashTagsCreatedListener != null) {
                onHashTagsCreatedListener.onHashTagsCreated(mentionables);
            }
            return;
        }

        final Mentionable mentionable = mentionables.get(index);

        if (!(mentionable instanceof HashTagMentionable)) {
            // Recursion for the next Mentionable on the list
            checkAndCreateHashTag(context, index + 1, mentionables, onHashTagsCreatedListener);
            return;
        }

        HashTagMentionable hashTagMentionable = (HashTagMentionable) mentionable;
        // A hashtag that already has an audience needs no API call.
        if (hashTagMentionable.hasAudienceApplied()) {
            // Recursion for the next Mentionable
            checkAndCreateHashTag(context, index + 1, mentionables, onHashTagsCreatedListener);
            return;
        }

        // The hashtag text is the search query, limited to CREATED audiences of type HASHTAG.
        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .audienceApi()
                .performGetAudienceList(hashTagMentionable.getHashTag(), AudienceApiMap.CREATED, false, 0, 20, true, Collections.singletonList("HASHTAG"), (status, audienceSearchResponse, altazoException, originalAltazoApiCall) -> {

                    boolean found = false;
                    // A status other than Valid counts as not found, so the code goes on to create
                    // the audience.
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        for (AudienceResponse ar : audienceSearchResponse.getItems()) {
                            // Only the returned items are checked, and the first name that is
                            // equal ignoring case wins. For example, a hashtag "Travel" matches an
                            // audience named "travel".
                            if (ar.getName().equalsIgnoreCase(hashTagMentionable.getHashTag())) {
                                hashTagMentionable.setAudience(ar);
                                // set writes the same object back at its index, so the list passed
                                // in must support set.
                                mentionables.set(index, hashTagMentionable);
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) {
                        // Recursion
                        checkAndCreateHashTag(context, index + 1, mentionables, onHashTagsCreatedListener);
                    } else {
                        // Creation is tried at the same index; the walk moves on only after the
                        // create callback.
                        createHashTagAndContinue(context, index, mentionables, onHashTagsCreatedListener);
                    }

                });
    }

    /**
     * Recursive method to create the HashTags individually and then finish
     */
    private void createHashTagAndContinue(Context context, final int index, final List<Mentionable> mentionables, final IOnHashTagsCreated onHashTagsCreatedListener) {

        // Guard only: the index passed in comes from checkAndCreateHashTag, where it is already
        // inside the list.
        if (index >= mentionables.size()) {
            // Return to checkAndCreateHashTag
            checkAndCreateHashTag(context, index, mentionables, onHashTagsCreatedListener);
            return;
        }

        final Mentionable mentionable = mentionables.get(index);

        if (!(mentionable instanceof HashTagMentionable)) {
            checkAndCreateHashTag(context, index + 1, mentionables, onHashTagsCreatedListener);
            return;
        }

        HashTagMentionable hashTagMentionable = (HashTagMentionable) mentionable;

        AltazoApiHelper.set(context)
                .accountId(UserDBEntity.loggedInId())
                .audienceApi()
                .performCreateAudience(hashTagMentionable.getHashTag(), true, "HASHTAG", null, AudienceVisibility.PUBLIC, (status2, audienceResponseWrappedAudienceResponse, altazoException2, originalAltazoApiCall2) -> {
                    // If creation fails, the hashtag keeps no audience and the walk still goes on
                    // to the next index.
                    if (status2.equals(AltazoApiCall.Status.Valid)) {
                        hashTagMentionable.setAudience(audienceResponseWrappedAudienceResponse.getItem());
                        mentionables.set(index, hashTagMentionable);
                    }
                    checkAndCreateHashTag(context, index + 1, mentionables, onHashTagsCreatedListener);
                });

    }
}
