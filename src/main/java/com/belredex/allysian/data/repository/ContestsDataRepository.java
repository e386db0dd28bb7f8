package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ResultResponse;
import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.domain.repository.ContestsRepository;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * ContestsRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class ContestsDataRepository implements ContestsRepository {

    private final ServerAPI serverAPI;

    public ContestsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResultsResponse<VotingContest>> getSelfieContests() {
        return serverAPI.getSelfieContests();
    }

    @Override
    public Observable<ResponseBody> voteSelfiePhoto(String contestId, String photoId) {
        return serverAPI.voteSelfiePhoto(contestId, photoId);
    }

    @Override
    public Observable<ResponseBody> unvoteSelfiePhoto(String contestId, String photoId) {
        return serverAPI.unvoteSelfiePhoto(contestId, photoId);
    }

    @Override
    public Observable<ResultResponse<SelfieContestPhoto>> uploadSelfieContestPhoto(String contestId, RequestBody body) {
        return serverAPI.uploadSelfieContestPhoto(contestId, body);
    }

    @Override
    public Observable<ResultsResponse<SelfieContestPhoto>> getMyPhotosSelfie(String contestId, int page) {
        return serverAPI.getMyPhotosSelfie(contestId, page);
    }

    @Override
    public Observable<ResultsResponse<SelfieContestPhoto>> getMostRecentSelfie(String contestId, int page) {
        return serverAPI.getMostRecentSelfie(contestId, page);
    }

    @Override
    public Observable<ResultsResponse<SelfieContestPhoto>> getWinnersSelfie(String contestId, int page) {
        return serverAPI.getWinnersSelfie(contestId, page);
    }
}
