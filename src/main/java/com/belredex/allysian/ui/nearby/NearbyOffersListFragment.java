package com.belredex.allysian.ui.nearby;

import java.util.List;

/** The near-me offers results. */
public class NearbyOffersListFragment extends NearbyBaseListFragment<NearbyOffersAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyOffersListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyOffersListFragment fragment = new NearbyOffersListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForOffersNearby(query, audienceIds, null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyOffersAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getOfferName() : null;
    }
}
