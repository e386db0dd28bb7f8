package com.belredex.allysian.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job b130: the API test screen opens with its sound icon playing, and its button posts a notification. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class ApiTestActivityTest {

    @Test
    public void opensPlayingAndPostsANotification() {
        ApiTestActivity screen = Robolectric.buildActivity(ApiTestActivity.class).setup().get();

        ImageView sound = screen.findViewById(R.id.item_message_audio_icon);
        assertTrue(((AnimationDrawable) sound.getDrawable()).isRunning());

        screen.findViewById(R.id.btn_notification).performClick();
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
