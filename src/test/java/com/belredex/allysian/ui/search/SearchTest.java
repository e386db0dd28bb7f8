package com.belredex.allysian.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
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
import com.belredex.allysian.ui.discover.DiscoverTest;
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

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * On the search screen a user types a word and sees the groups whose title holds it,
 * under their type's heading, and not the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class SearchTest {

    @Test
    public void typingAWordShowsTheGroupsThatHoldIt() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
                DiscoverTest.navigationItem(store, "mobile_secondary_navigation", "Search", "search");
                // the seed's public channels, challenges and tournaments would head the list: the screen holds this test's groups alone
                store.albums.values().removeIf(a -> java.util.Arrays.asList("channel", "curated_channel", "challenge", "curated_challenge", "curated_tournaments", "tournaments").contains(a.albumType));
                for (String title : new String[]{"Riverside runners", "Chess club"}) {
                    Store.Album group = new Store.Album();
                    group.albumId = store.nextId();
                    group.ownerId = Seed.OWNER_ACCOUNT_ID;
                    group.title = title;
                    group.albumType = "GROUP";
                    group.visibility = "PUBLIC";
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
            Activity search = DiscoverTest.sideMenu(LegacyFlow.open(main), "Search", SearchActivity.class);
            assertTrue("the groups are not listed", LegacyFlow.waitFor(15_000, () -> shown(search).contains("Chess club")));

            LegacyFlow.type(((com.belredex.allysian.ui.view.RichEditorView) search.findViewById(R.id.edtSearch)).getEditText(), "river");
            // The search field waits for a pause in typing: the time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue("the matching group is not shown", LegacyFlow.waitFor(15_000,
                    () -> shown(search).contains("Riverside runners") && !shown(search).contains("Chess club")));
            System.out.println("search shows " + shown(search));
        } finally {
            server.stop();
        }
    }

    /** The texts the screen shows in its window (as the frames drew it). */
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
