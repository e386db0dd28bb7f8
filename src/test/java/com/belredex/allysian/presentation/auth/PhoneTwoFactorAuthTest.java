package com.belredex.allysian.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.ThirdPartyProfileResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.start.LegacyFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;

import stubserver.Store;
import stubserver.StubServer;

/**
 * b84: a new user signs up by phone: the welcome screen's sign-up leads to the phone screen in its sign-up
 * mode; the phone screen's calls (credential create, which sends a code, then the credential check with
 * that code) make and sign in the account; a wrong code does not, and the number then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class PhoneTwoFactorAuthTest {

    private static final String PHONE = "+15551234567";

    @Test
    public void signUpWithPhoneAndCode() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Activity welcome = LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            welcome.findViewById(R.id.btnWelcomeSignUp).performClick();
            LegacyFlow.follow(5_000);                       // the terms (no legal form: straight on)
            LegacyFlow.follow(5_000);                       // SignUpActivity hands over
            Intent phoneScreen = LegacyFlow.nextStarted(5_000);
            assertEquals(PhoneTwoFactorAuthActivity.class.getName(), phoneScreen.getComponent().getClassName());
            assertEquals(PhoneTwoFactorAuthActivity.TYPE_SIGN_UP, phoneScreen.getStringExtra(PhoneTwoFactorAuthActivity.ARG_TYPE));

            // the phone page's "next" (PhoneTwoFactorAuthActivity.performCreateTPC), the screen's calls
            ThirdPartyProfileResponse created = create(welcome, false);
            Long credentialId = created.getThirdPartyCredential().getThirdPartyCredentialId();
            Store.Credential credential = server.getStore().credentials.get(credentialId);
            String first = credential.thirdPartySecret;          // sent to nowhere: read from the Store
            assertEquals(5, first.length());             // the code page takes five digits

            // "resend" (performResendMFACode) sends a new code; the code page's "next" (performSignIn)
            // refuses any other code and signs in with the one sent last
            boolean[] resent = new boolean[1];
            AltazoApiHelper.set(welcome).displayUi(false).displayErrorUi(false).thirdPartyApi()
                    .performSendMFAChallenge(PHONE, credentialId, "PHONE_V2", (status, response, exception, apiCall) ->
                            resent[0] = status == AltazoApiCall.Status.Valid);
            assertTrue(LegacyFlow.waitFor(10_000, () -> resent[0]));
            String code = credential.thirdPartySecret;
            assertNotEquals(first, code);
            assertEquals(null, check(welcome, credentialId, first));
            ThirdPartyProfileResponse signedIn = check(welcome, credentialId, code);
            assertNotNull(signedIn);
            Long accountId = signedIn.getProfileInfo().getAccountId();
            Store.Account account = server.getStore().accounts.get(accountId);
            assertEquals("Ann Phone", account.name);
            assertEquals(PHONE, account.cellPhone);
            UserDBEntity.processLoggedInUser(welcome, signedIn, null, null, PHONE, true, null);
            assertEquals(accountId, UserDBEntity.loggedInId());

            // log in with the number later (signinOnlyMode): the same account gets a new code
            ThirdPartyProfileResponse again = create(welcome, true);
            assertEquals(credentialId, again.getThirdPartyCredential().getThirdPartyCredentialId());
            assertEquals(accountId, check(welcome, credentialId, credential.thirdPartySecret).getProfileInfo().getAccountId());
        } finally {
            server.stop();
        }
    }

    /** PhoneTwoFactorAuthActivity.performCreateTPC's call. */
    private static ThirdPartyProfileResponse create(Activity from, boolean signIn) throws Exception {
        ThirdPartyProfileResponse[] answer = new ThirdPartyProfileResponse[1];
        boolean[] done = new boolean[1];
        AltazoApiHelper.set(from).displayUi(false).displayErrorUi(false).accountId(null)
                .addParam("signinOnlyMode", signIn)
                .thirdPartyApi()
                .performCreateCredential(UUID.randomUUID().toString(), signIn ? PHONE : "Ann Phone", PHONE, "PHONE_V2",
                        (status, response, exception, apiCall) -> {
                            answer[0] = status == AltazoApiCall.Status.Valid ? response : null;
                            done[0] = true;
                        });
        assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));
        assertNotNull(answer[0]);
        return answer[0];
    }

    /** PhoneTwoFactorAuthActivity.performSignIn's call; null when the server refuses it. */
    private static ThirdPartyProfileResponse check(Activity from, Long credentialId, String code) throws Exception {
        ThirdPartyProfileResponse[] answer = new ThirdPartyProfileResponse[1];
        boolean[] done = new boolean[1];
        AltazoApiHelper.set(from).displayUi(false).displayErrorUi(false)
                .addParam("appKey", com.altazo.sdk.Altazo.getInstance().getAppKey())
                .accountId(null)
                .thirdPartyApi()
                .performGetCredential(PHONE, credentialId, code, "PHONE_V2", false, (status, response, exception, apiCall) -> {
                    answer[0] = status == AltazoApiCall.Status.Valid ? response : null;
                    done[0] = true;
                });
        assertTrue(LegacyFlow.waitFor(10_000, () -> done[0]));
        return answer[0];
    }
}
