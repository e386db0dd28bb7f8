package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapterModel;
import com.altazo.sdk.responses.AlbumFullResponse;

/** One page among the trending results. */
public class PageTrendingSearchResultAdapterModel extends BaseTrendingSearchResultAdapterModel {

    private final NearbyPagesAdapterModel adapterModel;

    public PageTrendingSearchResultAdapterModel(ITrendingSearchAdapterModel data, NearbyPagesAdapterModel adapterModel) {
        super(data);
        this.adapterModel = adapterModel;
    }

    public NearbyPagesAdapterModel getAdapterModel() {
        return adapterModel;
    }

    public AlbumFullResponse getAltazoData() {
        return adapterModel.getAltazoData();
    }

    @Override
    public int getViewType() {
        return TYPE_PAGE;
    }
}
