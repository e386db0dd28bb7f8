package com.altazo.app_common.datamodel.connections

import com.altazo.sdk.responses.ConnectionResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A connection from the server carries both follow directions: whether the user follows it and
 * whether it follows the user.
 */
class ConnectionTest {

    @Test
    fun aFollowedConnectionThatDoesNotFollowBackIsNoFollower() {
        val response = ConnectionResponse()
        response.setFollowing(true)
        response.setFollower(false)

        val connection = Connection(response)

        assertTrue(connection.isFollowing)
        assertFalse(connection.isFollower)
    }
}
