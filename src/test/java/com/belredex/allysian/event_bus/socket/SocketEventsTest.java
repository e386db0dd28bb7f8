package com.belredex.allysian.event_bus.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The main screen of a signed-in user connects its socket to the server (at the
 * ServerAPI's address); when the user signs out everywhere (from another device), the server's
 * force-logout event signs this device out too: it tells the server and forgets the stored user; the
 * server's like, comment and badge events reach the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class SocketEventsTest {

    @Test
    public void forceLogoutEventSignsTheDeviceOut() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            signInVerified(app, "owner@stub.example", "stub-owner");
            long accountId = Long.parseLong(UserDBEntity.get().user_id);

            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextStarted(app, 30_000);
            assertNotNull("the splash routed nowhere", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(MainActivity.class, next).setup();

            assertTrue("the main screen's socket never connected to the server",
                    waitFor(() -> server.sockets().connected(accountId) > 0, 20_000));

            // The user signs out everywhere from another device: no device named.
            post(server.getBaseUrl() + "/account/logout", "accountId=" + accountId);
            int logouts = count(server, "/account/logout");

            assertTrue("the device did not sign out", waitFor(() -> UserDBEntity.get() == null, 20_000));
            assertTrue("the device did not tell the server", waitFor(() -> count(server, "/account/logout") > logouts, 10_000));
            assertNull(UserDBEntity.get());
        } finally {
            server.stop();
        }
    }

    /**
     * Another member likes and comments on the member's post, and the member earns a badge on another
     * device, all at the server: the main screen's bell counts the news and the badge's dialog opens, titled with the badge's
     * name above its description.
     */
    @Test
    public void anotherMembersLikeAndCommentAndAnEarnedBadgeReachTheMainScreen() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            Store.Album post = new Store.Album();
            Store.Achievement walker = new Store.Achievement();
            synchronized (store) {
                ann.username = ann.emailAddress = "ann@example.com";
                store.addAccount(ann);
                post.albumId = store.nextId();
                post.ownerId = Seed.OWNER_ACCOUNT_ID;
                post.albumType = "post";
                post.title = "Morning run";
                store.albums.put(post.albumId, post);
                Store.AchievementTier tier = new Store.AchievementTier();
                tier.achievementTierId = store.nextId();
                tier.title = "First walk";
                tier.description = "Walk once with the app";
                walker.achievementId = store.nextId();
                walker.appKey = Seed.APP_KEY;
                walker.achievementType = "badge";
                walker.analyticsTag = "walked";
                walker.tiers.add(tier);
                store.achievements.put(walker.achievementId, walker);
            }
            signInVerified(app, "owner@stub.example", "stub-owner");
            Robolectric.buildActivity(SplashActivity.class).setup();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(app, 30_000)).setup().get();
            assertTrue("the main screen's socket never connected to the server",
                    waitFor(() -> server.sockets().connected(Seed.OWNER_ACCOUNT_ID) > 0, 20_000));
            TextView bell = main.findViewById(R.id.btn_notification);

            // Ann likes the member's post, then comments on it, at the server
            post(server.getBaseUrl() + "/like/add", "accountId=" + ann.accountId + "&likableType=ALBUM&likableId=" + post.albumId);
            assertTrue("the bell does not count the like", waitFor(() -> bell.isShown() && "1".contentEquals(bell.getText()), 20_000));
            post(server.getBaseUrl() + "/note/create", "accountId=" + ann.accountId + "&notableType=ALBUM&notableId=" + post.albumId + "&comment=Nice");
            assertTrue("the bell does not count the comment", waitFor(() -> "2".contentEquals(bell.getText()), 20_000));

            // the member walks with another device: the badge it earns shows here, on the tab shown
            androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) main.getLocalActivityManager().getCurrentActivity();
            post(server.getBaseUrl() + "/analytics/create", "accountId=" + Seed.OWNER_ACCOUNT_ID + "&appKey=" + Seed.APP_KEY + "&tag=walked");
            assertTrue("the badge's dialog does not open", waitFor(() ->
                    home.getSupportFragmentManager().findFragmentByTag(BadgeDetailDialog.class.getName()) != null, 20_000));
            // titled with the badge's name, its description below
            android.view.View dialog = home.getSupportFragmentManager().findFragmentByTag(BadgeDetailDialog.class.getName()).requireView();
            assertEquals("First walk", ((TextView) dialog.findViewById(R.id.badge_detail_title_text_view)).getText().toString());
            assertEquals("Walk once with the app", ((TextView) dialog.findViewById(R.id.badge_detail_description_text_view)).getText().toString());
            assertEquals("the walks counted", "1", ((TextView) dialog.findViewById(R.id.badge_detail_progress_detail_text)).getText().toString());
        } finally {
            server.stop();
        }
    }

    static int count(StubServer server, String path) {
        return (int) server.received().stream().filter(p -> p.endsWith(path)).count();
    }

    static void post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Signs in at the stand-in as LoginPresenter does, the email verified as the verification step leaves it. */
    static void signInVerified(Application app, String username, String password) throws Exception {
        boolean[] stored = {false};
        AltazoApiHelper.set(app).accountApi().performLogin(username, password, (status, object, errors, field) -> {
            if (object instanceof ProfileResponse) {
                ProfileResponse profile = (ProfileResponse) object;
                profile.setValidated(true);
                UserDBEntity.processLoggedInUser(app, profile, username, password, null, true, (s, user, e, x) -> stored[0] = true);
            }
        });
        waitFor(() -> stored[0], 15_000);
        assertNotNull("sign-in at the stand-in failed", UserDBEntity.get());
    }

    static Intent nextStarted(Application app, long ms) throws Exception {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    static boolean waitFor(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return holds;
    }
}
