package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.ui.offers.OfferDetailsActivity;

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
        // /offer/lists needs the point to search around (OfferApi names location required): the host's location
        presenter.searchForOffersNearby(query, audienceIds, activity != null ? activity.getMyLocation() : null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyOffersAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getOfferName() : null;
    }

    /** A tap on an offer opens its details (OfferDetailsActivity, by the offer's id), as people open their profile. */
    @Override
    protected void onResultClick(NearbyOffersAdapterModel model) {
        if (model.getAltazoData() != null && model.getAltazoData().getOfferId() != null && getContext() != null) {
            OfferDetailsActivity.start(getContext(), model.getAltazoData().getOfferId());
        }
    }
}
