package com.belredex.allysian.presentation.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Seed;
import stubserver.StubServer;

/** Job b83: Log in, reached from the program's start (splash, welcome), signs the server's account in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class LoginActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
        Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signsInFromTheWelcomeScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity welcome = followNext(30_000);
        assertTrue(welcome instanceof WelcomeActivity);
        find(welcome, "Log in").performClick();
        Activity login = followNext(5_000);
        assertTrue(login instanceof LoginActivity);

        logIn(login, "owner@stub.example", "stub-owner");
        Activity next = followNext(20_000);

        assertEquals(Long.valueOf(Seed.OWNER_ACCOUNT_ID), UserDBEntity.loggedInId());
        assertTrue("no session at the server", server.getStore().sessionsByToken.containsValue(Seed.OWNER_ACCOUNT_ID));
        // The owner's e-mail is not verified yet: the program asks for it next.
        assertTrue(next instanceof VerificationEmailActivity);
    }

    @Test
    public void wrongPasswordIsToldAndSignsNobodyIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        logIn(login, "owner@stub.example", "not-the-password");
        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("nothing told", toast);
        assertEquals(login.getString(R.string.message_password_not_match),
                ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        assertTrue(server.getStore().sessionsByToken.isEmpty());
        assertFalse(login.isFinishing());
    }

    /** Types the credentials, taps Log in, and allows the storage access it asks for. */
    private void logIn(Activity login, String email, String password) throws Exception {
        ((EditText) find(login, "E-mail")).setText(email);
        ((EditText) find(login, "Password")).setText(password);
        find(login, "Log in").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertNotNull("Log in asked for no permission", asked);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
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

    /** Idles the main looper until the program starts another screen, and launches it; null when none. */
    private Activity followNext(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(c, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return a;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
