package com.belredex.allysian.ui.store;

import static org.junit.Assert.assertEquals;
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
import android.webkit.WebView;
import android.widget.ScrollView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.discover.DiscoverTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.user.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Seed;
import stubserver.StubServer;

/**
 * Web view: from edit profile a user opens "edit credentials"; the web view shows the
 * application's landing-site page for changing the user name, which the server serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CredentialsPageTest {

    @Test
    public void editCredentialsShowsTheLandingSitesPage() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            synchronized (server.getStore()) {
                server.getStore().accounts.get(Seed.OWNER_ACCOUNT_ID).validated = true; // as the e-mail verification step leaves it
            }
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));

            Intent main = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", main);
            Activity profile = DiscoverTest.mainTab(LegacyFlow.open(main), "Profile");
            assertTrue("the Profile tab shows " + profile, profile instanceof ProfileActivity);
            LegacyFlow.tap(profile.findViewById(R.id.user_details_edit));
            Activity edit = LegacyFlow.follow(5_000);
            // the account settings row ends the form: the user scrolls down to it
            ScrollView form = edit.findViewById(R.id.profileHolder);
            View credentials = edit.findViewById(R.id.llEditCredentialsLayoutArea);
            Rect seen = new Rect();
            LegacyFlow.waitFor(5_000, () -> {
                boolean whole = credentials.getLocalVisibleRect(seen) && seen.height() == credentials.getHeight();
                if (!whole) form.scrollBy(0, form.getHeight() / 2);
                return whole;
            });
            LegacyFlow.tap(credentials);
            Activity page = LegacyFlow.follow(15_000);
            WebView web = page.findViewById(R.id.webViewStore);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(server.getBaseUrl() + "/landing/users/updateUsername", url);

            // The host's part: the web view fetches the page and reports it finished.
            String html;
            try (InputStream in = new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue("the server did not serve the page: " + html, html.contains("Change your user name"));
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            LegacyFlow.idle(200);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.activity_menu_store_empty_view).getVisibility());
        } finally {
            server.stop();
        }
    }
}
