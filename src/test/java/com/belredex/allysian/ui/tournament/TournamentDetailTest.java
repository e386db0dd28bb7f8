package com.belredex.allysian.ui.tournament;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Detail: a tournament's screen, opened from a push about one of its entries, fetches the
 * tournament and shows its current round (from the tournament's stages) and the round's entries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class)
public class TournamentDetailTest {

    @Test
    public void theDetailShowsTheCurrentRound() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Tournament cup = new Store.Tournament();
            cup.missionId = 77;
            cup.title = "Summer cup";
            cup.metaData = "{\"currentRound\":1,\"stages\":[{\"roundOrder\":1,\"roundSubTitle\":\"Round of selfies\","
                    + "\"leaderboardViewTitle\":\"Best entries\"}]}";
            Store.Album seed = new Store.Album();
            seed.title = "Summer cup entries";
            seed.albumType = "tournament";
            synchronized (store) {
                store.addAccount(ann);
                cup.ownerAccountId = ann.accountId;
                seed.albumId = store.nextId();
                seed.ownerId = ann.accountId;
                store.albums.put(seed.albumId, seed);
                cup.seedAlbumId = seed.albumId;
                store.tournaments.put(cup.missionId, cup);
                // Ann's entry: an album of the tournament's type
                Store.Album entry = new Store.Album();
                entry.albumId = store.nextId();
                entry.ownerId = ann.accountId;
                entry.title = "Ann at the lake";
                entry.albumType = "tournament-77";
                entry.publicRead = true;
                entry.visibility = "PUBLIC";
                store.albums.put(entry.albumId, entry);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            // the host's part: a push about an entry of mission 77, handed to the launcher; the start opens the tournament
            Intent push = new Intent(app, SplashActivity.class);
            push.putExtra("google.message_id", "m-2");
            push.putExtra("payload", "{\"event\":\"ALBUM_LIKED\",\"parentType\":\"mission\",\"parentId\":77,"
                    + "\"contentType\":\"album\",\"contentId\":5,\"notificationMessage\":\"Your entry got a like\"}");
            Intent open = LegacyFlow.splash(push, 30_000);
            assertTrue("the push opened " + open, open != null && TournamentDetailActivity.class.getName().equals(open.getComponent().getClassName()));
            Activity detail = LegacyFlow.open(open);
            View window = detail.getWindow().getDecorView();
            boolean shown = frames(15_000, () -> hasText(window, "Round of selfies"));
            assertTrue("the round is not shown", shown);
            assertTrue("the round's leaderboard title is not shown", hasText(window, "Best entries"));
            // the round's grid lists the entries (albums of type "tournament-77"): Ann's card
            assertTrue("Ann's entry is not listed", frames(10_000, () -> hasText(window, "Ann")));
        } finally {
            server.stop();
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
