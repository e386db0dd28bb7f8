package com.belredex.allysian.event_bus.socket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.MobileNavigation;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.Seed;
import stubserver.StubServer;

/**
 * In its own class (its own process, as a device has one): the settings presenter is process-wide, and after
 * another sign-in in the same process it would listen on that earlier socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class WhiteLabelReloadEventTest {

    /**
     * An admin changes the application's white-label settings; the server's socket event makes
     * the signed-in device load them again and tell its screens (the update.wl broadcast).
     */
    @Test
    public void settingsChangeEventReloadsTheWhiteLabelSettings() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            SocketEventsTest.signInVerified(app, "owner@stub.example", "stub-owner");
            long accountId = Long.parseLong(UserDBEntity.get().user_id);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = SocketEventsTest.nextStarted(app, 30_000);
            assertNotNull("the splash routed nowhere", next);
            Robolectric.buildActivity(MainActivity.class, next).setup();
            assertTrue("the main screen's socket never connected to the server",
                    SocketEventsTest.waitFor(() -> server.sockets().connected(accountId) > 0, 20_000));
            shadowOf(app).clearBroadcastIntents();

            JsonObject settings = Seed.whiteLabel(Seed.APP_KEY, Seed.PRIVATE_KEY, server.getBaseUrl());
            for (JsonElement item : settings.getAsJsonObject("wl_items").getAsJsonObject("mobile_main_navigation").getAsJsonArray("items")) {
                if ("Channels".equals(item.getAsJsonObject().get("title").getAsString())) {
                    item.getAsJsonObject().addProperty("title", "Streams");
                }
            }
            SocketEventsTest.post(server.getBaseUrl() + "/application/update", "appKey=" + Seed.APP_KEY + "&metaData="
                    + URLEncoder.encode(settings.toString(), "UTF-8"));

            assertTrue("the settings were not loaded again", SocketEventsTest.waitFor(() -> titles().contains("Streams"), 20_000));
            assertTrue("the screens were not told", SocketEventsTest.waitFor(() -> shadowOf(app).getBroadcastIntents().stream()
                    .anyMatch(i -> "com.belredex.allysian.update.wl".equals(i.getAction())), 5_000));
        } finally {
            server.stop();
        }
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (MobileNavigation.Item item : WhiteLabelSettingActivity.whiteLabelSettingPresenter().mainMobileNavigationList()) {
            titles.add(item.title);
        }
        return titles;
    }
}
