package com.belredex.allysian.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.groups.CreateAffiliateGroupActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the near-me tab where they are: it lists the people near them,
 * nearest first; typing narrows the list to the name, and the groups tab lists the groups that hold
 * it. From the trending people of the discover screen the user follows someone, and the server keeps it.
 * With the Near me tab current, the side menu's groups row shows its words apart, and Create group opens the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the words have their real size
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class NearMeTest {

    @Test
    public void nearMeListsPeopleNearestFirstAndGroupsByName() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity near = DiscoverTest.mainTab(LegacyFlow.open(hostHereAndSignedIn(server)), "Near me");
            assertTrue("the Near me tab shows " + near, near instanceof NearbyListConnectionsActivity);
            assertTrue("the people nearby are not listed, nearest first", frames(20_000, () -> {
                List<String> shown = shown(near);
                return shown.contains("Nina Nearby") && shown.indexOf("Nina Nearby") < shown.indexOf("Farah Nearby");
            }));

            // the search row opens the search field
            LegacyFlow.tap(near.findViewById(R.id.lnSearch));
            LegacyFlow.type(near.findViewById(R.id.edtSearch), "farah");
            assertTrue("typing does not narrow the people to the name", frames(20_000, () -> {
                List<String> shown = shown(near);
                return shown.contains("Farah Nearby") && !shown.contains("Nina Nearby");
            }));
            LegacyFlow.tap(near.findViewById(R.id.rbGroups));
            assertTrue("the groups tab does not list the group that holds the name", frames(20_000, () -> {
                List<String> shown = shown(near);
                return shown.contains("Farah's runners") && !shown.contains("Chess club") && !shown.contains("Farah Nearby");
            }));

            // the side menu's groups row, the Near me tab current: its words and the + apart, the map/list switch reads Map
            Activity main = near.getParent();
            LegacyFlow.tap(main.findViewById(R.id.btn_menu));
            LegacyFlow.idle(500);
            TextView create = main.findViewById(R.id.btn_create_groups);
            assertEquals(near.getString(R.string.map_text), ((TextView) main.findViewById(R.id.edit_groups_button)).getText().toString());
            List<Rect> drawn = new ArrayList<>();
            for (int id : new int[]{R.id.list_groups_button, R.id.edit_groups_button, R.id.btn_create_groups, R.id.btnCreateGroups}) {
                View view = main.findViewById(id);
                Rect at = inWindow(view);
                assertTrue(view + " is not shown", view.isShown() && at.width() > 0 && view.getGlobalVisibleRect(new Rect()));
                for (Rect other : drawn) assertFalse(view + " overlaps another control of the row", Rect.intersects(at, other));
                drawn.add(at);
            }
            LegacyFlow.tap(create);   // the word, like its +, opens the new-group form
            Intent form = shadowOf(near).getNextStartedActivityForResult().intent;
            assertEquals(CreateAffiliateGroupActivity.class.getName(), form.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The map, tapped before the map is ready (here it never is), and back to the list. */
    @Test
    public void theMapAndBackToTheList() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity near = DiscoverTest.mainTab(LegacyFlow.open(hostHereAndSignedIn(server)), "Near me");
            assertTrue("the people nearby are not listed", frames(20_000, () -> shown(near).contains("Nina Nearby")));
            TextView map = near.findViewById(R.id.tvMap);
            LegacyFlow.tap(map);
            assertEquals(near.getString(R.string.list_text), map.getText().toString());
            LegacyFlow.tap(map);
            assertTrue("back from the map, the people are not listed", frames(20_000, () -> shown(near).contains("Nina Nearby")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void followingSomeoneFromTheTrendingPeople() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity discover = DiscoverTest.sideMenu(LegacyFlow.open(hostHereAndSignedIn(server)), "Discover", DiscoverActivity.class);
            assertTrue("the trending people are not listed", frames(20_000, () -> shown(discover).contains("Nina Nearby")));
            View row = find(discover.getWindow().getDecorView(), "Nina Nearby");
            while (row.findViewById(R.id.tvTrendingFollow) == null) row = (View) row.getParent();
            LegacyFlow.tap(row.findViewById(R.id.tvTrendingFollow));
            Store store = server.getStore();
            long nina = store.accountByUsername("nina@example.com").accountId;
            assertTrue("the server does not keep the follow", frames(20_000, () -> {
                synchronized (store) {
                    Store.Connection c = store.connection(Seed.OWNER_ACCOUNT_ID, nina);
                    return c != null && (c.following || c.followRequested);
                }
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * The host's part (a network, a location in Paris), two people and two groups, the settings' Near me tab and
     * Discover side menu entry, and the owner signed in; answers where the splash routes.
     */
    private static Intent hostHereAndSignedIn(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
            store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            DiscoverTest.navigationItem(store, "mobile_main_navigation", "Near me", "near_me");
            DiscoverTest.navigationItem(store, "mobile_secondary_navigation", "Discover", "discover");
            person(store, "farah@example.com", "Farah", 51.50, -0.12);
            person(store, "nina@example.com", "Nina", 48.86, 2.35);
            for (String title : new String[]{"Farah's runners", "Chess club"}) {
                Store.Album group = new Store.Album();
                group.albumId = store.nextId();
                group.ownerId = Seed.OWNER_ACCOUNT_ID;
                group.title = title;
                group.albumType = "GROUP";
                group.visibility = "PUBLIC";
                group.publicRead = true;
                store.albums.put(group.albumId, group);
            }
        }
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                        (s, user, e, a) -> done[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        Intent main = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", main);
        return main;
    }

    /** Where the view's word (or picture) is drawn in its window. */
    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        RectF drawn;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            drawn = new RectF(text.getLayout().getLineLeft(0), 0, text.getLayout().getLineRight(0), text.getLayout().getHeight());
            drawn.offset(text.getTotalPaddingLeft(), text.getTotalPaddingTop());
        } else {
            ImageView image = (ImageView) view;
            drawn = new RectF(image.getDrawable().getBounds());
            image.getImageMatrix().mapRect(drawn);
            drawn.offset(image.getPaddingLeft(), image.getPaddingTop());
        }
        drawn.offset(at[0], at[1]);
        return new Rect(Math.round(drawn.left), Math.round(drawn.top), Math.round(drawn.right), Math.round(drawn.bottom));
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

    private static void person(Store store, String email, String first, double latitude, double longitude) {
        Store.Account a = new Store.Account();
        a.username = a.emailAddress = email;
        a.firstName = first;
        a.lastName = "Nearby";
        a.latitude = latitude;
        a.longitude = longitude;
        store.addAccount(a);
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
