package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import okhttp3.ResponseBody;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import rx.Observable;

/**
 * TagsRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class TagsDataRepository implements TagsRepository {

    /** Last tag lists fetched, by kind ("identity", "local", "behavior") and user id. */
    private static final Map<String, ResultsResponse<Tags>> CACHE = new ConcurrentHashMap<>();

    private final ServerAPI serverAPI;

    public TagsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResultsResponse<Tags>> getIdentityTags(String userId) {
        return serverAPI.getIdentityTags(userId).doOnNext(response -> {
            if (response != null) CACHE.put("identity:" + userId, response);
        });
    }

    @Override
    public Observable<ResultsResponse<Tags>> getLocalTags(String userId) {
        return serverAPI.getLocalTags(userId).doOnNext(response -> {
            if (response != null) CACHE.put("local:" + userId, response);
        });
    }

    @Override
    public Observable<ResultsResponse<Tags>> getBehaviorTags(String userId) {
        return serverAPI.getBehaviorTags(userId).doOnNext(response -> {
            if (response != null) CACHE.put("behavior:" + userId, response);
        });
    }

    @Override
    public Observable<ResultsResponse<TagForSignUp>> getOnboardingSelfTaggingForEditProfile() {
        return serverAPI.getOnboardingSelfTaggingForEditProfile();
    }

    @Override
    public Observable<ResponseBody> callAssignTag(AssignTagRequest request) {
        return serverAPI.callAssignTag(request);
    }

    @Override
    public Observable<ResponseBody> callUnassignTag(UnassignTagRequest request) {
        return serverAPI.callUnassignTag(request);
    }

    @Override
    public Observable<ResultsResponse<UserEntity>> searchUserInContacts(String userId, String tagId, int limit, int page, String search) {
        return serverAPI.searchUserInContacts(userId, tagId, limit, page, search);
    }

    @Override
    public Observable<ResponseBody> callDeleteTag(String userId, DeleteTagRequest request) {
        return serverAPI.callDeleteTag(userId, request);
    }

    /** Drops the cached tag lists, so the next reads come from the server. */
    public void resetAllData() {
        CACHE.clear();
    }
}
