package com.belredex.allysian.ui.home.contests.badges.seeall;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.model.BadgeDashboard;

import rx.Observable;

/**
 * The user's badge dashboard (achievements, trainings, prizes). The badges repository keeps only
 * won-badge ids, not badge lists, so the dashboard comes back with empty groups.
 */
public class GetBadgesDashboard extends UseCase<BadgeDashboard> {

    private String userId;
    private final BadgesDataRepository repository;

    public GetBadgesDashboard(String userId, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userId = userId;
        this.repository = repository;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<BadgeDashboard> buildUseCaseObservable() {
        return Observable.just(new BadgeDashboard());
    }
}
