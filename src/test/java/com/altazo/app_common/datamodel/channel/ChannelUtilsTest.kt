package com.altazo.app_common.datamodel.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * An album's metadata arrives as a JSON string and is read by ChannelUtils.toChannelAlbumMetaData.
 */
class ChannelUtilsTest {

    @Test
    fun aCallToActionLinkSentAsAnArrayLeavesTheRestOfTheMetadata() {
        val metaData = ChannelUtils.toChannelAlbumMetaData("""{"rank": 3, "access_locked": true, "cta_linkto": []}""", 1L)

        assertEquals(3, metaData?.rank)
        assertNull(metaData?.cta_linkto)
    }
}
