package com.belredex.allysian.ui.home.contests.badges.home;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.AchievementProgressResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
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
        return Observable.create(subscriber -> AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId())
                .displayUi(false).displayErrorUi(false).achievementApi()
                .performGetUserAchievements(null, userId == null ? null : Long.valueOf(userId), null, null, false, (status, response, exception, extras) -> {
                    if (response == null || !response.isValid()) {
                        subscriber.onError(exception != null ? exception : new IllegalStateException("No badges"));
                        return;
                    }
                    BadgeHome home = new BadgeHome();
                    for (AchievementProgressResponse progress : response.getItems()) {
                        BadgeEntity badge = AltazoProxy.toBadgeEntity(progress, null, userId);
                        if (!Boolean.TRUE.equals(badge.earned)) continue;
                        (badge.training ? home.getTraining() : badge.prize ? home.getPrize() : home.getAchievement()).add(badge);
                    }
                    subscriber.onNext(home);
                    subscriber.onCompleted();
                }));
    }
}
