package com.belredex.allysian.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/** A signed-in user opens the program; the home tab's wall lists the posts the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class HomeWallTest {

    @Test
    public void theWallShowsAPostFromTheServer() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann");
            Store.Account bob = account("bob@example.com", "Bob");
            Store.Album post = new Store.Album();
            post.title = "Morning run by the river";
            post.albumType = "activity";
            post.visibility = "PUBLIC";
            post.publicRead = true;
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
                post.albumId = store.nextId();
                post.ownerId = bob.accountId;
                store.albums.put(post.albumId, post);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            Intent next = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Activity home = main.getLocalActivityManager().getCurrentActivity();
            assertTrue("the first tab shows " + home, home instanceof HomeActivity);

            boolean shown = frames(20_000, () -> hasText(main.getWindow().getDecorView(), post.title));
            assertTrue("the wall does not show the post", shown);

            // the card's Share: once the server gives the post's invite link, the share dialog shows its choices
            LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.tappable(main.getWindow().getDecorView(), R.id.ivShare));
            assertTrue("no share dialog", frames(10_000, () -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), app.getString(R.string.txt_share))
                        && hasText(d.getWindow().getDecorView(), "Facebook");
            }));
            // a finger on the word beside a picture does what the picture does: Share its dialog, Comments the post's card
            android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            first.dismiss();
            View actions = (View) com.belredex.allysian.ui.channel.details.ChannelPostsTest.tappable(main.getWindow().getDecorView(), R.id.ivShare).getParent().getParent();
            LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.withText(actions, app.getString(R.string.share)));
            assertTrue("the word Share opens no share dialog", frames(10_000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != first
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
            while (LegacyFlow.nextStarted(0) != null) { }   // the share's request for permissions
            LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.withText(actions, app.getString(R.string.comments)));
            Intent comments = LegacyFlow.nextStarted(5_000);
            assertTrue("the word Comments does not open the post", comments != null
                    && comments.getComponent().getClassName().equals(com.belredex.allysian.ui.card.CardDetailsActivity.class.getName()));
        } finally {
            server.stop();
        }
    }

    /**
     * Share: the user turns on two choices in a post's share dialog and taps Share; the share sheet
     * opens for the first, and the share is not called canceled (the second pick is still to come).
     */
    @Test
    public void sharingWithTwoPicksIsNotCanceled() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann");
            Store.Album post = new Store.Album();
            post.title = "Evening swim at the lake";
            post.albumType = "activity";
            post.visibility = "PUBLIC";
            post.publicRead = true;
            synchronized (store) {
                store.addAccount(ann);
                post.albumId = store.nextId();
                post.ownerId = ann.accountId;
                store.albums.put(post.albumId, post);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, LegacyFlow.splash(null, 30_000)).setup().get();
            assertTrue("the wall does not show the post", frames(20_000, () -> hasText(main.getWindow().getDecorView(), post.title)));

            LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.tappable(main.getWindow().getDecorView(), R.id.ivShare));
            assertTrue("no share dialog", frames(10_000, () -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), app.getString(R.string.chat));
            }));
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            for (String pick : new String[]{"SMS, email, more", app.getString(R.string.chat)}) {
                View row = (View) com.belredex.allysian.ui.channel.details.ChannelPostsTest.withText(dialog.getWindow().getDecorView(), pick).getParent();
                LegacyFlow.tap(row.findViewById(R.id.switchWidget));
            }
            while (LegacyFlow.nextStarted(0) != null) { }
            org.robolectric.shadows.ShadowToast.reset();
            LegacyFlow.tap(dialog.findViewById(R.id.button2));   // Share

            Intent sheet = LegacyFlow.nextStarted(5_000);
            assertTrue("the share sheet does not open: " + sheet, sheet != null && Intent.ACTION_CHOOSER.equals(sheet.getAction()));
            LegacyFlow.idle(300);
            assertTrue("the share is called canceled", !app.getString(R.string.share_canceled)
                    .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    /**
     * Dashboard buttons: the settings give the home wall a dashboard of four buttons in a row; each shows
     * its word at phone size, and a tap on one opens its screen (here the user's profile).
     */
    @Test
    public void aDashboardButtonOpensItsScreen() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            synchronized (store) {
                store.addAccount(account("ann@example.com", "Ann"));
                Store.Application application = store.applications.get(Seed.APPLICATION_ID);
                JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
                JsonObject items = wl.getAsJsonObject("wl_items");
                JsonObject actions = new JsonObject();
                actions.addProperty("key", "home_screen_feature_actions");
                actions.addProperty("title", "Actions");
                actions.addProperty("value", "on");
                actions.addProperty("active", true);
                actions.addProperty("order", 0);
                JsonArray features = new JsonArray();
                features.add(actions);
                features.addAll(items.getAsJsonObject("home_screen_feature").getAsJsonArray("items"));
                items.getAsJsonObject("home_screen_feature").add("items", features);
                JsonObject layout = new JsonObject();
                layout.addProperty("value", "4_buttons_1_level");
                layout.addProperty("active", true);
                items.add("actions_action_dashboard_layout", layout);
                String[][] kinds = {{"Alerts", "notification_center"}, {"Profile", "profile"}, {"Share", "share_the_app"}, {"Interests", "set-interests"}};
                for (int i = 0; i < kinds.length; i++) {
                    JsonObject linkto = new JsonObject();
                    linkto.addProperty("value", kinds[i][1]);
                    JsonObject button = new JsonObject();
                    button.addProperty("title", kinds[i][0]);
                    button.addProperty("active", true);
                    button.addProperty("order", i);
                    button.add("linkto", linkto);
                    items.add("actions_dashboard_buttons_" + i, button);
                }
                application.metaData = wl.toString();
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            MainActivity main = Robolectric.buildActivity(MainActivity.class, LegacyFlow.splash(null, 30_000)).setup().get();
            View window = main.getWindow().getDecorView();
            Activity home = main.getLocalActivityManager().getCurrentActivity();
            assertTrue("the first tab shows " + home, home instanceof HomeActivity);
            int[] buttons = {R.id.item_action_dashboard_button_1, R.id.item_action_dashboard_button_2,
                    R.id.item_action_dashboard_button_3, R.id.item_action_dashboard_button_4};
            assertTrue("the dashboard's four buttons do not show, with room and their words", frames(20_000, () -> {
                for (int id : buttons) {
                    View button = home.findViewById(id);
                    if (button == null || button.getWidth() == 0 || button.getHeight() == 0
                            || !button.getGlobalVisibleRect(new android.graphics.Rect())) return false;
                }
                return hasText(window, "Alerts") && hasText(window, "Profile") && hasText(window, "Interests");
            }));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // the screens the main screen opened on its own (its tabs)
            }
            LegacyFlow.tap(home.findViewById(R.id.item_action_dashboard_button_2));
            Intent opened = LegacyFlow.nextStarted(5_000);
            assertNotNull("the button opened nothing", opened);
            assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static Store.Account account(String email, String name) {
        Store.Account a = new Store.Account();
        a.username = email;
        a.emailAddress = email;
        a.password = "secret12";
        a.firstName = name;
        a.validated = true;
        a.acceptedTerms = true;
        return a;
    }

    /** Lets the program run, the clock move on and the window draw its frames, until the condition holds. */
    private static boolean frames(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
