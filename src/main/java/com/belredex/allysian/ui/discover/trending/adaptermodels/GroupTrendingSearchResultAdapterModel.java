package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyGroupAdapterModel;
import com.altazo.sdk.responses.AlbumFullResponse;

/** One group among the trending results. */
public class GroupTrendingSearchResultAdapterModel extends BaseTrendingSearchResultAdapterModel {

    private final NearbyGroupAdapterModel adapterModel;

    public GroupTrendingSearchResultAdapterModel(ITrendingSearchAdapterModel data, NearbyGroupAdapterModel adapterModel) {
        super(data);
        this.adapterModel = adapterModel;
    }

    public NearbyGroupAdapterModel getAdapterModel() {
        return adapterModel;
    }

    public AlbumFullResponse getAltazoData() {
        return adapterModel.getAltazoData();
    }

    @Override
    public int getViewType() {
        return TYPE_GROUP;
    }
}
