package com.belredex.allysian.ui.user.profile;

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

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.ConversationTest;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Seed;
import stubserver.StubServer;

/**
 * A signed-in user who raised a ranking today opens their profile from the Profile tab and sees the
 * streak the server counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void showsTheStreakTheServerCounted() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            synchronized (server.getStore()) {
                server.getStore().accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            }
            boolean[] done = {false, false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            AltazoApiHelper.set(app).accountId(UserDBEntity.loggedInId()).rankingApi().performRankingUpdate("POINTS", 5L, null, (s, r, e, a) -> done[1] = true);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[1]));
            // as the login screen does next: the app's settings (AltazoManager's statics still hold the previous test's application)
            for (String held : new String[]{"context", "editor"}) {
                java.lang.reflect.Field field = AltazoManager.class.getDeclaredField(held);
                field.setAccessible(true);
                field.set(null, null);
            }
            boolean[] loaded = {false};
            AltazoManager.getInstance().getWhiteLabel(true, (s, r, e, a) -> loaded[0] = true);
            assertTrue("the app settings are not loaded", LegacyFlow.waitFor(15_000, () -> loaded[0]));

            Activity profile = DiscoverTest.mainTab(LegacyFlow.open(LegacyFlow.splash(null, 30_000)), "Profile");
            TextView streak = profile.findViewById(R.id.tvVirtualOfficeStreak);
            assertNotNull("no virtual office on the profile", streak);
            assertTrue("no streak shown", LegacyFlow.waitFor(10_000, () -> "Streak: 1".contentEquals(streak.getText())));
            assertEquals("Best streak: 1", ((TextView) profile.findViewById(R.id.tvVirtualOfficeBestStreak)).getText().toString());
            // the action stats, grouped by the settings' rank types
            assertTrue("no action stats shown", LegacyFlow.waitFor(10_000, () -> find(profile.getWindow().getDecorView(), "Points\n") != null));
        } finally {
            server.stop();
        }
    }

    /** Friend: on another user's profile the friend button sends the server a friend request and shows it pending. */
    @Test
    public void addingAFriendSendsTheRequest() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.Store store = server.getStore();
            stubserver.Store.Account bea = beaAndSignIn(app, store);
            synchronized (store) {
                stubserver.Store.Connection follows = new stubserver.Store.Connection(); // Bea follows the user: her profile offers Message
                follows.connectionId = store.nextId();
                follows.accountId = bea.accountId;
                follows.connectionAccountId = Seed.OWNER_ACCOUNT_ID;
                follows.following = true;
                store.connections.put(follows.connectionId, follows);
            }

            Activity profile = beaProfile(app, store);
            // the streak row: Bea has no ranking, so no streak counted
            TextView current = profile.findViewById(R.id.txtCurrentStreakDays), best = profile.findViewById(R.id.txtBestStreakDays);
            assertTrue("the streak row is not filled", LegacyFlow.waitFor(10_000, () -> current.length() > 0 && best.length() > 0));
            assertEquals("0 0", current.getText() + " " + best.getText());
            LegacyFlow.tap(profile.findViewById(R.id.llFriendMenu));
            assertTrue("the server holds no friend request", LegacyFlow.waitFor(10_000, () -> {
                synchronized (store) {
                    stubserver.Store.Connection mine = store.connection(Seed.OWNER_ACCOUNT_ID, bea.accountId);
                    return mine != null && mine.friendRequested;
                }
            }));
            assertTrue("the profile does not show the request pending", LegacyFlow.waitFor(5_000,
                    () -> "PENDING_FRIEND_STATUS".equals(profile.findViewById(R.id.ivFriendMenu).getTag())));
            // the navigation row's Message reads whole; a swipe along the row brings it into the window
            TextView message = (TextView) ((android.view.ViewGroup) profile.findViewById(R.id.llFanMessage)).getChildAt(1);
            ConversationTest.swipeToStart(profile, (android.view.View) profile.findViewById(R.id.llNavigationMenu).getParent());
            int[] at = new int[2];
            message.getLocationInWindow(at);
            assertTrue("Message does not read whole in the window", message.isShown() && message.getLineCount() == 1
                    && at[0] >= 0 && at[0] + message.getWidth() <= profile.getWindow().getDecorView().getWidth());
        } finally {
            server.stop();
        }
    }

    /** Reject: on the profile of a user who asked to be friends, rejecting the request ends it at the server. */
    @Test
    public void rejectingAFriendRequestEndsIt() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.Store store = server.getStore();
            stubserver.Store.Account bea = beaAndSignIn(app, store);
            // Bea asks the user to be friends.
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountId(bea.accountId).connectionApi().performRequestConnection(Seed.OWNER_ACCOUNT_ID, null, (s, r, e, a) -> done[0] = true);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));

            Activity profile = beaProfile(app, store);
            assertTrue("the profile does not show Bea's request", LegacyFlow.waitFor(10_000,
                    () -> "REQUESTED_FRIEND_STATUS".equals(profile.findViewById(R.id.ivFriendMenu).getTag())));
            LegacyFlow.tap(profile.findViewById(R.id.llFriendMenu));
            LegacyFlow.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteRequestFriend));
            assertTrue("the request stays at the server", LegacyFlow.waitFor(10_000, () -> {
                synchronized (store) {
                    stubserver.Store.Connection theirs = store.connection(bea.accountId, Seed.OWNER_ACCOUNT_ID);
                    return theirs != null && !theirs.friendRequested && !theirs.friend;
                }
            }));
            assertTrue("the profile does not show the request rejected", LegacyFlow.waitFor(5_000,
                    () -> "REJECT_FRIEND_STATUS".equals(profile.findViewById(R.id.ivFriendMenu).getTag())));
        } finally {
            server.stop();
        }
    }

    /** Block: the profile of a person the user has blocked tells it, with Unblock in place of Follow. */
    @Test
    public void aBlockedPersonsProfileOffersUnblock() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.Store store = server.getStore();
            stubserver.Store.Account bea = beaAndSignIn(app, store);
            synchronized (store) {
                stubserver.Store.Connection blocked = new stubserver.Store.Connection();
                blocked.connectionId = store.nextId();
                blocked.accountId = Seed.OWNER_ACCOUNT_ID;
                blocked.connectionAccountId = bea.accountId;
                blocked.blocked = true;
                store.connections.put(blocked.connectionId, blocked);
            }
            Activity profile = beaProfile(app, store);
            assertTrue("the profile of a blocked person offers no Unblock", LegacyFlow.waitFor(10_000,
                    () -> profile.findViewById(R.id.btnUnblock).isShown() && !profile.findViewById(R.id.btnFollow).isShown()));
        } finally {
            server.stop();
        }
    }

    /** Chat: the user details' Chat on the profile of a user with no tie makes a chat with her, named after her, where the user writes to her. */
    @Test
    public void chatOnAProfileWritesToThePerson() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.Store store = server.getStore();
            stubserver.Store.Account bea = beaAndSignIn(app, store);
            Activity profile = beaProfile(app, store);
            LegacyFlow.tap(profile.findViewById(R.id.btnUserDetailsChat));
            Activity conversation = LegacyFlow.follow(15_000);
            ConversationTest.sendInChat(conversation, "Lunch on Friday?");
            assertTrue("the server holds no chat with Bea that has the message", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    return store.albums.values().stream().anyMatch(chat -> "chat_single".equals(chat.albumType)
                            && store.albumMembers.getOrDefault(chat.albumId, java.util.List.of()).contains(bea.accountId)
                            && store.notes.values().stream().anyMatch(n -> n.notableId == chat.albumId && "Lunch on Friday?".equals(n.comment)));
                }
            }));
            assertEquals("Bea Stone", ((TextView) conversation.findViewById(R.id.txtConversationTitle)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Report: on the profile of another user, Report on her picture flags her account at the server. */
    @Test
    public void reportingAProfilePictureFlagsThePerson() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            stubserver.Store store = server.getStore();
            stubserver.Store.Account bea = beaAndSignIn(app, store);
            synchronized (store) {
                bea.imageUrl = store.assets.get(Seed.AVATAR_PACK_ALBUM_ID + 1).fullURL; // Bea's picture
            }
            Activity profile = beaProfile(app, store);
            LegacyFlow.tap(profile.findViewById(R.id.user_details_avatar_background));
            Activity viewer = LegacyFlow.follow(5_000);
            LegacyFlow.tap(viewer.findViewById(R.id.card_detail_iv_photo_option));
            LegacyFlow.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvReport));
            assertTrue("the server holds no flag on Bea's account", LegacyFlow.waitFor(10_000, () -> {
                synchronized (store) {
                    return store.flags.values().stream().anyMatch(f -> f.flagableId == bea.accountId);
                }
            }));
        } finally {
            server.stop();
        }
    }

    /** Bea, near the user, at the stand-in; the user signed in. */
    private static stubserver.Store.Account beaAndSignIn(Application app, stubserver.Store store) throws Exception {
        stubserver.Store.Account bea = new stubserver.Store.Account();
        bea.username = bea.emailAddress = "bea@example.com";
        bea.firstName = "Bea";
        bea.lastName = "Stone";
        bea.latitude = 48.86; // near the user
        bea.longitude = 2.35;
        synchronized (store) {
            store.addAccount(bea);
            store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
        }
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                        (s, user, e, a) -> done[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        return bea;
    }

    /** Bea's profile as a user reaches it: the side menu's Discover lists her near them (DiscoverTest's path); a tap on her row. */
    private static Activity beaProfile(Application app, stubserver.Store store) throws Exception {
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
        synchronized (store) {
            DiscoverTest.navigationItem(store, "mobile_secondary_navigation", "Discover", "discover");
        }
        Activity discover = DiscoverTest.sideMenu(LegacyFlow.open(LegacyFlow.splash(null, 30_000)), "Discover", DiscoverActivity.class);
        android.view.View[] row = {null};
        Intent next = null;
        // Discover searches the people twice; a tap while the list takes the later answer may open nothing: a user taps again
        for (int attempt = 0; next == null && attempt < 3; attempt++) {
            assertTrue("Discover does not list Bea", LegacyFlow.waitFor(20_000, () -> (row[0] = find(discover.getWindow().getDecorView(), "Bea Stone")) != null));
            while (!row[0].hasOnClickListeners()) row[0] = (android.view.View) row[0].getParent();
            LegacyFlow.tap(row[0]);
            next = LegacyFlow.nextStarted(5_000);
        }
        assertNotNull("a tap on Bea's row opens nothing", next);
        Activity profile = LegacyFlow.open(next);
        assertTrue("Bea's row opens " + profile, profile instanceof ProfileActivity);
        return profile;
    }

    private static TextView find(android.view.View view, String start) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((android.view.ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }
}
