package com.belredex.allysian.ui.home.contests.challenge;

import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

/**
 * Redeems a challenge step's reward for its promo code. The challenges repository (and ServerAPI)
 * has no redeem call, so the request ends with the view's error (no code is handed out).
 */
public class RedeemStepPresenter extends Presenter<RedeemStepPresenter.RedeemView> {

    private final ChallengesDataRepository repository;

    public RedeemStepPresenter(ChallengesDataRepository repository) {
        this.repository = repository;
    }

    public void getRedeemCode(String categoryId, String challengeId, String stepId) {
        RedeemView view = view();
        if (view == null) {
            return;
        }
        view.showLoadUI();
        view.hideLoadUI();
        view.errorUI(new UnsupportedOperationException("no redeem call for step " + stepId));
    }

    public interface RedeemView extends MvpView {
        void showLoadUI();

        void hideLoadUI();

        void getPromocodeSuccess(PromoCode promoCode);

        void errorUI(Throwable throwable);
    }
}
