package com.belredex.allysian.presentation.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/**
 * b83: a user with an account logs in with e-mail and password from the welcome screen; an account whose
 * e-mail is not verified goes to the verification screen with that e-mail, and so does the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class LoginTest {

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account ann = new Store.Account();
            ann.username = "ann@example.com";
            ann.emailAddress = "ann@example.com";
            ann.password = "secret1";
            server.getStore().addAccount(ann);

            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            assertTrue(welcome instanceof WelcomeActivity);
            welcome.findViewById(R.id.btnWelcomeLogin).performClick();
            assertEquals(LoginActivity.class.getName(), LegacyFlow.nextStarted(5_000).getComponent().getClassName());

            // LoginActivity's presenter, as its log-in button drives it
            assertNotNull(LegacyFlow.signIn(welcome, "ann@example.com", "wrong-password").error);
            LegacyFlow.LoginView view = LegacyFlow.signIn(welcome, "ann@example.com", "secret1");
            assertEquals("ann@example.com", view.verificationEmail);
            assertTrue(server.getStore().sessionsByToken.containsValue(ann.accountId));

            Intent routed = LegacyFlow.splash(null, 30_000);
            assertEquals(VerificationEmailActivity.class.getName(), routed.getComponent().getClassName());
            assertEquals("ann@example.com", routed.getStringExtra(VerificationEmailActivity.EXTRA_EMAIL));
        } finally {
            server.stop();
        }
    }
}
