package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by TagsDataRepository over the ServerAPI.
 */
public interface TagsRepository {

    Observable<ResultsResponse<Tags>> getIdentityTags(String userId);

    Observable<ResultsResponse<Tags>> getLocalTags(String userId);

    Observable<ResultsResponse<Tags>> getBehaviorTags(String userId);

    Observable<ResultsResponse<TagForSignUp>> getOnboardingSelfTaggingForEditProfile();

    Observable<ResponseBody> callAssignTag(AssignTagRequest request);

    Observable<ResponseBody> callUnassignTag(UnassignTagRequest request);

    Observable<ResultsResponse<UserEntity>> searchUserInContacts(String userId, String tagId, int limit, int page, String search);

    Observable<ResponseBody> callDeleteTag(String userId, DeleteTagRequest request);
}
