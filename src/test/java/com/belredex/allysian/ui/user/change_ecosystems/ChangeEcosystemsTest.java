package com.belredex.allysian.ui.user.change_ecosystems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user opens the side menu from the main screen and its Planets entry: the ecosystem
 * switcher lists the stand-in server's user environments; the user picks "Mars Base" and applies, later
 * picks "Venus Deck" and cancels (nothing changes), then picks it again and applies: the user carries the
 * new planet's tag only, and keeps the tags of other groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeEcosystemsTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = LegacyFlow.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSideMenusPlanetsEntryChangesThePlanetTwice() throws Exception {
        Store store = server.getStore();
        synchronized (store) {
            planet(store, 1, "Mars Base", "Mars crew");
            planet(store, 2, "Venus Deck", "Venus crew");
            store.tagsOf(Seed.OWNER_ACCOUNT_ID).add(100L);   // the seed's "Member" tag, of another group
        }
        signIn("owner@stub.example", "stub-owner");
        Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
        assertTrue("the splash opened " + main, main instanceof MainActivity);

        Activity screen = choose(main, "Mars Base", R.id.tvApplySelectedTag);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Set.of(100L, 901L), tags(store));

        choose(main, "Venus Deck", R.id.tvCancel);
        assertEquals(Set.of(100L, 901L), tags(store));

        screen = choose(main, "Venus Deck", R.id.tvApplySelectedTag);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("the user is not in the new planet only", Set.of(100L, 902L), tags(store));
    }

    /** Opens the Planets screen from the side menu, picks the planet and taps the header's button; answers the closed screen. */
    private Activity choose(Activity main, String planet, int button) throws Exception {
        LegacyFlow.tap(main.findViewById(R.id.btn_menu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        assertTrue("the side menu has no Planets entry", LegacyFlow.waitFor(5_000, () -> find(menu, "Planets") != null));
        LegacyFlow.tap(find(menu, "Planets"));
        Activity screen = LegacyFlow.follow(5_000);
        assertTrue("the Planets entry opens " + screen, screen instanceof ChangeEcosystemsActivity);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue("the planet is not listed", LegacyFlow.waitFor(15_000, () -> find(list, planet) != null));
        LegacyFlow.tap(find(list, planet));
        LegacyFlow.tap(screen.findViewById(button));
        assertTrue("the screen stays open", LegacyFlow.waitFor(10_000, screen::isFinishing));
        return screen;
    }

    /** A user environment (an application's) whose one tag is in a group of its own. */
    private static void planet(Store store, int n, String title, String group) {
        Store.Tag tag = new Store.Tag();
        tag.tagId = 900 + n;
        tag.title = title;
        tag.type = "identity";
        tag.groupId = 950 + n;
        tag.groupTitle = group;
        store.tags.put(tag.tagId, tag);
        Store.Application application = new Store.Application();
        application.applicationId = store.nextId();
        application.appKey = "planet-" + n;
        application.appName = title;
        application.metaData = "{\"user_env\":{\"title\":\"" + title + "\",\"tag_ids\":[" + tag.tagId + "]}}";
        store.applications.put(application.applicationId, application);
    }

    private static Set<Long> tags(Store store) {
        synchronized (store) {
            return new HashSet<>(store.tagsOf(Seed.OWNER_ACCOUNT_ID));
        }
    }

    /** Signs in at the stand-in server through the account API and stores the user, as LoginPresenter does. */
    private void signIn(String username, String password) throws Exception {
        AltazoApiHelper.set(app).accountApi().performLogin(username, password, (status, object, errors, field) -> {
            if (object instanceof ProfileResponse) {
                ProfileResponse profile = (ProfileResponse) object;
                profile.setValidated(true);
                UserDBEntity.processLoggedInUser(app, profile, username, password, null, true, (s, user, e, x) -> { });
            }
        });
        assertTrue("sign-in at the stand-in failed", LegacyFlow.waitFor(15_000, () -> UserDBEntity.get() != null));
    }

    /** The row (the view holding the text) whose text is the given one. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = find(child, text);
                if (found != null) {
                    return view instanceof RecyclerView ? child : found;
                }
            }
        }
        return null;
    }
}
