package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NotableBatchOperation;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import java.util.Map;

/**
 * NoteApi. Routes found in the Note controller.
 */

public class NoteApi extends AltazoApi {

    public NoteApi(Altazo altazo) {
        super(altazo);

        TAG = "NoteApi";
    }

    /**
     * Calls /note/batch.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> batchOperation(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/batch",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("notableId", Long.class);
                    paramBuilder.buildParam("notableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("batchOperation", NotableBatchOperation.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /note/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<NoteFullResponse> createNote(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/create",
                RequestType.POST,
                NoteFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("filter", Ownership.class);
                    paramBuilder.buildParam("notableId", Long.class);
                    paramBuilder.buildParam("notableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("comment", String.class);
                    paramBuilder.buildParam("returnFullResponse", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("assetIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class)
                            .isList();
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("noteType", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("receiverAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("initializeAsset", Boolean.class);
                    paramBuilder.buildParam("assetReturnNulls", Boolean.class);
                    paramBuilder.buildParam("assetAlbumId", Long.class);
                    paramBuilder.buildParam("assetAddToDefaultAlbum", String.class);
                    paramBuilder.buildParam("assetAddToMediaLibrary", Boolean.class);
                    paramBuilder.buildParam("assetVersionCode", Integer.class);
                    paramBuilder.buildParam("assetVersionName", String.class);
                    paramBuilder.buildParam("assetMetaData", String.class);
                    paramBuilder.buildParam("assetCaption", String.class);
                    paramBuilder.buildParam("assetMedia", String.class);
                    paramBuilder.buildParam("assetMediaUrl", String.class);
                    paramBuilder.buildParam("assetMediaString", String.class);
                    paramBuilder.buildParam("assetMediaStringFileName", String.class);
                    paramBuilder.buildParam("assetMediaStringContentType", String.class);
                    paramBuilder.buildParam("assetAttachedMedia", String.class);
                    paramBuilder.buildParam("assetAttachedMediaUrl", String.class);
                    paramBuilder.buildParam("assetAttachedMediaString", String.class);
                    paramBuilder.buildParam("assetAttachedMediaStringFileName", String.class);
                    paramBuilder.buildParam("assetAttachedMediaStringContentType", String.class);
                    paramBuilder.buildParam("assetLocationDescription", String.class);
                    paramBuilder.buildParam("assetSearchTags", String.class)
                            .isList();
                    paramBuilder.buildParam("assetLocation", Location.class);
                    paramBuilder.buildParam("assetLatitude", Double.class);
                    paramBuilder.buildParam("assetLongitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /note/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteNote(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("noteId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("notableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("returnFullResponse", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /note/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<NoteFullResponse> getNote(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/get",
                RequestType.POST,
                NoteFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("returnFullResponse", Boolean.class);
                    paramBuilder.buildParam("noteId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /note/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<NoteSearchResponse> searchNotes(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/search",
                RequestType.POST,
                NoteSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("filter", Ownership.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("notableId", Long.class);
                    paramBuilder.buildParam("notableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", NoteApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("returnFullResponse", Boolean.class);
                    paramBuilder.buildParam("updatedSince", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("noteTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("flagCountMinimum", Long.class);
                    paramBuilder.buildParam("flagsExceedThreshold", Boolean.class);
                    paramBuilder.buildParam("includeInactive", Boolean.class);
                    paramBuilder.buildParam("updatedBefore", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /note/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<NoteFullResponse> updateNote(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/note/update",
                RequestType.POST,
                NoteFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("noteId", Long.class);
                    paramBuilder.buildParam("notableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("comment", String.class);
                    paramBuilder.buildParam("returnFullResponse", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("assetIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("tags", String.class)
                            .isList();
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("noteType", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("active", Boolean.class);
                    paramBuilder.buildParam("updateAsset", Boolean.class);
                    paramBuilder.buildParam("assetReturnNulls", Boolean.class);
                    paramBuilder.buildParam("assetAlbumId", Long.class);
                    paramBuilder.buildParam("assetAddToDefaultAlbum", String.class);
                    paramBuilder.buildParam("assetAddToMediaLibrary", Boolean.class);
                    paramBuilder.buildParam("assetVersionCode", Integer.class);
                    paramBuilder.buildParam("assetVersionName", String.class);
                    paramBuilder.buildParam("assetMetaData", String.class);
                    paramBuilder.buildParam("assetCaption", String.class);
                    paramBuilder.buildParam("assetMedia", String.class);
                    paramBuilder.buildParam("assetMediaUrl", String.class);
                    paramBuilder.buildParam("assetMediaString", String.class);
                    paramBuilder.buildParam("assetMediaStringFileName", String.class);
                    paramBuilder.buildParam("assetMediaStringContentType", String.class);
                    paramBuilder.buildParam("assetAttachedMedia", String.class);
                    paramBuilder.buildParam("assetAttachedMediaUrl", String.class);
                    paramBuilder.buildParam("assetAttachedMediaString", String.class);
                    paramBuilder.buildParam("assetAttachedMediaStringFileName", String.class);
                    paramBuilder.buildParam("assetAttachedMediaStringContentType", String.class);
                    paramBuilder.buildParam("assetLocationDescription", String.class);
                    paramBuilder.buildParam("assetSearchTags", String.class)
                            .isList();
                    paramBuilder.buildParam("assetLocation", Location.class);
                    paramBuilder.buildParam("assetLatitude", Double.class);
                    paramBuilder.buildParam("assetLongitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }
}
