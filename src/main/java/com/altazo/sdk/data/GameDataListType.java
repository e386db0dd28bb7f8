package com.altazo.sdk.data;

import android.os.Parcel;

import com.altazo.sdk.responses.AltazoResponse;

/**
 * Base of the game data list responses (games, levels, objects, packs, rules).
 */
public class GameDataListType extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public GameDataListType() {
        super();
    }

    protected GameDataListType(Parcel in) {
        super(in);
    }

    public GameDataListType(GameDataListType copy) {
        super(copy);
    }
}
