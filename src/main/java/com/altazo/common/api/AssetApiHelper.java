/*
 * Builds and starts the asset requests: deleting, fetching, searching, creating and updating media
 * or text assets, and notifying an album after an upload. Each method returns at once if the
 * shared AltazoApiHelper reports a call in progress. Otherwise it runs processCommonParams, puts
 * its arguments into the shared parameter map by name, asks the asset api for the matching call
 * built from that map, and hands that call with a listener to processApiCall. The upload methods
 * wrap the caller's listener. After a successful upload with a non-empty notification message, the
 * wrapper starts a second request, the album notification, and only then tells the caller the
 * result.
 */
package com.altazo.common.api;

import android.location.Location;
import android.text.TextUtils;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.enums.DefaultAlbumType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.AssetSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for building asset api calls
 */
public class AssetApiHelper extends BaseApiHelper {
    /**
     * The helper holds no state of its own. Every parameter and the running flag live in the
     * shared AltazoApiHelper passed in here.
     */
    public AssetApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }
    /**
     * Sends a remove request for one asset. albumId, collectionId and contestId name the
     * containers, and both Boolean flags are passed through unchanged. The location sent is the
     * shared helper's current location, not one chosen by the caller.
     */
    public void performDeleteAsset(Long albumId, Long collectionId, Long contestId, Boolean removeFromAssetList2, Long assetId, Boolean removeFromDefaultAlbums, IOnFinished<AltazoResponse> oncompleted)
    {
        // Returning here drops the request with no callback at all, so a caller waiting on
        // oncompleted must allow for a busy helper itself.
        if(isRunning()) return;

        this.processCommonParams();
        // The account id is read from the shared helper at call time, so the request uses whatever
        // account the helper holds at that moment.
        this.add("accountId", this.accountId());
        this.add("albumId", albumId);
        this.add("collectionId", collectionId);
        this.add("contestId", contestId);
        this.add("removeFromAssetList2", removeFromAssetList2);
        this.add("assetId", assetId);
        this.add("removeFromDefaultAlbums", removeFromDefaultAlbums);
        this.add("location", this.getLocation());
        AltazoApiCall<AltazoResponse> apiCall = this.altazo().api().assetApi().removeMedia(params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Fetches one asset in full detail. The device id is sent along with the account id, and
     * noteDescending is passed through as given.
     */
    public void performGetAsset(Long assetId, Boolean noteDescending, IOnFinished<AssetFullResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();

        this.add("accountId", this.accountId());
        this.add("deviceId", this.altazo().getDeviceId());
        this.add("assetId", assetId);
        this.add("noteDescending", noteDescending);

        AltazoApiCall<AssetFullResponse> apiCall = this.altazo().api().assetApi().getAsset(params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Reports the listed assets for the album. performUploadAsset calls this itself with a
     * one-element list holding the new asset's id and a null listener.
     */
    public void performSendAlbumAssetNotification(Long albumId,List<Long> assetIds,  IOnFinished<AltazoResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("albumId", albumId);
        this.add("assetIds", assetIds);

        AltazoApiCall<AltazoResponse> apiCall = this.altazo().api().assetApi().addMediaFinished(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Updates an existing asset's album, attached asset, caption and location text. Unlike
     * performDeleteAsset, the location sent here is the one passed in, not the helper's current
     * location.
     */
    public void performUpdateAsset(Long assetId, Long albumId, Long attachedAssetId, String caption, String locationDescription, Location location, IOnFinished<AltazoResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("deviceId", this.altazo().getDeviceId());

        this.processCommonParams();
        this.add("assetId", assetId);
        this.add("albumId", albumId);
        this.add("attachedAssetId", attachedAssetId);
        this.add("caption", caption);
        this.add("locationDescription", locationDescription);
        this.add("location", location);

        AltazoApiCall<AltazoResponse> apiCall = this.altazo().api().assetApi().updateMedia(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Uploads a file-based asset, taken from a path or from a boxed byte array, plus an optional
     * attached file, into albumId or a default album. The result reaches finishedListener only
     * through the wrapper below, after the optional notification step.
     */
    public void performUploadAsset(
            Long assetId,
            String mediaFilePath,
            Byte[] mediaBytes,
            String mediaContentType,
            String attachedMediaFilePath,
            String attachedMediaContentType,
            Long albumId,
            DefaultAlbumType addToDefaultAlbum,
            String caption,
            String locationDescription,
            Location location,
            String notificationMessage,
            final IOnFinished<AssetResponse> finishedListener) {

        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("assetId", assetId);
        this.add("mediaFilePath", mediaFilePath);
        this.add("mediaBytes", mediaBytes);
        this.add("mediaContentType", mediaContentType);
        this.add("attachedMediaFilePath", attachedMediaFilePath);
        this.add("attachedMediaContentType", attachedMediaContentType);
        this.add("albumId", albumId);
        this.add("addToDefaultAlbum", addToDefaultAlbum);
        this.add("caption", caption);
        this.add("locationDescription", locationDescription);
        this.add("location", location);
        // The message goes out with the create call and also decides, in the callback, whether the
        // follow-up notification is sent.
        this.add("notificationMessage", notificationMessage);

        AltazoApiCall<AssetResponse> apiCall = this.altazo().api().assetApi().createAsset(this.params());
        processApiCall(apiCall, new IOnFinished<AssetResponse>() {

            @Override
            public void onFinished(AltazoApiCall.Status status, AssetResponse assetResponse, AltazoException exception, Object... userObjects) {
                // Only Valid can trigger the notification. Every other status falls to default,
                // and the listener is told straight away.
                switch (status) {
                    case Valid:
                        // send finished notification to recipients
                        if (!TextUtils.isEmpty(notificationMessage)) {
                            // TextUtils.isEmpty is true for both null and "". So a message of null
                            // or "" sends no notification, while "Done" sends one for albumId with
                            // the list [new asset id].
                            List<Long> assetIds = new ArrayList<Long>();
                            assetIds.add(assetResponse.getAssetId());
                            // This second request goes through the same isRunning check. If the
                            // shared helper still reports a call running at this point, the
                            // notification is skipped without any error. No listener is given, so
                            // nothing here learns whether it succeeded.
                            performSendAlbumAssetNotification(albumId, assetIds, null);
                        }
                        break;
                    default:
                        break;
                }

                // pass the result on to the caller
                if (finishedListener != null) {
                    // Runs for every status, failures included, after any notification has been
                    // started. Only status, response and exception are forwarded; the userObjects
                    // received here are not passed on.
                    finishedListener.onFinished(status, assetResponse, exception);
                }
            }
        });
    }

    /**
     * Follows the same flow as the file-based upload, but the media is named by mediaUrl, and no
     * assetId, path or bytes are sent. A successful result with a non-empty message triggers the
     * same album notification for the new asset.
     */
    public void performUploadAsset(
            String mediaUrl,
            String attachedMediaFilePath,
            String attachedMediaContentType,
            Long albumId,
            DefaultAlbumType addToDefaultAlbum,
            String caption,
            String locationDescription,
            Location location,
            String notificationMessage,
            final IOnFinished<AssetResponse> finishedListener) {

        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("mediaUrl", mediaUrl);
        this.add("attachedMediaFilePath", attachedMediaFilePath);
        this.add("attachedMediaContentType", attachedMediaContentType);
        this.add("albumId", albumId);
        this.add("addToDefaultAlbum", addToDefaultAlbum);
        this.add("caption", caption);
        this.add("locationDescription", locationDescription);
        this.add("location", location);
        this.add("notificationMessage", notificationMessage);

        AltazoApiCall<AssetResponse> apiCall = this.altazo().api().assetApi().createAsset(this.params());
        processApiCall(apiCall, new IOnFinished<AssetResponse>() {

            @Override
            public void onFinished(AltazoApiCall.Status status, AssetResponse assetResponse, AltazoException exception, Object... userObjects) {
                switch (status) {
                    case Valid:
                        // send finished notification to recipients
                        if (!TextUtils.isEmpty(notificationMessage)) {
                            List<Long> assetIds = new ArrayList<Long>();
                            assetIds.add(assetResponse.getAssetId());
                            // The same rule holds as in the other upload. The notification is
                            // skipped silently if the shared helper still reports running, and it
                            // is sent with no listener.
                            performSendAlbumAssetNotification(albumId, assetIds, null);
                        }
                        break;
                    default:
                        break;
                }

                // Called for Valid and non-Valid statuses alike, so a caller must check status and
                // exception before relying on assetResponse.
                if (finishedListener != null) {
                    finishedListener.onFinished(status, assetResponse, exception);
                }
            }
        });
    }
    /**
     * Searches assets by album ids, asset ids and keyword, with a sort field, a direction, an
     * activeOnly flag and a start/limit window. All of these are sent as given, and nothing here
     * checks the range of start or limit.
     */
    public void performSearchAssets(List<Long> albumIds, List<Long> assetIds, String keyword, AssetApiMap sortField, final Boolean descending,
            final Boolean activeOnly, Integer start, Integer limit, IOnFinished<AssetSearchResponse> oncompleted) {

        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("albumIds", albumIds);
        this.add("assetIds", assetIds);
        this.add("keyword", keyword);
        this.add("sortField", sortField);
        this.add("descending", descending);
        this.add("activeOnly", activeOnly);
        this.add("start", start);
        this.add("limit", limit);

        AltazoApiCall<AssetSearchResponse> apiCall = this.altazo().api().assetApi().searchAssets(params());
        processApiCall(apiCall, oncompleted);
    }

    /**
     * Creates an asset whose content is a string rather than a file, sent with a file name and a
     * content type. The wrapper only forwards status, response and exception; unlike the uploads,
     * there is no notification step.
     */
    public void performCreateTextAsset(
            String mediaString,
            String mediaStringFileName,
            String mediaStringContentType,
            Long albumId,
            String caption,
            String locationDescription,
            Location location,
            final IOnFinished<AssetResponse> finishedListener) {

        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("mediaString", mediaString);
        this.add("mediaStringFileName", mediaStringFileName);
        this.add("mediaStringContentType", mediaStringContentType);
        this.add("albumId", albumId);
        this.add("caption", caption);
        this.add("locationDescription", locationDescription);
        this.add("location", location);

        AltazoApiCall<AssetResponse> apiCall = this.altazo().api().assetApi().createAsset(this.params());
        processApiCall(apiCall, new IOnFinished<AssetResponse>() {

            @Override
            public void onFinished(AltazoApiCall.Status status, AssetResponse assetResponse, AltazoException exception, Object... userObjects) {

                if (finishedListener != null) {
                    finishedListener.onFinished(status, assetResponse, exception);
                }
            }
        });
    }


    /**
     * Updates a text asset's content and details. assetId is a primitive long, so it can never be
     * null and is always boxed into the map. The call yields an AssetResponse while the caller's
     * listener takes AltazoResponse. The wrapper hands the response on as that type, which
     * compiles only because AssetResponse is assignable to AltazoResponse.
     */
    public void performUpdateTextAsset(
            long assetId,
            String mediaString,
            String mediaStringFileName,
            String mediaStringContentType,
            Long albumId,
            String caption,
            String locationDescription,
            final IOnFinished<AltazoResponse> finishedListener) {

        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("assetId", assetId);
        this.add("mediaString", mediaString);
        this.add("mediaStringFileName", mediaStringFileName);
        this.add("mediaStringContentType", mediaStringContentType);
        this.add("albumId", albumId);
        this.add("caption", caption);
        this.add("locationDescription", locationDescription);

        AltazoApiCall<AssetResponse> apiCall = this.altazo().api().assetApi().updateAsset(this.params());
        processApiCall(apiCall, new IOnFinished<AssetResponse>() {

            @Override
            public void onFinished(AltazoApiCall.Status status, AssetResponse response, AltazoException exception, Object... userObjects) {

                if (finishedListener != null) {
                    finishedListener.onFinished(status, response, exception);
                }
            }
        });
    }
}
