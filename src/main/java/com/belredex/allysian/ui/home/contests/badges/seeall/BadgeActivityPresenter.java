package com.belredex.allysian.ui.home.contests.badges.seeall;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeDashboard;

/** The badge dashboard screen: its branding colour and the user's badges. */
public class BadgeActivityPresenter {

    private final GetBadgesDashboard getBadgesDashboard;
    private final GetBrandingColor getBrandingColor;
    private BadgeActivityView view;

    public BadgeActivityPresenter(GetBadgesDashboard getBadgesDashboard, GetBrandingColor getBrandingColor) {
        this.getBadgesDashboard = getBadgesDashboard;
        this.getBrandingColor = getBrandingColor;
    }

    public void setView(BadgeActivityView view) {
        this.view = view;
    }

    public void getBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                if (view != null) view.setBrandingColor(color);
            }
        });
    }

    public void getBadgesByUserId(String userId) {
        if (view != null) {
            view.hideRetry();
            view.showLoading();
        }
        getBadgesDashboard.setUserId(userId);
        getBadgesDashboard.execute(new DefaultSubscriber<BadgeDashboard>() {
            @Override
            public void onNext(BadgeDashboard dashboard) {
                if (view != null) {
                    view.hideLoading();
                    view.renderBadgeDashboard(dashboard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showRetry();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    public void destroy() {
        getBadgesDashboard.unsubscribe();
        getBrandingColor.unsubscribe();
        view = null;
    }
}
