package com.belredex.allysian.ui.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ListView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.createpost.CameraModuleResult;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Create a challenge: from the Challenges tab's "+ New", a signed-in user titles and
 * describes a challenge, gives its two submissions, picks its category and parent challenge and posts
 * it; the server then holds the challenge's mission (from the white label's template), its two
 * submissions, its post, and the parent challenge lists the post.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChallengeCreateTest {

    @Test
    public void aNewChallengeIsHeldByTheServer() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Album parent = new Store.Album();
            parent.title = "Ten thousand steps";
            parent.albumType = "challenge";
            parent.publicRead = true;
            parent.visibility = "PUBLIC";
            parent.metaData = "{\"is_published\":true,\"albumIds\":\"\"}";
            Store.Tournament template = new Store.Tournament();
            template.title = "Challenge template";
            template.metaData = "{\"currentRound\":1}";
            synchronized (store) {
                store.addAccount(ann);
                Store.Category fitness = new Store.Category();
                fitness.categoryId = store.nextId();
                fitness.name = "Fitness";
                store.categories.put(fitness.categoryId, fitness);
                parent.categoryIds.add(fitness.categoryId);
                parent.albumId = store.nextId();
                parent.ownerId = Seed.OWNER_ACCOUNT_ID;
                store.albums.put(parent.albumId, parent);
                template.missionId = store.nextId();
                template.ownerAccountId = Seed.OWNER_ACCOUNT_ID;
                store.tournaments.put(template.missionId, template);
                // the owner names the template mission in the application's white label
                Store.Application application = store.applications.get(Seed.APPLICATION_ID);
                JsonObject wl = JsonParser.parseString(application.metaData).getAsJsonObject();
                wl.getAsJsonObject("wl_items").addProperty("challenge_template_mission_id", String.valueOf(template.missionId));
                application.metaData = wl.toString();
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            Activity challenges = ChallengesTest.challengesTab(store);
            // the screen lists the challenges of the white label's curated challenges album (seeded)
            android.view.View window = challenges.getWindow().getDecorView();
            assertTrue("the curated challenges are not listed", ChallengesTest.frames(15_000, () ->
                    ChallengesTest.hasText(window, "Run 5 km a week") && ChallengesTest.hasText(window, "Ride to work")));
            LegacyFlow.tap(challenges.findViewById(R.id.txtMessageAll));
            Activity editor = LegacyFlow.follow(10_000);
            assertTrue("+ New opens " + editor, editor instanceof ChallengeCreateEditActivity);

            LegacyFlow.type(editor.findViewById(R.id.etTitle), "Morning run");
            LegacyFlow.type(editor.findViewById(R.id.etDescription), "Run before work");
            // the two submissions, as the camera module hands its pick back
            submission(editor, R.id.layoutChooseMedia1, "Left run");
            submission(editor, R.id.layoutChooseMedia2, "Right run");
            pick(editor, R.id.ibCategorySelect, "Fitness");
            pick(editor, R.id.ibChallengeSelect, "Ten thousand steps");

            LegacyFlow.tap(ChannelPostsTest.inView(editor.findViewById(R.id.tvSave)));
            assertTrue("the editor did not finish", LegacyFlow.waitFor(30_000, editor::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

            Store.Tournament made = null;
            for (Store.Tournament t : store.tournaments.values()) if ("Morning run".equals(t.title)) made = t;
            assertNotNull("the server holds no challenge mission", made);
            assertEquals("Run before work", made.description);
            JsonObject meta = JsonParser.parseString(made.metaData).getAsJsonObject();
            assertEquals(parent.albumId, meta.get("challenge_album_id").getAsLong());
            Store.Album post = store.albums.get(meta.get("challenge_post_album_id").getAsLong());
            assertNotNull("the mission names no challenge post", post);
            assertEquals("challenge_post", post.albumType);
            assertEquals("Morning run", post.title);
            int entries = 0;
            for (Store.Album a : store.albums.values()) if (("tournament-" + made.missionId).equals(a.albumType)) entries++;
            assertEquals("the two submissions", 2, entries);
            String albumIds = JsonParser.parseString(parent.metaData).getAsJsonObject().get("albumIds").getAsString();
            assertEquals("the parent challenge lists the post", String.valueOf(post.albumId), albumIds);
        } finally {
            server.stop();
        }
    }

    /** Taps a submission slot; the camera module it opens answers with a photo and its caption. */
    private static void submission(Activity editor, int slot, String caption) throws Exception {
        LegacyFlow.tap(ChannelPostsTest.inView(editor.findViewById(slot)));
        Intent camera = LegacyFlow.nextStarted(5_000);
        assertNotNull("the slot opened no camera module", camera);
        File photo = new File(editor.getCacheDir(), caption.replace(' ', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("result", new CameraModuleResult(photo, null, caption, null)));
        LegacyFlow.idle(200);
    }

    /** Taps a picker's button, picks the row with the text in the list it opens, and hands the pick back. */
    private static void pick(Activity editor, int button, String text) throws Exception {
        LegacyFlow.tap(ChannelPostsTest.inView(editor.findViewById(button)));
        Intent request = LegacyFlow.nextStarted(5_000);
        assertNotNull("the picker did not open", request);
        Activity picker = LegacyFlow.open(request);
        ListView list = picker.findViewById(R.id.lvSelect);
        int[] row = {-1};
        assertTrue(text + " is not offered", LegacyFlow.waitFor(10_000, () -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getCount(); i++) if (text.equals(list.getAdapter().getItem(i))) row[0] = i;
            return row[0] >= 0;
        }));
        LegacyFlow.tap(list.getChildAt(row[0] - list.getFirstVisiblePosition()));
        assertTrue("the pick did not close the picker", ChallengesTest.frames(2_000, picker::isFinishing));
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        LegacyFlow.idle(200);
    }
}
