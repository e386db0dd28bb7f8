package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouActivity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.welcome.TermsOfServiceGDPRActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import com.canhub.cropper.BitmapUtils;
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
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A new (guest) user goes through onboarding by taps, from the first step (where are you) through
 * the profile step (name, handle, a photo taken and cropped) and who are you to the main screen; the
 * server keeps the profile's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {

    @Test
    public void aGuestGoesThroughOnboardingToTheMainScreen() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            WelcomeActivity welcome = (WelcomeActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.tap(welcome.findViewById(com.belredex.allysian.R.id.btnWelcomeGuest));
            assertTrue(LegacyFlow.follow(5_000) instanceof TermsOfServiceGDPRActivity);
            Intent onboarding = LegacyFlow.splash(LegacyFlow.nextStarted(10_000), 30_000);
            assertEquals(LocationActivity.class.getName(), onboarding.getComponent().getClassName());
            Activity location = LegacyFlow.open(onboarding);

            // where are you: no skip on this step; the map asks for the location, the user declines
            assertFalse("the first step offers a skip", location.findViewById(R.id.tv_skip).isShown());
            assertEquals(location.getString(R.string.use_current_location),
                    ((TextView) location.findViewById(R.id.tv_content_where_are_you_03)).getText().toString());
            LegacyFlow.tap(location.findViewById(R.id.ic_second_map));
            Dialog ask = ShadowDialog.getLatestDialog();
            TextView decline = ask.findViewById(R.id.tv_cancel_location);
            assertEquals(location.getString(R.string.dialog_dont_allow_button_title), decline.getText().toString());
            LegacyFlow.tap(decline);

            // who are you: the profile step with its photo, name and next controls
            Activity profile = LegacyFlow.follow(5_000);
            assertTrue("declining opens " + profile, profile instanceof UserProfileActivity);
            assertTrue(profile.findViewById(R.id.iv_third_photo).isShown());
            assertEquals(profile.getString(R.string.next), ((TextView) profile.findViewById(R.id.tvNext)).getText().toString());
            assertEquals(profile.getString(R.string.first_name), ((TextView) profile.findViewById(R.id.et_third_firstname)).getHint().toString());
            Store.Account me = server.getStore().accounts.get(UserDBEntity.loggedInId());

            // the profile step: the user types their name and handle and takes a photo, which is cropped and uploaded
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet (the handle's check asks for one).
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            LegacyFlow.type(profile.findViewById(R.id.et_third_firstname), "Gus Guest");
            TextView handle = profile.findViewById(R.id.edtHandle);
            LegacyFlow.type(handle, "gus_guest");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));   // the pause after typing
            assertTrue("the handle is not checked", LegacyFlow.waitFor(10_000, () -> handle.getCompoundDrawables()[2] != null));
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            LegacyFlow.tap(profile.findViewById(R.id.iv_third_photo));
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            LegacyFlow.tap(options.getChildAt(1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a list shows the press, then takes the tap
            // The device's camera writes the photo where the screen asked.
            ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
            shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
            ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
            // The host's part: the device's GPU texture limit, which the cropper asks EGL for.
            Field limit = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
            limit.setAccessible(true);
            limit.setInt(null, 2048);
            Activity cropper = Robolectric.buildActivity(CropperActivity.class, crop.intent).setup().get();
            CropImageView frame = cropper.findViewById(R.id.cropImageView);
            assertTrue("the photo is not shown for cropping", LegacyFlow.waitFor(10_000, () -> frame.getWholeImageRect() != null));
            LegacyFlow.tap(cropper.findViewById(R.id.tvCropperDone));
            shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            TextView tapPhoto = profile.findViewById(R.id.tv_third_tap_photo);
            assertTrue("the photo was not uploaded", LegacyFlow.waitFor(20_000, () -> tapPhoto.isEnabled() && me.assetId != null));
            shadowOf(app).clearNextStartedActivities();
            LegacyFlow.tap(profile.findViewById(R.id.tvNext));

            // who are you: the tags step; next goes on to the main screen
            Activity whoAreYou = LegacyFlow.follow(15_000);
            assertTrue("the profile step opens " + whoAreYou, whoAreYou instanceof WhoAreYouActivity);
            assertEquals("Gus", me.firstName);
            assertEquals("Guest", me.lastName);
            LegacyFlow.tap(whoAreYou.findViewById(R.id.iv_forth_arrow_next));
            Intent main = LegacyFlow.nextStarted(10_000);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
