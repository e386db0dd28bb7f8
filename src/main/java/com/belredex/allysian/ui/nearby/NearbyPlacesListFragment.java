package com.belredex.allysian.ui.nearby;

import java.util.List;

/** The near-me places results. */
public class NearbyPlacesListFragment extends NearbyBaseListFragment<NearbyPlacesAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyPlacesListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyPlacesListFragment fragment = new NearbyPlacesListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForPlacesNearby(false, query, audienceIds, null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyPlacesAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getName() : null;
    }
}
