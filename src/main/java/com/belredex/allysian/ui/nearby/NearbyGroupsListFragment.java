package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/** The near-me groups results. */
public class NearbyGroupsListFragment extends NearbyBaseListFragment<NearbyGroupAdapterModel> {

    /** Host and presenter are kept as fields (not arguments), as the other near-me lists do. */
    public static NearbyGroupsListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                     InstantiationParameters parameters) {
        NearbyGroupsListFragment fragment = new NearbyGroupsListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    protected void search(String query, List<Long> audienceIds, boolean refreshList) {
        presenter.searchForGroupsNearbyAndAllGroup(new ArrayList<>(), query, audienceIds, null, null, refreshList, this);
    }

    @Override
    protected String titleOf(NearbyGroupAdapterModel model) {
        return model.getAltazoData() != null ? model.getAltazoData().getTitle() : null;
    }

    /** A tap on a row opens the group's profile, as the trending lists do. */
    @Override
    protected void onResultClick(NearbyGroupAdapterModel model) {
        if (model.getAltazoData() != null && getContext() != null) {
            Navigator.openGroupDetail(getContext(), model.getAltazoData().getAlbumId());
        }
    }
}
