package com.belredex.allysian.domain.interactor.badges;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

import rx.Observable;

/**
 * Takes the saved won badges of the given types (the list is read on every run, so keys added to it
 * later count too).
 */
public class GetBadgesListToShow extends UseCase<List<WinBadge>> {

    private final List<String> badgeKeys;
    private final BadgesDataRepository repository;

    public GetBadgesListToShow(List<String> badgeKeys, BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.badgeKeys = badgeKeys;
        this.repository = repository;
    }

    @Override
    protected Observable<List<WinBadge>> buildUseCaseObservable() {
        return repository.getBadgesListToShow(badgeKeys);
    }
}
