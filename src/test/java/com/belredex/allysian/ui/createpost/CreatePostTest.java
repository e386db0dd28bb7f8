package com.belredex.allysian.ui.createpost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.card.CardActionsTest;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import stubserver.Store;
import stubserver.StubServer;

/**
 * From the home wall a user writes a post with a picture from the library, or a photo taken with the
 * camera, and posts it; the server keeps the post with its picture and the wall draws the picture on the card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CreatePostTest {

    private static final int BLUE = Color.rgb(30, 120, 200);
    private static final int ORANGE = Color.rgb(200, 90, 40);

    /** Each test's stand-in numbers its assets from the start again: Glide must not keep the last test's pictures. */
    @After
    public void forgetPictures() {
        com.bumptech.glide.Glide.tearDown();
    }

    @Test
    public void aPostWithALibraryPictureReachesTheServerAndTheWall() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Intent next = signIn(app, store);
            Activity create = composer(next);
            View window = create.getWindow().getDecorView();
            for (String word : new String[]{"Camera", "Library", "GIF", "Text"}) {
                assertTrue("no media button reads " + word, ChannelsTabTest.hasText(window, word));
            }

            // the host's part: a photo in the device's library (its media store)
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.MediaColumns.DISPLAY_NAME, "harbour.jpg");
            photo.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            Uri item = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
            try (OutputStream out = app.getContentResolver().openOutputStream(item)) {
                out.write(jpeg(400, 300, BLUE));
            }
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            ChannelPostsTest.clickText(window, "Library");
            ShadowActivity.IntentForResult pick = startedFor(create, LibraryPickerActivity.class);
            Activity library = LegacyFlow.open(pick.intent);
            LegacyFlow.tap(((ListView) library.findViewById(R.id.lvSelect)).getChildAt(0));
            shadowOf(create).receiveResult(pick.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
            crop(create);
            postAndSee(store, create, next, "Rain or shine, we ride on Sunday", BLUE);
        } finally {
            server.stop();
        }
    }

    /** The composer's Camera: the shutter (with its word) takes a photo that goes through the cropper to the post. */
    @Test
    public void aPhotoTakenWithTheCameraReachesTheWall() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Intent next = signIn(app, store);
            Activity create = composer(next);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ChannelPostsTest.clickText(create.getWindow().getDecorView(), "Camera");
            ShadowActivity.IntentForResult open = startedFor(create, CreatePostActivity.class);
            Activity camera = LegacyFlow.open(open.intent);
            assertTrue("the shutter has no word", ChannelsTabTest.hasText(camera.getWindow().getDecorView(), "Take photo"));
            LegacyFlow.tap(camera.findViewById(R.id.takePicture));

            // the device's part: its camera hands the JPEG it took to the camera view, as the camera engine does
            Constructor<PictureResult.Stub> stub = PictureResult.Stub.class.getDeclaredConstructor();
            stub.setAccessible(true);
            PictureResult.Stub shot = stub.newInstance();
            shot.data = jpeg(640, 480, ORANGE);
            shot.size = new Size(640, 480);
            shot.facing = Facing.BACK;
            shot.format = PictureFormat.JPEG;
            Field engine = CameraView.class.getDeclaredField("mCameraCallbacks");
            engine.setAccessible(true);
            ((CameraEngine.Callback) engine.get(camera.findViewById(R.id.camera))).dispatchOnPictureTaken(shot);
            crop(camera);
            shadowOf(create).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            postAndSee(store, create, next, "Sunrise from the pier", ORANGE);
        } finally {
            server.stop();
        }
    }

    /** Ann signs in (the host's network first) and the splash routes her to the wall; answers its intent. */
    private static Intent signIn(Application app, Store store) throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        synchronized (store) {
            store.addAccount(ChannelPostsTest.account("ann@example.com", "Ann"));
        }
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
        Intent next = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", next);
        return next;
    }

    /** The wall's prompt opens the composer. */
    private static Activity composer(Intent next) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View wall = home.getWindow().getDecorView();
        String prompt = home.getString(R.string.activity_text_post_prompt);
        assertTrue("the wall shows no prompt", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(wall, prompt)));
        LegacyFlow.nextStarted(0);
        ChannelPostsTest.clickText(wall, prompt);
        Activity create = LegacyFlow.follow(5_000);
        assertTrue("the prompt opened " + create, create instanceof CreatePostActivity);
        return create;
    }

    /** The cropper that the screen opens with the picture (the host's part: the GPU's texture limit); Done. */
    private static void crop(Activity from) throws Exception {
        ShadowActivity.IntentForResult crop = startedFor(from, CropperActivity.class);
        Field limit = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        limit.setAccessible(true);
        limit.setInt(null, 2048);
        Activity cropper = Robolectric.buildActivity(CropperActivity.class, crop.intent).setup().get();
        CropImageView frame = cropper.findViewById(R.id.cropImageView);
        assertTrue("the picture is not shown for cropping", LegacyFlow.waitFor(10_000, () -> frame.getWholeImageRect() != null));
        LegacyFlow.tap(cropper.findViewById(R.id.tvCropperDone));
        shadowOf(from).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * The composer shows the picture before Post; Post uploads it with the post (and the preview drawn as the
     * cover), and the wall draws it on Ann's card.
     */
    private static void postAndSee(Store store, Activity create, Intent next, String text, int colour) throws Exception {
        assertTrue("the composer does not show the picture",
                ChannelsTabTest.frames(10_000, () -> shows(create.findViewById(R.id.ivMainAssetPreview), colour)));
        LegacyFlow.type(create.findViewById(R.id.text_editor), text);
        LegacyFlow.tap(ChannelPostsTest.tappable(create.getWindow().getDecorView(), R.id.post_activity_button));
        assertTrue("the post did not reach the server", ChannelsTabTest.frames(20_000, () -> post(store, text) != null));
        Store.Album post = post(store, text);
        assertEquals("activity-v2", post.albumType);
        synchronized (store) {
            assertEquals("the picture was not uploaded with the post", 1, post.assetIds.size());
            assertTrue(store.assets.get(post.assetIds.get(0)).bytes.length > 0);
            assertTrue("the preview was not uploaded as the cover", store.assets.containsKey(post.coverAssetId));
        }
        assertTrue("the composer stays open", ChannelsTabTest.frames(10_000, create::isFinishing));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View wall = main.getWindow().getDecorView();
        assertTrue("the wall does not show the post", ChannelsTabTest.frames(20_000,
                () -> ChannelsTabTest.hasText(wall, "Shared a post") && ChannelsTabTest.hasText(wall, "Ann ")));
        assertTrue("the card does not draw the picture",
                ChannelsTabTest.frames(20_000, () -> shows((ImageView) byId(wall, R.id.ivBackgroundCover), colour)));
    }

    /**
     * The next screen of the type that the activity started for a result (what else it started, such as a
     * permission request, is passed by).
     */
    private static ShadowActivity.IntentForResult startedFor(Activity from, Class<? extends Activity> type) throws Exception {
        ShadowActivity.IntentForResult[] next = {null};
        assertTrue(type.getSimpleName() + " did not open", LegacyFlow.waitFor(10_000, () -> {
            while ((next[0] = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (type.getName().equals(next[0].intent.getComponent() == null ? null : next[0].intent.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }));
        return next[0];
    }

    /** The view with the id, also inside the windows of the wall's tabs (findViewById stops at a window). */
    private static View byId(View view, int id) {
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the view is seen with a picture's height (not a line) and draws the colour at its centre. */
    private static boolean shows(ImageView view, int colour) {
        if (!ChannelsTabTest.seen(view) || view.getHeight() < view.getWidth() / 3) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int px = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Math.abs(Color.red(px) - Color.red(colour)) < 20 && Math.abs(Color.green(px) - Color.green(colour)) < 20
                && Math.abs(Color.blue(px) - Color.blue(colour)) < 20;
    }

    /** A photo of one colour, as JPEG bytes. */
    private static byte[] jpeg(int width, int height, int colour) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Ann's post, as the server keeps it: an album with the text she wrote. */
    private static Store.Album post(Store store, String text) {
        synchronized (store) {
            return store.albums.values().stream().filter(a -> text.equals(a.description)).findFirst().orElse(null);
        }
    }

    /** The composer's GIF module downloads a GIF the stand-in serves; the post carries it as image/gif. */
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

    /** The composer's text module draws the text on the chosen colour; the post carries that picture. */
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

    /** A post of text only; the composer's capture of it (its cover) carries the text to its wall card and its detail. */
    @Test
    public void aTextPostShowsItsTextOnTheWallAndItsDetail() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            String text = "Bus 42 is diverted via Mill Lane all week";
            Activity create = composer(server, text);
            LegacyFlow.tap(ChannelPostsTest.tappable(create.getWindow().getDecorView(), R.id.post_activity_button));
            Store store = server.getStore();
            assertTrue("the post did not reach the server", ChannelsTabTest.frames(20_000, () -> post(store, text) != null));
            String cover;
            synchronized (store) {
                cover = store.assets.get(post(store, text).coverAssetId).fullURL;
            }
            View wall = Robolectric.buildActivity(MainActivity.class, home).setup().get().getWindow().getDecorView();
            assertTrue("the card does not draw the post's text", ChannelsTabTest.frames(20_000, () -> inked(wall, cover)));
            LegacyFlow.nextStarted(0);
            CardActionsTest.tapRow(wall, "Shared a post");
            View detail = LegacyFlow.follow(5_000).getWindow().getDecorView();
            assertTrue("the detail does not draw the post's text", ChannelsTabTest.frames(20_000, () -> inked(detail, cover)));
        } finally {
            server.stop();
        }
    }

    /** Whether the screen's picture loads the address and is seen with the dark strokes of text on it. */
    private static boolean inked(View screen, String url) {
        ImageView view = (ImageView) byId(screen, R.id.ivBackgroundCover);
        if (!loads(screen, url) || !ChannelsTabTest.seen(view)) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int dark = 0;
        for (int x = 0; x < drawn.getWidth(); x += 2) {
            for (int y = 0; y < drawn.getHeight(); y += 2) {
                if (Color.luminance(drawn.getPixel(x, y)) < 0.3f) dark++;
            }
        }
        return dark > 20;
    }

    private Intent home;

    /** Ann signs in, the wall's prompt opens the composer, and she writes the post's text. */
    private Activity composer(StubServer server, String text) throws Exception {
        home = signIn(RuntimeEnvironment.getApplication(), server.getStore());
        Activity create = composer(home);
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

}
