package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The selfie contest's most recent photos, and voting on them. The photos are the contest's shared
 * state in VotingContestManager (the socket keeps it current); votes go to the server and then
 * update that state, which tells every registered list.
 */
public class MostCurrentPresenter extends Presenter<MostCurrentPresenter.MostCurrentView> {

    private final String contestId;
    private final ContestsDataRepository repository;

    public MostCurrentPresenter(String contestId, ContestsDataRepository repository) {
        this.contestId = contestId;
        this.repository = repository;
    }

    /** Shows the most recent photos the contest holds, fetched when not yet loaded; refresh starts the list again. */
    public void getMostRecentSelfie(String contestId, boolean refresh) {
        MostCurrentView view = view();
        if (view == null) {
            return;
        }
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(contestId);
        if (selfie == null) {
            view.showError();
            return;
        }
        if (selfie.mostCurrents != null && !refresh) {
            view.showMostRecent();
            return;
        }
        subscriptions.add(repository.getMostRecentSelfie(contestId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    selfie.setMostCurrent(response);
                    MostCurrentView v = view();
                    if (v != null) v.showMostRecent();
                }, throwable -> {
                    MostCurrentView v = view();
                    if (v != null) v.showError();
                }));
    }

    public void vote(String contestId, SelfieContestPhoto photo) {
        subscriptions.add(repository.voteSelfiePhoto(contestId, photo.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> changeVote(contestId, photo, true), throwable -> {
                    MostCurrentView view = view();
                    if (view != null) view.showError();
                }));
    }

    public void unVote(String contestId, SelfieContestPhoto photo) {
        subscriptions.add(repository.unvoteSelfiePhoto(contestId, photo.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> changeVote(contestId, photo, false), throwable -> {
                    MostCurrentView view = view();
                    if (view != null) view.showError();
                }));
    }

    private void changeVote(String contestId, SelfieContestPhoto photo, boolean voted) {
        photo.voted = voted;
        photo.votes = Math.max(0, photo.votes + (voted ? 1 : -1));
        Selfie selfie = VotingContestManager.getsInstance().getSelfie(contestId);
        if (selfie != null) {
            selfie.updateVotes(photo, true, null);
            selfie.updateChildVotes(photo, true, null);
        }
    }

    public interface MostCurrentView extends MvpView {
        void showLoading();

        void showMostRecent();

        void showError();
    }
}
