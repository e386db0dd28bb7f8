package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.event_bus.badges.WinBadge;

import rx.Observable;

/**
 * Saves a won badge to be shown later.
 */
public class SaveBadgeId extends UseCase<Boolean> {

    private WinBadge winBadge;
    private final BadgesDataRepository repository;

    public SaveBadgeId(WinBadge winBadge, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.winBadge = winBadge;
        this.repository = repository;
    }

    public void setWinBadge(WinBadge winBadge) {
        this.winBadge = winBadge;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return repository.saveBadgeId(winBadge);
    }
}
