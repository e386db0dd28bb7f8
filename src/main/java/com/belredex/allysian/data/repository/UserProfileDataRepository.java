package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import rx.Observable;

/**
 * UserProfileRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class UserProfileDataRepository implements UserProfileRepository {

    private final ServerAPI serverAPI;

    public UserProfileDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<VirtualOfficeResponse> getVirtualOffice(String userId) {
        return serverAPI.getVirtualOffice(userId);
    }

    @Override
    public Observable<ResultsResponse<Tags>> getTagsWithMe(String userId, String otherUserId) {
        return serverAPI.getTagsWithMe(userId, otherUserId);
    }
}
