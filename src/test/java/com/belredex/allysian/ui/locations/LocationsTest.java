package com.belredex.allysian.ui.locations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the Places tab where they are; it lists the places within its
 * range of them and not the farther ones; the user marks one a favourite and the favourites screen
 * lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class LocationsTest {

    @Test
    public void placesNearbyAreListedAndAFavouriteIsKept() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet, and a location (Paris).
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(48.8566);
            here.setLongitude(2.3522);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
            Store store = server.getStore();
            synchronized (store) {
                place(store, "Louvre", 48.8606, 2.3376);
                place(store, "Lyon station", 45.7606, 4.8594);
            }
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) -> {
                ((ProfileResponse) profile).setValidated(true);   // as the e-mail verification step leaves it
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                        (s, user, e, a) -> done[0] = true);
            });
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue("the splash opened " + main, main instanceof MainActivity);

            // the main screen's Places tab (its "schedule" item) shows the places
            TabWidget tabs = ((MainActivity) main).getTabWidget();
            View placesTab = null;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (find(tabs.getChildTabViewAt(i), "Places") != null) placesTab = tabs.getChildTabViewAt(i);
            }
            assertNotNull("the main screen has no Places tab", placesTab);
            LegacyFlow.tap(placesTab);
            frames(5_000, () -> ((MainActivity) main).getLocalActivityManager().getCurrentActivity() instanceof LocationsActivity);
            Activity places = ((MainActivity) main).getLocalActivityManager().getCurrentActivity();
            assertTrue("the Places tab shows " + places, places instanceof LocationsActivity);
            assertTrue("the place nearby is not listed: " + shown(places), frames(20_000, () -> shown(places).contains("Louvre")));
            assertFalse("a place out of range is listed", shown(places).contains("Lyon station"));

            View row = find(places.getWindow().getDecorView(), "Louvre");
            while (row.findViewById(R.id.ivLocationPlaceFavorite) == null) row = (View) row.getParent();
            LegacyFlow.tap(row.findViewById(R.id.ivLocationPlaceFavorite));

            // the main screen's favourites button (shown on the Places tab) opens the favourites screen
            View favoritesButton = main.findViewById(R.id.layoutFavorites);
            assertTrue("the favourites button is not shown", favoritesButton.isShown());
            LegacyFlow.tap(favoritesButton);
            Activity favorites = LegacyFlow.follow(5_000);
            assertTrue("the favourites button opens " + favorites, favorites instanceof LocationsFavoritesActivity);
            assertTrue("the favourite is not listed: " + shown(favorites), frames(20_000, () -> shown(favorites).contains("Louvre")));
            assertFalse("a place not marked is listed among the favourites", shown(favorites).contains("Lyon station"));
        } finally {
            server.stop();
        }
    }

    private static void place(Store store, String name, double latitude, double longitude) {
        Store.Place p = new Store.Place();
        p.locationId = store.nextId();
        p.name = name;
        p.latitude = latitude;
        p.longitude = longitude;
        store.places.put(p.locationId, p);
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

    /** Idles the main looper frame by frame until the condition holds or the time is up. */
    private static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    private static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        return texts(root);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) out.add(String.valueOf(((TextView) view).getText()));
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
