package com.belredex.allysian.ui.base;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.badges.GetBadgesListToShow;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;

import java.util.List;

/**
 * Badge part of every BaseActivity: fetches the won badges still to be shown (for the badge keys
 * the activity holds) and stores a badge that arrived while another badge dialog was open, so the
 * next fetch shows it.
 */
public class BaseActivityPresenter {

    private final GetBadgesListToShow getBadgesListToShow;
    private final SaveBadgeId saveBadgeId;
    private BaseActivityView view;

    public BaseActivityPresenter(GetBadgesListToShow getBadgesListToShow, SaveBadgeId saveBadgeId) {
        this.getBadgesListToShow = getBadgesListToShow;
        this.saveBadgeId = saveBadgeId;
    }

    public void setView(BaseActivityView view) {
        this.view = view;
    }

    /** The use case holds the activity's key list itself, so the keys only need to be current. */
    public void getBadgesListToShow(List<String> badgeKeys) {
        getBadgesListToShow();
    }

    public void getBadgesListToShow() {
        getBadgesListToShow.execute(new DefaultSubscriber<List<WinBadge>>() {
            @Override
            public void onNext(List<WinBadge> winBadges) {
                if (view != null && winBadges != null && !winBadges.isEmpty()) {
                    view.showBadgeList(winBadges);
                }
            }
        });
    }

    public void saveBadge(WinBadge winBadge) {
        saveBadgeId.setWinBadge(winBadge);
        saveBadgeId.execute(new DefaultSubscriber<Boolean>());
    }

    public void destroy() {
        getBadgesListToShow.unsubscribe();
        saveBadgeId.unsubscribe();
        view = null;
    }
}
