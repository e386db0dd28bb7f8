package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by TaskDataRepository over the ServerAPI.
 */
public interface TaskRepository {

    Observable<CreateActivityResponse> createActivity(String userId, CreateActivityRequest request);

    Observable<ResponseBody> postTaskSelfie(String userId, SelfieRequest request);

    Observable<ResponseBody> updateTasks(String userId, UpdateTasksRequest request);
}
