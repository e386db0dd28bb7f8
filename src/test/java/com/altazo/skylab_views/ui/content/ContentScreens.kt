package com.altazo.skylab_views.ui.content

import android.provider.Settings
import androidx.lifecycle.ViewModel
import com.altazo.app.activity.MainActivity
import com.altazo.app.start.AppStart
import com.altazo.app.start.Ui
import com.altazo.app.start.signIn
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.playfield.networkcore.support.MachTimer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The host's part for the content screens' tests: the device id the SDK reads, the stand-in server,
 * MainActivity started until its first screen, then one main view opened in the stand-alone graph
 * (the app bar's way of opening a main view on its own).
 */
class ContentScreens(val server: StubServer) {
    lateinit var activity: MainActivity

    /** Lets frames pass, drawing the window after each as a device does (Ui.frames). */
    fun frames(n: Int) = Ui(activity).frames(n)

    fun waitFor(ms: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            frames(1)
            if (runCatching(cond).getOrDefault(false)) return true
        }
        return false
    }

    private fun states(): MultiNavigationStates? = runCatching { LocalNavigationState }.getOrNull()

    fun launch(): ContentScreens {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, MachTimer.g(""), "content-test-device")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(60_000) {
            val graph = states()?.rootNavigation?.getNavController?.currentDestination?.route
            graph != null && graph != MultiNavigationStates.SPLASH_ROUTE
        }
        return this
    }

    /** Opens a main view's route in the stand-alone graph and waits until it is the current screen. */
    fun open(route: String): ContentScreens {
        activity.runOnUiThread {
            LocalNavigationState.standaloneNavigation.preparedRoute = route
            LocalNavigationState.changeGraphs(MultiNavigationStates.STAND_ALONE_ROUTE)
        }
        val base = route.substringBefore('?').substringBefore('/')
        waitFor(30_000) {
            LocalNavigationState.standaloneNavigation.getNavController.currentDestination?.route
                ?.substringBefore('?')?.substringBefore('/') == base
        }
        return this
    }

    /** Signs in with the Welcome screen's e-mail login (after launch()); true once the main shell shows a tab. */
    fun signIn(): Boolean =
        AppStart.signIn(AppStart.Result(activity, null, null, emptyList(), java.io.File(""), server, emptyList()))

    /** The view models of the current stand-alone screen (or, with tab, of the main shell's current tab). */
    @Suppress("RestrictedApi")
    fun viewModels(tab: Boolean = false): List<ViewModel> {
        val nav = if (tab) LocalNavigationState.mainInnerNavigation else LocalNavigationState.standaloneNavigation
        val entry = nav.getNavController.currentBackStackEntry ?: return emptyList()
        val store = entry.viewModelStore
        return store.keys().mapNotNull { store[it] }
    }

    inline fun <reified T> viewModel(): T? = viewModels().filterIsInstance<T>().firstOrNull()

    /** The titles of the albums the browse screen's rows hold, once it has loaded them (or none). */
    fun rowTitles(ms: Long = 30_000, tab: Boolean = false): List<String?> {
        var titles = emptyList<String?>()
        waitFor(ms) {
            val models = viewModels(tab).filterIsInstance<BaseContentBrowseViewModel>()
            titles = models.flatMap { vm -> vm.contentList }.flatMap { row ->
                runCatching { row.lazyPagingItems.itemSnapshotList.items }.getOrDefault(emptyList())
                    .map { (it.content as? com.altazo.app_common.datamodel.content.Content)?.title
                        ?: (it.content as? com.altazo.app_common.datamodel.activity.Activity)?.title
                        ?: (it.content as? com.altazo.app_common.datamodel.offer.Offer)?.title }
            }
            titles.isNotEmpty() && models.none { it.isRefreshing }
        }
        return titles
    }

    /**
     * Sets the app config the server gives and adds the albums to its store. The seeded notification refresh
     * interval stays, as a server's config holds one (with none, the signed-in main shell's timer restarts at once).
     */
    fun serve(appConfigJson: String, vararg albums: stubserver.Store.Album) {
        val store = server.store
        synchronized(store) {
            val config = store.appConfigs.values.first()
            val interval = com.google.gson.JsonParser.parseString(config.configJson).asJsonObject.get("notificationRefreshInterval")
            config.configJson = com.google.gson.JsonParser.parseString(appConfigJson).asJsonObject
                .apply { if (!has("notificationRefreshInterval")) add("notificationRefreshInterval", interval) }.toString()
            for (album in albums) {
                album.albumId = store.nextId()
                store.albums[album.albumId] = album
            }
        }
    }

    /** A public album of the seeded owner. */
    fun album(name: String, type: String, meta: String? = null) = stubserver.Store.Album().apply {
        ownerId = 1; title = name; albumType = type; visibility = "PUBLIC"; metaData = meta
    }

    companion object {
        fun start(): ContentScreens = ContentScreens(StubServer().also { it.start(StubServer.DEFAULT_PORT) })
    }
}
