package com.altazo.responses;

import java.util.List;

/**
 * Written from its callers.
 */
public class CuratedChannelAlbumMetaData {
    private List<String> albums;

    public List<String> getAlbums() {
        return albums;
    }
}
