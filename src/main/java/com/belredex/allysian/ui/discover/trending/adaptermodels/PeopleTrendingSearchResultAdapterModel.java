package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPeopleAdapterModel;
import com.altazo.sdk.responses.UserLocationResponse;

/** One person among the trending results. */
public class PeopleTrendingSearchResultAdapterModel extends BaseTrendingSearchResultAdapterModel {

    private final NearbyPeopleAdapterModel adapterModel;

    public PeopleTrendingSearchResultAdapterModel(ITrendingSearchAdapterModel data, NearbyPeopleAdapterModel adapterModel) {
        super(data);
        this.adapterModel = adapterModel;
    }

    public NearbyPeopleAdapterModel getAdapterModel() {
        return adapterModel;
    }

    public UserLocationResponse getAltazoData() {
        return adapterModel.altazoData;
    }

    @Override
    public int getViewType() {
        return TYPE_PEOPLE;
    }
}
