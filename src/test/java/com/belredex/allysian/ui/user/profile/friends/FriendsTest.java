package com.belredex.allysian.ui.user.profile.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.user.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b109: from their own profile a user opens their friends, sees a friend, then the pending followers,
 * and accepts a follow request there; the server then counts the requester as a follower.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class FriendsTest {

    @Test
    public void listsFriendsAndAcceptsAPendingFollower() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account bea = account(store, "bea@example.com", "Bea", "Stone");
            Store.Account cal = account(store, "cal@example.com", "Cal", "Reed");
            long me = Seed.OWNER_ACCOUNT_ID;
            // Bea and the user are friends; Cal asks to follow the user, whose approval is needed.
            post(server, "/consumer/connection/friend/request", "{\"accountId\":" + bea.accountId + ",\"friendAccountId\":" + me + "}");
            post(server, "/consumer/connection/friend/accept", "{\"accountId\":" + me + ",\"friendAccountId\":" + bea.accountId + "}");
            post(server, "/consumer/connection/follow/request", "{\"accountId\":" + cal.accountId + ",\"connectionAccountId\":" + me
                    + ",\"approvalNeeded\":true}");

            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));

            Activity profile = LegacyFlow.open(ProfileActivity.calling(app, String.valueOf(me), false));
            profile.findViewById(R.id.tvFriends).performClick();
            Activity friends = LegacyFlow.follow(5_000);
            assertTrue("the friend is not listed", LegacyFlow.waitFor(15_000, () -> shows(friends, "Bea Stone")));

            profile.findViewById(R.id.tvFollower).performClick();
            Activity followers = LegacyFlow.follow(5_000);
            followers.findViewById(R.id.rbPendingFollowers).performClick();
            View[] accept = {null};
            assertTrue("the follow request is not listed", LegacyFlow.waitFor(15_000, () -> (accept[0] = rowAction(followers, "Cal Reed")) != null));
            accept[0].performClick();
            assertTrue("the follow request was not accepted at the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    Store.Connection c = store.connection(cal.accountId, me);
                    return c != null && c.following && !c.followRequested;
                }
            }));
            assertTrue("the accepted request stays listed", LegacyFlow.waitFor(5_000, () -> !shows(followers, "Cal Reed")));
        } finally {
            server.stop();
        }
    }

    /** Job b109 (remove): the user removes a friend from their friends list; the server and the list drop the friendship. */
    @Test
    public void removesAFriendFromTheList() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account bea = account(store, "bea@example.com", "Bea", "Stone");
            long me = Seed.OWNER_ACCOUNT_ID;
            post(server, "/consumer/connection/friend/request", "{\"accountId\":" + bea.accountId + ",\"friendAccountId\":" + me + "}");
            post(server, "/consumer/connection/friend/accept", "{\"accountId\":" + me + ",\"friendAccountId\":" + bea.accountId + "}");

            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));

            Activity profile = LegacyFlow.open(ProfileActivity.calling(app, String.valueOf(me), false));
            profile.findViewById(R.id.tvFriends).performClick();
            Activity friends = LegacyFlow.follow(5_000);
            View[] delete = {null};
            assertTrue("the friend is not listed", LegacyFlow.waitFor(15_000, () -> (delete[0] = rowView(friends, "Bea Stone", R.id.layoutDelete)) != null));
            View list = delete[0];
            while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();
            View friendsList = list;
            delete[0].performClick();
            assertTrue("the friendship stays at the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    Store.Connection c = store.connection(bea.accountId, me);
                    Store.Connection mine = store.connection(me, bea.accountId);
                    return c != null && !c.friend && (mine == null || !mine.friend);
                }
            }));
            assertTrue("the removed friend stays listed", LegacyFlow.waitFor(5_000, () -> layout(friends) != null && find(friendsList, "Bea Stone") == null));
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

    /** Lays the window out and looks for the text. */
    private static boolean shows(Activity activity, String text) {
        return find(layout(activity), text) != null;
    }

    /** The accept action of the shown row that names the user, or null. */
    private static View rowAction(Activity activity, String name) {
        return rowView(activity, name, R.id.tvAccept);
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

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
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
