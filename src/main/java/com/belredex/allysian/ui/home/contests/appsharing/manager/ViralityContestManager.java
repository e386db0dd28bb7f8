package com.belredex.allysian.ui.home.contests.appsharing.manager;

import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;

import java.util.HashMap;

/**
 * Keeps the app-sharing (virality) contests the app knows of, by contest id, so the socket events
 * and the home screen work on the same contest items.
 */
public class ViralityContestManager {

    private static ViralityContestManager sInstance;

    private final HashMap<Integer, ViralityContestItem> viralityContests = new HashMap<>();

    public static synchronized ViralityContestManager getsInstance() {
        if (sInstance == null) {
            sInstance = new ViralityContestManager();
        }
        return sInstance;
    }

    public HashMap<Integer, ViralityContestItem> getViralityContests() {
        return viralityContests;
    }

    public ViralityContestItem getViralityContestItem(int contestId) {
        return viralityContests.get(contestId);
    }

    /** Adds the contest, or refreshes the contest of the item already kept under its id. */
    public ViralityContestItem putViralityContest(ViralityContest viralityContest) {
        ViralityContestItem item = viralityContests.get(viralityContest.id);
        if (item == null) {
            item = new ViralityContestItem(viralityContest);
            viralityContests.put(viralityContest.id, item);
        } else {
            item.viralityContest = viralityContest;
        }
        return item;
    }

    public void clear() {
        viralityContests.clear();
    }
}
