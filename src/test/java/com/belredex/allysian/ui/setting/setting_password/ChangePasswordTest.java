package com.belredex.allysian.ui.setting.setting_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.presentation.auth.login.LoginActivityTest;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;
import com.belredex.allysian.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Objects;

import stubserver.Store;
import stubserver.StubServer;

/** A signed-in user changes the password; the new one signs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePasswordTest {

    @Test
    public void changedPasswordSignsIn() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account di = new Store.Account();
            di.username = "di@example.com";
            di.emailAddress = "di@example.com";
            di.password = "secret4";
            di.validated = true;
            di.acceptedTerms = true;
            server.getStore().addAccount(di);
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "di@example.com", "secret4");

            Activity change = throughTheGear(R.string.update_password);
            assertTrue("the entry opened " + change, change instanceof ChangePasswordActivity);
            // the fields and Done as the screen labels them
            LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.password)), "secret4");
            LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.enter_a_new_password)), "newpass5");
            LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.password_confirm)), "newpass5");
            LegacyFlow.tap(LoginActivityTest.find(change, change.getString(R.string.done)));
            LegacyFlow.waitFor(10_000, () -> "newpass5".equals(di.password));
            assertEquals("newpass5", di.password);

            assertNotNull(LegacyFlow.signIn(welcome, "di@example.com", "secret4").error);
            assertNull(LegacyFlow.signIn(welcome, "di@example.com", "newpass5").error);
        } finally {
            server.stop();
        }
    }

    /** The changed password is not kept on the device as it is, and the next change still takes it as the current one. */
    @Test
    public void changedPasswordIsNotKeptInTheClear() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account di = new Store.Account();
            di.username = "di@example.com";
            di.emailAddress = "di@example.com";
            di.password = "secret4";
            di.validated = true;
            di.acceptedTerms = true;
            server.getStore().addAccount(di);
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.signIn(welcome, "di@example.com", "secret4");
            Activity main = LegacyFlow.follow(10_000);
            LegacyFlow.tap(main.findViewById(R.id.btn_menu));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the menu's opening
            LegacyFlow.tap(main.findViewById(R.id.imgSetting));
            Activity settings = LegacyFlow.follow(5_000);
            String[][] changes = {{"secret4", "newpass5"}, {"newpass5", "newpass6"}};
            for (String[] pair : changes) {
                LegacyFlow.tap(LoginActivityTest.find(settings, settings.getString(R.string.update_password)));
                Activity change = LegacyFlow.follow(5_000);
                SharedPreferences prefs = change.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
                String kept = prefs.getString("password_login", null);
                LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.password)), pair[0]);
                LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.enter_a_new_password)), pair[1]);
                LegacyFlow.type(LoginActivityTest.find(change, change.getString(R.string.password_confirm)), pair[1]);
                LegacyFlow.tap(LoginActivityTest.find(change, change.getString(R.string.done)));
                LegacyFlow.waitFor(10_000, () -> pair[1].equals(di.password) && !Objects.equals(kept, prefs.getString("password_login", null)));
                assertEquals(pair[1], di.password);
                assertNotNull(prefs.getString("password_login", null));
                assertNotEquals(pair[1], prefs.getString("password_login", null));
                LegacyFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));   // back to the settings screen
            }
        } finally {
            server.stop();
        }
    }

    /**
     * From the main screen that signing in opened: the side menu, its gear (the settings screen), then
     * the settings entry of the label; answers the screen the entry opened.
     */
    public static Activity throughTheGear(int entry) throws Exception {
        Activity main = LegacyFlow.follow(10_000);
        assertTrue("signing in opened " + main, main instanceof MainActivity);
        LegacyFlow.tap(main.findViewById(R.id.btn_menu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the menu's opening
        LegacyFlow.tap(main.findViewById(R.id.imgSetting));
        Activity settings = LegacyFlow.follow(5_000);
        assertTrue("the gear opened " + settings, settings instanceof SettingActivity);
        LegacyFlow.tap(LoginActivityTest.find(settings, settings.getString(entry)));
        return LegacyFlow.follow(5_000);
    }
}
