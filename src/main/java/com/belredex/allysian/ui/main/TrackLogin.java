package com.belredex.allysian.ui.main;

import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

/**
 * Tracks a login for the badges (login streaks). The badges repository offers no login-tracking
 * call and MainPresenter.trackLogin no longer runs it, so the use case completes without a value.
 */
public class TrackLogin extends UseCase<Boolean> {

    private final BadgesRepository badgesRepository;

    public TrackLogin(BadgesRepository badgesRepository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgesRepository = badgesRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return Observable.empty();
    }
}
