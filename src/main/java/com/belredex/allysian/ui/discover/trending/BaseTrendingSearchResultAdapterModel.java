package com.belredex.allysian.ui.discover.trending;

import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;

/**
 * One row of the trending list: either the header of a block of results (its tab's title and
 * "view all") or one result of that block. Every row knows the block (data) it belongs to.
 */
public abstract class BaseTrendingSearchResultAdapterModel {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_PEOPLE = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_PAGE = 3;
    public static final int TYPE_POST = 4;

    protected final ITrendingSearchAdapterModel data;

    protected BaseTrendingSearchResultAdapterModel(ITrendingSearchAdapterModel data) {
        this.data = data;
    }

    public ITrendingSearchAdapterModel getData() {
        return data;
    }

    public abstract int getViewType();

    /** The header row of a block. */
    public static class Header extends BaseTrendingSearchResultAdapterModel {
        public Header(ITrendingSearchAdapterModel data) {
            super(data);
        }

        @Override
        public int getViewType() {
            return TYPE_HEADER;
        }
    }
}
