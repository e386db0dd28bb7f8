package com.belredex.allysian.ui.tournament;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Post detail: from the Tournaments tab a user opens a tournament and one of its posts;
 * the post shows with its comments as the server holds them; a like reaches the server, and
 * reading the post to the end completes it; its comments screen lists the comments.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class TournamentPostTest {

    @Test
    public void aTournamentPostIsReadLikedAndCompleted() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account ann = ChannelPostsTest.account("ann@example.com", "Ann");
            Store.Account bob = ChannelPostsTest.account("bob@example.com", "Bob");
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
            }
            Store.Album post = tournamentPost(store, "Round one rules", "Post one photo before Friday.");
            Store.Note comment = new Store.Note();
            comment.comment = "Does a selfie count?";
            comment.notableType = "ALBUM";
            synchronized (store) {
                comment.noteId = store.nextId();
                comment.ownerId = bob.accountId;
                comment.notableId = post.albumId;
                store.notes.put(comment.noteId, comment);
                // the post's one content, a text, and the rank type its reading to the end completes
                Store.Asset text = new Store.Asset();
                text.assetId = store.nextId();
                text.albumId = post.albumId;
                text.ownerId = post.ownerId;
                text.mediaType = "text";
                text.metaData = "{\"content_type_id\":0,\"text\":\"Post one photo before Friday.\",\"order\":1,\"active\":true,\"visibility_show\":true}";
                store.assets.put(text.assetId, text);
                post.metaData = "{\"is_published\":true,\"assetsOrder\":\"" + text.assetId + "\",\"leaderboardCompletedRankType\":\"ROUND_ONE_READ\"}";
            }
            Activity screen = signInAndOpen("ann@example.com", post);
            assertTrue("the post opened " + screen, screen instanceof TournamentPostDetailsActivity);
            View window = screen.getWindow().getDecorView();
            assertTrue("the post does not show", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(window, post.description)));
            assertTrue("the post's comment does not show", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(window, comment.comment)));

            // Like, Comments and Share show with their words (the word beside each picture)
            int[][] words = {{R.id.btnLike, R.string.label_like}, {R.id.btnViewAllComments, R.string.comments},
                    {R.id.ivBtnViewAllComments, R.string.comments}, {R.id.ivBtnShare, R.string.share}, {R.id.btnShare, R.string.share}};
            for (int[] each : words) {
                View control = ChannelPostsTest.inView(screen.findViewById(each[0]));
                ViewGroup row = (ViewGroup) control.getParent();
                View word = row.getChildAt(row.indexOfChild(control) + 1);
                assertTrue(control + " shows no word", ChannelsTabTest.seen(control) && ChannelsTabTest.seen(word)
                        && ((TextView) word).getText().toString().equals(screen.getString(each[1])));
            }
            // the comment bar's four show with their words under them; a finger on a word answers as its picture
            // does (the post writer), not as the bar around it (the comment writer)
            int[][] four = {{R.id.ivPhotoButton, R.string.label_photo}, {R.id.ivAttachmentButton, R.string.attachment},
                    {R.id.ivLocationButton, R.string.location}, {R.id.ivContactsButton, R.string.people}};
            for (int[] each : four) {
                LegacyFlow.nextStarted(0);
                ChannelPostsTest.clickText(ChannelPostsTest.inView(screen.findViewById(each[0])), screen.getString(each[1]));
                Intent opened = LegacyFlow.nextStarted(5_000);
                assertTrue(screen.getString(each[1]) + " opened " + opened, opened != null
                        && opened.getComponent().getClassName().equals(CreatePostActivity.class.getName()));
            }
            LegacyFlow.tap(ChannelPostsTest.inView(ChannelPostsTest.tappable(window, R.id.btnLike)));
            assertTrue("the like did not reach the server", ChannelsTabTest.frames(10_000, () -> post.likedBy.contains(ann.accountId)));
            assertTrue("the screen does not count the like", ChannelsTabTest.frames(5_000, () -> ChannelsTabTest.hasText(window, "1 like")));
            assertTrue("the count touches its heart", screen.findViewById(R.id.tvLikedNumber).getLeft() > screen.findViewById(R.id.ivBtnLike).getRight());

            // reading to the end completes the post: the server hears its completed rank type for the reader
            NestedScrollView scroll = screen.findViewById(R.id.scrollMain);
            scroll.fullScroll(View.FOCUS_DOWN);
            // The display's part: a device's next draw of the window tells the scroll to the
            // window's observers; Robolectric draws nothing after the first layout.
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            assertTrue("the server did not hear the post completed", ChannelsTabTest.frames(15_000, () -> {
                synchronized (store) {
                    return store.analytics.stream().anyMatch(x -> "ROUND_ONE_READ".equals(x.tag) && Long.valueOf(ann.accountId).equals(x.accountId));
                }
            }));

            // all its comments: the screen's comment button
            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(ChannelPostsTest.tappable(window, R.id.btnAddComment));
            Activity comments = LegacyFlow.follow(5_000);
            assertTrue("the comments opened " + comments, comments instanceof ChannelCommentActivity);
            View commentsWindow = comments.getWindow().getDecorView();
            assertTrue("the comments screen does not list the comment",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(commentsWindow, comment.comment)));
        } finally {
            server.stop();
        }
    }

    /** A published post of the seeded tournament "Summer photo cup", listed in the tournament's metaData. */
    static Store.Album tournamentPost(Store store, String title, String description) {
        Store.Album post = new Store.Album();
        post.title = title;
        post.description = description;
        post.albumType = "tournaments_post";
        post.visibility = "PUBLIC";
        post.publicRead = true;
        post.metaData = "{\"is_published\":true}";
        synchronized (store) {
            post.albumId = store.nextId();
            post.ownerId = Seed.OWNER_ACCOUNT_ID;
            store.albums.put(post.albumId, post);
            store.albums.get(Seed.CURATED_TOURNAMENTS_ALBUM_ID + 1).metaData = "{\"is_published\":true,\"albumIds\":\"" + post.albumId + "\"}";
        }
        return post;
    }

    /** Signs in, taps the Tournaments tab, the tournament, then the post in it: the post's screen. */
    static Activity signInAndOpen(String email, Store.Album post) throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Application app = RuntimeEnvironment.getApplication();
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin(email, "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, email, "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
        Intent next = LegacyFlow.splash(null, 30_000);
        assertNotNull("the splash routed nowhere", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabWidget tabs = main.getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (ChannelsTabTest.hasText(tabs.getChildTabViewAt(i), "Tournaments")) LegacyFlow.tap(tabs.getChildTabViewAt(i));
        }
        LegacyFlow.idle(300);
        View window = main.getWindow().getDecorView();
        assertTrue("the tournament is not listed", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(window, "Summer photo cup")));
        ChannelsTabTest.frames(300, () -> false);   // the list's next frame lays the rows out
        LegacyFlow.nextStarted(0);
        ChannelPostsTest.clickText(window, "Summer photo cup");
        Activity tournament = LegacyFlow.follow(5_000);
        View tournamentWindow = tournament.getWindow().getDecorView();
        assertTrue("the tournament's post is not listed",
                ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(tournamentWindow, post.title)));
        ChannelPostsTest.clickText(tournamentWindow, post.title);
        return LegacyFlow.follow(5_000);
    }
}
