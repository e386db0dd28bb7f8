package com.belredex.allysian.ui.chat;

import static com.belredex.allysian.ui.chat.ConversationTest.openRoomOfBea;
import static com.belredex.allysian.ui.chat.ConversationTest.shows;
import static com.belredex.allysian.ui.chat.ConversationTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.data.database.user.UserDBEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b106: from an open room the user opens its info, sees its other members, mutes (snoozes) the
 * room and leaves it; the server keeps both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChatInfoTest {
    @Test
    public void theInfoListsTheMembersMutesTheRoomAndLeavesIt() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Activity conversation = openRoomOfBea(app, server);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            Store store = server.getStore();
            Store.ChatRoom room;
            synchronized (store) {
                room = store.chatRooms.values().iterator().next();
            }
            LegacyFlow.tap(conversation.findViewById(R.id.conversation_info));
            Activity info = LegacyFlow.follow(5_000);
            assertTrue("the other member is not listed", waitFor(() -> shows(info, "Bea Stone"), 20_000));

            LegacyFlow.tap(info.findViewById(R.id.swSnooze));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the room was not muted at the server", waitFor(() -> {
                synchronized (store) {
                    return room.snoozedUntil.getOrDefault(me, 0L) > System.currentTimeMillis() / 1000;
                }
            }, 20_000));
            String muted = info.getString(R.string.message_snooze_success);
            assertTrue("the screen did not say the room is muted", waitFor(() -> muted.equals(ShadowToast.getTextOfLatestToast()), 10_000));

            ConversationTest.scrollTo(info, info.findViewById(R.id.llExplode));
            LegacyFlow.tap(info.findViewById(R.id.llExplode));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the user did not leave the room", waitFor(() -> {
                synchronized (store) {
                    return !room.members.contains(me);
                }
            }, 20_000) && waitFor(info::isFinishing, 5_000));
        } finally {
            server.stop();
        }
    }
}
