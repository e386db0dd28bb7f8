package com.belredex.allysian.ui.user.profile.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TabWidget;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.chat.ConversationTest;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * From the Profile tab a user opens their friends and the friend requests tab, which lists the
 * two friend requests sent to them; accepting one makes the two friends at the server and drops its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class FriendsTest {

    @Test
    public void theRequestsTabListsTheFriendRequestsAndAcceptsOne() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            long me = Seed.OWNER_ACCOUNT_ID;
            Store.Account cal = account(store, "cal@example.com", "Cal", "Reed");
            Store.Account dan = account(store, "dan@example.com", "Dan", "Moss");
            for (Store.Account asking : new Store.Account[]{cal, dan}) {
                post(server, "/consumer/connection/friend/request", "{\"accountId\":" + asking.accountId + ",\"friendAccountId\":" + me + "}");
            }

            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, object, errors, field) -> {
                if (object instanceof ProfileResponse) {
                    ((ProfileResponse) object).setValidated(true);   // as the verification step leaves it
                    UserDBEntity.processLoggedInUser(app, (ProfileResponse) object, "owner@stub.example", "stub-owner", null, true, (s, user, e, x) -> { });
                }
            });
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> UserDBEntity.get() != null));
            // The host's part: the user allowed the location that the main screen asks for.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue("the splash opened " + main, main instanceof MainActivity);
            TabWidget tabs = ((MainActivity) main).getTabWidget();
            View profileTab = null;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (ChannelsTabTest.hasText(tabs.getChildTabViewAt(i), "Profile")) profileTab = tabs.getChildTabViewAt(i);
            }
            assertNotNull("no Profile tab", profileTab);
            LegacyFlow.tap(profileTab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the wait after which a tap counts as a single tap
            Activity profile = ((MainActivity) main).getLocalActivityManager().getCurrentActivity();
            View friendsLink = profile.findViewById(R.id.tvFriends);
            assertTrue("the profile shows no friends link", LegacyFlow.waitFor(10_000, friendsLink::isShown));
            LegacyFlow.tap(friendsLink);
            Activity friends = LegacyFlow.follow(5_000);
            assertTrue("the link opens " + friends, friends instanceof FriendsActivity);

            RadioButton requests = friends.findViewById(R.id.rbPending);
            assertTrue(requests.isShown());
            assertEquals(app.getString(R.string.pending), requests.getText().toString());
            LegacyFlow.tap(requests);
            ConversationTest.frames(friends, 1_000);   // the pager's scroll to the tab's page
            View[] accept = {null};
            assertTrue("the two friend requests are not listed", LegacyFlow.waitFor(15_000, () ->
                    rowView(friends, "Dan Moss", R.id.tvAccept) != null && (accept[0] = rowView(friends, "Cal Reed", R.id.tvAccept)) != null));
            LegacyFlow.tap(accept[0]);
            assertTrue("the friend request was not accepted at the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    Store.Connection c = store.connection(cal.accountId, me);
                    return c.friend && !c.friendRequested;
                }
            }));
            assertTrue("the accepted request stays listed", LegacyFlow.waitFor(5_000, () -> find(layout(friends), "Cal Reed") == null));
            assertNotNull("the other request is gone", find(layout(friends), "Dan Moss"));
            synchronized (store) {
                assertTrue(store.connection(dan.accountId, me).friendRequested);
            }
        } finally {
            server.stop();
        }
    }

    private static Store.Account account(Store store, String email, String first, String last) {
        Store.Account a = new Store.Account();
        a.username = email;
        a.emailAddress = email;
        a.password = "secret12";
        a.firstName = first;
        a.lastName = last;
        synchronized (store) {
            store.addAccount(a);
        }
        return a;
    }

    private static void post(StubServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The view with the id in the shown row that names the user, or null. */
    private static View rowView(Activity activity, String name, int id) {
        View text = find(layout(activity), name);
        for (View row = text; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            View action = row.findViewById(id);
            if (action != null) return action;
        }
        return null;
    }

    /** The window, laid out by its next frames. */
    private static View layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
