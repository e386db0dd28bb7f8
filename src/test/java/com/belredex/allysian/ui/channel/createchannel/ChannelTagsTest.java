package com.belredex.allysian.ui.channel.createchannel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.Seed;
import stubserver.StubServer;

/** The tags a channel is aimed at: the create-channel screen lists the server's identity tags of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class)
public class ChannelTagsTest {

    @Test
    public void createChannelListsTheIdentityTags() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("owner@stub.example", "stub-owner", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "owner@stub.example", "stub-owner", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));
            assertTrue(String.valueOf(Seed.OWNER_ACCOUNT_ID).equals(UserDBEntity.get().user_id));

            Activity screen = Robolectric.buildActivity(CreateEditChannelActivity.class).setup().get();
            // The server's identity tag, under its group's title.
            boolean shown = LegacyFlow.waitFor(15_000, () -> texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("Member"));
            assertTrue("the identity tag is not listed", shown);
            assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("WHO YOU ARE"));
        } finally {
            server.stop();
        }
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
