package com.belredex.allysian.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.api.AltazoApiHelper;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.details.ChannelPostsTest;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/** A signed-in user taps the Channels tab, sees the curated channels the server lists, and follows one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class,
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class,
                MainTabsTest.DeviceActivityGroup.class, MainTabsTest.DeviceLocalActivityManager.class})
public class ChannelsTabTest {

    @Test
    public void theChannelsTabListsTheCuratedChannels() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The host's part: a network that reaches the internet.
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            Store store = server.getStore();
            Store.Account ann = new Store.Account();
            ann.username = ann.emailAddress = "ann@example.com";
            ann.password = "secret12";
            ann.firstName = "Ann";
            ann.validated = true;
            ann.acceptedTerms = true;
            synchronized (store) {
                store.addAccount(ann);
            }
            boolean[] signedIn = {false};
            AltazoApiHelper.set(app).accountApi().performLogin("ann@example.com", "secret12", (status, profile, error, args) ->
                    UserDBEntity.processLoggedInUser(app, profile, "ann@example.com", "secret12", null, true,
                            (s, user, e, a) -> signedIn[0] = true));
            assertTrue("signing in failed", LegacyFlow.waitFor(15_000, () -> signedIn[0]));

            Intent next = LegacyFlow.splash(null, 30_000);
            assertNotNull("the splash routed nowhere", next);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TabWidget tabs = main.getTabWidget();
            View channelsTab = null;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (hasText(tabs.getChildTabViewAt(i), "Channels")) channelsTab = tabs.getChildTabViewAt(i);
            }
            assertNotNull("no Channels tab", channelsTab);
            LegacyFlow.tap(channelsTab);
            // the tab tells a tap from a double tap (which scrolls the shown tab up): a tap counts once the double tap's time is out
            assertTrue("the Channels tab shows " + main.getLocalActivityManager().getCurrentActivity(),
                    frames(2_000, () -> main.getLocalActivityManager().getCurrentActivity() instanceof ChannelActivity));

            View window = main.getWindow().getDecorView();
            // one row a category, by name: Cycling's channel first, then Running's further down
            assertTrue("the first channel is not listed", frames(20_000, () -> hasText(window, "City Cyclists")));
            assertTrue(hasText(window, "Cycling"));
            RecyclerView rows = find(window, RecyclerView.class);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            assertTrue("the second channel is not listed", frames(2_000, () -> hasText(window, "Morning Runners")));

            // the channel's Follow reads on its pill before and after the tap (the white label's link colour and payment_folow_color)
            rows.scrollToPosition(0);
            assertTrue(frames(2_000, () -> hasText(window, "City Cyclists")));
            LegacyFlow.nextStarted(0);
            ChannelPostsTest.clickText(window, "City Cyclists");
            View channel = LegacyFlow.follow(5_000).getWindow().getDecorView();
            for (String word : new String[]{"Follow", "Following"}) {
                assertTrue(word + " does not show", frames(10_000, () -> channel.findViewById(R.id.txtFollow) != null
                        && word.contentEquals(((TextView) channel.findViewById(R.id.txtFollow)).getText())));
                TextView pill = channel.findViewById(R.id.txtFollow);
                int fill = ((GradientDrawable) ((LayerDrawable) pill.getBackground()).findDrawableByLayerId(R.id.itemBackground3)).getColor().getDefaultColor();
                assertTrue(word + " does not read on its pill", seen(pill) && ColorUtils.calculateContrast(pill.getCurrentTextColor(), fill) >= 3);
                if (word.equals("Follow")) LegacyFlow.tap(pill);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the program run, the clock move on and the window draw its frames, until the condition holds. */
    public static boolean frames(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return holds;
    }

    /** Whether the view is drawn where a user sees it: shown, with a size, inside its window. */
    public static boolean seen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
