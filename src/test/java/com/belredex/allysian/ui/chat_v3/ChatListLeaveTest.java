package com.belredex.allysian.ui.chat_v3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import stubserver.Store;
import stubserver.StubServer;

/** The Chat tab lists a group chat a friend made with the user (with its last message); the user leaves it from its row and the server no longer counts them in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChatListLeaveTest {

    @Test
    public void aMemberLeavesAGroupChatFromItsRow() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) -> {
                ((ProfileResponse) profile).setValidated(true);   // as the verification step leaves it
                UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true, (s, user, e, a) -> done[0] = true);
            });
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            long me = UserDBEntity.loggedInId();
            // Bea's group chat, the user one of its members
            Store store = server.getStore();
            Store.Album chat = new Store.Album();
            synchronized (store) {
                Store.Account bea = new Store.Account();
                bea.username = bea.emailAddress = "bea@example.com";
                bea.firstName = "Bea";
                store.addAccount(bea);
                chat.albumId = store.nextId();
                chat.ownerId = bea.accountId;
                chat.title = "Book club";
                chat.albumType = "chat_group";
                chat.visibility = "PRIVATE";
                store.albums.put(chat.albumId, chat);
                store.albumMembers.computeIfAbsent(chat.albumId, id -> new java.util.ArrayList<>()).add(me);
                Store.Note message = new Store.Note();
                message.noteId = store.nextId();
                message.ownerId = bea.accountId;
                message.notableId = chat.albumId;
                message.notableType = "ALBUM";
                message.comment = "Chapter three tonight";
                store.notes.put(message.noteId, message);
            }
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            Activity chats = ConversationTest.chatTab();
            View[] row = {null};
            assertTrue("the chat is not listed", LegacyFlow.waitFor(15_000, () -> (row[0] = rowOf(chats.getWindow().getDecorView(), "Book club")) != null
                    && rowOf(chats.getWindow().getDecorView(), "Chapter three tonight") != null));
            ConversationTest.swipeToStart(chats, row[0]);   // the row's actions come out
            LegacyFlow.tap(row[0].findViewById(R.id.layoutLeave));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the server still counts the user in the chat", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    return !store.albumMembers.get(chat.albumId).contains(me);
                }
            }));
        } finally {
            server.stop();
        }
    }

    /** Lets the window's next frames lay it out and answers the list row (the item holding a leave action) that shows the text. */
    private static View rowOf(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found.findViewById(R.id.layoutLeave) == null && view.findViewById(R.id.layoutLeave) != null ? view : found;
            }
        } else if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        return null;
    }
}
