package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.model.BadgeHome;

import rx.Observable;

/**
 * The user's badges for the home block, grouped as achievements, trainings and prizes. The badges
 * repository keeps only won-badge ids (no badge lists), so the groups come back empty.
 */
public class GetBadgeHomeList extends UseCase<BadgeHome> {

    private String userId;
    private final BadgesDataRepository repository;

    public GetBadgeHomeList(String userId, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userId = userId;
        this.repository = repository;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<BadgeHome> buildUseCaseObservable() {
        return Observable.just(new BadgeHome());
    }
}
