package com.belredex.allysian.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A home action whose task needs no photo: the presenter checks the network and, when it is up, asks
 * the server for the application's achievements (the white-label settings, then the achievement flat
 * file they point at); offline it says so and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class HomePresenterNetworkTest {

    private static final long ACHIEVEMENT_ID = 4242L;

    private StubServer server;
    private final List<String> viewCalls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Dependencies.rebuildServerAPIWithUrl(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "/");
        Store.Achievement a = new Store.Achievement();
        a.achievementId = ACHIEVEMENT_ID;
        a.title = "Share a photo";
        synchronized (server.getStore()) {
            server.getStore().achievements.put(a.achievementId, a);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendsTheRequestWhenTheNetworkIsUp() throws Exception {
        // The host's part: a network that reaches the internet.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        presenter().getTaskTypeSelfie(null, null, 7L);
        waitFor(() -> viewCalls.contains("showError"), 20_000);

        assertNotNull("the achievements were not fetched from the server",
                AltazoManager.getInstance().getFullAchievementFromFlatFile(ACHIEVEMENT_ID));
        assertEquals("Share a photo", AltazoManager.getInstance().getFullAchievementFromFlatFile(ACHIEVEMENT_ID).getTitle());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineSaysSoAndSendsNothing() throws Exception {
        // No network with the internet capability.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        presenter().getTaskTypeSelfie(null, null, 7L);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1_000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(com.belredex.allysian.R.string.errors_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(viewCalls.contains("hideLoadingLike"));
        assertFalse("the achievements were asked for offline", viewCalls.contains("showError"));
    }

    /** The presenter bound to a view that records what it is told. */
    private HomePresenter presenter() {
        HomeView view = (HomeView) Proxy.newProxyInstance(HomeView.class.getClassLoader(), new Class<?>[]{HomeView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
                    viewCalls.add(method.getName());
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class || r == long.class) return 0;
                    return null;
                });
        HomePresenter presenter = new HomePresenter(null, null, null, null, null, null, null, null, null, null);
        presenter.bindView(view);
        return presenter;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
