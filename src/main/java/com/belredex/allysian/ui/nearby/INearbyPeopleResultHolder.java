package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.api.AltazoApiCall;
import com.belredex.allysian.data.entities.UserEntity;

/**
 * A people result list that is told when a follow or unfollow of one of its rows comes back.
 */
public interface INearbyPeopleResultHolder<T> extends INearbySearchResultHolder<T> {
    void onFollowedOrUnfollowed(AltazoApiCall.Status status, UserEntity followedOrUnfollowed, int followedOrUnfollowedModelAtPosition);
}
