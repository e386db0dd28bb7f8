package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.AlbumFullResponse;

/**
 * Told when joining or leaving a group of a result row comes back.
 */
public interface IFollowOrUnfollowGroup {
    void onFollowedOrUnfollowed(AltazoApiCall.Status status, AlbumFullResponse followedOrUnfollowed, int followedOrUnfollowedModelAtPosition);
}
