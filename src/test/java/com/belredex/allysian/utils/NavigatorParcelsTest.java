package com.belredex.allysian.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the Navigator wraps with Parceler for the next screen comes out of the sent Intent whole. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class NavigatorParcelsTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void wrappedExtrasSurviveTheParcel() {
        ActivityItem post = new ActivityItem();
        post.activityId = "42";
        post.user = new UserDBEntity();
        post.user.user_id = "7";
        Navigator.openActivityCardDetail(screen, post);
        ActivityItem card = Parcels.unwrap(sent().getParcelableExtra("arg_activity_obj"));
        assertEquals("42", card.activityId);
        assertEquals("7", card.user.user_id);

        ChatRoomItem room = new ChatRoomItem();
        room.room_id = "room-3";
        Navigator.openChatDetail(screen, room);
        ChatRoomItem chat = Parcels.unwrap(sent().getParcelableExtra("ARG_CHAT_ROM_ITEM_OBJ"));
        assertEquals("room-3", chat.room_id);

        UserEntity member = new UserEntity();
        member.user_id = "9";
        Tags tag = new Tags();
        tag.order = 5;
        Navigator.openTagDetails(screen, new ArrayList<>(Collections.singletonList(member)), tag, null);
        Intent tagScreen = sent();
        List<UserEntity> users = Parcels.unwrap(tagScreen.getParcelableExtra("arg_user_obj"));
        assertEquals("9", users.get(0).user_id);
        assertEquals(5, ((Tags) Parcels.unwrap(tagScreen.getParcelableExtra("arg_tag_obj"))).order);
    }

    /** The started Intent, written to a Parcel and read back as the next screen gets it. */
    private Intent sent() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(getClass().getClassLoader());
        return copy;
    }
}
