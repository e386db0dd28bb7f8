package com.altazo.common.api;

/**
 * Favorite requests, made through AltazoApiHelper.favoriteApi() like the other helpers.
 */
public class FavoriteApiHelper extends BaseApiHelper {
    public FavoriteApiHelper(AltazoApiHelper api) {
        super(api);
    }
}
