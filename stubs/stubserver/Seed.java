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
        // program (b) web pages: the application's landing site is served by this server
        app.landingPageUrl = HOST + LandingEndpoints.LANDING;
        store.applications.put(app.applicationId, app);

        Store.AppConfig config = new Store.AppConfig();
        config.appConfigId = store.nextId();
        config.appKey = APP_KEY;
        config.configVersion = APP_CONFIG_VERSION;
        config.configJson = appConfig().toString();
        store.appConfigs.put(config.appConfigId, config);

        // program (b) tags: one tag of each kind, in one group each
        String[][] tags = {{"identity", "Member", "Who you are"}, {"local", "Downtown", "Where you are"}, {"behavior", "Active", "What you do"}};
        for (int i = 0; i < tags.length; i++) {
            Store.Tag tag = new Store.Tag();
            tag.tagId = 100 + i;
            tag.type = tags[i][0];
            tag.title = tags[i][1];
            tag.groupId = 200 + i;
            tag.groupTitle = tags[i][2];
            tag.order = i;
            store.tags.put(tag.tagId, tag);
        }

        // audiences and categories: a small category tree the owner made (two roots, one with two children)
        String[][] categories = {{"Sports", null}, {"Music", null}, {"Running", "Sports"}, {"Cycling", "Sports"}};
        java.util.Map<String, Long> categoryIds = new java.util.HashMap<>();
        for (int i = 0; i < categories.length; i++) {
            String[] c = categories[i];
            Store.Category category = new Store.Category();
            category.categoryId = 300 + i;
            category.name = c[0];
            category.parentId = c[1] == null ? null : categoryIds.get(c[1]);
            categoryIds.put(c[0], category.categoryId);
            store.categories.put(category.categoryId, category);
        }
        // end of audiences and categories

        // program (a) marketplace offers: two products of one retailer's location
        String[][] offers = {{"Trail Running Shoes", "Light shoes for rough paths", "89.99"}, {"Cycling Gloves", "Padded summer gloves", "24.50"}};
        for (int i = 0; i < offers.length; i++) {
            Store.Offer offer = new Store.Offer();
            offer.offerId = 500 + i;
            offer.offerLocationId = 700 + i;
            offer.offerName = offers[i][0];
            offer.subTitle = offers[i][1];
            offer.details = offers[i][1];
            offer.fullPrice = Double.parseDouble(offers[i][2]);
            offer.retailerId = 600;
            offer.retailerName = "Stub Outfitters";
            offer.retailerLocationId = 610;
            offer.locationName = "Stub Outfitters Downtown";
            offer.latitude = 47.6101;
            offer.longitude = -122.3421;
            store.offers.put(offer.offerId, offer);
        }
        Store.RetailerLocation location = new Store.RetailerLocation();
        location.retailerLocationId = 610;
        location.name = "Stub Outfitters Downtown";
        location.detailsBody = "Outdoor gear for runners and riders";
        location.retailerId = 600;
        location.retailerName = "Stub Outfitters";
        location.latitude = 47.6101;
        location.longitude = -122.3421;
        store.retailerLocations.put(location.retailerLocationId, location);
        // end of marketplace offers
        // program (a) events: one event held at that retailer's location
        Store.Offer event = new Store.Offer();
        event.offerId = 520;
        event.offerLocationId = 720;
        event.offerName = "Summer Trail Run";
        event.subTitle = "A 10 km run on the park trails";
        event.details = event.subTitle;
        event.offerType = "EVENT";
        event.fullPrice = 15.0;
        event.retailerId = 600;
        event.retailerName = "Stub Outfitters";
        event.retailerLocationId = 610;
        event.locationName = "Stub Outfitters Downtown";
        event.latitude = 47.6101;
        event.longitude = -122.3421;
        store.offers.put(event.offerId, event);
        // end of events
        // program (b) channels: the curated-channels entry album (its metaData lists the channel
        // albums, the white-label "curated_channel" item names it) and two published channels of the owner
        String[] channels = {"Morning Runners", "City Cyclists"};
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < channels.length; i++) {
            Store.Album channel = new Store.Album();
            channel.albumId = CURATED_CHANNELS_ALBUM_ID + 1 + i;
            channel.ownerId = OWNER_ACCOUNT_ID;
            channel.title = channels[i];
            channel.description = "Posts of the " + channels[i] + " channel";
            channel.albumType = "channel";
            channel.visibility = "PUBLIC";
            channel.publicRead = true;
            channel.metaData = "{\"is_published\":true}";
            channel.coverAssetId = channel.albumId;
            channel.categoryIds.add(categoryIds.get(i == 0 ? "Running" : "Cycling"));
            store.albums.put(channel.albumId, channel);
            listed.append(i == 0 ? "" : ",").append(channel.albumId);
        }
        Store.Album curated = new Store.Album();
        curated.albumId = CURATED_CHANNELS_ALBUM_ID;
        curated.ownerId = OWNER_ACCOUNT_ID;
        curated.title = "Curated channels";
        curated.albumType = "curated_channel";
        curated.visibility = "PUBLIC";
        curated.publicRead = true;
        curated.metaData = "{\"albums\":[" + listed + "]}";
        curated.categoryIds.add(categoryIds.get("Running"));
        curated.categoryIds.add(categoryIds.get("Cycling"));
        store.albums.put(curated.albumId, curated);
        // end of program (b) channels
        // the avatar pack, an album of the owner with two pictures among the asset files
        Store.Album avatars = new Store.Album();
        avatars.albumId = AVATAR_PACK_ALBUM_ID;
        avatars.ownerId = OWNER_ACCOUNT_ID;
        avatars.title = "Avatars";
        avatars.visibility = "PUBLIC";
        avatars.publicRead = true;
        store.albums.put(avatars.albumId, avatars);
        for (int i = 1; i <= 2; i++) {
            Store.Asset picture = new Store.Asset();
            picture.assetId = AVATAR_PACK_ALBUM_ID + i;
            picture.ownerId = OWNER_ACCOUNT_ID;
            picture.albumId = avatars.albumId;
            picture.fileName = "avatar_" + i + ".png";
            picture.contentType = "image/png";
            picture.fullURL = HOST + StaticAssetEndpoints.ASSETS + picture.fileName;
            store.assets.put(picture.assetId, picture);
            avatars.assetIds.add(picture.assetId);
        }
        // the application's live stream, an album of the owner whose metadata holds the stream
        // (the YouTube stream's title, the streamer); the app config names it as the application's stream
        Store.Album live = new Store.Album();
        live.albumId = APP_LIVE_STREAM_ALBUM_ID;
        live.ownerId = OWNER_ACCOUNT_ID;
        live.title = "Stub App streams";
        live.albumType = "livestream";
        live.visibility = "PUBLIC";
        live.publicRead = true;
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", "Stub App Live");
        JsonObject stream = new JsonObject();
        stream.add("snippet", snippet);
        JsonObject streamer = new JsonObject();
        streamer.addProperty("streamerId", OWNER_ACCOUNT_ID);
        streamer.addProperty("streamerDisplayName", "Stub Owner");
        streamer.addProperty("streamTitle", "Stub App Live");
        JsonObject streaming = new JsonObject();
        streaming.add("liveStream", stream);
        streaming.add("streamer", streamer);
        streaming.addProperty("liveStreamAccountId", OWNER_ACCOUNT_ID);
        streaming.addProperty("orientation", "portrait");
        JsonObject liveMeta = new JsonObject();
        liveMeta.add("streaming", streaming);
        live.metaData = liveMeta.toString();
        store.albums.put(live.albumId, live);
        // the owner's YouTube channel, as a deployment holds it: a GOOGLE credential whose refresh token is
        // stored Base64-encoded (LiveStreamClient decodes it before the token exchange)
        Store.Credential google = new Store.Credential();
        google.thirdPartyCredentialId = store.nextId();
        google.accountId = OWNER_ACCOUNT_ID;
        google.networkUID = "GOOGLE";
        google.thirdPartyId = "UC" + OWNER_ACCOUNT_ID;
        google.thirdPartyName = owner.name;
        google.thirdPartyRefreshToken = java.util.Base64.getEncoder().encodeToString("stub-google-refresh-token".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        google.appKey = APP_KEY;
        store.credentials.put(google.thirdPartyCredentialId, google);
        // and the stream album's metadata as its last stream left it: the broadcast, and the stream's CDN settings
        // (resolution, frame rate) that a new stream takes
        JsonObject lastBroadcast = new JsonObject();
        lastBroadcast.addProperty("kind", "youtube#liveBroadcast");
        lastBroadcast.addProperty("id", "stubLastLive");
        streaming.add("liveBroadcast", lastBroadcast);
        JsonObject cdn = new JsonObject();
        cdn.addProperty("ingestionType", "rtmp");
        cdn.addProperty("resolution", "1080p");
        cdn.addProperty("frameRate", "30fps");
        stream.add("cdn", cdn);
        live.metaData = liveMeta.toString();
        curatedAudiences(store);
        curatedChallenges(store, categoryIds);
        curatedTournaments(store, categoryIds);
    }

    /** The application's live stream album. */
    public static final long APP_LIVE_STREAM_ALBUM_ID = 480L;

    /** The avatar pack's album (its pictures take the next two ids). */
    public static final long AVATAR_PACK_ALBUM_ID = 460L;

    // the tag menu (TagMenuSelectActivity) reads the white-label "curated_audiences" album: its
    // metaData lists the filter tabs (each a tab album), a tab album's metaData maps category titles to category
    // albums, and a category album's audiences are the tags
    /** The curated audiences album (the tab album and the category album take the next ids, the audiences after). */
    public static final long CURATED_AUDIENCES_ALBUM_ID = 440L;

    private static JsonObject curatedAudiencesItem() {
        JsonObject item = new JsonObject();
        item.addProperty("id", CURATED_AUDIENCES_ALBUM_ID);
        item.addProperty("key", "curated_audiences");
        item.addProperty("active", true);
        return item;
    }

    private static void curatedAudiences(Store store) {
        long tabId = CURATED_AUDIENCES_ALBUM_ID + 1, categoryId = CURATED_AUDIENCES_ALBUM_ID + 2;
        Store.Album category = tagAlbum(store, categoryId, "Roles", null);
        String[] roles = {"Coach", "Athlete"};
        for (int i = 0; i < roles.length; i++) {
            Store.Audience audience = new Store.Audience();
            audience.audienceId = CURATED_AUDIENCES_ALBUM_ID + 3 + i;
            audience.ownerId = OWNER_ACCOUNT_ID;
            audience.name = roles[i];
            audience.visibility = "PUBLIC";
            store.audiences.put(audience.audienceId, audience);
            category.audienceIds.add(audience.audienceId);
        }
        tagAlbum(store, tabId, "Team", "{\"Roles\":" + categoryId + "}");
        tagAlbum(store, CURATED_AUDIENCES_ALBUM_ID, "Curated audiences",
                "[{\"albumId\":" + tabId + ",\"title\":\"Team\",\"active\":true,\"order\":1}]");
    }

    private static Store.Album tagAlbum(Store store, long id, String title, String metaData) {
        Store.Album album = new Store.Album();
        album.albumId = id;
        album.ownerId = OWNER_ACCOUNT_ID;
        album.title = title;
        album.albumType = "curated_audiences";
        album.visibility = "PUBLIC";
        album.publicRead = true;
        album.metaData = metaData;
        store.albums.put(id, album);
        return album;
    }

    // program (b)'s challenges screen (and program (a)'s content check) read the white-label
    // "curated_challenge" item: it names the curated-challenges entry album, whose metaData lists the challenge
    // albums and whose categories group them on the screen
    /** The curated challenges album (its two challenges take the next ids). */
    public static final long CURATED_CHALLENGES_ALBUM_ID = 420L;

    private static JsonObject curatedChallengeItem() {
        JsonObject item = new JsonObject();
        item.addProperty("id", CURATED_CHALLENGES_ALBUM_ID);
        item.addProperty("key", "curated_challenge");
        item.addProperty("active", true);
        return item;
    }

    private static void curatedChallenges(Store store, java.util.Map<String, Long> categoryIds) {
        String[] challenges = {"Run 5 km a week", "Ride to work"};
        Store.Album curated = new Store.Album();
        curated.albumId = CURATED_CHALLENGES_ALBUM_ID;
        curated.metaData = "{\"albums\":[" + (curated.albumId + 1) + "," + (curated.albumId + 2) + "]}";
        for (int i = 0; i <= challenges.length; i++) {
            Store.Album album = i == 0 ? curated : new Store.Album();
            album.albumId = CURATED_CHALLENGES_ALBUM_ID + i;
            album.ownerId = OWNER_ACCOUNT_ID;
            album.title = i == 0 ? "Curated challenges" : challenges[i - 1];
            album.albumType = i == 0 ? "curated_challenge" : "challenge";
            album.visibility = "PUBLIC";
            album.publicRead = true;
            if (i > 0) album.metaData = "{\"is_published\":true,\"visibility_show\":true}";
            album.categoryIds.add(categoryIds.get("Running"));
            store.albums.put(album.albumId, album);
        }
    }

    // program (b)'s Tournaments tab reads the white-label "curated_tournaments" item: it names the
    // curated-tournaments entry album, whose metaData lists the tournament albums (their metaData lists their posts)
    // and whose categories group them on the tab
    /** The curated tournaments album (its tournament takes the next id). */
    public static final long CURATED_TOURNAMENTS_ALBUM_ID = 380L;

    private static JsonObject curatedTournamentsItem() {
        JsonObject item = new JsonObject();
        item.addProperty("id", CURATED_TOURNAMENTS_ALBUM_ID);
        item.addProperty("key", "curated_tournaments");
        item.addProperty("active", true);
        return item;
    }

    private static void curatedTournaments(Store store, java.util.Map<String, Long> categoryIds) {
        for (int i = 0; i <= 1; i++) {
            Store.Album album = new Store.Album();
            album.albumId = CURATED_TOURNAMENTS_ALBUM_ID + i;
            album.ownerId = OWNER_ACCOUNT_ID;
            album.title = i == 0 ? "Curated tournaments" : "Summer photo cup";
            album.description = i == 0 ? null : "The best summer photo of the club";
            album.albumType = i == 0 ? "curated_tournaments" : "tournaments";
            album.visibility = "PUBLIC";
            album.publicRead = true;
            album.metaData = i == 0 ? "{\"albums\":[" + (CURATED_TOURNAMENTS_ALBUM_ID + 1) + "]}" : "{\"is_published\":true}";
            album.categoryIds.add(categoryIds.get("Sports"));
            store.albums.put(album.albumId, album);
        }
    }

    /** Program (b) channels: the album that lists the curated channels. */
    public static final long CURATED_CHANNELS_ALBUM_ID = 400L;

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
        // program (b) web pages
        if (app != null && (HOST + LandingEndpoints.LANDING).equals(app.landingPageUrl)) {
            app.landingPageUrl = baseUrl + LandingEndpoints.LANDING;
        }
        // the avatar pack's pictures
        for (Store.Asset picture : store.assets.values()) {
            if (picture.fullURL != null && picture.fullURL.startsWith(HOST + StaticAssetEndpoints.ASSETS)) {
                picture.fullURL = baseUrl + picture.fullURL.substring(HOST.length());
            }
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
        nav.add(navItem(5, "Tournaments", "tournaments", 5));
        nav.add(navItem(6, "Places", "schedule", 6));   // the places near the user (LocationsActivity)
        nav.add(navItem(7, "Tags", "tags", 7));         // the member's own tags (TagsV2MenuSelectActivity)
        JsonObject mainNavigation = new JsonObject();
        mainNavigation.add("items", nav);
        items.add("mobile_main_navigation", mainNavigation);
        // the tabs' colours: the shown tab's picture and title, the others'
        items.add("mobile_main_navigation_item_color_active", valued("#007CFF"));
        items.add("mobile_main_navigation_item_color", valued("#757575"));
        // program (b)'s side menu (the secondary navigation; "on" items, in order)
        JsonArray sideMenu = new JsonArray();
        sideMenu.add(navItem(11, "Training", "training", 1));
        sideMenu.add(navItem(12, "Planets", "change-ecosystem", 2));
        sideMenu.add(navItem(13, "Chats", "/pageChat/", 3));   // a page chat link with no page opens the chat rooms
        JsonObject secondaryNavigation = new JsonObject();
        secondaryNavigation.add("items", sideMenu);
        items.add("mobile_secondary_navigation", secondaryNavigation);

        items.addProperty("activity_wall_all_enabled", true);
        items.addProperty("activity_wall_all_title", "All");
        items.addProperty("activity_wall_all_order", 1);
        items.addProperty("enable_followers_global", "true");
        items.addProperty("enable_following_global", "true");
        items.addProperty("enable_friends_global", "true");
        // push: program (a) sets OneSignal up only when the settings give its app id
        items.add("technical_onesignal_app_id", valued("5eed0000-0000-4000-8000-000000000a76"));
        // program (b) chat: new-chat contact rows show the contact's place
        items.addProperty("disable_near_me_city_state_country_on_profiles", false);

        // program (b) near me: the kinds of results its tabs list
        for (String tab : new String[]{"people", "groups", "pages", "places", "offers", "events"}) {
            items.addProperty("nearme_tab_" + tab + "_enabled", true);
        }
        // end of near me
        // the tags tab loads the curated tags from the address the settings give
        items.addProperty("curated_tags", host + TagEndpoints.CURATED);
        // the tag menu's curated audiences album
        items.add("curated_audiences", curatedAudiencesItem());
        // the most people a chat started from tags may hold (the tag picker checks it)
        items.add("chat_max_participants", valued("300"));
        // the spotlight a group's leaderboard widget shows (its rank type and sort)
        JsonObject spotlight = new JsonObject();
        spotlight.addProperty("key", "spotlight_setting");
        spotlight.addProperty("active", true);
        spotlight.addProperty("rankType", "POINTS");
        spotlight.addProperty("sortField", "TOTAL");
        JsonObject spotlightLink = new JsonObject();
        spotlightLink.addProperty("title", "View profile");
        spotlight.add("linkto", spotlightLink);
        items.add("spotlight_setting", spotlight);
        // the leaderboard's link to the rankings (its title), and the rankings' tabs (the first five
        // active ones of a group's rankings take its periods: week, month, all time)
        JsonObject rankingSettings = new JsonObject();
        rankingSettings.addProperty("title", "Rankings");
        rankingSettings.addProperty("rankType", "POINTS");
        rankingSettings.addProperty("sortField", "TOTAL");
        items.add("rankingSettings", rankingSettings);
        JsonArray rankingTabs = new JsonArray();
        String[][] periods = {{"This Week", "WEEKLY"}, {"This Month", "MONTHLY"}, {"All Time", "TOTAL"}};
        for (int i = 0; i < periods.length; i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", 21 + i);
            tab.addProperty("title", "Points");
            tab.addProperty("period", periods[i][0]);
            tab.addProperty("order", i + 1);
            tab.addProperty("active", true);
            tab.addProperty("rankType", "POINTS");
            tab.addProperty("sortField", periods[i][1]);
            tab.addProperty("gradient_start", "#1E88E5");
            tab.addProperty("gradient_end", "#0D47A1");
            rankingTabs.add(tab);
        }
        JsonObject rankingsContainer = new JsonObject();
        rankingsContainer.add("items", rankingTabs);
        items.add("rankingsSettingsContainer", rankingsContainer);
        // program (b)'s profile shows the user's action stats grouped by these rank types (the last
        // one collects every ranking)
        JsonObject pointsStat = new JsonObject();
        pointsStat.addProperty("rankType", "POINTS");
        pointsStat.addProperty("rankTypeDisplayName", "Points");
        pointsStat.addProperty("rankTypeIcon", "points_icon.png");
        pointsStat.addProperty("rankTypeBanner", "points_banner.png");
        pointsStat.addProperty("order", 1);
        JsonArray actionStats = new JsonArray();
        actionStats.add(pointsStat);
        items.add("profile_action_stat_rank_types_new", actionStats);
        // and shows them: its "my impact" section is on, for the public too
        items.addProperty("profile_my_impact", false);
        items.addProperty("disable_my_impact_on_profile_for_public", false);
        programBOnboarding(items, host);
        // program (b) channels: the album that lists the curated channels
        JsonObject curatedChannel = new JsonObject();
        curatedChannel.addProperty("id", CURATED_CHANNELS_ALBUM_ID);
        curatedChannel.addProperty("key", "curated_channel");
        curatedChannel.addProperty("active", true);
        items.add("curated_channel", curatedChannel);
        items.add("curated_challenge", curatedChallengeItem());
        items.add("curated_tournaments", curatedTournamentsItem());
        // the avatar pack program (a)'s photo picker offers, named by asset_name (program (b)
        // reads an albumId, left out: its own avatar screens stay off)
        JsonObject avatarPack = new JsonObject();
        avatarPack.addProperty("active", true);
        avatarPack.addProperty("key", "wl_special_user_avatar_pack");
        avatarPack.addProperty("asset_name", AVATAR_PACK_ALBUM_ID);
        items.add("wl_special_user_avatar_pack", avatarPack);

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

    // ---- program (b): the white-label items that its start, welcome, sign-up, log-in and onboarding
    // screens (and the screens after them) read without a null check; plain working values.
    private static void programBOnboarding(JsonObject items, String host) {
        items.addProperty("technical_other_cdn_url", host + "/");
        JsonObject legal = new JsonObject();
        legal.addProperty("active", false);
        items.add("legal_form_values_gdpr", legal);
        items.addProperty("branding_colors_link_color", "#1E88E5");
        items.addProperty("branding_colors_smart_tags_color", "#D0F1DC");
        items.addProperty("branding_colors_smart_tags_selected_color", "#00C853");
        items.addProperty("branding_colors_private_tags_color", "#E3F2FD");
        items.addProperty("branding_colors_private_tags_selected_color", "#1E88E5");
        items.add("onboarding_mobile_screen_login_button_color", valued("#1E88E5"));
        items.add("onboarding_mobile_screen_login_close_fg_color", valued("#FFFFFF"));
        items.add("onboarding_mobile_screen_welcome_msg_color", valued("#FFFFFF"));
        items.add("onboarding_mobile_screen_msg_screen_text_valign", valued("center"));
        String assets = host + "/assets";
        for (String key : new String[]{"branding_mobile_specific_logo", "branding_mobile_specific_logo_top_nav",
                "branding_mobile_specific_app_icon", "onboarding_mobile_screen_login_bg_image",
                "onboarding_mobile_screen_welcome_bg1", "onboarding_mobile_screen_welcome_bg2",
                "onboarding_mobile_screen_welcome_logo"}) {
            JsonObject asset = new JsonObject();
            asset.addProperty("asset_name", key + ".png");
            asset.addProperty("asset_path", assets);
            asset.addProperty("active", true);
            items.add(key, asset);
        }
        JsonArray features = new JsonArray();
        JsonObject textPost = new JsonObject();
        textPost.addProperty("key", "home_screen_feature_text_post");
        textPost.addProperty("title", "Text post");
        textPost.addProperty("value", "on");
        textPost.addProperty("active", true);
        textPost.addProperty("order", 1);
        features.add(textPost);
        // home wall: the activity wall feature, paged by offset
        JsonObject activityWall = new JsonObject();
        activityWall.addProperty("key", "home_screen_feature_activity");
        activityWall.addProperty("title", "Activity");
        activityWall.addProperty("value", "on");
        activityWall.addProperty("active", true);
        activityWall.addProperty("order", 2);
        activityWall.addProperty("stacked_enabled", false);
        activityWall.addProperty("stacked_counts_enabled", false);
        features.add(activityWall);
        items.add("home_screen_feature_activity", activityWall);
        items.add("home_screen_feature_impact_stats", new JsonArray());
        JsonObject homeScreenFeature = new JsonObject();
        homeScreenFeature.add("items", features);
        items.add("home_screen_feature", homeScreenFeature);
        JsonArray bg = new JsonArray();
        bg.add("#1E88E5");
        JsonArray text = new JsonArray();
        text.add("#FFFFFF");
        items.add("camera_module_colors_bg", bg);
        items.add("camera_module_colors_text", text);
        items.add("livestream_album_ids", new JsonArray());
        items.add("have_ability_to_start_livestream", valued("off"));
        items.add("have_ability_to_start_livestream_across_planet", valued("off"));
        items.add("onboarding_users_added_as_friends", new JsonArray());
    }

    private static JsonObject valued(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("active", true);
        return o;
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
        JsonObject config = new JsonObject();
        // program (a)'s main shell: how often (seconds) it refreshes the notification badge
        config.addProperty("notificationRefreshInterval", 30);
        // program (a)'s interests: the curated tags this server serves (start-up stores it in the settings)
        config.addProperty("userProfileInterestsAssetUrl", HOST + TagEndpoints.CURATED);
        // program (a)'s More tab: the grid's entries, and the invitation address its share item sends
        String[] more = {"moreShareTheApp", "moreSettings", "morePeople", "moreLeaderboard", "moreAchievements", "moreChat", "moreWallet", "morePayment"};
        for (int i = 0; i < more.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("active", true);
            item.addProperty("order", i);
            config.add(more[i], item);
        }
        config.addProperty("applicationInvitePageUrl", HOST + "/invite/" + APP_KEY);
        // end of program (a)'s More tab
        // program (a)'s Achievements: the badges screen's one section, the account's earned badges
        JsonObject earned = new JsonObject();
        earned.addProperty("title", "Earned");
        earned.addProperty("active", true);
        earned.add("albumTypes", new JsonArray());
        earned.getAsJsonArray("albumTypes").add("badge");
        JsonObject badgesView = new JsonObject();
        badgesView.addProperty("active", true);
        badgesView.add("categories", new JsonArray());
        badgesView.getAsJsonArray("categories").add(earned);
        config.add("badgesview", badgesView);
        // end of program (a)'s Achievements
        // program (a)'s tournament form: a new tournament starts 20 minutes ahead, at least 10
        // (the form's own starting values)
        config.addProperty("pollstartDateModifierMinutes", 20);
        config.addProperty("pollStartDateMinimumMinutes", 10);
        // the tournaments browse (surl://tournaments): its one row, the tournaments (the albums of their entries)
        JsonObject tournamentRow = new JsonObject();
        tournamentRow.addProperty("title", "Tournaments");
        tournamentRow.addProperty("active", true);
        tournamentRow.addProperty("order", 0);
        JsonArray tournamentTypes = new JsonArray();
        tournamentTypes.add("tournament");
        tournamentRow.add("albumTypes", tournamentTypes);
        JsonObject browseTournaments = new JsonObject();
        browseTournaments.addProperty("active", true);
        browseTournaments.add("categories", new JsonArray());
        browseTournaments.getAsJsonArray("categories").add(tournamentRow);
        config.add("browsetournaments", browseTournaments);
        // program (a)'s marketplace: More's entry, one row of offers on its products tab
        JsonObject featured = new JsonObject();
        featured.addProperty("title", "Featured");
        featured.addProperty("active", true);
        featured.addProperty("order", 0);
        JsonObject marketplace = new JsonObject();
        marketplace.addProperty("active", true); // and More's Marketplace entry
        marketplace.addProperty("order", 6);
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        rows.add(featured);
        marketplace.add("categories", rows);
        config.add("marketplace", marketplace);
        // program (a)'s events: a marketplace row of events; an event's detail has its Attending tab
        JsonObject eventRow = new JsonObject();
        eventRow.addProperty("title", "Events");
        eventRow.addProperty("active", true);
        eventRow.addProperty("order", 1);
        com.google.gson.JsonArray eventTypes = new com.google.gson.JsonArray();
        eventTypes.add("EVENT");
        eventRow.add("albumTypes", eventTypes);
        rows.add(eventRow);
        JsonObject attending = new JsonObject();
        attending.addProperty("title", "Going");
        attending.addProperty("type", "Attending");
        attending.addProperty("active", true);
        attending.addProperty("order", 0);
        com.google.gson.JsonArray eventTabs = new com.google.gson.JsonArray();
        eventTabs.add(attending);
        JsonObject eventDetail = new JsonObject();
        eventDetail.add("categories", eventTabs);
        config.add("eventdetailview", eventDetail);
        // end of program (a)'s events
        // the application's live stream (LiveStreamInfo: active, type, the album's id)
        JsonObject appStream = new JsonObject();
        appStream.addProperty("active", true);
        appStream.addProperty("type", "application");
        appStream.addProperty("value", APP_LIVE_STREAM_ALBUM_ID);
        com.google.gson.JsonArray liveStreams = new com.google.gson.JsonArray();
        liveStreams.add(appStream);
        config.add("livestreamAlbumIds", liveStreams);
        // the live stream config (LiveStreamConfigResponse): the Google OAuth client going live uses
        JsonObject liveStreamConfig = new JsonObject();
        liveStreamConfig.addProperty("id", 1);
        liveStreamConfig.addProperty("clientId", "stub-google-client-id");
        liveStreamConfig.addProperty("clientSecret", "stub-google-client-secret");
        config.add("livestreamConfig", liveStreamConfig);
        // More's Influencers entry, and the influencer browse's one row, the influencer pages
        JsonObject pages = new JsonObject();
        pages.addProperty("title", "Influencers");
        pages.addProperty("active", true);
        pages.addProperty("order", 0);
        com.google.gson.JsonArray pageTypes = new com.google.gson.JsonArray();
        pageTypes.add("influencer");
        pages.add("albumTypes", pageTypes);
        JsonObject influencers = new JsonObject();
        influencers.addProperty("active", true);
        influencers.addProperty("order", 7);
        com.google.gson.JsonArray influencerRows = new com.google.gson.JsonArray();
        influencerRows.add(pages);
        influencers.add("categories", influencerRows);
        config.add("browseinfluencers", influencers);
        // More's Groups entry (the groups browse), and members may create groups (its app bar's
        // create icon)
        JsonObject groups = new JsonObject();
        groups.addProperty("active", true);
        groups.addProperty("order", 8);
        JsonObject groupRow = new JsonObject(); // the browse's one row, the groups
        groupRow.addProperty("title", "All groups");
        groupRow.addProperty("active", true);
        groupRow.addProperty("order", 0);
        com.google.gson.JsonArray groupTypes = new com.google.gson.JsonArray();
        groupTypes.add("group");
        groupRow.add("albumTypes", groupTypes);
        com.google.gson.JsonArray groupRows = new com.google.gson.JsonArray();
        groupRows.add(groupRow);
        groups.add("categories", groupRows);
        config.add("browsegroups", groups);
        config.addProperty("allowUsersToCreateGroups", true);
        // the Channels tab's browse (its white-label item links to "channels"): one row of channels
        JsonObject channelRow = new JsonObject();
        channelRow.addProperty("title", "Channels");
        channelRow.addProperty("active", true);
        channelRow.addProperty("order", 0);
        com.google.gson.JsonArray channelTypes = new com.google.gson.JsonArray();
        channelTypes.add("channel");
        channelRow.add("albumTypes", channelTypes);
        JsonObject browseChannels = new JsonObject();
        browseChannels.addProperty("active", true);
        com.google.gson.JsonArray channelRows = new com.google.gson.JsonArray();
        channelRows.add(channelRow);
        browseChannels.add("categories", channelRows);
        config.add("browsechannels", browseChannels);
        // More's Quizzes entry (the quiz browse lists the packs of /pack/search), and how a right
        // answer scores: 10 points at the first attempt, within the hour
        JsonObject quizzes = new JsonObject();
        quizzes.addProperty("active", true);
        quizzes.addProperty("order", 9);
        quizzes.add("categories", new JsonArray());
        config.add("browsequiz", quizzes);
        config.add("quizScoreRules", com.google.gson.JsonParser.parseString("{\"baseScore\":10,\"maxAttempts\":3,\"attempts\":{\"1\":1},"
                + "\"time\":{\"3600\":1},\"stars\":{\"0\":1}}"));
        // More's link items (an icon and a title each) to the tournaments browse and the trails list
        JsonArray links = new JsonArray();
        String[][] linked = {{"Tournaments", "surl://tournaments"}, {"Trails", "surl://trails"}};
        for (int i = 0; i < linked.length; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("active", true);
            link.addProperty("order", 10 + i);
            link.addProperty("title", linked[i][0]);
            link.addProperty("url", linked[i][1]);
            link.addProperty("icon", HOST + StaticAssetEndpoints.ASSETS + linked[i][0].toLowerCase() + ".png");
            links.add(link);
        }
        JsonObject moreLinks = new JsonObject();
        moreLinks.addProperty("active", true);
        moreLinks.add("items", links);
        config.add("moreLinkItems", moreLinks);
        return config;
    }
}
