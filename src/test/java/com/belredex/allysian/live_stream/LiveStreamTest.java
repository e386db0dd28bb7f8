package com.belredex.allysian.live_stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The app's live stream that the server holds shows on the main screen (its live button),
 * and tapping it opens the stream's viewer; its streamer goes live from the same button, and ends the stream.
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
                tap(live);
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
            tap(asked[0].getButton(AlertDialog.BUTTON_POSITIVE));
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
     * The streamer goes live from the main screen's live button: titles the stream, the broadcast and its stream are
     * made on the channel, the encoder connects and the broadcast goes live, the server and the stream's album are
     * told; closing it ends the broadcast, closes the stream at the server, and offers to post the video.
     */
    @Test
    public void theStreamerGoesLiveAndEnds() throws Exception {
        StubServer server = LegacyFlow.server();
        // The host's part: a device's spinner tells its listener of a selection when it lays out (Robolectric's would
        // at once, and the title dialog's listeners, which select again, would never return)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            MainActivity main = startWithAppStream(server, "bob@example.com", false);
            shadowOf(app).grantPermissions(PermissionUtils.PERMISSIONS);
            View live = main.findViewById(R.id.img_live);
            assertTrue("the live button is not shown", frames(15_000, live::isShown));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // the screens the main screen opened on its own (its tabs)
            }
            Intent[] opened = {null};
            assertTrue("the live button opened nothing", frames(20_000, () -> {
                tap(live);
                return (opened[0] = shadowOf(app).getNextStartedActivity()) != null;
            }));
            assertEquals(LiveStreamActivity.class.getName(), opened[0].getComponent().getClassName());
            LiveStreamActivity start = (LiveStreamActivity) LegacyFlow.open(opened[0]);

            frames(1_000, () -> false); // the screen draws its first frames (until then its taps wait)
            tap(start.findViewById(R.id.lin_new_live));
            Dialog[] ask = {null};
            assertTrue("no stream title was asked", frames(15_000, () -> (ask[0] = ShadowDialog.getLatestDialog()) != null
                    && ask[0].isShowing() && ask[0].findViewById(R.id.aet_title) != null));
            frames(5_000, () -> ask[0].getWindow().getDecorView().getWidth() > 0);
            LegacyFlow.type(ask[0].findViewById(R.id.aet_title), "Evening session");
            tap(ask[0].findViewById(R.id.txt_live));

            ShadowActivity.IntentForResult[] streaming = {null};
            assertTrue("the streaming screen did not open",
                    frames(20_000, () -> (streaming[0] = startedFor(start, YoutubeLiveStreamActivity.class)) != null));
            YoutubeLiveStreamActivity studio = (YoutubeLiveStreamActivity) LegacyFlow.open(streaming[0].intent);
            // The host's part: the camera preview's surface comes up, as on a device
            SurfaceView preview = studio.findViewById(R.id.cameraPreview_surfaceView);
            for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceChanged(preview.getHolder(), PixelFormat.RGBA_8888, 1080, 1920);
            }
            String broadcastId = studio.mBroadcastId;
            JsonObject broadcast = store.liveBroadcasts.get(broadcastId);
            assertNotNull("no broadcast was made on the channel", broadcast);
            assertTrue("the broadcast did not go live", frames(15_000, () -> lifeCycle(store, broadcast).equals("live")));
            assertTrue("the server was not told of the stream", frames(15_000, () -> liveStream(store, broadcastId) != null));
            synchronized (store) {
                assertTrue(liveStream(store, broadcastId).get("live").getAsBoolean());
                JsonObject meta = streamingOf(store);
                assertEquals(broadcastId, meta.getAsJsonObject("liveBroadcast").get("id").getAsString());
                assertEquals("started", meta.getAsJsonObject("liveStream").getAsJsonObject("status").get("streamStatus").getAsString());
                assertEquals("Evening session", meta.getAsJsonObject("streamer").get("streamTitle").getAsString());
            }
            assertTrue("the streaming screen does not name the streamer",
                    hasText(studio.getWindow().getDecorView(), "Bob"));

            tap(studio.findViewById(R.id.img_close));
            AlertDialog[] close = {null};
            assertTrue("closing was not confirmed", frames(10_000, () -> (close[0] = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog()) != null
                    && close[0].isShowing()));
            tap(close[0].getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue("the streaming screen did not end", frames(15_000, studio::isFinishing));
            assertTrue("the server's stream is still live", frames(5_000, () -> !liveStream(store, broadcastId).get("live").getAsBoolean()));
            shadowOf(start).receiveResult(streaming[0].intent, shadowOf(studio).getResultCode(), shadowOf(studio).getResultIntent());
            assertTrue("the broadcast was not ended", frames(15_000, () -> lifeCycle(store, broadcast).equals("complete")));
            assertTrue("the album still has the stream started", frames(15_000, () -> {
                synchronized (store) {
                    return streamingOf(store).getAsJsonObject("liveStream").getAsJsonObject("status").get("streamStatus").getAsString().equals("ready");
                }
            }));
            assertTrue("the stream's video task was not completed", frames(15_000, () -> {
                synchronized (store) {
                    return store.videoTasks.stream().anyMatch(t -> broadcastId.equals(t.get("video_id").getAsString())
                            && t.get("task_type_id").getAsLong() == VIDEO_TASK_TYPE);
                }
            }));
            ShadowActivity.IntentForResult[] post = {null};
            assertTrue("posting the video was not offered",
                    frames(10_000, () -> (post[0] = startedFor(start, CreatePostActivity.class)) != null));
            assertEquals(broadcastId, post[0].intent.getStringExtra(CreatePostActivity.EXTRA_YOUTUBE_VIDEO_ID));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            server.stop();
        }
    }

    /** The next screen of the given type that the activity started for its result (the others it started are passed over). */
    private static ShadowActivity.IntentForResult startedFor(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The task type that streaming a video completes (the settings' live stream item links to it). */
    private static final long VIDEO_TASK_TYPE = 7;

    private static String lifeCycle(Store store, JsonObject broadcast) {
        synchronized (store) {
            return broadcast.getAsJsonObject("status").get("lifeCycleStatus").getAsString();
        }
    }

    /** The server's live stream of the video, or null. */
    private static JsonObject liveStream(Store store, String videoId) {
        synchronized (store) {
            return store.programBLiveStreams.values().stream()
                    .filter(s -> videoId.equals(s.get("videoId").getAsString())).findFirst().orElse(null);
        }
    }

    /** The "streaming" metadata of the app's live stream album at the server. */
    private static JsonObject streamingOf(Store store) {
        Store.Album album = store.albums.values().stream().filter(a -> "live_stream".equals(a.albumType)).findFirst().get();
        return JsonParser.parseString(album.metaData).getAsJsonObject().getAsJsonObject("streaming");
    }

    /**
     * Bob's live stream as the app's live stream (the settings name its album and the streaming client,
     * and let users stream); the given user signs in and the program starts on its main screen.
     */
    private static MainActivity startWithAppStream(StubServer server, String who) throws Exception {
        return startWithAppStream(server, who, true);
    }

    /** As above, with Bob's last stream live, or ended (its broadcast complete, its stream ready). */
    private static MainActivity startWithAppStream(StubServer server, String who, boolean live) throws Exception {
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
            JsonObject meta = streaming(bob.accountId, "Morning session", live ? "live" : "complete");
            if (!live) {
                meta.getAsJsonObject("streaming").getAsJsonObject("liveStream").getAsJsonObject("status").addProperty("streamStatus", "ready");
            }
            stream.metaData = meta.toString();
            // the channel's Google credential, kept under the stream's owner (its refresh token Base64-encoded)
            Store.Credential google = new Store.Credential();
            google.thirdPartyCredentialId = store.nextId();
            google.accountId = bob.accountId;
            google.networkUID = "GOOGLE";
            google.thirdPartyId = "bob-channel";
            google.thirdPartyToken = "stub-access";
            google.thirdPartyRefreshToken = java.util.Base64.getEncoder().encodeToString("1//bob-refresh".getBytes());
            store.credentials.put(google.thirdPartyCredentialId, google);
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
            JsonObject videoTask = new JsonObject();
            videoTask.addProperty("value", VIDEO_TASK_TYPE);
            canStream.add("linkto_data", videoTask);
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

    /**
     * A user's tap on the view (LegacyFlow.tap) once its window has drawn a frame (frames come at the display's
     * pace here, see startWithAppStream).
     */
    private static void tap(View view) {
        try {
            frames(5_000, () -> view.getRootView().getWidth() > 0);
            LegacyFlow.tap(view);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
