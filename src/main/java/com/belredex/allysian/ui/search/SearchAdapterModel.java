package com.belredex.allysian.ui.search;

import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the search results: an album type, its display name, and the albums of that type.
 */
public class SearchAdapterModel {

    public final String albumType;
    public final String categoryName;
    public final List<AlbumFullResponse> albumList = new ArrayList<>();

    public SearchAdapterModel(String albumType, String categoryName) {
        this.albumType = albumType;
        this.categoryName = categoryName;
    }
}
