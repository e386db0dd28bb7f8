package com.belredex.allysian.data.api;

import static org.junit.Assert.assertNotNull;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.SkylabApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server API's calls that answer lists of users (participants, contacts, top users) can be made: Gson reads UserEntity. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class ServerAPIUserListsTest {

    @Test
    public void userListCallsHaveTheirConverter() {
        ServerAPI api = Dependencies.getServerAPI();
        assertNotNull(api.getListParticipant("1", 1, 10));
        assertNotNull(api.searchUserInContacts("1", null, 10, 1, "a"));
        assertNotNull(api.getTopUsers(null, null, null, null, 1, 10));
    }
}
