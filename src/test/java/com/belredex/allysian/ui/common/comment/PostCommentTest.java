package com.belredex.allysian.ui.common.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelCommentActivity;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Job b96: a user writes a comment on a channel post, sees it listed, and edits it; b93: and deletes it. */
@RunWith(RobolectricTestRunner.class)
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
            synchronized (store) {
                store.addAccount(ann);
            }
            Store.Album post = ChannelPostsTest.channelPost(store, "Ride to the lake on Sunday", "We meet at the bridge at nine.");
            Activity postScreen = ChannelPostsTest.signInAndOpen("ann@example.com", post);

            ChannelPostsTest.tappable(postScreen.getWindow().getDecorView(), R.id.btnAddComment).performClick();
            LegacyFlow.idle(300);
            Activity comments = LegacyFlow.follow(5_000);
            assertTrue("add comment opened " + comments, comments instanceof ChannelCommentActivity);
            // the comment list opens the writer at once
            Activity writer = LegacyFlow.follow(5_000);
            assertTrue("the writer is " + writer, writer instanceof PostCommentActivity);
            write(writer, "Count me in, I bring coffee");
            assertTrue("the comment did not reach the server", ChannelsTabTest.frames(10_000, () -> store.notes.values().stream()
                    .anyMatch(n -> n.notableId == post.albumId && n.ownerId == ann.accountId && "Count me in, I bring coffee".equals(n.comment))));
            Store.Note note = store.notes.values().stream().filter(n -> n.notableId == post.albumId).findFirst().get();
            answer(writer, comments);
            View list = comments.getWindow().getDecorView();
            assertTrue("the comment is not listed", ChannelsTabTest.frames(10_000, () -> ChannelsTabTest.hasText(list, "Count me in, I bring coffee")));

            // edit: the own comment's edit button, the writer with its text
            ChannelPostsTest.tappable(list, R.id.btn_edit_cmt).performClick();
            LegacyFlow.idle(300);
            Activity editor = LegacyFlow.follow(5_000);
            assertTrue("the editor is " + editor, editor instanceof PostCommentActivity);
            write(editor, "Count me in, I bring tea");
            assertTrue("the change did not reach the server", ChannelsTabTest.frames(10_000, () -> "Count me in, I bring tea".equals(note.comment)));
            assertTrue("the editor stays open", editor.isFinishing());

            // delete: the own comment's delete button, then the dialog that asks, by its word
            ChannelPostsTest.tappable(list, R.id.btn_delete_cmt).performClick();
            LegacyFlow.idle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteContent).performClick();
            LegacyFlow.idle(300);
            TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete_comment_delete_button);
            assertEquals(comments.getString(R.string.delete), delete.getText().toString());
            delete.performClick();
            assertTrue("the comment is still at the server", ChannelsTabTest.frames(10_000, () -> !store.notes.containsKey(note.noteId)));
        } finally {
            server.stop();
        }
    }

    /** Replaces the writer's text and taps Post. */
    private static void write(Activity writer, String text) throws InterruptedException {
        EditText box = ChannelsTabTest.find(writer.findViewById(R.id.et_comment), EditText.class);
        box.setText(text);
        ChannelPostsTest.tappable(writer.getWindow().getDecorView(), R.id.tv_post).performClick();
        LegacyFlow.idle(300);
    }

    /** Hands the finished writer's result to the screen that started it, as the system does. */
    private static void answer(Activity writer, Activity caller) throws InterruptedException {
        assertTrue("the writer stays open", ChannelsTabTest.frames(10_000, writer::isFinishing));
        ShadowActivity shadow = shadowOf(writer);
        shadowOf(caller).receiveResult(writer.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        LegacyFlow.idle(300);
    }
}
