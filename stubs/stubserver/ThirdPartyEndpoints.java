// Stand-in for the API server, for the starts and tests: third-party credentials (the credential check) and Facebook sign-in.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Third-party credentials bind an outside identity (network UID plus id or token, or an OAuth session id)
 * to an account. Facebook sign-in is such a credential on the "FACEBOOK" network.
 */
final class ThirdPartyEndpoints {

    /** ThirdPartyApi.getCredential. */
    static final String CREDENTIAL_GET = "/thirdparty/credential/get";
    /** ThirdPartyApi.searchCredentials. */
    static final String CREDENTIALS_SEARCH = "/thirdparty/credentials/search";
    /** ThirdPartyApi.createCredential. */
    static final String CREDENTIAL_CREATE = "/thirdparty/credential/create";
    /** ThirdPartyApi.sendMFAChallenge. */
    static final String CREDENTIAL_MFA_SEND = "/thirdparty/credential/mfa/send";
    /** FacebookApi.loginWithFacebook. */
    static final String FACEBOOK_LOGIN = "/facebook/login";

    static final String FACEBOOK = "FACEBOOK";

    private ThirdPartyEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(CREDENTIAL_GET, r -> getCredential(store, r));
        server.route(CREDENTIALS_SEARCH, r -> searchCredentials(store, r));
        server.route(FACEBOOK_LOGIN, r -> loginWithFacebook(store, r));
        server.route(CREDENTIAL_CREATE, r -> createCredential(store, r));
        server.route(CREDENTIAL_MFA_SEND, r -> sendMfaChallenge(store, r));
    }

    /**
     * The calling account's credentials, of the network UID when given, whose id, name or e-mail holds
     * the keyword; newest first unless descending is false, a page at a time (start, limit 20).
     */
    static JsonObject searchCredentials(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        String networkUID = r.str("networkUID");
        String keyword = r.str("keyword");
        String k = keyword == null ? null : keyword.trim().toLowerCase();
        List<Store.Credential> found = new ArrayList<>();
        for (Store.Credential c : store.credentialsOf(a.accountId)) {
            if (networkUID != null && !networkUID.equalsIgnoreCase(c.networkUID)) continue;
            if (k != null && !k.isEmpty() && !has(c.thirdPartyId, k) && !has(c.thirdPartyName, k) && !has(c.emailAddress, k)) continue;
            found.add(c);
        }
        found.sort((x, y) -> Long.compare(x.created, y.created) != 0 ? Long.compare(x.created, y.created)
                : Long.compare(x.thirdPartyCredentialId, y.thirdPartyCredentialId));
        if (r.bool("descending", true)) java.util.Collections.reverse(found);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Credential c : found) items.add(Json.credential(store, c));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : Math.max(0, start.intValue()), limit == null ? 20 : limit.intValue());
    }

    private static boolean has(String text, String lowerKeyword) {
        return text != null && text.toLowerCase().contains(lowerKeyword);
    }

    /**
     * Finds the credential (by id, session id, or network UID with token) and answers with its account's
     * profile. A credential with a secret (an MFA code) needs that secret. An unknown token is bound to the
     * calling account, or to a new account when createNewAccount is set; otherwise (and for an unknown
     * session id) the answer is invalid.
     */
    static JsonObject getCredential(Store store, Request r) {
        String networkUID = r.str("networkUID");
        String token = r.str("thirdPartyToken");
        String sessionId = r.str("sessionId");
        Long credentialId = r.lng("thirdPartyCredentialId");
        Store.Credential c = credentialId != null ? store.credentials.get(credentialId)
                : store.credential(networkUID, null, token, sessionId);
        if (c == null && token == null) {
            return Json.error("The third party credential could not be found.", null);
        }
        if (c != null) {
            String secret = r.str("thirdPartySecret");
            if (c.thirdPartySecret != null && !c.thirdPartySecret.isEmpty() && !c.thirdPartySecret.equals(secret)) {
                return Json.error("The third party secret is incorrect. Please request another MFA challenge to recieve a new secret code.", "1046");
            }
            Store.Account a = store.accounts.get(c.accountId);
            if (a == null || !a.active) {
                return Json.error("Inactive user.", "1001");
            }
            AccountEndpoints.applyLocation(a, r);
            store.openSession(a, r.str("deviceId"));
            return Json.thirdPartyProfile(store, c);
        }
        Store.Account a = store.caller(r);
        if (a == null) {
            if (!r.bool("createNewAccount", false)) {
                return Json.error("The third party credential could not be found.", null);
            }
            a = newAccount(store, networkUID, token, r);
        }
        c = bind(store, a, networkUID, null, token, sessionId, r);
        store.openSession(a, r.str("deviceId"));
        return Json.thirdPartyProfile(store, c);
    }

    /**
     * Signs in with a Facebook access token: the account bound to the token, else a new account bound
     * to it. Answers with the profile.
     */
    static JsonObject loginWithFacebook(Store store, Request r) {
        String token = r.str("token", "accessToken");
        if (token == null) {
            return Json.error("A Facebook access token is required.", null);
        }
        Store.Credential c = store.credential(FACEBOOK, null, token, null);
        Store.Account a;
        if (c != null) {
            a = store.accounts.get(c.accountId);
        } else {
            a = newAccount(store, FACEBOOK, token, r);
            bind(store, a, FACEBOOK, null, token, null, r);
        }
        if (a == null || !a.active) {
            return Json.error("Inactive user.", "1001");
        }
        AccountEndpoints.applyLocation(a, r);
        String session = store.openSession(a, r.str("deviceId"));
        JsonObject answer = Json.profile(a);
        answer.addProperty("sessionToken", session);
        return answer;
    }

    /**
     * Creates the credential of an outside identity (network UID and token, such as a phone number), bound
     * to the calling account or else to a new account; an identity already held is answered with its
     * credential. In signinOnlyMode an unknown identity is refused with 1063. A phone credential gets an
     * MFA code (kept as its secret: the code the server would send).
     */
    static JsonObject createCredential(Store store, Request r) {
        String networkUID = r.str("networkUID");
        String token = r.str("thirdPartyToken");
        if (networkUID == null || token == null || token.trim().isEmpty()) {
            return Json.error("A network UID and a third party token are required.", null);
        }
        Store.Credential c = store.credential(networkUID, null, token, null);
        if (c == null) {
            if (r.bool("signinOnlyMode", false)) {
                return Json.error("No account is associated with that third party credential.", "1063");
            }
            Store.Account a = store.caller(r);
            if (a == null) {
                a = newAccount(store, networkUID, token, r);
                if (r.has("thirdPartyName")) a.name = r.str("thirdPartyName");
                a.cellPhone = token;
            }
            c = bind(store, a, networkUID, null, token, r.str("sessionId"), r);
        }
        if (networkUID.toUpperCase().startsWith("PHONE")) newMfaCode(store, c);
        return Json.thirdPartyProfile(store, c);
    }

    /** Sends a new MFA code for the credential (by id, else by network UID and token). */
    static JsonObject sendMfaChallenge(Store store, Request r) {
        Long id = r.lng("thirdPartyCredentialId");
        Store.Credential c = id != null ? store.credentials.get(id)
                : store.credential(r.str("networkUID"), null, r.str("thirdPartyToken"), null);
        if (c == null) {
            return Json.error("The third party credential could not be found.", null);
        }
        newMfaCode(store, c);
        return Json.thirdPartyProfile(store, c);
    }

    /** A new five-digit code (the length program (a) takes) as the credential's secret: what the SMS would carry. */
    private static void newMfaCode(Store store, Store.Credential c) {
        c.thirdPartySecret = String.format("%05d", new java.security.SecureRandom().nextInt(100_000));
        c.updated = System.currentTimeMillis();
    }

    static Store.Account newAccount(Store store, String networkUID, String key, Request r) {
        Store.Account a = new Store.Account();
        String network = networkUID == null ? "thirdparty" : networkUID.toLowerCase();
        a.username = network + "-" + Integer.toHexString(key.hashCode()) + "-" + store.nextId() + "@stub.example";
        a.name = r.has("name") ? r.str("name") : (networkUID == null ? "New User" : networkUID.charAt(0)
                + networkUID.substring(1).toLowerCase() + " User");
        a.emailAddress = r.str("emailAddress");
        a.referralAccountId = r.lng("referralAccountId");
        AccountEndpoints.applyLocation(a, r);
        return store.addAccount(a);
    }

    static Store.Credential bind(Store store, Store.Account a, String networkUID, String thirdPartyId, String token,
                                 String sessionId, Request r) {
        Store.Credential c = new Store.Credential();
        c.thirdPartyCredentialId = store.nextId();
        c.accountId = a.accountId;
        c.networkUID = networkUID;
        c.thirdPartyId = thirdPartyId != null ? thirdPartyId : r.str("thirdPartyId");
        c.thirdPartyToken = token;
        c.thirdPartyName = r.has("thirdPartyName") ? r.str("thirdPartyName") : a.display();
        c.thirdPartyRefreshToken = r.str("thirdPartyRefreshToken");
        c.sessionId = sessionId;
        c.emailAddress = r.str("emailAddress");
        c.appKey = r.str("appKey");
        store.credentials.put(c.thirdPartyCredentialId, c);
        return c;
    }
}
