package com.belredex.allysian.ui.user.change_ecosystems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.time.Duration;

import stubserver.StubServer;

/**
 * b129: a signed-in user opens the side menu from the main screen and its Planets entry: the ecosystem
 * switcher lists the stand-in server's user environments (its header tinted with the white label's main
 * colour); choosing one sends its tags to the server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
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
    public void theSideMenusPlanetsEntryChangesThePlanet() throws Exception {
        signIn("owner@stub.example", "stub-owner");
        Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
        assertTrue("the splash opened " + main, main instanceof MainActivity);

        main.findViewById(R.id.btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        assertTrue("the side menu has no Planets entry", LegacyFlow.waitFor(5_000, () -> find(menu, "Planets") != null));
        find(menu, "Planets").performClick();

        Activity screen = LegacyFlow.follow(5_000);
        assertTrue("the Planets entry opens " + screen, screen instanceof ChangeEcosystemsActivity);
        assertTrue(screen.findViewById(R.id.tvCancel).isShown());
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue("the list stays empty", LegacyFlow.waitFor(15_000, () -> list.getChildCount() > 0));
        assertEquals("Stub App", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        assertTrue("choosing the planet did not close the screen", LegacyFlow.waitFor(10_000, screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(server.received().stream().anyMatch(p -> p.endsWith("/users/self_tagging")));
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
