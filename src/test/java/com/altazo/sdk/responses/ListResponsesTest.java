package com.altazo.sdk.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.Function;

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

        assertEquals(Integer.valueOf(3), throughParcel(list, ListResponse.CREATOR::createFromParcel).getCount());
    }

    @Test
    public void aRecipientListWithNoAudienceOrGroupMapComesBackFromItsParcel() {
        NotificationRecipientResponseListResponse list = new NotificationRecipientResponseListResponse();
        list.setItems(Collections.emptyList());
        list.setTotal(4L);

        assertEquals(list, throughParcel(list, NotificationRecipientResponseListResponse.CREATOR::createFromParcel));
    }

    @Test
    public void anObjectStoreListKeepsItsItemsThroughItsParcel() {
        ObjectStoreResponseBase item = new ObjectStoreResponseBase();
        item.setObjectId("note-1");
        ObjectStoreListResponseBase<ObjectStoreResponseBase> list = new ObjectStoreListResponseBase<>();
        list.setItems(Collections.singletonList(item));

        assertEquals(list, throughParcel(list, ObjectStoreListResponseBase.CREATOR::createFromParcel));
    }

    @Test
    public void aPaymentTypeKeepsItsDefaultAndValidatedFlagsThroughItsParcel() {
        PaymentTypesResponse payment = new PaymentTypesResponse();
        payment.isDefaultPaymentMethod = true;
        payment.isValidated = true;

        PaymentTypesResponse back = throughParcel(payment, PaymentTypesResponse.CREATOR::createFromParcel);
        assertTrue(back.getIsDefaultPaymentMethod() && back.getIsValidated());
    }

    private static <T extends Parcelable> T throughParcel(T response, Function<Parcel, T> creator) {
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.apply(parcel);
        parcel.recycle();
        return back;
    }
}
