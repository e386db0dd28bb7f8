package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeHome;

/** Loads the home badges block: the branding colour and the user's badges. */
public class BadgeHomeLayoutPresenter {

    private final BadgeView view;
    private final GetBadgeHomeList getBadgeHomeList;
    private final GetBrandingColor getBrandingColor;

    public BadgeHomeLayoutPresenter(BadgeView view, GetBadgeHomeList getBadgeHomeList, GetBrandingColor getBrandingColor) {
        this.view = view;
        this.getBadgeHomeList = getBadgeHomeList;
        this.getBrandingColor = getBrandingColor;
    }

    public void getBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                view.renderMainColor(color);
            }
        });
    }

    public void getBadgeByUser(String userId) {
        getBadgeHomeList.setUserId(userId);
        getBadgeHomeList.execute(new DefaultSubscriber<BadgeHome>() {
            @Override
            public void onNext(BadgeHome badgeHome) {
                view.renderBadges(badgeHome);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorBadges();
            }
        });
    }

    public void unsubscribe() {
        getBadgeHomeList.unsubscribe();
        getBrandingColor.unsubscribe();
    }
}
