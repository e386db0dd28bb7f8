package com.belredex.allysian.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.Store;
import stubserver.StubServer;

/**
 * PDF: a channel post holds a PDF; the post shows it by its title, and tapping it queues the
 * download of the file the server serves (the system's downloads then show it) and says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class PostPdfTest {

    @Test
    public void tappingAPostsPdfDownloadsTheServersFile() throws Exception {
        StubServer server = com.belredex.allysian.start.LegacyFlow.server();
        try {
            Store store = server.getStore();
            synchronized (store) {
                store.addAccount(ChannelPostsTest.account("ann@example.com", "Ann"));
            }
            Store.Album post = ChannelPostsTest.channelPost(store, "Club rules", "Read before the ride.");
            Store.Asset pdf = new Store.Asset();
            synchronized (store) {
                pdf.assetId = store.nextId();
                pdf.albumId = post.albumId;
                pdf.ownerId = post.ownerId;
                pdf.contentType = "application/pdf";
                pdf.bytes = "%PDF-1.4 club rules".getBytes(StandardCharsets.US_ASCII);
                pdf.fullURL = server.getBaseUrl() + "/media/" + pdf.assetId;
                pdf.metaData = "{\"content_type_id\":9,\"text\":\"Rules of the club\",\"order\":1,\"active\":true,\"visibility_show\":true}";
                store.assets.put(pdf.assetId, pdf);
                post.metaData = "{\"is_published\":true,\"assetsOrder\":\"" + pdf.assetId + "\"}";
            }
            Activity postScreen = ChannelPostsTest.signInAndOpen("ann@example.com", post);
            View window = postScreen.getWindow().getDecorView();
            assertTrue("the post's PDF is not shown", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(window, "Rules of the club")));

            com.belredex.allysian.start.LegacyFlow.tap(ChannelPostsTest.inView(window.findViewById(R.id.pdfclick)));
            DownloadManager downloads = (DownloadManager) postScreen.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals("no download queued", 1, shadowOf(downloads).getRequestCount());
            assertEquals(pdf.fullURL, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
            assertEquals(postScreen.getString(R.string.message_check_notification_download), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
