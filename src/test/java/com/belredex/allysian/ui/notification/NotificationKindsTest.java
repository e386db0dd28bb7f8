package com.belredex.allysian.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/** The notification kinds other than a post's: a friend request (contact), a new chat (chat), an earned badge (badge). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class NotificationKindsTest {

    /** Another user's friend request is told to the user; a tap on it opens a chat with the requester. */
    @Test
    public void aFriendRequestIsToldAndItsNotificationOpensAChatWithTheRequester() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store.Account bob = signInBesideBob(server);
            boolean[] done = {false};
            // Bob asks the user to be friends, as a profile's friend button does
            AltazoApiHelper.set(app).accountId(bob.accountId).connectionApi().performRequestConnection(Seed.OWNER_ACCOUNT_ID, null, (s, r, e, a) -> done[0] = true);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));

            tap("Bob Lee sent you a friend request");
            Activity chat = chatOpened();
            assertEquals("the chat is not with the requester", "Bob Lee",
                    ((TextView) chat.findViewById(R.id.conversation_title)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Another user's new chat with the user is told; a tap on it opens the room with its messages. */
    @Test
    public void beingAddedToAChatIsToldAndItsNotificationOpensTheRoom() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account bob = signInBesideBob(server);
            // Bob makes a group chat with the user, as the chat composer does
            CreateChatRoomRequest room = new CreateChatRoomRequest();
            room.title = "Trip plans";
            room.mode = "group";
            room.users.add(String.valueOf(Seed.OWNER_ACCOUNT_ID));
            room.first_message = new CreateChatRoomRequest.FirstMessage();
            room.first_message.message = "See you at noon";
            Dependencies.getServerAPI().createChatRoom(String.valueOf(bob.accountId), room).toBlocking().first();

            tap("Bob Lee added you to the chat \"Trip plans\"");
            Activity chat = chatOpened();
            assertTrue("the room's message is not shown", LegacyFlow.waitFor(10_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return find(chat.getWindow().getDecorView(), "See you at noon") != null;
            }));
        } finally {
            server.stop();
        }
    }

    /** A badge the user earned is told; a tap on it shows the badge. */
    @Test
    public void anEarnedBadgeIsToldAndItsNotificationShowsTheBadge() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            String tag = AltazoManager.getInstance().createAnalyticsTag("Usage", "Steps", null, "Walked");
            synchronized (store) { // a badge whose one tier one event of the tag reaches
                Store.AchievementTier tier = new Store.AchievementTier();
                tier.achievementTierId = store.nextId();
                tier.title = "First walk";
                tier.description = "Walked once";
                Store.Achievement achievement = new Store.Achievement();
                achievement.achievementId = store.nextId();
                achievement.appKey = Seed.APP_KEY;
                achievement.title = "Walker";
                achievement.achievementType = "badge";
                achievement.analyticsTag = tag;
                achievement.tiers.add(tier);
                store.achievements.put(achievement.achievementId, achievement);
            }
            signInBesideBob(server);
            boolean[] done = {false};
            // the user does what the tag counts: the program sends its analytics
            AltazoManager.getInstance().sendAnalytic(tag, null);
            AltazoManager.getInstance().forceSaveAnalytics(false, true, (s, r, e, a) -> done[0] = true);
            assertTrue("the analytics were not sent", LegacyFlow.waitFor(15_000, () -> done[0]));

            AppCompatActivity screen = (AppCompatActivity) tap("You earned the badge \"First walk\"");
            assertTrue("the badge is not shown", LegacyFlow.waitFor(10_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Fragment badge = screen.getSupportFragmentManager().findFragmentByTag(BadgeDetailDialog.class.getName());
                return badge != null && badge.getView() != null && find(badge.getView(), "Walked once") != null;
            }));
        } finally {
            server.stop();
        }
    }

    /** Signs the seeded owner in; answers Bob Lee, another account. */
    private static Store.Account signInBesideBob(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = server.getStore();
        Store.Account bob = new Store.Account();
        bob.username = "bob@example.com";
        bob.firstName = "Bob";
        bob.lastName = "Lee";
        synchronized (store) {
            store.addAccount(bob);
        }
        boolean[] done = {false};
        NotificationsTest.signIn(app, done);
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        return bob;
    }

    /** Starts the program, opens the notification centre from the bell and taps the notification showing the text (answered). */
    private static Activity tap(String text) throws Exception {
        Activity screen = NotificationsTest.fromTheBell();
        View[] row = {null};
        assertTrue("the notification is not listed", LegacyFlow.waitFor(10_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (row[0] = find(screen.getWindow().getDecorView(), text)) != null;
        }));
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        LegacyFlow.tap(row[0]);
        return screen;
    }

    /** The chat that a tapped notification opened. */
    private static Activity chatOpened() throws Exception {
        Intent next = LegacyFlow.nextStarted(10_000);
        assertTrue("the notification opened " + next, next != null
                && ConversationActivitySkylab.class.getName().equals(next.getComponent().getClassName()));
        return LegacyFlow.open(next);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
