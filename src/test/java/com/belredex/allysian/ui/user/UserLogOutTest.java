package com.belredex.allysian.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A user signed in with an unverified email lands on the verification screen; Log out there tells
 * the server (its session closes), forgets the stored user and opens the welcome screen. A verified user
 * logs out from the main screen's side menu the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLogOutTest {

    @Test
    public void logOutClosesTheSessionAtTheServer() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            Store store = server.getStore();
            Store.Account account = new Store.Account();
            account.username = "ann@example.com";
            account.emailAddress = "ann@example.com";
            account.password = "secret12";
            synchronized (store) {
                store.addAccount(account);
            }

            // Sign in through the server the way the login screen does.
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            waitFor(() -> signedIn[0], 15_000);
            assertTrue("signing in failed", signedIn[0]);
            assertTrue(store.sessionsByToken.containsValue(account.accountId));

            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextStarted(app, 30_000);
            assertNotNull("the splash routed nowhere", next);
            assertEquals(VerificationEmailActivity.class.getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(VerificationEmailActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View logOut = find(screen.getWindow().getDecorView(), "Log out");
            assertNotNull("no Log out button", logOut);
            LegacyFlow.tap(logOut);
            waitFor(() -> !store.sessionsByToken.containsValue(account.accountId), 15_000);

            assertFalse("the server still holds the session", store.sessionsByToken.containsValue(account.accountId));
            assertNull(UserDBEntity.get());
            Intent welcome = nextStarted(app, 5_000);
            assertNotNull(welcome);
            assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSideMenusLogOutClosesTheSession() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, object, errors, field) -> {
                if (object instanceof ProfileResponse) {
                    ProfileResponse profile = (ProfileResponse) object;
                    profile.setValidated(true);   // as the verification step leaves it
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true, (s, user, e, x) -> { });
                }
            });
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> UserDBEntity.get() != null));
            Activity main = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue("the splash opened " + main, main instanceof MainActivity);

            LegacyFlow.tap(main.findViewById(R.id.btn_menu));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the menu's opening
            View logOut = find(main.findViewById(R.id.menuScreen), app.getString(R.string.txt_menu_log_out));
            assertNotNull("the side menu has no log-out row", logOut);
            assertTrue(logOut.isShown());
            LegacyFlow.tap(logOut);
            waitFor(() -> !store.sessionsByToken.containsValue(Seed.OWNER_ACCOUNT_ID), 15_000);

            assertFalse("the server still holds the session", store.sessionsByToken.containsValue(Seed.OWNER_ACCOUNT_ID));
            assertNull(UserDBEntity.get());
            Intent welcome = nextStarted(app, 5_000);
            assertNotNull(welcome);
            assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static Intent nextStarted(Application app, long ms) throws Exception {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
