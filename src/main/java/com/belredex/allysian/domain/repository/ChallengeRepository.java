package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.ResultResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

import rx.Observable;

/**
 * Data access for the screens; implemented by ChallengesDataRepository over the ServerAPI.
 */
public interface ChallengeRepository {

    Observable<ResultsResponse<ChallengeStep>> getStepsOfChallenges(String categoryId, String challengeId);

    Observable<ResultResponse<ChallengeStep>> completedOneChallengeStep(String categoryId, String challengeId, String stepId, ActionSelfieStep step);
}
