package com.belredex.allysian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** A link handed to the program at its start (a push's deep link) opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class DeepLinkTest {

    @Test
    public void profileLinkOpensThatProfile() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = account("ann@example.com", "Ann");
            Store.Account bob = account("bob@example.com", "Bobbington");
            synchronized (store) {
                store.addAccount(ann);
                store.addAccount(bob);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            Intent push = new Intent(app, SplashActivity.class);
            push.putExtra("google.message_id", "m-7");
            push.putExtra("payload", "{\"event\":\"ACCOUNT_FOLLOWED\",\"deepLinkURI\":\"/profile/" + bob.accountId
                    + "/\",\"notificationMessage\":\"Bob follows you\"}");
            Intent next = LegacyFlow.splash(push, 30_000);

            assertNotNull("the link opened nothing", next);
            assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
            Activity profile = LegacyFlow.open(next);
            assertTrue("the profile is not Bob's",
                    LegacyFlow.waitFor(10_000, () -> hasText(profile.getWindow().getDecorView(), "Bobbington")));
        } finally {
            server.stop();
        }
    }

    private static Store.Account account(String email, String firstName) {
        Store.Account account = new Store.Account();
        account.username = email;
        account.emailAddress = email;
        account.password = "secret12";
        account.firstName = firstName;
        account.validated = true;
        account.acceptedTerms = true;
        return account;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
