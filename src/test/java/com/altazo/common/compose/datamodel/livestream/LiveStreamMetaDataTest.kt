package com.altazo.common.compose.datamodel.livestream

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A live stream album's metadata as the live stream list reads it (LiveStreamClient.fetchLiveStreams): the streaming
 * part of a live stream album, and the metadata of another album, which need not be a JSON object (another album type
 * keeps an array), read as no stream instead of failing on the main thread.
 */
class LiveStreamMetaDataTest {

    private val gson = Gson()

    @Test
    fun readsTheStreamingPartAndTakesOtherMetadataAsNoStream() {
        val live = LiveStreamMetaDataWrapper(gson, """{"streaming":{"streamer":{"streamTitle":"Evening run"}}}""")
        assertEquals("Evening run", live.streaming.streamer.streamTitle)

        val other = LiveStreamMetaDataWrapper(gson, """[{"type":"text","value":"Morning stretch"}]""")
        assertEquals(StreamingMetaData(), other.streaming)
        assertFalse(other.isValid())
    }
}
