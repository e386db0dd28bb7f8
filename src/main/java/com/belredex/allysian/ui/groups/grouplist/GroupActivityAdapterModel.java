package com.belredex.allysian.ui.groups.grouplist;

import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the groups list as the presenter hands it to the screen.
 */
public class GroupActivityAdapterModel {

    public List<AlbumFullResponse> albumResponseList = new ArrayList<>();

    public GroupActivityAdapterModel() {
    }

    public GroupActivityAdapterModel(List<AlbumFullResponse> albumResponseList) {
        if (albumResponseList != null) {
            this.albumResponseList = albumResponseList;
        }
    }
}
