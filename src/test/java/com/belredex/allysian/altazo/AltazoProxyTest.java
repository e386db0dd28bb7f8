package com.belredex.allysian.altazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Json;
import stubserver.Store;

/** The profile the server answers at sign-in and on the profile screen, mapped into the entities the screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = {35}, application = android.app.Application.class)
public class AltazoProxyTest {

    private static ProfileResponse parse(JsonObject json) {
        return new Gson().fromJson(json, ProfileResponse.class);
    }

    private static Store.Account account() {
        Store.Account a = new Store.Account();
        a.accountId = 42L;
        a.firstName = "Ana";
        a.lastName = "Souza";
        a.emailAddress = "ana@stub.example";
        a.accountType = "EXECUTIVE";
        a.verifiedUser = true;
        a.personalAudienceId = 7L;
        a.personalAudienceName = "ana.souza";
        return a;
    }

    /** Sign-in stores the user the screens show: id, names, e-mail, handle, verified badge, admin rights. */
    @Test
    public void signInProfileBecomesTheStoredUser() {
        UserDBEntity user = AltazoProxy.toUserDBEntity(parse(Json.profile(account())), false);

        assertEquals("42", user.user_id);
        assertEquals("Ana", user.first_name);
        assertEquals("Souza", user.last_name);
        assertEquals("ana@stub.example", user.email);
        assertEquals("7", user.userHandleId);
        assertEquals("ana.souza", user.userHandle);
        assertTrue(user.isVerifiedUser);
        assertTrue(user.isBEadmin);
    }

    /** An error answer of the server stores no user (sign-in then reports failure). */
    @Test
    public void invalidAnswerGivesNoUser() {
        assertNull(AltazoProxy.toUserDBEntity(parse(Json.error("Invalid credentials", "1004")), true));
    }

    /** The profile screen names a user with empty contact names by the display name: first word, then the rest. */
    @Test
    public void profileWithoutContactNamesIsNamedByDisplay() {
        Store.Account a = account();
        a.firstName = null;
        a.lastName = null;
        a.name = "Ana Maria de Souza";

        UserEntity shown = AltazoProxy.toUserEntity(parse(Json.profile(a)));

        assertEquals("Ana", shown.first_name);
        assertEquals("Maria de Souza", shown.last_name);
    }
}
