package com.belredex.allysian.ui.tags;

import static org.junit.Assert.assertNull;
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
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.chat.ChatHomeActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b107: a signed-in user opens the tags tab and sees the tags the server holds (the curated tags
 * the settings name); a tap on one picks it for the user's own tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class TagsTest {

    @Test
    @Config(shadows = {com.belredex.allysian.ui.main.MainTabsTest.DeviceTabHost.class, com.belredex.allysian.ui.main.MainTabsTest.DeviceTabSpec.class,
            com.belredex.allysian.ui.main.MainTabsTest.DeviceTabActivity.class, com.belredex.allysian.ui.main.MainTabsTest.DeviceActivityGroup.class,
            com.belredex.allysian.ui.main.MainTabsTest.DeviceLocalActivityManager.class})
    public void tagsTabSavesTheTagsPickedForTheMember() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            synchronized (store) {
                store.accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            }
            signIn();
            com.belredex.allysian.ui.main.MainActivity main = (com.belredex.allysian.ui.main.MainActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));

            // the main screen's Tags tab (its "tags" navigation item) lists the server's tags
            android.widget.TabWidget tabs = main.getTabWidget();
            View tagsTab = null;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (textOf(tabs.getChildTabViewAt(i), "Tags") != null) tagsTab = tabs.getChildTabViewAt(i);
            }
            long now = android.os.SystemClock.uptimeMillis(); // a tap: a finger down and up, then the single-tap wait
            tagsTab.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
            tagsTab.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Activity tab = main.getLocalActivityManager().getCurrentActivity();
            assertTrue("the Tags tab shows " + tab, tab instanceof TagsV2MenuSelectActivity);
            shadowOf(tab).setParent(main); // the host's part: a tab's screen has the main screen as its parent (Robolectric's shadow keeps its own)
            assertTrue("the tags tab does not list the server's tags", frames(10_000, () -> shown(tab).containsAll(List.of("Member", "Downtown"))));

            // two taps pick two tags (drawn bold) and show Save, which keeps them for the member at the server
            textView(tab.getWindow().getDecorView(), "Member").performClick();
            textView(tab.getWindow().getDecorView(), "Downtown").performClick();
            assertTrue("the tapped tags are not picked", frames(5_000, () -> {
                shown(tab); // lays the list out again
                return bold(tab.getWindow().getDecorView(), "Member") && bold(tab.getWindow().getDecorView(), "Downtown");
            }));
            View save = main.findViewById(R.id.tvSave);
            assertTrue("Save is not shown after the picks", save.isShown());
            save.performClick();
            assertTrue("the server keeps no tags for the member", frames(10_000, () -> {
                synchronized (store) {
                    return store.accounts.get(Seed.OWNER_ACCOUNT_ID).audienceIds.containsAll(List.of(100L, 101L));
                }
            }));
            assertTrue("Save stays shown after saving", frames(5_000, () -> !save.isShown()));
        } finally {
            server.stop();
        }
    }

    /** Job b107: the tag menu (the main navigation's tags item) lists the curated audiences' tags under their tab. */
    @Test
    public void tagMenuListsTheCuratedAudiences() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            Activity menu = LegacyFlow.open(new Intent(app, TagMenuSelectActivity.class));
            assertTrue("the tag menu does not list the curated audiences", frames(10_000, () -> shown(menu).containsAll(List.of("Team", "Coach", "Athlete"))));
        } finally {
            server.stop();
        }
    }

    /**
     * Job b105 (a smart chat by tags): the chats screen's tag picker makes, with the first message, a room whose members
     * are the people who carry the tag; the room's info shows the tag, which opens its details, whose chat button makes
     * a group chat of the tag's people at the server.
     */
    @Test
    public void chatWithATagMakesARoomOfItsPeople() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = signIn();
            // the host's part: the tag picker asks for the location, granted on this device
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            long me = Long.parseLong(UserDBEntity.get().user_id);
            Store store = server.getStore();
            Store.Account nina = new Store.Account(), omar = new Store.Account();
            synchronized (store) {
                for (Store.Account athlete : List.of(nina, omar)) {
                    athlete.firstName = athlete == nina ? "Nina" : "Omar";
                    athlete.username = athlete.emailAddress = athlete.firstName.toLowerCase() + "@example.com";
                    athlete.latitude = athlete == nina ? 40.0 : 40.1;
                    athlete.longitude = -74.0;
                    store.addAccount(athlete);
                    store.tagsOf(athlete.accountId).add(Seed.CURATED_AUDIENCES_ALBUM_ID + 4); // the curated tag "Athlete"
                }
            }
            // the chats screen's tag picker: Athlete, apply; the tag's new room opens and its first message makes it
            ChatHomeActivity home = LegacyFlow.chatRooms(LegacyFlow.open(LegacyFlow.splash(null, 30_000)));
            home.findViewById(R.id.llTag).performClick();
            Intent picking = LegacyFlow.nextStarted(5_000);
            Activity picker = LegacyFlow.open(picking);
            assertTrue("the tag picker does not list Athlete", frames(10_000, () -> shown(picker).contains("Athlete")));
            clickable(textOf(picker.getWindow().getDecorView(), "Athlete")).performClick();
            assertTrue("the tag picker does not count the tag's people", frames(10_000, () -> "2".contentEquals(
                    ((TextView) button(picker.getWindow().getDecorView(), R.id.tvNumOfUsers)).getText())));
            button(picker.getWindow().getDecorView(), R.id.tvApply).performClick();
            shadowOf(home).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            Activity room = LegacyFlow.follow(10_000);
            ((android.widget.EditText) room.findViewById(R.id.edtNewMsg)).setText("Training at six");
            room.findViewById(R.id.btn_send_message).performClick();
            assertTrue("the server's room of the tag does not hold its people", frames(10_000, () -> {
                synchronized (store) {
                    return store.chatRooms.values().stream().anyMatch(r -> r.tags.contains(Seed.CURATED_AUDIENCES_ALBUM_ID + 4)
                            && r.members.containsAll(List.of(me, nina.accountId, omar.accountId)));
                }
            }));

            // the made room's info lists its tag; a tap opens the tag's details
            assertTrue("the made room has no info", frames(10_000, () -> room.findViewById(R.id.conversation_info).isShown()));
            room.findViewById(R.id.conversation_info).performClick();
            Activity info = LegacyFlow.follow(5_000);
            assertTrue("the room's info does not show its tag", frames(10_000, () -> shown(info).contains("Athlete")));
            clickable(textOf(info.findViewById(R.id.layoutFlow), "Athlete")).performClick(); // the room's tags
            Activity details = LegacyFlow.follow(5_000);
            assertTrue("the tag's details do not list its people", frames(10_000, () -> shown(details).contains("Nina")));
            long before;
            synchronized (store) {
                before = store.chatRooms.values().stream().filter(r -> "Athlete".equals(r.title)).count();
            }
            details.findViewById(R.id.btnChatWithTag).performClick();
            assertTrue("the server holds no new chat of the tag's people", frames(10_000, () -> {
                synchronized (store) {
                    return store.chatRooms.values().stream().filter(r -> "Athlete".equals(r.title) && r.ownerId == me
                            && r.members.contains(nina.accountId)).count() > before;
                }
            }));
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

    /** The screen's own button of that id (the tag rows' layouts reuse some of the screen's ids). */
    private static View button(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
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
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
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
