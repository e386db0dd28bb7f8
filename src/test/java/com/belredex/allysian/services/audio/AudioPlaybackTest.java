package com.belredex.allysian.services.audio;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.presentation.audioplayer.AudioFullScreenActivity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A channel post holds an audio; the user taps it, the full-screen player opens with its
 * title, and the audio service plays the file the server serves (its time runs on); back on the
 * post, the audio player card shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class AudioPlaybackTest {

    @Test
    public void tappingAPostsAudioPlaysItFullScreen() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            // The host's part: the device's decoder, which reads the file at the address it is given
            // (the stand-in's answer decides whether there is anything to play: three seconds of it).
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                try {
                    String address = ReflectionHelpers.getField(source, "dataSource");
                    HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
                    try (InputStream in = c.getInputStream()) {
                        return in.readAllBytes().length > 0 ? new ShadowMediaPlayer.MediaInfo(3_000, 0) : null;
                    }
                } catch (Exception e) {
                    return null;
                }
            });
            Store store = server.getStore();
            synchronized (store) {
                store.addAccount(ChannelPostsTest.account("ann@example.com", "Ann"));
            }
            Store.Album post = ChannelPostsTest.channelPost(store, "Morning walk", "Listen while you walk.");
            synchronized (store) {
                Store.Asset audio = new Store.Asset();
                audio.assetId = store.nextId();
                audio.albumId = post.albumId;
                audio.ownerId = post.ownerId;
                audio.mediaType = "audio";
                audio.contentType = "audio/mpeg";
                audio.bytes = "ID3 a short talk".getBytes(StandardCharsets.US_ASCII);
                audio.fullURL = server.getBaseUrl() + "/media/" + audio.assetId;
                audio.metaData = "{\"content_type_id\":2,\"text\":\"Morning talk\",\"order\":1,\"active\":true,\"visibility_show\":true}";
                store.assets.put(audio.assetId, audio);
                post.metaData = "{\"is_published\":true,\"assetsOrder\":\"" + audio.assetId + "\"}";
            }
            Activity postScreen = ChannelPostsTest.signInAndOpen("ann@example.com", post);
            View postWindow = postScreen.getWindow().getDecorView();
            assertTrue("the post's audio is not shown",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(postWindow, "Morning talk")));
            // The host's part: the system runs the app's audio service and binds the screens to it.
            Application app = RuntimeEnvironment.getApplication();
            ServiceController<AudioPlayerService> audioService =
                    Robolectric.buildService(AudioPlayerService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, AudioPlayerService.class), audioService.get().onBind(null));
            // the post is swiped up until its audio is in the window, then tapped
            LegacyFlow.tap(ChannelPostsTest.inView(ChannelPostsTest.withText(postWindow, "Morning talk")));

            Intent open = LegacyFlow.nextStarted(5_000);
            assertTrue("the audio opened " + open, open != null && AudioFullScreenActivity.class.getName().equals(open.getComponent().getClassName()));
            ActivityController<AudioFullScreenActivity> screen =
                    Robolectric.buildActivity(AudioFullScreenActivity.class, open).create();
            // the screen's start of the service reaches it before the screen binds to it, as on a device
            Intent start;
            do {
                start = shadowOf(app).getNextStartedService();
            } while (start != null && (start.getComponent() == null || !AudioPlayerService.class.getName().equals(start.getComponent().getClassName())));
            assertTrue("the screen does not start the audio service", start != null);
            audioService.withIntent(start).startCommand(0, 1);
            Activity player = screen.start().postCreate(null).resume().visible().get();
            TextView title = player.findViewById(R.id.tvTitle);
            TextView time = player.findViewById(R.id.tvTime);
            assertTrue("the player does not show the audio's title", "Morning talk".contentEquals(title.getText()));
            boolean played = false;
            long end = System.currentTimeMillis() + 20_000;
            while (!played && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                played = time.getText().toString().endsWith("/ 0:03") && !time.getText().toString().startsWith("0:00");
            }
            assertTrue("the audio does not play: " + time.getText(), played);
            // Repeat turns on, and its picture shows it: another colour than Slower's, which is off
            View repeat = player.findViewById(R.id.repeatBtn), slower = player.findViewById(R.id.slowBtn);
            LegacyFlow.tap(repeat);
            assertTrue("Repeat is not on", repeat.isSelected() && !slower.isSelected());
            assertNotEquals("Repeat on looks as Slower off", drawn(repeat), drawn(slower));

            // back on the post, its audio player card shows while the audio plays
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(postScreen);
            LegacyFlow.idle(300);
            assertTrue("the post does not show the audio player card",
                    postScreen.findViewById(R.id.playerbottom).getVisibility() == View.VISIBLE);
        } finally {
            // the program keeps the card's flag for its run: the next test's run starts without audio
            BaseActivity.setIsHideAudioPlayer(false);
            ShadowMediaPlayer.resetStaticState();
            server.stop();
        }
    }

    /** The colour the button is drawn in on screen, above its picture (the white label's colour on its background). */
    private static int drawn(View button) {
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return bitmap.getPixel(button.getWidth() / 2, button.getHeight() / 8);
    }
}
