package com.belredex.allysian.ui.groups.injectables.interfaces;

import com.altazo.responses.PageHandleAudienceMetadata;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AudienceResponse;

/**
 * Keeps a page's handle (the audience that names the page) pointing at the page: builds the
 * handle's metadata from the page and stores it on the handle.
 */
public interface IPageHandleUpdater {

    PageHandleAudienceMetadata generateMetaData(AlbumResponse pageInformation, Long pageHandleAudienceId);

    void updatePageHandleWithMetadata(Long accountId, Long pageHandleId, PageHandleAudienceMetadata metaData,
                                      PageHandleUpdateCallback callback);

    interface PageHandleUpdateCallback {
        /** success tells whether the handle was stored; errorMessage is empty on success. */
        void handleUpdated(boolean success, AudienceResponse audienceResponse, String errorMessage);
    }
}
