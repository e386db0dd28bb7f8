// Stand-in for the API server, for the starts and tests: builds the JSON answers (in the shapes the response classes read) from the stores.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** JSON answers: the common envelope ("valid", "message", "errorCode", "version") and each kind of item. */
public final class Json {

    public static final double VERSION = 3.18;

    private Json() {
    }

    /** A valid answer with nothing else in it. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("valid", true);
        o.add("message", JsonNull.INSTANCE);
        o.add("errorCode", JsonNull.INSTANCE);
        o.addProperty("version", VERSION);
        return o;
    }

    /** An invalid answer with a message and an error code (such as "1004"), as the server gives. */
    public static JsonObject error(String message, String errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("valid", false);
        o.addProperty("message", message);
        if (errorCode == null) {
            o.add("errorCode", JsonNull.INSTANCE);
        } else {
            o.addProperty("errorCode", errorCode);
        }
        o.addProperty("version", VERSION);
        return o;
    }

    /** A valid answer wrapping one item ("item" and "type"). */
    public static JsonObject wrapped(JsonObject item, String type) {
        JsonObject o = ok();
        o.add("item", item);
        o.addProperty("type", type);
        return o;
    }

    /**
     * A valid list answer ("items", "count", "start", "limit", "hasMoreItems"; "countTotal" and
     * "hasMoreResults" as SearchResponse reads them).
     */
    public static JsonObject list(Collection<? extends JsonElement> all, int start, int limit) {
        JsonObject o = ok();
        JsonArray items = new JsonArray();
        int i = 0;
        for (JsonElement e : all) {
            if (i >= start && (limit <= 0 || items.size() < limit)) items.add(e);
            i++;
        }
        o.add("items", items);
        o.addProperty("count", items.size());
        o.addProperty("totalCount", all.size());
        o.addProperty("start", start);
        o.addProperty("limit", limit);
        o.addProperty("hasMoreItems", start + items.size() < all.size());
        o.addProperty("countTotal", all.size());
        o.addProperty("hasMoreResults", start + items.size() < all.size());
        return o;
    }

    /** Copies the envelope fields of "from" onto "into" (valid, message, errorCode, version). */
    public static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    static void put(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    static void put(JsonObject o, String key, Number value) {
        if (value != null) o.addProperty(key, value);
    }

    static void put(JsonObject o, String key, Boolean value) {
        if (value != null) o.addProperty(key, value);
    }

    static JsonArray longs(List<Long> values) {
        JsonArray a = new JsonArray();
        for (Long v : values) a.add(v);
        return a;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static JsonElement parseOrNull(String json) {
        if (json == null || json.trim().isEmpty()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    // ---- applications

    public static JsonObject application(Store store, Store.Application a) {
        JsonObject o = new JsonObject();
        o.addProperty("applicationId", a.applicationId);
        o.addProperty("id", a.applicationId);
        put(o, "appKey", a.appKey);
        put(o, "appName", a.appName);
        put(o, "title", a.appName);
        put(o, "about", a.about);
        put(o, "landingPageUrl", a.landingPageUrl);
        put(o, "inviteWelcomeText", a.inviteWelcomeText);
        put(o, "metaData", a.metaData);
        o.addProperty("active", a.active);
        o.addProperty("created", a.created);
        o.addProperty("updated", a.updated);
        Store.Account owner = store.accounts.get(a.ownerAccountId);
        JsonObject billable = new JsonObject();
        billable.addProperty("billableEntityId", a.ownerAccountId);
        put(billable, "name", owner == null ? a.appName : owner.display());
        billable.add("responsible", owner == null ? profileShort(a.ownerAccountId) : profileShort(owner));
        o.add("billable", billable);
        return o;
    }

    /** An ApplicationShortResponse (as in an application list). */
    public static JsonObject applicationShort(Store.Application a) {
        JsonObject o = new JsonObject();
        o.addProperty("applicationId", a.applicationId);
        o.addProperty("id", a.applicationId);
        put(o, "title", a.appName);
        put(o, "appKey", a.appKey);
        put(o, "appIcon", a.extra.get("appIcon"));
        put(o, "activityDescription", a.about);
        put(o, "metaData", a.metaData);
        return o;
    }

    public static JsonObject appConfig(Store.AppConfig c) {
        JsonObject o = new JsonObject();
        o.addProperty("appConfigId", c.appConfigId);
        o.addProperty("id", c.appConfigId);
        put(o, "appKey", c.appKey);
        put(o, "configVersion", c.configVersion);
        put(o, "retailerId", c.retailerId);
        put(o, "retailerLocationId", c.retailerLocationId);
        put(o, "udid", c.udid);
        put(o, "filterId", c.filterId);
        put(o, "configJson", c.configJson);
        o.addProperty("created", c.created);
        o.addProperty("updated", c.updated);
        return o;
    }

    // ---- accounts

    static JsonObject asset(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("assetId", a.assetId == null ? -1L : a.assetId);
        put(o, "fullURL", a.imageUrl);
        put(o, "thumbnailURL", a.imageUrl);
        put(o, "coverURL", a.imageUrl);
        return o;
    }

    static JsonObject contact(Store.Account a) {
        JsonObject info = new JsonObject();
        put(info, "emailAddress", a.emailAddress);
        put(info, "cellPhone", a.cellPhone);
        put(info, "homePhone", a.homePhone);
        put(info, "businessPhone", a.businessPhone);
        JsonObject c = new JsonObject();
        put(c, "prefixName", a.prefixName);
        put(c, "firstName", a.firstName);
        put(c, "middleName", a.middleName);
        put(c, "lastName", a.lastName);
        put(c, "suffixName", a.suffixName);
        put(c, "title", a.title);
        c.add("contactInfo", info);
        return c;
    }

    /** The ProfileInfoResponse part of a profile. */
    public static JsonObject profileInfo(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", a.accountId);
        put(o, "accountType", a.accountType);
        put(o, "accountTypeString", a.accountType);
        put(o, "username", a.username);
        put(o, "display", a.display());
        put(o, "name", a.name);
        put(o, "aboutUs", a.aboutUs);
        put(o, "gender", a.gender);
        put(o, "birthday", a.birthday);
        put(o, "locationDisplay", a.locationDisplay);
        put(o, "latitude", a.latitude);
        put(o, "longitude", a.longitude);
        o.addProperty("verifiedUser", a.verifiedUser);
        o.addProperty("active", a.active);
        o.addProperty("created", a.created);
        o.addProperty("updated", a.updated);
        put(o, "lastLoggedIn", a.lastLoggedIn);
        put(o, "personalAudienceId", a.personalAudienceId);
        put(o, "personalAudienceName", a.personalAudienceName);
        o.add("profileAvatar", asset(a));
        put(o, "profileImage", a.imageUrl);
        o.add("contact", contact(a));
        return o;
    }

    /** A full ProfileResponse (valid envelope included). */
    public static JsonObject profile(Store.Account a) {
        JsonObject o = ok();
        o.add("profileInfo", profileInfo(a));
        o.addProperty("validated", a.validated); // program (b): its e-mail verification
        JsonObject appInfo = new JsonObject();
        put(appInfo, "appBlob", a.appBlob);
        put(appInfo, "appNickname", a.appNickname);
        appInfo.addProperty("ticketsAvailable", 0L);
        appInfo.addProperty("ticketsEarned", 0L);
        appInfo.addProperty("ticketsUsed", 0L);
        appInfo.addProperty("points", 0L);
        appInfo.addProperty("verifiedUser", a.verifiedUser);
        appInfo.addProperty("contentAdmin", isAdmin(a));
        appInfo.addProperty("requiresTermsAcceptance", !a.acceptedTerms);
        JsonObject personalAudience = new JsonObject();
        put(personalAudience, "id", a.personalAudienceId);
        put(personalAudience, "name", a.personalAudienceName);
        personalAudience.addProperty("active", true);
        personalAudience.addProperty("audienceType", "PERSONAL");
        appInfo.add("personalAudience", personalAudience);
        o.add("appInfo", appInfo);
        o.addProperty("audienceIds", joinLongs(a.audienceIds));
        JsonObject settings = new JsonObject();
        settings.addProperty("publicShowProfileInfo", true);
        settings.addProperty("publicShowFriendInfo", true);
        settings.addProperty("publicShowGameInfo", true);
        o.add("userSettings", settings);
        return o;
    }

    /** An AccountShortResponse / AccountMiniResponse. */
    public static JsonObject accountShort(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", a.accountId);
        o.addProperty("id", a.accountId);
        put(o, "accountType", a.accountType);
        put(o, "accountTypeString", a.accountType);
        put(o, "username", a.username);
        put(o, "display", a.display());
        put(o, "firstName", a.firstName);
        put(o, "lastName", a.lastName);
        put(o, "locationDisplay", a.locationDisplay);
        put(o, "latitude", a.latitude);
        put(o, "longitude", a.longitude);
        put(o, "profileImage", a.imageUrl);
        put(o, "contactEmail", a.emailAddress);
        put(o, "aboutUs", a.aboutUs);
        o.addProperty("verifiedUser", a.verifiedUser);
        put(o, "personalAudienceId", a.personalAudienceId);
        put(o, "personalAudienceName", a.personalAudienceName);
        o.add("profileAvatar", asset(a));
        return o;
    }

    /** A ProfileShortResponse (as in billable.responsible). */
    public static JsonObject profileShort(Store.Account a) {
        JsonObject o = accountShort(a);
        return o;
    }

    static JsonObject profileShort(long accountId) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", accountId);
        o.addProperty("id", accountId);
        return o;
    }

    /** An AccountLoginResponse / AccountResponse (valid envelope included): the account's fields flat. */
    public static JsonObject accountLogin(Store.Account a, String sessionToken) {
        JsonObject o = merge(ok(), accountShort(a));
        put(o, "emailAddress", a.emailAddress);
        put(o, "cellPhone", a.cellPhone);
        put(o, "appBlob", a.appBlob);
        put(o, "sessionToken", sessionToken);
        o.addProperty("created", a.created);
        o.add("profileInfo", profileInfo(a));
        return o;
    }

    public static JsonObject credential(Store store, Store.Credential c) {
        JsonObject o = new JsonObject();
        o.addProperty("thirdPartyCredentialId", c.thirdPartyCredentialId);
        o.addProperty("id", c.thirdPartyCredentialId);
        o.addProperty("accountId", c.accountId);
        put(o, "networkUID", c.networkUID);
        put(o, "thirdPartyId", c.thirdPartyId);
        put(o, "thirdPartyToken", c.thirdPartyToken);
        put(o, "thirdPartyName", c.thirdPartyName);
        put(o, "thirdPartyRefreshToken", c.thirdPartyRefreshToken);
        put(o, "emailAddress", c.emailAddress);
        put(o, "appKey", c.appKey);
        Store.Account owner = store.accounts.get(c.accountId);
        if (owner != null) o.add("owner", accountShort(owner));
        o.addProperty("created", c.created);
        o.addProperty("updated", c.updated);
        return o;
    }

    /** A ThirdPartyProfileResponse: the account's profile plus the credential and the other accounts bound to it. */
    public static JsonObject thirdPartyProfile(Store store, Store.Credential c) {
        Store.Account a = store.accounts.get(c.accountId);
        JsonObject o = a == null ? ok() : profile(a);
        o.add("thirdPartyCredential", credential(store, c));
        JsonArray associated = new JsonArray();
        for (Store.Credential other : store.credentials.values()) {
            if (other != c && other.accountId != c.accountId && eq(other.networkUID, c.networkUID)
                    && eq(other.thirdPartyId, c.thirdPartyId) && store.accounts.containsKey(other.accountId)) {
                associated.add(accountShort(store.accounts.get(other.accountId)));
            }
        }
        if (a != null) associated.add(accountShort(a));
        o.add("associatedAccounts", associated);
        return o;
    }

    static boolean isAdmin(Store.Account a) {
        return "EXECUTIVE".equals(a.accountType) || "RETAILER".equals(a.accountType) || "RETAILER_GROUP".equals(a.accountType);
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    static String joinLongs(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (sb.length() > 0) sb.append(',');
            sb.append(id);
        }
        return sb.toString();
    }
}
