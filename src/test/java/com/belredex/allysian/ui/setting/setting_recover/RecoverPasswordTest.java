package com.belredex.allysian.ui.setting.setting_recover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.setting.setting_password.ChangePasswordTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.StubServer;

/** A signed-in user asks for a password reset of the e-mail signed in with; the server keeps the request. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoverPasswordTest {

    @Test
    public void requestsAResetForTheSignedInEmail() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account cy = new Store.Account();
            cy.username = "cy@example.com";
            cy.emailAddress = "cy@example.com";
            cy.password = "secret3";
            cy.validated = true;
            cy.acceptedTerms = true;
            server.getStore().addAccount(cy);
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "cy@example.com", "secret3");

            Activity recover = ChangePasswordTest.throughTheGear(R.string.title_setting_forgot_password);
            assertTrue("the entry opened " + recover, recover instanceof RecoverPasswordActivity);
            String shown = ((TextView) recover.findViewById(R.id.tv_change_email_show_alert_recover_content)).getText().toString();
            assertTrue(shown, shown.contains("cy@example.com"));
            assertNull(cy.passwordResetToken);
            LegacyFlow.tap(recover.findViewById(R.id.change_email_recover_ok_tv));
            assertTrue(LegacyFlow.waitFor(10_000, recover::isFinishing));
            assertNotNull(cy.passwordResetToken);
        } finally {
            server.stop();
        }
    }
}
