package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.utils.Navigator;
import java.util.List;

/** The near-me people results. */
public class NearbyPeopleListFragment extends NearbyBaseListFragment<NearbyPeopleAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyPeopleListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyPeopleListFragment fragment = new NearbyPeopleListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForPeopleNearBy(query, audienceIds, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyPeopleAdapterModel model) {
        return model.name;
    }

    @Override
    protected void onResultClick(NearbyPeopleAdapterModel model) {
        if (model.connectionAccountId != null && getContext() != null) {
            Navigator.openUserProfile(getContext(), String.valueOf(model.connectionAccountId));
        }
    }
}
