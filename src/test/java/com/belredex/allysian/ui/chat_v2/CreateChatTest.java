package com.belredex.allysian.ui.chat_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.ConversationTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * On the Chat tab's screen a signed-in user taps "+", picks two friends on the new-chat
 * screen, names the group and taps Create: the server holds a group chat owned by the user and shared
 * with both friends, and the program opens its conversation (its title shown, no bar over it), where the user's
 * message reaches the chat. Back on the Chat tab, the group is listed, and so is a one-to-one the user
 * makes with "+" and writes in, its conversation and its row named after Bea (a chat with no message yet is not listed: MainChatV3Activity leaves those out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CreateChatTest {

    @Test
    public void pickingTwoFriendsCreatesAGroupChatWhereTheUserWrites() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            Store store = server.getStore();
            Store.Account bea = account(store, "Bea", "Stone");
            Store.Account cal = account(store, "Cal", "Reed");
            signInVerified(app, "owner@stub.example", "stub-owner");
            long me = Long.parseLong(UserDBEntity.get().user_id);
            for (Store.Account friend : List.of(bea, cal)) {
                friends(server, me, friend.accountId);
                friends(server, friend.accountId, me);
            }

            // The host's part: the user allowed the location that the main screen asks for.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Activity chats = ConversationTest.chatTab();
            Intent opened = newChat(app, chats, "Kayak trip", "Bea Stone", "Cal Reed");
            Store.Album chat;
            synchronized (store) {
                chat = store.albums.values().stream()
                        .filter(a -> a.ownerId == me && "chat_group".equals(a.albumType)).findFirst().orElse(null);
                assertNotNull("the server holds no chat of the user", chat);
                assertEquals("Kayak trip", chat.title);
                assertEquals(new java.util.HashSet<>(List.of(bea.accountId, cal.accountId)), new java.util.HashSet<>(store.albumMembers.get(chat.albumId)));
            }
            Activity conversation = LegacyFlow.open(opened);
            ConversationTest.sendInChat(conversation, "Paddles at the dock");
            long chatId = chat.albumId;
            synchronized (store) {
                assertTrue("the new chat is not marked seen for the user", store.completableActions.values().stream()
                        .anyMatch(c -> c.accountId == me && c.completableId == chatId && "SEEN".equals(c.actionType)));
            }
            assertTrue("the message did not reach the chat", waitFor(() -> {
                synchronized (store) {
                    return store.notes.values().stream().anyMatch(n -> n.notableId == chatId && n.ownerId == me
                            && "Paddles at the dock".equals(n.comment));
                }
            }, 15_000));
            assertTrue("the sent message is not shown", waitFor(() -> ConversationTest.lists(conversation, "Paddles at the dock"), 15_000));
            titleShows(conversation, "Kayak trip");
            back(conversation, chats);
            assertTrue("the new chat is not listed", waitFor(() -> ConversationTest.shows(chats, "Kayak trip")
                    && ConversationTest.shows(chats, "Paddles at the dock"), 15_000));

            // a one-to-one with Bea, made with "+" too, is listed once the user writes in it
            Activity single = LegacyFlow.open(newChat(app, chats, null, "Bea Stone"));
            titleShows(single, "Bea Stone");   // a one-to-one is named after the other person, as its row is
            ConversationTest.sendInChat(single, "Sauna at six");
            assertTrue("the message is not shown", waitFor(() -> ConversationTest.lists(single, "Sauna at six"), 15_000));
            back(single, chats);
            assertTrue("the one-to-one is not listed", waitFor(() -> ConversationTest.shows(chats, "Sauna at six")
                    && ConversationTest.shows(chats, "Kayak trip"), 15_000));
            // its row is named after the other person, not its title
            assertTrue("the one-to-one's row does not name Bea", ConversationTest.shows(chats, "Bea Stone")
                    && !ConversationTest.shows(chats, me + "-" + bea.accountId));
        } finally {
            server.stop();
        }
    }

    /** Taps the Chat tab's "+" (an admin's opens a menu: its People item), picks the people, names a group, taps Create; answers the conversation opened. */
    private static Intent newChat(Application app, Activity chats, String group, String... people) throws Exception {
        LegacyFlow.tap(chats.findViewById(R.id.fabAdd));
        Intent next = nextStarted(app, 2_000);
        if (next == null) {
            LegacyFlow.tap(chats.findViewById(R.id.llPeople));
            next = nextStarted(app, 5_000);
        }
        assertNotNull("+ opened no screen", next);
        assertEquals(CreateChatActivity.class.getName(), next.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chats);   // the system's part: the new screen covers the tab
        Activity create = LegacyFlow.open(next);
        RecyclerView contacts = create.findViewById(R.id.rvContacts);
        for (String name : people) {
            View[] row = {null};
            assertTrue(name + " is not listed", waitFor(() -> (row[0] = rowOf(contacts, name)) != null, 15_000));
            LegacyFlow.tap(row[0]);
        }
        if (group != null) LegacyFlow.type(create.findViewById(R.id.edtGroupName), group);
        LegacyFlow.tap(create.findViewById(R.id.btn_create_chat));
        Intent opened = nextStarted(app, 15_000);
        assertNotNull("no conversation was opened", opened);
        assertEquals(SingleFragmentActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /** The conversation's title shows whole at its top, with no bar lying over it. */
    private static void titleShows(Activity conversation, String title) {
        ConversationTest.frames(conversation, 500);
        TextView shown = conversation.findViewById(R.id.txtConversationTitle);
        Rect at = new Rect(), bar = new Rect();
        assertTrue("the title is not shown", title.contentEquals(shown.getText()) && shown.getGlobalVisibleRect(at) && at.height() == shown.getHeight());
        View appBar = conversation.findViewById(R.id.appBarLayout);
        assertTrue("a bar lies over the title", !appBar.isShown() || !appBar.getGlobalVisibleRect(bar) || !Rect.intersects(at, bar));
    }

    /** The user goes back from the conversation; the system resumes the Chat tab under it. */
    private static void back(Activity conversation, Activity chats) throws Exception {
        conversation.onBackPressed();
        assertTrue(conversation.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chats);
    }

    private static Store.Account account(Store store, String first, String last) {
        Store.Account a = new Store.Account();
        a.username = a.emailAddress = first.toLowerCase() + "@example.com";
        a.password = "secret12";
        a.firstName = first;
        a.lastName = last;
        synchronized (store) {
            return store.addAccount(a);
        }
    }

    /** Lets the screen's next frames lay it out and answers the list's row that shows the name. */
    private static View rowOf(RecyclerView list, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    /** The first account follows the second as a friend (its own side of the connection). */
    private static void friends(StubServer server, long accountId, long otherId) {
        Store store = server.getStore();
        synchronized (store) {
            Store.Connection c = new Store.Connection();
            c.connectionId = store.nextId();
            c.accountId = accountId;
            c.connectionAccountId = otherId;
            c.following = true;
            c.friend = true;
            store.connections.put(c.connectionId, c);
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Signs in at the stand-in as LoginPresenter does, the email verified as the verification step leaves it. */
    private static void signInVerified(Application app, String username, String password) throws Exception {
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

    private static Intent nextStarted(Application app, long ms) throws Exception {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    private static boolean waitFor(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return holds;
    }
}
