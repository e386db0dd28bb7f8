package com.belredex.allysian.ui.home.contests.voting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.notification.ResourceNotificationActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Voting contest: a selfie contest's notification opens the contest, with the time it has
 * left counting down, whose most recent tab lists the photos entered in it, newest first (the newest as
 * the header); a photo's heart votes for it and takes the vote back, and a photo taken with the camera
 * is entered in the contest and listed among the user's photos; back from the other tabs it still heads the
 * most recent (as the server's socket news of it has it) and is ranked on the leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class VotingContestTest {

    @Test
    public void theContestListsItsMostRecentPhotos() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann", "Lake");
            Store.Account bob = account("bob@example.com", "Bob", "Hill");
            Store.Account cy = account("cy@example.com", "Cy", "Wood");
            Store.SelfieContest contest = new Store.SelfieContest();
            contest.title = "Summer smiles";
            contest.endsAt = System.currentTimeMillis() + java.util.concurrent.TimeUnit.DAYS.toMillis(2);
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
                store.addAccount(cy);
                contest.id = store.nextId();
                store.selfieContests.put(contest.id, contest);
                Store.SelfieContest other = new Store.SelfieContest();
                other.id = store.nextId();
                other.title = "Winter smiles";
                store.selfieContests.put(other.id, other);
                photo(store, contest, bob);
                photo(store, other, ann);
                // the newest, with three votes
                photo(store, contest, cy).voters.addAll(java.util.List.of(ann.accountId, bob.accountId, cy.accountId));
            }
            Store.SelfiePhoto bobs = store.selfiePhotos.get(0);
            Activity voting = openContest(app, contest);
            View window = voting.getWindow().getDecorView();
            assertTrue("the contest's title is not shown", frames(10_000, () -> hasText(window, "Summer smiles")));
            assertTrue("the countdown does not show the two days left", frames(5_000, () -> hasText(window, "01:23:")));
            // the most recent tab (the notification opens the contest on its photos' page)
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_MostRecent));
            // the four segments lie side by side, each with its word, the tapped one alone checked
            ViewGroup segments = voting.findViewById(com.belredex.allysian.R.id.group_Radio);
            for (int i = 0; i < segments.getChildCount(); i++) {
                RadioButton segment = (RadioButton) segments.getChildAt(i);
                assertTrue(segment.getText() + " is no word beside the others", segment.getText().length() > 0 && segment.getTop() == segments.getChildAt(0).getTop());
                assertEquals(segment.getText() + " checked", segment.getId() == com.belredex.allysian.R.id.radio_MostRecent, segment.isChecked());
            }
            // the newest heads the list with its votes
            assertTrue("the newest entry does not head the list", frames(15_000, () -> {
                TextView votes = voting.findViewById(com.belredex.allysian.R.id.tvMostCurrentHeaderVotes);
                return votes != null && votes.isShown() && votes.getText().toString().equals("3");
            }));
            // below it (scrolled into the small window) the older entry, and no other contest's
            ((View) voting.findViewById(com.belredex.allysian.R.id.recycler_Photo)).scrollBy(0, 400);
            assertTrue("the older entry is not listed", frames(10_000, () -> hasText(window, "Bob Hill")));
            assertTrue("another contest's entry is listed", !hasText(window, "Ann Lake"));
            assertTrue("the newest entry is listed twice", !hasText(window, "Cy Wood"));
            // the older entry's heart votes for it, a second tap takes the vote back
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.iv_Like));
            assertTrue("the vote is not counted", frames(10_000, () -> hasText(window, "1 Vote") && bobs.voters.contains(ann.accountId)));
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.iv_Like));
            assertTrue("the vote is not taken back", frames(10_000, () -> hasText(window, "0 Votes") && bobs.voters.isEmpty()));
            // the upload button shows with its word beside it, and the word goes with the button (a tap puts it away for the photo choice)
            View upload = voting.findViewById(com.belredex.allysian.R.id.btn_UpLoad);
            TextView uploadWord = voting.findViewById(com.belredex.allysian.R.id.tv_UpLoad);
            assertTrue("the upload button shows no word", upload.isShown() && uploadWord.isShown() && uploadWord.getText().toString().equals(voting.getString(com.belredex.allysian.R.string.upload)));
            LegacyFlow.tap(upload);
            assertTrue("the upload button's word stays without the button", frames(5_000, () -> !upload.isShown() && !uploadWord.isShown()));
            assertTrue("the main screen's socket is not connected", LegacyFlow.waitFor(20_000, () -> server.sockets().connected(ann.accountId) > 0));
            // a photo taken with the camera (the user allows it; the camera writes the file the program names)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(com.belredex.allysian.R.id.tv_take_photo));
            Intent camera = shadowOf(voting).getNextStartedActivityForResult().intent;
            try (FileOutputStream file = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
            shadowOf(voting).receiveResult(camera, Activity.RESULT_OK, null);
            LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(com.belredex.allysian.R.id.tv_Yes));
            // it is kept with its file, heads the most recent (no votes yet) and is listed among Ann's photos
            Store.SelfiePhoto[] mine = {null};
            assertTrue("the photo is not entered", frames(15_000, () -> store.selfiePhotos.stream().anyMatch(p ->
                    p.accountId == ann.accountId && p.contestId == contest.id && (mine[0] = p) != null)));
            assertTrue("the photo's file is not kept", store.assets.get(Long.parseLong(mine[0].imageName)).bytes.length > 0);
            assertTrue("the photo does not head the most recent", frames(10_000, () -> ((TextView) voting.findViewById(com.belredex.allysian.R.id.tvMostCurrentHeaderVotes)).getText().toString().equals("0")));
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_MyPhotos));
            assertTrue("the photo is not among Ann's", frames(10_000, () -> hasText(window, "Ann Lake")));
            // back on the most recent it still heads it, as the server's news of it has it: its heart votes for it
            // (while the photo is still being posted the heart asks to wait)
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_MostRecent));
            boolean voted = false;
            for (int tap = 0; tap < 5 && !voted; tap++) {
                LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.ivMostCurrentHeaderVote));
                voted = frames(3_000, () -> mine[0].voters.contains(ann.accountId) && ((TextView) voting.findViewById(com.belredex.allysian.R.id.tvMostCurrentHeaderVotes)).getText().toString().equals("1"));
            }
            assertTrue("the photo entered does not head the most recent after the other tabs", voted);
            // the leaderboard ranks it once, with its vote
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_LeaderBoard));
            assertTrue("the leaderboard does not rank the photo entered", frames(10_000, () -> hasText(window, "1. Cy Wood (3)")
                    && hasText(window, "2. Ann Lake (1)") && hasText(window, "3. Bob Hill (0)") && !hasText(window, "4. ")));
        } finally {
            server.stop();
        }
    }

    /**
     * Voting contest, leaderboard and winners: the leaderboard, opened first, ranks all the
     * contest's photos, most votes first (the newest too); the winners tab fetches the contest's winners and
     * shows the most voted photo as its header, then the others that got votes (a photo without votes is none).
     */
    @Test
    public void theLeaderboardRanksAllPhotosAndTheWinnersTabTheVotedOnes() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann", "Lake");
            Store.Account bob = account("bob@example.com", "Bob", "Hill");
            Store.Account cy = account("cy@example.com", "Cy", "Wood");
            Store.SelfieContest contest = new Store.SelfieContest();
            contest.title = "Summer smiles";
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
                store.addAccount(cy);
                contest.id = store.nextId();
                store.selfieContests.put(contest.id, contest);
                photo(store, contest, cy).voters.addAll(java.util.List.of(ann.accountId, bob.accountId, cy.accountId));
                photo(store, contest, bob).voters.add(ann.accountId);
                photo(store, contest, ann);   // the newest
            }
            Activity voting = openContest(app, contest);
            View window = voting.getWindow().getDecorView();
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_LeaderBoard));
            assertTrue("the leaderboard does not rank the three photos by their votes", frames(15_000, () ->
                    hasText(window, "1. Cy Wood (3)") && hasText(window, "2. Bob Hill (1)") && hasText(window, "3. Ann Lake (0)")));
            LegacyFlow.tap(voting.findViewById(com.belredex.allysian.R.id.radio_Winners));
            assertTrue("the most voted photo does not head the winners", frames(15_000, () -> {
                TextView votes = voting.findViewById(com.belredex.allysian.R.id.tv_Vote_Count);
                TextView name = voting.findViewById(com.belredex.allysian.R.id.tv_Name);
                return votes != null && votes.isShown() && votes.getText().toString().startsWith("3 ")
                        && name.getText().toString().equals("Cy Wood");
            }));
            // below it (the list scrolled in the small window) the other winner
            ((View) voting.findViewById(com.belredex.allysian.R.id.tv_Vote_Count).getParent().getParent()).scrollBy(0, 400);
            assertTrue("the other winner is not listed", frames(10_000, () -> hasText(window, "Bob Hill")));
            assertTrue("a photo without votes is listed as a winner", !hasText(window, "Ann Lake"));
        } finally {
            server.stop();
        }
    }

    /** Signs Ann in and opens the contest as its notification does (the splash, the main screen, the notification's screen). */
    private static Activity openContest(Application app, Store.SelfieContest contest) throws Exception {
        // a new run of the program: the contests' state of the previous test's run (same contest ids) is gone
        java.lang.reflect.Field kept = com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        kept.set(null, null);
        boolean[] signedIn = {false};
        AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                        (s, user, e, a) -> signedIn[0] = true));
        assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

        // the program runs (its main screen's socket brings the server's news) when the notification comes
        Intent main = LegacyFlow.splash(null, 30_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        LegacyFlow.open(main);
        // the contest's notification as it reaches the launcher: its kind and the contest's id
        Intent push = new Intent(app, SplashActivity.class)
                .putExtra(ResourceNotificationActivity.EXTRA_RESOURCE_KIND, ResourceNotificationActivity.KIND_SELFIE)
                .putExtra(ResourceNotificationActivity.EXTRA_RESOURCE_ID, String.valueOf(contest.id));
        Intent next = LegacyFlow.splash(push, 30_000);
        // the splash opens the main screen, then the notification's screen over it
        while (next != null && (next.getComponent() == null || !ResourceNotificationActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = LegacyFlow.nextStarted(10_000);
        }
        assertNotNull("the notification opened nothing", next);
        LegacyFlow.open(next);
        Activity voting = LegacyFlow.follow(15_000);
        assertTrue("the contest opens as " + voting, voting instanceof VotingContestActivity);
        return voting;
    }

    private static Store.Account account(String email, String first, String last) {
        Store.Account a = new Store.Account();
        a.username = a.emailAddress = email;
        a.password = "secret12";
        a.firstName = first;
        a.lastName = last;
        a.validated = true;
        a.acceptedTerms = true;
        return a;
    }

    private static Store.SelfiePhoto photo(Store store, Store.SelfieContest contest, Store.Account by) {
        Store.SelfiePhoto p = new Store.SelfiePhoto();
        p.id = store.nextId();
        p.contestId = contest.id;
        p.accountId = by.accountId;
        store.selfiePhotos.add(p);
        return p;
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
