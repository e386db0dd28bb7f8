package com.belredex.allysian.ui.training;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.training.comment.TrainingCommentActivity;
import com.belredex.allysian.ui.training.details.TrainingDetailsActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the training from the side menu; its levels are the server's training
 * categories (one tab a level), a level lists its lessons (the training albums filed under it),
 * a lesson opens its detail listing the lesson's posts, a post shows its contents, and reading
 * it to the end tells the server it is completed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class TrainingTest {

    @Test
    public void theTrainingTabShowsTheServersLevelsAndLessons() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Category level = new Store.Category();
            level.name = "Basics";
            level.metaData = "{\"order\":1,\"is_published\":true,\"visibility_show\":true,\"active\":true,"
                    + "\"access_locked\":false,\"is_dark\":false,\"image_name\":\"basics.png\"}";
            Store.Album lesson = new Store.Album();
            lesson.title = "Warming up";
            lesson.albumType = "training";
            Store.Album post = new Store.Album();
            post.title = "Stretch your legs";
            post.albumType = "training_post";
            post.metaData = "{\"is_published\":true,\"visibility_show\":true,\"order\":1}";
            synchronized (store) {
                store.addAccount(ann);
                level.categoryId = store.nextId();
                store.categories.put(level.categoryId, level);
                lesson.albumId = store.nextId();
                lesson.ownerId = ann.accountId;
                lesson.coverAssetId = store.nextId();
                lesson.categoryIds.add(level.categoryId);
                post.albumId = store.nextId();
                post.ownerId = ann.accountId;
                post.coverAssetId = store.nextId();
                Store.Asset text = new Store.Asset();
                text.assetId = store.nextId();
                text.albumId = post.albumId;
                text.ownerId = ann.accountId;
                text.mediaType = "text";
                text.metaData = "{\"content_type_id\":0,\"text\":\"Reach for your toes\",\"order\":1,\"active\":true,\"visibility_show\":true}";
                store.assets.put(text.assetId, text);
                post.metaData = "{\"is_published\":true,\"visibility_show\":true,\"order\":1,\"assetsOrder\":\"" + text.assetId + "\"}";
                lesson.metaData = "{\"is_published\":true,\"visibility_show\":true,\"order\":1,\"albumIds\":\"" + post.albumId + "\"}";
                store.albums.put(lesson.albumId, lesson);
                store.albums.put(post.albumId, post);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            // from the start (which loads the white label's colours): the main screen's side menu has the training
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue("the splash opened " + main, main instanceof MainActivity);
            LegacyFlow.tap(main.findViewById(R.id.btn_menu));
            frames(500, () -> false);
            View menu = main.findViewById(R.id.recyclerSecondNavigation);
            assertTrue("the side menu has no Training entry", frames(5_000, () -> find(menu, "Training") != null));
            LegacyFlow.nextStarted(0);   // the main screen's permission request goes to the system
            LegacyFlow.tap(find(menu, "Training"));
            Activity training = LegacyFlow.follow(10_000);
            assertTrue("the Training entry opens " + training, training instanceof TrainingActivityNew);
            View window = training.getWindow().getDecorView();
            assertTrue("the level's tab is not shown", frames(20_000, () -> hasText(window, "Basics")));
            assertTrue("the level's lesson is not listed", frames(10_000, () -> hasText(window, "Warming up")));

            // the lesson opens its detail, which lists the lesson's posts
            LegacyFlow.tap(find(window, "Warming up"));
            Activity detail = LegacyFlow.follow(10_000);
            assertTrue("the lesson opens " + detail, detail instanceof TrainingDetailsActivity);
            View detailWindow = detail.getWindow().getDecorView();
            assertTrue("the lesson's post is not listed", frames(20_000, () -> hasText(detailWindow, "Stretch your legs")));

            // the post opens its detail with its contents
            ListView posts = detail.findViewById(R.id.listView);
            posts.smoothScrollToPosition(posts.getCount() - 1);   // a swipe up the list brings the post into the window
            frames(1_000, () -> false);
            LegacyFlow.tap(find(detailWindow, "Stretch your legs"));
            frames(500, () -> false);   // the list's tap ends after the pressed state
            Activity postDetail = LegacyFlow.follow(10_000);
            assertTrue("the post opens " + postDetail, postDetail instanceof TrainingPostDetailActivity);
            View postWindow = postDetail.getWindow().getDecorView();
            boolean shown = frames(20_000, () -> hasText(postWindow, "Reach for your toes"));
            assertTrue("the post's contents are not shown", shown);

            // Like, on the heart: the server keeps it with the activity of the type the post names; the heart is
            // marked and the count reads "1 like", kept on the post opened again
            postDetail.findViewById(R.id.scrollMain).scrollBy(0, 200);   // a swipe up the post brings the heart into the window
            frames(500, () -> false);
            LegacyFlow.tap(postDetail.findViewById(R.id.btnLike));
            assertTrue("the like is not recorded", frames(10_000, () -> post.likedBy.contains(ann.accountId) && activityOfType(store, 2)));
            liked(postDetail, "1 like");
            LegacyFlow.tap(postDetail.findViewById(R.id.btnBack));
            LegacyFlow.tap(find(detailWindow, "Stretch your legs"));
            frames(500, () -> false);
            postDetail = LegacyFlow.follow(10_000);
            liked(postDetail, "1");

            // reading to the end completes the post: the server hears it for the reader
            NestedScrollView scroll = postDetail.findViewById(R.id.scrollMain);
            scroll.fullScroll(View.FOCUS_DOWN);
            // The display's part: a device's next draw of the window tells the scroll to the
            // window's observers; Robolectric draws nothing after the first layout.
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            assertTrue("the server did not hear the post completed", frames(15_000, () -> {
                synchronized (store) {
                    return store.analytics.stream().anyMatch(x -> x.tag != null && x.tag.endsWith("_Trainings_Post_Completed")
                            && Long.valueOf(ann.accountId).equals(x.accountId));
                }
            }));
            // Complete stores its activity with its type (ActivityType.Completed, as the post names it)
            assertTrue("the completed activity has no type", frames(10_000, () -> activityOfType(store, 12)));

            // each count, button and picture of the post carries its word, drawn whole, and a finger on a word
            // answers as its picture does (the heart's word lies on the heart's button: the like job taps it)
            TextView likeWord = find((View) postDetail.findViewById(R.id.btnLike).getParent(), "Like");
            TextView commentsWord = find((View) postDetail.findViewById(R.id.btnViewAllComments).getParent(), "Comments");
            View bar = (View) postDetail.findViewById(R.id.ivPhotoButton).getParent();
            for (TextView word : new TextView[]{find(postWindow, "Likes"), find(postWindow, "Comments"), find(postWindow, "Shares"),
                    likeWord, commentsWord, find(bar, "Photo"), find(bar, "Attachment"), find(bar, "Location"), find(bar, "People")}) {
                assertTrue("a word is not drawn whole: " + word, drawn(word));
            }
            ChannelPostsTest.inView(likeWord);
            Rect heart = new Rect(), onHeart = new Rect();
            postDetail.findViewById(R.id.btnLike).getGlobalVisibleRect(heart);
            likeWord.getGlobalVisibleRect(onHeart);
            assertTrue("the Like word is off its button", heart.contains(onHeart) && !likeWord.isClickable());
            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(find(bar, "Photo"));
            Intent writer = LegacyFlow.nextStarted(5_000);
            assertTrue("the Photo word opened " + writer, writer != null && writer.getComponent().getClassName().equals(CreatePostActivity.class.getName()));
            LegacyFlow.tap(commentsWord);
            Intent comments = LegacyFlow.nextStarted(5_000);
            assertTrue("the Comments word opened " + comments, comments != null
                    && comments.getComponent().getClassName().equals(TrainingCommentActivity.class.getName()));

            // the checklist's words read on its ground, done (#757575) as not yet (#9E9E9E)
            View checklist = ChannelPostsTest.inView(postDetail.findViewById(R.id.llCompletionChecklist));
            Bitmap shot = Bitmap.createBitmap(postWindow.getWidth(), postWindow.getHeight(), Bitmap.Config.ARGB_8888);
            postWindow.draw(new Canvas(shot));
            int[] at = new int[2];
            checklist.getLocationInWindow(at);
            int ground = shot.getPixel(at[0] + checklist.getWidth() / 2, at[1] + checklist.getPaddingTop() / 2);
            for (int grey : new int[]{0xFF757575, 0xFF9E9E9E}) {
                assertTrue("the checklist's ground " + Integer.toHexString(ground) + " hides its words", ColorUtils.calculateContrast(grey, ground) >= 2.4);
            }
        } finally {
            server.stop();
        }
    }

    /** Comments: a post's comment that holds a percent sign shows under the post as it was written. */
    @Test
    public void aCommentWithAPercentSignShowsUnderThePost() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Category level = new Store.Category();
            level.name = "Basics";
            level.metaData = "{\"order\":1,\"is_published\":true,\"visibility_show\":true,\"active\":true,"
                    + "\"access_locked\":false,\"is_dark\":false,\"image_name\":\"basics.png\"}";
            Store.Album lesson = new Store.Album();
            lesson.title = "Warming up";
            lesson.albumType = "training";
            Store.Album post = new Store.Album();
            post.title = "Stretch your legs";
            post.albumType = "training_post";
            Store.Note comment = new Store.Note();
            comment.comment = "100% done";
            comment.notableType = "ALBUM";
            synchronized (store) {
                store.addAccount(ann);
                level.categoryId = store.nextId();
                store.categories.put(level.categoryId, level);
                lesson.albumId = store.nextId();
                lesson.ownerId = ann.accountId;
                lesson.coverAssetId = store.nextId();
                lesson.categoryIds.add(level.categoryId);
                post.albumId = store.nextId();
                post.ownerId = ann.accountId;
                post.coverAssetId = store.nextId();
                Store.Asset text = new Store.Asset();
                text.assetId = store.nextId();
                text.albumId = post.albumId;
                text.ownerId = ann.accountId;
                text.mediaType = "text";
                text.metaData = "{\"content_type_id\":0,\"text\":\"Reach for your toes\",\"order\":1,\"active\":true,\"visibility_show\":true}";
                store.assets.put(text.assetId, text);
                post.metaData = "{\"is_published\":true,\"visibility_show\":true,\"order\":1,\"assetsOrder\":\"" + text.assetId + "\"}";
                lesson.metaData = "{\"is_published\":true,\"visibility_show\":true,\"order\":1,\"albumIds\":\"" + post.albumId + "\"}";
                store.albums.put(lesson.albumId, lesson);
                store.albums.put(post.albumId, post);
                comment.noteId = store.nextId();
                comment.ownerId = ann.accountId;
                comment.notableId = post.albumId;
                store.notes.put(comment.noteId, comment);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.tap(main.findViewById(R.id.btn_menu));
            frames(500, () -> false);
            View menu = main.findViewById(R.id.recyclerSecondNavigation);
            assertTrue("the side menu has no Training entry", frames(5_000, () -> find(menu, "Training") != null));
            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(find(menu, "Training"));
            Activity training = LegacyFlow.follow(10_000);
            View window = training.getWindow().getDecorView();
            assertTrue("the level's lesson is not listed", frames(20_000, () -> hasText(window, "Warming up")));
            LegacyFlow.tap(find(window, "Warming up"));
            Activity detail = LegacyFlow.follow(10_000);
            View detailWindow = detail.getWindow().getDecorView();
            assertTrue("the lesson's post is not listed", frames(20_000, () -> hasText(detailWindow, "Stretch your legs")));
            ListView posts = detail.findViewById(R.id.listView);
            posts.smoothScrollToPosition(posts.getCount() - 1);
            frames(1_000, () -> false);
            LegacyFlow.tap(find(detailWindow, "Stretch your legs"));
            frames(500, () -> false);
            Activity postDetail = LegacyFlow.follow(10_000);
            assertTrue("the post opens " + postDetail, postDetail instanceof TrainingPostDetailActivity);
            TextView[] shown = {null};
            assertTrue("the comment is not shown as written", frames(20_000,
                    () -> (shown[0] = postDetail.findViewById(R.id.textComment)) != null && shown[0].isShown() && "100% done".contentEquals(shown[0].getText())));
        } finally {
            server.stop();
        }
    }

    /** The heart is marked and the like count reads the given text. */
    private static void liked(Activity screen, String count) throws InterruptedException {
        TextView number = screen.findViewById(R.id.tvLikedNumber);
        assertTrue("the like is not shown", frames(10_000, () -> number.getText().toString().contains(count)
                && shadowOf(((ImageView) screen.findViewById(R.id.btnLike)).getDrawable()).getCreatedFromResId() == R.drawable.icn_big_heart_red));
    }

    private static boolean activityOfType(Store store, long albumTypeId) {
        synchronized (store) {
            return store.albums.values().stream().anyMatch(a -> "activity".equals(a.albumType) && Long.valueOf(albumTypeId).equals(a.albumTypeId));
        }
    }

    private static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    /** The word shows on one line and whole, once a swipe brings it into the window. */
    public static boolean drawn(TextView word) throws InterruptedException {
        if (word == null) return false;
        ChannelPostsTest.inView(word);
        return ChannelsTabTest.seen(word) && word.getLineCount() == 1
                && word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight() >= word.getPaint().measureText(word.getText().toString());
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
