package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.domain.repository.TaskRepository;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * TaskRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class TaskDataRepository implements TaskRepository {

    private final ServerAPI serverAPI;

    public TaskDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<CreateActivityResponse> createActivity(String userId, CreateActivityRequest request) {
        return serverAPI.createActivity(userId, request);
    }

    @Override
    public Observable<ResponseBody> postTaskSelfie(String userId, SelfieRequest request) {
        return serverAPI.postTaskSelfie(userId, request);
    }

    @Override
    public Observable<ResponseBody> updateTasks(String userId, UpdateTasksRequest request) {
        return serverAPI.updateTasks(userId, request);
    }
}
