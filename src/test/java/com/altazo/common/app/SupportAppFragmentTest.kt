package com.altazo.common.app

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SupportAppFragmentTest {

    @Test
    fun onInvalidAccountWhenNotAddedReturnsFalse() {
        assertFalse(SupportAppFragment().onInvalidAccount())
        assertFalse(SupportMapFragment().onInvalidAccount())
    }
}
