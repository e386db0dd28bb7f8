package com.altazo.responses;

import java.util.List;

/**
 * Written from its callers.
 */
public class CuratedChannelAlbumMetaData {
    private List<Long> albums;

    public List<Long> getAlbums() {
        return albums;
    }
}
