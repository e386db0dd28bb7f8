package com.belredex.allysian.ui.createpost;

import static org.junit.Assert.assertArrayEquals;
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
import android.view.ViewGroup;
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

import java.util.List;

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

    /** b95: the composer's GIF module downloads a GIF the stand-in serves; the post carries it as image/gif. */
    @Test
    public void aGifPostReachesTheServerAndTheWall() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            java.awt.image.BufferedImage frame = new java.awt.image.BufferedImage(24, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream gif = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(frame, "gif", gif);
            Store.Asset source = new Store.Asset();
            synchronized (store) {
                source.assetId = store.nextId();
                source.contentType = "image/gif";
                source.bytes = gif.toByteArray();
                store.assets.put(source.assetId, source);
            }
            Activity create = composer(server, "Our loop, in a loop");
            Activity module = module(create, R.id.gifButton);
            LegacyFlow.type(module.findViewById(R.id.edtGifsLink), server.getBaseUrl() + "/media/" + source.assetId);
            LegacyFlow.tap(module.findViewById(R.id.btnGifsNext));
            Store.Asset posted = postAndWall(server, create, module, "Our loop, in a loop");
            assertEquals("image/gif", posted.contentType);
            assertArrayEquals(source.bytes, posted.bytes);
        } finally {
            server.stop();
        }
    }

    /** b95: the composer's text module draws the text on the chosen colour; the post carries that picture. */
    @Test
    public void aTextImagePostReachesTheServerAndTheWall() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity create = composer(server, "Picnic at noon");
            Activity module = module(create, R.id.textImageButton);
            LegacyFlow.type(module.findViewById(R.id.descriptionEditText), "Bring a blanket");
            androidx.recyclerview.widget.RecyclerView colours = module.findViewById(R.id.grid_color_picker);
            View blue = colours.getChildAt(1);
            int colour = ((android.graphics.drawable.GradientDrawable) blue.getBackground()).getColor().getDefaultColor();
            LegacyFlow.tap(blue);
            LegacyFlow.tap(module.findViewById(R.id.post_activity_button));
            Store.Asset posted = postAndWall(server, create, module, "Picnic at noon");
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(posted.bytes));
            assertEquals(colour & 0xffffff, image.getRGB(1, 1) & 0xffffff);
        } finally {
            server.stop();
        }
    }

    private Intent home;

    /** Ann signs in, the splash opens the wall, its prompt opens the composer, and she writes the post's text. */
    private Activity composer(StubServer server, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        synchronized (server.getStore()) {
            server.getStore().addAccount(ChannelPostsTest.account("ann@example.com", "Ann"));
        }
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
        home = LegacyFlow.splash(null, 30_000);
        View wall = Robolectric.buildActivity(MainActivity.class, home).setup().get().getWindow().getDecorView();
        String prompt = app.getString(R.string.activity_text_post_prompt);
        assertTrue("the wall shows no prompt", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(wall, prompt)));
        LegacyFlow.nextStarted(0);
        ChannelPostsTest.clickText(wall, prompt);
        Activity create = LegacyFlow.follow(5_000);
        LegacyFlow.type(create.findViewById(R.id.text_editor), text);
        return create;
    }

    /** Taps the composer's media button and opens the module it starts. */
    private static Activity module(Activity create, int button) throws Exception {
        LegacyFlow.tap(ChannelPostsTest.tappable(create.getWindow().getDecorView(), button));
        return LegacyFlow.open(shadowOf(create).getNextStartedActivityForResult().intent);
    }

    /** The module hands its file back; Post stores the post with it, and the wall lists the post with its picture. */
    private Store.Asset postAndWall(StubServer server, Activity create, Activity module, String text) throws Exception {
        assertTrue("the module did not return", ChannelsTabTest.frames(20_000, module::isFinishing));
        shadowOf(create).receiveResult(module.getIntent(), shadowOf(module).getResultCode(), shadowOf(module).getResultIntent());
        LegacyFlow.tap(ChannelPostsTest.tappable(create.getWindow().getDecorView(), R.id.post_activity_button));
        Store store = server.getStore();
        assertTrue("the post did not reach the server", ChannelsTabTest.frames(20_000, () -> post(store, text) != null));
        Store.Asset picture;
        synchronized (store) {
            List<Long> assets = post(store, text).assetIds;
            picture = assets.isEmpty() ? null : store.assets.get(assets.get(0));
        }
        assertNotNull("the post has no main asset", picture);
        View wall = Robolectric.buildActivity(MainActivity.class, home).setup().get().getWindow().getDecorView();
        assertTrue("the wall does not show the post with its picture", ChannelsTabTest.frames(20_000,
                () -> loads(wall, picture.fullURL)));
        return picture;
    }

    /** Whether an image of the screen is loading or shows the picture at that address. */
    private static boolean loads(View view, String url) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (view instanceof android.widget.ImageView && view.isShown() && request != null && request.toString().contains("[model=" + url + ",")) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loads(((ViewGroup) view).getChildAt(i), url)) return true;
            }
        }
        return false;
    }

    private static Store.Album post(Store store, String text) {
        synchronized (store) {
            return store.albums.values().stream().filter(a -> text.equals(a.description)).findFirst().orElse(null);
        }
    }
}
