package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;

import rx.Observable;

/** Redeems the badge of the given id. There is no redeem call in the server API, so nothing is emitted. */
public class RedeemBadgeById extends UseCase<RedeemResponse> {

    private final String badgeId;
    private final BadgesDataRepository repository;

    public RedeemBadgeById(String badgeId, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgeId = badgeId;
        this.repository = repository;
    }

    @Override
    protected Observable<RedeemResponse> buildUseCaseObservable() {
        return Observable.empty();
    }
}
