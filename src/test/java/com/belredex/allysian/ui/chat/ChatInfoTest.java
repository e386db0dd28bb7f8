package com.belredex.allysian.ui.chat;

import static com.belredex.allysian.ui.chat.ConversationTest.openRoomOfBea;
import static com.belredex.allysian.ui.chat.ConversationTest.shows;
import static com.belredex.allysian.ui.chat.ConversationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.fragments.SkylabConversationV3Fragment;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.training.TrainingTest;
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
 * From an open room the user opens its info, sees its other members and the pictures sent in
 * the room, opens the one-to-one chat with a member (titled with her name), mutes (snoozes) the room and leaves it; the server keeps both.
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
            // a room with no pictures reads No media; the lock and each member's chat carry their words, drawn whole, and
            // the chat's word opens the chat with the member as its picture does
            LegacyFlow.tap(conversation.findViewById(R.id.conversation_info));
            Activity empty = LegacyFlow.follow(5_000);
            assertTrue("the room's media do not read No media", waitFor(() -> shows(empty, "No media") && shows(empty, "Bea Stone"), 20_000));
            TextView lock = (TextView) ChannelPostsTest.withText(empty.findViewById(R.id.llLock), "Lock chat");
            TextView chat = (TextView) ChannelPostsTest.withText(empty.findViewById(R.id.rvParts), "Message");
            assertTrue("a word is not drawn whole", TrainingTest.drawn(lock) && TrainingTest.drawn(chat) && !lock.isClickable() && !chat.isClickable());
            LegacyFlow.tap(chat);
            Intent withBea = LegacyFlow.nextStarted(10_000);
            assertTrue("the Message word opened " + withBea, withBea != null
                    && SkylabConversationV3Fragment.class.getName().equals(withBea.getStringExtra("FragmentClassName")));
            TextView title = LegacyFlow.open(withBea).findViewById(R.id.txtConversationTitle);
            assertEquals("the chat with the member is not titled with her name", "Bea Stone", title.getText().toString());
            LegacyFlow.tap(empty.findViewById(R.id.ivBackArrow));

            // the user sends a picture from the gallery (the device's picker answers); the info lists it, a tap opens it
            ConversationTest.sendPickedPhoto(app, conversation, "The view from the top");
            assertTrue("the picture did not reach the room", waitFor(() -> {
                synchronized (store) {
                    return room.messages.stream().anyMatch(m -> !m.assetIds.isEmpty());
                }
            }, 20_000));
            String address;
            synchronized (store) {
                address = store.assets.get(room.messages.get(room.messages.size() - 1).assetIds.get(0)).fullURL;
            }
            LegacyFlow.tap(conversation.findViewById(R.id.conversation_info));
            Activity info = LegacyFlow.follow(5_000);
            assertTrue("the other member is not listed", waitFor(() -> shows(info, "Bea Stone"), 20_000));
            RecyclerView media = info.findViewById(R.id.rvAsset);
            assertTrue("the room's picture is not listed", waitFor(() -> media.getChildCount() == 1 && !shows(info, "No media")
                    && ((ImageView) media.getChildAt(0).findViewById(R.id.imvPhoto)).getDrawable() instanceof BitmapDrawable, 20_000));
            LegacyFlow.tap(media.getChildAt(0));
            Intent viewer = LegacyFlow.nextStarted(5_000);
            assertEquals(address, viewer.getStringExtra(ImageViewerActivity.PHOTO_URL));

            ConversationTest.scrollTo(info, info.findViewById(R.id.swSnooze));   // below the room's owner
            LegacyFlow.tap(info.findViewById(R.id.swSnooze));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the room was not muted at the server", waitFor(() -> {
                synchronized (store) {
                    return room.snoozedUntil.getOrDefault(me, 0L) > System.currentTimeMillis() / 1000;
                }
            }, 20_000));
            String muted = info.getString(R.string.message_snooze_success);
            assertTrue("the screen did not say the room is muted", waitFor(() -> muted.equals(ShadowToast.getTextOfLatestToast()), 10_000));
            // right afterwards the details read it: the Snooze switch on, with the time it ends
            SwitchCompat snooze = info.findViewById(R.id.swSnooze);
            TextView until = info.findViewById(R.id.tvSnooze);
            assertTrue("the Snooze switch does not read on with its time", waitFor(() -> snooze.isChecked() && until.isShown()
                    && until.getText().toString().startsWith("Snoozed until "), 10_000));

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

    /**
     * The owner's way: the owner of a group renames it on its details and clears its history there; back in the
     * open room, reads the new name in its header and no old message (another member still reads it); locks it there, and its details opened anew read it locked; then explodes it: the room is gone
     * at the server for every member, the open room says so and closes, and Chats lists it no more.
     */
    @Test
    public void theOwnerRenamesTheGroupThenExplodesIt() throws Exception {
        StubServer server = LegacyFlow.server();
        Application app = RuntimeEnvironment.getApplication();
        try {
            ConversationTest.signInOnline(app);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(me).validated = true;   // the user's e-mail is verified: each start opens the main screen
            }
            Store.Account nina = new Store.Account(), omar = new Store.Account();
            Store.ChatRoom room = new Store.ChatRoom();
            synchronized (store) {
                nina.username = nina.emailAddress = "nina@example.com";
                nina.firstName = "Nina";
                store.addAccount(nina);
                omar.username = omar.emailAddress = "omar@example.com";
                omar.firstName = "Omar";
                store.addAccount(omar);
                room.roomId = "compost-room";
                room.ownerId = me;
                room.title = "Compost committee";
                room.mode = "group";
                room.members.add(me);
                room.members.add(nina.accountId);
                room.members.add(omar.accountId);
                Store.ChatMessage first = new Store.ChatMessage();
                first.messageId = "first";
                first.userId = me;
                first.message = "Bins arrive on Monday";
                room.messages.add(first);
                store.chatRooms.put(room.roomId, room);
            }
            ChatHomeActivity rooms = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the group is not listed", waitFor(() -> shows(rooms, "Compost committee"), 20_000));
            ConversationTest.tapRow(rooms, "Compost committee");
            Activity conversation = LegacyFlow.follow(5_000);
            assertTrue("the group's message is not shown", waitFor(() -> shows(conversation, "Bins arrive on Monday"), 20_000));

            // the details: the owner types the new name and the keyboard's Done; back, the room's header reads it
            LegacyFlow.tap(conversation.findViewById(R.id.conversation_info));
            Intent opened = LegacyFlow.nextStarted(5_000);
            Activity details = LegacyFlow.open(opened);
            TextView name = details.findViewById(R.id.edtGroupName);
            assertTrue("the details do not offer the group's name", waitFor(() -> name.isShown() && "Compost committee".contentEquals(name.getText()), 20_000));
            LegacyFlow.type(name, "Garden compost crew");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue("the server did not keep the new name", waitFor(() -> {
                synchronized (store) {
                    return "Garden compost crew".equals(room.title);
                }
            }, 20_000));
            String renamed = details.getString(R.string.update_title_success);
            assertTrue("the details did not say the name is kept", waitFor(() -> renamed.equals(ShadowToast.getTextOfLatestToast()), 10_000));
            ConversationTest.scrollTo(details, details.findViewById(R.id.llDelete));
            LegacyFlow.tap(details.findViewById(R.id.llDelete));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            String cleared = details.getString(R.string.message_clear_history);
            assertTrue("the details did not say the history is cleared", waitFor(() -> cleared.equals(ShadowToast.getTextOfLatestToast()), 20_000)
                    && !details.isFinishing());
            LegacyFlow.tap(details.findViewById(R.id.ivBackArrow));
            assertTrue("the details did not close", details.isFinishing());
            // the system hands the details' answer to the screen that asked for it
            shadowOf(conversation).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
            LegacyFlow.idle(100);
            TextView header = conversation.findViewById(R.id.conversation_title);
            assertEquals("the room's header", "Garden compost crew", header.getText().toString());
            assertTrue("the open room still shows the cleared message", waitFor(() -> !shows(conversation, "Bins arrive on Monday"), 20_000));
            java.net.URLConnection ninas = new java.net.URL(server.getBaseUrl() + "/users/" + nina.accountId + "/chat_rooms/compost-room/messages").openConnection();
            assertTrue("another member lost the message", new String(ninas.getInputStream().readAllBytes()).contains("Bins arrive on Monday"));

            // the owner locks it there: the server keeps it, and its details opened anew from the start read it locked
            LegacyFlow.tap(conversation.findViewById(R.id.conversation_info));
            Activity locking = LegacyFlow.follow(5_000);
            assertTrue("the owner has no Lock chat switch", waitFor(() -> locking.findViewById(R.id.swLockChat).isShown(), 20_000));
            LegacyFlow.tap(locking.findViewById(R.id.swLockChat));
            assertTrue("the room was not locked at the server", waitFor(() -> {
                synchronized (store) {
                    return room.locked;
                }
            }, 20_000));
            while (shadowOf(app).getNextStartedActivity() != null) ;   // the screens started so far are behind
            ChatHomeActivity chats = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the renamed group is not listed", waitFor(() -> shows(chats, "Garden compost crew"), 20_000));
            ConversationTest.tapRow(chats, "Garden compost crew");
            Activity reopened = LegacyFlow.follow(5_000);
            assertTrue("the reopened room shows the cleared message", !waitFor(() -> shows(reopened, "Bins arrive on Monday"), 5_000));
            LegacyFlow.tap(reopened.findViewById(R.id.conversation_info));
            Activity again = LegacyFlow.follow(5_000);
            assertTrue("the reopened details do not read the room locked", waitFor(() -> ((SwitchCompat) again.findViewById(R.id.swLockChat)).isChecked()
                    && shows(again, "Conversations with contacts are turned off"), 20_000));

            // the owner's explode, confirmed: gone at the server; the open room tells and closes, Chats drops it
            TextView explode = again.findViewById(R.id.tvExplodeOrLeave);
            assertTrue("the details offer no Explode", waitFor(() -> shows(again, "Nina") && "Explode".contentEquals(explode.getText()), 20_000));
            ConversationTest.scrollTo(again, again.findViewById(R.id.llExplode));
            LegacyFlow.tap(again.findViewById(R.id.llExplode));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
            assertTrue("the room was not exploded at the server", waitFor(() -> {
                synchronized (store) {
                    return !store.chatRooms.containsKey(room.roomId);
                }
            }, 20_000));
            String exploded = reopened.getString(R.string.dialog_exploded_chat_room);
            assertTrue("the open room did not say it was exploded", waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && ChannelPostsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exploded) != null, 20_000));
            LegacyFlow.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue("the exploded room did not close", reopened.isFinishing());
            assertTrue("Chats still lists the exploded room", waitFor(() -> !shows(chats, "Garden compost crew") && !shows(chats, "Compost committee"), 20_000));
        } finally {
            server.stop();
        }
    }
}
