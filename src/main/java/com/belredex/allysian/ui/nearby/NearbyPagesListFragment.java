package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/** The near-me pages results. */
public class NearbyPagesListFragment extends NearbyBaseListFragment<NearbyPagesAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyPagesListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyPagesListFragment fragment = new NearbyPagesListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForPagesNearbyAndAllPage(new ArrayList<>(), query, audienceIds, null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyPagesAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getTitle() : null;
    }

    /** A tap on a row opens the page's profile, as the trending lists do. */
    @Override
    protected void onResultClick(NearbyPagesAdapterModel model) {
        if (model.getAltazoData() != null && getContext() != null) {
            Navigator.openPageDetail(getContext(), model.getAltazoData().getAlbumId());
        }
    }
}
