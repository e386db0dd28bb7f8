package com.belredex.allysian.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.google.gson.Gson;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.training.TrainingTest;
import com.belredex.allysian.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Store;
import stubserver.StubServer;

/** A user opens a post's card from the home wall, likes it, comments on it and reports it; its owner deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CardActionsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCardIsLikedCommentedAndFlagged() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account bob = account("bob@example.com", "Bob");
            synchronized (store) {
                store.addAccount(bob);
            }
            // a photo post (photo_verify): others may report it
            Store.Album post = post(store, bob, "Morning run by the river", 1);
            Store.Account ann = signInAndAdd(store, "ann@example.com", "Ann");
            Activity card = openFromTheWall(post);
            View window = card.getWindow().getDecorView();
            // the post's date (when it was made) and its counters, as the server gives them
            String made = DateUtils.getDisplayTime(card, post.created);
            assertTrue("the card does not date the post " + made, ChannelsTabTest.hasText(window, made));
            assertTrue("a counter reads no count", !ChannelsTabTest.hasText(window, String.valueOf(Long.MIN_VALUE)));
            // the comment count and the comment bar's pictures carry their words, drawn whole; a finger on Photo answers as its picture
            View bar = (View) card.findViewById(R.id.ivPhotoButton).getParent().getParent();
            for (String word : new String[]{"Likes", "Comments", "Photo", "Attachment", "Location", "People"}) {
                assertTrue("the word " + word + " is not drawn whole", TrainingTest.drawn(TrainingTest.find(window, word)));
            }
            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(TrainingTest.find(bar, "Photo"));
            Intent writer = LegacyFlow.nextStarted(5_000);
            assertTrue("the Photo word opened " + writer, writer != null && writer.getComponent().getClassName().equals(CreatePostActivity.class.getName()));

            // like
            LegacyFlow.tap(onScreen(ChannelPostsTest.tappable(window, R.id.card_detail_cbx_like)));
            assertTrue("the like did not reach the server", ChannelsTabTest.frames(10_000, () -> post.likedBy.contains(ann.accountId)));

            // comment
            EditText box = ChannelsTabTest.find(card.findViewById(R.id.card_detail_new_comment), EditText.class);
            LegacyFlow.type(box, "Lovely route, I ran it too");
            LegacyFlow.tap(ChannelPostsTest.tappable(window, R.id.btnPostComment));
            assertTrue("the comment did not reach the server", ChannelsTabTest.frames(10_000, () -> store.notes.values().stream()
                    .anyMatch(n -> n.notableId == post.albumId && n.ownerId == ann.accountId && "Lovely route, I ran it too".equals(n.comment))));
            assertTrue("the comment does not show", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(window, "Lovely route, I ran it too")));

            // flag: the options, then Report
            LegacyFlow.tap(ChannelPostsTest.tappable(window, R.id.card_detail_iv_photo_option));
            Dialog options = shown(R.id.tvReportContent);
            assertNotNull("no options dialog", options);
            LegacyFlow.tap(options.findViewById(R.id.tvReportContent));
            assertTrue("the report did not reach the server", ChannelsTabTest.frames(10_000, () -> store.flags.values().stream()
                    .anyMatch(f -> f.flagableId == post.albumId && ann.accountId == f.ownerId)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theOwnerDeletesTheirPost() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account ann = signInAndAdd(store, "ann@example.com", "Ann");
            Store.Album post = post(store, ann, "Evening swim", 0);
            Activity card = openFromTheWall(post);

            LegacyFlow.tap(ChannelPostsTest.tappable(card.getWindow().getDecorView(), R.id.card_detail_iv_photo_option));
            Dialog delete = shown(R.id.tvDeleteContent);
            assertNotNull("no delete dialog", delete);
            LegacyFlow.tap(delete.findViewById(R.id.tvDeleteContent));
            assertTrue("the post is still at the server", ChannelsTabTest.frames(10_000, () -> !store.albums.containsKey(post.albumId)));
            assertTrue("no word that it is deleted", ChannelsTabTest.frames(5_000, () -> shown(R.id.layout_delete_content_success) != null));
            LegacyFlow.tap(shown(R.id.layout_delete_content_success).findViewById(R.id.layout_delete_content_success));
            assertTrue("the card stays open", ChannelsTabTest.frames(5_000, card::isFinishing));
        } finally {
            server.stop();
        }
    }

    /**
     * A post's photo opens full screen as the server serves it, and its tagged users open as a list; the photo
     * viewer's options report the post, and its arrow leaves it; both are seen on a near-black photo.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostsPhotoAndTaggedUsersOpen() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account bob = account("bob@example.com", "Bob");
            Store.Account[] tagged = {account("cal@example.com", "Cal"), account("dee@example.com", "Dee"), account("eve@example.com", "Eve")};
            synchronized (store) {
                store.addAccount(bob);
                for (Store.Account a : tagged) store.addAccount(a);
            }
            Store.Album post = post(store, bob, "Night heron at the weir", 0);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            java.awt.image.BufferedImage night = new java.awt.image.BufferedImage(30, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 30; x++) for (int y = 0; y < 20; y++) night.setRGB(x, y, 0x0e0e10);
            javax.imageio.ImageIO.write(night, "png", png);
            Store.Asset photo = new Store.Asset();
            synchronized (store) {
                photo.assetId = store.nextId();
                photo.ownerId = bob.accountId;
                photo.contentType = "image/png";
                photo.bytes = png.toByteArray();
                photo.fullURL = server.getBaseUrl() + "/media/" + photo.assetId;
                store.assets.put(photo.assetId, photo);
                post.coverAssetId = photo.assetId;
            }
            // Bob tags three people in his post, as the post screen does.
            for (Store.Account a : tagged) {
                boolean[] done = {false};
                AltazoApiHelper.set(RuntimeEnvironment.getApplication()).accountId(bob.accountId).userPermissionsApi()
                        .performAddConnectionsToPermissionable(com.altazo.sdk.enums.PermissionableType.ALBUM, post.albumId, true, false, false,
                                false, false, false, java.util.Collections.singletonList(a.accountId), false, (st, r, e, x) -> done[0] = true);
                assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));
            }
            Store.Account ann = signInAndAdd(store, "ann@example.com", "Ann");
            Activity card = openFromTheWall(post);
            View window = card.getWindow().getDecorView();

            assertTrue("the tagged users are not named", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(window, "Cal Lee, Dee Lee")));
            LegacyFlow.tap(onScreen(card.findViewById(R.id.tvTaggedMoreUsersUsers)));
            Activity taggedList = LegacyFlow.follow(5_000);
            assertTrue("the tagged users are not listed", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(taggedList.getWindow().getDecorView(), "Cal Lee")));
            // each row fills the list's height: the last one shows once the list is scrolled to it
            ((RecyclerView) taggedList.findViewById(R.id.liker_rv_users)).scrollToPosition(2);
            assertTrue("the third tagged user is not listed", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(taggedList.getWindow().getDecorView(), "Eve Lee")));

            LegacyFlow.tap(onScreen(card.findViewById(R.id.ivBackgroundCover)));
            Activity viewer = LegacyFlow.follow(5_000);
            assertTrue("the photo opened " + viewer, viewer instanceof com.belredex.allysian.ui.common.ImageViewerActivity);
            android.widget.ImageView shown = viewer.findViewById(R.id.imgPhoto);
            assertTrue("the viewer does not show the server's photo", ChannelsTabTest.frames(15_000, () -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && Math.abs(shown.getDrawable().getIntrinsicWidth() * 2 - shown.getDrawable().getIntrinsicHeight() * 3) <= 3));

            // its blurred copy fills the screen behind the top bar (fading in over 200 ms)
            android.widget.ImageView behind = viewer.findViewById(R.id.imgPhotoBackground);
            assertTrue("the photo's blurred copy does not show", ChannelsTabTest.frames(15_000, () -> behind.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

            // the viewer's options (the control beside their word), then Report: the post is flagged
            View control = viewer.findViewById(R.id.card_detail_iv_photo_option);
            for (View icon : new View[]{viewer.findViewById(R.id.toolbar_navigation_action), control}) {
                assertTrue("the top bar's " + icon + " is not seen on the dark photo", standsOut(icon) > 96);
            }
            ViewGroup bar = (ViewGroup) control.getParent();
            TextView word = (TextView) bar.getChildAt(bar.indexOfChild(control) - 1);
            assertTrue("the options show no word", ChannelsTabTest.seen(word) && word.getText().toString().equals(viewer.getString(R.string.label_options)));
            LegacyFlow.tap(control);
            Dialog options = shown(R.id.tvReport);
            assertNotNull("no options dialog", options);
            LegacyFlow.tap(options.findViewById(R.id.tvReport));
            assertTrue("the report did not reach the server", ChannelsTabTest.frames(10_000, () -> store.flags.values().stream()
                    .anyMatch(f -> f.flagableId == post.albumId && ann.accountId == f.ownerId)));

            // the arrow drawn in the viewer's top bar leaves it
            LegacyFlow.tap(onScreen(card.findViewById(R.id.ivBackgroundCover)));
            Activity again = LegacyFlow.follow(5_000);
            LegacyFlow.tap(again.findViewById(R.id.toolbar_navigation_action));
            assertTrue("the viewer's arrow does not leave it", ChannelsTabTest.frames(5_000, again::isFinishing));
        } finally {
            server.stop();
        }
    }

    /** A public post with the metadata the program writes with a post (ActivityPostFactory). */
    private static Store.Album post(Store store, Store.Account owner, String title, int photoVerify) {
        Store.Album post = new Store.Album();
        post.title = title;
        post.albumType = "activity";
        post.visibility = "PUBLIC";
        post.publicRead = true;
        ActivityAlbumMetaData meta = new ActivityAlbumMetaData();
        meta.setHashkey("ACTIVITIES:|h");
        meta.setAction_title("");
        meta.setAudience(0);
        meta.setCard_size("large");
        meta.setTask_count(1);
        meta.setShow_category_tasks(true);
        meta.setPhoto_verify(photoVerify);
        post.metaData = new Gson().toJson(meta, ActivityAlbumMetaData.class);
        synchronized (store) {
            post.albumId = store.nextId();
            post.ownerId = owner.accountId;
            store.albums.put(post.albumId, post);
        }
        return post;
    }

    /** The account at the server, signed in (the host's network reaches the internet). */
    private static Store.Account signInAndAdd(Store store, String email, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Store.Account account = account(email, name);
        synchronized (store) {
            store.addAccount(account);
        }
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin(email, "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, email, "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
        return account;
    }

    /** Starts the program, waits for the post on the home wall and taps it: its card. */
    private static Activity openFromTheWall(Store.Album post) throws Exception {
        Intent next = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View wall = main.getWindow().getDecorView();
        assertTrue("the wall does not show the post", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(wall, post.title)));
        LegacyFlow.nextStarted(0);
        tapRow(wall, post.title);
        Activity card = LegacyFlow.follow(5_000);
        assertTrue("the post opened " + card, card instanceof CardDetailsActivity);
        assertTrue("the card does not show the post",
                ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(card.getWindow().getDecorView(), post.title)));
        return card;
    }

    /** Scrolls the card until the view is on screen, as a user's swipe does before a tap. */
    private static View onScreen(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        LegacyFlow.idle(100);
        return view;
    }

    /** How far the view's drawn pixels stand out from the colour at its corner (grey levels, 0-255). */
    private static int standsOut(View view) {
        View window = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(frame));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int back = grey(frame.getPixel(at[0] + 1, at[1] + 1)), most = 0;
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) most = Math.max(most, Math.abs(grey(frame.getPixel(x, y)) - back));
        }
        return most;
    }

    private static int grey(int c) {
        return (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
    }

    /** The dialog on screen that holds the view. */
    private static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Taps the wall's row (the list's item) that shows the text. */
    public static void tapRow(View view, String text) throws InterruptedException {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // a card with its picture is taller than the window: the finger goes on its name line (no control)
            View name = row.findViewById(R.id.activity_card_name_text_view);
            LegacyFlow.tap(name != null && name.isShown() ? name : row);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapRow(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static Store.Account account(String email, String name) {
        Store.Account a = new Store.Account();
        a.username = email;
        a.emailAddress = email;
        a.password = "secret12";
        a.firstName = name;
        a.lastName = "Lee";
        a.validated = true;
        a.acceptedTerms = true;
        return a;
    }
}
