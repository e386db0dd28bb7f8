package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;

import rx.Observable;

/** The badge of the given id. The badges repository keeps only won-badge ids, not badge details, so nothing is emitted. */
public class GetBadgeById extends UseCase<Badge> {

    private final String badgeId;
    private final BadgesDataRepository repository;

    public GetBadgeById(String badgeId, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgeId = badgeId;
        this.repository = repository;
    }

    @Override
    protected Observable<Badge> buildUseCaseObservable() {
        return Observable.empty();
    }
}
