package com.belredex.allysian.ui.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user lists the offers near them (near me, offers tab) and taps one: its
 * detail screen opens with that offer, loaded from the server (/offer/get).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class OfferDetailsTest {

    @Test
    public void tappingANearbyOfferOpensItsDetails() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            hostHere(app);
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
                DiscoverTest.navigationItem(store, "mobile_main_navigation", "Near me", "near_me");
            }
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            Intent main = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", main);

            Activity near = DiscoverTest.mainTab(LegacyFlow.open(main), "Near me");
            assertTrue("the Near me tab shows " + near, near instanceof NearbyListConnectionsActivity);
            RadioButton offers = near.findViewById(R.id.rbOffers);
            assertTrue("no offers tab", frames(20_000, () -> shown(near) != null && offers.isShown()));
            LegacyFlow.tap(offers);
            View[] row = {null};
            assertTrue("the offers near the user are not listed",
                    frames(20_000, () -> (row[0] = find(shown(near), "Cycling Gloves")) != null));
            LegacyFlow.tap(row[0]);

            Intent opened = LegacyFlow.nextStarted(5_000);
            assertNotNull("the tap opened nothing", opened);
            assertEquals(OfferDetailsActivity.class.getName(), opened.getComponent().getClassName());
            Activity details = LegacyFlow.open(opened);
            assertTrue("the offer's details are not shown", frames(20_000, () -> {
                TextView title = details.findViewById(R.id.tvOfferTitle);
                return title != null && "Cycling Gloves".contentEquals(title.getText());
            }));
            assertTrue(server.received().stream().anyMatch(p -> p.endsWith("/offer/get")));
        } finally {
            server.stop();
        }
    }

    /** The host's part: a network and a location. */
    private static void hostHere(Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(47.61);
        here.setLongitude(-122.34);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    private static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    /** The screen's window as its frames drew it. */
    private static View shown(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
