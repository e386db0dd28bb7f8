package com.belredex.allysian.ui.home.contests.badges.seeall;

import static com.belredex.allysian.ui.channel.ChannelsTabTest.find;
import static com.belredex.allysian.ui.channel.ChannelsTabTest.frames;
import static com.belredex.allysian.ui.channel.ChannelsTabTest.hasText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The app has a badge (an achievement whose one tier is reached by one event of a tag) and shows
 * badges on profiles; the signed-in user does what the tag counts (the program sends its analytics batch),
 * the app announces the badge it earned; the user opens the profile, whose trophy case shows the badge under its
 * segments' words (Achievements, Courses), taps "see all" and the
 * badges screen lists the badge as earned, under its segment's word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class BadgesTest {

    @Test
    public void theEarnedBadgeShows() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            String tag = AltazoManager.getInstance().createAnalyticsTag("Usage", "Steps", null, "Walked");
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
                Store.Application application = store.applications.get(Seed.APPLICATION_ID);
                JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
                JsonObject badges = new JsonObject();
                badges.addProperty("key", "home_screen_feature_badges");
                badges.addProperty("title", "Trophies");
                badges.addProperty("value", "on");
                badges.addProperty("active", true);
                badges.addProperty("order", 3);
                badges.addProperty("my_rewards", "off");
                badges.addProperty("my_trainings", "on");
                wl.getAsJsonObject("wl_items").getAsJsonObject("home_screen_feature").getAsJsonArray("items").add(badges);
                // profiles show their trophy case
                wl.getAsJsonObject("wl_items").addProperty("profile_my_trophy_case", false);
                wl.getAsJsonObject("wl_items").addProperty("disable_my_trophy_case_on_profile_for_public", false);
                application.metaData = wl.toString();

                Store.AchievementTier tier = new Store.AchievementTier();
                tier.achievementTierId = store.nextId();
                tier.title = "First walk";
                tier.description = "Walked once";
                tier.metaData = "{\"is_published\":true}";
                Store.Achievement achievement = new Store.Achievement();
                achievement.achievementId = store.nextId();
                achievement.appKey = Seed.APP_KEY;
                achievement.title = "Walker";
                achievement.achievementType = "badge";
                achievement.rankType = "Walking";
                achievement.analyticsTag = tag;
                achievement.tiers.add(tier);
                store.achievements.put(achievement.achievementId, achievement);
            }
            boolean[] done = {false, false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            Intent main = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", main);

            AltazoManager.getInstance().sendAnalytic(tag, null);
            AltazoManager.getInstance().forceSaveAnalytics(false, true, (s, r, e, a) -> done[1] = true);
            assertTrue("the analytics batch was not sent", LegacyFlow.waitFor(15_000, () -> done[1]));
            // the app announces the badge the batch earned (its screens show the win)
            assertTrue("the earned badge was not announced", LegacyFlow.waitFor(10_000, () -> shadowOf(app).getBroadcastIntents().stream()
                    .anyMatch(i -> "com.belredex.allysian.won_badge".equals(i.getAction()))));

            Activity profile = DiscoverTest.mainTab(LegacyFlow.open(main), "Profile");
            assertTrue("the Profile tab shows " + profile, profile instanceof ProfileActivity);
            // the trophy case follows the profile's other blocks: the user scrolls down to it
            RecyclerView list = find(profile.getWindow().getDecorView(), RecyclerView.class);
            View[] seeAll = {null};
            Rect seen = new Rect();
            assertTrue("no trophy case on the profile", frames(10_000, () -> {
                seeAll[0] = profile.findViewById(R.id.txtSeeAll);
                boolean whole = seeAll[0] != null && seeAll[0].isShown() && seeAll[0].getLocalVisibleRect(seen)
                        && seen.height() == seeAll[0].getHeight();
                if (!whole && seeAll[0] != null && seeAll[0].isShown()) {   // a swipe that brings it whole into view
                    seeAll[0].requestRectangleOnScreen(new Rect(0, 0, seeAll[0].getWidth(), seeAll[0].getHeight()), true);
                } else if (!whole) {
                    list.scrollBy(0, 150);
                }
                return whole;
            }));
            // the trophy case shows the earned badge, under its segments' words
            View trophyCase = (View) seeAll[0].getParent();
            assertTrue("the trophy case does not show the badge", frames(10_000, () -> hasText(trophyCase, "Walked once")));
            TextView achievements = trophyCase.findViewById(R.id.rbBadges), courses = trophyCase.findViewById(R.id.rbCourses);
            assertTrue("the trophy case's segments show " + achievements.getText() + ", " + courses.getText(),
                    achievements.isShown() && "Achievements".contentEquals(achievements.getText())
                            && courses.isShown() && "Courses".contentEquals(courses.getText()));
            LegacyFlow.tap(seeAll[0]);
            Activity badgesScreen = LegacyFlow.follow(10_000);
            assertTrue("see all opens " + badgesScreen, badgesScreen instanceof BadgesActivity);
            View window = badgesScreen.getWindow().getDecorView();
            assertTrue("the badge is not listed", frames(15_000, () -> hasText(window, "Walked once")));
            assertTrue("the badge's group is not shown", hasText(window, "Walker"));
            assertTrue("the badge is not shown as earned", !hasText(window, "0%"));
            TextView segment = badgesScreen.findViewById(R.id.rbBadges);
            assertTrue("the own badges' segment shows " + segment.getText(), segment.isShown() && "Achievements".contentEquals(segment.getText()));
        } finally {
            server.stop();
        }
    }
}
