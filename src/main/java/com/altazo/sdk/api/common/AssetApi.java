package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.enums.DefaultAlbumType;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.AssetSearchResponse;
import java.util.Map;

/**
 * AssetApi. Routes found in the Asset controller.
 */

public class AssetApi extends AltazoApi {

    public AssetApi(Altazo altazo) {
        super(altazo);

        TAG = "AssetApi";
    }

    /**
     * Calls /asset/media/finished.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addMediaFinished(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/media/finished",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("assetIds", Long.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AssetResponse> createAsset(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/create",
                RequestType.POST,
                AssetResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("media", String.class)
                            .isFileUpload();
                    paramBuilder.buildParam("caption", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("attachedMedia", String.class)
                            .isFileUpload();
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("addToDefaultAlbum", DefaultAlbumType.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("notificationMessage", String.class);
                    paramBuilder.buildParam("mediaUrl", String.class);
                    paramBuilder.buildParam("mediaString", String.class);
                    paramBuilder.buildParam("mediaStringFileName", String.class);
                    paramBuilder.buildParam("mediaStringContentType", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("addToMediaLibrary", Boolean.class);
                    paramBuilder.buildParam("versionCode", Integer.class);
                    paramBuilder.buildParam("versionName", String.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("mediaHeight", Integer.class);
                    paramBuilder.buildParam("mediaWidth", Integer.class);
                    paramBuilder.buildParam("attachedMediaUrl", String.class);
                    paramBuilder.buildParam("attachedMediaString", String.class);
                    paramBuilder.buildParam("attachedMediaStringFileName", String.class);
                    paramBuilder.buildParam("attachedMediaStringContentType", String.class);
                    paramBuilder.buildParam("attachedMediaHeight", Integer.class);
                    paramBuilder.buildParam("attachedMediaWidth", Integer.class);
                    paramBuilder.buildParam("searchTags", String.class)
                            .isList();
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/create/finished.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> createAssetFinished(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/create/finished",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("albumId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("assetIds", Long.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteAsset(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AssetFullResponse> getAsset(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/get",
                RequestType.POST,
                AssetFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("noteDescending", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/remove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> removeAsset(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/remove",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("removeFromDefaultAlbums", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/media/remove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> removeMedia(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/media/remove",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("collectionId", Long.class);
                    paramBuilder.buildParam("contestId", Long.class);
                    paramBuilder.buildParam("removeFromAssetList2", Boolean.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("removeFromDefaultAlbums", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AssetSearchResponse> searchAssets(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/search",
                RequestType.POST,
                AssetSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("albumIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("assetIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", AssetApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("mediaType", MediaType.class);
                    paramBuilder.buildParam("mimeType", String.class);
                    paramBuilder.buildParam("versionCode", Integer.class);
                    paramBuilder.buildParam("versionName", String.class);
                    paramBuilder.buildParam("updatedSince", Long.class);
                    paramBuilder.buildParam("updatedBefore", Long.class);
                    paramBuilder.buildParam("searchMediaLibrary", Boolean.class);
                    paramBuilder.buildParam("returnApp", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AssetResponse> updateAsset(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/update",
                RequestType.POST,
                AssetResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("assetId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("mediaString", String.class);
                    paramBuilder.buildParam("mediaStringFileName", String.class);
                    paramBuilder.buildParam("mediaStringContentType", String.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("caption", String.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("attachedAssetId", Long.class);
                    paramBuilder.buildParam("versionCode", Integer.class);
                    paramBuilder.buildParam("versionName", String.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("media", String.class)
                            .isFileUpload();
                    paramBuilder.buildParam("mediaUrl", String.class);
                    paramBuilder.buildParam("mediaHeight", Integer.class);
                    paramBuilder.buildParam("mediaWidth", Integer.class);
                    paramBuilder.buildParam("attachedMedia", String.class)
                            .isFileUpload();
                    paramBuilder.buildParam("attachedMediaUrl", String.class);
                    paramBuilder.buildParam("attachedMediaString", String.class);
                    paramBuilder.buildParam("attachedMediaStringFileName", String.class);
                    paramBuilder.buildParam("attachedMediaStringContentType", String.class);
                    paramBuilder.buildParam("attachedMediaHeight", Integer.class);
                    paramBuilder.buildParam("attachedMediaWidth", Integer.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("searchTags", String.class)
                            .isList();
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /asset/media/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> updateMedia(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/asset/media/update",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("assetId", Long.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("attachedAssetId", Long.class);
                    paramBuilder.buildParam("caption", String.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
