package com.altazo.sdk.data;

import android.os.Parcel;

import com.altazo.sdk.responses.AltazoResponse;

/**
 * Base of the game data responses (levels, objects).
 */
public class GameDataType extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public GameDataType() {
        super();
    }

    protected GameDataType(Parcel in) {
        super(in);
    }

    public GameDataType(GameDataType copy) {
        super(copy);
    }
}
