/*
 * Builds request calls for the tournament endpoints. Each public method passes the same things to
 * createCall, which it inherits from AltazoApi: the caller's params map, a path under /tournament,
 * the POST request type, the response class, and a lambda that declares the accepted parameters on
 * baseParams. The lambda gives each parameter a name and a Java type, then may chain isRequired,
 * orRequired, isList or defaultValue, and returns the same baseParams object so createCall
 * receives those declarations. Every method also forwards overrideParams unchanged. The class
 * keeps no state beyond the Altazo passed to the superclass and the TAG set in its constructor.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.MissionApiMap;
import com.altazo.sdk.enums.MissionInviteStatus;
import com.altazo.sdk.enums.MissionType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SplitRewardType;
import com.altazo.sdk.enums.TimeFilter;
import com.altazo.sdk.enums.TournamentObjectApiMap;
import com.altazo.sdk.responses.GameObjectSearchResponse;
import com.altazo.sdk.responses.MissionShortSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.TournamentRoundSearchResponse;
import com.altazo.sdk.responses.WrappedAccountShortResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class TournamentApi extends AltazoApi {

    public TournamentApi(Altazo altazo) {
        super(altazo);
        // TAG is assigned after super(altazo) has returned, so the superclass constructor runs
        // before this value is in place and cannot see it.
        this.TAG = "TournamentApi";
    }

    /**
     * Declares the widest parameter set in the class. accountId, appKey, title, costToPlay and
     * startDate are the required ones, and most optional settings carry a defaultValue.
     * updateTournament declares almost the same fields with no defaults, so a default changed here
     * has no counterpart there.
     */
    public AltazoApiCall<WrappedTournamentResponse> createTournament(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/create", AltazoApi.RequestType.POST, WrappedTournamentResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("appKey", String.class).isRequired();
            baseParams.buildParam("title", String.class).isRequired();
            baseParams.buildParam("subType", String.class);
            baseParams.buildParam("imageAssetId", Long.class);
            // The four timing defaults are 600, 600, 86400 and 1800. Read as seconds, which is the
            // unit the names give, that is ten minutes between levels, ten minutes for a tie
            // breaker, one day between packs and half an hour per level.
            baseParams.buildParam("secondsBetweenLevels", Integer.class).defaultValue(600);
            baseParams.buildParam("secondsForTieBreaker", Integer.class).defaultValue(600);
            baseParams.buildParam("secondsBetweenPacks", Integer.class).defaultValue(86400);
            baseParams.buildParam("maximumLevelLength", Integer.class).defaultValue(1800);
            // costToPlay is required but costToPlayType is optional and has no default, so a call
            // can supply an amount without naming its type.
            baseParams.buildParam("costToPlay", Integer.class).isRequired();
            baseParams.buildParam("costToPlayType", String.class);
            baseParams.buildParam("minimumToPlay", Integer.class).defaultValue(1);
            baseParams.buildParam("startingLimit", Integer.class);
            baseParams.buildParam("availableLimit", Integer.class);
            baseParams.buildParam("description", String.class);
            baseParams.buildParam("metaData", String.class);
            baseParams.buildParam("startDate", Long.class).isRequired();
            // For a list parameter, the class argument gives the element type: audienceIds and
            // offerIds are declared as lists of Long values, not as a single Long.
            baseParams.buildParam("audienceIds", Long.class).isList();
            baseParams.buildParam("active", Boolean.class);
            baseParams.buildParam("enableBuyBack", Boolean.class).defaultValue(false);
            baseParams.buildParam("offerIds", Long.class).isList();
            baseParams.buildParam("offerAssetId", Long.class);
            baseParams.buildParam("fixedReward", Boolean.class).defaultValue(false);
            // The enum-typed defaults here (ALL, MULTISTAGE, PUBLIC) are typed constants rather
            // than strings. Changing one means picking another constant of the same enum.
            baseParams.buildParam("splitReward", SplitRewardType.class).defaultValue(SplitRewardType.ALL);
            baseParams.buildParam("allocateTickets", Boolean.class).defaultValue(false);
            baseParams.buildParam("tournamentData", String.class);
            // missionType is declared only in this method and not in updateTournament. Through
            // this class the type is therefore set when the tournament is created and cannot be
            // changed afterwards.
            baseParams.buildParam("missionType", MissionType.class).defaultValue(MissionType.MULTISTAGE);
            baseParams.buildParam("visibility", OfferVisibility.class).defaultValue(OfferVisibility.PUBLIC);
            // preliminaryGroups defaults to 1. With that default, a caller who passes no grouping
            // value gets a single preliminary group.
            baseParams.buildParam("preliminaryGroups", Integer.class).defaultValue(1);
            baseParams.buildParam("preliminaryGroupAdvancements", String.class).defaultValue(DistanceComparator.decodeXorString(""));
            baseParams.buildParam("enableMultipleEntries", Boolean.class).defaultValue(false);
            baseParams.buildParam("enableMultipleVotes", Boolean.class).defaultValue(false);
            baseParams.buildParam("featured", Boolean.class).defaultValue(false);
            baseParams.buildParam("winnerTag", String.class);
            baseParams.buildParam("", String.class);
            return baseParams;
        }, overrideParams);
    }

    /**
     * Declares only two parameters, accountId and missionId, and both are required. The result is
     * read into the plain AltazoResponse rather than a tournament wrapper.
     */
    public AltazoApiCall<AltazoResponse> deleteTournament(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, DistanceComparator.decodeXorString(""), "/tournament/delete", AltazoApi.RequestType.POST, AltazoResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("missionId", Long.class).isRequired();
            return baseParams;
        }, overrideParams);
    }

    /**
     * Neither missionId nor joinCode is marked required, and they are not linked with orRequired
     * as in submitTournamentVote. The declarations therefore accept a call that carries only
     * accountId.
     */
    public AltazoApiCall<WrappedTournamentResponse> getTournament(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/get", AltazoApi.RequestType.POST, WrappedTournamentResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("missionId", Long.class);
            baseParams.buildParam("joinCode", String.class);
            // includeScores is typed with the Ownership enum rather than Boolean, so it takes one
            // of that enum's constants.
            baseParams.buildParam("includeScores", Ownership.class);
            // objectPreviewSize defaults to 50 when the caller does not supply one.
            baseParams.buildParam("objectPreviewSize", Integer.class).defaultValue(50);
            return baseParams;
        }, overrideParams);
    }

    /**
     * Both list parameters carry list defaults. status defaults to the two constants ACCEPTED and
     * ACTIVE, and visibilities to a one-element list holding PUBLIC. currentOnly defaults to true,
     * so a caller must pass false explicitly to widen the search.
     */
    public AltazoApiCall<TournamentRoundSearchResponse> searchRounds(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/round/search", AltazoApi.RequestType.POST, TournamentRoundSearchResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("appKey", String.class).isRequired();
            baseParams.buildParam("status", MissionInviteStatus.class).isList().defaultValue(Arrays.asList(MissionInviteStatus.ACCEPTED, MissionInviteStatus.ACTIVE));
            baseParams.buildParam("currentOnly", Boolean.class).defaultValue(true);
            baseParams.buildParam("visibilities", OfferVisibility.class).isList().defaultValue(Collections.singletonList(OfferVisibility.PUBLIC));
            // Paging defaults are start 0 and limit 20. A caller who passes neither gets exactly
            // those two values, and the same pair appears in both other search methods.
            baseParams.buildParam("start", Integer.class).defaultValue(0);
            baseParams.buildParam("limit", Integer.class).defaultValue(20);
            return baseParams;
        }, overrideParams);
    }

    /**
     * missionTypes defaults to three constants: MULTISTAGE, TOURNAMENT and POOLPLAY. A caller who
     * passes a list replaces all three rather than adding to them.
     */
    public AltazoApiCall<MissionShortSearchResponse> searchTournaments(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, DistanceComparator.decodeXorString(""), "/tournament/search", AltazoApi.RequestType.POST, MissionShortSearchResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("appKey", String.class).isRequired();
            baseParams.buildParam("keyword", String.class);
            baseParams.buildParam("subType", String.class);
            baseParams.buildParam("includeInactive", Boolean.class).defaultValue(false);
            baseParams.buildParam("missionTypes", MissionType.class).isList().defaultValue(Arrays.asList(MissionType.MULTISTAGE, MissionType.TOURNAMENT, MissionType.POOLPLAY));
            // filter defaults to UPCOMING and sortField to START_DATE. descending has no default
            // here, unlike searchObjects, where it defaults to true.
            baseParams.buildParam("filter", TimeFilter.class).defaultValue(TimeFilter.UPCOMING);
            baseParams.buildParam("sortField", MissionApiMap.class).defaultValue(MissionApiMap.START_DATE);
            baseParams.buildParam("descending", Boolean.class);
            baseParams.buildParam("visibility", OfferVisibility.class).defaultValue(OfferVisibility.PUBLIC);
            baseParams.buildParam("start", Integer.class).defaultValue(0);
            baseParams.buildParam("limit", Integer.class).defaultValue(20);
            return baseParams;
        }, overrideParams);
    }

    /**
     * packId and gameId are required while gameLevelId is optional. scores is declared as a single
     * required String, so any structure inside it is up to the caller.
     */
    public AltazoApiCall<AltazoResponse> submitTournamentScore(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/score", RequestType.POST, AltazoResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("appKey", String.class).isRequired();
            baseParams.buildParam("missionId", Long.class).isRequired();
            baseParams.buildParam("gameId", Long.class).isRequired();
            baseParams.buildParam("packId", Long.class).isRequired();
            baseParams.buildParam("gameLevelId", Long.class);
            baseParams.buildParam("scores", String.class).isRequired();
            return baseParams;
        }, overrideParams);
    }

    public AltazoApiCall<AltazoResponse> submitTournamentVote(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/vote", RequestType.POST, AltazoResponse.class, (baseParams) -> {
            // deviceId and accountId mirror each other: each is isRequired and names the other in
            // orRequired. Changing one declaration without the other leaves the pairing one-sided.
            baseParams.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            baseParams.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            baseParams.buildParam("appKey", String.class).isRequired();
            // missionId and gameObjectId are both optional and have no defaults.
            baseParams.buildParam("missionId", Long.class);
            baseParams.buildParam("gameObjectId", Long.class);
            return baseParams;
        }, overrideParams);
    }

    /**
     * All four parameters are required. The result is read into WrappedAccountShortResponse, an
     * account-shaped response, rather than a tournament response.
     */
    public AltazoApiCall<WrappedAccountShortResponse> substituteTournamentPlayer(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""), "/tournament/substitute", RequestType.POST, WrappedAccountShortResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("missionId", Long.class).isRequired();
            baseParams.buildParam("packId", Long.class).isRequired();
            baseParams.buildParam("gameLevelId", Long.class).isRequired();
            return baseParams;
        }, overrideParams);
    }

    /**
     * Only accountId and missionId are required, and none of the other fields has a defaultValue.
     * The create defaults, such as 600 for secondsBetweenLevels, are not declared for updates.
     * appKey, subType, missionType and winnerTag are not declared at all, so this method's
     * declarations cannot set them.
     */
    public AltazoApiCall<WrappedTournamentResponse> updateTournament(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, DistanceComparator.decodeXorString(""), "/tournament/update", RequestType.POST, WrappedTournamentResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("missionId", Long.class).isRequired();
            baseParams.buildParam("title", String.class);
            baseParams.buildParam("imageAssetId", Long.class);
            baseParams.buildParam("secondsBetweenLevels", Integer.class);
            baseParams.buildParam("secondsForTieBreaker", Integer.class);
            baseParams.buildParam("secondsBetweenPacks", Integer.class);
            baseParams.buildParam("maximumLevelLength", Integer.class);
            baseParams.buildParam("costToPlay", Integer.class);
            baseParams.buildParam("costToPlayType", String.class);
            baseParams.buildParam("minimumToPlay", Integer.class);
            baseParams.buildParam("startingLimit", Integer.class);
            baseParams.buildParam("availableLimit", Integer.class);
            baseParams.buildParam("description", String.class);
            baseParams.buildParam("metaData", String.class);
            baseParams.buildParam("startDate", Long.class);
            baseParams.buildParam("audienceIds", Long.class).isList();
            baseParams.buildParam("active", Boolean.class);
            baseParams.buildParam("enableBuyBack", Boolean.class);
            baseParams.buildParam("offerIds", Long.class).isList();
            baseParams.buildParam("offerAssetId", Long.class);
            baseParams.buildParam("fixedReward", Boolean.class);
            baseParams.buildParam("splitReward", SplitRewardType.class);
            baseParams.buildParam("allocateTickets", Boolean.class);
            baseParams.buildParam("tournamentData", String.class);
            // visibility is declared here without a default, while createTournament defaults it to
            // PUBLIC.
            baseParams.buildParam("visibility", OfferVisibility.class);
            baseParams.buildParam("preliminaryGroups", Integer.class);
            baseParams.buildParam("preliminaryGroupAdvancements", String.class);
            baseParams.buildParam("enableMultipleEntries", Boolean.class);
            baseParams.buildParam("enableMultipleVotes", Boolean.class);
            baseParams.buildParam("featured", Boolean.class);
            return baseParams;
        }, overrideParams);
    }

    /**
     * gameLevelId is required alongside accountId. sortField defaults to PLAYER_SCORE_COUNT and
     * descending to true, so with no sorting values passed the declared values are that field and
     * descending order.
     */
    public AltazoApiCall<GameObjectSearchResponse> searchObjects(Map<String, Object> params, Object... overrideParams) {
        return this.createCall(this, params, DistanceComparator.decodeXorString(""), "/tournament/object/search", RequestType.POST, GameObjectSearchResponse.class, (baseParams) -> {
            baseParams.buildParam("accountId", Long.class).isRequired();
            baseParams.buildParam("gameLevelId", Long.class).isRequired();
            baseParams.buildParam("sortField", TournamentObjectApiMap.class).defaultValue(TournamentObjectApiMap.PLAYER_SCORE_COUNT);
            baseParams.buildParam("descending", Boolean.class).defaultValue(true);
            baseParams.buildParam("start", Integer.class).defaultValue(0);
            baseParams.buildParam("limit", Integer.class).defaultValue(20);
            return baseParams;
        }, overrideParams);
    }
}
