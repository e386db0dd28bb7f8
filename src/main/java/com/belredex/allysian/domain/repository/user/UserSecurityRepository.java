package com.belredex.allysian.domain.repository.user;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by UserSecurityDataRepository over the ServerAPI.
 */
public interface UserSecurityRepository {

    Observable<ResponseBody> deactivateUser(String userId);

    Observable<ResponseBody> deleteUser(String userId);

    Observable<ResponseBody> giveAdminAccessToPlanet(String planetId, String userId);

    Observable<ResponseBody> revokeAdminAccessToPlanet(String planetId, String userId);

    Observable<ResponseBody> giveAdminAccessToWorld(String worldId, String userId);

    Observable<ResponseBody> revokeAdminAccessToWorld(String worldId, String userId);
}
