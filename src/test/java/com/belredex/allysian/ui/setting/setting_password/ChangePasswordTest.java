package com.belredex.allysian.ui.setting.setting_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** b86: a signed-in user changes the password; the new one signs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class ChangePasswordTest {

    @Test
    public void changedPasswordSignsIn() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account di = new Store.Account();
            di.username = "di@example.com";
            di.emailAddress = "di@example.com";
            di.password = "secret4";
            server.getStore().addAccount(di);
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "di@example.com", "secret4");
            LegacyFlow.nextStarted(5_000);

            // no screen of the program opens it: the test does
            Activity change = LegacyFlow.open(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
            ((EditText) change.findViewById(R.id.edt_change_password_current_password)).setText("secret4");
            ((EditText) change.findViewById(R.id.edt_change_password_new_password)).setText("newpass5");
            ((EditText) change.findViewById(R.id.edt_change_password_confirm_new_password)).setText("newpass5");
            change.findViewById(R.id.txtDone).performClick();
            LegacyFlow.waitFor(10_000, () -> "newpass5".equals(di.password));
            assertEquals("newpass5", di.password);

            assertNotNull(LegacyFlow.signIn(welcome, "di@example.com", "secret4").error);
            assertNull(LegacyFlow.signIn(welcome, "di@example.com", "newpass5").error);
        } finally {
            server.stop();
        }
    }
}
