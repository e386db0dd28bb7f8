package com.belredex.allysian.ui.leaderboard.presenter;

import java.util.ArrayList;

/** The spotlight detail screen's presenter. */
public interface ISpotlightPresenter<V> {
    void bindView(V view);

    void unbindView();

    /** Loads the spotlight for the given tag filter (null for none). */
    void loadData(ArrayList<Integer> filterTags);

    /** The account id of the user in the spotlight, or null before one is known. */
    String getSpotlightUserId();
}
