/*
 * Builds page-handle audience metadata from an album response and sends it to the audience API as
 * a JSON parameter, reporting the outcome through a PageHandleUpdateCallback. generateMetaData
 * maps album fields into the metadata object; updatePageHandleWithMetadata validates the ids and
 * metadata, serializes them with the SDK's Gson, and starts the update. Every failure is reported
 * as false with a message, most of them read from string resources through the stored Context.
 */
package com.belredex.allysian.ui.groups.injectables;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.PageHandleAudienceMetadata;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.responses.AlbumResponse;

public class DefaultPageHandleUpdater implements IPageHandleUpdater {

    /**
     * Used only to read localized error strings, including inside the asynchronous API callback.
     */
    private Context context;

    public DefaultPageHandleUpdater(Context context){
        this.context = context;
    }

    @Override
    public PageHandleAudienceMetadata generateMetaData(AlbumResponse pageInformation, Long pageHandleAudienceId) {
        // Returns null for a null album; a non-null album must have a cover asset, since its full
        // URL is read directly.
        PageHandleAudienceMetadata metaData = null;
        if (pageInformation != null) {
            metaData = new PageHandleAudienceMetadata();
            metaData.setPageHandleId(pageHandleAudienceId);
            metaData.setPageId(pageInformation.getAlbumId());
            metaData.setPageName(pageInformation.getTitle());
            metaData.setPageIconUrl(pageInformation.getCoverAsset().getFullURL());
        }
        return metaData;
    }

    @Override
    public void updatePageHandleWithMetadata(Long accountId, Long pageHandleId, PageHandleAudienceMetadata metaData, PageHandleUpdateCallback callback) {
        // -1 is treated like null as a "no id" marker; each failed check reports once and returns,
        // so no request is sent, and a null callback makes the failure silent.
        if (accountId == null || accountId.equals(-1L)) {
            if (callback != null) {
                callback.handleUpdated(false, null, context.getString(R.string.page_handle_updater_invalid_user));
            }
            return;
        }
        if (pageHandleId == null || pageHandleId.equals(-1L)) {
            if (callback != null) {
                callback.handleUpdated(false, null, context.getString(R.string.page_handle_updater_invalid_handle));
            }
            return;
        }
        if (!PageHandleAudienceMetadata.isValid(metaData)) {
            if (callback != null) {
                callback.handleUpdated(false, null, context.getString(R.string.page_handle_invalid_metadata));
            }
            return;
        }
        // An empty serialization is also reported as a failure rather than sent as an empty
        // parameter.
        String serializedMetadata = Altazo.getInstance().getGson().toJson(metaData);
        if (TextUtils.isEmpty(serializedMetadata)) {
            if (callback != null) {
                callback.handleUpdated(false, null, context.getString(R.string.page_handle_updater_metadata_not_serialized));
            }
            return;
        }
        // The serialized metadata travels as the "metaData" parameter on the account's request;
        // the update call itself passes only pageHandleId, with its other arguments null or false.
        AltazoApiHelper
                .noContext("page_handle_update")
                .accountId(accountId)
                .addParam("metaData", serializedMetadata)
                .audienceApi()
                .performUpdateAudience(pageHandleId, null, false, null, null, null, (status, response, e, os) ->  {
                    // Valid reports the returned item with an empty message, Invalid reports the
                    // item with the server message, Exception reports the exception's message, and
                    // any other status a general error string.
                    switch (status) {
                        case Valid:
                            if (callback != null) {
                                callback.handleUpdated(true, response.getItem(), "");
                            }
                            break;
                        case Invalid:
                            if (callback != null) {
                                callback.handleUpdated(false, response.getItem(), response.getMessage());
                            }
                            break;
                        case Exception:
                            if (callback != null) {
                                callback.handleUpdated(false, null, e.getMessage());
                            }
                            break;
                        default:
                            if (callback != null) {
                                callback.handleUpdated(false, null, context.getString(R.string.page_handle_updater_general_error));
                            }
                            break;
                    }
                });
    }
}
