package com.belredex.allysian.ui.groups;

import static org.junit.Assert.assertEquals;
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

import androidx.appcompat.app.AlertDialog;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.leaderboard.SpotlightActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.rankings.view.RankingsActivity;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.training.TrainingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * From the groups menu item (near me on its groups tab) a signed-in user creates a group
 * under a parent group picked from the group selection; the server keeps it (and the parent lists it
 * as a subgroup) with the leaderboard made for it, the groups list shows it, its profile's leaderboard
 * shows who is counted on that leaderboard, and from its profile the members list shows its owner and
 * the member picked from the owner's contacts on the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the words have their real size (the window is 320 dp wide)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class GroupsTest {

    @Test
    public void createdGroupIsListedWithItsMembers() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity profile = createdGroupProfile(server);
            assertTrue("the group's leaderboard does not show its member", frames(10_000, () -> shown(profile).contains("1\nNina Rower")));
            LegacyFlow.tap(onScreen(profile.findViewById(R.id.llMembers)));
            Activity members = LegacyFlow.follow(5_000);
            assertTrue("the members list does not hold the owner and the member", frames(10_000, () -> {
                List<String> shown = shown(members);
                return shown.contains("Stub Owner") && shown.contains("Nina Rower");
            }));
        } finally {
            server.stop();
        }
    }

    /** The group's leaderboard spotlights its owner; a tap on the spotlight opens the owner's spotlight. */
    @Test
    public void theGroupsSpotlightOpensItsUser() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity profile = createdGroupProfile(server);
            assertTrue("the group's leaderboard does not spotlight its owner", frames(10_000, () -> find(profile.getWindow().getDecorView(), "Stub Owner") != null));
            LegacyFlow.tap(onScreen(profile.findViewById(R.id.leaderboard_spotlight_view)));
            Activity spotlight = LegacyFlow.follow(5_000);
            assertTrue("the spotlight does not open", spotlight instanceof SpotlightActivity);
            assertTrue("the spotlight does not show its user and score", frames(10_000, () -> shown(spotlight).containsAll(List.of("Stub Owner", "9"))));
        } finally {
            server.stop();
        }
    }

    /**
     * The group's leaderboard links to its rankings (the link's title is the white label's), which rank its members
     * this week, this month and of all time, each with the member's count in that period; two members with the same count
     * share the place.
     */
    @Test
    public void theGroupsRankingsListItsMember() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity profile = createdGroupProfile(server);
            Store store = server.getStore();
            synchronized (store) {   // another member, counted as much as Nina
                Store.Rank nina = store.ranks.stream().filter(k -> k.rankType.startsWith("group_")).findFirst().get();
                Store.Account oli = new Store.Account();
                oli.username = oli.emailAddress = "oli@example.com";
                oli.firstName = "Oli";
                oli.lastName = "Oar";
                store.addAccount(oli);
                Store.Rank tie = new Store.Rank();
                tie.accountId = oli.accountId;
                tie.rankType = nina.rankType;
                tie.count = nina.count;
                tie.byDay.putAll(nina.byDay);
                store.ranks.add(tie);
            }
            TextView link = profile.findViewById(R.id.leaderboard_rankings_tv);
            assertTrue("the rankings link has no label", frames(10_000, () -> "Rankings".contentEquals(link.getText())));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the screens the group's making opened, handled above
            }
            LegacyFlow.tap(onScreen(profile.findViewById(R.id.leaderboard_rankings_view)));   // the link's tappable area
            Activity rankings = LegacyFlow.follow(5_000);
            assertTrue("the link opens " + rankings, rankings instanceof RankingsActivity);
            // each period's card, in order, with the members' counts in that period: the tie reads "1." twice
            List<String> expected = List.of("Engagement · This Week", "1. Nina Rower  1", "1. Oli Oar  1",
                    "Engagement · This Month", "1. Nina Rower  1", "1. Oli Oar  1", "Engagement · All Time", "1. Nina Rower  3", "1. Oli Oar  3");
            assertTrue("the rankings do not show each period's count: " + shown(rankings), frames(15_000, () -> shown(rankings).equals(expected)));
        } finally {
            server.stop();
        }
    }

    /** Signs the owner in, creates a group with its leaderboard under a parent group and a member picked from the contacts, opens its profile. */
    private static Activity createdGroupProfile(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: a network that reaches the internet.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Store store = server.getStore();
        synchronized (store) {
            store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            DiscoverTest.navigationItem(store, "mobile_secondary_navigation", "Groups", "groups");
        }
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                        (s, user, e, a) -> done[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        // the side menu's Groups entry opens near me on its groups tab
        Activity near = DiscoverTest.sideMenu(LegacyFlow.open(LegacyFlow.splash(null, 30_000)), "Groups", NearbyListConnectionsActivity.class);
        Store.Album parent = new Store.Album();
        synchronized (store) {
            parent.albumId = store.nextId();
            parent.ownerId = Seed.OWNER_ACCOUNT_ID;
            parent.title = "Harbour club";
            parent.albumType = "GROUP";
            parent.visibility = "PUBLIC";
            parent.publicRead = true;
            store.albums.put(parent.albumId, parent);
        }
        // the create button and the filter carry their words, whole; a finger on the word answers as its button
        for (String word : new String[]{"Create group", "Filter"}) assertTrue("not drawn whole: " + word, TrainingTest.drawn((TextView) find(near.getWindow().getDecorView(), word)));
        LegacyFlow.tap(onScreen(find(near.getWindow().getDecorView(), "Create group")));
        Intent create = shadowOf(near).getNextStartedActivityForResult().intent;
        Activity form = LegacyFlow.open(create);
        // the name, tagline and description fields are found by the words they show
        LegacyFlow.type(onScreen(hinted(form.getWindow().getDecorView(), "Enter group name")), "Harbour rowers");
        LegacyFlow.type(onScreen(hinted(form.getWindow().getDecorView(), "Tagline")), "Oars up");
        LegacyFlow.type(onScreen(hinted(form.getWindow().getDecorView(), "Description")), "Rowing at dawn");
        for (String word : new String[]{"Actions", "Advertisements", "Contests", "Trophy case", "Enable posts", "Recognition wall"})
            assertTrue("a switch's word is not drawn whole: " + word, TrainingTest.drawn((TextView) find(form.getWindow().getDecorView(), word)));
        View leaderboard = find(form.getWindow().getDecorView(), "Recognition wall");   // the group's leaderboard switch, found by its word
        assertEquals(R.id.swRecognition, leaderboard.getId());
        LegacyFlow.tap(onScreen(leaderboard));
        LegacyFlow.tap(onScreen(form.findViewById(R.id.tvParentGroup)));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity selection = LegacyFlow.open(pick);
        assertTrue("the group selection does not list the groups", frames(10_000, () -> shown(selection).contains("Harbour club")));
        View choice = find(selection.getWindow().getDecorView(), "Harbour club");
        while (!choice.hasOnClickListeners()) choice = (View) choice.getParent();
        LegacyFlow.tap(onScreen(choice));
        shadowOf(form).receiveResult(pick, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        Store.Account nina = new Store.Account();
        synchronized (store) {   // the owner follows Nina: she is one of the owner's contacts
            nina.username = nina.emailAddress = "nina@example.com";
            nina.firstName = "Nina";
            nina.lastName = "Rower";
            store.addAccount(nina);
            Store.Connection follows = new Store.Connection();
            follows.connectionId = store.nextId();
            follows.accountId = Seed.OWNER_ACCOUNT_ID;
            follows.connectionAccountId = nina.accountId;
            follows.following = true;
            store.connections.put(follows.connectionId, follows);
        }
        // "Add members" offers the owner's contacts; the one picked is listed on the form
        View addMembers = onScreen(find(form.getWindow().getDecorView(), "Add members"));
        assertTrue("not drawn whole: Add members", TrainingTest.drawn((TextView) addMembers));
        LegacyFlow.tap(addMembers);
        assertTrue("the contacts are not offered", frames(10_000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog offered = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nina Rower", String.valueOf(offered.getListView().getItemAtPosition(0)));
        LegacyFlow.tap(offered.getListView().getChildAt(0));
        LegacyFlow.tap(offered.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue("the form does not list the picked member", find(form.findViewById(R.id.rvMembers), "Nina Rower") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the scroll the form began as the picker closed ends before the next finger
        LegacyFlow.tap(onScreen(form.findViewById(R.id.tvShare)));
        assertTrue("saving the group did not finish", frames(20_000, form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        synchronized (store) {
            Store.Album group = store.albums.values().stream().filter(a -> "Harbour rowers".equals(a.title)).findFirst().orElse(null);
            assertTrue("the server does not keep the group", group != null && "GROUP".equals(group.albumType)
                    && group.ownerId == Seed.OWNER_ACCOUNT_ID && "Rowing at dawn".equals(group.description)
                    && group.metaData.contains("\"locationDescription\":\"Oars up\""));
            assertTrue("the parent group does not list the new group", parent.metaData != null && parent.metaData.contains("\"subgroups\":\"" + group.albumId + "\""));
            Store.Leaderboard board = store.leaderboards.values().stream().filter(l -> ("group_" + group.albumId + "_Usage_Detail_Loaded").equals(l.rankType)).findFirst().orElse(null);
            assertTrue("the server does not keep the group's leaderboard", board != null && group.metaData.contains("\"groupLeaderboardId\":" + board.leaderboardId));
            assertTrue("the server does not keep the picked member", store.permissions.stream().anyMatch(p -> p.permissionableId == group.albumId
                    && p.accountId == nina.accountId && p.read && !p.pending && !p.admin));
            Store.Rank rank = new Store.Rank(); // the member is counted on the group's leaderboard
            rank.accountId = nina.accountId;
            rank.rankType = board.rankType;
            rank.count = 3;   // one today, two long ago
            rank.byDay.put(java.time.LocalDate.now(), 1L);
            rank.byDay.put(java.time.LocalDate.now().minusDays(40), 2L);
            store.ranks.add(rank);
            Store.Rank other = new Store.Rank(); // the owner's count of another rank type
            other.accountId = Seed.OWNER_ACCOUNT_ID;
            other.rankType = "POINTS";
            other.count = 9;
            store.ranks.add(0, other);
        }

        shadowOf(near).receiveResult(create, Activity.RESULT_OK, null);
        assertTrue("the groups list does not show the new group", frames(10_000, () -> shown(near).contains("Harbour rowers")));
        View row = find(near.getWindow().getDecorView(), "Harbour rowers");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        LegacyFlow.tap(onScreen(row));
        Activity profile = LegacyFlow.follow(5_000);
        assertTrue("the row does not open the group's profile", profile instanceof ProfileGroupsActivity);
        assertTrue("the group's profile is not shown", frames(10_000, () -> profile.findViewById(R.id.llMembers).isShown()));
        return profile;
    }

    /** Scrolls the screen until the view is on it, as a user's swipe does before a tap. */
    private static View onScreen(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        LegacyFlow.idle(100);
        return view;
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

    private static View hinted(View view, String hint) {
        if (view instanceof TextView && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = hinted(((ViewGroup) view).getChildAt(i), hint);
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
        return texts(activity.getWindow().getDecorView());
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
