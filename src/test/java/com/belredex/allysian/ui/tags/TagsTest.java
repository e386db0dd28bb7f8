package com.belredex.allysian.ui.tags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.ChatHomeActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.training.TrainingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the tags tab and sees the tags the server holds (the curated tags
 * the settings name); a tap on one picks it for the user's own tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: a control's room for its word is real
public class TagsTest {

    /**
     * The member picks tags on the Tags tab and saves them; after a new start from the splash the tab shows the
     * saved tags picked, a tap drops one and Save keeps that; Deselect all and Save clear the rest at the server.
     */
    @Test
    public void tagsTabSavesTheTagsPickedForTheMember() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            }
            signIn();
            MainActivity main = (MainActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            Activity tab = tagsTab(main);

            // two taps pick two tags (drawn bold), each on its group's page; Save shows and keeps them at the server
            LegacyFlow.tap(textView(tab.getWindow().getDecorView(), "Member"));
            page(tab, "Location");
            LegacyFlow.tap(textView(tab.getWindow().getDecorView(), "Downtown"));
            assertTrue("the tapped tags are not picked", frames(5_000, () -> bold(tab.getWindow().getDecorView(), "Member")
                    && bold(tab.getWindow().getDecorView(), "Downtown")));
            save(main, store, ids -> ids.containsAll(List.of(100L, 101L)));
            // in the same visit a tap drops the saved Downtown and Save drops it at the server; a tap picks it again
            LegacyFlow.tap(textView(tab.getWindow().getDecorView(), "Downtown"));
            save(main, store, ids -> ids.contains(100L) && !ids.contains(101L));
            LegacyFlow.tap(textView(tab.getWindow().getDecorView(), "Downtown"));
            save(main, store, ids -> ids.containsAll(List.of(100L, 101L)));

            // a new start: the tab shows the saved tags picked; a tap drops Member and Save keeps only Downtown
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the first start's (a permission request)
            MainActivity again = (MainActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            Activity saved = tagsTab(again);
            assertTrue("the saved tags are not shown picked", frames(10_000, () -> bold(saved.getWindow().getDecorView(), "Member")
                    && bold(saved.getWindow().getDecorView(), "Downtown")));
            assertFalse("Save shows before any change", again.findViewById(R.id.tvSave).isShown());
            LegacyFlow.tap(textView(saved.getWindow().getDecorView(), "Member"));
            save(again, store, ids -> !ids.contains(100L) && ids.contains(101L));

            // Deselect all on Downtown's page, then Save: the server keeps none of the tags
            page(saved, "Location");
            LegacyFlow.tap(saved.findViewById(R.id.btClearAll));
            assertTrue("Downtown stays picked", frames(5_000, () -> !bold(saved.getWindow().getDecorView(), "Downtown")));
            save(again, store, ids -> !ids.contains(100L) && !ids.contains(101L));

            // contacts, from the chats screen's word Find people (no contacts yet), which answers as its picture; the add button's word, whole, too
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            ChatHomeActivity rooms = LegacyFlow.chatRooms(again);
            assertTrue("no Find people", frames(10_000, () -> textOf(rooms.getWindow().getDecorView(), "Find people") != null));
            TextView find = (TextView) textOf(rooms.getWindow().getDecorView(), "Find people");
            assertTrue("Find people is not drawn whole", TrainingTest.drawn(find));
            LegacyFlow.tap(find);
            Activity contacts = LegacyFlow.follow(5_000);
            TextView add = (TextView) textOf((View) contacts.findViewById(R.id.imgAdd).getParent(), contacts.getString(R.string.legacy_a_add));
            assertTrue("Add is not drawn whole", TrainingTest.drawn(add));
            LegacyFlow.tap(add);
            Intent adding = LegacyFlow.nextStarted(5_000);
            assertTrue("Add opened " + adding, adding != null && adding.getComponent().getClassName().endsWith(".AddContactsActivity"));
        } finally {
            server.stop();
        }
    }

    /** Taps the main screen's Tags tab; answers its screen once it lists the server's tags. */
    private static Activity tagsTab(MainActivity main) throws Exception {
        android.widget.TabWidget tabs = main.getTabWidget();
        View tagsTab = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (textOf(tabs.getChildTabViewAt(i), "Tags") != null) tagsTab = tabs.getChildTabViewAt(i);
        }
        LegacyFlow.tap(tagsTab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the single-tap wait
        Activity tab = main.getLocalActivityManager().getCurrentActivity();
        assertTrue("the Tags tab shows " + tab, tab instanceof TagsV2MenuSelectActivity);
        shadowOf(tab).setParent(main); // the host's part: a tab's screen has the main screen as its parent (Robolectric's shadow keeps its own)
        assertTrue("the tags tab does not list the server's tags", frames(10_000, () -> shown(tab).containsAll(List.of("Member", "Identity", "Location"))));
        return tab;
    }

    /** Taps the tab strip's page title; the page's tags show. */
    private static void page(Activity tab, String title) throws Exception {
        LegacyFlow.tap(textOf(tab.findViewById(R.id.tabLayout), title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the pager's scroll
    }

    /** Save shows after a change; a tap keeps the pick as the member's tags at the server, and Save hides. */
    private static void save(MainActivity main, Store store, java.util.function.Predicate<List<Long>> kept) throws Exception {
        View save = main.findViewById(R.id.tvSave);
        assertTrue("Save is not shown after the change", frames(5_000, save::isShown));
        LegacyFlow.tap(save);
        assertTrue("the server does not keep the pick", frames(10_000, () -> {
            synchronized (store) {
                return kept.test(new ArrayList<>(store.accounts.get(Seed.OWNER_ACCOUNT_ID).audienceIds));
            }
        }));
        assertTrue("Save stays shown after saving", frames(5_000, () -> !save.isShown()));
    }

    /**
     * A smart chat by tags: with the tag picker's Filter box ticked, two tags make, with the first message, a
     * room of the people who carry both (not the user's room made for any of them); the room's info shows its tags, one
     * opens its details, whose chat button makes a group chat of the tag's people at the server and opens its conversation.
     */
    @Test
    public void chatWithATagMakesARoomOfItsPeople() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            // the host's part: the tag picker asks for the location, granted on this device
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            long coach = Seed.CURATED_AUDIENCES_ALBUM_ID + 3, athlete = Seed.CURATED_AUDIENCES_ALBUM_ID + 4; // curated tags
            Store store = server.getStore();
            Store.Account nina = new Store.Account(), omar = new Store.Account();
            Store.ChatRoom any = new Store.ChatRoom();
            synchronized (store) {
                for (Store.Account person : List.of(nina, omar)) {
                    person.firstName = person == nina ? "Nina" : "Omar";
                    person.username = person.emailAddress = person.firstName.toLowerCase() + "@example.com";
                    person.latitude = person == nina ? 40.0 : 40.1;
                    person.longitude = -74.0;
                    store.addAccount(person);
                    store.tagsOf(person.accountId).add(athlete);
                }
                store.tagsOf(nina.accountId).add(coach); // Nina carries both tags, Omar one
                Store.Connection c = new Store.Connection(); // a contact: the chats screen's "+" opens its menu
                c.connectionId = store.nextId();
                c.accountId = me;
                c.connectionAccountId = nina.accountId;
                c.following = true;
                store.connections.put(c.connectionId, c);
                // the user's room made before for any of the two tags
                any.roomId = "any-room";
                any.ownerId = me;
                any.mode = "group";
                any.members.addAll(List.of(me, nina.accountId, omar.accountId));
                any.tags.addAll(List.of(coach, athlete));
                any.tagOperator = "OR";
                store.chatRooms.put(any.roomId, any);
            }
            // the chats screen's "+", its Tags entry; the picker: Athlete, Coach, the Filter box (all the tags), Apply
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            Field contacts = ChatHomeActivity.class.getDeclaredField("numberContact");
            contacts.setAccessible(true);
            assertTrue("the chats screen does not count the contact", frames(10_000, () -> {
                try {
                    return contacts.getInt(home) > 0 && home.findViewById(R.id.imgAdd).isShown();
                } catch (IllegalAccessException e) {
                    return false;
                }
            }));
            LegacyFlow.tap(home.findViewById(R.id.imgAdd));
            LegacyFlow.tap(home.findViewById(R.id.llTag));
            Intent picking = LegacyFlow.nextStarted(5_000);
            Activity picker = LegacyFlow.open(picking);
            assertTrue("the tag picker does not list the tags", frames(10_000, () -> shown(picker).containsAll(List.of("Athlete", "Coach"))));
            LegacyFlow.tap(clickable(textOf(picker.getWindow().getDecorView(), "Athlete")));
            LegacyFlow.tap(clickable(textOf(picker.getWindow().getDecorView(), "Coach")));
            // the box once the count is answered (its spinner gone), as a user waits: a count asked while one is out is not sent
            assertTrue("the tag picker does not count the picked tags", frames(10_000, () -> picker.findViewById(R.id.progressBar).getVisibility() == View.GONE));
            LegacyFlow.tap(picker.findViewById(R.id.cbFilter));
            assertTrue("the tag picker does not count the people who carry both tags", frames(10_000,
                    () -> "1".contentEquals(((TextView) picker.findViewById(R.id.tvNumOfUsers)).getText())));
            LegacyFlow.tap(picker.findViewById(R.id.tvApply));
            shadowOf(home).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            Intent opened = LegacyFlow.nextStarted(10_000);
            ChatRoomItem item = Parcels.unwrap(opened.getParcelableExtra("ARG_CHAT_ROM_ITEM_OBJ"));
            assertNotEquals("the room for any of the tags opens", any.roomId, item.room_id);
            Activity room = LegacyFlow.open(opened);
            LegacyFlow.type(room.findViewById(R.id.conversation_title), "Coaching athletes"); // a room of two tags is named
            LegacyFlow.type(room.findViewById(R.id.edtNewMsg), "Training at six");
            LegacyFlow.tap(room.findViewById(R.id.btn_send_message));
            assertTrue("the server's room of both tags does not hold the people who carry both", frames(10_000, () -> {
                synchronized (store) {
                    return store.chatRooms.values().stream().anyMatch(r -> r != any && new HashSet<>(r.tags).equals(Set.of(coach, athlete))
                            && new HashSet<>(r.members).equals(Set.of(me, nina.accountId)));
                }
            }));

            // the made room's info lists its tags; a tap on one opens the tag's details
            assertTrue("the made room has no info", frames(10_000, () -> room.findViewById(R.id.conversation_info).isShown()));
            LegacyFlow.tap(room.findViewById(R.id.conversation_info));
            Activity info = LegacyFlow.follow(5_000);
            assertTrue("the room's info does not show its tag", frames(10_000, () -> shown(info).contains("Athlete")));
            View tag = clickable(textOf(info.findViewById(R.id.layoutFlow), "Athlete")); // the room's tags
            tag.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tag.getWidth(), tag.getHeight()), true); // a swipe up the info
            LegacyFlow.tap(tag);
            Activity details = LegacyFlow.follow(5_000);
            assertTrue("the tag's details do not list its people", frames(10_000, () -> shown(details).contains("Nina")));
            LegacyFlow.tap(details.findViewById(R.id.btnChatWithTag));
            Activity chat = LegacyFlow.follow(10_000); // the conversation of the room the server made
            ChatRoomItem made = Parcels.unwrap(chat.getIntent().getParcelableExtra("ARG_CHAT_ROM_ITEM_OBJ"));
            synchronized (store) {
                Store.ChatRoom r = store.chatRooms.get(made.room_id);
                assertTrue("the tag's chat is not the server's new room of its people", r != null && "Athlete".equals(r.title)
                        && r.ownerId == me && r.members.contains(nina.accountId));
            }
            assertTrue("the tag's chat is not titled with the tag", frames(10_000, () -> shown(chat).contains("Athlete")));
        } finally {
            server.stop();
        }
    }

    /** Signs the seeded owner in through the stand-in server and loads the app settings. */
    private static Application signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // each test is a new process: AltazoManager's statics still hold the previous test's application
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

    /** Idles the main looper frame by frame until the condition holds or the time is up. */
    private static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    /** The tag's row (a list's text) that shows the text. */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view showing the text. */
    private static View textOf(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view, or the nearest of its parents, that answers a tap. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** Whether a row showing the text is drawn bold (a picked tag). */
    private static boolean bold(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            android.graphics.Typeface face = ((TextView) view).getTypeface();
            if (face != null && (face.getStyle() & android.graphics.Typeface.BOLD) != 0) return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (bold(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
