package com.belredex.allysian.ui.groups.grouplist;

import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the pages list as the presenter hands it to the screen.
 */
public class PagesActivityAdapterModel {

    public List<AlbumFullResponse> albumResponseList = new ArrayList<>();

    public PagesActivityAdapterModel() {
    }

    public PagesActivityAdapterModel(List<AlbumFullResponse> albumResponseList) {
        if (albumResponseList != null) {
            this.albumResponseList = albumResponseList;
        }
    }
}
