package com.belredex.allysian.ui.tournament;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.tournament.tournaments.TournamentCommentActivity;
import com.belredex.allysian.ui.tournament.tournaments.post.TournamentPostDetailsActivity;
import com.belredex.allysian.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b100 (post detail): a tournament's post, opened from the tournament's list as its grid opens
 * it, shows the post and its comments as the server holds them; a like reaches the server, and
 * reading the post to the end completes it; its comments screen lists the comments.
 */
@RunWith(RobolectricTestRunner.class)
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
            Store.Album post = ChannelPostsTest.channelPost(store, "Round one rules", "Post one photo before Friday.");
            Store.Note comment = new Store.Note();
            comment.comment = "Does a selfie count?";
            comment.notableType = "ALBUM";
            long channelId;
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
                channelId = store.albums.values().stream().filter(a -> "City Cyclists".equals(a.title)).findFirst().get().albumId;
            }
            Activity tab = ChannelPostsTest.signInToChannels("ann@example.com");
            LegacyFlow.nextStarted(0);
            // as the tournament's grid (TournamentGridAdapter) opens one of its posts
            Navigator.openTournamentPostDetail(tab, String.valueOf(channelId), String.valueOf(post.albumId), "City Cyclists");
            Activity screen = LegacyFlow.follow(5_000);
            assertTrue("the post opened " + screen, screen instanceof TournamentPostDetailsActivity);
            View window = screen.getWindow().getDecorView();
            assertTrue("the post does not show", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(window, post.description)));
            assertTrue("the post's comment does not show", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(window, comment.comment)));

            ChannelPostsTest.tappable(window, R.id.btnLike).performClick();
            assertTrue("the like did not reach the server", ChannelsTabTest.frames(10_000, () -> post.likedBy.contains(ann.accountId)));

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

            // all its comments, as the post screen opens them once a comment is written
            LegacyFlow.nextStarted(0);
            Navigator.openTournamentComment(screen, String.valueOf(channelId), String.valueOf(post.albumId));
            Activity comments = LegacyFlow.follow(5_000);
            assertTrue("the comments opened " + comments, comments instanceof TournamentCommentActivity);
            View commentsWindow = comments.getWindow().getDecorView();
            assertTrue("the comments screen does not list the comment",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(commentsWindow, comment.comment)));
        } finally {
            server.stop();
        }
    }
}
