package com.belredex.allysian.ui.home.contests.badges.seeall;

import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.AchievementProgressResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.model.BadgeCategory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The user's badge dashboard (achievements, trainings, prizes): the user's progress on the app's
 * achievement tiers (AchievementApi), each tier a badge, grouped by its achievement.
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
        return userAchievements(userId).map(items -> {
            BadgeDashboard dashboard = new BadgeDashboard();
            Map<String, BadgeCategory> groups = new LinkedHashMap<>();
            for (AchievementProgressResponse progress : items) {
                BadgeEntity badge = AltazoProxy.toBadgeEntity(progress, null, userId);
                List<BadgeCategory> tab = badge.training ? dashboard.getTraining() : badge.prize ? dashboard.getPrize() : dashboard.getAchievement();
                String key = (badge.training ? "t" : badge.prize ? "p" : "a") + progress.getAchievementId();
                BadgeCategory group = groups.get(key);
                if (group == null) {
                    group = new BadgeCategory();
                    group.title = progress.getAchievementTitle();
                    groups.put(key, group);
                    tab.add(group);
                }
                group.badges.add(badge);
            }
            return dashboard;
        });
    }

    /** The user's progress on the app's achievement tiers (AchievementApi), each tier a badge; also the home block's source. */
    public static Observable<List<AchievementProgressResponse>> userAchievements(String userId) {
        return Observable.create(subscriber -> AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId())
                .displayUi(false).displayErrorUi(false).achievementApi()
                .performGetUserAchievements(null, userId == null ? null : Long.valueOf(userId), null, null, false, (status, response, exception, extras) -> {
                    if (response == null || !response.isValid()) {
                        subscriber.onError(exception != null ? exception : new IllegalStateException("No badges"));
                        return;
                    }
                    subscriber.onNext(response.getItems());
                    subscriber.onCompleted();
                }));
    }
}
