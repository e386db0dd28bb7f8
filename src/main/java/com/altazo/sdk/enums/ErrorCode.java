/*
 * Defines a fixed catalog of error codes, each enum constant pairing a numeric code with a
 * readable message. The code lives in the constant's own name behind a leading underscore, because
 * a Java identifier cannot start with a digit. getCode strips that underscore, getMessage returns
 * the stored text, and toString joins the two into one display line. Each constant holds a single
 * final message set once by the constructor, so nothing is mutable. The constants are grouped into
 * numeric ranges per feature area, as the legend below lays out.
 */
package com.altazo.sdk.enums;

/**
 * Each constant is one shared instance created when the enum class initializes, so constants can
 * be compared with == and used directly as switch labels, for example case _1005:. A constant's
 * ordinal follows declaration order, not its numeric code. Inserting a constant in the middle of
 * the list therefore shifts the ordinals of every later constant but changes no value from getCode
 * or name(). Anything that stores ordinals would then read the wrong constant, while stored
 * getCode or name() values stay valid.
 */
public enum ErrorCode {

    // ======================================
    //
    // Legend
    //
    // Use this legend to add new
    // error codes or find existing
    // error codes.
    //
    // 0-999       Global Codes
    //
    // 1000-1999   Accounts
    // 2000-2099   Applications
    // 2100-2199   Connections
    // 2200-2299   Assets
    // 2300-2399   Locations
    // 2400-2499   Achievements
    // 2500-2599   Conduits
    // 2600-2699   Notes
    // 2700-2799   Bidding
    // 2800-2899   Crons
    // 2900-2999   Notifications
    // 3000-3099   Task
    // 3100-3199   Triggers
    // 3200-3299   Devices
    // 3300-3399   Queues
    // 3400-3499   Reservations
    // 3500-3599   Reports
    // 3600-3699   Ranking
    // 3700-3799   Contests
    // 3800-3899   Suggestions
    // 3900-3999   Categories
    // 4000-4099   Employee Accounts
    // 4100-4199   Favorites
    // 4200-4299   Filters
    // 4300-4399   Flags
    // 4400-4499   Global Config
    // 4500-4599   Invites
    // 4600-4699   Listings
    // 4700-4799   Likes
    // 4800-4899   Persona
    // 4900-4999   Ratings
    // 5000-5099   Street Path
    // 5100-5199   Triangulation
    // 5200-5299   Postal Code
    // 5300-5399   Region Index
    // 5400-5499   Territory
    // 5500-5599   Sync
    // 5600-5699   Advertising
    // 5700-5799   Missions
    // 5800-5899   Levels
    // 5900-5999   Tournaments
    // 6000-6099   Question Pack
    // 6100-6199   Question
    // 6200-6299   Scores
    // 6300-6399   Tickets
    // 6400-6499   Themes
    // 6500-6599   Word Objects
    // 6600-6699   Retailer Locations
    // 6700-6799   Offers
    // 6800-6899   Events
    // 6900-6999   Assignments
    // 7000-7099   Batch Job
    // 7100-7199   Tracking
    // 7200-7299   Import Batches
    // 7300-7399   Report Collector
    // 7400-7499   Retailer Config
    // 7500-7599   Item Collector
    // 7600-7699   Billing
    // 7700-7799   Subscription
    // 7800-7899   Transaction
    // 7900-7999   Workflow
    // 8000-8099   Media
    // 8100-8199   Disbursement
    // 8200-8299   Activity
    // 8300-8399   Griply
    // 8400-8499   Completable
    // 10000-10999 Routing Manager
    // 11000-11999 Simumlation Manager
    // 12000-12999 Cron Manager
    // 13000-13999 Utilities
    // 14000-14999 Biometrics
    // 15000-15999 Promo Codes

    // ======================================

    /* ============================
     *
     * GENERAL TEMPLATE
     *      _XXXX("This is a description.")
     *
     * =========================== */

    //
    //   GLOBAL 0 - 999
    //
    _400("Bad Request."),
    /**
     * Together with _400 above, _403, _500 and _600 are the only constants whose getCode result
     * has three digits; for example, _403 yields "403". The first three share their numbers with
     * common HTTP status codes, while _600's message marks an error coming back from a third-party
     * service rather than the server itself.
     */
    _403("Forbidden. The request could not be validated."),
    _500("Internal server error."),
    _600("The server encountered an error from a third party service."),

    //
    //   ACCOUNTS 1000 - 1099
    //
    _1000("Invalid user"),
    /**
     * The account codes here run from 1000 to 1070, inside the lower part of the legend's
     * 1000-1999 block. The general errors further down take 1100-1199 of that same block, so a new
     * account code must stay below 1100 to keep the two groups apart.
     */
    _1001("Inactive user."),
    _1002("Request denied, please register an account and then try again."),
    _1003("The username contains invalid characters."),
    _1004("An active account with that username cannot be found"),
    _1005("Password is incorrect"),
    _1006("An account with that username already exists."),
    /**
     * The text BaseApi.DEFAULT_MAX_STRING_LENGTH is part of the literal message. Neither the
     * constructor nor getMessage substitutes a value for it, so a caller receives the constant's
     * name as written, not a number. The same holds for the other messages in this enum that name
     * a class constant.
     */
    _1007("Invalid name. Name must not be empty or be over BaseApi.DEFAULT_MAX_STRING_LENGTH characters."),
    _1008("Invalid charset for decryption."),
    _1009("Unable to decrypt login credentials."),
    /**
     * One code covers two separate conditions, passwords that do not match and passwords that are
     * empty. A caller cannot tell these apart from getCode alone.
     */
    _1010("The passwords do not match or are empty, please check the passwords and retry."),
    _1011("The current password is not valid."),
    /**
     * _1012 and _1013 cover password-reset tokens, while _1014 and _1015 cover email-validation
     * tokens. Each pair separates an expired token from an invalid one. Because the codes differ,
     * a client can decide which request to repeat without parsing the message text.
     */
    _1012("The reset token has expired, please request to reset your password again."),
    _1013("The token was not valid, please request to reset your password again."),
    _1014("The token was not valid, please request to validate your email again."),
    _1015("The token has expired, please request to validate your email again."),
    _1016("Account being blocked is invalid."),
    _1017("Invalid third-party network."),
    _1018("Invalid third-party access token."),
    _1019("Third-party credentials not found."),
    _1020("You did not meet the age requirement to login."),
    _1021("This is a default third party network and cannot be deleted."),
    _1022("Invalid network introspection params."),
    _1023("Facebook is not setup for this application."),
    _1024("Twitter is not setup for this application."),
    _1025("Invalid delegated account."),
    _1026("The access token is already used by a different third party account."),
    _1027("Unsupported network for this login endpoint."),
    _1028("You must be the required age to login!"),
    _1029("Invalid Facebook token!"),
    _1030("Failed to authenicate with Facebook, or client side failure to give valid information."),
    _1031("Invalid Twitter token!"),
    _1032("Invalid owner account."),
    _1033("Invalid account role."),
    _1034("Your account is already validated."),
    _1035("Your account does not have a valid email address."),
    _1036("Biometric data not provided."),
    _1037("Invalid Clear token."),
    _1038("The linked Clear-Altazo account could not be looked up or created."),
    _1039("Invalid permissions to change to this role."),
    _1040("This role is not assignable."),
    _1041("You can not change your own role."),
    _1042("The requested verification token is too small."),
    _1043("This third party network does not have MFA enabled."),
    _1044("The account does not have a phone or email setup to send an MFA challenge."),
    _1045("The third party secret has expired."),
    _1046("The third party secret is incorrect. Please request another MFA challenge to recieve a new secret code."),
    _1047("The account has no referral information or no referral information for this application"),
    _1048("The third party access token is pending valdiation."),
    _1049("Empty or invalid phone number."),
    _1050("The account's phone number does not match with the verifying phone number"),
    _1051("Chosen account does not belong to the list of accounts that associated with the phone number"),
    _1052("Invalid flow for Third-party Credentials verification"),
    /**
     * This message ends with a trailing space inside the literal. getMessage and toString pass it
     * through unchanged, so an exact string comparison must include that space.
     */
    _1053("The Third-party Credential has already been bounded to another account. Please request another MFA challenge to recieve a new Third-party Credential and a new secret code. "),
    _1054("Chosen user account has not logged into the application before."),
    _1055("The network is not supported for this endpoint."),
    _1056("Invalid phone number"),
    _1057("Account CLOUDINDEX is not setup for this server."),
    _1058("Invalid chosen account"),
    _1059("The chosen account does not belong to matching accounts"),
    _1060("Empty or invalid email."),
    /**
     * _1061, _1062 and _1063 also end their messages with a trailing space. With _1061, for
     * example, toString produces "Error 1061 - Invalid Application's owner id " with the space at
     * the end.
     */
    _1061("Invalid Application's owner id "),
    _1062("Application's owner cannot be an employee "),
    _1063("There are no accounts assiciated with the thirdPartyToken "),
    _1064("The selected network is not supported for this endpoint."),
    _1065("The 'kid' is required for Apple Sign-in."),
    _1066("Failed to sign-in via Apple."),
    _1067("Third-party credentials is no longer valid."),
    /**
     * Three separate codes report that a request limit was reached, one each for an email address,
     * a phone number and a device. A client can tell which limit applied from getCode alone, even
     * though the three messages share the same closing sentence.
     */
    _1068("The maximum number of requests for this email address has been met. Please try again later."),
    _1069("The maximum number of requests for this phone number has been met. Please try again later."),
    _1070("The maximum number of requests from your device has been met. Please try again later."),

    //
    //   GENERAL ERRORS 1100 - 1199
    //
    _1100("Invalid Permissions."),
    _1101("There was an error processing your request."),
    _1102("The content has been deleted or hidden."),
    _1103("This feature is not available."),
    _1104("This account does not have a billable entity."),
    _1105("Invalid permissionable object."),
    _1106("A permission filter is required."),
    _1107("Cannot execute process from a remote host"),
    _1108("This service is deprecated."),
    _1109("Could not authenticate the request."),
    _1110("Remote call failed."),
    _1111("Invalid Permissions, the account does not have the permission to add members"),
    _1112("Invalid Permissions, the account does not have the permission to add admin members"),
    _1113("Invalid Permissions, the account does not have the permission to remove members"),
    _1114("Invalid Permissions, must be Executive or appliation owner to perform this action"),
    _1115("Invalid Permissions, the account does not belong to the current app"),
    /**
     * _1116 and _1117 concern setting the verifiedUser or contentAdmin parameters, while _1118
     * concerns filtering on them. _1116 and _1118 both require an appKey, and _1117 is reserved
     * for a caller that has one but lacks permission.
     */
    _1116("The appKey is required to set the verifiedUser or contentAdmin parameters"),
    _1117("You do not have permissions to set the verifiedUser or contentAdmin parameters"),
    _1118("The appKey is required to use the verifiedUserFilter or contentAdminFilter parameters"),
    _1119("The permissionable object is invalid for this appKey."),

    //
    //   APPLICATIONS - 2000 - 2099
    //
    _2000("Invalid application"),
    _2001("Inactive application."),
    _2002("This account does not have access to any applications."),
    _2003("Invalid placement. The application is not registered to support the ad type."),
    _2004("Invalid application name. Name must not be empty or be over BaseApi.DEFAULT_MAX_STRING_LENGTH charaters."),
    _2005("Invalid bundle ID. Bundle ID must not be empty or be over BaseApi.DEFAULT_MAX_STRING_LENGTH charaters."),
    _2006("Duplicate bundle ID. An application already exists with the same bundle ID."),
    _2007("Error during upload. Certificate may be invalid."),
    _2008("Invalid placement."),
    _2009("The purchaseProvider is invalid."),
    _2010("The application is not configured to be a server."),
    _2011("The application is not authorized to run on the specified server."),
    _2012("The application has exceeded the number of allowed servers."),
    _2013("Invalid secure application account data."),
    _2014("Invalid application, application required for activate/deactivate accounts "),

    //
    //   CONNECTIONS - 2100 - 2199
    //
    _2100("Invalid connection."),
    _2101("Invalid connection group."),
    _2102("Invalid connection account."),
    _2103("Group name must not be empty or be over BaseApi.DEFAULT_MAX_STRING_LENGTH characters."),

    //
    //   ASSETS - 2200 - 2299
    //
    _2200("Invalid album(s)."),
    _2201("This album no longer exists."),
    /**
     * SocialObject.MAX_TITLE_LENGTH here and Asset.MAX_CAPTION_LENGTH in _2207 are literal text in
     * the messages. No length value is filled in by this enum.
     */
    _2202("Title cannot be over SocialObject.MAX_TITLE_LENGTH characters."),
    _2203("Invalid asset(s)."),
    _2204("Failed to upload media. Please try again."),
    _2205("This asset no longer exists."),
    _2206("assetId and attachedAssetId cannot be the same."),
    _2207("Caption cannot be over Asset.MAX_CAPTION_LENGTH characters."),
    _2208("The file you are looking for does not exist."),
    _2209("A media file or media URL or media string is required."),
    _2210("Error retrieving asset path, infinite loop occured."),
    _2211("Invalid collection."),
    _2212("This collection no longer exists."),
    _2213("This mediaURL no longer exists or has error."),
    _2214("The media string content type is invalid."),
    _2215("The attached media string content type is invalid."),
    _2216("There was nothing to remove."),
    _2217("Error while searching Album Stack"),
    _2218("Missing window size for Album Stack"),
    _2219("Album CLOUDINDEX is not setup for this server."),
    _2220("Invalid Permissions. This application requires that content needs to be approved from an admin."),

    //
    //   LOCATIONS - 2300 - 2399
    //
    _2300("Latitude & longitude or postal code required."),
    _2301("User location is required."),
    _2302("Location of user is unknown."),
    _2303("Invalid locatable object."),

    //
    //   ACHIEVEMENTS - 2400 - 2499
    //
    _2400("The rankType needs to be an alphanumeric string, with a maximum length of RankItem.RANK_TYPE_MAX_LENGTH characters."),
    _2401("The increment value is invalid."),
    _2402("The rank increment value is invalid."),
    _2403("The contentId has already been used for this achievement."),
    _2404("Invalid achievement."),
    _2405("Your daily or total limit has been reached for this achievement."),
    _2406("The achievement is no longer acquirable at this time."),
    _2407("Invalid or unsupported sortField."),
    _2408("Invalid parent achievement, or you do not have permissions."),

    // Ranking errors

    _2451("Error while creating leaderboard"),
    _2452("Leaderboard does not exist"),
    _2453("Missing Leaderboard title"),
    _2454("Missing Leaderboard Rank Type"),
    _2455("Error while updating leaderboard"),
    _2456("Leaderboard missing Rank Mode"),
    _2457("Leaderboard missing Sort Type"),
    /**
     * A rank type may appear only once per application. This code reports a second use of the same
     * rank type within one application.
     */
    _2458("A duplicate Rank Type for this application already exists."),

    //
    //   CONDUITS - 2500 - 2599
    //
    _2500("Invalid conduit."),
    _2501("Invalid Content IDs."),
    _2502("Invalid Parent IDs."),
    _2503("No receiving accounts found."),
    _2504("The custom message cannot be empty."),
    _2505("This conduit is currently not supported."),
    _2506("Tokens not found!"),
    _2507("The device token is invalid."),
    _2508("Invalid pushType."),
    _2509("Failed to save push token."),
    _2510("Invalid event."),
    _2511("An application is required to create a notification template for that event."),
    /**
     * This message is identical to _2500's. Only getCode, name() and toString tell the two
     * constants apart, so callers must branch on the constant or its code rather than on the
     * message.
     */
    _2512("Invalid conduit."),
    _2513("Invalid notification template."),
    /**
     * _2514 reports a duplicate event-and-conduit template within one application, and _2515
     * reports the same duplicate among global templates. Uniqueness is therefore checked
     * separately at the application level and the global level.
     */
    _2514("A notification template with that event and conduit already exists for that application."),
    _2515("A global notification template with that event and conduit already exists."),

    //
    //   NOTES - 2600 - 2699
    //
    _2600("Invalid note."),
    _2601("Invalid notable ID."),
    _2602("Invalid notable type."),
    _2603("Notable has already been deleted."),
    _2604("Note has already been deleted."),
    _2605("Invalid batch operation"),

    //
    //   BIDDING - 2700 - 2799
    //
    _2700("Invalid bid."),
    _2701("Invalid bid amount."),
    _2702("Invalid budget amount."),
    _2703("Invalid budget schedule."),
    _2704("Invalid biddable."),
    _2705("This bid is unable to be updated, because it is inactive or deleted."),

    //
    //   CRONS - 2800 - 2899
    //
    _2800("Invalid cron expression."),
    _2801("Error parsing conditional input."),

    //
    //   NOTIFICATIONS - 2900 - 2999
    //
    _2900("Invalid scheduled notification."),
    _2901("There was an issue creating your scheduled notification."),
    _2902("There was an issue updating your scheduled notification."),
    _2903("The scheduled notification has been deleted."),
    _2904("Count by report defintion is not available."),
    _2905("Unsupported notification type provided."),
    /**
     * The message lists four ways to narrow the recipients: an application, an audience list, a
     * group list or an account list. Supplying any one of them addresses the scope complaint
     * described here.
     */
    _2906("Recipient scope is too wide, please specify an application, or audience list, or group list, or account list."),
    _2907("The message cannot be empty."),

    //
    //   TASK - 3000 - 3099
    //
    _3000("Invalid task."),
    _3001("There was an issue creating your task."),
    _3002("There was an issue updating your task."),

    //
    //   TRIGGERS - 3100 - 3199
    //
    _3100("Invalid trigger."),
    _3101("There was an issue creating your trigger."),
    _3102("There was an issue updating your trigger."),
    _3103("Unsupported trigger type provided."),
    _3104("There was an error in the conditional script."),

    //
    //   DEVICES - 3200 - 3299
    //
    _3200("Device not found with the UDID."),
    _3201("Device is missing a location."),

    //
    //   QUEUES - 3300 - 3399
    //
    _3300("The message queue does not exist."),
    _3301("The message is empty."),
    _3302("The host is invalid."),
    _3303("The exchanger is invalid."),
    _3304("The exchanger type is invalid."),
    _3305("The routing key is invalid."),
    _3306("Invalid number of workers."),
    _3307("A replyRoutingKey and correlationId is required for callbacks."),
    /**
     * The connection problems are split across several codes. _3308 covers the host, and _3314
     * through _3316 cover the username, password and virtual host of the AMQP connection. A caller
     * can therefore report which setting failed without parsing the message.
     */
    _3308("Failed to create connection to queue. Please check the AMQP host."),
    _3309("Queue already exsits"),
    _3310("Queue service is not enabled"),
    _3311("The dataMapping format is invalid"),
    _3312("Failed to create the application virtual host."),
    _3313("No queues matching the search were found"),
    _3314("Invalid username for AMQP connection."),
    _3315("Invalid password for AMQP connection."),
    _3316("Invalid virtual host for AMQP connection."),

    //
    //   RESERVATIONS - 3400 - 3499
    //
    _3400("Invalid reservable object."),
    _3401("Invalid availability."),

    //
    //  REPORTS - 3500 - 3599
    //
    _3500("A report with the query ID was not found."),
    _3501("Error parsing results to CSV."),
    _3502("There was an error creating the batch report."),
    _3503("Invalid batch report ID."),
    _3504("Required params are not found."),
    _3505("There was an error processing the report."),
    _3506("There was an error creating the report."),
    _3507("Invalid report ID."),
    _3508("Invalid report summary ID."),

    //
    //  RANKING - 3600 - 3699
    //
    _3600("Invalid achievement. The achievementId or tag is required."),
    _3601("The achievement is inactive or deleted."),
    _3602("The analytic tag is already being used in this application for another achievement."),
    _3603("Invalid achievement tier."),

    //
    //  CONTESTS - 3700 - 3799
    //
    _3700("Invalid contest."),
    _3701("This contest no longer exists."),
    _3702("Invalid album. Unable to vote."),
    _3703("Unable to create contest."),
    _3704("You can not assign duplicate albums to a contest."),
    _3705("You have already voted for this album."),

    //
    //  SUGGESTIONS - 3800 - 3899
    //
    _3800("Invalid audience."),
    _3801("Invalid suggetionType."),
    _3802("No devices are configured, please contact the administrator."),
    _3803("Audience record(s) not found."),
    _3804("Account is already being processed. ignoring request."),
    _3805("Invalid suggestionType."),
    _3806("No suggestions have been sent for the timeframe."),
    _3807("Invalid device specified."),
    _3808("Invalid or missing audiencableType."),
    _3809("Unsupported audiencableType."),
    _3810("Special operation isn't supported for the current type."),
    _3811("Special operation not supported"),
    /**
     * An audience name must be unique per application. _3812 is raised when the appKey is absent,
     * _3813 when the name is absent, and _3814 when the name is already taken in that application.
     */
    _3812("The appKey is required to make the name unique."),
    _3813("The audience name is required to make it unique."),
    _3814("The audience name already exists for the application."),

    //
    //  CATEGORIES - 3900 - 3999
    //
    _3900("Invalid category."),
    /**
     * The categories block here and the filters block at 4200-4205 follow the same six-step
     * pattern: invalid item, invalid parent, application mismatch between parent and child, an
     * item set as its own parent, an empty name, and a name longer than
     * PersistentObject.MAX_DEFAULT_STRING. That limit name is literal text.
     */
    _3901("Invalid parent category."),
    _3902("Parent category application must match the child category application."),
    _3903("The main category and parent category cannot be the same."),
    _3904("Category name cannot be empty."),
    _3905("Category name cannot be over PersistentObject.MAX_DEFAULT_STRING characters."),

    //
    //  EMPLOYEE ACCOUNTS - 4000 - 4099
    //
    _4000("Employee account record not found."),
    _4001("Either the manager accout ID is invalid, or you do not have permission for that account."),
    _4002("Employee account is invalid, or you do not have permission for that account."),

    //
    //  FAVORITES - 4100 - 4199
    //
    _4100("Invalid favoriteId."),
    _4101("Invalid favoritableType."),
    _4102("Invalid favoritableId."),
    _4103("Internal error. No matching response model."),

    //
    //    FILTERS - 4200 - 4299
    //
    _4200("Invalid filter."),
    _4201("Invalid parent filter."),
    _4202("Parent filter application must match the child category application."),
    _4203("The main filter and parent filter cannot be the same."),
    _4204("Filter name cannot be empty."),
    _4205("Filter name cannot be over PersistentObject.MAX_DEFAULT_STRING characters."),

    //
    //   FLAGS -  4300 - 4399
    //
    _4300("Invalid flagable object."),
    _4301("Invalid flag threshold."),
    _4302("Invalid parameter value for threshold."),
    _4303("Failed to remove flag."),
    _4304("You have not flagged this content."),
    _4305("Invalid flag count value."),

    //
    //   GLOBAL CONFIG - 4400 - 4499
    //
    _4400("Invalid global config."),
    /**
     * One code covers three causes: a name that is empty or has illegal characters, a name that
     * already exists, and a value that does not match the declared type. The message does not say
     * which of these applied.
     */
    _4401("Invalid setting name (empty/illegal characters), name already exits, or setting value does not match the specified type."),

    //
    //   INVITES - 4500 - 4599
    //
    _4500("Invalid invite."),
    _4501("Failed to accept invite. The invite may no longer be valid."),
    _4502("The application does not support invites."),
    _4503("The invitation you received expired. Please request a new invite!"),
    _4504("The content you were looking for doesn't exist anymore!"),
    _4505("The invitation no longer exists or is invalid."),
    _4506("The invite token can not be empty."),

    //
    //   Listings - 4600 - 4699
    //
    _4600("Invalid listing."),

    //
    //  Likes - 4700 - 4799
    //
    _4700("Invalid likable ID."),
    _4701("Invalid likable type."),
    _4702("Failed to unlike."),

    //
    //  Persona - 4800 - 4899
    //
    _4800("Invalid persona ID."),
    _4801("Can not update an active persona."),

    //
    //  Ratings - 4900 - 4999
    //
    _4900("Invalid ratable ID."),
    _4901("Invalid ratable type."),
    _4902("Invalid rating ID."),
    _4903("The ratableType must be specified to be returnable."),
    _4904("Rating has already been deleted."),
    _4905("Ratable has already been deleted."),
    _4906("We encountered an error during the location rating index search."),

    //
    //   Street Path - 5000 - 5099
    //
    _5000("Invalid start node."),
    _5001("Invalid end node."),
    _5002("No path found."),
    /**
     * A path request must list both the start and the end among its stops. With only one of them
     * present, this code is reported.
     */
    _5003("Not enough stops. Please include the start and end to the stops list."),

    //
    //   Triangulation - 5100 - 5199
    //
    _5100("Lookup by IP failed."),
    _5101("We encountered an error during the location index search."),
    /**
     * _5102 reports that no input data was given for trilateration, while _5103 reports that input
     * was given but no configured devices could be found. The two codes separate the request side
     * from the setup side.
     */
    _5102("No data provided to calculate location using trilateration."),
    _5103("No configured devices could be found to calculate location using trilateration."),
    _5104("There was a problem processing your trilateration request."),

    //
    //   Postal Code - 5200 - 5299
    //
    _5200("The postalCodeId provided is invalid."),

    //
    //   Region Index - 5300 - 5399
    //
    _5300("The regionId provided is invalid."),
    _5301("A search index error occured."),
    _5302("The regionClass provided is invalid."),
    _5303("RDS does not support distance search."),

    //
    //   Territory - 5400 - 5499
    //
    _5400("Invalid territoryId."),

    //
    //   Sync - 5500 - 5599
    //
    _5500("Invalid listing."),
    _5501("Processing failed, invalid last updated setting."),

    //
    //   Advertising 5600 - 5699
    //
    _5600("Invalid creative id provided."),
    _5601("Unsupported suffix provided, either suffix or type parameter is required."),
    _5602("No data content provided for the creative."),
    _5603("Invalid app version provided for the creative."),
    _5604("There was an issue creating your ad."),
    _5606("Invalid type specified."),
    _5607("Could not match any adverts."),
    _5608("There was an issue updating your ad."),
    _5609("Invalid creative IDs provided."),

    //
    //   Missions 5700 - 5799
    //
    _5700("Invalid mission."),
    _5701("Could not match any missions."),
    _5702("No mission invite found for the mission."),
    _5703("The mission has already ended."),
    _5704("Available limit exceeded."),
    _5705("The current invite status is FAILED. You cannot change the status."),
    _5706("The tournament has not started yet."),
    _5707("The tournament has already ended."),
    _5708("The tournament is currently being tallied."),

    //
    //   Levels 5800 - 5899
    //
    _5800("Invalid game level."),
    _5801("There was an issue creating your level."),
    _5802("There was an issue updating your level."),
    _5803("The given level is not a wordz level."),
    _5804("The given level is not a question level."),
    _5805("Matchmaking quiz is not ready."),
    _5806("Initial setup requried. Set a trivia level as a ProfileMatchGameLevel"),
    _5807("Invalid game level IDs provided."),

    //
    //   Game 5850 - 5899
    //
    _5850("Invalid Game"),
    _5851("Missing Game title"),
    _5852("Invalid Permission, not game's owner"),

    //
    //   Tournaments 5900 - 5999
    //
    _5900("Invalid tournament."),
    _5901("The owner of the tournament can not join the tournament."),
    _5902("This tournament does not allow buy backs."),
    _5903("You can not buy in at this time."),
    _5904("There are no more available buy ins."),
    _5905("You do not have permission to forfeit this match."),
    _5906("Invalid transaction or not enough tickets."),
    _5907("The tournament is full."),
    _5908("The tournament has already started."),
    _5909("Invalid time filter."),
    _5910("Tournament cron is already running."),
    _5911("The starting tournament size is too small."),
    _5912("The available limit is too large."),
    _5913("There is not enough time to play all matches. The seconds between rounds is too small."),
    /**
     * This constraint compares two tournament settings: the minimum number of players to play
     * cannot exceed the available limit. For example, a minimum of 16 with a limit of 8 is
     * rejected.
     */
    _5914("The minimum to play can not be greater than the available limit."),
    _5915("There was a problem generating the tournament packs and levels."),
    _5916("The available limit can not be less than the current size of the tournament."),
    _5917("The number of preliminary groups has to be greater than zero for a multi-stage tournament."),
    /**
     * One code holds two lower bounds on the minimum to play. It must be at least the number of
     * preliminary groups and at least 2. So with 4 groups a minimum of 3 fails, and with 1 group a
     * minimum of 1 fails.
     */
    _5918("The minimum to play can not be less than the number of preliminary groups in a multi-stage tournament. The minimum to play can not also be less than 2."),
    /**
     * Per the message, the preliminary group count must be a power of two. Counts of 1, 2, 4 or 8
     * fit; 6 does not.
     */
    _5919("The number of preliminary groups needs to be a power of 2."),
    _5920("Invalid game object id."),
    _5921("You can not vote for yourself on this tournament."),
    _5922("You've already voted."),

    //
    //   Question packs 6000 - 6099
    //
    _6000("Invalid packId."),
    _6001("Not able to delete this pack."),

    //
    //  Questions 6100 - 6199
    //
    _6100("Invalid questionId."),
    _6101("Invalid answers format."),
    _6102("There was an issue creating the question."),
    _6103("There was an issue updating the question."),

    //
    //  Score 6200 - 6299
    //
    _6200("No score was found."),
    _6201("No scores were found."),
    _6202("The save score failed. It exceeded the max score allowed."),

    //
    //   Tickets 6300 - 6399
    //
    _6300("Invalid ticket."),
    _6301("Invalid actionType."),
    _6302("Invalid ticketObjectType."),
    _6303("Purchase provider required."),
    /**
     * Same text as _5906 in the Tournaments block, so the two can only be told apart by getCode or
     * name().
     */
    _6304("Invalid transaction or not enough tickets."),
    _6305("Error parsing file."),
    _6306("Invalid objectIds."),
    _6307("Invalid ticketIds."),
    _6308("Invalid receiverAccountId."),
    _6309("The purchase item is already used."),
    _6310("The purchase item is not giftable."),
    _6311("Invalid parentType."),
    _6312("Invalid associateType."),

    //
    //   Themes 6400 - 6499
    //
    _6400("Invalid theme descriptor."),
    _6401("You must be logged in. Please login or signup at the top of the page."),
    _6402("Invalid Json array."),
    _6403("Invalid Json object."),
    _6404("Failed to save theme descriptor."),

    //
    //   Word Objects 6500 - 6599
    //
    _6500("Invalid word object."),
    _6501("There was an issue creating the word object."),
    _6502("There was an issue updating the word object."),

    //
    //   Retailer Locations 6600 - 6699
    //
    _6600("Invalid retailer."),
    _6601("Invalid retailer location."),
    _6602("This application does not support crowd sourcing locations."),
    _6603("An error was encountered during the retailer location index search."),

    //
    //    Offers 6700 - 6799
    //
    _6700("Invalid offer."),
    _6701("Invalid offer location."),
    _6702("Failed to find the offer or offer location specified."),
    _6703("An error was encountered during the offer index search."),
    _6704("Invalid offer status."),
    /**
     * Same text as _7813 in the Transaction block. The message alone does not show whether the
     * error came from the offers area or from a purchase.
     */
    _6705("Sorry! There are no more offers remaining. Favorite this offer and check back for updates!"),
    _6706("No devices found or nothing to update."),
    _6707("Failed to create offer status."),
    _6708("Invalid parent offer."),
    _6709("The offer cannot be a parent of itself."),

    //
    //    Events 6800 - 6899
    //
    _6800("Invalid event."),
    _6801("Invalid event status."),
    _6802("The event is not available at this time, please check the usable time frame."),
    _6803("Event status update failed. Incorrect status provided."),

    //
    //    Assignments 6900 - 6999
    //
    _6900("Invalid assignment."),
    _6901("Invalid assignment status."),
    _6902("Invalid creatorAccountId."),
    _6903("Invalid assigneeAccountId."),

    //
    //    Batch Job 7000 - 7099
    //
    _7000("Max number of running batches reached. Try again soon!"),

    //
    //    Tracking 7100 - 7199
    //
    _7100("Invalid tracking leg."),
    _7101("Invalid tracking step."),
    _7102("Failed to create tracking leg."),

    //
    //    Import Batches 7200 - 7299
    //
    _7200("Invalid import batch ID."),
    _7201("There was an error uploading your file."),

    //
    //    Report Collectors 7300 - 7399
    //
    _7300("This account does not have access to any applications."),
    _7301("Filtering by deviceId is no longer supported."),
    _7302("Invalid groupBy parameter."),
    _7303("Error converting response to XML."),

    //
    //    Retailer Configs 7400 - 7499
    //
    _7400("Invalid configId."),
    _7401("The application config was not found."),
    /**
     * A record is a duplicate when five fields match together: appKey, configVersion, retailerId,
     * retailerLocationId and udid. Two records that differ in any one of these are distinct.
     */
    _7402("There is a duplicate record. The appKey, configVersion, retailerId, retailerLocationId, and udid needs to be unique."),
    /**
     * _7403, _7404 and _7405 repeat the messages of _6600, _6601 and _6701 under the
     * retailer-config range. Each pair differs only in its code.
     */
    _7403("Invalid retailer."),
    _7404("Invalid retailer location."),
    _7405("Invalid offer location."),

    //
    //    Items 7500 - 7599
    //
    _7500("Invalid purchase item."),
    _7501("Invalid name. Name must not be empty or be over BaseApi.DEFAULT_MAX_STRING_LENGTH charaters."),

    //
    //    Billing 7600 - 7699
    //
    _7600("Invalid offerId, offerLocationId, or offerTransactionId."),
    _7601("Invalid paymentMethodId."),
    _7602("Invalid paymentMethodProvider"),
    _7603("Customer cannot be generated for this account"),
    _7604("The payment method provider is not supported for this request."),
    _7605("There is incomplete or invalid payment information."),
    _7606("No default payment method on file. Please create one."),

    //
    //     Subscription 7700 - 7799
    //
    _7700("Invalid subscription."),
    _7701("Invalid optionId."),
    _7702("Invalid optionType."),
    _7703("Invalid subscription plan."),
    _7704("The BillableEntity does not have a subscription. Use the create subscription service."),
    _7705("The plan does not exist. Please check the planId."),
    _7706("Failed to add funds."),
    _7707("Subscription already exists."),

    //
    //     Transaction 7800 - 7899
    //
    _7800("Invalid transaction."),
    _7801("Invalid offer information."),
    _7802("An appKey is required to purchase offers via tickets."),
    _7803("The offer is not available at the specified location."),
    _7804("An offer is missing a ticket price."),
    _7805("Not enough tickets of the appropriate type."),
    _7806("The reservation time frame is unavailable for this offer."),
    _7807("This is a reservation offer. Please specify a reservation time frame."),
    _7808("Offer not redeemable at this time. Please check the usable time frame."),
    _7809("No offer location set, cannot set to redeemable without one."),
    _7810("The customer record has no payment information."),
    _7811("Offer status update failed, incorrect status provided."),
    _7812("Sorry! This offer has expired or is inactive. Favorite this offer and check back for updates!"),
    _7813("Sorry! There are no more offers remaining. Favorite this offer and check back for updates!"),
    _7814("Sorry! You already have the maximun number of this offer in your wallet. Favorite this offer and check back for updates!"),
    _7815("Invalid order."),
    /**
     * The 24-hour wait is literal message text. Nothing in this enum computes or checks that time.
     */
    _7817("The transaction has not been settled so a refund cannot be processed at this time. Please try again after 24 hours."),
    _7818("The refund cannot exceed the original transaction amount."),

    _7819("The order could not be processed."),
    _7820("The user needs to provide payment information for subscriptions."),
    _7821("The subscription could not be processed."),
    /**
     * CASH appears as a literal word in the message. Per this message, subscriptions accept only
     * that currency type.
     */
    _7822("The subscription can only be processed via the CASH currency type."),
    _7823("The subscription offer has an invalid amount of occurances."),

    //
    //      Workflow 7900 - 7999
    //
    _7900("Invalid workflow."),
    _7901("The workflow SKU is not in a supported format."),
    _7902("Failed to upload workflow SKU to the server."),
    _7903("Failed to parse override parameters."),
    /**
     * The backslash escapes keep the quotation marks inside the Java string. getMessage returns
     * the text with the word path in plain double quotes.
     */
    _7904("Required \"path\" parameter is not present."),
    _7905("The php workflow SKU does not exist."),
    _7906("Failed to run the workflow SKU or it failed to generate a response."),

    //
    //      Media 8000 - 8099
    //
    _8000("Invalid media offering."),
    _8001("Max limit for collections reached."),

    //
    //     Disbursement 8100 - 8199
    //
    _8100("Invalid disbursement ID."),
    _8101("Invalid receiver account ID."),
    _8102("The sender does not support the payment method provider."),
    _8103("The receiver does not support the payment method provider."),
    _8104("Internal Error: Unexpected initial status."),
    _8105("Introspection failed."),
    _8107("Missing introspection endpoint."),
    _8108("The disbursement cannot be modifed at this time."),
    _8109("The original carrier does not support the payment method provider."),
    /**
     * Per the message, the amount must be strictly positive. Both 0 and -5 fall under this code,
     * while 0.01 does not.
     */
    _8110("The disbursement amount cannot be equal or less than zero."),

    //
    //      Activity 8200-8299
    //

    _8200("Invalid activity."),
    /**
     * _8201 through _8206 describe entity references linking a master entity to a slave. The
     * master entity ID, the entity type, the slave UID and the slave entity ID are each reported
     * by a separate code when absent.
     */
    _8201("There may already be a reference with the same entity ID."),
    _8202("The master entity ID is required."),
    _8203("The entity type is required."),
    _8204("The slave UID is required."),
    _8205("The slave entity ID is required."),
    _8206("Entity Reference does not exist."),


    //
    //      Griply 8300-8399
    //

    _8300("Griply not found"),
    _8301("No griplies found"),

    //
    //      Completable 8400-8499
    //

    _8400("Invalid completable."),
    _8401("Invalid completable action."),

    //
    //   Routing Manager - 10000-10999
    //

    _10000("The orderAlgorithm config is missing."),
    _10001("There are no resources to complete the route."),
    _10002("All vehicles need a depot as a starting location."),
    _10003("There are no items to transfer."),
    _10004("All items need valid pickup and dropoff time windows."),
    _10005("All items need a pickup and dropoff location (latitude and longitude)."),
    _10006("You have gone over the load item limit for the number of vehicles."),
    _10020("There are time windows that cannot be met."),
    _10021("The vehicle's capacity has gone over."),
    _10022("The estimated time is greater than the max time allowed per itinerary."),
    _10040("The time windows on one or more load items could not be physically met."),
    _10041("There were not enough resources to handle all of the load items."),
    _10042("Error during processing. There are duplicate load items in the routing response."),
    _10043("The request was taking too long to process and did not return any matches."),

    //
    //   Simulation Manager - 11000-11999
    //

    _11000("The simulation data is missing."),
    _11001("The simulation data is missing time frame data."),
    _11002("The simulation data had an invalid routing request."),
    _11003("The simulation data is missing the southwest floorplan calibration point."),
    _11004("The simulation data has invalid floorplan dimensions."),
    _11005("The simulation data is missing checkout points."),

    //
    //   Cron Manager - 12000 - 12999
    //
    _12000("The thread pool cannot be greater than CronApi.MAX_THREAD_POOL or less than 1."),
    _12001("The scheduled jobs are not running."),
    _12002("Invalid response class."),
    /**
     * Same text as _2800 in the Crons block. Callers must use the code, not the message, to tell
     * whether a bad cron expression came from this manager.
     */
    _12003("Invalid cron expression."),
    /**
     * The message names the only accepted log levels: debug, info, warn, error and fatal.
     */
    _12004("Log level was invalid, supported values: debug, info, warn, error, and fatal."),
    _12005("The scheduled jobs have not been terminated yet."),

    //
    //    Utilities 13000 - 13999
    //
    _13000("Unsupported fieldType."),
    _13001("Object Store item not found."),
    _13002("An error was encountered during the geopoint index search."),

    //
    //   Biometrics 14000 - 14999
    //
    _14000("Biometric payment failed."),
    _14001("Unauthorized request to Clear."),
    /**
     * One code covers two cases, an invoice with no items and an invoice totalling 0 dollars.
     */
    _14002("The invoice submitted has no items or the total price is 0 dollars."),
    _14003("The biometrics specified are missing or invalid"),
    _14004("Could not locate an identity matching the specified biometrics"),
    _14005("Unsuccessful request to Clear."),
    _14006("Failed to create transacton record."),
    /**
     * Each of these messages ends with an uppercase status token in parentheses. The token is part
     * of the literal text, so code that needs it must read it from the message string; this enum
     * offers no separate accessor for it.
     */
    _14007("Payment request was denied. (ERROR)"),
    _14008("Payment request was denied, account not found (REJECT_NOT_FOUND)"),
    _14009("Payment request was denied, age validation failed (REJECT_AGE_VALIDATION_FAILED)"),
    _14010("Payment request was denied, no payment record on file (REJECT_NO_PAYMENT_METHOD)"),
    _14011("Payment request was denied, processor rejected the request (REJECT_PROCESSOR_REJECT)"),
    _14012("Payment request was denied, invalid card on file (REJECT_INVALID_PAYMENT_METHOD)"),
    _14013("Unsuccessful request to Clear payments."),

    //
    //   Promo Codes 15000 - 15999
    //
    _15000("Invalid Promo Code."),
    /**
     * Promo-code codes start at 15000. _15100 below uses the same range for a subscription
     * cancellation error.
     */
    _15001("Code cannot be empty."),
    _15100("Error while canceling Subscription."),
    /**
     * The lone semicolon ends the constant list. The comma after _15100 is legal Java, so a new
     * constant can be added right above this line without editing the previous one.
     */
    ;

    /* ============================
     *
     * END OF ERRORS
     * PLEASE INSERT ALL CODES ABOVE
     *
     * =========================== */

    private final String message;

    /**
     * Java enum constructors are implicitly private, so only the constant declarations above can
     * call this one, each passing its message once.
     */
    ErrorCode(final String message) {
        this.message = message;
    }

    /**
     * Every constant name is an underscore followed only by digits, so removing underscores leaves
     * the bare number. For example, _1005 gives "1005" and _15100 gives "15100". The result is a
     * String; Integer.parseInt would succeed on every current value, and the largest is 15100.
     * name() is used rather than toString, so the override below does not affect it. Looking a
     * constant up with valueOf needs the underscore restored, as in valueOf("_" + code).
     */
    public String getCode() {
        return this.name().replace("_", "");
    }

    /**
     * Returns the message exactly as declared, with no formatting or substitution, so placeholder
     * names and trailing spaces in the literals reach the caller unchanged.
     */
    public String getMessage() {
        return (this.message);
    }

    @Override
    public String toString() {
        // The output joins code and message. For example, _1005 gives "Error 1005 - Password is
        // incorrect". Because toString is overridden, string concatenation and logging of a
        // constant show this form rather than the name _1005, which is still available from
        // name().
        return String.format("Error %s - %s", this.getCode(), this.getMessage());
    }
}
