package com.belredex.allysian.ui.common.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import com.daimajia.swipe.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A user writes a comment on a channel post, sees it listed, and edits it; reports another's comment,
 * which stays hidden when the comments load again, and deletes the own one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class PostCommentTest {

    @Test
    public void aCommentIsWrittenListedEditedAndDeleted() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account ann = ChannelPostsTest.account("ann@example.com", "Ann");
            Store.Account bob = ChannelPostsTest.account("bob@example.com", "Bob");
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
            }
            Store.Album post = ChannelPostsTest.channelPost(store, "Ride to the lake on Sunday", "We meet at the bridge at nine.");
            Store.Note bobs = new Store.Note();
            bobs.comment = "Is there a coffee stop?";
            bobs.notableType = "ALBUM";
            synchronized (store) {
                bobs.noteId = store.nextId();
                bobs.ownerId = bob.accountId;
                bobs.notableId = post.albumId;
                store.notes.put(bobs.noteId, bobs);
            }
            Activity postScreen = ChannelPostsTest.signInAndOpen("ann@example.com", post);

            LegacyFlow.tap(ChannelPostsTest.tappable(postScreen.getWindow().getDecorView(), R.id.btnAddComment));
            Activity comments = LegacyFlow.follow(5_000);
            assertTrue("add comment opened " + comments, comments instanceof ChannelCommentActivity);
            // the comment list opens the writer at once
            Activity writer = LegacyFlow.follow(5_000);
            assertTrue("the writer is " + writer, writer instanceof PostCommentActivity);
            write(writer, "Count me in, I bring coffee");
            assertTrue("the comment did not reach the server", ChannelsTabTest.frames(10_000, () -> store.notes.values().stream()
                    .anyMatch(n -> n.notableId == post.albumId && n.ownerId == ann.accountId && "Count me in, I bring coffee".equals(n.comment))));
            Store.Note note = store.notes.values().stream().filter(n -> n.ownerId == ann.accountId).findFirst().get();
            answer(writer, comments);
            View list = comments.getWindow().getDecorView();
            assertTrue("the comment is not listed", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(list, "Count me in, I bring coffee")
                    && ChannelsTabTest.hasText(list, bobs.comment)));

            // report Bob's comment: a tap on it slides out its report button, whose dialog asks, by its word
            LegacyFlow.tap(row(list, bobs.comment).findViewById(R.id.rlDetail));
            LegacyFlow.tap(opened(row(list, bobs.comment), R.id.btn_report_cmt));
            TextView report = ShadowDialog.getLatestDialog().findViewById(R.id.tvReportContent);
            assertEquals(comments.getString(R.string.dialog_report_btn_report), report.getText().toString());
            LegacyFlow.tap(report);
            assertTrue("the report did not reach the server", ChannelsTabTest.frames(10_000, () -> store.flags.values().stream()
                    .anyMatch(f -> f.flagableId == bobs.noteId && Long.valueOf(ann.accountId).equals(f.ownerId))));
            assertTrue("the reported comment still shows", ChannelsTabTest.frames(5_000, () -> !ChannelsTabTest.hasText(list, bobs.comment)));
            // the server's answer: a dialog that says so, closed by its OK
            assertTrue("no report answer", ChannelsTabTest.frames(5_000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_report_content_success) != null));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_report_content_success));

            // edit: the own comment's edit button, the writer with its text
            LegacyFlow.tap(row(list, "Count me in, I bring coffee").findViewById(R.id.rlDetail));
            LegacyFlow.tap(opened(row(list, "Count me in, I bring coffee"), R.id.btn_edit_cmt));
            // the system's part: the editor opens over the list, which stops
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(comments);
            system.callActivityOnStop(comments);
            Activity editor = LegacyFlow.follow(5_000);
            assertTrue("the editor is " + editor, editor instanceof PostCommentActivity);
            write(editor, "Count me in, I bring tea");
            assertTrue("the change did not reach the server", ChannelsTabTest.frames(10_000, () -> "Count me in, I bring tea".equals(note.comment)));
            assertTrue("the editor stays open", editor.isFinishing());
            int searches = searches(server);
            system.callActivityOnRestart(comments);   // back on the list, which loads the comments again
            system.callActivityOnStart(comments);
            system.callActivityOnResume(comments);
            assertTrue("the list did not reload", ChannelsTabTest.frames(10_000, () -> searches(server) > searches
                    && ChannelsTabTest.hasText(list, "Count me in, I bring tea")));
            assertTrue("the reported comment shows again after the reload", !ChannelsTabTest.hasText(list, bobs.comment));

            // delete: the own comment's delete button, then the dialog that asks, by its word
            LegacyFlow.tap(row(list, "Count me in, I bring tea").findViewById(R.id.rlDetail));
            LegacyFlow.tap(opened(row(list, "Count me in, I bring tea"), R.id.btn_delete_cmt));
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteContent));
            TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete_comment_delete_button);
            assertEquals(comments.getString(R.string.delete), delete.getText().toString());
            LegacyFlow.tap(delete);
            assertTrue("the comment is still at the server", ChannelsTabTest.frames(10_000, () -> !store.notes.containsKey(note.noteId)));
        } finally {
            server.stop();
        }
    }

    /** Types the writer's text and taps Post. */
    private static void write(Activity writer, String text) throws InterruptedException {
        EditText box = ChannelsTabTest.find(writer.findViewById(R.id.et_comment), EditText.class);
        LegacyFlow.type(box, text);
        LegacyFlow.tap(writer.findViewById(R.id.tv_post));
    }

    /** The list's row (its swipe layout) that shows the text. */
    private static View row(View list, String text) {
        RecyclerView rows = ChannelsTabTest.find(list, RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ChannelsTabTest.hasText(rows.getChildAt(i), text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row's option button, once the row has slid open. */
    private static View opened(View row, int button) throws InterruptedException {
        View option = row.findViewById(button);
        View window = row.getRootView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        ChannelsTabTest.frames(3_000, () -> {
            // The display's part: a device draws the window each frame, which moves the row's slide on
            // (its computeScroll); Robolectric draws nothing after the first layout.
            window.draw(new Canvas(frame));
            return ((SwipeLayout) row.findViewById(R.id.item_comment_swipe)).getOpenStatus() == SwipeLayout.Status.Open;
        });
        return option;
    }

    /** How many comment searches the server has answered. */
    private static int searches(StubServer server) {
        return (int) server.received().stream().filter(p -> p.endsWith("/note/search")).count();
    }

    /** Hands the finished writer's result to the screen that started it, as the system does. */
    private static void answer(Activity writer, Activity caller) throws InterruptedException {
        assertTrue("the writer stays open", ChannelsTabTest.frames(10_000, writer::isFinishing));
        ShadowActivity shadow = shadowOf(writer);
        shadowOf(caller).receiveResult(writer.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        LegacyFlow.idle(300);
    }
}
