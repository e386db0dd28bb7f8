package com.belredex.allysian.ui.locations;

import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;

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
 * Job b113: a signed-in user opens the places tab where they are; it lists the places within its
 * range of them and not the farther ones; the user marks one a favourite and the favourites screen
 * lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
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
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            assertNotNull("the splash routed nowhere", LegacyFlow.splash(null, 30_000));

            // the main screen's "schedule" tab opens the screen with a plain intent
            Activity places = LegacyFlow.open(new Intent(app, LocationsActivity.class));
            assertTrue("the place nearby is not listed: " + shown(places), frames(20_000, () -> shown(places).contains("Louvre")));
            assertFalse("a place out of range is listed", shown(places).contains("Lyon station"));

            View row = find(places.getWindow().getDecorView(), "Louvre");
            while (row.findViewById(R.id.ivLocationPlaceFavorite) == null) row = (View) row.getParent();
            row.findViewById(R.id.ivLocationPlaceFavorite).performClick();

            // the main screen's favourites button opens the favourites screen
            Activity favorites = LegacyFlow.open(new Intent(app, LocationsFavoritesActivity.class));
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
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
