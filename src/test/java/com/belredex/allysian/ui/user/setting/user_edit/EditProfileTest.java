package com.belredex.allysian.ui.user.setting.user_edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.user.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b110: from their own profile a user opens edit profile, sees their details, changes their name
 * and about text and saves; the server keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class EditProfileTest {

    @Test
    public void savesTheEditedNameAndAbout() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            boolean[] done = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> done[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> done[0]));
            // as the login screen does next: the app's settings, which name the executive account the save checks
            boolean[] loaded = {false};
            AltazoManager.getInstance().getWhiteLabel(true, (status, response, error, args) -> loaded[0] = true);
            assertTrue("the app settings are not loaded", LegacyFlow.waitFor(15_000, () -> loaded[0] && AltazoManager.getExecutiveAccountId() != null));

            Activity profile = LegacyFlow.open(ProfileActivity.calling(app, String.valueOf(Seed.OWNER_ACCOUNT_ID), false));
            profile.findViewById(R.id.user_details_edit).performClick();
            Activity edit = LegacyFlow.follow(5_000);
            EditText first = edit.findViewById(R.id.edtFirstName);
            Store store = server.getStore();
            String shownFirst;
            synchronized (store) {
                shownFirst = store.accounts.get(Seed.OWNER_ACCOUNT_ID).firstName;
            }
            assertTrue("the user's name is not shown", LegacyFlow.waitFor(10_000, () -> shownFirst.contentEquals(first.getText())));

            first.setText("Robin");
            ((EditText) edit.findViewById(R.id.edtLastName)).setText("Hale");
            ((EditText) edit.findViewById(R.id.edtTypeSomething)).setText("Runs the ferry");
            edit.findViewById(R.id.btnDone).performClick();
            assertTrue("the edits did not reach the server", LegacyFlow.waitFor(15_000, () -> {
                synchronized (store) {
                    Store.Account me = store.accounts.get(Seed.OWNER_ACCOUNT_ID);
                    return "Robin".equals(me.firstName) && "Hale".equals(me.lastName) && "Runs the ferry".equals(me.aboutUs);
                }
            }));
        } finally {
            server.stop();
        }
    }
}
