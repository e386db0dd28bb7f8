package com.belredex.allysian.ui.tournament.tournaments;

import android.content.Context;

/** What the tournaments screen shows for its presenter. */
public interface TournamentActivityView {
    Context getContext();

    void showErrorContentUi();

    void showLoadingContentUi();

    void onLoaded();

    void renderBrandingColor(String colorCode);
}
