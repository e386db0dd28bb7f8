package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.ResultResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.domain.repository.ChallengeRepository;
import rx.Observable;

/**
 * ChallengeRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class ChallengesDataRepository implements ChallengeRepository {

    private final ServerAPI serverAPI;

    public ChallengesDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResultsResponse<ChallengeStep>> getStepsOfChallenges(String categoryId, String challengeId) {
        return serverAPI.getStepsOfChallenges(categoryId, challengeId);
    }

    @Override
    public Observable<ResultResponse<ChallengeStep>> completedOneChallengeStep(String categoryId, String challengeId, String stepId, ActionSelfieStep step) {
        return serverAPI.completedOneChallengeStep(categoryId, challengeId, stepId, step);
    }
}
