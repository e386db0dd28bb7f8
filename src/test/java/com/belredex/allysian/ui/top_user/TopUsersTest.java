package com.belredex.allysian.ui.top_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b117: the top users of today, for a tag, are the users holding it who were counted most today
 * (what the ranking updates sent), best first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class TopUsersTest {

    @Test
    public void todayListsTheTaggedUsersBestFirst() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account(store, "Ann", "7");
            Store.Account bob = account(store, "Bob", null);
            store.accounts.get(Seed.OWNER_ACCOUNT_ID).tags.add("7");
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            raise(app, ann.accountId, 5);
            raise(app, bob.accountId, 9);
            raise(app, Seed.OWNER_ACCOUNT_ID, 2);

            // the home screen's top users block opens the list with its tag filter
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            Navigator.openTopUser(home, new ArrayList<>(Arrays.asList(7L)), "AND");
            Activity screen = LegacyFlow.follow(5_000);
            assertTrue(screen instanceof TopUsersActivity);
            List<String> names = new ArrayList<>();
            LegacyFlow.waitFor(10_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames: the pager and lists lay out
                names.clear();
                for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (f instanceof TopUsersFragment && "last24h".equals(((TopUsersFragment) f).getPeriod()) && f.getView() != null) {
                        TopUserAdapter adapter = (TopUserAdapter) ((RecyclerView) f.getView()).getAdapter();
                        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItemAt(i).displayName());
                    }
                }
                return !names.isEmpty();
            });
            assertEquals(Arrays.asList("Ann Lee", "Stub Owner"), names);
        } finally {
            server.stop();
        }
    }

    private static Store.Account account(Store store, String first, String tag) {
        Store.Account a = new Store.Account();
        a.username = first.toLowerCase() + "@example.com";
        a.firstName = first;
        a.lastName = "Lee";
        if (tag != null) a.tags.add(tag);
        synchronized (store) {
            return store.addAccount(a);
        }
    }

    private static void raise(Application app, long accountId, long by) throws Exception {
        boolean[] done = {false};
        AltazoApiHelper.set(app).accountId(accountId).rankingApi().performRankingUpdate("POINTS", by, null, (s, r, e, a) -> done[0] = true);
        assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));
    }
}
