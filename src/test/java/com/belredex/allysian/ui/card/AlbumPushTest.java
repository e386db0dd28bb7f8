package com.belredex.allysian.ui.card;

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
import com.altazo.responses.ActivityAlbumMetaData;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** Opening a push about a post starts the program on that post's card. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class AlbumPushTest {

    @Test
    public void postPushOpensThePostsCard() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = "ann@example.com";
            ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            Store.Album post = new Store.Album();
            post.title = "Morning run by the river";
            post.albumType = "activity";
            post.visibility = "PUBLIC";
            // the metadata the program writes with a text post (ActivityPostFactory)
            ActivityAlbumMetaData meta = new ActivityAlbumMetaData();
            meta.setHashkey("ACTIVITIES:|h");
            meta.setAction_title("");
            meta.setAudience(0);
            meta.setCard_size("large");
            meta.setTask_count(1);
            meta.setShow_category_tasks(true);
            meta.setPhoto_verify(0);
            post.metaData = new Gson().toJson(meta, ActivityAlbumMetaData.class);
            synchronized (store) {
                store.addAccount(ann);
                post.albumId = store.nextId();
                post.ownerId = ann.accountId;
                store.albums.put(post.albumId, post);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            // The push as the messaging service hands it to the launcher: someone liked the post.
            Intent push = new Intent(app, SplashActivity.class);
            push.putExtra("google.message_id", "m-2");
            push.putExtra("payload", "{\"event\":\"ALBUM_LIKED\",\"contentType\":\"album\",\"contentId\":" + post.albumId
                    + ",\"notificationMessage\":\"Bob liked your post\"}");
            Intent next = LegacyFlow.splash(push, 30_000);

            assertNotNull("the push opened nothing", next);
            assertEquals(CardDetailsActivity.class.getName(), next.getComponent().getClassName());
            Activity card = LegacyFlow.open(next);
            assertTrue("the card does not show the post",
                    LegacyFlow.waitFor(10_000, () -> hasText(card.getWindow().getDecorView(), post.title)));
        } finally {
            server.stop();
        }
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
