package com.belredex.allysian.ui.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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

import stubserver.Store;
import stubserver.StubServer;

/** Opening a push about a tournament entry starts the program on that tournament's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class)
public class TournamentPushTest {

    @Test
    public void tournamentPushOpensTheTournament() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account account = new Store.Account();
            account.username = "ann@example.com";
            account.emailAddress = "ann@example.com";
            account.password = "secret12";
            account.firstName = "Ann";
            account.validated = true;
            account.acceptedTerms = true;
            Store.Tournament tournament = new Store.Tournament();
            tournament.missionId = 77;
            tournament.title = "Summer cup";
            synchronized (store) {
                store.addAccount(account);
                tournament.ownerAccountId = account.accountId;
                store.tournaments.put(tournament.missionId, tournament);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            // The push as the messaging service hands it to the launcher: an entry of mission 77.
            Intent push = new Intent(app, SplashActivity.class);
            push.putExtra("google.message_id", "m-1");
            push.putExtra("payload", "{\"event\":\"ALBUM_LIKED\",\"parentType\":\"mission\",\"parentId\":77,"
                    + "\"contentType\":\"album\",\"contentId\":5,\"notificationMessage\":\"Your entry got a like\"}");
            Intent next = LegacyFlow.splash(push, 30_000);

            assertNotNull("the push opened nothing", next);
            assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(77L, next.getLongExtra(TournamentDetailActivity.EXTRA_MISSION_ID, -1));
        } finally {
            server.stop();
        }
    }
}
