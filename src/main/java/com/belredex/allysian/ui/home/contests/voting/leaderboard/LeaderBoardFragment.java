package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.VotingPhotoListFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;

import java.util.ArrayList;
import java.util.List;

/** The selfie contest's leaderboard: the contest's photos, most votes first. */
public class LeaderBoardFragment extends VotingPhotoListFragment {

    public static LeaderBoardFragment newInstance(Context context, Bundle args) {
        LeaderBoardFragment fragment = (LeaderBoardFragment) Fragment.instantiate(context, LeaderBoardFragment.class.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected List<SelfieContestPhoto> photosOf(Selfie selfie) {
        List<SelfieContestPhoto> ranked = new ArrayList<>(selfie.mostCurrentList);
        ranked.sort((a, b) -> Integer.compare(b.votes, a.votes));
        return ranked;
    }
}
