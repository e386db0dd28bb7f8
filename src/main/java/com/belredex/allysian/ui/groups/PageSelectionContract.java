package com.belredex.allysian.ui.groups;

import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.groups.grouplist.PagesActivityAdapterModel;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The pages list (picking a page or browsing them): what its presenter asks of the screen. The
 * screen also draws the pages on a map, so it is the map's ready callback.
 */
public interface PageSelectionContract {

    interface View extends MvpView, OnMapReadyCallback {
        void showPages(PagesActivityAdapterModel pagesActivityAdapterModel, boolean isRefreshed, boolean hasMoreResults);

        void showProgress();

        void hideProgress();

        /** Toggles between the map and the list. */
        void onMapClick();

        /** Opens the creation of a new page. */
        void onAddClick();

        /** Shows the list again. */
        void onListClick();
    }
}
