package com.belredex.allysian.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.login.LoginActivityTest;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A new user signs up by phone: the welcome screen's sign-up leads to the phone screen in its sign-up
 * mode; the user types a name and a number and asks for the code (the server makes the credential and
 * sends the code), then types the code: the account is made with that name and number, the user is
 * signed in and onboarding starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneTwoFactorAuthTest {

    @Test
    public void signUpWithPhoneAndCode() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.tap(welcome.findViewById(R.id.btnWelcomeSignUp));
            LegacyFlow.follow(5_000);                       // the terms (no legal form: straight on)
            LegacyFlow.follow(5_000);                       // SignUpActivity hands over
            Intent next = LegacyFlow.nextStarted(5_000);
            assertEquals(PhoneTwoFactorAuthActivity.class.getName(), next.getComponent().getClassName());
            Activity phone = LegacyFlow.open(next);

            // the phone page: name and number as their hints say (the country code "+1" is preselected), then the code is asked for
            LegacyFlow.type(LoginActivityTest.find(phone, phone.getString(R.string.story_name_label)), "Ann Phone");
            LegacyFlow.type(LoginActivityTest.find(phone, phone.getString(R.string.phone_number_placeholder)), "5551234567");
            Button send = phone.findViewById(R.id.btnNext);
            assertTrue("the send button stays disabled", send.isEnabled());
            LegacyFlow.tap(send);
            Store store = server.getStore();
            Store.Credential[] sent = new Store.Credential[1];
            assertTrue("no code was sent", LegacyFlow.waitFor(10_000, () -> {
                synchronized (store) {
                    sent[0] = store.credentials.values().stream().filter(c -> "+15551234567".equals(c.thirdPartyToken)).findFirst().orElse(null);
                }
                return sent[0] != null && sent[0].thirdPartySecret != null;
            }));

            // the code page: the code the SMS brought (read from the Store: the phone's part)
            TextView code = phone.findViewById(R.id.inputVerificaiton);
            Button done = phone.findViewById(R.id.btnNext01);
            assertTrue("the code page is not shown", LegacyFlow.waitFor(10_000,
                    () -> phone.getString(R.string.done).contentEquals(done.getText()) && code.isShown()));
            frames(phone, 600);                                   // the pager's slide to the code page
            assertEquals(phone.getString(R.string.enter_your_verification_code), code.getHint().toString());
            LegacyFlow.tap(code);
            for (char digit : sent[0].thirdPartySecret.toCharArray()) {
                code.append(String.valueOf(digit));              // typed digit by digit
            }
            assertTrue("the done button stays disabled", done.isEnabled());
            LegacyFlow.tap(done);

            Intent onboarding = LegacyFlow.nextStarted(20_000);
            assertNotNull("the sign-up led nowhere", onboarding);
            assertEquals(LocationActivity.class.getName(), onboarding.getComponent().getClassName());
            Store.Account account = store.accounts.get(UserDBEntity.loggedInId());
            assertEquals("Ann Phone", account.name);
            assertEquals("+15551234567", account.cellPhone);
        } finally {
            server.stop();
        }
    }

    /** The number typed shows as "555-1234"; backspace just after the dash takes out the digit before it. */
    @Test
    public void backspaceAfterDashRemovesDigit() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            new Delete().from(UserDBEntity.class).execute();     // nobody signed in (the other case signs up)
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.tap(welcome.findViewById(R.id.btnWelcomeSignUp));
            LegacyFlow.follow(5_000);
            LegacyFlow.follow(5_000);
            Activity phone = LegacyFlow.open(LegacyFlow.nextStarted(5_000));
            EditText number = (EditText) LoginActivityTest.find(phone, phone.getString(R.string.phone_number_placeholder));
            LegacyFlow.type(number, "5551234");
            assertEquals("555-1234", number.getText().toString());
            number.setSelection(4);                              // the cursor just after the dash
            number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            LegacyFlow.idle(100);
            assertEquals("551-234", number.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The display's frames for the given time: a device draws the window every 16 ms, which runs its scrolls. */
    static void frames(Activity screen, long millis) {
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            window.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
