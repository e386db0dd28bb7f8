package com.belredex.allysian.ui.user.change_ecosystems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.utils.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The ecosystem switcher, opened as its callers open it (Navigator.openUserChangeEcosystems) for a
 * signed-in user: it shows the stand-in server's user environments in BaseActivity's shared frame,
 * whose audio player card BaseActivity sets on every resume, and survives a pause and a resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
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
    public void opensWithTheUserEnvironmentsAndResumes() throws Exception {
        signIn("owner@stub.example", "stub-owner");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openUserChangeEcosystems(caller, "Ecosystems");
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        ActivityController<ChangeEcosystemsActivity> controller =
                Robolectric.buildActivity(ChangeEcosystemsActivity.class, intent).setup();
        Activity screen = controller.get();
        RecyclerView list = findList(screen.getWindow().getDecorView());
        assertNotNull("the screen shows no list", list);
        assertTrue("the list stays empty", LegacyFlow.waitFor(15_000, () -> list.getChildCount() > 0));
        assertEquals("Stub App", ((TextView) list.getChildAt(0)).getText().toString());

        controller.pause().resume();
        LegacyFlow.idle(200);
        assertTrue(list.isShown());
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

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
