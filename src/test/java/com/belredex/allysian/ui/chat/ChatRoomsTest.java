package com.belredex.allysian.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user has the chat rooms screen open (the main screen's side menu, Chats); with no rooms
 * yet, each page (filter) shows its own empty line; a friend starts a group chat with them
 * (from the friend's device); the server tells the user's socket, and the screen lists the room
 * with its latest message. The user snoozes the room from its row, and the Snoozed page lists it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChatRoomsTest {

    @Test
    public void aRoomAFriendStartsShowsUpWithItsLatestMessage() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account bea = new Store.Account();
            bea.username = "bea@example.com";
            bea.emailAddress = "bea@example.com";
            bea.password = "secret12";
            bea.firstName = "Bea";
            bea.lastName = "Stone";
            synchronized (store) {
                store.addAccount(bea);
                Store.Connection friend = new Store.Connection();   // the user has a friend, and no rooms yet
                friend.connectionId = store.nextId();
                friend.accountId = Seed.OWNER_ACCOUNT_ID;
                friend.connectionAccountId = bea.accountId;
                friend.following = friend.friend = true;
                store.connections.put(friend.connectionId, friend);
            }
            signInVerified(app, "owner@stub.example", "stub-owner");
            long me = Long.parseLong(UserDBEntity.get().user_id);

            Activity rooms = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the screen's socket never connected", waitFor(() -> server.sockets().connected(me) > 0, 20_000));
            assertFalse(shows(rooms, "Trip plans"));
            assertTrue("the All page shows " + emptyLines(rooms), waitFor(() -> emptyLines(rooms).equals(List.of("No conversations yet")), 10_000));
            rooms.getWindow().getDecorView().requestLayout();   // back to the window's own size after shows()
            LegacyFlow.tap(rooms.findViewById(R.id.layoutBCC));
            assertTrue("the BCC page shows " + emptyLines(rooms), waitFor(() -> emptyLines(rooms).equals(List.of("No BCC conversations yet")), 10_000));
            LegacyFlow.tap(rooms.findViewById(R.id.layoutAll));
            // the All page has loaded again before the friend's room comes (a later load would list none)
            assertTrue("the All page shows " + emptyLines(rooms), waitFor(() -> emptyLines(rooms).equals(List.of("No conversations yet")), 10_000));

            post(server.getBaseUrl() + "/users/" + bea.accountId + "/chat_rooms", "{\"title\":\"Trip plans\",\"mode\":\"group\","
                    + "\"users\":[\"" + me + "\"],\"first_message\":{\"message\":\"See you at noon\",\"type\":0}}");

            assertTrue("the new room is not listed", waitFor(() -> shows(rooms, "Trip plans") && shows(rooms, "See you at noon"), 20_000));
            synchronized (store) {
                assertEquals(1, store.chatRooms.size());
            }

            // the user snoozes the room from its row (a swipe brings the row's actions out), and the Snoozed page lists it
            rooms.getWindow().getDecorView().requestLayout();   // back to the window's own size after shows()
            ConversationTest.frames(rooms, 100);
            View row = ((RecyclerView) rooms.findViewById(R.id.rvHomeChat)).getChildAt(0);
            ConversationTest.swipeToStart(rooms, row);
            LegacyFlow.tap(row.findViewById(R.id.layoutSnooze));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the snooze did not reach the server", waitFor(() -> {
                synchronized (store) {
                    return store.chatRooms.values().iterator().next().snoozedUntil.getOrDefault(me, 0L) > System.currentTimeMillis() / 1000;
                }
            }, 15_000));
            ConversationTest.frames(rooms, 500);
            LegacyFlow.tap(rooms.findViewById(R.id.layoutSnoozed));
            assertTrue("the Snoozed page shows " + emptyLines(rooms), waitFor(() -> emptyLines(rooms).isEmpty() && shows(rooms, "Trip plans"), 15_000));
        } finally {
            server.stop();
        }
    }

    /** Lays the window out (Robolectric does not redraw by itself) and looks for the text. */
    private static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static boolean find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The empty state's lines that the screen shows. */
    private static List<String> emptyLines(Activity rooms) {
        ViewGroup empty = rooms.findViewById(R.id.layout_no_conversation);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < empty.getChildCount(); i++) {
            View line = empty.getChildAt(i);
            if (line.isShown() && line instanceof TextView && ((TextView) line).length() > 0) lines.add(((TextView) line).getText().toString());
        }
        return lines;
    }

    private static void post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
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
