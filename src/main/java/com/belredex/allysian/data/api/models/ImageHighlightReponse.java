package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ImageHighlightReponse {
    public ImageHighlightReponse() {
    }
}
