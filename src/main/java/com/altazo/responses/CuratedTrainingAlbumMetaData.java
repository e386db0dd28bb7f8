package com.altazo.responses;


/**
 * Written from its callers.
 */
public class CuratedTrainingAlbumMetaData {
    public String hide_header;
}
