package com.belredex.allysian.domain.repository.user;

import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.database.homedata.Tags;

import rx.Observable;

/**
 * Data access for the screens; implemented by UserProfileDataRepository over the ServerAPI.
 */
public interface UserProfileRepository {

    Observable<VirtualOfficeResponse> getVirtualOffice(String userId);

    Observable<ResultsResponse<Tags>> getTagsWithMe(String userId, String otherUserId);
}
