package com.belredex.allysian.ui.channel.post;

import static org.junit.Assert.assertEquals;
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
import android.widget.ListView;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.challenges.ChallengesTest;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The post composer opens from a challenge's detail (the Challenges tab's challenge) (the channel detail's layout, its
 * create button) with a title, a text and a media block; the user adds a block of the kind chosen and
 * picks the post's audience by tags, which asks the server for the users the tags target.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class CreateEditPostTest {

    @Test
    public void aPostTakesTheBlockChosenAndAsksItsAudience() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = ChannelPostsTest.account("ann@example.com", "Ann");
            Store.Album challenge = new Store.Album();
            challenge.title = "Ten thousand steps";
            challenge.albumType = "challenge";
            challenge.publicRead = true;
            challenge.visibility = "PUBLIC";
            challenge.metaData = "{\"is_published\":true,\"visibility_show\":true,\"active\":true}";
            Store.Album curated = new Store.Album();
            curated.albumType = "curated_challenges";
            synchronized (store) {
                store.addAccount(ann);
                Store.Category fitness = new Store.Category();
                fitness.categoryId = store.nextId();
                fitness.name = "Fitness";
                store.categories.put(fitness.categoryId, fitness);
                curated.categoryIds.add(fitness.categoryId);
                challenge.categoryIds.add(fitness.categoryId);
                challenge.albumId = store.nextId();
                challenge.ownerId = Seed.OWNER_ACCOUNT_ID;
                store.albums.put(challenge.albumId, challenge);
                curated.albumId = store.nextId();
                curated.ownerId = Seed.OWNER_ACCOUNT_ID;
                curated.metaData = "{\"albums\":[" + challenge.albumId + "]}";
                store.albums.put(curated.albumId, curated);
                Store.Application application = store.applications.get(Seed.APPLICATION_ID);
                JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", curated.albumId);
                entry.addProperty("key", "curated_challenge");
                wl.getAsJsonObject("wl_items").add("curated_challenge", entry);
                application.metaData = wl.toString();
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            Activity challenges = ChallengesTest.challengesTab(store);
            View window = challenges.getWindow().getDecorView();
            assertTrue("the challenge is not listed", ChallengesTest.listedAndSettled(server, window, challenge.title));
            ChannelPostsTest.clickText(window, challenge.title);
            Activity detail = LegacyFlow.follow(10_000);
            View detailWindow = detail.getWindow().getDecorView();
            assertTrue(ChannelsTabTest.frames(15_000, () -> ChannelsTabTest.hasText(detailWindow, challenge.title)));

            LegacyFlow.tap(ChannelPostsTest.tappable(detailWindow, R.id.btnCreateChannel));
            Activity composer = LegacyFlow.follow(5_000);
            assertTrue("the composer opened " + composer, composer instanceof CreateEditPostActivity);
            View composerWindow = composer.getWindow().getDecorView();
            assertTrue(ChannelsTabTest.frames(15_000, () -> count(composerWindow, "Text") == 1 && ChannelsTabTest.hasText(composerWindow, "Title")));

            // a second text block, chosen on the add-content screen
            LegacyFlow.tap(ChannelPostsTest.tappable(composerWindow, R.id.btAddItem));
            Intent pick = LegacyFlow.nextStarted(5_000);
            Activity kinds = LegacyFlow.open(pick);
            ListView list = kinds.findViewById(R.id.lvSelect);
            assertTrue("no kinds offered", ChannelsTabTest.frames(5_000, () -> list.getChildCount() > 1));
            LegacyFlow.tap(list.getChildAt(1));
            assertTrue("the pick did not close the list", ChannelsTabTest.frames(2_000, kinds::isFinishing));
            shadowOf(composer).receiveResult(pick, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
            assertTrue("the text block was not added", ChannelsTabTest.frames(5_000, () -> count(composerWindow, "Text") == 2));

            // the audience: the server's identity tag
            assertTrue(ChannelsTabTest.frames(15_000, () -> ChannelsTabTest.hasText(composerWindow, "Member")));
            String audience = "/users/" + ann.accountId + "/target_users";
            ChannelPostsTest.clickText(composerWindow, "Member");
            assertTrue("the audience was not asked: " + server.received(),
                    LegacyFlow.waitFor(15_000, () -> server.received().stream().anyMatch(p -> p.endsWith(audience))));
            assertEquals("Member", CreateEditPostActivity.listSelectedTags.get(0).title);
        } finally {
            server.stop();
        }
    }

    /** How many shown texts read exactly the text. */
    private static int count(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }
}
