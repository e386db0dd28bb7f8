package com.belredex.allysian.ui.tournament;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.card.CardActionsTest;
import com.belredex.allysian.ui.channel.ChannelsTabTest;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Vote: a tournament submission's post, tapped on the home wall, opens the submission with
 * the voting round's button; the user votes for the entry, the server keeps the vote and the button
 * turns to a check mark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class SubmissionVoteTest {

    @Test
    public void aUserVotesForAnEntry() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann");
            Store.Account bob = account("bob@example.com", "Bob");
            Store.Tournament cup = new Store.Tournament();
            cup.missionId = 77;
            cup.title = "Summer cup";
            // the elimination round (2) is on: its stage names the vote button
            cup.metaData = "{\"currentRound\":2,\"stages\":[{\"roundOrder\":2,\"roundSubTitle\":\"Vote for the best\","
                    + "\"leaderboardView1Title3CommunityActionsCTABtnText\":\"Vote\","
                    + "\"leaderboardView1Title3CommunityActionsCTABtnColor\":\"#3366FF\","
                    + "\"leaderboardView1Title3CommunityActionsCTABtnTextColor\":\"#FFFFFF\"}]}";
            Store.Album entry = new Store.Album();
            Store.Album post = new Store.Album();
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
                cup.ownerAccountId = ann.accountId;
                store.tournaments.put(cup.missionId, cup);
                // Bob's entry, as the post composer makes it: the tournament's album, then his post naming it
                entry.albumId = store.nextId();
                entry.ownerId = bob.accountId;
                entry.title = "Sunset at the pier";
                entry.albumType = "tournament-77";
                entry.visibility = "PUBLIC";
                entry.publicRead = true;
                store.albums.put(entry.albumId, entry);
                ActivityAlbumMetaData meta = new ActivityAlbumMetaData();
                meta.setHashkey("ACTIVITIES:|h");
                meta.setAction_title("");
                meta.setAudience(0);
                meta.setCard_size("large");
                meta.setTask_count(1);
                meta.setShow_category_tasks(true);
                meta.setSource_model("tournament");
                meta.setSource_id("77");
                meta.setTournament_album_id(entry.albumId);
                post.albumId = store.nextId();
                post.ownerId = bob.accountId;
                post.title = "Sunset at the pier";
                post.albumType = "activity";
                post.visibility = "PUBLIC";
                post.publicRead = true;
                post.metaData = new Gson().toJson(meta, ActivityAlbumMetaData.class);
                store.albums.put(post.albumId, post);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            Intent next = LegacyFlow.splash(null, 30_000);
            assertTrue("the splash routed nowhere", next != null);
            // the home wall lists Bob's post; a tap on it opens the submission
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View wall = main.getWindow().getDecorView();
            assertTrue("the wall does not show the post", ChannelsTabTest.frames(20_000, () -> ChannelsTabTest.hasText(wall, post.title)));
            LegacyFlow.nextStarted(0);
            CardActionsTest.tapRow(wall, post.title);
            Activity card = LegacyFlow.follow(5_000);
            assertTrue("the post opened " + card, card instanceof SubmissionDetailActivity);
            TextView vote = card.findViewById(R.id.txtLocation);
            assertTrue("no vote button", ChannelsTabTest.frames(15_000, () -> "Vote".contentEquals(vote.getText())));

            LegacyFlow.tap(vote);
            assertTrue("the vote did not reach the server",
                    ChannelsTabTest.frames(10_000, () -> Long.valueOf(entry.albumId).equals(cup.votes.get(ann.accountId))));
            assertTrue("the button does not show the vote",
                    ChannelsTabTest.frames(10_000, () -> "\u2713".contentEquals(vote.getText()) && !vote.isEnabled()));
        } finally {
            server.stop();
        }
    }

    private static Store.Account account(String email, String name) {
        Store.Account a = new Store.Account();
        a.username = a.emailAddress = email;
        a.password = "secret12";
        a.firstName = name;
        a.validated = true;
        a.acceptedTerms = true;
        return a;
    }
}
