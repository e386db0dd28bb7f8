package com.belredex.allysian.ui.notification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.responses.ProfileResponse;
import com.google.gson.Gson;
import com.altazo.sdk.enums.Conduits;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.main.MainActivity;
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

/** A notification another user sent is listed in the signed-in user's notification centre, which the main screen's bell opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class NotificationsTest {

    @Test
    public void listsWhatWasSentToTheUser() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account bob = new Store.Account();
            bob.username = "bob@example.com";
            bob.firstName = "Bob";
            bob.lastName = "Lee";
            synchronized (store) {
                store.addAccount(bob);
            }
            boolean[] done = {false, false};
            signIn(app, done);
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            AltazoApiHelper.set(app).accountId(bob.accountId).notificationApi().performSendCustomNotification(
                    java.util.Collections.singletonList(Seed.OWNER_ACCOUNT_ID), false, Conduits.MOBILE_NOTIFICATION,
                    null, null, null, null, null, "Bob liked your post", false, (s, r, e, a) -> done[1] = true);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[1]));
            assertTrue(store.notifications.size() == 1);

            Activity screen = fromTheBell();
            assertTrue("the notification is not listed",
                    LegacyFlow.waitFor(10_000, () -> {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames: the list lays out
                        return has(screen.getWindow().getDecorView(), "Bob liked your post");
                    }));
            // its time reads as the program's other rows read one (just sent: "0 minutes ago"), not the server's raw form
            TextView time = screen.findViewById(R.id.tvNotificationDate);
            assertTrue("the time reads " + time.getText(), time.getText().toString().matches("\\d+ minutes? ago"));
        } finally {
            server.stop();
        }
    }

    /** Another user's like of the user's post is a notification; a tap on it opens the post's card. */
    @Test
    public void aLikeIsToldAndItsNotificationOpensThePost() throws Exception {
        // Bob likes the post, as a post's like button does
        bobsDeedIsToldAndOpensThePost("Bob Lee liked your post", (app, bob, post, done) -> AltazoApiHelper.set(app)
                .accountId(bob).likeApi().performAddLike(ClassNameApiMap.ALBUM, post, null, null, true, (s, r, e, a) -> done[1] = true));
    }

    /** Another user's comment on the user's post is a notification; a tap on it opens the post's card. */
    @Test
    public void aCommentIsToldAndItsNotificationOpensThePost() throws Exception {
        // Bob comments on the post, as a card's comment box does
        bobsDeedIsToldAndOpensThePost("Bob Lee commented on your post", (app, bob, post, done) -> AltazoApiHelper.set(app)
                .accountId(bob).noteApi().performCreateNote(ClassNameApiMap.ALBUM, post, "Nice pace", null, null, null, null, null, null,
                        (s, r, e, a) -> done[1] = true));
    }

    interface Deed {
        void run(Application app, long bob, long post, boolean[] done);
    }

    private void bobsDeedIsToldAndOpensThePost(String told, Deed deed) throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account bob = new Store.Account();
            bob.username = "bob@example.com";
            bob.firstName = "Bob";
            bob.lastName = "Lee";
            Store.Album post = new Store.Album();
            post.title = "Morning run by the river";
            post.albumType = "activity";
            post.visibility = "PUBLIC";
            post.publicRead = true;
            ActivityAlbumMetaData meta = new ActivityAlbumMetaData();
            meta.setHashkey("ACTIVITIES:|h");
            meta.setCard_size("large");
            post.metaData = new Gson().toJson(meta, ActivityAlbumMetaData.class);
            synchronized (store) {
                store.addAccount(bob);
                post.albumId = store.nextId();
                post.ownerId = Seed.OWNER_ACCOUNT_ID;
                store.albums.put(post.albumId, post);
            }
            boolean[] done = {false, false};
            signIn(app, done);
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            deed.run(app, bob.accountId, post.albumId, done);
            assertTrue(LegacyFlow.waitFor(10_000, () -> done[1]));
            Activity screen = fromTheBell();
            View[] row = {null};
            assertTrue("not listed: " + told, LegacyFlow.waitFor(10_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return (row[0] = find(screen.getWindow().getDecorView(), told)) != null;
            }));
            while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
            LegacyFlow.tap(row[0]);
            Activity card = LegacyFlow.follow(10_000);
            assertTrue("the notification opened " + card, card instanceof CardDetailsActivity);
            assertTrue("the card does not show the post", LegacyFlow.waitFor(10_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return has(card.getWindow().getDecorView(), post.title);
            }));
        } finally {
            server.stop();
        }
    }

    /** Signs the seeded owner in, the email verified as the verification step leaves it; done[0] tells it is stored. */
    static void signIn(Application app, boolean[] done) {
        AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) -> {
            ((ProfileResponse) profile).setValidated(true);
            UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true, (s, user, e, a) -> done[0] = true);
        });
    }

    /** The program starts (the splash opens the main screen) and the user taps the bell of its top bar: the notification centre. */
    static Activity fromTheBell() throws Exception {
        // The host's part: the user allowed the location that the main screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
        assertTrue("the splash opened " + main, main instanceof MainActivity);
        LegacyFlow.tap(main.findViewById(R.id.layoutNotification));
        Activity centre = LegacyFlow.follow(10_000);
        assertTrue("the bell opened " + centre, centre instanceof NotificationActivity);
        return centre;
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

    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
