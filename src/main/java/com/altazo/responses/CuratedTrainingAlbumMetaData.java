package com.altazo.responses;


/**
 * The metadata of the curated training album: whether the training screens hide their header.
 */
public class CuratedTrainingAlbumMetaData {
    public boolean hide_header;
}
