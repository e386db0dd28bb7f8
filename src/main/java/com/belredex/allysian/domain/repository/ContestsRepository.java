package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.ResultResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by ContestsDataRepository over the ServerAPI.
 */
public interface ContestsRepository {

    Observable<ResultsResponse<VotingContest>> getSelfieContests();

    Observable<ResponseBody> voteSelfiePhoto(String contestId, String photoId);

    Observable<ResponseBody> unvoteSelfiePhoto(String contestId, String photoId);

    Observable<ResultResponse<SelfieContestPhoto>> uploadSelfieContestPhoto(String contestId, RequestBody body);

    Observable<ResultsResponse<SelfieContestPhoto>> getMyPhotosSelfie(String contestId, int page);

    Observable<ResultsResponse<SelfieContestPhoto>> getMostRecentSelfie(String contestId, int page);

    Observable<ResultsResponse<SelfieContestPhoto>> getWinnersSelfie(String contestId, int page);
}
