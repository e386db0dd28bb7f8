package com.belredex.allysian.ui.verification_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A signed-in user whose e-mail is not verified is held on the verification screen; once the link
 * of the validation e-mail is followed, "I have verified" goes through the splash to the next step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationEmailTest {

    @Test
    public void verifiedEmailLetsTheUserOn() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account bob = new Store.Account();
            bob.username = "bob@example.com";
            bob.emailAddress = "bob@example.com";
            bob.password = "secret2";
            server.getStore().addAccount(bob);

            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "bob@example.com", "secret2");
            Activity verification = LegacyFlow.follow(5_000);
            assertEquals(VerificationEmailActivity.class, verification.getClass());
            assertEquals("bob@example.com", ((TextView) verification.findViewById(R.id.tvVerificationEmailAddress)).getText().toString());

            // not yet verified: the splash holds the user here
            LegacyFlow.tap(verification.findViewById(R.id.btnVerificationEmailContinue));
            Intent again = LegacyFlow.splash(LegacyFlow.nextStarted(5_000), 30_000);
            assertEquals(VerificationEmailActivity.class.getName(), again.getComponent().getClassName());

            // the link of the validation e-mail
            HttpURLConnection link = (HttpURLConnection) new URL(server.getBaseUrl()
                    + "/stub/account/validate?token=" + bob.validationToken).openConnection();
            assertEquals(200, link.getResponseCode());
            link.disconnect();

            Activity held = LegacyFlow.open(again);
            LegacyFlow.tap(held.findViewById(R.id.btnVerificationEmailContinue));
            Intent next = LegacyFlow.splash(LegacyFlow.nextStarted(5_000), 30_000);
            assertNotEquals(VerificationEmailActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
