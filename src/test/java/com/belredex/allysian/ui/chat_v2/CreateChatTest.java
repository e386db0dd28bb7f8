package com.belredex.allysian.ui.chat_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.chat_v3.MainChatV3Activity;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job b105: on the Chat tab's screen a signed-in user taps "+", picks a friend on the new-chat
 * screen and taps Create: the server holds a one-to-one chat owned by the user and shared with the
 * friend, and the program opens its conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class CreateChatTest {

    @Test
    public void pickingAFriendCreatesAOneToOneChatSharedWithThem() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Application app = RuntimeEnvironment.getApplication();
        try {
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
            Store store = server.getStore();
            Store.Account bea = new Store.Account();
            bea.username = "bea@example.com";
            bea.emailAddress = "bea@example.com";
            bea.password = "secret12";
            bea.firstName = "Bea";
            bea.lastName = "Stone";
            synchronized (store) {
                store.addAccount(bea);
            }
            signInVerified(app, "owner@stub.example", "stub-owner");
            long me = Long.parseLong(UserDBEntity.get().user_id);
            friends(server, me, bea.accountId);
            friends(server, bea.accountId, me);

            // The start loads the white-label settings the screens read.
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertNotNull("the splash routed nowhere", nextStarted(app, 30_000));

            Activity chats = Robolectric.buildActivity(MainChatV3Activity.class).setup().get();
            chats.findViewById(R.id.fabAdd).performClick();
            Intent next = nextStarted(app, 2_000);
            if (next == null) {
                // an admin's "+" opens a menu first: its People item starts a chat with contacts
                chats.findViewById(R.id.llPeople).performClick();
                next = nextStarted(app, 5_000);
            }
            assertNotNull("+ opened no screen", next);
            assertEquals(CreateChatActivity.class.getName(), next.getComponent().getClassName());
            Activity create = Robolectric.buildActivity(CreateChatActivity.class, next).setup().get();

            RecyclerView contacts = create.findViewById(R.id.rvContacts);
            assertTrue("the friend is not listed", waitFor(() -> {
                contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                contacts.layout(0, 0, 1080, 1920);
                return contacts.getChildCount() > 0 && hasText(contacts.getChildAt(0), "Bea Stone");
            }, 15_000));
            contacts.getChildAt(0).performClick();
            create.findViewById(R.id.btn_create_chat).performClick();

            Intent conversation = nextStarted(app, 15_000);
            assertNotNull("no conversation was opened", conversation);
            assertEquals(SingleFragmentActivity.class.getName(), conversation.getComponent().getClassName());
            synchronized (store) {
                Store.Album chat = store.albums.values().stream()
                        .filter(a -> a.ownerId == me && "chat_single".equals(a.albumType)).findFirst().orElse(null);
                assertNotNull("the server holds no chat of the user", chat);
                assertEquals(java.util.List.of(bea.accountId), store.albumMembers.get(chat.albumId));
            }
        } finally {
            server.stop();
        }
    }

    /** The first account follows the second as a friend (its own side of the connection). */
    private static void friends(StubServer server, long accountId, long otherId) {
        Store store = server.getStore();
        synchronized (store) {
            Store.Connection c = new Store.Connection();
            c.connectionId = store.nextId();
            c.accountId = accountId;
            c.connectionAccountId = otherId;
            c.following = true;
            c.friend = true;
            store.connections.put(c.connectionId, c);
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Signs in at the stand-in as LoginPresenter does, the email verified as the verification step leaves it. */
    private static void signInVerified(Application app, String username, String password) throws Exception {
        boolean[] stored = {false};
        AltazoApiHelper.set(app).accountApi().performLogin(username, password, (status, object, errors, field) -> {
            if (object instanceof ProfileResponse) {
                ProfileResponse profile = (ProfileResponse) object;
                profile.setValidated(true);
                UserDBEntity.processLoggedInUser(app, profile, username, password, null, true, (s, user, e, x) -> stored[0] = true);
            }
        });
        waitFor(() -> stored[0], 15_000);
        assertNotNull("sign-in at the stand-in failed", UserDBEntity.get());
    }

    private static Intent nextStarted(Application app, long ms) throws Exception {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    private static boolean waitFor(BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return holds;
    }
}
