package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * UserSecurityRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class UserSecurityDataRepository implements UserSecurityRepository {

    private final ServerAPI serverAPI;

    public UserSecurityDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResponseBody> deactivateUser(String userId) {
        return serverAPI.deactivateUser(userId);
    }

    @Override
    public Observable<ResponseBody> deleteUser(String userId) {
        return serverAPI.deleteUser(userId);
    }

    @Override
    public Observable<ResponseBody> giveAdminAccessToPlanet(String planetId, String userId) {
        return serverAPI.giveAdminAccessToPlanet(planetId, userId);
    }

    @Override
    public Observable<ResponseBody> revokeAdminAccessToPlanet(String planetId, String userId) {
        return serverAPI.revokeAdminAccessToPlanet(planetId, userId);
    }

    @Override
    public Observable<ResponseBody> giveAdminAccessToWorld(String worldId, String userId) {
        return serverAPI.giveAdminAccessToWorld(worldId, userId);
    }

    @Override
    public Observable<ResponseBody> revokeAdminAccessToWorld(String worldId, String userId) {
        return serverAPI.revokeAdminAccessToWorld(worldId, userId);
    }
}
