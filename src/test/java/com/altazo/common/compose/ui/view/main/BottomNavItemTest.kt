package com.altazo.common.compose.ui.view.main

import android.app.Application
import com.altazo.sdk.Altazo
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BottomNavItemTest {

    @Test
    fun getForStringFindsScheduleByItsRoute() {
        // the items' analytic tags read their prefix from the app context
        Altazo.getInstance().setAppContext(RuntimeEnvironment.getApplication())

        assertSame(BottomNavItem.Schedule, BottomNavItem.getForString(BottomNavItem.Schedule.route))
    }
}
