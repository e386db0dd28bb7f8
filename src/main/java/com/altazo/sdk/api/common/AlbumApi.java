/*
 * Exposes the SDK's album operations as request builders. Each method that builds its own call
 * hands the caller's params map and keyValues to the inherited createCall, together with a string
 * from DataReader.decodeString or PFLogListener.flipXorChars, an endpoint path, RequestType.POST
 * and a response class, and returns the resulting AltazoApiCall. The parameters each endpoint
 * accepts are declared inside a lambda that calls buildParam on the supplied builder once per name
 * and then returns that same builder. buildParam declarations set each parameter's type and can
 * add required links via orRequired, list and file-upload flags, alternative keys and defaults.
 * The class holds no fields of its own; its constructor only sets the inherited TAG, and addAlbum
 * forwards to createAlbum.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.AlbumListResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Collections;
import java.util.Map;

public class AlbumApi extends AltazoApi {
    /**
     * Passes the shared Altazo instance up to AltazoApi, then sets the inherited TAG; Java runs
     * this assignment after the superclass constructor has finished, so it replaces whatever value
     * that constructor left in the field.
     */
    public AlbumApi(Altazo altazo) {
        super(altazo);
        TAG = "AlbumApi";
    }

    @Deprecated
    public AltazoApiCall<AlbumResponse> addAlbum(Map<String, Object> params, Object... keyValues) {
        return createAlbum(params, keyValues);
    }

    /**
     * Builds the call that adds other accounts to an album, given as connection ids and connection
     * group ids. The four permission flags default to read true and write, delete and add false,
     * so a caller who sets none declares read-only access.
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToAlbum(Map<String, Object> params, Object... keyValues) {
        // The lambda declares every accepted parameter on the builder it receives and returns that
        // same builder; the caller's map and the keyValues varargs are passed to createCall beside
        // it.
        return createCall(this, params, DataReader.decodeString(""), "/consumer/album/user/add", RequestType.POST, AltazoResponse.class, builder -> {
            // deviceId and accountId are each marked required with the other named in orRequired,
            // linking the two identifiers; every method that builds its own call opens with this
            // pair.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("read", Boolean.class).defaultValue(true);
            builder.buildParam("write", Boolean.class).defaultValue(false);
            builder.buildParam("delete", Boolean.class).defaultValue(false);
            builder.buildParam("add", Boolean.class).defaultValue(false);
            // connections and connectionGroups hold Long ids flagged isList, so each accepts
            // several values; neither is required, and the only required album field is albumId.
            builder.buildParam("connections", Long.class).isList();
            builder.buildParam("connectionGroups", Long.class).isList();
            builder.buildParam("includeFriendGroup", Boolean.class).defaultValue(false);
            return builder;
        }, keyValues);
    }

    /**
     * Builds the approval call for one album. approvalStatus defaults to ApprovalStatus.APPROVED,
     * so a caller passing only the identity pair and albumId declares approval; passing another
     * ApprovalStatus constant overrides it. verified has no default.
     */
    public AltazoApiCall<AltazoResponse> approveAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/consumer/album/approve", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
            builder.buildParam("verified", Boolean.class);
            return builder;
        }, keyValues);
    }

    /**
     * Declares the widest parameter set in the class, for /consumer/album/add. Apart from the
     * deviceId/accountId pair, title is the only parameter marked required; everything else is
     * optional or defaulted.
     */
    public AltazoApiCall<AlbumResponse> createAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, DataReader.decodeString(""), "/consumer/album/add", RequestType.POST, AlbumResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("title", String.class).isRequired();
            builder.buildParam("assetsToAdd", Long.class).isList();
            // media and attachedMedia are flagged isFileUpload, while mediaUrl and
            // attachedMediaURL are declared beside them as plain String parameters.
            builder.buildParam("media", String.class).isFileUpload();
            builder.buildParam("mediaUrl", String.class);
            // assetId is declared with coverAssetId as its alternativeKey; updateAlbum declares
            // the same pairing.
            builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
            builder.buildParam("attachedMedia", String.class).isFileUpload();
            builder.buildParam("attachedMediaURL", String.class);
            builder.buildParam("coverAssetNullable", Boolean.class).defaultValue(true);
            builder.buildParam("includeCoverInAssetList", Boolean.class).defaultValue(false);
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            builder.buildParam("tags", String.class).isList();
            builder.buildParam("description", String.class);
            builder.buildParam("albumType", String.class);
            builder.buildParam("albumTypeId", Long.class);
            builder.buildParam("subType", String.class).isList();
            // The four public* flags default to false here, whereas updateAlbum declares them with
            // no default.
            builder.buildParam("publicRead", Boolean.class).defaultValue(false);
            builder.buildParam("publicWrite", Boolean.class).defaultValue(false);
            builder.buildParam("publicDelete", Boolean.class).defaultValue(false);
            builder.buildParam("publicAdd", Boolean.class).defaultValue(false);
            // Position can be given as an android.location.Location or as separate latitude and
            // longitude Doubles; no orRequired link ties them together in this method, unlike
            // searchAlbumsByDistance.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("locationDescription", String.class);
            // visibility defaults to Visibility.PRIVATE when the caller sets none.
            builder.buildParam("visibility", Visibility.class).defaultValue(Visibility.PRIVATE);
            builder.buildParam("gameType", String.class).isDeprecated();
            builder.buildParam("appKey", String.class);
            builder.buildParam("cellPhone", String.class);
            builder.buildParam("streetAddress", String.class);
            builder.buildParam("streetAddress2", String.class);
            builder.buildParam("city", String.class);
            builder.buildParam("state", String.class);
            builder.buildParam("postalCode", String.class);
            builder.buildParam("fullAddress", String.class);
            builder.buildParam("anonymous", Boolean.class).defaultValue(false);
            builder.buildParam("metaData", String.class);
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("categoryFilterIds", Long.class).isList();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
            builder.buildParam("includeAudiencesAsMembers", Boolean.class);
            builder.buildParam("audienceOperator", AudienceOperator.class);
            // approvalStatus carries the same APPROVED default that approveAlbum declares.
            builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
            // The default is the enum constant's name, which Java's Enum.name() gives as the
            // string ALBUM; searchAlbums and updateAlbum declare the same default for
            // linkedObjectType.
            builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
            builder.buildParam("linkedObjectId", Long.class);
            return builder;
        }, keyValues);
    }

    /**
     * Fetches one album by albumId as an AlbumFullResponse. Preview sizes default to 20 for likes,
     * notes, connections and audiences and to 50 for assets; searchAlbums declares the same five
     * names with defaults of 0.
     */
    public AltazoApiCall<AlbumFullResponse> getAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/consumer/album/get", RequestType.POST, AlbumFullResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("likePreviewSize", Integer.class).defaultValue(20);
            builder.buildParam("assetPreviewSize", Integer.class).defaultValue(50);
            builder.buildParam("notePreviewSize", Integer.class).defaultValue(20);
            builder.buildParam("connectionPreviewSize", Integer.class).defaultValue(20);
            builder.buildParam("audiencePreviewSize", Integer.class).defaultValue(20);
            return builder;
        }, keyValues);
    }

    /**
     * Declares only the identity pair and albumId, the same set removeAlbum declares; the two
     * differ only in endpoint, /consumer/album/user/leave against /consumer/album/remove.
     */
    public AltazoApiCall<AltazoResponse> leaveAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, DataReader.decodeString(""), "/consumer/album/user/leave", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            return builder;
        }, keyValues);
    }

    public AltazoApiCall<AltazoResponse> removeAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/consumer/album/remove", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            return builder;
        }, keyValues);
    }

    /**
     * Counterpart of addConnectionsToAlbum on /consumer/album/user/remove: the same connection and
     * group id lists, with removeFriendGroup defaulting to false in place of includeFriendGroup,
     * and no permission flags.
     */
    public AltazoApiCall<AltazoResponse> removeConnectionsFromAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/consumer/album/user/remove", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("connections", Long.class).isList();
            builder.buildParam("connectionGroups", Long.class).isList();
            builder.buildParam("removeFriendGroup", Boolean.class).defaultValue(false);
            return builder;
        }, keyValues);
    }

    /**
     * Builds the search call on /album/search, which lies outside the /consumer prefix most
     * endpoints here use, and returns an AlbumFullSearchResponse. Only the identity pair is
     * required; every filter below is optional.
     */
    public AltazoApiCall<AlbumFullSearchResponse> searchAlbums(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/album/search", RequestType.POST, AlbumFullSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("ownerId", Long.class);
            builder.buildParam("albumIds", Long.class).isList();
            builder.buildParam("mediaId", Long.class);
            builder.buildParam("keyword", String.class);
            // filter takes a list of Ownership constants with no default here, while
            // searchAlbumsByDistance defaults the same parameter to a list holding only
            // Ownership.MINE.
            builder.buildParam("filter", Ownership.class).isList();
            builder.buildParam("albumType", String.class).isList();
            builder.buildParam("albumTypeId", Long.class);
            builder.buildParam("subType", String.class).isList();
            builder.buildParam("includeInactive", Boolean.class).defaultValue(false);
            // Without caller values the call declares sortField AlbumApiMap.ALBUM_CREATED,
            // descending true, start 0 and limit 20.
            builder.buildParam("sortField", AlbumApiMap.class).defaultValue(AlbumApiMap.ALBUM_CREATED);
            builder.buildParam("descending", Boolean.class).defaultValue(true);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("limitPerAlbumType", Integer.class);
            // Time filters are Long values in Since/Before pairs for the updated, created, started
            // and ended times, plus a single dateCreated.
            builder.buildParam("dateCreated", Long.class);
            builder.buildParam("updatedSince", Long.class);
            builder.buildParam("updatedBefore", Long.class);
            builder.buildParam("createdSince", Long.class);
            builder.buildParam("createdBefore", Long.class);
            builder.buildParam("startedSince", Long.class);
            builder.buildParam("startedBefore", Long.class);
            builder.buildParam("endedSince", Long.class);
            builder.buildParam("endedBefore", Long.class);
            // location, latitude and longitude are all optional here; range is declared with a
            // default of 25.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("range", Double.class).defaultValue(25);
            builder.buildParam("appKey", String.class);
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("categoryFilterIds", Long.class).isList();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("includeLiked", Boolean.class).defaultValue(false);
            builder.buildParam("includeFavorited", Boolean.class).defaultValue(false);
            builder.buildParam("includePermissions", Boolean.class).defaultValue(false);
            builder.buildParam("includeCompletable", Boolean.class).defaultValue(false);
            // Every preview size defaults to 0, against 20 or 50 in getAlbum, so a search declares
            // no previews unless the caller sets a size.
            builder.buildParam("likePreviewSize", Integer.class).defaultValue(0);
            builder.buildParam("assetPreviewSize", Integer.class).defaultValue(0);
            builder.buildParam("notePreviewSize", Integer.class).defaultValue(0);
            builder.buildParam("connectionPreviewSize", Integer.class).defaultValue(0);
            builder.buildParam("audiencePreviewSize", Integer.class).defaultValue(0);
            builder.buildParam("searchMode", SearchIndexMode.class);
            // Stack options: stackSearch and stackDetails default to false and minStackPerPage to
            // 20, while stackWindowSize and stackPaginationIdentifier have no default.
            builder.buildParam("stackSearch", Boolean.class).defaultValue(false);
            builder.buildParam("stackWindowSize", Integer.class);
            builder.buildParam("minStackPerPage", Integer.class).defaultValue(20);
            builder.buildParam("stackPaginationIdentifier", String.class);
            builder.buildParam("stackDetails", Boolean.class).defaultValue(false);
            // flagCountMinimum has no default; removeFlaggedContent defaults to true.
            builder.buildParam("flagCountMinimum", Long.class);
            builder.buildParam("removeFlaggedContent", Boolean.class).defaultValue(true);
            builder.buildParam("verifiedFilter", Boolean.class);
            builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
            builder.buildParam("linkedObjectId", Long.class);
            return builder;
        }, keyValues);
    }

    @Deprecated
    public AltazoApiCall<AlbumListResponse> searchAlbumsByDistance(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, DataReader.decodeString(""), "/consumer/album/distanceSearch", RequestType.POST, AlbumListResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("ownerId", Long.class);
            builder.buildParam("keyword", String.class).alternativeKey("");
            // The default is Collections.singletonList(Ownership.MINE), a one-element list that
            // the collections library makes unmodifiable.
            builder.buildParam("filter", Ownership.class).isList().defaultValue(Collections.singletonList(Ownership.MINE));
            builder.buildParam("albumType", String.class).isList();
            builder.buildParam("start", Integer.class).alternativeKey("").defaultValue(0);
            builder.buildParam("limit", Integer.class).alternativeKey("").defaultValue(0);
            builder.buildParam("dateCreated", Long.class);
            builder.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
            builder.buildParam("latitude", Double.class).isRequired().orRequired("location");
            builder.buildParam("longitude", Double.class).isRequired().orRequired("location");
            builder.buildParam("range", Double.class).isRequired();
            builder.buildParam("gameType", String.class);
            return builder;
        }, keyValues);
    }

    /**
     * Builds the edit call for an existing album identified by albumId. Unlike createAlbum, title
     * is optional and the public* flags, visibility and anonymous declare no default, so an
     * omitted field gets no value from the builder.
     */
    public AltazoApiCall<AlbumResponse> updateAlbum(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, DataReader.decodeString(""), "/consumer/album/update", RequestType.POST, AlbumResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            // Assets and audiences have separate add and remove lists, assetsToAdd/assetsToRemove
            // and audienceIdsToAdd/audienceIdsToRemove, declared alongside the whole audienceIds
            // list.
            builder.buildParam("assetsToAdd", Long.class).isList();
            builder.buildParam("assetsToRemove", Long.class).isList();
            builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
            builder.buildParam("media", String.class).isFileUpload();
            builder.buildParam("mediaUrl", String.class);
            // active is declared only by this method among the album builders.
            builder.buildParam("active", Boolean.class);
            builder.buildParam("title", String.class);
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            builder.buildParam("tags", String.class).isList();
            builder.buildParam("description", String.class);
            builder.buildParam("albumType", String.class);
            builder.buildParam("albumTypeId", Long.class);
            builder.buildParam("subType", String.class).isList();
            builder.buildParam("publicRead", Boolean.class);
            builder.buildParam("publicWrite", Boolean.class);
            builder.buildParam("publicDelete", Boolean.class);
            builder.buildParam("publicAdd", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("locationDescription", String.class);
            builder.buildParam("visibility", Visibility.class);
            builder.buildParam("cellPhone", String.class);
            builder.buildParam("streetAddress", String.class);
            builder.buildParam("streetAddress2", String.class);
            builder.buildParam("city", String.class);
            builder.buildParam("state", String.class);
            builder.buildParam("postalCode", String.class);
            builder.buildParam("fullAddress", String.class);
            builder.buildParam("anonymous", Boolean.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("categoryFilterIds", Long.class).isList();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("audienceIdsToAdd", Long.class).isList();
            builder.buildParam("audienceIdsToRemove", Long.class).isList();
            builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
            builder.buildParam("includeAudiencesAsMembers", Boolean.class);
            builder.buildParam("audienceOperator", AudienceOperator.class);
            builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
            builder.buildParam("linkedObjectId", Long.class);
            return builder;
        }, keyValues);
    }

    /**
     * Sets per-album notification options; blocked defaults to false and notifications to true.
     */
    public AltazoApiCall<AltazoResponse> updateAlbumNotifications(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/consumer/album/notifications", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("blocked", Boolean.class).defaultValue(false);
            builder.buildParam("notifications", Boolean.class).defaultValue(true);
            return builder;
        }, keyValues);
    }

    /**
     * Posts to /collection/customcount/update for one albumId; increment defaults to 1, so a call
     * with only the identity pair and albumId declares 1, and a caller may pass any other Integer,
     * such as 5 or -1.
     */
    public AltazoApiCall<AltazoResponse> updateCustomCount(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, PFLogListener.flipXorChars(""), "/collection/customcount/update", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumId", Long.class).isRequired();
            builder.buildParam("increment", Integer.class).defaultValue(1);
            return builder;
        }, keyValues);
    }

    /**
     * Posts to /collection/batch/update and declares no albumId, only an albumTypes list of
     * strings and a visibility with no default.
     */
    public AltazoApiCall<AltazoResponse> albumBatchUpdate(Map<String, Object> params, Object... keyValues) {
        return createCall(this, params, DataReader.decodeString(""), "/collection/batch/update", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("albumTypes", String.class).isList();
            builder.buildParam("visibility", Visibility.class);
            return builder;
        }, keyValues);
    }

}
