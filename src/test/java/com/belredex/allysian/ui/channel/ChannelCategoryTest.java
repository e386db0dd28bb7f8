package com.belredex.allysian.ui.channel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.channel.manage.ChannelManageActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.StubServer;

/**
 * From the Channels tab a user opens a category's channels and, from there, the screen that
 * makes a channel (its audience by the user's tags); and the screen that manages the channels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChannelCategoryTest {

    @Test
    public void aCategoryListsItsChannelsAndLeadsToMakingOne() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            synchronized (store) {
                store.addAccount(ChannelPostsTest.account("ann@example.com", "Ann"));
            }
            Activity tab = ChannelPostsTest.signInToChannels("ann@example.com");
            View window = tab.getWindow().getDecorView();

            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(ChannelPostsTest.tappable(window, R.id.channel_permission));
            Activity manage = LegacyFlow.follow(5_000);
            assertTrue("manage opened " + manage, manage instanceof ChannelManageActivity);
            // the manage screen names its tabs and its select-all
            View manageWindow = manage.getWindow().getDecorView();
            for (int word : new int[] {R.string.category_widget_title, R.string.header_channels, R.string.discover_tab_posts, R.string.txt_select_all}) {
                assertTrue("the manage screen does not show " + manage.getString(word),
                        ChannelsTabTest.frames(5_000, () -> ChannelsTabTest.hasText(manageWindow, manage.getString(word))));
            }

            View cycling = row(window, "Cycling");
            LegacyFlow.tap(ChannelPostsTest.tappable(cycling, R.id.llExploreCategory));
            Activity category = LegacyFlow.follow(5_000);
            assertTrue("the category opened " + category, category instanceof ChannelCategoryActivity);
            View categoryWindow = category.getWindow().getDecorView();
            assertTrue("the category's channel is not listed",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(categoryWindow, "City Cyclists")));

            LegacyFlow.tap(ChannelPostsTest.tappable(categoryWindow, R.id.btnCreateChannel));
            Activity create = LegacyFlow.follow(5_000);
            assertTrue("create opened " + create, create instanceof CreateEditChannelActivity);
            assertTrue("the user's identity tag is not offered",
                    ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(create.getWindow().getDecorView(), "Member")));
            assertTrue("the tag's group title is not shown", ChannelsTabTest.hasText(create.getWindow().getDecorView(), "WHO YOU ARE"));
        } finally {
            server.stop();
        }
    }

    /**
     * A channel's audience is the tags chosen: tapping a tag on the create screen asks the server for the
     * users those tags target; save closes the screen. A channel of the category opens the same screen to edit it.
     */
    @Test
    public void aChannelsAudienceAsksTheServerAndItsEditOpensFromTheCategory() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store store = server.getStore();
            Store.Account ann = ChannelPostsTest.account("ann@example.com", "Ann");
            synchronized (store) {
                store.addAccount(ann);
            }
            Activity tab = ChannelPostsTest.signInToChannels("ann@example.com");
            View cycling = row(tab.getWindow().getDecorView(), "Cycling");
            LegacyFlow.nextStarted(0);
            LegacyFlow.tap(ChannelPostsTest.tappable(cycling, R.id.llExploreCategory));
            Activity category = LegacyFlow.follow(5_000);
            View categoryWindow = category.getWindow().getDecorView();
            assertTrue(ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(categoryWindow, "City Cyclists")));

            LegacyFlow.tap(ChannelPostsTest.tappable(categoryWindow, R.id.btnCreateChannel));
            Activity create = LegacyFlow.follow(5_000);
            View createWindow = create.getWindow().getDecorView();
            assertTrue(ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(createWindow, "Member")));
            String audience = "/users/" + ann.accountId + "/target_users";
            ChannelPostsTest.clickText(createWindow, "Member");
            assertTrue("the audience was not asked: " + server.received(),
                    LegacyFlow.waitFor(15_000, () -> server.received().stream().anyMatch(p -> p.endsWith(audience))));
            LegacyFlow.tap(ChannelPostsTest.tappable(createWindow, R.id.tvSave));
            assertTrue("save left the screen open", create.isFinishing());

            // the category's edit mode shows each channel's edit button
            LegacyFlow.tap(ChannelPostsTest.tappable(categoryWindow, R.id.edit_channel_button));
            LegacyFlow.tap(ChannelPostsTest.tappable(row(categoryWindow, "City Cyclists"), R.id.btnEditChannel));
            Activity edit = LegacyFlow.follow(5_000);
            assertTrue("edit opened " + edit, edit instanceof CreateEditChannelActivity);
            assertTrue(ChannelsTabTest.hasText(edit.getWindow().getDecorView(), "Edit channel"));
        } finally {
            server.stop();
        }
    }

    /** The list row (the item of the list) that shows the text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
