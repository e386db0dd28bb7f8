package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.entities.TrainingPostDetail;
import java.util.List;

import rx.Observable;

/**
 * Data access for the screens; implemented by TrainingDataRepository over the ServerAPI.
 */
public interface TrainingRepository {

    Observable<List<TrainingPostDetail>> getTrainingPostDetail(String levelId, String tierId, String postId);
}
