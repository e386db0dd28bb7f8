package com.belredex.allysian.ui.challenges;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Browse and detail: a signed-in user taps the Challenges tab of the main screen; it lists the challenges
 * of the white label's curated challenges album under their categories, and a challenge opens its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChallengesTest {

    @Test
    public void theChallengesTabListsTheCuratedChallengesAndOpensOne() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Album challenge = new Store.Album();
            challenge.title = "Ten thousand steps";
            challenge.albumType = "challenge";
            challenge.publicRead = true;
            challenge.visibility = "PUBLIC";
            challenge.metaData = "{\"is_published\":true,\"visibility_show\":true,\"active\":true}";
            Store.Album curated = new Store.Album();
            curated.title = "Challenges";
            curated.albumType = "curated_challenges";
            synchronized (store) {
                store.addAccount(ann);
                Store.Category fitness = new Store.Category();
                fitness.categoryId = store.nextId();
                fitness.name = "Fitness";
                store.categories.put(fitness.categoryId, fitness);
                curated.categoryIds.add(fitness.categoryId);
                challenge.categoryIds.add(fitness.categoryId);
                challenge.albumId = store.nextId();
                challenge.ownerId = Seed.OWNER_ACCOUNT_ID;
                challenge.coverAssetId = store.nextId();
                store.albums.put(challenge.albumId, challenge);
                curated.albumId = store.nextId();
                curated.ownerId = Seed.OWNER_ACCOUNT_ID;
                curated.metaData = "{\"albums\":[" + challenge.albumId + "]}";
                store.albums.put(curated.albumId, curated);
                // the owner names the curated challenges album in the application's white label
                Store.Application application = store.applications.get(Seed.APPLICATION_ID);
                JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", curated.albumId);
                entry.addProperty("key", "curated_challenge");
                wl.getAsJsonObject("wl_items").add("curated_challenge", entry);
                application.metaData = wl.toString();
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            Activity challenges = challengesTab(store);
            View window = challenges.getWindow().getDecorView();
            assertTrue("the challenge's category is not shown", listedAndSettled(server, window, "Fitness"));
            assertTrue("the challenge is not listed", hasText(window, "Ten thousand steps"));
            View row = find(window, "Ten thousand steps");
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            LegacyFlow.tap(row.findViewById(com.belredex.allysian.R.id.layoutChannelOne));
            Activity detail = LegacyFlow.follow(10_000);
            assertTrue("the challenge opens " + detail, detail instanceof com.belredex.allysian.ui.challenges.details.ChallengeDetailsActivity);
            View detailWindow = detail.getWindow().getDecorView();
            assertTrue("the detail does not show the challenge", frames(15_000, () -> hasText(detailWindow, "Ten thousand steps")));
        } finally {
            server.stop();
        }
    }

    /**
     * The owner's white label puts a Challenges tab in the Places tab's place; the start (signed in) shows the
     * main screen, whose Challenges tab a tap opens: the screen it shows.
     */
    public static Activity challengesTab(Store store) throws Exception {
        synchronized (store) {
            Store.Application application = store.applications.get(Seed.APPLICATION_ID);
            JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
            for (JsonElement item : wl.getAsJsonObject("wl_items").getAsJsonObject("mobile_main_navigation").getAsJsonArray("items")) {
                JsonObject tab = item.getAsJsonObject();
                if ("schedule".equals(tab.get("key").getAsString())) {
                    tab.addProperty("title", "Challenges");
                    tab.addProperty("key", "challenges");
                    tab.getAsJsonObject("linkto").addProperty("title", "Challenges");
                    tab.getAsJsonObject("linkto").addProperty("value", "challenges");
                }
            }
            application.metaData = wl.toString();
        }
        Intent next = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabWidget tabs = main.getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (hasText(tabs.getChildTabViewAt(i), "Challenges")) LegacyFlow.tap(tabs.getChildTabViewAt(i));
        }
        // a tap counts once the double tap's time is out (the tab's double tap scrolls the shown tab up)
        assertTrue("the Challenges tab shows " + main.getLocalActivityManager().getCurrentActivity(),
                frames(2_000, () -> main.getLocalActivityManager().getCurrentActivity() instanceof ChallengeActivity));
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * Whether the list shows the text once the screen's loads are answered: the tabs reload their list as they
     * resume, and a reload between a finger's down and up takes the tap away, as on a device.
     */
    public static boolean listedAndSettled(StubServer server, View window, String text) throws InterruptedException {
        long[] quiet = {-1, System.currentTimeMillis()};
        return frames(20_000, () -> {
            if (server.received().size() != quiet[0]) {
                quiet[0] = server.received().size();
                quiet[1] = System.currentTimeMillis();
            }
            return hasText(window, text) && System.currentTimeMillis() - quiet[1] > 1_500;
        });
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

    public static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
