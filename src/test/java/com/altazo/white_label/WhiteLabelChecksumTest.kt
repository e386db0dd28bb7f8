package com.altazo.white_label

import com.altazo.common.compose.ktx.sha256
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * The server sync (WhiteLabelRepository.remoteUpdate) stores the fetched white-label JSON only
 * when its sha256 differs from the checksum stored with the cached JSON. These are the rules that
 * compare rests on.
 */
class WhiteLabelChecksumTest {

    @Test
    fun sha256IsLowercaseHexOfUtf8Bytes() {
        // the SHA-256 test vector for "abc"
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            "abc".sha256()
        )
    }

    @Test
    fun theSameJsonGivesTheSameChecksum() {
        val json = """{"wl_items":{"altazo_host_url":"http://127.0.0.1:8089"}}"""
        assertEquals(json.sha256(), String(json.toCharArray()).sha256())
    }

    @Test
    fun anyChangeGivesAnotherChecksum() {
        val stored = """{"wl_items":{"altazo_app_key":"stub-app-key"}}"""
        val fetched = """{"wl_items":{"altazo_app_key":"stub-app-key2"}}"""
        assertNotEquals(stored.sha256(), fetched.sha256())
        // whitespace counts too: the JSON text is compared, not its meaning
        assertNotEquals(stored.sha256(), stored.replace(":", ": ").sha256())
    }
}
