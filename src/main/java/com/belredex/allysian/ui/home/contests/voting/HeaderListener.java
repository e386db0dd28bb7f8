package com.belredex.allysian.ui.home.contests.voting;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

/** Taps on a voting list's header photo (the top photo): open it, vote, take the vote back. */
public interface HeaderListener {
    void chooseHeaderPhoto(SelfieContestPhoto selfieContestPhoto);

    void voteHeader(SelfieContestPhoto selfieContestPhoto);

    void unVoteheader(SelfieContestPhoto selfieContestPhoto);
}
