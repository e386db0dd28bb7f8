package com.belredex.allysian.ui.home.contests.badges.home;

import com.altazo.sdk.responses.AchievementProgressResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.home.contests.badges.seeall.GetBadgesDashboard;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.model.BadgeHome;

import rx.Observable;

/**
 * The user's badges for the home block, grouped as achievements, trainings and prizes: the tiers of
 * the app's achievements that the user has earned (AchievementApi, as the badge dashboard reads them).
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
        return GetBadgesDashboard.userAchievements(userId).map(items -> {
            BadgeHome home = new BadgeHome();
            for (AchievementProgressResponse progress : items) {
                BadgeEntity badge = AltazoProxy.toBadgeEntity(progress, null, userId);
                if (!Boolean.TRUE.equals(badge.earned)) continue;
                (badge.training ? home.getTraining() : badge.prize ? home.getPrize() : home.getAchievement()).add(badge);
            }
            return home;
        });
    }
}
