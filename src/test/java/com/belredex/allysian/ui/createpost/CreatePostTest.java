package com.belredex.allysian.ui.createpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Store;
import stubserver.StubServer;

/** Job b95: from the home wall a user writes a text post and posts it; the server keeps it and the wall lists it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CreatePostTest {

    @Test
    public void aTextPostReachesTheServerAndTheWall() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = ChannelPostsTest.account("ann@example.com", "Ann");
            synchronized (store) {
                store.addAccount(ann);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            Intent next = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", next);
            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View wall = home.getWindow().getDecorView();
            String prompt = home.getString(R.string.activity_text_post_prompt);
            assertTrue("the wall shows no prompt", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(wall, prompt)));
            LegacyFlow.nextStarted(0);
            ChannelPostsTest.clickText(wall, prompt);
            Activity create = LegacyFlow.follow(5_000);
            assertTrue("the prompt opened " + create, create instanceof CreatePostActivity);
            View window = create.getWindow().getDecorView();
            EditText text = create.findViewById(R.id.text_editor);
            LegacyFlow.type(text, "Rain or shine, we ride on Sunday");
            LegacyFlow.tap(ChannelPostsTest.tappable(window, R.id.post_activity_button));

            // the composer uploads the preview it draws (the text) as the post's picture and adds the post
            assertTrue("the post did not reach the server", ChannelsTabTest.frames(20_000, () -> post(store, ann) != null));
            Store.Album post = post(store, ann);
            assertEquals("activity-v2", post.albumType);
            assertNotNull("the post has no picture", post.coverAssetId);
            assertTrue("the picture was not uploaded", store.assets.containsKey(post.coverAssetId));
            assertTrue("the composer stays open", ChannelsTabTest.frames(10_000, create::isFinishing));

            // the home wall lists it: Ann's card, its text drawn in its picture
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View newWall = main.getWindow().getDecorView();
            assertTrue("the wall does not show the post", ChannelsTabTest.frames(20_000,
                    () -> ChannelsTabTest.hasText(newWall, "Shared a post") && ChannelsTabTest.hasText(newWall, "Ann ")));
        } finally {
            server.stop();
        }
    }

    /** Ann's post, as the server keeps it: an album of hers with the text she wrote. */
    private static Store.Album post(Store store, Store.Account owner) {
        synchronized (store) {
            return store.albums.values().stream().filter(a -> a.ownerId == owner.accountId
                    && "Rain or shine, we ride on Sunday".equals(a.description)).findFirst().orElse(null);
        }
    }
}

