package com.belredex.allysian.ui.home.contests.appsharing.manager;

import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One app-sharing contest and what the socket told about it: the shares counted so far and, once
 * closed, the contest's final state. A screen that shows the contest listens for the changes.
 */
public class ViralityContestItem {

    /** A screen showing this contest's leaderboard or banner. */
    public interface Listener {
        void onLeaderBoardChanged(int index);

        void onContestClosed(int contestId);
    }

    public ViralityContest viralityContest;

    private final List<AppSharingContestEvent> sharingEvents = new ArrayList<>();

    private Listener listener;

    public ViralityContestItem(ViralityContest viralityContest) {
        this.viralityContest = viralityContest;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Counts one more share of the given action type and gives the leaderboard row that changed.
     */
    public int updateUserList(AppSharingContestEvent event, String typeOfAction) {
        sharingEvents.add(event);
        return sharingEvents.size() - 1;
    }

    public int getSharingCount() {
        return sharingEvents.size();
    }

    public void updateLeaderBoard(int index) {
        if (listener != null) {
            listener.onLeaderBoardChanged(index);
        }
    }

    /**
     * The contest closed: its final state is kept. The result is the winner position to show, 1
     * when the signed-in user took part in the contest, otherwise 0 (nothing to show).
     */
    public int updateViralityContest(CloseAppSharingContestEvent event) {
        if (event != null && event.contest != null) {
            viralityContest = event.contest;
        }
        return UserDBEntity.get() != null && !sharingEvents.isEmpty() ? 1 : 0;
    }

    public void updateUI(int contestId) {
        if (listener != null) {
            listener.onContestClosed(contestId);
        }
    }
}
