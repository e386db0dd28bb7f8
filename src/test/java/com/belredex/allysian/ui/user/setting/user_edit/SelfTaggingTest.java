package com.belredex.allysian.ui.user.setting.user_edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Self-tagging: on edit profile a signed-in user picks a tag about themself among those
 * the server offers and saves; the server keeps it for that user, and edit profile shows it picked
 * when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfTaggingTest {

    @Test
    public void pickedTagIsSavedAndShownAgain() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            }
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            boolean[] loaded = {false};
            AltazoManager.getInstance().getWhiteLabel(true, (status, response, error, args) -> loaded[0] = true);
            assertTrue("the app settings are not loaded", LegacyFlow.waitFor(15_000, () -> loaded[0] && AltazoManager.getExecutiveAccountId() != null));

            // the seeded tags: "Member" (who you are), "Downtown" (where), "Active" (what you do, id 102)
            Activity profile = DiscoverTest.mainTab(LegacyFlow.open(LegacyFlow.splash(null, 30_000)), "Profile");
            Activity edit = openEditProfile(profile);
            assertTrue("the tags to pick are not shown", LegacyFlow.waitFor(10_000, () -> find(edit.getWindow().getDecorView(), "Active") != null));
            LegacyFlow.tap(find(edit.getWindow().getDecorView(), "Active"));
            LegacyFlow.tap(edit.findViewById(R.id.btnDone));
            assertTrue("the server does not keep the picked tag for the user", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    return store.tagsOf(Seed.OWNER_ACCOUNT_ID).equals(java.util.Collections.singleton(102L));
                }
            }));

            // opened again, the picked tag is drawn as picked (white) and the others are not
            Activity again = openEditProfile(profile);
            assertTrue("the picked tag is not shown again", LegacyFlow.waitFor(10_000, () -> {
                TextView active = find(again.getWindow().getDecorView(), "Active");
                TextView member = find(again.getWindow().getDecorView(), "Member");
                return active != null && member != null && active.getCurrentTextColor() == Color.WHITE && member.getCurrentTextColor() != Color.WHITE;
            }));
        } finally {
            server.stop();
        }
    }

    /** Edit profile from the user's own profile (the Profile tab). */
    private static Activity openEditProfile(Activity profile) throws Exception {
        LegacyFlow.tap(profile.findViewById(R.id.user_details_edit));
        return LegacyFlow.follow(5_000);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
