package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;

import java.util.List;

/** The badges of one group, a page at a time, and the branding colour of the screen. */
public class BadgeGroupPresenter {

    private final GetAllBadgeByGroup getAllBadgeByGroup;
    private final GetBrandingColor getBrandingColor;
    private BadgeGroupView view;
    private int page = 1;

    public BadgeGroupPresenter(GetAllBadgeByGroup getAllBadgeByGroup, GetBrandingColor getBrandingColor) {
        this.getAllBadgeByGroup = getAllBadgeByGroup;
        this.getBrandingColor = getBrandingColor;
    }

    public void setView(BadgeGroupView view) {
        this.view = view;
    }

    /** Loads the colour and the first page again. */
    public void initialize() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                if (view != null) view.setBrandingColor(color);
            }
        });
        page = 1;
        load(true);
    }

    public void loadMore() {
        page++;
        load(false);
    }

    private void load(boolean first) {
        if (view != null) {
            view.hideRetry();
            view.showLoading();
        }
        getAllBadgeByGroup.setPage(page);
        getAllBadgeByGroup.execute(new DefaultSubscriber<List<BadgeEntity>>() {
            @Override
            public void onNext(List<BadgeEntity> badges) {
                if (view == null) return;
                view.hideLoading();
                if (first) {
                    view.renderBadgeList(badges);
                } else {
                    view.appendBadgeList(badges);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.hideLoading();
                view.showRetry();
                view.showError(e.getMessage());
            }
        });
    }

    public void destroy() {
        getAllBadgeByGroup.unsubscribe();
        getBrandingColor.unsubscribe();
        view = null;
    }
}
