package com.altazo.app_common.datamodel.retailer

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A retailer location keeps one hash while nothing about it changes, so hashed collections find it.
 */
class RetailerLocationTest {

    @Test
    fun aNewLocationIsFoundInTheSetItWasAddedTo() {
        val location = RetailerLocation(5, """{"name": "Corner Cafe"}""")
        val locations = hashSetOf(location)

        assertTrue(location in locations)
    }
}
