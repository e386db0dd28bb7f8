package com.belredex.allysian.ui.home.contests.voting.manager;

import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Selfie (the shared state of a selfie contest) per contest id for the whole app, so the
 * home card, the notifications and the contest screens read and change the same state.
 */
public class VotingContestManager {

    private static VotingContestManager sInstance;

    private final Map<String, Selfie> selfies = new HashMap<>();

    private VotingContestManager() {
    }

    public static synchronized VotingContestManager getsInstance() {
        if (sInstance == null) {
            sInstance = new VotingContestManager();
        }
        return sInstance;
    }

    /** The state of one contest, or null when the contests were not loaded yet. */
    public synchronized Selfie getSelfie(String contestId) {
        return contestId == null ? null : selfies.get(contestId);
    }

    /** Adds each contest of the response; a contest already known keeps its state and gets the new data. */
    public synchronized void addSelfies(ResultsResponse<VotingContest> response) {
        if (response == null || response.results == null) {
            return;
        }
        for (VotingContest contest : response.results) {
            if (contest == null || contest.id == null) {
                continue;
            }
            Selfie selfie = selfies.get(contest.id);
            if (selfie == null) {
                selfies.put(contest.id, new Selfie(contest));
            } else {
                selfie.votingContest = contest;
                selfie.isGameOver = contest.is_closed;
                selfie.remaining_time = contest.remaining_time;
            }
        }
    }

    /** Ends the contests that are closed, which tells their open screens. */
    public synchronized void countDownSelfies() {
        for (Selfie selfie : selfies.values()) {
            if (selfie.votingContest != null && selfie.votingContest.is_closed && !selfie.isGameOver) {
                selfie.endGame();
            }
        }
    }
}
