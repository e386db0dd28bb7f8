package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One page of the badges of a group. The badges repository keeps only won-badge ids (no badge
 * lists), so the pages come back empty.
 */
public class GetAllBadgeByGroup extends UseCase<List<BadgeEntity>> {

    private final BadgesDataRepository repository;
    private int page = 1;
    private String groupHashKey;
    private String userId;
    private String title;

    public GetAllBadgeByGroup(BadgesDataRepository repository, JobExecutor threadExecutor, UIThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /** The group (its hash key and title) and the user whose badges are listed. */
    public void setParams(String groupHashKey, String userId, String title) {
        this.groupHashKey = groupHashKey;
        this.userId = userId;
        this.title = title;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable<List<BadgeEntity>> buildUseCaseObservable() {
        return Observable.just(new ArrayList<>());
    }
}
