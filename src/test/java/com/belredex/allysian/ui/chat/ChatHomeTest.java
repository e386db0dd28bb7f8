package com.belredex.allysian.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.compose.select_tags.SelectingTagsActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.training.TrainingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * On the chats screen a user starts a chat from the tag picker; the server is asked for the
 * user's room of those tags and people: an existing one opens, else a new room does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: a control's room for its word is real
public class ChatHomeTest {

    @Test
    public void pickingATagOpensItsRoomOrANewOne() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            // the host's part: the picker asks for the location, granted on this device
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            Store store = server.getStore();
            Store.Account nina = new Store.Account();
            Store.ChatRoom members = new Store.ChatRoom();
            synchronized (store) {
                nina.username = nina.emailAddress = "nina@example.com";
                nina.firstName = "Nina";
                nina.latitude = 40.0;
                nina.longitude = -74.0;
                store.addAccount(nina);
                store.tagsOf(nina.accountId).add(Seed.CURATED_AUDIENCES_ALBUM_ID + 3);
                store.tagsOf(nina.accountId).add(Seed.CURATED_AUDIENCES_ALBUM_ID + 4);
                Store.Connection c = new Store.Connection(); // a contact: the "+" opens the compose menu
                c.connectionId = store.nextId();
                c.accountId = me;
                c.connectionAccountId = nina.accountId;
                c.following = true;
                store.connections.put(c.connectionId, c);
                // the room of the curated tag "Coach" made before
                members.roomId = "coach-room";
                members.ownerId = me;
                members.title = "Coach";
                members.mode = "group";
                members.members.add(me);
                members.members.add(nina.accountId);
                members.tags.add(Seed.CURATED_AUDIENCES_ALBUM_ID + 3);
                store.chatRooms.put(members.roomId, members);
            }
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertEquals("coach-room", pickTag(home, "Coach").room_id);
            ChatRoomItem other = pickTag(home, "Athlete");
            assertNotEquals("coach-room", other.room_id);
            assertEquals("Athlete", other.title);
        } finally {
            server.stop();
        }
    }

    /** With a room listed, the + button opens the compose menu once the user has a contact; without one it tells so. */
    @Test
    public void theAddButtonOpensTheComposeMenuOnlyWithContacts() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            long me = Long.parseLong(UserDBEntity.get().user_id);
            Store store = server.getStore();
            Store.Account nina = new Store.Account(), omar = new Store.Account();
            synchronized (store) {
                nina.username = nina.emailAddress = "nina@example.com";
                nina.firstName = "Nina";
                store.addAccount(nina);
                omar.username = omar.emailAddress = "omar@example.com";
                store.addAccount(omar);
                Store.ChatRoom room = new Store.ChatRoom();
                room.roomId = "trip-room";
                room.ownerId = me;
                room.title = "Trip plans";
                room.mode = "group";
                room.members.add(me);
                room.members.add(nina.accountId);
                store.chatRooms.put(room.roomId, room);
            }
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            ChatHomeActivity home = LegacyFlow.chatRooms(main);
            assertTrue("the room is not listed", LegacyFlow.waitFor(10_000, () -> find(root(home), "Trip plans") != null));
            LegacyFlow.idle(500);
            LegacyFlow.tap(home.btnAdd);
            LegacyFlow.idle(300);
            assertTrue("no contacts: the dialog shows", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertFalse("no contacts: the compose menu stays shut", home.btnAdd.isSelected());

            synchronized (store) {
                for (Store.Account contact : new Store.Account[]{nina, omar}) {
                    Store.Connection c = new Store.Connection();
                    c.connectionId = store.nextId();
                    c.accountId = me;
                    c.connectionAccountId = contact.accountId;
                    c.following = true;
                    store.connections.put(c.connectionId, c);
                }
            }
            ShadowDialog.reset();
            LegacyFlow.tap(home.findViewById(R.id.ivBackChannels));   // back to the main screen
            ChatHomeActivity again = LegacyFlow.chatRooms(main);
            assertTrue("the room is not listed", LegacyFlow.waitFor(10_000, () -> find(root(again), "Trip plans") != null));
            Field count = ChatHomeActivity.class.getDeclaredField("numberContact");
            count.setAccessible(true);
            LegacyFlow.waitFor(10_000, () -> { try { return count.getInt(again) > 0; } catch (IllegalAccessException e) { return false; } });
            LegacyFlow.tap(again.btnAdd);
            LegacyFlow.idle(300);
            // the button's selected state marks the compose menu open (ChatHomeActivity.onAddClick)
            assertTrue("a contact: the compose menu opens", again.btnAdd.isSelected());
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

            // its People opens a new chat, whose pictures carry their words, drawn whole; a finger on Tags picks tags
            LegacyFlow.tap(again.findViewById(R.id.llPeople));
            Activity compose = LegacyFlow.follow(5_000);
            for (String word : new String[]{"People", "Tags", "Location", "Photo"}) {
                assertTrue(word + " is not drawn whole", TrainingTest.drawn((TextView) find(root(compose), word)));
            }
            LegacyFlow.tap(find(root(compose), "Tags"));
            Intent tags = LegacyFlow.nextStarted(5_000);
            assertEquals("Tags opened " + tags, SelectingTagsActivity.class.getName(), tags == null ? null : tags.getComponent().getClassName());

            // its two contacts picked, a name and a message typed, Send: the room is made with them and its first message
            RecyclerView contacts = compose.findViewById(R.id.rvContacts);
            assertTrue("the contacts are not listed", LegacyFlow.waitFor(10_000, () -> contacts.getChildCount() == 2));
            LegacyFlow.tap(contacts.getChildAt(0));
            LegacyFlow.tap(contacts.getChildAt(1));
            LegacyFlow.type(compose.findViewById(R.id.edtGroupName), "Weekend");
            LegacyFlow.type(compose.findViewById(R.id.edtNewMsg), "See you at noon");
            LegacyFlow.tap(compose.findViewById(R.id.btn_send_message));
            Activity conversation = LegacyFlow.follow(5_000);
            assertTrue("the message is not shown", LegacyFlow.waitFor(10_000, () -> find(root(conversation), "See you at noon") != null));
            Store.ChatRoom made = madeRoom(store, r -> "Weekend".equals(r.title));
            assertEquals(java.util.Arrays.asList(me, nina.accountId, omar.accountId), made.members);
            assertEquals("See you at noon", made.messages.get(0).message);
            LegacyFlow.tap(again.findViewById(R.id.ivBackChannels));
            ChatHomeActivity listed = LegacyFlow.chatRooms(main);
            assertTrue("the new room is not listed", LegacyFlow.waitFor(10_000, () -> find(root(listed), "Weekend") != null));

            // a second new chat: its two contacts, the word Photo, a picture from the gallery with a caption: the room holds the uploaded picture
            LegacyFlow.waitFor(10_000, () -> { try { return count.getInt(listed) > 0; } catch (IllegalAccessException e) { return false; } });
            LegacyFlow.tap(listed.btnAdd);
            LegacyFlow.tap(listed.findViewById(R.id.llPeople));
            Activity second = LegacyFlow.follow(5_000);
            RecyclerView people = second.findViewById(R.id.rvContacts);
            assertTrue("the contacts are not listed", LegacyFlow.waitFor(10_000, () -> people.getChildCount() == 2));
            LegacyFlow.tap(people.getChildAt(0));
            LegacyFlow.tap(people.getChildAt(1));
            ConversationTest.sendPickedPhoto(app, second, find(root(second), "Photo"), "At the summit");
            Activity pictured = LegacyFlow.follow(5_000);
            assertTrue("the caption is not shown", LegacyFlow.waitFor(10_000, () -> find(root(pictured), "At the summit") != null));
            Store.ChatRoom photoRoom = madeRoom(store, r -> !r.messages.isEmpty() && r.messages.get(0).type == 1);   // once the picture is uploaded
            assertEquals(made.members, photoRoom.members);
            assertEquals("At the summit", photoRoom.messages.get(0).message);
            assertEquals("the uploaded picture", 1, photoRoom.messages.get(0).assetIds.size());
        } finally {
            server.stop();
        }
    }

    /** With no rooms at all the screen shows its "no contacts" state, and once the user has a contact its "no conversation" one. */
    @Test
    public void withNoRoomsTheScreenTellsWhetherThereAreContacts() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            ChatHomeActivity home = LegacyFlow.chatRooms(main);
            assertTrue("no contacts: not told", LegacyFlow.waitFor(10_000, () -> home.layoutNoConversation.getVisibility() == View.GONE));
            assertEquals(View.VISIBLE, home.layoutNoContact.getVisibility());
            Store store = server.getStore();
            synchronized (store) {
                Store.Account nina = new Store.Account();
                nina.username = nina.emailAddress = "nina@example.com";
                store.addAccount(nina);
                Store.Connection c = new Store.Connection();
                c.connectionId = store.nextId();
                c.accountId = Long.parseLong(UserDBEntity.get().user_id);
                c.connectionAccountId = nina.accountId;
                c.friend = true;
                store.connections.put(c.connectionId, c);
            }
            LegacyFlow.tap(home.findViewById(R.id.ivBackChannels));   // back to the main screen
            ChatHomeActivity again = LegacyFlow.chatRooms(main);
            assertTrue("a contact: no conversation yet", LegacyFlow.waitFor(10_000, () -> again.layoutNoContact.getVisibility() == View.GONE));
            assertEquals(View.VISIBLE, again.layoutNoConversation.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** The "Mine" tab lists the rooms the user owns, not another's room the user is in. */
    @Test
    public void theMineTabListsTheUsersOwnRooms() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            signIn();
            Store store = server.getStore();
            Store.Account nina = contact(store);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            synchronized (store) {
                for (long owner : new long[]{me, nina.accountId}) {
                    Store.ChatRoom room = new Store.ChatRoom();
                    room.roomId = room.title = owner == me ? "My trip" : "Nina's trip";
                    room.ownerId = owner;
                    room.mode = "group";
                    room.members.add(me);
                    room.members.add(nina.accountId);
                    store.chatRooms.put(room.roomId, room);
                }
            }
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the rooms are not listed", LegacyFlow.waitFor(10_000, () -> find(root(home), "Nina's trip") != null && find(root(home), "My trip") != null));
            assertTrue("Mine is not drawn whole", TrainingTest.drawn((TextView) find(root(home), "Mine")));
            LegacyFlow.tap(home.findViewById(R.id.layoutAuthor));
            assertTrue("Mine does not list the own room alone", LegacyFlow.waitFor(10_000, () -> find(root(home), "Nina's trip") == null && find(root(home), "My trip") != null));
        } finally {
            server.stop();
        }
    }

    /** A new chat with one person is listed by the person's name, which the search finds; reopened from its row, a typed text is sent. */
    @Test
    public void aChatWithOnePersonIsListedByTheNameAndTakesTextsWhenReopened() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            signIn();
            Store store = server.getStore();
            contact(store);
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            ChatHomeActivity home = LegacyFlow.chatRooms(main);
            tapAdd(home);
            LegacyFlow.tap(home.findViewById(R.id.llPeople));
            Activity compose = LegacyFlow.follow(5_000);
            RecyclerView contacts = compose.findViewById(R.id.rvContacts);
            assertTrue("the contact is not listed", LegacyFlow.waitFor(10_000, () -> contacts.getChildCount() == 1));
            LegacyFlow.tap(contacts.getChildAt(0));
            LegacyFlow.type(compose.findViewById(R.id.edtNewMsg), "Are you coming to the sauna tonight?");
            LegacyFlow.tap(compose.findViewById(R.id.btn_send_message));
            LegacyFlow.follow(5_000);
            Store.ChatRoom made = madeRoom(store, r -> "one_to_one".equals(r.mode));
            LegacyFlow.tap(home.findViewById(R.id.ivBackChannels));
            ChatHomeActivity listed = LegacyFlow.chatRooms(main);
            assertTrue("the room is not listed by the name", LegacyFlow.waitFor(10_000, () -> find(root(listed), "Nina Park") != null));
            // the Chats search: a name no room has empties the list, the person's name as typed finds the room
            LegacyFlow.tap(listed.findViewById(R.id.lnSearch));
            search(listed, "Omar");
            assertTrue("a name no room has: the room is listed", LegacyFlow.waitFor(10_000, () -> find(root(listed), "Nina Park") == null));
            search(listed, "Nina Park");
            assertTrue("the whole name does not find the room", LegacyFlow.waitFor(10_000, () -> find(listed.findViewById(R.id.rvHomeChat), "Nina Park") != null));
            search(listed, "Omar");
            assertTrue("a name no room has: the room is listed", LegacyFlow.waitFor(10_000, () -> find(root(listed), "Nina Park") == null));
            search(listed, "park");
            assertTrue("the search does not find the room by the name", LegacyFlow.waitFor(10_000, () -> find(root(listed), "Nina Park") != null));
            Activity reopened = tapText(listed, "Nina Park");
            LegacyFlow.type(reopened.findViewById(R.id.edtNewMsg), "Bring towels");
            LegacyFlow.tap(reopened.findViewById(R.id.btn_send_message));
            assertTrue("the text is not stored", LegacyFlow.waitFor(10_000, () -> {
                synchronized (store) {
                    return made.messages.size() == 2 && "Bring towels".equals(made.messages.get(1).message);
                }
            }));
        } finally {
            server.stop();
        }
    }

    /** "+" -> Broadcast -> a tag: its maker types the first message, and the broadcast room is made with it. */
    @Test
    public void aNewBroadcastTakesItsMakersFirstMessage() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            Store store = server.getStore();
            Store.Account nina = contact(store);
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            Activity broadcast = LegacyFlow.open(pickTag(home, R.id.llBroadcast, "Coach"));
            LegacyFlow.type(broadcast.findViewById(R.id.edtNewMsg), "Practice moves to six");
            LegacyFlow.tap(broadcast.findViewById(R.id.btn_send_message));
            Store.ChatRoom made = madeRoom(store, r -> "broadcast".equals(r.mode) && !r.messages.isEmpty());
            assertEquals("Practice moves to six", made.messages.get(0).message);
            assertTrue("the tag's person is not in it", made.members.contains(nina.accountId));
        } finally {
            server.stop();
        }
    }

    /** An untitled broadcast another member made is listed and headed with her name, found by it, and its details show her. */
    @Test
    public void aBroadcastOfAnotherIsNamedAfterItsOwner() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            signIn();
            Store store = server.getStore();
            roomOfAnother(store, "Juho", "Salo", "broadcast");
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the broadcast is not listed by its owner", LegacyFlow.waitFor(10_000, () -> find(root(home), "Juho Salo") != null));
            LegacyFlow.tap(home.findViewById(R.id.lnSearch));
            search(home, "Omar");   // the list empties first, so that the found row is the search's answer
            assertTrue("a name no room has: the broadcast is listed", LegacyFlow.waitFor(10_000, () -> find(root(home), "Juho Salo") == null));
            search(home, "salo");
            assertTrue("the search does not find the broadcast by its owner", LegacyFlow.waitFor(10_000, () -> find(root(home), "Juho Salo") != null));
            Activity opened = tapText(home, "Juho Salo");
            assertEquals("Juho Salo", ((TextView) opened.findViewById(R.id.conversation_title)).getText().toString());
            LegacyFlow.tap(opened.findViewById(R.id.conversation_info));
            TextView owner = LegacyFlow.follow(5_000).findViewById(R.id.tvName);
            assertTrue("the details show no owner", LegacyFlow.waitFor(10_000, () -> owner.isShown() && "Juho Salo".contentEquals(owner.getText())));
        } finally {
            server.stop();
        }
    }

    /** An untitled BCC room another member made and wrote in is listed and headed with her name. */
    @Test
    public void aBccRoomOfAnotherIsHeadedWithItsOwner() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            signIn();
            Store store = server.getStore();
            Store.ChatRoom room = roomOfAnother(store, "Hilkka", "Rauta", "bcc");
            synchronized (store) {
                Store.ChatMessage m = new Store.ChatMessage();
                m.messageId = "hilkka-bcc-1";
                m.userId = room.ownerId;
                m.message = "The shift plan is out";
                room.messages.add(m);
            }
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            assertTrue("the BCC room is not listed by its owner", LegacyFlow.waitFor(10_000, () -> find(root(home), "Hilkka Rauta") != null));
            Activity opened = tapText(home, "Hilkka Rauta");
            assertEquals("Hilkka Rauta", ((TextView) opened.findViewById(R.id.conversation_title)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Taps the "+", its Tags entry, the tag and Apply; answers the room the chats screen then opens. */
    private static ChatRoomItem pickTag(ChatHomeActivity home, String tag) throws Exception {
        return Parcels.unwrap(pickTag(home, R.id.llTag, tag).getParcelableExtra("ARG_CHAT_ROM_ITEM_OBJ"));
    }

    /** Taps the "+", its entry (Tags or Broadcast), the tag and Apply; answers the chats screen's opening of the room. */
    private static Intent pickTag(ChatHomeActivity home, int entry, String tag) throws Exception {
        tapAdd(home);
        LegacyFlow.tap(home.findViewById(entry));
        Intent picking = LegacyFlow.nextStarted(5_000);
        Activity picker = LegacyFlow.open(picking);
        assertTrue("the tag picker does not list " + tag, LegacyFlow.waitFor(10_000, () -> find(root(picker), tag) != null));
        View v = find(root(picker), tag);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        LegacyFlow.tap(v);
        assertTrue("the tag picker does not count the tag's people", LegacyFlow.waitFor(10_000,
                () -> "1".contentEquals(((TextView) picker.findViewById(R.id.tvNumOfUsers)).getText())));
        LegacyFlow.tap(picker.findViewById(R.id.tvApply));
        assertTrue("the tag picker did not answer", picker.isFinishing());
        shadowOf(home).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent opened = LegacyFlow.nextStarted(10_000);
        assertNotNull("no chat room opened", opened);
        return opened;
    }

    /** Taps the "+" once the user's contacts are counted (the compose menu opens only then). */
    private static void tapAdd(ChatHomeActivity home) throws Exception {
        Field count = ChatHomeActivity.class.getDeclaredField("numberContact");
        count.setAccessible(true);
        LegacyFlow.waitFor(10_000, () -> { try { return count.getInt(home) > 0; } catch (IllegalAccessException e) { return false; } });
        LegacyFlow.tap(home.btnAdd);
    }

    /** An untitled room of the mode that another person (named first last) made to the user and a contact. */
    private static Store.ChatRoom roomOfAnother(Store store, String first, String last, String mode) {
        Store.Account nina = contact(store);
        synchronized (store) {
            Store.Account owner = new Store.Account();
            owner.username = owner.emailAddress = first.toLowerCase() + "@example.com";
            owner.firstName = first;
            owner.lastName = last;
            store.addAccount(owner);
            Store.ChatRoom room = new Store.ChatRoom();
            room.roomId = first.toLowerCase() + "-" + mode;
            room.ownerId = owner.accountId;
            room.mode = mode;
            room.members.add(owner.accountId);
            room.members.add(Long.parseLong(UserDBEntity.get().user_id));
            room.members.add(nina.accountId);
            store.chatRooms.put(room.roomId, room);
            return room;
        }
    }

    /** Types the text in the Chats search box and lets the pause after typing pass. */
    private static void search(Activity home, String text) throws Exception {
        LegacyFlow.type(home.findViewById(R.id.edtSearch), text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the row (or control) that shows the text; answers the screen it opens. */
    private static Activity tapText(Activity activity, String text) throws Exception {
        View v = find(root(activity), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        LegacyFlow.tap(v);
        return LegacyFlow.follow(5_000);
    }

    /** Nina Park, whom the user follows (a contact: the "+" opens the compose menu), near the seeded user and tagged "Coach". */
    private static Store.Account contact(Store store) {
        Store.Account nina = new Store.Account();
        synchronized (store) {
            nina.username = nina.emailAddress = "nina@example.com";
            nina.firstName = "Nina";
            nina.lastName = "Park";
            nina.latitude = 40.0;
            nina.longitude = -74.0;
            store.addAccount(nina);
            store.tagsOf(nina.accountId).add(Seed.CURATED_AUDIENCES_ALBUM_ID + 3);
            Store.Connection c = new Store.Connection();
            c.connectionId = store.nextId();
            c.accountId = Long.parseLong(UserDBEntity.get().user_id);
            c.connectionAccountId = nina.accountId;
            c.following = true;
            store.connections.put(c.connectionId, c);
        }
        return nina;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs the seeded owner in through the stand-in server and loads the app settings (as TagsTest does). */
    private static Application signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String held : new String[]{"context", "editor"}) {
            Field field = AltazoManager.class.getDeclaredField(held);
            field.setAccessible(true);
            field.set(null, null);
        }
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) -> {
            profile.setValidated(true);   // the email verified, as the verification step leaves it
            UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                    (s, user, e, a) -> done[0] = true);
        });
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
        boolean[] loaded = {false};
        AltazoManager.getInstance().getWhiteLabel(true, (status, response, error, args) -> loaded[0] = true);
        assertTrue("the app settings are not loaded", LegacyFlow.waitFor(15_000, () -> loaded[0] && AltazoManager.getExecutiveAccountId() != null));
        return app;
    }

    /** The room the stand-in holds that is looked for, once made: a sent message shows at once, before the server answers. */
    private static Store.ChatRoom madeRoom(Store store, java.util.function.Predicate<Store.ChatRoom> wanted) throws InterruptedException {
        Store.ChatRoom[] room = new Store.ChatRoom[1];
        assertTrue("no room made", LegacyFlow.waitFor(10_000, () -> {
            synchronized (store) {
                return (room[0] = store.chatRooms.values().stream().filter(wanted).findFirst().orElse(null)) != null;
            }
        }));
        return room[0];
    }
}
