package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.ui.home.contests.voting.VotingPhotoListFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.mostcurrent.MostCurrentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The selfie contest's leaderboard: the contest's photos (fetched as Most Recent fetches them, when
 * not yet loaded), most votes first.
 */
public class LeaderBoardFragment extends VotingPhotoListFragment implements MostCurrentPresenter.MostCurrentView {

    private MostCurrentPresenter presenter;

    public static LeaderBoardFragment newInstance(Context context, Bundle args) {
        LeaderBoardFragment fragment = (LeaderBoardFragment) Fragment.instantiate(context, LeaderBoardFragment.class.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MostCurrentPresenter(contestId, new ContestsDataRepository(Dependencies.getServerAPI()));
        presenter.bindView(this);
    }

    @Override
    protected void work() {
        super.work();
        presenter.getMostRecentSelfie(contestId, false);
    }

    @Override
    protected void remove() {
        super.remove();
        presenter.unbindView(this);
    }

    /** Every photo of the contest: the newest (Most Recent's header) and the others. */
    @Override
    protected List<SelfieContestPhoto> photosOf(Selfie selfie) {
        List<SelfieContestPhoto> ranked = new ArrayList<>(selfie.mostCurrentList);
        if (selfie.mostCurrentHeader != null) {
            ranked.add(0, selfie.mostCurrentHeader);
        }
        ranked.sort((a, b) -> Integer.compare(b.votes, a.votes));
        return ranked;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMostRecent() {
        refresh();
    }

    @Override
    public void showError() {
    }
}
