package com.belredex.allysian.ui.home.contests.voting.winners;

import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The selfie contest's winners: the contest's shared state in VotingContestManager, fetched from
 * the server when not yet loaded, shown by the bound view.
 */
public class WinnersPresenter extends Presenter<WinnersPresenter.WinnersView> {

    private final String contestId;
    private final ContestsDataRepository repository;

    public WinnersPresenter(String contestId, ContestsDataRepository repository) {
        this.contestId = contestId;
        this.repository = repository;
    }

    public void getWinnersSelfie(String contestId, boolean refresh) {
        WinnersView view = view();
        if (view == null) {
            return;
        }
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(contestId);
        if (selfie == null) {
            view.showError();
            return;
        }
        if (selfie.winners != null && !refresh) {
            view.showWinners();
            return;
        }
        subscriptions.add(repository.getWinnersSelfie(contestId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    selfie.setWinners(response);
                    WinnersView v = view();
                    if (v != null) v.showWinners();
                }, throwable -> {
                    WinnersView v = view();
                    if (v != null) v.showError();
                }));
    }

    public interface WinnersView extends MvpView {
        void showLoading();

        void showWinners();

        void showError();
    }
}
