/*
 * Holds the relative request paths of a remote service as string constants, mostly grouped by
 * first path segment such as account, retailer, application, consumer and notification, followed
 * by three static string helpers. Every value is a literal that starts with a slash and names no
 * host. The constants keep no mutable state and need no call order, so any class can read them
 * directly. Of the helpers, decodeString XORs each character with one of two keys that alternate
 * from the end of the string, while B and decode hand back their argument untouched.
 */
package com.altazo.sdk.data;

/**
 * Java supplies a public no-argument constructor here because none is declared, but no instance is
 * needed since every member is static. The fields are static final Strings set from literals, so
 * they are compile-time constants that javac copies into each class that reads them; a changed
 * value reaches a caller only after that caller is recompiled.
 */
public final class AltazoEndpoints {
    /**
     * /account/login is a leading prefix of /account/login/validate and /account/login/delegate,
     * so code that matches paths with startsWith must test the longer ones first or compare whole
     * strings.
     */
    public static final String _account_login = "/account/login";
    public static final String _account_login_validate = "/account/login/validate";
    /**
     * /account/create is likewise a prefix of /account/create/validate; the two are distinct
     * constants and must not be merged by prefix matching.
     */
    public static final String _account_create = "/account/create";
    public static final String _account_create_validate = "/account/create/validate";
    public static final String _account_logout = "/account/logout";
    public static final String _account_get = "/account/get";
    public static final String _account_search = "/account/search";
    /**
     * Casing is mixed in this group: passwordchange and requestpasswordreset are all lower case,
     * while validateAccount and requestValidateAccount use camel case. Java string equality is
     * case-sensitive, so keep each value exactly as written.
     */
    public static final String _account_passwordchange = "/account/passwordchange";
    public static final String _account_passwordreset = "/account/passwordreset";
    public static final String _account_validatepasswordreset = "/account/validatepasswordreset";
    public static final String _account_requestpasswordreset = "/account/requestpasswordreset";
    public static final String _account_referral_list = "/account/referral/list";
    public static final String _account_active_update = "/account/active/update";
    public static final String _account_block = "/account/block";
    public static final String _account_validateAccount = "/account/validateAccount";
    public static final String _account_requestValidateAccount = "/account/requestValidateAccount";
    /**
     * The account location paths are separate from /location/trilaterate/cache further down, which
     * sits under the location segment rather than the account one.
     */
    public static final String _account_location_update = "/account/location/update";
    public static final String _account_location_trilaterate = "/account/location/trilaterate";
    public static final String _account_username_update = "/account/username/update";
    public static final String _account_login_delegate = "/account/login/delegate";


    /**
     * Differs from /account/validateAccount only by its Signup suffix, which makes
     * /account/validateAccount a plain string prefix of this value.
     */
    public static final String _account_validateAccountSignup = "/account/validateAccountSignup";


    /**
     * Settings have their own segment under account, so /account/settings/get and /account/get are
     * unrelated values despite the shared get.
     */
    public static final String _account_settings_get = "/account/settings/get";
    public static final String _account_settings_update = "/account/settings/update";


    /**
     * /account/profile/search and /account/search differ only by the profile segment; choose the
     * constant by its value, not by a partial name match.
     */
    public static final String _account_profile_get = "/account/profile/get";
    public static final String _account_profile_assets = "/account/profile/assets";
    public static final String _account_profile_search = "/account/profile/search";
    public static final String _account_profile_update = "/account/profile/update";


    /**
     * Region paths offer only get and search here, with no create or update counterparts.
     */
    public static final String _region_get = "/region/get";
    public static final String _region_search = "/region/search";

    /**
     * Singular and plural forms coexist in the retailer group: /retailer/location/search and
     * /retailer/locations/search are two distinct values one letter apart, as are
     * /retailer/location/get and /retailer/locations/getList.
     */
    public static final String _retailer_voucher_updatestatus = "/retailer/voucher/updatestatus";
    public static final String _retailer_location_get = "/retailer/location/get";
    public static final String _retailer_location_search = "/retailer/location/search";
    public static final String _retailer_create = "/retailer/create";
    public static final String _retailer_get = "/retailer/get";
    public static final String _retailer_update = "/retailer/update";
    public static final String _retailer_search = "/retailer/search";
    public static final String _retailer_delete = "/retailer/delete";
    public static final String _retailer_location_create = "/retailer/location/create";
    public static final String _retailer_location_update = "/retailer/location/update";
    public static final String _retailer_location_delete = "/retailer/location/delete";
    public static final String _retailer_locations_search = "/retailer/locations/search";
    /**
     * distancesearch is all lower case, unlike getList on the next line; both sit under the plural
     * locations segment.
     */
    public static final String _retailer_locations_distancesearch = "/retailer/locations/distancesearch";
    public static final String _retailer_locations_getList = "/retailer/locations/getList";
    /**
     * The searchindex update path also exists under /offer/location/, so two constants share the
     * same tail under different prefixes.
     */
    public static final String _retailer_location_searchindex_update = "/retailer/location/searchindex/update";
    public static final String _retailer_login = "/retailer/login";
    public static final String _retailer_offer_search = "/retailer/offer/search";
    public static final String _retailer_offer_get = "/retailer/offer/get";
    public static final String _retailer_offer_create = "/retailer/offer/create";
    public static final String _retailer_offer_update = "/retailer/offer/update";
    public static final String _retailer_offer_delete = "/retailer/offer/delete";
    /**
     * /retailer/offer/transaction/... nests under /retailer/offer, so the shorter /retailer/offer
     * paths are string prefixes of these longer ones.
     */
    public static final String _retailer_offer_transaction_update = "/retailer/offer/transaction/update";
    public static final String _retailer_offer_transaction_search = "/retailer/offer/transaction/search";
    public static final String _retailer_offer_location_search = "/retailer/offer/location/search";
    public static final String _retailer_offer_location_delete = "/retailer/offer/location/delete";
    /**
     * batchUpdate uses camel case while the neighbouring delete and search are lower case.
     */
    public static final String _retailer_offer_location_batchUpdate = "/retailer/offer/location/batchUpdate";
    public static final String _retailer_offer_status = "/retailer/offer/status";
    /**
     * These voucher paths put a camel-case verb directly after /retailer, unlike
     * /retailer/voucher/updatestatus at the top of the group, which nests a voucher segment.
     */
    public static final String _retailer_redeemVoucher = "/retailer/redeemVoucher";
    public static final String _retailer_getPurchasedVouchers = "/retailer/getPurchasedVouchers";
    public static final String _retailer_getVoucherDetails = "/retailer/getVoucherDetails";


    /**
     * Bare /application is a leading prefix of every path in this group, including the placement
     * and certificate paths. The secure application paths near the end begin with /secure instead,
     * so they never share this prefix.
     */
    public static final String _application = "/application";
    public static final String _application_create = "/application/create";
    public static final String _application_list = "/application/list";
    public static final String _application_get = "/application/get";
    public static final String _application_update = "/application/update";
    public static final String _application_delete = "/application/delete";
    public static final String _application_search = "/application/search";
    public static final String _application_active = "/application/active";
    public static final String _application_users = "/application/users";
    public static final String _application_versions = "/application/versions";
    public static final String _application_placement_create = "/application/placement/create";
    public static final String _application_placement_get = "/application/placement/get";
    public static final String _application_placement_update = "/application/placement/update";
    public static final String _application_placement_delete = "/application/placement/delete";
    public static final String _application_placement_search = "/application/placement/search";
    public static final String _application_certificate_create = "/application/certificate/create";


    /**
     * As plain strings /employee/assign is a prefix of /employee/assignToLocation, though not as a
     * path segment. A startsWith check would confuse the two, while matching whole segments would
     * not.
     */
    public static final String _employee_create = "/employee/create";
    public static final String _employee_get = "/employee/get";
    public static final String _employee_update = "/employee/update";
    public static final String _employee_delete = "/employee/delete";
    public static final String _employee_search = "/employee/search";
    public static final String _employee_assignToLocation = "/employee/assignToLocation";
    public static final String _employee_assign = "/employee/assign";
    public static final String _employee_unassign = "/employee/unassign";


    /**
     * The ads group has only the find path; find also appears under /mission/find, so the segment,
     * not the verb, tells them apart.
     */
    public static final String _ads_find = "/ads/find";


    /**
     * /analytics/usage is a string prefix of /analytics/usage/batch and /analytics/usage/file,
     * while filteredUsage and aggregatedFilteredUsage are separate camel-case segments.
     */
    public static final String _analytics_usage = "/analytics/usage";
    public static final String _analytics_filteredUsage = "/analytics/filteredUsage";
    public static final String _analytics_aggregatedFilteredUsage = "/analytics/aggregatedFilteredUsage";
    public static final String _analytics_useractivity = "/analytics/useractivity";
    public static final String _analytics_usage_batch = "/analytics/usage/batch";
    public static final String _analytics_usage_file = "/analytics/usage/file";


    /**
     * getfbtoken is a single lower-case segment; the three facebook paths share no further
     * nesting.
     */
    public static final String _facebook_getfbtoken = "/facebook/getfbtoken";
    public static final String _facebook_graph = "/facebook/graph";
    public static final String _facebook_login = "/facebook/login";


    /**
     * The twitter group has a login path like facebook, plus authorize in place of the token and
     * graph paths.
     */
    public static final String _twitter_login = "/twitter/login";
    public static final String _twitter_authorize = "/twitter/authorize";


    /**
     * /app is a separate segment from /application, yet as raw strings /app is a prefix of
     * /application. Only a check that includes the trailing slash, such as startsWith("/app/"),
     * keeps the two apart.
     */
    public static final String _app_post = "/app/post";
    public static final String _app_get = "/app/get";
    public static final String _app_regen = "/app/regen";


    /**
     * The leaderboard group is plain create, update, get, delete and search, with no nested
     * segments.
     */
    public static final String _leaderboard_create = "/leaderboard/create";
    public static final String _leaderboard_update = "/leaderboard/update";
    public static final String _leaderboard_get = "/leaderboard/get";
    public static final String _leaderboard_delete = "/leaderboard/delete";
    public static final String _leaderboard_search = "/leaderboard/search";


    /**
     * personal/ranks and historical/search nest two levels, while update and search sit directly
     * under /ranking.
     */
    public static final String _ranking_personal_ranks = "/ranking/personal/ranks";
    public static final String _ranking_historical_search = "/ranking/historical/search";
    public static final String _ranking_update = "/ranking/update";
    public static final String _ranking_search = "/ranking/search";


    /**
     * Bare /achievement prefixes every achievement path, including the tier and progress
     * sub-groups below.
     */
    public static final String _achievement = "/achievement";
    public static final String _achievement_create = "/achievement/create";
    public static final String _achievement_update = "/achievement/update";
    public static final String _achievement_get = "/achievement/get";
    public static final String _achievement_tag_list = "/achievement/tag/list";
    public static final String _achievement_search = "/achievement/search";
    public static final String _achievement_delete = "/achievement/delete";
    public static final String _achievement_list = "/achievement/list";
    public static final String _achievement_tier_create = "/achievement/tier/create";
    public static final String _achievement_tier_get = "/achievement/tier/get";
    public static final String _achievement_tier_update = "/achievement/tier/update";
    public static final String _achievement_tier_delete = "/achievement/tier/delete";
    public static final String _achievement_tier_search = "/achievement/tier/search";
    public static final String _achievement_progress_get = "/achievement/progress/get";
    public static final String _achievement_progress_update = "/achievement/progress/update";
    /**
     * override sits beside update under progress, so progress has three distinct operations: get,
     * update and override.
     */
    public static final String _achievement_progress_override = "/achievement/progress/override";


    /**
     * Login paths exist under several segments: /account/login, /retailer/login, /consumer/login,
     * /facebook/login, /twitter/login and /secure/login. Each is its own constant, with no shared
     * value.
     */
    public static final String _consumer_achievement_get = "/consumer/achievement/get";
    public static final String _consumer_login = "/consumer/login";


    /**
     * getbyversion is one lower-case segment, so /appconfig/get is a string prefix of it.
     */
    public static final String _appconfig_create = "/appconfig/create";
    public static final String _appconfig_update = "/appconfig/update";
    public static final String _appconfig_get = "/appconfig/get";
    public static final String _appconfig_search = "/appconfig/search";
    public static final String _appconfig_delete = "/appconfig/delete";
    public static final String _appconfig_getbyversion = "/appconfig/getbyversion";


    /**
     * /note/batch is a separate operation beside the single-item create, get, update and delete
     * paths.
     */
    public static final String _note_create = "/note/create";
    public static final String _note_get = "/note/get";
    public static final String _note_update = "/note/update";
    public static final String _note_delete = "/note/delete";
    public static final String _note_batch = "/note/batch";
    public static final String _note_search = "/note/search";


    /**
     * /asset/delete and /asset/remove are distinct values, so neither can stand for the other in a
     * lookup.
     */
    public static final String _asset_create = "/asset/create";
    public static final String _asset_get = "/asset/get";
    public static final String _asset_update = "/asset/update";
    public static final String _asset_delete = "/asset/delete";
    public static final String _asset_remove = "/asset/remove";
    public static final String _asset_search = "/asset/search";


    /**
     * /rating/index/search reappears under the location segment as /location/rating/index/search;
     * the two differ only in their leading segment.
     */
    public static final String _rating_create = "/rating/create";
    public static final String _rating_delete = "/rating/delete";
    public static final String _rating_update = "/rating/update";
    public static final String _rating_search = "/rating/search";
    public static final String _rating_index_search = "/rating/index/search";


    public static final String _album_search = "/album/search";


    /**
     * Bare /location is a leading prefix of every location path in this group, including the
     * deprecated details path.
     */
    public static final String _location = "/location";
    public static final String _location_create = "/location/create";
    @Deprecated
    public static final String _location_details_get = "/location/details/get";
    public static final String _location_get = "/location/get";
    public static final String _location_search = "/location/search";
    public static final String _location_rating_index_search = "/location/rating/index/search";
    /**
     * /location/trilaterate/cache is a string prefix of /location/trilaterate/cache/submit on the
     * next line.
     */
    public static final String _location_trilaterate_cache = "/location/trilaterate/cache";
    public static final String _location_trilaterate_cache_submit = "/location/trilaterate/cache/submit";


    /**
     * The pathing group has one path, compute, with no variants.
     */
    public static final String _pathing_compute = "/pathing/compute";


    /**
     * /trip prefixes /trip/match, which in turn prefixes /trip/match/process, giving a three-deep
     * chain for any prefix matching.
     */
    public static final String _trip = "/trip";
    public static final String _trip_match = "/trip/match";
    public static final String _trip_match_process = "/trip/match/process";


    /**
     * Bare /tracking prefixes every tracking path here; path/get and predicted/get nest a second
     * segment before the verb.
     */
    public static final String _tracking = "/tracking";
    public static final String _tracking_search = "/tracking/search";
    public static final String _tracking_path_get = "/tracking/path/get";
    public static final String _tracking_predicted_get = "/tracking/predicted/get";
    public static final String _tracking_batch_create = "/tracking/batch/create";
    /**
     * /dependent has its own first segment, although it is declared among the tracking paths.
     */
    public static final String _dependent = "/dependent";


    /**
     * The shipment group is a single bare path with no operation segment.
     */
    public static final String _shipment = "/shipment";


    /**
     * /route prefixes list, timespan and get, so a startsWith("/route") test matches all four.
     */
    public static final String _route = "/route";
    public static final String _route_list = "/route/list";
    public static final String _route_timespan = "/route/timespan";
    public static final String _route_get = "/route/get";


    /**
     * /mission/invite/... nests under /mission, while /invite/mission further down is a separate
     * value with the two segments in the opposite order.
     */
    public static final String _mission_search = "/mission/search";
    public static final String _mission_get = "/mission/get";
    public static final String _mission_create = "/mission/create";
    public static final String _mission_update = "/mission/update";
    public static final String _mission_delete = "/mission/delete";
    public static final String _mission_find = "/mission/find";
    public static final String _mission_invite_create = "/mission/invite/create";
    public static final String _mission_invite_get = "/mission/invite/get";
    public static final String _mission_invite_update = "/mission/invite/update";
    public static final String _mission_invite_delete = "/mission/invite/delete";
    public static final String _mission_invite_search = "/mission/invite/search";
    public static final String _mission_format_search = "/mission/format/search";
    /**
     * searchByBillableEntity is camel case; the same suffix appears under /level.
     */
    public static final String _mission_searchByBillableEntity = "/mission/searchByBillableEntity";


    /**
     * /invite/offer is a string prefix of /invite/offerLocation, and /invite/album of
     * /invite/albumContest, so startsWith matching must test the longer values first.
     */
    public static final String _invite_get = "/invite/get";
    public static final String _invite_mission = "/invite/mission";
    public static final String _invite_offer = "/invite/offer";
    public static final String _invite_album = "/invite/album";
    public static final String _invite_event = "/invite/event";
    public static final String _invite_offerLocation = "/invite/offerLocation";
    /**
     * The value uses camel case, retailerLocation, although the field name is all lower case; go
     * by the value when matching.
     */
    public static final String _invite_retailerlocation = "/invite/retailerLocation";
    public static final String _invite_accept = "/invite/accept";
    public static final String _invite_gameLevel = "/invite/gameLevel";
    public static final String _invite_albumContest = "/invite/albumContest";


    /**
     * These purchase paths differ from /secure/purchase near the end, which has no operation
     * segment.
     */
    public static final String _purchase_search = "/purchase/search";
    public static final String _purchase_get = "/purchase/get";
    public static final String _purchase_create = "/purchase/create";
    public static final String _purchase_update = "/purchase/update";
    public static final String _purchase_delete = "/purchase/delete";
    public static final String _purchase_list = "/purchase/list";
    public static final String _purchase_gift = "/purchase/gift";


    /**
     * Subscription paths form four sub-groups: the base item, plan, option and usage. plan and
     * option each add a list operation that the base item lacks.
     */
    public static final String _subscription_create = "/subscription/create";
    public static final String _subscription_get = "/subscription/get";
    public static final String _subscription_update = "/subscription/update";
    public static final String _subscription_delete = "/subscription/delete";
    public static final String _subscription_plan_create = "/subscription/plan/create";
    public static final String _subscription_plan_get = "/subscription/plan/get";
    public static final String _subscription_plan_update = "/subscription/plan/update";
    public static final String _subscription_plan_delete = "/subscription/plan/delete";
    public static final String _subscription_plan_list = "/subscription/plan/list";
    public static final String _subscription_option_create = "/subscription/option/create";
    public static final String _subscription_option_get = "/subscription/option/get";
    public static final String _subscription_option_update = "/subscription/option/update";
    public static final String _subscription_option_delete = "/subscription/option/delete";
    public static final String _subscription_option_list = "/subscription/option/list";
    public static final String _subscription_validate = "/subscription/validate";
    public static final String _subscription_usage_get = "/subscription/usage/get";
    public static final String _subscription_usage_update = "/subscription/usage/update";
    /**
     * invoice is a third usage operation beside get and update.
     */
    public static final String _subscription_usage_invoice = "/subscription/usage/invoice";

    /**
     * /ticket/save is a string prefix of /ticket/save/fileUpload, while getList, count and
     * ticketoffers sit directly under /ticket.
     */
    public static final String _ticket_save = "/ticket/save";
    public static final String _ticket_save_fileUpload = "/ticket/save/fileUpload";
    public static final String _ticket_getList = "/ticket/getList";
    public static final String _ticket_count = "/ticket/count";
    public static final String _ticket_ticketoffers = "/ticket/ticketoffers";


    /**
     * duplicate is an operation found only in the category group.
     */
    public static final String _category_update = "/category/update";
    public static final String _category_get = "/category/get";
    public static final String _category_create = "/category/create";
    public static final String _category_search = "/category/search";
    public static final String _category_delete = "/category/delete";
    public static final String _category_duplicate = "/category/duplicate";
    /**
     * /categories is its own plural first segment, not a child of /category, and is deprecated, so
     * each use draws a compiler warning.
     */
    @Deprecated
    public static final String _categories = "/categories";


    /**
     * /config/... is a distinct segment from /appconfig/...; only the latter has getbyversion.
     */
    public static final String _config_update = "/config/update";
    public static final String _config_get = "/config/get";
    public static final String _config_create = "/config/create";
    public static final String _config_search = "/config/search";
    public static final String _config_delete = "/config/delete";


    /**
     * Field add and delete nest under /object/field, apart from the item-level get, create, search
     * and delete.
     */
    public static final String _object_get = "/object/get";
    public static final String _object_create = "/object/create";
    public static final String _object_search = "/object/search";
    public static final String _object_delete = "/object/delete";
    public static final String _object_field_add = "/object/field/add";
    public static final String _object_field_delete = "/object/field/delete";


    /**
     * Deprecated, so javac warns on each use; it is the only path under /challenge.
     */
    @Deprecated
    public static final String _challenge_invite = "/challenge/invite";


    /**
     * This is the only value that ends with a slash, so appending a segment directly, as in
     * "/object/data/" + "Item", gives "/object/data/Item" without a doubled or missing separator.
     * It is also a string prefix of the five /object/data paths that follow.
     */
    public static final String _object_data_ = "/object/data/";
    public static final String _object_data_update = "/object/data/update";
    public static final String _object_data_get = "/object/data/get";
    public static final String _object_data_create = "/object/data/create";
    public static final String _object_data_search = "/object/data/search";
    public static final String _object_data_delete = "/object/data/delete";


    /**
     * The game question and game word groups further down nest under /game/ as well, so /game/get
     * and /game/question/get share their first segment.
     */
    public static final String _game_update = "/game/update";
    public static final String _game_get = "/game/get";
    public static final String _game_create = "/game/create";
    public static final String _game_search = "/game/search";
    public static final String _game_delete = "/game/delete";


    /**
     * matchToken is camel case under /consumer/profile, which differs from /account/profile.
     */
    public static final String _consumer_profile_matchToken = "/consumer/profile/matchToken";


    /**
     * matchQuestions is a camel-case first segment with only a get operation.
     */
    public static final String _matchQuestions_get = "/matchQuestions/get";


    /**
     * /permissionable and /permissions are different first segments; only the latter has search
     * and distancesearch.
     */
    public static final String _permissionable_approve = "/permissionable/approve";
    public static final String _permissions_search = "/permissions/search";
    public static final String _permissions_distancesearch = "/permissions/distancesearch";


    /**
     * The media group holds the usual five item operations; /consumer/media/add/finished below is
     * a separate path.
     */
    public static final String _media_get = "/media/get";
    public static final String _media_search = "/media/search";
    public static final String _media_delete = "/media/delete";
    public static final String _media_update = "/media/update";
    public static final String _media_create = "/media/create";


    /**
     * The order group has the same five operations as media: create, update, search, delete and
     * get.
     */
    public static final String _order_create = "/order/create";
    public static final String _order_update = "/order/update";
    public static final String _order_search = "/order/search";
    public static final String _order_delete = "/order/delete";
    public static final String _order_get = "/order/get";


    /**
     * add and finished are two nested segments under /consumer/media, not one camel-case word.
     */
    public static final String _consumer_media_add_finished = "/consumer/media/add/finished";


    /**
     * The attempt and credential paths are interleaved, and attempt delete comes after the
     * credential block. credential/mfa/send nests a third segment under credential.
     */
    public static final String _thirdparty_attempt_update = "/thirdparty/attempt/update";
    public static final String _thirdparty_attempt_get = "/thirdparty/attempt/get";
    public static final String _thirdparty_attempt_create = "/thirdparty/attempt/create";
    public static final String _thirdparty_attempt_search = "/thirdparty/attempt/search";
    public static final String _thirdparty_credential_get = "/thirdparty/credential/get";
    public static final String _thirdparty_credential_search = "/thirdparty/credential/search";
    public static final String _thirdparty_credential_update = "/thirdparty/credential/update";
    public static final String _thirdparty_credential_create = "/thirdparty/credential/create";
    public static final String _thirdparty_credential_delete = "/thirdparty/credential/delete";
    public static final String _thirdparty_attempt_delete = "/thirdparty/attempt/delete";
    public static final String _thirdparty_credential_mfa_send = "/thirdparty/credential/mfa/send";


    /**
     * These use plural addConnections and removeConnections, while the /consumer/connection/group
     * paths further down use the singular addConnection and removeConnection.
     */
    public static final String _connection_group_addConnections = "/connection/group/addConnections";
    public static final String _connection_group_removeConnections = "/connection/group/removeConnections";
    public static final String _connection_group_search = "/connection/group/search";
    public static final String _connection_search = "/connection/search";


    /**
     * schedule/count sits beside schedule/search as its own path, not a parameter of it.
     */
    public static final String _notification_schedule_get = "/notification/schedule/get";
    public static final String _notification_schedule_delete = "/notification/schedule/delete";
    public static final String _notification_schedule_update = "/notification/schedule/update";
    public static final String _notification_schedule_create = "/notification/schedule/create";
    public static final String _notification_schedule_search = "/notification/schedule/search";
    public static final String _notification_schedule_count = "/notification/schedule/count";
    public static final String _notification_blocked_search = "/notification/blocked/search";
    public static final String _notification_blocked_batch = "/notification/blocked/batch";


    /**
     * Deprecated, so uses warn at compile time. As a string, bare /notification is a leading
     * prefix of every /notification path, including the schedule and blocked ones above.
     */
    @Deprecated
    public static final String _notification = "/notification";
    public static final String _notification_recipient_search = "/notification/recipient/search";
    public static final String _notification_search = "/notification/search";
    public static final String _notification_inbox = "/notification/inbox";
    public static final String _notification_custom = "/notification/custom";
    public static final String _notification_batch = "/notification/batch";
    public static final String _notification_token = "/notification/token";
    public static final String _notification_sms_validate = "/notification/sms/validate";
    public static final String _notification_sms_code = "/notification/sms/code";
    /**
     * /notification/recipient/search is a string prefix of this count variant.
     */
    public static final String _notification_recipient_search_count = "/notification/recipient/search/count";


    /**
     * Game questions nest under /game/question, so /game/get and /game/question/get are different
     * values.
     */
    public static final String _game_question_update = "/game/question/update";
    public static final String _game_question_create = "/game/question/create";
    public static final String _game_question_delete = "/game/question/delete";
    public static final String _game_question_get = "/game/question/get";
    public static final String _game_question_search = "/game/question/search";


    /**
     * questions and words each have their own get and update under /level.
     */
    public static final String _level_update = "/level/update";
    public static final String _level_create = "/level/create";
    public static final String _level_delete = "/level/delete";
    public static final String _level_get = "/level/get";
    public static final String _level_search = "/level/search";
    public static final String _level_questions_update = "/level/questions/update";
    public static final String _level_questions_get = "/level/questions/get";
    public static final String _level_words_get = "/level/words/get";
    public static final String _level_words_update = "/level/words/update";
    public static final String _level_searchByBillableEntity = "/level/searchByBillableEntity";


    /**
     * /event/attend is a plain string prefix of /event/attendance/search declared near the end.
     */
    public static final String _event_attend = "/event/attend";


    /**
     * /offer/lists prefixes both /offer/lists/count and the deprecated /offer/lists/get, so
     * startsWith matching must test the longer paths first.
     */
    public static final String _offer_get = "/offer/get";
    public static final String _offer_lists = "/offer/lists";
    /**
     * Deprecated: each use draws a javac warning, though the value is unchanged.
     */
    @Deprecated
    public static final String _offer_lists_get = "/offer/lists/get";
    /**
     * Also deprecated, with the same effect of a compile-time warning at each use.
     */
    @Deprecated
    public static final String _offer_details_get = "/offer/details/get";
    public static final String _offer_location_get = "/offer/location/get";
    public static final String _offer_location_searchindex_update = "/offer/location/searchindex/update";
    public static final String _offer_lists_count = "/offer/lists/count";
    public static final String _offer_top = "/offer/top";


    /**
     * Bare /flag prefixes every flag path, including the nested threshold/get.
     */
    public static final String _flag = "/flag";
    public static final String _flag_create = "/flag/create";
    public static final String _flag_get = "/flag/get";
    public static final String _flag_delete = "/flag/delete";
    public static final String _flag_override = "/flag/override";
    public static final String _flag_threshold_get = "/flag/threshold/get";


    /**
     * /offer/status/... is separate from /retailer/offer/status, which has no operation segment.
     */
    public static final String _offer_status_update = "/offer/status/update";
    public static final String _offer_status_get = "/offer/status/get";
    public static final String _offer_status_create = "/offer/status/create";
    public static final String _offer_status_delete = "/offer/status/delete";
    public static final String _offer_status_search = "/offer/status/search";


    /**
     * Bare /consumer/collection, declared further down, is a prefix of both paths here.
     */
    public static final String _consumer_collection_get = "/consumer/collection/get";
    public static final String _consumer_collection_search = "/consumer/collection/search";


    /**
     * Bare /like prefixes /like/delete.
     */
    public static final String _like = "/like";
    public static final String _like_delete = "/like/delete";


    /**
     * Status paths nest under /assignment/status, so /assignment/get and /assignment/status/get
     * are different values.
     */
    public static final String _assignment_update = "/assignment/update";
    public static final String _assignment_get = "/assignment/get";
    public static final String _assignment_create = "/assignment/create";
    public static final String _assignment_search = "/assignment/search";
    public static final String _assignment_delete = "/assignment/delete";

    public static final String _assignment_status_update = "/assignment/status/update";
    public static final String _assignment_status_get = "/assignment/status/get";
    public static final String _assignment_status_create = "/assignment/status/create";
    public static final String _assignment_status_search = "/assignment/status/search";
    public static final String _assignment_status_delete = "/assignment/status/delete";


    /**
     * customcount is one lower-case segment, and batch/update nests two segments.
     */
    public static final String _collection_customcount_update = "/collection/customcount/update";
    public static final String _collection_batch_update = "/collection/batch/update";


    /**
     * The pack group has list beside search as separate operations.
     */
    public static final String _pack_create = "/pack/create";
    public static final String _pack_list = "/pack/list";
    public static final String _pack_update = "/pack/update";
    public static final String _pack_get = "/pack/get";
    public static final String _pack_search = "/pack/search";
    public static final String _pack_delete = "/pack/delete";


    /**
     * Most audience paths sit directly under /audience, with suggestion and grouped adding a
     * second segment.
     */
    public static final String _audience_create = "/audience/create";
    public static final String _audience_get = "/audience/get";
    public static final String _audience_search = "/audience/search";
    public static final String _audience_delete = "/audience/delete";
    public static final String _audience_update = "/audience/update";
    public static final String _audience_interests = "/audience/interests";
    public static final String _audience_assignments = "/audience/assignments";
    public static final String _audience_assign = "/audience/assign";
    public static final String _audience_devices = "/audience/devices";
    public static final String _audience_ageGroups = "/audience/ageGroups";
    /**
     * The value ends in the singular experience, although the field name is plural; match on the
     * value.
     */
    public static final String _audience_experiences = "/audience/experience";
    public static final String _audience_suggestion_send = "/audience/suggestion/send";
    public static final String _audience_suggestion_list = "/audience/suggestion/list";
    public static final String _audience_suggestion_latest = "/audience/suggestion/latest";
    /**
     * offersByAudience is camel case under suggestion.
     */
    public static final String _audience_suggestion_offersByAudience = "/audience/suggestion/offersByAudience";
    public static final String _audience_grouped_get = "/audience/grouped/get";


    /**
     * getRequested is a single camel-case segment under /consumer/connection.
     */
    public static final String _consumer_connection_getRequested = "/consumer/connection/getRequested";


    /**
     * /consumer/album/contest prefixes search, get, approve, vote and remove, and
     * /consumer/album/user prefixes leave, add and remove.
     */
    public static final String _consumer_album_update = "/consumer/album/update";
    public static final String _consumer_album_get = "/consumer/album/get";
    public static final String _consumer_album_remove = "/consumer/album/remove";
    public static final String _consumer_album_approve = "/consumer/album/approve";
    public static final String _consumer_album_distanceSearch = "/consumer/album/distanceSearch";
    public static final String _consumer_album_add = "/consumer/album/add";
    public static final String _consumer_album_user_leave = "/consumer/album/user/leave";
    public static final String _consumer_album_user_add = "/consumer/album/user/add";
    public static final String _consumer_album_user_remove = "/consumer/album/user/remove";
    public static final String _consumer_album_notifications = "/consumer/album/notifications";
    public static final String _consumer_album_contest = "/consumer/album/contest";
    public static final String _consumer_album_contest_search = "/consumer/album/contest/search";
    public static final String _consumer_album_contest_get = "/consumer/album/contest/get";
    public static final String _consumer_album_contest_approve = "/consumer/album/contest/approve";
    public static final String _consumer_album_contest_vote = "/consumer/album/contest/vote";
    public static final String _consumer_album_contest_remove = "/consumer/album/contest/remove";


    public static final String _consumer_connection_group_get = "/consumer/connection/group/get";
    public static final String _consumer_connection_group_remove = "/consumer/connection/group/remove";
    public static final String _consumer_connection_group_details_get = "/consumer/connection/group/details/get";
    /**
     * Bare /consumer/connection/group prefixes the get, remove and details/get paths around it and
     * the add and remove paths further down.
     */
    public static final String _consumer_connection_group = "/consumer/connection/group";
    public static final String _consumer_connection_add = "/consumer/connection/add";
    public static final String _consumer_connection_get = "/consumer/connection/get";


    /**
     * This bare value is a string prefix of /consumer/collection/get and
     * /consumer/collection/search declared earlier.
     */
    public static final String _consumer_collection = "/consumer/collection";


    /**
     * The comment group is a single bare path with no operation segment.
     */
    public static final String _comment = "/comment";


    /**
     * Completable actions nest two segments, with no delete operation here.
     */
    public static final String _completable_action_create = "/completable/action/create";
    public static final String _completable_action_get = "/completable/action/get";
    public static final String _completable_action_search = "/completable/action/search";
    public static final String _completable_action_update = "/completable/action/update";


    public static final String _consumer_theme_regenerate = "/consumer/theme/regenerate";
    public static final String _consumer_theme_remove = "/consumer/theme/remove";
    public static final String _consumer_theme_get = "/consumer/theme/get";
    public static final String _consumer_theme_search = "/consumer/theme/search";
    /**
     * Bare /consumer/theme prefixes regenerate, remove, get and search.
     */
    public static final String _consumer_theme = "/consumer/theme";


    /**
     * object/search and round/search nest a second segment beside the plain tournament operations.
     */
    public static final String _tournament_vote = "/tournament/vote";
    public static final String _tournament_search = "/tournament/search";
    public static final String _tournament_create = "/tournament/create";
    public static final String _tournament_delete = "/tournament/delete";
    public static final String _tournament_score = "/tournament/score";
    public static final String _tournament_update = "/tournament/update";
    public static final String _tournament_substitute = "/tournament/substitute";
    public static final String _tournament_get = "/tournament/get";
    public static final String _tournament_object_search = "/tournament/object/search";
    public static final String _tournament_round_search = "/tournament/round/search";


    /**
     * The permissions paths use add, remove and leave, while the group paths below use camel-case
     * verbs that name subgroups and connections.
     */
    public static final String _consumer_permissions_remove = "/consumer/permissions/remove";
    public static final String _consumer_permissions_leave = "/consumer/permissions/leave";
    public static final String _consumer_permissions_add = "/consumer/permissions/add";
    public static final String _consumer_connection_group_removeSubGroup = "/consumer/connection/group/removeSubGroup";
    public static final String _consumer_connection_group_removeConnection = "/consumer/connection/group/removeConnection";
    public static final String _consumer_connection_group_addConnection = "/consumer/connection/group/addConnection";
    public static final String _consumer_connection_group_addSubGroup = "/consumer/connection/group/addSubGroup";
    /**
     * Deprecated, as is the add path below; each use draws a compiler warning.
     */
    @Deprecated
    public static final String _consumer_favorites_remove = "/consumer/favorites/remove";
    @Deprecated
    public static final String _consumer_favorites_add = "/consumer/favorites/add";
    /**
     * Follow and friend paths each have request, accept, reject and remove, and differ only in
     * their third segment.
     */
    public static final String _consumer_follow_reject = "/consumer/follow/reject";
    public static final String _consumer_follow_accept = "/consumer/follow/accept";
    public static final String _consumer_follow_remove = "/consumer/follow/remove";
    public static final String _consumer_follow_request = "/consumer/follow/request";
    public static final String _consumer_friend_reject = "/consumer/friend/reject";
    public static final String _consumer_friend_accept = "/consumer/friend/accept";
    public static final String _consumer_friend_remove = "/consumer/friend/remove";
    public static final String _consumer_friend_request = "/consumer/friend/request";


    /**
     * Game words nest under /game/word, in parallel with the /game/question group.
     */
    public static final String _game_word_delete = "/game/word/delete";
    public static final String _game_word_create = "/game/word/create";
    public static final String _game_word_update = "/game/word/update";
    public static final String _game_word_get = "/game/word/get";
    public static final String _game_word_search = "/game/word/search";


    /**
     * The /favorite paths are separate from the deprecated /consumer/favorites ones; whois exists
     * only here.
     */
    public static final String _favorite_search = "/favorite/search";
    public static final String _favorite_get = "/favorite/get";
    public static final String _favorite_create = "/favorite/create";
    public static final String _favorite_delete = "/favorite/delete";
    public static final String _favorite_whois = "/favorite/whois";


    /**
     * The filter group has the standard five operations: create, delete, get, search and update.
     */
    public static final String _filter_create = "/filter/create";
    public static final String _filter_delete = "/filter/delete";
    public static final String _filter_get = "/filter/get";
    public static final String _filter_search = "/filter/search";
    public static final String _filter_update = "/filter/update";


    /**
     * The score group has no update or delete operations.
     */
    public static final String _score_create = "/score/create";
    public static final String _score_get = "/score/get";
    public static final String _score_search = "/score/search";


    public static final String _billing_get = "/billing/get";
    public static final String _billing_update = "/billing/update";
    public static final String _billing_create = "/billing/create";
    /**
     * The four purchase methods nest under /billing/purchase, with cardonfile, newcard, credit and
     * bucks all lower case.
     */
    public static final String _billing_purchase_cardonfile = "/billing/purchase/cardonfile";
    public static final String _billing_purchase_newcard = "/billing/purchase/newcard";
    public static final String _billing_purchase_credit = "/billing/purchase/credit";
    public static final String _billing_purchase_bucks = "/billing/purchase/bucks";


    /**
     * The promo group offers the same five operations as filter.
     */
    public static final String _promo_get = "/promo/get";
    public static final String _promo_update = "/promo/update";
    public static final String _promo_create = "/promo/create";
    public static final String _promo_delete = "/promo/delete";
    public static final String _promo_search = "/promo/search";


    public static final String _wallet_get = "/wallet/get";
    public static final String _wallet_update = "/wallet/update";
    public static final String _wallet_create = "/wallet/create";
    public static final String _wallet_delete = "/wallet/delete";
    public static final String _wallet_search = "/wallet/search";
    /**
     * preview is an extra wallet operation beside the five standard ones.
     */
    public static final String _wallet_preview = "/wallet/preview";


    /**
     * The util group has a single path, time.
     */
    public static final String _util_time = "/util/time";


    /**
     * The carrier group offers search only.
     */
    public static final String _carrier_search = "/carrier/search";


    public static final String _listing_create = "/listing/create";
    public static final String _listing_get = "/listing/get";
    public static final String _listing_update = "/listing/update";
    public static final String _listing_delete = "/listing/delete";
    public static final String _listing_search = "/listing/search";
    /**
     * summary is an extra listing operation beside the five standard ones.
     */
    public static final String _listing_summary = "/listing/summary";


    /**
     * The griply group offers create only.
     */
    public static final String _griply_create = "/griply/create";


    /**
     * postalCode is a camel-case first segment.
     */
    public static final String _postalCode_get = "/postalCode/get";
    public static final String _postalCode_search = "/postalCode/search";


    /**
     * Shares the /event segment with /event/attend earlier, which is a string prefix of this
     * value.
     */
    public static final String _event_attendance_search = "/event/attendance/search";


    /**
     * Deprecated: each use draws a compiler warning.
     */
    @Deprecated
    public static final String _consumer_favorites_get = "/consumer/favorites/get";


    /**
     * Deprecated: each use draws a compiler warning.
     */
    @Deprecated
    public static final String _consumer_paymentmethod_add = "/consumer/paymentmethod/add";


    /**
     * Deprecated: each use draws a compiler warning.
     */
    @Deprecated
    public static final String _consumer_wallet_buy = "/consumer/wallet/buy";

//secure endpoints

    public static final String _secure_application_create = "/secure/application/create";
    /**
     * These secure paths, together with /secure/application/create just above, begin with /secure,
     * so none shares a prefix with the plain /application or /purchase paths.
     */
    public static final String _secure_application_update = "/secure/application/update";
    public static final String _secure_application_delete = "/secure/application/delete";
    public static final String _secure_purchase = "/secure/purchase";
    public static final String _secure_login = "/secure/login";


    // Undoes the XOR obfuscation: from the end, characters alternate between keys 0x58 and 0x44.
    public static String decodeString(String string) {
        // toCharArray returns a fresh array, so the steps below never change the caller's String.
        // A null argument throws NullPointerException here. An empty string gives an empty array,
        // so the loop never runs and an empty string is returned.
        char[] c = string.toCharArray();
        // Walks down from the last index two characters per pass: index i takes 0x58, the body
        // then decrements i and the next character takes 0x44, and the loop's own --i moves on to
        // the next pair. For length 4, indices 3, 2, 1 and 0 take 0x58, 0x44, 0x58 and 0x44; for
        // length 3, they take 0x58, 0x44 and 0x58. The key depends on the distance from the end,
        // not from the start.
        for (int i = c.length - 1; i >= 0; --i) {
            // char XOR int widens to int, so the cast back to char is required. Both keys are
            // below 0x80, so only the low seven bits can change. XOR is its own inverse: 'a'
            // (0x61) ^ 0x58 gives 0x39 ('9'), and 0x39 ^ 0x58 gives 0x61 again, so running the
            // method twice restores the input.
            c[i] = (char) (c[i] ^ 0x58);
            // The pre-decrement steps to the partner index. With an odd length, the last pass ends
            // at index 0 after its 0x58 step, and this break stops the next line from reading
            // c[-1].
            if (--i < 0)
                break;
            // The partner, one place nearer the start, takes the other key.
            c[i] = (char) (c[i] ^ 0x44);
        }
        // Builds a new String from the changed array. Its length always equals the input's, since
        // characters are only replaced.
        return new String(c);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        // Returns the same reference it received, so a null argument gives null where decodeString
        // would throw, and an == check sees the caller's own object.
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        // Behaves like B: the argument object, null included, comes back as is, whereas
        // decodeString changes every character.
        return input;
    }
}
