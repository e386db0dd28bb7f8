package com.altazo.app_common.datamodel.application

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An application is compared by its id and stored JSON, whichever of the two objects has already
 * parsed that JSON for display.
 */
class ApplicationObjTest {

    @Test
    fun anApplicationEqualsItsCopyWhenOnlyOneHasBeenRead() {
        val json = """{"applicationId": 7, "title": "Chess"}"""
        val shown = ApplicationObj(7, json)
        val stored = ApplicationObj(7, json)
        shown.title

        assertEquals(shown, stored)
    }
}
