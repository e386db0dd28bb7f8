package com.belredex.allysian.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** "Continue as guest" goes through the terms and the splash, which makes a guest account, on to onboarding. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestTest {

    @Test
    public void guestGetsAnAccountAndOnboarding() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            int accounts = server.getStore().accounts.size();
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            LegacyFlow.tap(welcome.findViewById(R.id.btnWelcomeGuest));
            Activity terms = LegacyFlow.follow(5_000);
            assertTrue(terms instanceof TermsOfServiceGDPRActivity);
            Intent splash = LegacyFlow.nextStarted(10_000);
            assertTrue(splash.getBooleanExtra("create_guest_account", false));

            Intent next = LegacyFlow.splash(splash, 30_000);
            assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(accounts + 1, server.getStore().accounts.size());
            assertTrue(server.getStore().accounts.containsKey(UserDBEntity.loggedInId()));
        } finally {
            server.stop();
        }
    }
}
