package com.belredex.allysian.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.chat_v3.MainChatV3Activity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens a chat room from the rooms screen, sees its messages and sends a
 * reply, which the server keeps in the room, then edits and deletes it by a long press; a message another
 * member sends shows in the open room as it arrives over the socket. A row of the Chat tab opens that chat's conversation, where the user sends too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ConversationTest {

    /** The user's reply, sent, is edited and then deleted by a long press on it; the server keeps both. One that failed is sent again by "Try again". */
    @Test
    public void openingARoomSendsTheUsersReplyWhichALongPressEditsAndDeletes() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Store store = server.getStore();
            Activity conversation = openRoomOfBea(app, server);
            long me = Long.parseLong(UserDBEntity.get().user_id);

            LegacyFlow.type(conversation.findViewById(R.id.edtNewMsg), "On my way");
            LegacyFlow.tap(conversation.findViewById(R.id.btn_send_message));
            assertTrue("the reply did not reach the server", waitFor(() -> {
                synchronized (store) {
                    Store.ChatRoom room = store.chatRooms.values().iterator().next();
                    Store.ChatMessage last = room.messages.get(room.messages.size() - 1);
                    return last.userId == me && "On my way".equals(last.message);
                }
            }, 20_000));
            assertTrue(shows(conversation, "On my way"));

            choose(conversation, "On my way", R.string.legacy_a_edit);
            org.robolectric.shadows.ShadowActivity.IntentForResult editing = shadowOf(conversation).getNextStartedActivityForResult();
            assertNotNull("the edit screen did not open", editing);
            Activity edit = Robolectric.buildActivity(com.belredex.allysian.ui.chat.conversations.EditMessageActivity.class, editing.intent).setup().get();
            LegacyFlow.type(edit.findViewById(R.id.edit_message_text_message), "On my way with olives and feta");
            LegacyFlow.tap(edit.findViewById(R.id.edit_message_save));
            shadowOf(conversation).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertTrue("the edit did not reach the server", waitFor(() -> {
                synchronized (store) {
                    Store.ChatRoom room = store.chatRooms.values().iterator().next();
                    return "On my way with olives and feta".equals(room.messages.get(room.messages.size() - 1).message);
                }
            }, 20_000));
            assertTrue("the edited reply is not shown", waitFor(() -> shows(conversation, "On my way with olives and feta"), 10_000));
            assertTrue("the room closed", !conversation.isFinishing());

            choose(conversation, "On my way with olives and feta", R.string.legacy_a_delete);
            assertTrue("the deletion did not reach the server", waitFor(() -> {
                synchronized (store) {
                    return store.chatRooms.values().iterator().next().messages.stream().noneMatch(m -> m.userId == me);
                }
            }, 20_000));
            assertTrue("the deleted reply is still shown", waitFor(() -> !shows(conversation, "On my way with olives and feta"), 10_000));
            assertTrue("the room closed", !conversation.isFinishing());

            // The stand-in stops: a reply fails and offers "Try again"; back up, "Try again" stores it once and shows it sent.
            server.stop();
            LegacyFlow.type(conversation.findViewById(R.id.edtNewMsg), "Parking is full");
            LegacyFlow.tap(conversation.findViewById(R.id.btn_send_message));
            assertTrue("the failed reply offers no retry", waitFor(() -> shows(conversation, "Try again"), 20_000));
            server.start(StubServer.DEFAULT_PORT);
            LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.withText(conversation.getWindow().getDecorView(), "Try again"));
            assertTrue("the retried reply still shows as failed", waitFor(() -> !shows(conversation, "Try again"), 20_000));
            assertTrue(shows(conversation, "Parking is full"));
            synchronized (store) {
                assertEquals(1, store.chatRooms.values().iterator().next().messages.stream().filter(m -> "Parking is full".equals(m.message)).count());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherMembersMessageShowsInTheOpenRoomAsItArrives() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Activity conversation = openRoomOfBea(app, server);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            assertTrue("the room's socket never connected", waitFor(() -> server.sockets().connected(me) > 0, 20_000));
            Store.ChatRoom room;
            synchronized (server.getStore()) {
                room = server.getStore().chatRooms.values().iterator().next();
            }
            // Bea answers from her own device.
            post(server.getBaseUrl() + "/users/" + room.ownerId + "/chat_rooms/" + room.roomId + "/messages",
                    "{\"message\":\"Running late\",\"type\":0}");
            assertTrue("Bea's message did not show in the open room", waitFor(() -> shows(conversation, "Running late"), 20_000));
        } finally {
            server.stop();
        }
    }

    /** In a one-to-one room Bea's message shows her name above it and the user's reply shows none: the reader tells them apart. */
    @Test
    public void aOneToOneRoomNamesTheOtherPersonOnHerMessagesOnly() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Activity conversation = openRoomOfBea(app, server, "one_to_one", "Bea Stone");
            LegacyFlow.type(conversation.findViewById(R.id.edtNewMsg), "On my way");
            LegacyFlow.tap(conversation.findViewById(R.id.btn_send_message));
            assertTrue("the reply is not shown", waitFor(() -> shows(conversation, "On my way"), 20_000));
            TextView beas = sender(conversation, "See you at noon");
            assertTrue("Bea's message does not show her name", beas.isShown() && beas.getHeight() > 0 && "Bea Stone".contentEquals(beas.getText()));
            assertTrue("the user's reply shows a sender", !sender(conversation, "On my way").isShown());
        } finally {
            server.stop();
        }
    }

    /** Photo: the photo the user picks goes through the photos screen, is uploaded and sent to the room with its caption; its row draws the picture, for the sender and for Bea. */
    @Test
    public void aPickedPhotoIsUploadedAndSentToTheRoom() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Store store = server.getStore();
            Activity conversation = openRoomOfBea(app, server);
            sendPickedPhoto(app, conversation, "The view from the top");

            long me = Long.parseLong(UserDBEntity.get().user_id);
            assertTrue("the photo did not reach the room", waitFor(() -> {
                synchronized (store) {
                    Store.ChatRoom room = store.chatRooms.values().iterator().next();
                    Store.ChatMessage last = room.messages.get(room.messages.size() - 1);
                    return last.userId == me && last.type == 1 && "The view from the top".equals(last.message) && last.assetIds.size() == 1
                            && store.assets.get(last.assetIds.get(0)).bytes.length > 0;
                }
            }, 20_000));
            assertTrue(shows(conversation, "The view from the top"));
            assertTrue("the sender's row does not draw the picked picture", waitFor(() -> drawsPicture(conversation, "The view from the top"), 15_000));

            // Bea opens the room on her side: the row draws the picture from where the server serves it.
            shadowOf(app).clearNextStartedActivities();   // the photos screen, handled above
            signInVerified(app, "bea@example.com", "secret12");
            Activity beas = openTripPlans("The view from the top");
            assertTrue("Bea's row does not draw the picture", waitFor(() -> drawsPicture(beas, "The view from the top"), 15_000));
        } finally {
            server.stop();
        }
    }

    /** Chat tab: a row of the Chat tab opens that chat's conversation, which shows its messages and sends the user's. */
    @Test
    public void theChatTabsRowOpensTheChatAndSendsTheUsersMessage() throws Exception {
        StubServer server = LegacyFlow.server();
        Application app = RuntimeEnvironment.getApplication();
        try {
            signInOnline(app);
            long me = UserDBEntity.loggedInId();
            // Bea's group chat, the user one of its members, with her first message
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
            Activity chats = chatTab();
            assertTrue("the chat is not listed", waitFor(() -> shows(chats, "Book club"), 15_000));
            tapRow(chats, "Book club");
            Activity conversation = LegacyFlow.follow(5_000);
            assertTrue("the chat's message is not shown", waitFor(() -> lists(conversation, "Chapter three tonight"), 15_000));
            sendInChat(conversation, "Chapter four next week");
            assertTrue("the message did not reach the chat", waitFor(() -> {
                synchronized (store) {
                    return store.notes.values().stream().anyMatch(n -> n.notableId == chat.albumId && n.ownerId == me
                            && "Chapter four next week".equals(n.comment));
                }
            }, 15_000));
            assertTrue("the sent message is not shown", waitFor(() -> lists(conversation, "Chapter four next week"), 15_000));
        } finally {
            server.stop();
        }
    }

    /** The program starts (the splash opens the main screen) and the user taps its Chat tab: the chats. */
    public static Activity chatTab() throws Exception {
        com.belredex.allysian.ui.main.MainActivity main = (com.belredex.allysian.ui.main.MainActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));
        android.widget.TabWidget tabs = main.getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (com.belredex.allysian.ui.channel.ChannelsTabTest.hasText(tabs.getChildTabViewAt(i), "Chat")) LegacyFlow.tap(tabs.getChildTabViewAt(i));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the wait after which a tap counts as a single tap
        Activity chats = main.getLocalActivityManager().getCurrentActivity();
        assertTrue("the Chat tab shows " + chats, chats instanceof MainChatV3Activity);
        return chats;
    }

    /** The host's part: the display draws the window's frames for the time (Robolectric draws none), which a scroll's settling needs. */
    public static void frames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A finger's swipe across the view towards its start (a list row's actions come out), then the frames of its settling. */
    public static void swipeToStart(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * 0.9f;
        float to = at[0] + view.getWidth() * 0.1f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, to, y, 0));
        frames(activity, 500);
    }

    /** The user drags the window's content up (a finger held still before it lifts) until the view's centre is in the window. */
    public static void scrollTo(Activity activity, View view) {
        View window = view.getRootView();
        for (int i = 0; i < 10; i++) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[1] + view.getHeight() / 2 < window.getHeight()) return;
            float x = window.getWidth() / 2f;
            float from = window.getHeight() * 0.7f;
            float to = window.getHeight() * 0.3f;
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, to, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, to, 0));
            frames(activity, 300);
        }
    }

    /** Long-presses the message that shows the text and taps the option of its menu. */
    private static void choose(Activity conversation, String text, int option) {
        View row = findText(conversation.getWindow().getDecorView(), text);
        assertNotNull("no message shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the message has no menu", row.performLongClick());
        android.view.Menu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (conversation.getString(option).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("the menu has no " + conversation.getString(option));
    }

    /** Taps the row of the list that shows the text (the list's child holding it). */
    public static void tapRow(Activity activity, String text) throws InterruptedException {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        LegacyFlow.tap(view);
    }

    /** Types the message into the Chat tab's conversation (SingleFragmentActivity) and taps Send. */
    public static void sendInChat(Activity conversation, String text) throws InterruptedException {
        LegacyFlow.type(conversation.findViewById(R.id.edtConversationMessage), text);
        LegacyFlow.tap(conversation.findViewById(R.id.btnConversationSend));
    }

    /** Whether the conversation's list of messages holds a line ending in the text. */
    public static boolean lists(Activity conversation, String text) {
        android.widget.ListView notes = conversation.findViewById(R.id.listConversationNotes);
        if (notes == null || notes.getAdapter() == null) return false;
        for (int i = 0; i < notes.getAdapter().getCount(); i++) {
            if (String.valueOf(notes.getAdapter().getItem(i)).endsWith(text)) return true;
        }
        return false;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs the owner in, lets Bea start a room with the owner, and opens it from the rooms screen (the side menu's Chats). */
    static Activity openRoomOfBea(Application app, StubServer server) throws Exception {
        return openRoomOfBea(app, server, "group", "Trip plans");
    }

    /** The same with a room of the mode, its row showing the name. */
    static Activity openRoomOfBea(Application app, StubServer server, String mode, String row) throws Exception {
        Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
        Store store = server.getStore();
        Store.Account bea = new Store.Account();
        bea.username = "bea@example.com";
        bea.emailAddress = "bea@example.com";
        bea.password = "secret12";
        bea.firstName = "Bea";
        bea.lastName = "Stone";
        synchronized (store) {
            store.addAccount(bea);
        }
        signInOnline(app);
        long me = Long.parseLong(UserDBEntity.get().user_id);
        post(server.getBaseUrl() + "/users/" + bea.accountId + "/chat_rooms", "{\"title\":\"Trip plans\",\"mode\":\"" + mode + "\","
                + "\"users\":[\"" + me + "\"],\"first_message\":{\"message\":\"See you at noon\",\"type\":0}}");
        return openTripPlans(row, "See you at noon");
    }

    private static Activity openTripPlans(String text) throws Exception {
        return openTripPlans("Trip plans", text);
    }

    /** From the start, the side menu's Chats and the room's row (showing the name): the room, showing the text. */
    private static Activity openTripPlans(String row, String text) throws Exception {
        Activity rooms = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
        RecyclerView list = rooms.findViewById(R.id.rvHomeChat);
        assertTrue("the room is not listed", waitFor(() -> shows(rooms, row), 20_000));
        LegacyFlow.tap(list.getChildAt(0));
        Activity conversation = LegacyFlow.follow(5_000);
        assertTrue("the room opens " + conversation, conversation instanceof ConversationActivitySkylab);
        assertTrue("the room's message is not shown", waitFor(() -> shows(conversation, text), 20_000));
        return conversation;
    }

    /** More, Choose from gallery (the device's picker hands back a photo), the photos screen with the caption, and Send. */
    static void sendPickedPhoto(Application app, Activity conversation, String caption) throws Exception {
        sendPickedPhoto(app, conversation, conversation.findViewById(R.id.conversation_add_media), caption);
    }

    /** The same from the given control (a new chat's Photo word). */
    static void sendPickedPhoto(Application app, Activity conversation, View control, String caption) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LegacyFlow.tap(control);
        LegacyFlow.tap(com.belredex.allysian.ui.channel.details.ChannelPostsTest.withText(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from gallery"));
        java.io.File photo = new java.io.File(app.getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        java.util.ArrayList<ul.helpers.imagepicker.MediaItem> picked = new java.util.ArrayList<>();
        picked.add(new ul.helpers.imagepicker.MediaItem(photo.getPath()));
        shadowOf(conversation).receiveResult(shadowOf(conversation).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedMedia", picked));

        org.robolectric.shadows.ShadowActivity.IntentForResult photos = shadowOf(conversation).getNextStartedActivityForResult();
        assertNotNull("the photos screen did not open for a result", photos);
        Activity manager = Robolectric.buildActivity(com.belredex.allysian.ui.chat.photo_manager.PhotosManagerActivity.class, photos.intent).setup().get();
        LegacyFlow.type(manager.findViewById(R.id.edtMsg), caption);
        LegacyFlow.tap(manager.findViewById(R.id.tvSend));
        shadowOf(conversation).receiveResult(photos.intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
    }

    /** The sender line of the row of the message that shows the text. */
    private static TextView sender(Activity conversation, String text) {
        View row = findText(conversation.getWindow().getDecorView(), text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertNotNull("no message shows " + text, row);
        return row.findViewById(R.id.tvMessageSender);
    }

    /** Whether the row of the message that shows the text draws a picture: shown, with a size, its bitmap loaded. */
    private static boolean drawsPicture(Activity conversation, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = findText(conversation.getWindow().getDecorView(), text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View photo = row == null ? null : ((ViewGroup) row.findViewById(R.id.llMessagePhotos)).getChildAt(0);
        return photo != null && photo.isShown() && photo.getHeight() > 0
                && ((android.widget.ImageView) photo).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    /** Lets the window's next frames lay it out and looks for the text. */
    public static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(activity.getWindow().getDecorView(), text);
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

    static void post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The host's part (a network that reaches the internet, the location the main screen asks for allowed), and the owner signed in. */
    static void signInOnline(Application app) throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signInVerified(app, "owner@stub.example", "stub-owner");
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
