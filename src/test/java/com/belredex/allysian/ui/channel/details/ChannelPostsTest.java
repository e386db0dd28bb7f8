package com.belredex.allysian.ui.channel.details;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * From the Channels tab a user opens a channel, sees its posts, opens one and reads its
 * comments, all as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class, qualifiers = "w320dp-h640dp",   // the narrowest phone
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChannelPostsTest {

    @Test
    public void aChannelShowsItsPostAndThePostItsComments() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann");
            Store.Account bob = account("bob@example.com", "Bob");
            Store.Note comment = new Store.Note();
            comment.comment = "Count me in, I bring coffee";
            comment.notableType = "ALBUM";
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
            }
            Store.Album post = channelPost(store, "Ride to the lake on Sunday", "We meet at the bridge at nine.");
            synchronized (store) {
                comment.noteId = store.nextId();
                comment.ownerId = bob.accountId;
                comment.notableId = post.albumId;
                store.notes.put(comment.noteId, comment);
            }
            View channelWindow = openChannel(signInToChannels("ann@example.com"), post);
            Activity first = openPost(channelWindow, post);
            View firstWindow = first.getWindow().getDecorView();
            assertTrue("the post's comment does not show",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(firstWindow, comment.comment)));
            // the like / comments / share row shows whole above the comment bar, with no swipe
            int[] bar = new int[2];
            first.findViewById(R.id.lnComment).getLocationInWindow(bar);
            for (int id : new int[]{R.id.ivBtnLike, R.id.ivBtnViewAllComments, R.id.ivBtnShare, R.id.btnLike}) {
                Rect shown = new Rect();
                View control = first.findViewById(id);
                assertTrue("the row is cut by the comment bar", control.getGlobalVisibleRect(shown)
                        && shown.height() == control.getHeight() && shown.bottom <= bar[1]);
            }
            // Like: the server records it (and the liked activity, of the album type the post names), the hearts and
            // both counts show it, and the post opened again still does
            LegacyFlow.tap(tappable(firstWindow, R.id.btnLike));
            assertTrue("the like is not recorded", ChannelsTabTest.frames(10_000, () -> post.likedBy.contains(ann.accountId)
                    && store.albums.values().stream().anyMatch(a -> "activity".equals(a.albumType) && Long.valueOf(2).equals(a.albumTypeId))));
            likedWithGaps(first);
            LegacyFlow.tap(tappable(firstWindow, R.id.btnBack));
            Activity postScreen = openPost(channelWindow, post);
            View postWindow = postScreen.getWindow().getDecorView();
            likedWithGaps(postScreen);

            // the comment's author and text are drawn (a swipe up the post brings them into the window)
            assertTrue("the post's comment is not drawn", ChannelsTabTest.seen(inView(withText(postWindow, comment.comment))));
            assertTrue("the comment's author is not drawn", ChannelsTabTest.seen(withText(postWindow, "Bob")));
            wordsOpenThePostWriter(postScreen.findViewById(R.id.lnComment));
            LegacyFlow.tap(tappable(postWindow, R.id.btnAddComment));
            Activity comments = LegacyFlow.follow(5_000);
            assertTrue("all comments opened " + comments, comments instanceof ChannelCommentActivity);
            View commentsWindow = comments.getWindow().getDecorView();
            boolean listed = ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(commentsWindow, comment.comment));
            assertTrue("the comments screen does not list the comment", listed);
            assertTrue("the listed comment is not drawn", ChannelsTabTest.seen(withText(commentsWindow, comment.comment))
                    && ChannelsTabTest.seen(withText(commentsWindow, "Bob")));
            wordsOpenThePostWriter(commentsWindow);
        } finally {
            server.stop();
        }
    }

    /**
     * The comment bar's four words show under their pictures with a gap between them, and a finger on
     * each word answers as its picture does (the post writer), not as the bar around it.
     */
    private static void wordsOpenThePostWriter(View bar) throws InterruptedException {
        int previousRight = 0;
        for (int word : new int[]{R.string.label_photo, R.string.attachment, R.string.location, R.string.people}) {
            String text = bar.getContext().getString(word);
            View shown = withText(bar, text);
            int[] at = new int[2];
            assertTrue(text + " does not show", ChannelsTabTest.seen(shown));
            shown.getLocationInWindow(at);
            assertTrue(text + " touches the word before it", at[0] > previousRight);
            previousRight = at[0] + shown.getWidth();
            LegacyFlow.nextStarted(0);
            clickText(bar, text);
            Intent opened = LegacyFlow.nextStarted(5_000);
            assertTrue(text + " opened " + opened, opened != null
                    && opened.getComponent().getClassName().equals(CreatePostActivity.class.getName()));
        }
    }

    /** Both hearts are red and both counts read "1 like", each count with a gap from its heart and from the word Like. */
    private static void likedWithGaps(Activity screen) throws InterruptedException {
        TextView upper = screen.findViewById(R.id.tvLikedNumber);
        TextView lower = screen.findViewById(R.id.tvLikeCount);
        assertTrue("the like is not shown", ChannelsTabTest.frames(10_000, () -> upper.getText().toString().equals("1 like")
                && lower.getText().toString().equals("1 like")
                && shadowOf(((ImageView) screen.findViewById(R.id.ivBtnLike)).getDrawable()).getCreatedFromResId() == R.drawable.icn_big_heart_red
                && shadowOf(((ImageView) screen.findViewById(R.id.btnLike)).getDrawable()).getCreatedFromResId() == R.drawable.icn_big_heart_red));
        View heart = screen.findViewById(R.id.ivBtnLike);
        View word = withText((View) lower.getParent(), screen.getString(R.string.label_like));
        assertTrue("a count touches its heart or word", upper.getLeft() > heart.getRight() && lower.getLeft() > word.getRight());
    }

    /** A published post of the seeded channel "City Cyclists", listed in the channel's metaData. */
    public static Store.Album channelPost(Store store, String title, String description) {
        Store.Album post = new Store.Album();
        post.title = title;
        post.description = description;
        post.albumType = "channel_post";
        post.visibility = "PUBLIC";
        post.publicRead = true;
        post.metaData = "{\"is_published\":true}";
        synchronized (store) {
            post.albumId = store.nextId();
            post.ownerId = Seed.OWNER_ACCOUNT_ID;
            store.albums.put(post.albumId, post);
            Store.Album cyclists = store.albums.values().stream().filter(a -> "City Cyclists".equals(a.title)).findFirst().get();
            cyclists.metaData = "{\"is_published\":true,\"albumIds\":\"" + post.albumId + "\"}";
        }
        return post;
    }

    /** Signs the account in (password secret12), starts the program and taps the Channels tab: its screen once it lists the channels. */
    public static Activity signInToChannels(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: a network that reaches the internet.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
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
            if (ChannelsTabTest.hasText(tabs.getChildTabViewAt(i), "Channels")) LegacyFlow.tap(tabs.getChildTabViewAt(i));
        }
        View window = main.getWindow().getDecorView();
        assertTrue("the channel is not listed", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(window, "City Cyclists")));
        ChannelsTabTest.frames(300, () -> false);   // the list's next frame lays the rows out
        return main.getLocalActivityManager().getCurrentActivity();
    }

    public static Activity signInAndOpen(String email, Store.Album post) throws Exception {
        return openPost(openChannel(signInToChannels(email), post), post);
    }

    /** Taps City Cyclists on the Channels tab: the channel screen's window once it lists the post. */
    static View openChannel(Activity tab, Store.Album post) throws Exception {
        View window = tab.getWindow().getDecorView();
        LegacyFlow.nextStarted(0);
        clickText(window, "City Cyclists");

        Activity channel = LegacyFlow.follow(5_000);
        assertTrue("the channel opened " + channel, channel instanceof ChannelDetailsActivity);
        View channelWindow = channel.getWindow().getDecorView();
        assertTrue("the channel's post is not listed",
                ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(channelWindow, post.title)));
        return channelWindow;
    }

    /** Taps the post on the channel screen: the post's screen once it shows the post. */
    static Activity openPost(View channelWindow, Store.Album post) throws Exception {
        LegacyFlow.nextStarted(0);
        clickText(channelWindow, post.title);

        Activity postScreen = LegacyFlow.follow(5_000);
        View postWindow = postScreen.getWindow().getDecorView();
        assertTrue("the post does not show", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(postWindow, post.description)));
        return postScreen;
    }

    public static Store.Account account(String email, String name) {
        Store.Account a = new Store.Account();
        a.username = email;
        a.emailAddress = email;
        a.password = "secret12";
        a.firstName = name;
        a.validated = true;
        a.acceptedTerms = true;
        return a;
    }

    /** Taps the text shown, as a user's finger does (the view under it that takes clicks gets the tap). */
    public static void clickText(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        LegacyFlow.tap(view);
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen's control, brought into the window as a user's swipe over the screen does. */
    public static View inView(View control) throws InterruptedException {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        LegacyFlow.idle(100);
        return control;
    }

    public static View tappable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
