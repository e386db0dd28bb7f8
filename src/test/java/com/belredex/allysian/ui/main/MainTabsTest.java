package com.belredex.allysian.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.TreeMap;

import stubserver.Seed;
import stubserver.StubServer;

/**
 * A signed-in user whose email is verified starts the program, lands on MainActivity and
 * sees one tab for each item of the white-label main navigation, in its order; tapping a tab shows
 * that tab's screen. Each tab's title reads whole; the side menu names the user readably.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = SkylabApplication.class, qualifiers = "w320dp-h640dp",   // the narrowest phone
        shadows = {MainTabsTest.DeviceTabHost.class, MainTabsTest.DeviceTabSpec.class, MainTabsTest.DeviceTabActivity.class, MainTabsTest.DeviceActivityGroup.class,
                MainTabsTest.DeviceLocalActivityManager.class})
public class MainTabsTest {

    /*
     * The host's part: on a device TabHost, TabActivity and ActivityGroup run their own code (tab
     * indicators in the TabWidget, each tab's activity started by the LocalActivityManager), which
     * Robolectric's stand-in shadows of these classes replace with lists. These shadows leave the
     * framework's code to run.
     */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    @Implements(TabActivity.class)
    public static class DeviceTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class DeviceActivityGroup extends ShadowActivity {
    }

    /**
     * A device's ActivityThread starts a tab's activity inside the TabActivity; Robolectric's lacks
     * the system context for it, so each tab's activity is started here, once, with the tab's intent
     * and the TabActivity as its parent, and its window goes into the tab content as on a device.
     */
    @Implements(LocalActivityManager.class)
    public static class DeviceLocalActivityManager {
        @RealObject
        private LocalActivityManager real;
        private final Map<String, Activity> started = new HashMap<>();
        private Activity current;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            Activity activity = started.get(id);
            if (activity == null) {
                Class<? extends Activity> screen;
                try {
                    screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
                ReflectionHelpers.setField(Activity.class, controller.get(), "mParent", ReflectionHelpers.getField(real, "mParent"));
                controller.start().postCreate(null).resume();
                activity = controller.get();
                started.put(id, activity);
            }
            current = activity;
            return activity.getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            return started.get(id);
        }
    }

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
        Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedInUserSeesTheWhiteLabelTabsAndSwitchesTab() throws Exception {
        signInVerified("owner@stub.example", "stub-owner");

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStartedActivity(30_000);
        assertNotNull("the splash routed nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1_000);

        TabWidget tabs = main.getTabWidget();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = firstText(tabs.getChildTabViewAt(i));
            shown.add(title.getText().toString());
            for (int line = 1; line < title.getLayout().getLineCount(); line++) {   // the title reads whole: it breaks only between words
                assertTrue(title.getText() + " breaks mid-word", Character.isWhitespace(title.getText().charAt(title.getLayout().getLineStart(line) - 1)));
            }
        }
        assertEquals(navigationTitles(), shown);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);

        int channels = shown.indexOf("Channels");
        LegacyFlow.tap(tabs.getChildTabViewAt(channels));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the wait after which a tap counts as a single tap
        assertEquals(channels, main.getTabHost().getCurrentTab());
        Activity shownScreen = main.getLocalActivityManager().getCurrentActivity();
        assertTrue("the channels tab shows " + shownScreen, shownScreen instanceof ChannelActivity);

        // the side menu names the user, readable on the menu's background
        LegacyFlow.tap(main.findViewById(R.id.btn_menu));
        idle(1_000);
        TextView name = main.findViewById(R.id.tvVerifiedUserName);
        int background = ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor();
        assertTrue("the side menu's name does not read on its background", name.isShown() && name.getText().length() > 0
                && ColorUtils.calculateContrast(name.getCurrentTextColor(), background) >= 4.5);
    }

    /**
     * Signs in at the stand-in server through the account API as LoginPresenter does and stores the
     * user the way it does. The stand-in does not keep email verification, so the profile is marked
     * verified before it is stored, as the verification step leaves it.
     */
    private void signInVerified(String username, String password) throws Exception {
        final ProfileResponse[] stored = new ProfileResponse[1];
        AltazoApiHelper.set(app).accountApi().performLogin(username, password, (status, object, errors, field) -> {
            if (object instanceof ProfileResponse) {
                ProfileResponse profile = (ProfileResponse) object;
                profile.setValidated(true);
                UserDBEntity.processLoggedInUser(app, profile, username, password, null, true,
                        (s, user, e, x) -> stored[0] = profile);
            }
        });
        long end = System.currentTimeMillis() + 15_000;
        while (stored[0] == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        assertNotNull("sign-in at the stand-in failed", UserDBEntity.get());
    }

    /** The titles of the "on" main navigation items that the server's white-label settings list, by order. */
    private static List<String> navigationTitles() {
        JsonObject items = Seed.whiteLabel(Seed.APP_KEY, Seed.PRIVATE_KEY, Seed.HOST).getAsJsonObject("wl_items");
        TreeMap<Integer, String> byOrder = new TreeMap<>();
        for (JsonElement e : items.getAsJsonObject("mobile_main_navigation").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if ("on".equals(item.get("value").getAsString())) {
                byOrder.put(item.get("order").getAsInt(), item.get("title").getAsString());
            }
        }
        return new ArrayList<>(byOrder.values());
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private Intent nextStartedActivity(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
