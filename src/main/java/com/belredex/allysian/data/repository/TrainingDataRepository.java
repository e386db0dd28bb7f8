package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.domain.repository.TrainingRepository;
import java.util.List;
import rx.Observable;

/**
 * TrainingRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class TrainingDataRepository implements TrainingRepository {

    private final ServerAPI serverAPI;

    public TrainingDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<List<TrainingPostDetail>> getTrainingPostDetail(String levelId, String tierId, String postId) {
        return serverAPI.getTrainingPostDetail(levelId, tierId, postId);
    }
}
