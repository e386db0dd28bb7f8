package com.belredex.allysian.ui.home.contests.challenge;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.UpdateListenerChallenge;

/**
 * The list of the user's challenges (completions) of a category: the branding colour for its rows,
 * and the completions the ChallengeManager holds (the socket keeps them current).
 */
public class ChallengeCompletionsPresenter extends Presenter<ChallengeCompletionsPresenter.ChallengeCompletionsView> {

    private final ChallengesDataRepository repository;
    private final GetBrandingColor getBrandingColor;

    public ChallengeCompletionsPresenter(ChallengesDataRepository repository, GetBrandingColor getBrandingColor) {
        this.repository = repository;
        this.getBrandingColor = getBrandingColor;
    }

    public void getBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                ChallengeCompletionsView view = view();
                if (view != null) {
                    view.setupBrandingColor(color);
                }
            }
        });
    }

    public void getChallengeCompletions() {
        ChallengeCompletionsView view = view();
        if (view == null) {
            return;
        }
        ChallengeManager manager = ChallengeManager.getInstance();
        if (manager == null || manager.challengeCompletionList == null) {
            view.showError();
            return;
        }
        view.showChallengeConpletions();
    }

    @Override
    public void unbindView(ChallengeCompletionsView view) {
        super.unbindView(view);
        getBrandingColor.unsubscribe();
    }

    public interface ChallengeCompletionsView extends MvpView, UpdateListenerChallenge,
            SwipeRefreshLayout.OnRefreshListener, ChallengeCompletionsAdapter.Listener {
        void setupBrandingColor(String color);

        void showChallengeConpletions();

        void showError();
    }
}
