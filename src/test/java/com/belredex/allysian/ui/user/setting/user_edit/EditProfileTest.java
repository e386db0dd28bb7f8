package com.belredex.allysian.ui.user.setting.user_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.canhub.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * From their own profile a user opens edit profile, sees their details, changes their name
 * and about text and saves; the server keeps them. A new avatar photo is uploaded and set on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    @Test
    public void savesTheEditedNameAndAbout() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Activity edit = openEditProfile(app, store);
            EditText first = edit.findViewById(R.id.edtFirstName);
            String shownFirst;
            synchronized (store) {
                shownFirst = store.accounts.get(Seed.OWNER_ACCOUNT_ID).firstName;
            }
            assertTrue("the user's name is not shown", LegacyFlow.waitFor(10_000, () -> shownFirst.contentEquals(first.getText())));

            LegacyFlow.type(first, "Robin");
            LegacyFlow.type(edit.findViewById(R.id.edtLastName), "Hale");
            LegacyFlow.type(edit.findViewById(R.id.edtTypeSomething), "Runs the ferry");
            LegacyFlow.tap(edit.findViewById(R.id.btnDone));
            assertTrue("the edits did not reach the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    Store.Account me = store.accounts.get(Seed.OWNER_ACCOUNT_ID);
                    return "Robin".equals(me.firstName) && "Hale".equals(me.lastName) && "Runs the ferry".equals(me.aboutUs);
                }
            }));
        } finally {
            server.stop();
        }
    }

    /** Avatar: a photo taken for the avatar is cropped, uploaded, and the profile then carries its address. */
    @Test
    public void aNewAvatarIsUploadedAndKeptOnTheProfile() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Activity edit = openEditProfile(app, store);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            LegacyFlow.tap(edit.findViewById(R.id.user_settings_photo));
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals("Take a photo", options.getItemAtPosition(1));
            LegacyFlow.tap(options.getChildAt(1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a list shows the press, then takes the tap
            // The device's camera writes the photo where the screen asked (request code 10).
            ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
            shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

            ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
            // The host's part: the device's GPU texture limit, which the cropper asks EGL for.
            java.lang.reflect.Field limit = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
            limit.setAccessible(true);
            limit.setInt(null, 2048);
            Activity cropper = Robolectric.buildActivity(CropperActivity.class, crop.intent).setup().get();
            CropImageView frame = cropper.findViewById(R.id.cropImageView);
            assertTrue("the photo is not shown for cropping", LegacyFlow.waitFor(10_000, () -> frame.getWholeImageRect() != null));
            LegacyFlow.tap(cropper.findViewById(R.id.tvCropperDone));
            shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            String[] url = {null};
            assertTrue("the avatar was not uploaded and set", LegacyFlow.waitFor(20_000, () -> {
                synchronized (store) {
                    Long assetId = store.accounts.get(Seed.OWNER_ACCOUNT_ID).assetId;
                    Store.Asset asset = assetId == null ? null : store.assets.get(assetId);
                    url[0] = asset == null || asset.bytes.length == 0 ? null : asset.fullURL;
                }
                return url[0] != null && url[0].equals(UserDBEntity.get().image_name);
            }));
        } finally {
            server.stop();
        }
    }

    /** Signs the owner in, loads the app's settings and opens edit profile from their profile (the Profile tab). */
    private static Activity openEditProfile(Application app, Store store) throws Exception {
        // The host's part: a network that reaches the internet.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        synchronized (store) {
            store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
        }
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                        (s, user, e, a) -> done[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        // as the login screen does next: the app's settings, which name the executive account the save checks
        boolean[] loaded = {false};
        AltazoManager.getInstance().getWhiteLabel(true, (status, response, error, args) -> loaded[0] = true);
        assertTrue("the app settings are not loaded", LegacyFlow.waitFor(15_000, () -> loaded[0] && AltazoManager.getExecutiveAccountId() != null));

        Activity profile = DiscoverTest.mainTab(LegacyFlow.open(LegacyFlow.splash(null, 30_000)), "Profile");
        LegacyFlow.tap(profile.findViewById(R.id.user_details_edit));
        return LegacyFlow.follow(5_000);
    }
}
