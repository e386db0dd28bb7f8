// Stand-in for the API server, for the starts and tests: what the server holds at its start (one application, its owner and its app config).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server starts with one application whose white-label settings (its metaData) make both
 * programs' start-up run: its keys and host are those of the programs' res/ settings, so after the
 * white-label sync the programs keep talking to this server. It also holds the application's owner
 * account (the executive account) and one app config for the config version in res/.
 */
public final class Seed {

    /** The altazo_app_key resource value. */
    public static final String APP_KEY = "stub-app-key";
    /** The altazo_private_key resource value. */
    public static final String PRIVATE_KEY = "stub-private-key";
    /** The altazo_host resource value. */
    public static final String HOST = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;
    /** The app_config_version resource value. */
    public static final String APP_CONFIG_VERSION = "1.0";
    /** The application's id. */
    public static final long APPLICATION_ID = 1L;
    /** The altazo_executive_account_id resource value: the application's owner. */
    public static final long OWNER_ACCOUNT_ID = 1L;

    private Seed() {
    }

    static void seed(Store store) {
        Store.Account owner = new Store.Account();
        owner.accountId = OWNER_ACCOUNT_ID;
        owner.username = "owner@stub.example";
        owner.name = "Stub Owner";
        owner.firstName = "Stub";
        owner.lastName = "Owner";
        owner.emailAddress = "owner@stub.example";
        owner.password = "stub-owner";
        owner.accountType = "EXECUTIVE";
        owner.acceptedTerms = true;
        store.addAccount(owner);

        Store.Application app = new Store.Application();
        app.applicationId = APPLICATION_ID;
        app.appKey = APP_KEY;
        app.privateKey = PRIVATE_KEY;
        app.appName = "Stub App";
        app.about = "An application held by the stand-in server.";
        app.ownerAccountId = OWNER_ACCOUNT_ID;
        app.metaData = whiteLabel(APP_KEY, PRIVATE_KEY, HOST).toString();
        store.applications.put(app.applicationId, app);

        Store.AppConfig config = new Store.AppConfig();
        config.appConfigId = store.nextId();
        config.appKey = APP_KEY;
        config.configVersion = APP_CONFIG_VERSION;
        config.configJson = appConfig().toString();
        store.appConfigs.put(config.appConfigId, config);
    }

    /**
     * Points the seeded application's white-label settings at the address the server really listens on
     * (when it is not the default one), unless they were changed since the seed.
     */
    static void pointAt(Store store, String baseUrl) {
        Store.Application app = store.applications.get(APPLICATION_ID);
        String seeded = whiteLabel(APP_KEY, PRIVATE_KEY, HOST).toString();
        if (app != null && seeded.equals(app.metaData)) {
            app.metaData = whiteLabel(APP_KEY, PRIVATE_KEY, baseUrl).toString();
        }
    }

    /**
     * The white-label settings JSON ("wl_items" and "user_env") that both programs read from an
     * application's metaData.
     */
    public static JsonObject whiteLabel(String appKey, String privateKey, String host) {
        JsonObject items = new JsonObject();
        items.addProperty("altazo_host_url", host);
        items.addProperty("altazo_app_key", appKey);
        items.addProperty("altazo_app_private_token", privateKey);
        items.addProperty("altazo_password_reset_referrer_url", host + "/password/reset");
        // both programs read the application's achievements from this address at their start
        items.addProperty("altazo_achievements_url", AchievementEndpoints.flatFileUrl(host, appKey));
        items.addProperty("support_email", "support@stub.example");
        items.addProperty("support_email_subject", "Support");

        JsonObject clientName = new JsonObject();
        clientName.addProperty("value", "Stub App");
        items.add("branding_client_name", clientName);

        // program (b) builds its tabs from these items ("on" items, by order; linkto.value picks the screen)
        JsonArray nav = new JsonArray();
        nav.add(navItem(1, "Home", "home", 1));
        nav.add(navItem(2, "Channels", "channels", 2));
        nav.add(navItem(3, "Chat", "chat", 3));
        nav.add(navItem(4, "Profile", "profile", 4));
        JsonObject mainNavigation = new JsonObject();
        mainNavigation.add("items", nav);
        items.add("mobile_main_navigation", mainNavigation);

        items.addProperty("activity_wall_all_enabled", true);
        items.addProperty("activity_wall_all_title", "All");
        items.addProperty("activity_wall_all_order", 1);
        items.addProperty("enable_followers_global", "true");
        items.addProperty("enable_following_global", "true");
        items.addProperty("enable_friends_global", "true");

        // program (b)'s main screen (job b89) reads these switches of the white-label settings
        items.add("have_ability_to_start_livestream", switchItem("have_ability_to_start_livestream", "off"));

        JsonObject userEnv = new JsonObject();
        userEnv.addProperty("user_env_id", "1");
        userEnv.addProperty("title", "Stub App");
        userEnv.addProperty("active", true);
        userEnv.addProperty("is_default", true);
        userEnv.addProperty("is_published", true);
        userEnv.addProperty("order", 0);
        userEnv.addProperty("company", "Stub");

        JsonObject wl = new JsonObject();
        wl.add("user_env", userEnv);
        wl.add("wl_items", items);
        return wl;
    }

    /** A white-label on/off setting: its key and "on" or "off". */
    private static JsonObject switchItem(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }

    private static JsonObject navItem(long id, String title, String linkTo, int order) {
        JsonObject linkto = new JsonObject();
        linkto.addProperty("value", linkTo);
        linkto.addProperty("title", title);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("key", linkTo);
        item.addProperty("value", "on");
        item.addProperty("active", true);
        item.addProperty("order", order);
        item.addProperty("platform", 0);
        item.add("linkto", linkto);
        return item;
    }

    /** The app config JSON (read as AppConfig); fields left out keep AppConfig's defaults. */
    public static JsonObject appConfig() {
        return new JsonObject();
    }
}
