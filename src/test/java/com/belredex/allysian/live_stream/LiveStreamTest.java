package com.belredex.allysian.live_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b119: the app's live stream that the server holds shows on the main screen (its live button),
 * and tapping it opens the stream's viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class LiveStreamTest {

    @Test
    public void aLiveStreamOpensItsViewer() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MainActivity main = startWithAppStream(server, "ann@example.com");
            View live = main.findViewById(R.id.img_live);
            assertTrue("the live button is not shown", frames(15_000, live::isShown));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // the screens the main screen opened on its own (its tabs)
            }
            // the stream is known once the server answered: then the button opens it
            Intent[] opened = {null};
            assertTrue("the live button opened nothing", frames(20_000, () -> {
                live.performClick();
                return (opened[0] = shadowOf(app).getNextStartedActivity()) != null;
            }));
            assertEquals(ViewLiveStreamActivity.class.getName(), opened[0].getComponent().getClassName());
            Activity viewer = LegacyFlow.open(opened[0]);
            assertTrue("the viewer does not name the streamer",
                    frames(10_000, () -> hasText(viewer.getWindow().getDecorView(), "Bob Streams")));
        } finally {
            server.stop();
        }
    }

    /** The streamer who comes back to the main screen while live is asked to close the stream; closing it tells the server. */
    @Test
    public void closingTheStreamTellsTheServer() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            startWithAppStream(server, "bob@example.com");
            AlertDialog[] asked = {null};
            assertTrue("the streamer was not asked to close the stream", frames(20_000, () -> {
                asked[0] = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                return asked[0] != null && asked[0].isShowing();
            }));
            asked[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Store.Album stream = server.getStore().albums.values().stream()
                    .filter(a -> "live_stream".equals(a.albumType)).findFirst().get();
            assertTrue("the server still has the stream started", frames(15_000, () -> {
                synchronized (server.getStore()) {
                    return JsonParser.parseString(stream.metaData).getAsJsonObject().getAsJsonObject("streaming")
                            .getAsJsonObject("liveStream").getAsJsonObject("status").get("streamStatus").getAsString().equals("ready");
                }
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * Bob's live stream as the app's live stream (the settings name its album and the streaming client,
     * and let users stream); the given user signs in and the program starts on its main screen.
     */
    private static MainActivity startWithAppStream(StubServer server, String who) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = server.getStore();
        Store.Account ann = account("ann@example.com", "Ann");
        Store.Account bob = account("bob@example.com", "Bob");
        Store.Album stream = new Store.Album();
        stream.title = "Bob's channel";
        stream.albumType = "live_stream";
        stream.visibility = "PUBLIC";
        stream.publicRead = true;
        synchronized (store) {
            store.addAccount(ann);
            store.addAccount(bob);
            stream.albumId = store.nextId();
            stream.ownerId = bob.accountId;
            stream.metaData = streaming(bob.accountId, "Morning session", "live").toString();
            store.albums.put(stream.albumId, stream);
            Store.Application application = store.applications.get(Seed.APPLICATION_ID);
            JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
            JsonObject items = wl.getAsJsonObject("wl_items");
            JsonObject curated = new JsonObject();
            curated.addProperty("active", true);
            curated.addProperty("type", "application");
            curated.addProperty("value", String.valueOf(stream.albumId));
            JsonArray ids = new JsonArray();
            ids.add(curated);
            items.add("livestream_album_ids", ids);
            JsonObject client = new JsonObject();
            client.addProperty("active", true);
            client.addProperty("id", 1);
            client.addProperty("client_id", "stub-client");
            client.addProperty("client_secret", "stub-secret");
            items.add("livestream_client_id", client);
            JsonObject canStream = new JsonObject();
            canStream.addProperty("value", "on");
            items.add("have_ability_to_start_livestream", canStream);
            application.metaData = wl.toString();
        }
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin(who, "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, who, "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

        Intent next = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The host's part: the live button pulses for as long as a stream is live; a device draws
        // its frames at the display's pace, while the host would run them at once and never idle.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Idles in frames (the clock moves on, as the display's frames come) until the condition holds. */
    private static boolean frames(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    /** The "streaming" metadata of a live stream album (what going live writes). */
    static JsonObject streaming(long streamerId, String title, String lifeCycleStatus) {
        JsonObject streamer = new JsonObject();
        streamer.addProperty("streamerId", streamerId);
        streamer.addProperty("streamTitle", title);
        streamer.addProperty("streamerDisplayName", "Bob Streams");
        JsonObject broadcastStatus = new JsonObject();
        broadcastStatus.addProperty("lifeCycleStatus", lifeCycleStatus);
        JsonObject broadcast = new JsonObject();
        broadcast.addProperty("id", "broadcast-1");
        broadcast.add("status", broadcastStatus);
        JsonObject streamStatus = new JsonObject();
        streamStatus.addProperty("streamStatus", "started");
        JsonObject liveStream = new JsonObject();
        liveStream.addProperty("id", "stream-1");
        liveStream.add("status", streamStatus);
        JsonObject streaming = new JsonObject();
        streaming.addProperty("isChatEnabled", true);
        streaming.addProperty("orientation", "portrait");
        streaming.addProperty("timeStamp", System.currentTimeMillis());
        streaming.add("streamer", streamer);
        streaming.add("liveBroadcast", broadcast);
        streaming.add("liveStream", liveStream);
        JsonObject meta = new JsonObject();
        meta.add("streaming", streaming);
        return meta;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Store.Account account(String email, String firstName) {
        Store.Account account = new Store.Account();
        account.username = email;
        account.emailAddress = email;
        account.password = "secret12";
        account.firstName = firstName;
        account.validated = true;
        account.acceptedTerms = true;
        return account;
    }
}
