package com.belredex.allysian.ui.notification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.Conduits;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/** Job b120: a notification another user sent is listed in the signed-in user's notification centre. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class NotificationsTest {

    @Test
    public void listsWhatWasSentToTheUser() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account bob = new Store.Account();
            bob.username = "bob@example.com";
            bob.firstName = "Bob";
            bob.lastName = "Lee";
            synchronized (store) {
                store.addAccount(bob);
            }
            boolean[] done = {false, false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            AltazoApiHelper.set(app).accountId(bob.accountId).notificationApi().performSendCustomNotification(
                    java.util.Collections.singletonList(Seed.OWNER_ACCOUNT_ID), false, Conduits.MOBILE_NOTIFICATION,
                    null, null, null, null, null, "Bob liked your post", false, (s, r, e, a) -> done[1] = true);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[1]));
            assertTrue(store.notifications.size() == 1);

            Activity screen = LegacyFlow.open(new Intent(app, NotificationActivity.class));
            assertTrue("the notification is not listed",
                    LegacyFlow.waitFor(10_000, () -> {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames: the list lays out
                        return has(screen.getWindow().getDecorView(), "Bob liked your post");
                    }));
        } finally {
            server.stop();
        }
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
