package com.belredex.allysian.ui.discover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the discover tab where they are; the screen looks up the place
 * around them and lists the people near them, nearest first; typing a name narrows the people to it.
 * Each tab's title reads whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
@Config(sdk = 35, application = SkylabApplication.class, qualifiers = "w320dp-h640dp",   // the narrowest phone
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class DiscoverTest {

    @Test
    public void discoverFindsThePlaceAroundTheUserAndListsPeopleNearby() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet, and a location.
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
                navigationItem(store, "mobile_secondary_navigation", "Discover", "discover");
                person(store, "farah@example.com", "Farah", 51.50, -0.12);
                person(store, "nina@example.com", "Nina", 48.86, 2.35);
                Store.Place place = new Store.Place();
                place.locationId = store.nextId();
                place.name = "Paris";
                place.latitude = 48.85;
                place.longitude = 2.35;
                store.places.put(place.locationId, place);
            }
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            Intent main = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", main);

            Activity discover = sideMenu(LegacyFlow.open(main), "Discover", DiscoverActivity.class);
            assertTrue("the people nearby are not listed, nearest first", frames(20_000, () -> {
                List<String> shown = shown(discover);
                return shown.contains("Nina Nearby") && shown.indexOf("Nina Nearby") < shown.indexOf("Farah Nearby");
            }));
            assertNull("looking up the place around the user failed", ShadowToast.getTextOfLatestToast());
            // each tab's title reads whole: it breaks only between words, and is not cut
            com.google.android.material.tabs.TabLayout tabs = discover.findViewById(R.id.tabLayout);
            assertTrue("no tabs", tabs.getTabCount() > 0);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TextView title = ChannelsTabTest.find(tabs.getTabAt(i).view, TextView.class);
                for (int line = 1; line < title.getLayout().getLineCount(); line++) {
                    assertTrue(title.getText() + " breaks mid-word", Character.isWhitespace(title.getText().charAt(title.getLayout().getLineStart(line) - 1)));
                }
                assertTrue(title.getText() + " is cut", title.getLayout().getEllipsisCount(title.getLayout().getLineCount() - 1) == 0);
            }

            LegacyFlow.type(((SearchBarLayout) discover.findViewById(R.id.searchBar)).getEdtSearch().getEditText(), "farah");
            boolean narrowed = frames(20_000, () -> {
                List<String> shown = currentTab(discover);
                return shown.contains("Farah Nearby") && !shown.contains("Nina Nearby");
            });
            assertTrue("the search does not narrow the people to the name typed: " + currentTab(discover), narrowed);
        } finally {
            server.stop();
        }
    }

    /**
     * Adds an "on" item to the white label's navigation, as the application's settings give it:
     * "mobile_main_navigation" (a main screen tab) or "mobile_secondary_navigation" (a side menu entry).
     */
    public static void navigationItem(Store store, String navigation, String title, String linkTo) {
        Store.Application application = store.applications.get(Seed.APPLICATION_ID);
        JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
        com.google.gson.JsonArray items = wl.getAsJsonObject("wl_items").getAsJsonObject(navigation).getAsJsonArray("items");
        JsonObject linkto = new JsonObject();
        linkto.addProperty("value", linkTo);
        linkto.addProperty("title", title);
        JsonObject item = new JsonObject();
        item.addProperty("id", 100 + items.size());
        item.addProperty("title", title);
        item.addProperty("key", linkTo);
        item.addProperty("value", "on");
        item.addProperty("active", true);
        item.addProperty("order", items.size() + 1);
        item.addProperty("platform", 0);
        item.add("linkto", linkto);
        items.add(item);
        application.metaData = wl.toString();
    }

    /**
     * The screen of the main screen's side menu entry as a user reaches it (LegacyFlow.chatRooms's path): the menu
     * button, then the entry, swiping the menu up while it is below the shown rows.
     */
    public static <T extends Activity> T sideMenu(Activity main, String entry, Class<T> screen) throws Exception {
        assertTrue("the splash opened " + main, main instanceof MainActivity);
        LegacyFlow.tap(main.findViewById(R.id.btn_menu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the menu's opening
        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        LegacyFlow.waitFor(5_000, () -> menu.getChildCount() > 0);
        View row = null;
        for (int swipe = 0; swipe < 6 && (row = rowOf(menu, entry)) == null; swipe++) {
            menu.scrollBy(0, menu.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertNotNull("the side menu has no " + entry + " entry", row);
        LegacyFlow.tap(row);
        Activity opened = LegacyFlow.follow(10_000);
        assertTrue("the " + entry + " entry opens " + opened, screen.isInstance(opened));
        return screen.cast(opened);
    }

    /** The main screen's tab with the title, tapped as a finger does; answers the tab's screen. */
    public static Activity mainTab(Activity main, String title) throws Exception {
        assertTrue("the splash opened " + main, main instanceof MainActivity);
        android.widget.TabWidget tabs = ((MainActivity) main).getTabWidget();
        View tab = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (texts(tabs.getChildTabViewAt(i)).contains(title)) tab = tabs.getChildTabViewAt(i);
        }
        assertNotNull("the main screen has no " + title + " tab", tab);
        LegacyFlow.tap(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the single-tap wait
        Activity screen = ((MainActivity) main).getLocalActivityManager().getCurrentActivity();
        shadowOf(screen).setParent(main);   // the host's part: a tab's screen has the main screen as its parent (TagsTest)
        return screen;
    }

    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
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

    /** The texts of the tab the screen shows (the pager keeps its neighbours laid out beside it). */
    private static List<String> currentTab(Activity activity) {
        shown(activity);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager);
        androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getCurrentItem());
        return tab == null || tab.getView() == null ? new ArrayList<>() : texts(tab.getView());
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
