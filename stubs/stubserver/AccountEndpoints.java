// Stand-in for the API server, for the starts and tests: the account endpoints (sign up, sign in, profile).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Accounts: creating one, signing in (a session per device), reading a profile, signing out and deleting one. */
final class AccountEndpoints {

    /** AccountApi.createAccount. */
    static final String ACCOUNT_CREATE = "/account/create";
    /** AccountApi.login. */
    static final String ACCOUNT_LOGIN = "/account/login";
    /** AccountApi.getProfile. */
    static final String ACCOUNT_PROFILE_GET = "/account/profile/get";

    /** AccountApi.getReferralList. */
    static final String ACCOUNT_REFERRAL_LIST = "/account/referral/list";

    /** Parameters that are about the request, not the account, so they are not kept with it. */
    private static final Set<String> REQUEST_PARAMS = new HashSet<>(Arrays.asList(
            "deviceId", "accountId", "appKey", "app", "gameType", "password", "responseFilters", "returnProfile",
            "responseType", "returnNulls", "location", "sessionToken", "accessToken", "token", "udid",
            "appVersion", "apiVersion", "version", "signature", "privateKey", "sendValidation", "ageRestriction"));

    private AccountEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ACCOUNT_CREATE, r -> create(store, r));
        server.route(ACCOUNT_LOGIN, r -> login(store, r));
        server.route(ACCOUNT_PROFILE_GET, r -> getProfile(store, r));
        server.route(ACCOUNT_REFERRAL_LIST, r -> getReferralList(store, r));
        registerPasswordsAndValidation(server, store);
        server.route(ACCOUNT_LOGOUT, r -> {
            Store.Account a = store.caller(r);
            JsonObject answer = logout(store, r);
            // signing out everywhere (no device named): the account's connected devices are told to sign out
            if (a != null && r.str("deviceId") == null && server.sockets() != null) {
                server.sockets().emit(a.accountId, "force-logout", Map.of("user_id", String.valueOf(a.accountId)));
            }
            return answer;
        });
        server.route(ACCOUNT_DELETE, r -> delete(store, r));
        server.route(ACCOUNT_SEARCH, r -> search(store, r));
        // the short profile update (a group's audience added to a member) answers the profile info
        server.route(ACCOUNT_PROFILE_UPDATE + "/short", r -> {
            JsonObject answer = updateProfile(store, r);
            if (answer.has("profileInfo")) answer.getAsJsonObject("profileInfo").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        });
    }

    // ---- searching accounts (program (a)'s people search)

    /** AccountApi.searchAccounts. */
    static final String ACCOUNT_SEARCH = "/account/search";

    /**
     * Active accounts whose name, username or e-mail holds the keyword (emailAddress and phoneNumber
     * match whole), within radius km of latitude/longitude when the account has a place; sorted by
     * sortField (display or username; else newest first), paged. Unknown caller 1004.
     */
    static JsonObject search(Store store, Request r) {
        if (store.caller(r) == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        String k = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        String email = r.str("emailAddress");
        String phone = r.str("phoneNumber");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude"), radius = r.dbl("radius");
        List<Store.Account> found = new ArrayList<>();
        for (Store.Account a : store.accounts.values()) {
            if (!a.active) continue;
            if (!k.isEmpty() && !a.display().toLowerCase().contains(k)
                    && !(a.username != null && a.username.toLowerCase().contains(k))
                    && !(a.emailAddress != null && a.emailAddress.toLowerCase().contains(k))) continue;
            if (email != null && !email.trim().isEmpty() && !email.trim().equalsIgnoreCase(a.emailAddress)) continue;
            if (phone != null && !phone.trim().isEmpty() && !phone.trim().equals(a.cellPhone)) continue;
            if (lat != null && lng != null && radius != null && a.latitude != null && a.longitude != null
                    && km(lat, lng, a.latitude, a.longitude) > radius) continue;
            found.add(a);
        }
        String sortField = r.str("sortField");
        java.util.Comparator<Store.Account> order;
        if (sortField != null && sortField.toUpperCase().contains("DISPLAY")) {
            order = java.util.Comparator.comparing(a -> a.display().toLowerCase());
        } else if (sortField != null && sortField.toUpperCase().contains("USERNAME")) {
            order = java.util.Comparator.comparing(a -> a.username == null ? "" : a.username.toLowerCase());
        } else {
            order = java.util.Comparator.comparingLong((Store.Account a) -> a.created).reversed();
        }
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonObject> profiles = new ArrayList<>();
        for (Store.Account a : found) profiles.add(Json.profile(a));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(profiles, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---- signing out (closing a device's session) and deleting one's own account (program (a)'s account settings)

    /** AccountApi.logout. */
    static final String ACCOUNT_LOGOUT = "/account/logout";
    /** AccountApi.deleteAccount. */
    static final String ACCOUNT_DELETE = "/account/delete";

    /** Closes the caller's session on the request's device (all its sessions without one); unknown caller 1004. */
    static JsonObject logout(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        store.closeSessions(a.accountId, r.str("deviceId"));
        return Json.ok();
    }

    /** Deactivates the calling account and closes its sessions; unknown or inactive caller 1004. */
    static JsonObject delete(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null || !a.active) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        a.active = false;
        a.updated = System.currentTimeMillis();
        store.closeSessions(a.accountId, null);
        return Json.ok();
    }

    // ---- program (b) onboarding: password reset and change, and the e-mail validation link

    /** AccountApi.passwordResetRequest. */
    static final String ACCOUNT_REQUEST_PASSWORD_RESET = "/account/requestpasswordreset";
    /** AccountApi.passwordChange. */
    static final String ACCOUNT_PASSWORD_CHANGE = "/account/passwordchange";
    /** The stand-in's own: the link of the validation e-mail (token), which marks the account validated. */
    static final String STUB_ACCOUNT_VALIDATE = "/stub/account/validate";

    static void registerPasswordsAndValidation(StubServer server, Store store) {
        server.route(ACCOUNT_REQUEST_PASSWORD_RESET, r -> requestPasswordReset(store, r));
        server.route(ACCOUNT_PASSWORD_CHANGE, r -> changePassword(store, r));
        server.route(STUB_ACCOUNT_VALIDATE, r -> validate(store, r));
        server.route(ACCOUNT_PROFILE_UPDATE, r -> updateProfile(store, r));
    }

    /** AccountApi.updateAccount (the onboarding's answers, the profile screens' edits). */
    static final String ACCOUNT_PROFILE_UPDATE = "/account/profile/update";

    /** Keeps what the request carries on the calling account; answers with its profile. */
    static JsonObject updateProfile(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null || !a.active) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        apply(a, r);
        // a new avatar asset gives the profile its address
        Store.Asset avatar = r.lng("assetId") == null ? null : store.assets.get(r.lng("assetId"));
        if (avatar != null) a.imageUrl = avatar.fullURL;
        return Json.profile(a);
    }

    /**
     * Keeps a reset token on the account of the e-mail (address or username), else of the caller; the
     * e-mail that would carry it goes nowhere. An unknown e-mail gives 1004.
     */
    static JsonObject requestPasswordReset(Store store, Request r) {
        String email = r.str("email");
        Store.Account a = null;
        if (email != null && !email.trim().isEmpty()) {
            for (Store.Account each : store.accounts.values()) {
                if (email.trim().equalsIgnoreCase(each.emailAddress) || email.trim().equalsIgnoreCase(each.username)) a = each;
            }
        } else {
            a = store.caller(r);
        }
        if (a == null || !a.active) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        a.passwordResetToken = java.util.UUID.randomUUID().toString();
        return Json.ok();
    }

    /** The caller's password becomes newPassword when oldPassword is its password (else 1005) and confirmPassword matches. */
    static JsonObject changePassword(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        if (a.password != null && !a.password.equals(r.str("oldPassword"))) {
            return Json.error("Password is incorrect", "1005");
        }
        String newPassword = r.str("newPassword");
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(r.str("confirmPassword"))) {
            return Json.error("The new password and its confirmation do not match.", null);
        }
        a.password = newPassword;
        a.passwordResetToken = null;
        a.updated = System.currentTimeMillis();
        return Json.ok();
    }

    /** Marks the account whose validation token is given as validated. */
    static JsonObject validate(Store store, Request r) {
        String token = r.str("token");
        for (Store.Account a : store.accounts.values()) {
            if (token != null && token.equals(a.validationToken)) {
                a.validated = true;
                return Json.ok();
            }
        }
        return Json.error("The validation link is not valid.", null);
    }

    /** Creates an account; a taken username gives error 1006. The account is signed in on the device. */
    static JsonObject create(Store store, Request r) {
        String username = r.str("username", "emailAddress", "cellPhone");
        if (username == null || username.trim().isEmpty()) {
            return Json.error("The username contains invalid characters.", "1003");
        }
        if (taken(store, username, r.str("emailAddress"))) {
            return Json.error("An account with that username already exists.", "1006");
        }
        Store.Account a = new Store.Account();
        a.username = username.trim();
        a.password = r.str("password");
        if (r.has("role")) a.accountType = r.str("role").toUpperCase();
        apply(a, r);
        store.addAccount(a);
        String token = store.openSession(a, r.str("deviceId"));
        return Json.accountLogin(a, token);
    }

    /**
     * Signs in with username and password: unknown username 1004, wrong password 1005, inactive 1001.
     * Answers with the profile and opens a session for the device.
     */
    static JsonObject login(Store store, Request r) {
        Store.Account a = bySignInName(store, r.str("username"));
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        String password = r.str("password");
        if (a.password != null && !a.password.equals(password)) {
            return Json.error("Password is incorrect", "1005");
        }
        if (!a.active) {
            return Json.error("Inactive user.", "1001");
        }
        applyLocation(a, r);
        String token = store.openSession(a, r.str("deviceId"));
        JsonObject answer = Json.profile(a);
        answer.addProperty("sessionToken", token);
        return answer;
    }

    /**
     * Whether a new account would clash: accounts are told apart by e-mail (program (a) creates e-mail
     * accounts all named "Guest"); one created without an e-mail, by its username.
     */
    static boolean taken(Store store, String username, String email) {
        if (email == null || email.trim().isEmpty()) return store.accountByUsername(username) != null;
        return byEmail(store, email.trim()) != null;
    }

    /** The account one signs in to by the given name: the one with that e-mail, else with that username. */
    static Store.Account bySignInName(Store store, String name) {
        Store.Account a = name == null ? null : byEmail(store, name.trim());
        return a != null ? a : store.accountByUsername(name);
    }

    private static Store.Account byEmail(Store store, String email) {
        for (Store.Account each : store.accounts.values()) {
            if (email.equalsIgnoreCase(each.emailAddress)) return each;
        }
        return null;
    }

    /** The profile of connectionAccountId (or connectionAccountEmail), else of the calling account. */
    static JsonObject getProfile(Store store, Request r) {
        Store.Account a = null;
        if (r.lng("connectionAccountId") != null) {
            a = store.accounts.get(r.lng("connectionAccountId"));
        } else if (r.has("connectionAccountEmail")) {
            String email = r.str("connectionAccountEmail");
            for (Store.Account each : store.accounts.values()) {
                if (email.equalsIgnoreCase(each.emailAddress) || email.equalsIgnoreCase(each.username)) a = each;
            }
        } else {
            a = store.caller(r);
        }
        if (a == null || !a.active) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        JsonObject answer = Json.profile(a);
        addConnectionInfo(store, answer, a, store.caller(r));
        return answer;
    }

    /**
     * Program (a) profiles: the account's connection counts ("friendInfo"), and how the asking
     * account stands to it (following it, followed by it, friends, a friend request either way).
     */
    static void addConnectionInfo(Store store, JsonObject answer, Store.Account a, Store.Account asking) {
        long friends = 0, followers = 0, following = 0;
        Set<Long> friendIds = new HashSet<>();
        for (Store.Connection c : store.connections.values()) {
            if (c.connectionAccountId == a.accountId && c.following) followers++;
            if (c.accountId == a.accountId && c.following) following++;
            if (c.friend && (c.accountId == a.accountId || c.connectionAccountId == a.accountId)) {
                friendIds.add(c.accountId == a.accountId ? c.connectionAccountId : c.accountId);
            }
        }
        friends = friendIds.size();
        JsonObject info = Json.ok();
        info.addProperty("friendCount", friends);
        info.addProperty("followerCount", followers);
        info.addProperty("followingCount", following);
        answer.add("friendInfo", info);
        if (asking == null || asking == a) return;
        Store.Connection mine = store.connection(asking.accountId, a.accountId);
        Store.Connection theirs = store.connection(a.accountId, asking.accountId);
        answer.addProperty("following", mine != null && mine.following);
        answer.addProperty("follower", theirs != null && theirs.following);
        answer.addProperty("friend", friendIds.contains(asking.accountId));
        answer.addProperty("friendRequested", mine != null && mine.friendRequested);
        answer.addProperty("friendRequestPending", theirs != null && theirs.friendRequested);
        answer.addProperty("blocked", mine != null && mine.blocked);
    }

    /**
     * The referral tree around the calling account, from the referrer each account was created with:
     * its ancestors (who referred it, who referred them, ...) and its children (the accounts it referred,
     * and theirs with childrenChildren), by retrieveType GET_ANCESTOR, GET_CHILDREN or GET_ALL (the
     * default). Level limits cap the depth; list start and limit page each list.
     */
    static JsonObject getReferralList(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        String retrieveType = r.str("retrieveType");
        boolean ancestorsWanted = retrieveType == null || !"GET_CHILDREN".equalsIgnoreCase(retrieveType);
        boolean childrenWanted = retrieveType == null || !"GET_ANCESTOR".equalsIgnoreCase(retrieveType);
        Long levelLimit = r.lng("levelLimit");

        JsonObject answer = Json.ok();
        List<Store.Account> ancestors = new ArrayList<>();
        if (ancestorsWanted) {
            Long ancestorLevels = r.lng("ancestorLevelLimit") != null ? r.lng("ancestorLevelLimit") : levelLimit;
            Store.Account at = a;
            while (at.referralAccountId != null && (ancestorLevels == null || ancestors.size() < ancestorLevels)) {
                Store.Account up = store.accounts.get(at.referralAccountId);
                if (up == null || up == a || ancestors.contains(up)) break;
                ancestors.add(up);
                at = up;
            }
            int start = intOr(r.lng("ancestorListStart"), 0);
            int limit = intOr(r.lng("ancestorListLimit"), 20);
            JsonArray list = new JsonArray();
            for (int i = start; i < ancestors.size() && (limit <= 0 || list.size() < limit); i++) {
                list.add(referralElement(store, ancestors.get(i), -(i + 1)));
            }
            JsonObject data = Json.ok();
            data.add("list", list);
            data.addProperty("totalNumber", ancestors.size());
            data.addProperty("start", start);
            data.addProperty("limit", limit);
            answer.add("ancestors", data);
        }
        if (childrenWanted) {
            Long childLevels = r.lng("childrenLevelLimit") != null ? r.lng("childrenLevelLimit") : levelLimit;
            int depth = r.bool("childrenChildren", false) ? (childLevels == null ? Integer.MAX_VALUE : childLevels.intValue()) : 1;
            List<Store.Account> children = new ArrayList<>();
            List<Integer> levels = new ArrayList<>();
            collectChildren(store, a, 1, depth, children, levels);
            int start = intOr(r.lng("childrenListStart"), 0);
            int limit = intOr(r.lng("childrenListLimit"), 20);
            JsonArray list = new JsonArray();
            for (int i = start; i < children.size() && (limit <= 0 || list.size() < limit); i++) {
                list.add(referralElement(store, children.get(i), levels.get(i)));
            }
            answer.add("children", list);
            answer.add("items", list);
            answer.addProperty("countTotal", children.size());
            answer.addProperty("hasMoreResults", start + list.size() < children.size());
            answer.addProperty("totalInviteCount", (long) children(store, a).size());
        }
        return answer;
    }

    private static void collectChildren(Store store, Store.Account parent, int level, int depth,
                                        List<Store.Account> out, List<Integer> levels) {
        if (level > depth) return;
        for (Store.Account child : children(store, parent)) {
            if (out.contains(child)) continue;
            out.add(child);
            levels.add(level);
            collectChildren(store, child, level + 1, depth, out, levels);
        }
    }

    private static List<Store.Account> children(Store store, Store.Account parent) {
        List<Store.Account> out = new ArrayList<>();
        for (Store.Account each : store.accounts.values()) {
            if (each != parent && each.referralAccountId != null && each.referralAccountId == parent.accountId) out.add(each);
        }
        return out;
    }

    /** An AccountReferralElementResponse: the account, short, with its place in the tree. */
    private static JsonObject referralElement(Store store, Store.Account a, int levelFromMain) {
        JsonObject o = Json.accountShort(a);
        o.addProperty("levelFromMain", levelFromMain);
        int ancestorCount = 0;
        Store.Account at = a;
        while (at.referralAccountId != null && ancestorCount < store.accounts.size()) {
            at = store.accounts.get(at.referralAccountId);
            if (at == null || at == a) break;
            ancestorCount++;
        }
        o.addProperty("ancestorTotalNumber", ancestorCount);
        o.addProperty("childrenTotalNumber", children(store, a).size());
        return o;
    }

    private static int intOr(Long value, int dflt) {
        return value == null ? dflt : value.intValue();
    }

    /** Sets the account's fields from the request; parameters with no field are kept in extra. */
    static void apply(Store.Account a, Request r) {
        for (Map.Entry<String, List<String>> e : r.params().entrySet()) {
            String key = e.getKey();
            String v = r.str(key);
            if (v == null || REQUEST_PARAMS.contains(key)) continue;
            switch (key) {
                case "name": a.name = v; break;
                case "prefixName": a.prefixName = v; break;
                case "firstName": a.firstName = v; break;
                case "middleName": a.middleName = v; break;
                case "lastName": a.lastName = v; break;
                case "suffixName": a.suffixName = v; break;
                case "title": a.title = v; break;
                case "emailAddress": a.emailAddress = v; break;
                case "homePhone": a.homePhone = v; break;
                case "cellPhone": a.cellPhone = v; break;
                case "businessPhone": a.businessPhone = v; break;
                case "streetAddress": a.streetAddress = v; break;
                case "zipcode": a.zipcode = v; break;
                case "gender": a.gender = v; break;
                case "birthday": a.birthday = r.lng(key); break;
                case "aboutUs": a.aboutUs = v; break;
                case "assetId": a.assetId = r.lng(key); break;
                case "appBlob": a.appBlob = v; break;
                case "appNickname": a.appNickname = v; break;
                case "acceptedTerms": a.acceptedTerms = r.bool(key, false); break;
                case "referralAccountId": a.referralAccountId = r.lng(key); break;
                case "personalAudienceId": a.personalAudienceId = r.lng(key); break;
                case "audienceIdsToAdd":
                    for (Long id : r.longs(key)) if (!a.audienceIds.contains(id)) a.audienceIds.add(id);
                    break;
                case "audienceIdsToRemove": // the tags tab's dropped tags
                    a.audienceIds.removeAll(r.longs(key));
                    break;
                case "tags":
                    a.tags.clear();
                    a.tags.addAll(r.list(key));
                    break;
                case "username": case "role": case "latitude": case "longitude": break;
                default: a.extra.put(key, v);
            }
        }
        applyLocation(a, r);
        a.updated = System.currentTimeMillis();
    }

    /** Keeps the latitude and longitude of a request (plain, or as a JSON "location"). */
    static void applyLocation(Store.Account a, Request r) {
        Double lat = r.dbl("latitude");
        Double lng = r.dbl("longitude");
        JsonObject loc = r.jsonObject("location");
        if ((lat == null || lng == null) && loc != null) {
            if (loc.has("latitude")) lat = loc.get("latitude").getAsDouble();
            if (loc.has("longitude")) lng = loc.get("longitude").getAsDouble();
        }
        if (lat != null && lng != null) {
            a.latitude = lat;
            a.longitude = lng;
        }
    }
}
