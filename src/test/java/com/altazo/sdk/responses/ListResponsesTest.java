package com.altazo.sdk.responses;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ListResponsesTest {

    @Test
    public void aGameListReturnsTheGameDataOfTheLevelItNames() {
        GameLevelResponse level = new GameLevelResponse();
        level.setGameData("{\"answer\":\"blue\"}");
        GameLevelListResponse levels = new GameLevelListResponse();
        levels.setItems(Collections.singletonList(level));
        PackResponse pack = new PackResponse();
        pack.setLevels(levels);
        PackListResponse packs = new PackListResponse();
        packs.setItems(Collections.singletonList(pack));
        GameResponse game = new GameResponse();
        game.setPacks(packs);
        GameListResponse games = new GameListResponse();
        games.setItems(Collections.singletonList(game));

        assertEquals("blue", games.getJsonElementFromGameData("answer", 0, 0, 0).getAsString());
    }

    @Test
    public void aListWithNoItemTypeComesBackFromItsParcel() {
        ListResponse<AltazoSimpleResponse> list = new ListResponse<>();
        list.setCount(3);
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        assertEquals(Integer.valueOf(3), ListResponse.CREATOR.createFromParcel(parcel).getCount());
        parcel.recycle();
    }
}
