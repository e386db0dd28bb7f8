/*
 * Drives the badge detail view by showing loading, running a badge lookup use case and passing its
 * result or error to the view through a subscriber. setView must be called before getBadgeById or
 * redeemBadge, because both call the view at once. Redeeming reads the promo code from a badge
 * detail stored earlier with setBadgeDetail. destroy drops the view and unsubscribes the lookup.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.presentation.Presenter;
import com.belredex.allysian.ui.home.contests.badges.Badge;

class BadgeDetailPresenter implements Presenter {
    private GetBadgeById getBadgeById;
    private RedeemBadgeById redeemBadgeById;
    private BadgeDetailView view;
    /**
     * Set only through setBadgeDetail and null until then, in which case redeemBadge passes a null
     * promo code to the view.
     */
    private BadgeDetailEntity badgeDetailEntity;

    BadgeDetailPresenter(GetBadgeById getBadgeById, RedeemBadgeById redeemBadgeById) {
        this.getBadgeById = getBadgeById;
        this.redeemBadgeById = redeemBadgeById;
    }

    void getBadgeById() {
        view.showLoading();
        getBadgeById.execute(new GetBadgeByIdSubscriber());
    }

    void redeemBadge() {
        view.showLoading();
        // Loading is shown and then hidden straight away, because no request is awaited on this
        // path.
        view.hideLoadUI();
        // The promo code is taken from the already loaded badge detail
        String promoCode = null;
        if (badgeDetailEntity != null) {
            promoCode = badgeDetailEntity.promo_code;
        }
        view.showPromoCode(promoCode);
    }

    void setView(BadgeDetailView view) {
        this.view = view;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Only the lookup use case is unsubscribed here; the view reference is dropped first.
     */
    @Override
    public void destroy() {
        this.view = null;
        getBadgeById.unsubscribe();
    }

    /**
     * Compares the stored user's id with userId, ignoring case; with no stored user the result is
     * false.
     */
    boolean verifyCurrentUser(String userId) {
        UserDBEntity currentUserEntity = UserDBEntity.get();
        return currentUserEntity != null && currentUserEntity.user_id.equalsIgnoreCase(userId);
    }

    interface BadgeDetailView {
        void loading();

        void showError();

        void showBadgeDetail(Badge badge);

        void showPromoCode(String promo_code);

        void showLoading();

        void hideLoadUI();
    }

    public void setBadgeDetail(BadgeDetailEntity badgeDetailEntity) {
        this.badgeDetailEntity = badgeDetailEntity;
    }

    /**
     * Each callback calls super first and then hides the load UI before showing the badge or the
     * error, so loading ends on both paths.
     */
    private class GetBadgeByIdSubscriber extends DefaultSubscriber<Badge> {
        @Override
        public void onNext(Badge badge) {
            super.onNext(badge);
            view.hideLoadUI();
            view.showBadgeDetail(badge);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoadUI();
            view.showError();
        }
    }

    /**
     * On success it shows the promo code carried by the redeem response; on error it only hides
     * the load UI and shows no error.
     */
    private class RedeemBadgeByIdSubscriber extends DefaultSubscriber<RedeemResponse> {
        @Override
        public void onNext(RedeemResponse redeemResponse) {
            super.onNext(redeemResponse);
            view.hideLoadUI();
            view.showPromoCode(redeemResponse.promo_code);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoadUI();
        }
    }

}
