// Stand-in for the API server, for the starts and tests: the application and app config endpoints.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Applications (with their white-label settings in metaData) and their app configs. */
final class ApplicationEndpoints {

    /** ApplicationApi.getApplication. */
    static final String APPLICATION_GET = "/application/get";
    /** ApplicationApi.getApplicationList (the portal hub's communities). */
    static final String APPLICATION_LIST = "/application/list";
    /** ApplicationConfigApi.getApplicationConfigByVersion. */
    static final String APP_CONFIG_GET_BY_VERSION = "/appconfig/version/get";

    private ApplicationEndpoints() {
    }

    static void register(StubServer server, Store store) {
        // an admin's change of the application's settings (program (b)'s reload of white-label settings)
        server.route(APPLICATION_UPDATE, r -> {
            JsonObject answer = updateApplication(store, r);
            if (answer.get("valid").getAsBoolean() && server.sockets() != null) {
                server.sockets().emitAll("wl-setting-change", java.util.Map.of("app_key", r.str("appKey") == null ? "" : r.str("appKey")));
            }
            return answer;
        });
        server.route(APPLICATION_GET, r -> getApplication(store, r));
        server.route(APPLICATION_LIST, r -> getApplicationList(store, r));
        server.route(APP_CONFIG_GET_BY_VERSION, r -> getAppConfigByVersion(store, r));
    }

    /** ApplicationApi.update. */
    static final String APPLICATION_UPDATE = "/application/update";

    /** Sets the given settings (metaData, appName, about) of the application of the app key (else id); answers it. */
    static JsonObject updateApplication(Store store, Request r) {
        Store.Application app = r.has("appKey") ? store.applicationByKey(r.str("appKey"))
                : r.lng("applicationId") == null ? null : store.applications.get(r.lng("applicationId"));
        if (app == null) {
            return Json.error("The application could not be found.", null);
        }
        if (r.has("metaData")) app.metaData = r.str("metaData");
        if (r.has("appName")) app.appName = r.str("appName");
        if (r.has("about")) app.about = r.str("about");
        app.updated = System.currentTimeMillis();
        return Json.merge(Json.ok(), Json.application(store, app));
    }

    /** The application of the given app key (else of the given id), flat in the answer. */
    static JsonObject getApplication(Store store, Request r) {
        Store.Application app = null;
        if (r.has("appKey")) {
            app = store.applicationByKey(r.str("appKey"));
        } else if (r.lng("applicationId") != null) {
            app = store.applications.get(r.lng("applicationId"));
        }
        if (app == null) {
            return Json.error("The application could not be found.", null);
        }
        return Json.merge(Json.ok(), Json.application(store, app));
    }

    /**
     * The applications, short, a page at a time (start, limit 20), sorted by sortField (NAME, CREATED or
     * UPDATED, the default) descending unless told otherwise. activeOnly (the default) leaves out inactive
     * ones; keyword matches the name or about text; applicationIds picks those; filterBillable keeps those
     * whose billable owner is the account.
     */
    static JsonObject getApplicationList(Store store, Request r) {
        String keyword = r.str("keyword");
        String k = keyword == null ? null : keyword.trim().toLowerCase();
        List<Long> ids = r.longs("applicationIds");
        boolean activeOnly = r.bool("activeOnly", true);
        boolean filterBillable = r.bool("filterBillable", false);
        Long accountId = r.lng("accountId");
        List<Store.Application> found = new ArrayList<>();
        for (Store.Application a : store.applications.values()) {
            if (activeOnly && !a.active) continue;
            if (!ids.isEmpty() && !ids.contains(a.applicationId)) continue;
            if (filterBillable && (accountId == null || accountId != a.ownerAccountId)) continue;
            if (k != null && !k.isEmpty() && !contains(a.appName, k) && !contains(a.about, k)) continue;
            found.add(a);
        }
        String sortField = r.str("sortField");
        Comparator<Store.Application> order;
        if ("NAME".equalsIgnoreCase(sortField)) {
            order = Comparator.comparing(a -> a.appName == null ? "" : a.appName.toLowerCase());
        } else if ("CREATED".equalsIgnoreCase(sortField)) {
            order = Comparator.comparingLong(a -> a.created);
        } else {
            order = Comparator.comparingLong(a -> a.updated);
        }
        order = order.thenComparingLong(a -> a.applicationId);
        if (r.bool("descending", true)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Application a : found) items.add(Json.applicationShort(a));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : Math.max(0, start.intValue()), limit == null ? 20 : limit.intValue());
    }

    private static boolean contains(String text, String lowerKeyword) {
        return text != null && text.toLowerCase().contains(lowerKeyword);
    }

    /**
     * The app config of the app key for the version (and filter, retailer, location when given). With no
     * such version, allowOlderVersions gives the newest older one.
     */
    static JsonObject getAppConfigByVersion(Store store, Request r) {
        String appKey = r.str("appKey");
        String version = r.str("configVersion");
        Long filterId = r.lng("filterId");
        Long retailerId = r.lng("retailerId");
        Long retailerLocationId = r.lng("retailerLocationId");
        String udid = r.str("udid");
        boolean allowOlder = r.bool("allowOlderVersions", false);
        Store.AppConfig exact = null;
        Store.AppConfig older = null;
        for (Store.AppConfig c : store.appConfigs.values()) {
            if (appKey != null && !appKey.equals(c.appKey)) continue;
            if (!same(filterId, c.filterId) || !same(retailerId, c.retailerId)
                    || !same(retailerLocationId, c.retailerLocationId)) continue;
            if (udid != null && c.udid != null && !udid.equals(c.udid)) continue;
            if (version == null || version.equals(c.configVersion)) {
                if (exact == null || c.updated >= exact.updated) exact = c;
            } else if (allowOlder && compareVersions(c.configVersion, version) < 0
                    && (older == null || compareVersions(c.configVersion, older.configVersion) > 0)) {
                older = c;
            }
        }
        Store.AppConfig best = exact != null ? exact : older;
        if (best == null) {
            return Json.error("The app config could not be found.", null);
        }
        return Json.wrapped(Json.appConfig(best), "ApplicationConfigResponse");
    }

    private static boolean same(Long asked, Long held) {
        return asked == null ? held == null : asked.equals(held);
    }

    /** Compares dotted versions part by part as numbers ("1.10" after "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
