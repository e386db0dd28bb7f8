package com.belredex.allysian.presentation.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * From the program's start (splash, welcome) a user with an account types e-mail and password on
 * the log-in screen and taps Log in: a wrong password is told and signs nobody in; the right one signs the
 * account in, and as its e-mail is not verified the verification screen asks for that, then and at the
 * next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    @Test
    public void signsInFromTheWelcomeScreen() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account ann = new Store.Account();
            ann.username = "ann@example.com";
            ann.emailAddress = "ann@example.com";
            ann.password = "secret1";
            server.getStore().addAccount(ann);

            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue(welcome instanceof WelcomeActivity);
            LegacyFlow.tap(find(welcome, "Log in"));
            Activity login = LegacyFlow.follow(5_000);
            assertTrue(login instanceof LoginActivity);

            LegacyFlow.type(find(login, "E-mail"), "ann@example.com");
            LegacyFlow.type(find(login, "Password"), "wrong-password");
            LegacyFlow.tap(find(login, "Log in"));
            allowStorage(login);
            assertTrue("nothing told", LegacyFlow.waitFor(20_000, () -> ShadowToast.getLatestToast() != null));
            Toast toast = ShadowToast.getLatestToast();
            assertEquals("The password does not match this account",
                    ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
            assertTrue(server.getStore().sessionsByToken.isEmpty());

            LegacyFlow.type(find(login, "Password"), "secret1");
            LegacyFlow.tap(find(login, "Log in"));
            Intent next = LegacyFlow.nextStarted(20_000);
            assertNotNull("signing in led nowhere", next);
            assertEquals(VerificationEmailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("ann@example.com", next.getStringExtra(VerificationEmailActivity.EXTRA_EMAIL));
            assertEquals(Long.valueOf(ann.accountId), UserDBEntity.loggedInId());
            assertTrue("no session at the server", server.getStore().sessionsByToken.containsValue(ann.accountId));

            Intent routed = LegacyFlow.splash(null, 30_000);
            assertEquals(VerificationEmailActivity.class.getName(), routed.getComponent().getClassName());
            assertEquals("ann@example.com", routed.getStringExtra(VerificationEmailActivity.EXTRA_EMAIL));
        } finally {
            server.stop();
        }
    }

    /** The system's prompt for the storage access that Log in asks for: the user allows it. */
    private static void allowStorage(Activity login) {
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertNotNull("Log in asked for no permission", asked);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The shown view whose text or hint is the label. */
    public static View find(Activity screen, String label) {
        List<View> all = new ArrayList<>();
        all.add(screen.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView && (label.contentEquals(((TextView) v).getText()) || label.contentEquals(String.valueOf(((TextView) v).getHint())))) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) all.add(((ViewGroup) v).getChildAt(c));
            }
        }
        throw new AssertionError("no '" + label + "' on " + screen.getClass().getSimpleName());
    }
}
