// Stand-in for the API server, for the starts and tests: the in-memory stores it keeps what it is sent in.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the server holds: applications (with their white-label settings in metaData), app configs,
 * accounts, sessions, third-party credentials, achievements and short links. Everything lives in memory for the life of the server.
 */
public class Store {

    private final AtomicLong ids = new AtomicLong(1000);

    public final Map<Long, Application> applications = new LinkedHashMap<>();
    public final Map<Long, AppConfig> appConfigs = new LinkedHashMap<>();
    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    public final Map<Long, Credential> credentials = new LinkedHashMap<>();
    public final List<Analytic> analytics = new ArrayList<>();
    public final Map<Long, Achievement> achievements = new LinkedHashMap<>();
    /** Short links by their code. */
    public final Map<String, Griply> griplies = new LinkedHashMap<>();
    /** Signed-in sessions: device id to account id. */
    public final Map<String, Long> sessionsByDevice = new LinkedHashMap<>();
    /** Signed-in sessions: session token to account id. */
    public final Map<String, Long> sessionsByToken = new LinkedHashMap<>();

    // ---- content (albums, their likes and favourites): AlbumEndpoints
    /** Albums (posts, groups, channels, chats...) by id. */
    public final Map<Long, Album> albums = new LinkedHashMap<>();
    // ---- end content
    // ---- notes (comments), likes, favourites, flags: NoteEndpoints, LikeEndpoints, FavoriteEndpoints, FlagEndpoints

    public final Map<Long, Note> notes = new LinkedHashMap<>();
    /** Who liked each item that is not an album (albums keep theirs in likedBy), by "TYPE:id". */
    public final Map<String, List<Long>> likes = new LinkedHashMap<>();
    public final Map<Long, Favorite> favorites = new LinkedHashMap<>();
    public final Map<Long, Flag> flags = new LinkedHashMap<>();
    /** Completable actions (an account's mark, such as SEEN, on an item) by id: CompletableActionEndpoints. */
    public final Map<Long, CompletableAction> completableActions = new LinkedHashMap<>();

    /** A note: a comment on an item (its notable: an album, an asset, another note...). */
    public static class Note {
        public long noteId;
        public long ownerId;
        public String notableType;
        public long notableId;
        public String comment;
        public String noteType;
        public String metaData;
        public String tags;
        public boolean active = true;
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    /** An account's favourite item. */
    public static class Favorite {
        public long favoriteId;
        public long ownerId;
        public String favoritableType;
        public long favoritableId;
        public long created = System.currentTimeMillis();
    }

    /** A flag (a report) on an item by an account or a device. */
    public static class Flag {
        public long flagId;
        public Long ownerId;
        public String deviceId;
        public String flagableType;
        public long flagableId;
        public String flagDescription;
        public long created = System.currentTimeMillis();
    }

    /** An account's action on a completable item (its type and id): SEEN, COMPLETED..., with its metadata and unseen count. */
    public static class CompletableAction {
        public long completableActionId;
        public long accountId;
        public String completableType;
        public long completableId;
        public String actionType;
        public String metaData;
        public int notificationCount;
    }
    // ---- end notes, likes, favourites, flags
    // ---- program (b) tags: the tags of the environment, and which users carry which tag
    /** Tags by their id. */
    public final Map<Long, Tag> tags = new LinkedHashMap<>();
    /** The tag ids each user (account id) carries. */
    public final Map<Long, java.util.Set<Long>> tagsOfUser = new LinkedHashMap<>();

    /** A tag users can carry: its kind is "identity", "local" (a place) or "behavior". */
    public static class Tag {
        public long tagId;
        public String title;
        public String type;
        public long groupId;
        public String groupTitle;
        public int order;
    }

    public java.util.Set<Long> tagsOf(long accountId) {
        return tagsOfUser.computeIfAbsent(accountId, id -> new java.util.LinkedHashSet<>());
    }
    // ---- end of program (b) tags
    // ---- program (b) ServerAPI tokens: the account each refresh token renews
    public final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    // ---- program (b) push: the OneSignal player ids each account's devices registered (POST /push/onesignal_users)
    public final Map<Long, java.util.Set<String>> oneSignalPlayers = new LinkedHashMap<>();
    // ---- Google's APIs (YouTubeEndpoints): the channel (account) of each access token, live broadcasts and streams by id
    public final Map<String, Long> googleAccessTokens = new LinkedHashMap<>();
    public final Map<String, com.google.gson.JsonObject> liveBroadcasts = new LinkedHashMap<>();
    public final Map<String, com.google.gson.JsonObject> liveStreams = new LinkedHashMap<>();
    // ---- end of Google's APIs
    // ---- program (b)'s live streams (ServerAPI live_streams) by id, and the video tasks users completed
    public final Map<Long, com.google.gson.JsonObject> programBLiveStreams = new LinkedHashMap<>();
    public final List<com.google.gson.JsonObject> videoTasks = new ArrayList<>();
    // ---- program (b) tournaments: a tournament is a mission with its entries' seed album
    /** Tournaments by their mission id. */
    public final Map<Long, Tournament> tournaments = new LinkedHashMap<>();

    public static class Tournament {
        public long missionId;
        public String title;
        public String description;
        public long ownerAccountId;
        public Long seedAlbumId;
        public String appKey;
        public long created = System.currentTimeMillis();
        public long updated = created;
        // program (a) tournament form: what /tournament/create was sent
        public String joinCode;
        public String subType;
        public Integer minimumToPlay;
        public Integer availableLimit;
        public Long startDate;
        public Integer secondsBetweenPacks;
        public String metaData;
        /** The votes cast (TournamentApi vote): the voter's account id and the entry (game object) voted for. */
        public final Map<Long, Long> votes = new LinkedHashMap<>();
    }
    // ---- end of program (b) tournaments
    // ---- program (b) selfie (voting) contests
    /** Selfie contests by their id, and the photos entered in them (newest last). */
    public final Map<Long, SelfieContest> selfieContests = new LinkedHashMap<>();
    public final List<SelfiePhoto> selfiePhotos = new ArrayList<>();

    public static class SelfieContest {
        public long id;
        public String title;
        public boolean closed;
        public boolean showCountdown = true;
        public String bgColor = "#FFFFFF";
        /** When it ends (ms since the epoch): the seconds it has left count down to it. */
        public long endsAt;
    }

    public static class SelfiePhoto {
        public long id;
        public long contestId;
        public long accountId;
        public String imagePath;
        public String imageName;
        public final Set<Long> voters = new java.util.LinkedHashSet<>();
    }
    // ---- end of program (b) selfie contests
    // ---- program (a) marketplace: payment methods and purchase orders
    /** Payment methods (cards) by their id. */
    public final Map<Long, PaymentMethod> paymentMethods = new LinkedHashMap<>();
    /** Purchase orders by their id. */
    public final Map<Long, Order> orders = new LinkedHashMap<>();

    public static class PaymentMethod {
        public long paymentMethodId;
        public long accountId;
        public String firstName;
        public String lastName;
        public String creditCardNumber;
        public String expirationDate;
        public String postalCode;
        public String nickname;
        public boolean defaultPaymentMethod;
        public long created = System.currentTimeMillis();
    }

    /** An order: its cart as sent, its currency, the card it was charged to, and whether it is paid. */
    public static class Order {
        public long orderId;
        public long accountId;
        public String description;
        public String currencyType;
        public Long paymentMethodId;
        public String cart;
        /** Set only by a test's own call (the stand-in charges no card). */
        public boolean paid;
        public long created = System.currentTimeMillis();
    }
    // ---- end of program (a) marketplace
    // ---- program (a) marketplace offers
    /** Offers by their id (OfferEndpoints). */
    public final Map<Long, Offer> offers = new LinkedHashMap<>();

    /** An offer of a retailer's location; offerType is an OfferType name (PRODUCT, VOUCHER, EVENT...). */
    public static class Offer {
        public long offerId;
        /** The offer at its retailer's location: the id that the offer lists lead to the detail with. */
        public long offerLocationId;
        public String offerName;
        public String subTitle;
        public String details;
        public String offerType = "PRODUCT";
        public boolean active = true;
        public double fullPrice;
        public long retailerId;
        public String retailerName;
        public long retailerLocationId;
        public String locationName;
        public double latitude;
        public double longitude;
        public long created = System.currentTimeMillis();
        // schedule: when an event offer starts and ends (null: not dated)
        public Long startDate;
        public Long endDate;
    }
    /** Retailer locations by their id (RetailerEndpoints). */
    public final Map<Long, RetailerLocation> retailerLocations = new LinkedHashMap<>();

    /** One location of a retailer. */
    public static class RetailerLocation {
        public long retailerLocationId;
        public String name;
        public String detailsBody;
        public long retailerId;
        public String retailerName;
        public double latitude;
        public double longitude;
    }
    // ---- end of program (a) marketplace offers
    // ---- program (a) event attendance
    /** Each account's latest attendance status at an event's offer location (EventEndpoints). */
    public final List<Attendance> attendances = new ArrayList<>();

    /** An account's attendance at an event: status 1 attending, 3 not. */
    public static class Attendance {
        public long accountId;
        public long offerId;
        public long offerLocationId;
        public int status;
        public long updated;
    }
    // ---- end of program (a) event attendance

    public long nextId() {
        return ids.incrementAndGet();
    }

    public static class Application {
        public long applicationId;
        public String appKey;
        public String privateKey;
        public String appName;
        public String about;
        public String landingPageUrl;
        public String inviteWelcomeText;
        public String metaData;
        public long ownerAccountId;
        public boolean active = true;
        public long created = System.currentTimeMillis();
        public long updated = created;
        /** Everything else the application was created or updated with. */
        public final Map<String, String> extra = new LinkedHashMap<>();
    }

    public static class AppConfig {
        public long appConfigId;
        public String appKey;
        public String configVersion;
        public Long retailerId;
        public Long retailerLocationId;
        public String udid;
        public Long filterId;
        public String configJson;
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    public static class Account {
        public long accountId;
        public String username;
        public String password;
        public String name;
        public String prefixName;
        public String firstName;
        public String middleName;
        public String lastName;
        public String suffixName;
        public String title;
        public String emailAddress;
        public String homePhone;
        public String cellPhone;
        public String businessPhone;
        public String streetAddress;
        public String zipcode;
        public String gender;
        public Long birthday;
        public String accountType = "MEMBER";
        public String aboutUs;
        public Long assetId;
        public String imageUrl;
        public Double latitude;
        public Double longitude;
        public String locationDisplay;
        public String appBlob;
        public String appNickname;
        public boolean verifiedUser;
        public boolean active = true;
        public boolean acceptedTerms;
        public Long referralAccountId;
        public Long personalAudienceId;
        public String personalAudienceName;
        public final List<Long> audienceIds = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public long updated = created;
        public Long lastLoggedIn;
        /** Everything else the account was created or updated with. */
        public final Map<String, String> extra = new LinkedHashMap<>();
        // ---- program (b) onboarding: the e-mail validation (its link's token) and a requested password reset
        public boolean validated;
        public final String validationToken = UUID.randomUUID().toString();
        public String passwordResetToken;
        // ---- program (b) profiles: the account this one works for (EmployeeApi /employee/get), if any
        public Long employerAccountId;

        public String display() {
            String first = firstName == null ? "" : firstName.trim();
            String last = lastName == null ? "" : lastName.trim();
            String full = (first + " " + last).trim();
            if (!full.isEmpty()) return full;
            if (name != null && !name.trim().isEmpty()) return name.trim();
            return username;
        }
    }

    public static class Credential {
        public long thirdPartyCredentialId;
        public long accountId;
        public String networkUID;
        public String thirdPartyId;
        public String thirdPartyToken;
        public String thirdPartySecret;
        public String thirdPartyName;
        public String thirdPartyRefreshToken;
        public String sessionId;
        public String emailAddress;
        public String appKey;
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    /** One analytic event (a tag with what came with it). */
    public static class Analytic {
        public long analyticId;
        public String tag;
        public Long accountId;
        public String deviceId;
        public String appKey;
        public long received = System.currentTimeMillis();
        public final Map<String, String> values = new LinkedHashMap<>();
    }

    /** An achievement of an application (what the achievement flat file lists). */
    public static class Achievement {
        public long achievementId;
        public String appKey;
        public String title;
        public String description;
        public String achievementType;
        public String rankType;
        public boolean active = true;
        public long created = System.currentTimeMillis();
        public long updated = created;
        /** Everything else the achievement was created or updated with. */
        public final Map<String, String> extra = new LinkedHashMap<>();
        /** Its rule: the analytic tag whose events count towards its tiers (null: none do). */
        public String analyticsTag;
        /** Its tiers, each reached at its goal count of those events. */
        public final List<AchievementTier> tiers = new ArrayList<>();
    }

    // ---- achievement rules and progress: what AnalyticsEndpoints counts and AchievementEndpoints lists
    /** One tier of an achievement: reached when an account's count of the achievement's events comes to goalCount. */
    public static class AchievementTier {
        public long achievementTierId;
        public String title;
        public String description;
        public long goalCount = 1;
        public String metaData;
    }

    /** What each account has reached: account id to the ids of the tiers it completed, with when. */
    public final Map<Long, Map<Long, Long>> tiersReached = new LinkedHashMap<>();
    // ---- end of achievement rules and progress

    /** A short link: its code, the address it stands for and what it was made for. */
    public static class Griply {
        public long griplyId;
        public String code;
        public String url;
        public String shortUrl;
        public Long accountId;
        public String appKey;
        public Long associatedId;
        public String associatedType;
        public String type;
        public long created = System.currentTimeMillis();
    }

    // ---- invites (InviteEndpoints): the links that sharing an item made, by their token
    public final Map<String, Invite> invites = new LinkedHashMap<>();

    /** An invite link: who shared which item (itemType album, offer, offerLocation, retailerLocation). */
    public static class Invite {
        public String token;
        public long accountId;
        public String appKey;
        public String itemType;
        public long itemId;
        public String url;
        public long created = System.currentTimeMillis();
    }
    // ---- end invites

    // ---- applications

    public Application applicationByKey(String appKey) {
        if (appKey == null) return null;
        for (Application a : applications.values()) {
            if (appKey.equals(a.appKey)) return a;
        }
        return null;
    }

    // ---- accounts and sessions

    public Account accountByUsername(String username) {
        if (username == null) return null;
        for (Account a : accounts.values()) {
            if (username.equalsIgnoreCase(a.username)) return a;
        }
        return null;
    }

    public Account addAccount(Account a) {
        if (a.accountId == 0) a.accountId = nextId();
        if (a.personalAudienceId == null) a.personalAudienceId = nextId();
        // the personal audience's name is the account's handle: letters, digits and '_' (program (a))
        if (a.personalAudienceName == null && a.username != null) a.personalAudienceName = a.username.replaceAll("[^0-9A-Za-z_]", "_");
        accounts.put(a.accountId, a);
        return a;
    }

    /** Opens a session for the account on the device; returns the session token. */
    public String openSession(Account a, String deviceId) {
        String token = UUID.randomUUID().toString();
        sessionsByToken.put(token, a.accountId);
        if (deviceId != null && !deviceId.isEmpty()) {
            sessionsByDevice.put(deviceId, a.accountId);
        }
        a.lastLoggedIn = System.currentTimeMillis();
        return token;
    }

    public void closeSessions(long accountId, String deviceId) {
        if (deviceId != null) sessionsByDevice.remove(deviceId);
        sessionsByDevice.values().removeIf(id -> deviceId == null && id == accountId);
        sessionsByToken.values().removeIf(id -> id == accountId);
    }

    /**
     * The account a request acts for: the "accountId" parameter, else the session of its token or device.
     */
    public Account caller(Request r) {
        Long id = r.lng("accountId");
        if (id != null && accounts.containsKey(id)) return accounts.get(id);
        String token = r.str("sessionToken", "accessToken", "token");
        if (token != null && sessionsByToken.containsKey(token)) return accounts.get(sessionsByToken.get(token));
        String auth = r.header("authorization");
        if (auth != null) {
            String t = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            if (sessionsByToken.containsKey(t)) return accounts.get(sessionsByToken.get(t));
        }
        String deviceId = r.str("deviceId");
        if (deviceId != null && sessionsByDevice.containsKey(deviceId)) return accounts.get(sessionsByDevice.get(deviceId));
        return null;
    }

    // ---- third-party credentials

    public Credential credential(String networkUID, String thirdPartyId, String thirdPartyToken, String sessionId) {
        for (Credential c : credentials.values()) {
            if (sessionId != null && sessionId.equals(c.sessionId)) return c;
        }
        for (Credential c : credentials.values()) {
            if (networkUID != null && !networkUID.equalsIgnoreCase(c.networkUID)) continue;
            if (thirdPartyId != null && thirdPartyId.equals(c.thirdPartyId)) return c;
            if (thirdPartyId == null && thirdPartyToken != null && thirdPartyToken.equals(c.thirdPartyToken)) return c;
        }
        return null;
    }

    public List<Credential> credentialsOf(long accountId) {
        List<Credential> out = new ArrayList<>();
        for (Credential c : credentials.values()) {
            if (c.accountId == accountId) out.add(c);
        }
        return out;
    }

    // ---- connections (ConnectionEndpoints): each account's own side of its relation to another account

    public final Map<Long, Connection> connections = new LinkedHashMap<>();

    public static class Connection {
        public long connectionId;
        public long accountId;
        public long connectionAccountId;
        public boolean following;
        public boolean friend;
        public boolean blocked;
        public boolean trusted;
        public boolean contact;
        public boolean partner;
        // program (a) profiles: a friend request this account sent the other, not yet answered
        public boolean friendRequested;
        // program (b) pending followers: a follow request this account sent, waiting for the other's approval
        public boolean followRequested;
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    /** The account's connection to the other account, or null. */
    public Connection connection(long accountId, long connectionAccountId) {
        for (Connection c : connections.values()) {
            if (c.accountId == accountId && c.connectionAccountId == connectionAccountId) return c;
        }
        return null;
    }
    // ---- content: AlbumEndpoints

    /** An album: any content item (a post, a group, a channel, a chat...), told apart by its albumType. */
    public static class Album {
        public long albumId;
        public long ownerId;
        public String title;
        public String description;
        public String albumType;
        public Long albumTypeId;
        public String subType;
        public String visibility = "PRIVATE";
        public String metaData;
        public String tags;
        public Double latitude;
        public Double longitude;
        public String locationDescription;
        public Long startDate;
        public Long endDate;
        public Long coverAssetId;
        public String approvalStatus = "APPROVED";
        public String linkedObjectType;
        public Long linkedObjectId;
        public boolean publicRead;
        public boolean publicWrite;
        public boolean active = true;
        public final List<Long> audienceIds = new ArrayList<>();
        public final List<Long> categoryIds = new ArrayList<>();
        public final List<Long> assetIds = new ArrayList<>();
        /** Accounts that liked / favourited it. */
        public final List<Long> likedBy = new ArrayList<>();
        public final List<Long> favoritedBy = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public long updated = created;
        /** The album's counter (AlbumApi.updateCustomCount): program (b) counts an activity's reposts there. */
        public long customCount;
    }
    // ---- end content
    // ---- album members (AlbumEndpoints, program (b) chats): the accounts each album was shared with
    public final Map<Long, List<Long>> albumMembers = new LinkedHashMap<>();
    // ---- end album members
    // ---- chat rooms (ChatRoomEndpoints, program (b)'s ServerAPI chat_rooms): rooms, their members and messages
    public final Map<String, ChatRoom> chatRooms = new LinkedHashMap<>();

    public static class ChatRoom {
        public String roomId;
        public long ownerId;
        public String title;
        public String mode;
        public final List<Long> members = new ArrayList<>();
        public final List<ChatMessage> messages = new ArrayList<>();
        /** When each member last opened the room (epoch seconds). */
        public final Map<Long, Long> lastOpened = new LinkedHashMap<>();
        public long created = System.currentTimeMillis() / 1000;
        /** Until when each member snoozed (muted) the room (epoch seconds). */
        public final Map<Long, Long> snoozedUntil = new LinkedHashMap<>();
        /** Whether its owner locked it (the app then offers its members no Add contact). */
        public boolean locked;
        /** The ids of the messages each member cleared from their history (the others keep them). */
        public final Map<Long, java.util.Set<String>> cleared = new LinkedHashMap<>();
        // ---- the tags a room was made for (chat_rooms/exist matches them)
        public final List<Long> tags = new ArrayList<>();
        /** How its people carry the tags: "AND" all of them, else (OR, none) any of them. */
        public String tagOperator;
        // ---- the number a notification names the room by (ServerAPI resources/chat)
        public long resourceId;
    }

    public static class ChatMessage {
        public String messageId;
        public long userId;
        public String message;
        public int type;
        public long publishedAt = System.currentTimeMillis() / 1000;
        public boolean edited;
        /** The ids of the assets (uploaded photos) the message was sent with. */
        public final List<Long> assetIds = new ArrayList<>();
    }
    // ---- end chat rooms
    // ---- rankings (program (b)'s profile, leaderboards and top users): what /ranking/update was sent
    /** Each account's count of each rank type (RankingApi.updateRankings adds to it). */
    public final List<Rank> ranks = new ArrayList<>();

    /** One account's count of one rank type, with what it was raised by on each day (its periods and streaks). */
    public static class Rank {
        public long accountId;
        public String appKey;
        public String rankType;
        public long count;
        public final java.util.TreeMap<java.time.LocalDate, Long> byDay = new java.util.TreeMap<>();
        public long updated = System.currentTimeMillis();
    }

    public Rank rank(long accountId, String rankType) {
        for (Rank r : ranks) {
            if (r.accountId == accountId && r.rankType.equalsIgnoreCase(rankType)) return r;
        }
        return null;
    }

    // ---- audiences, categories and assets: what /audience/create, /category/create, /asset/create and /leaderboard/create were sent
    /** Audiences (named groups of accounts; an account's audienceIds say which it is in) by id. */
    public final Map<Long, Audience> audiences = new LinkedHashMap<>();
    /** Categories by id. */
    public final Map<Long, Category> categories = new LinkedHashMap<>();

    public static class Audience {
        public long audienceId;
        public long ownerId;
        public String name;
        public String description;
        public String audienceType;
        public String visibility;
        public String searchTags;
        public String metaData;
        public String associateType;
        public Long associateId;
        public String associateDescription;
        public boolean sendSuggestion;
        public boolean active = true;
        public final List<Long> categoryIds = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    public static class Category {
        public long categoryId;
        public Long parentId;
        public String name;
        public String description;
        public String type;
        public String metaData;
        public String searchTags;
        public Long assetId;
        public boolean active = true;
        public long created = System.currentTimeMillis();
        public long updated = created;
    }

    /** Permissions that accounts hold on albums (members, admins, pending requests): UserPermissionsEndpoints. */
    public final List<Permission> permissions = new ArrayList<>();

    public static class Permission {
        public long permissionId;
        public String permissionableType;
        public long permissionableId;
        public long accountId;
        public boolean read;
        public boolean write;
        public boolean delete;
        public boolean add;
        public boolean admin;
        public boolean pending;
        /** Added through the permissions API as a connection (not as a chat's or group's member). */
        public boolean connection;
        public long created = System.currentTimeMillis();
    }

    public Permission permission(String type, long id, long accountId) {
        for (Permission p : permissions) {
            if (p.permissionableId == id && p.accountId == accountId && p.permissionableType.equalsIgnoreCase(type)) return p;
        }
        return null;
    }

    /** The accounts in the audience. */
    public List<Account> members(long audienceId) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.audienceIds.contains(audienceId)) out.add(a);
        }
        return out;
    }
    /** Assets by id: uploaded media (/asset/create), served back under /media/{assetId}, and the files of albums (a lesson's contents). */
    public final Map<Long, Asset> assets = new LinkedHashMap<>();

    /** One file (an image, a video, a text) that an account put into an album, or uploaded. */
    public static class Asset {
        public long assetId;
        public long ownerId;
        public Long albumId;
        public String fileName;
        public String contentType;
        public String caption;
        public String mediaType = "image";
        public String metaData;
        public byte[] bytes;
        /** The address it is served back at. */
        public String fullURL;
        /** The upload's attached media part (a video's), its type and the address it is served back at. */
        public byte[] attachedBytes;
        public String attachedContentType;
        public String attachedURL;
        public boolean active = true;
        public long created = System.currentTimeMillis();
    }
    /** Leaderboards (/leaderboard/create) by id. */
    public final Map<Long, Leaderboard> leaderboards = new LinkedHashMap<>();

    public static class Leaderboard {
        public long leaderboardId;
        public long ownerId;
        public String title;
        public String description;
        public String rankType;
        public String rankMode;
        public String sortType;
        public Integer limitation;
        public Long bannerAssetId;
        public String metaData;
        public boolean active = true;
        public long created = System.currentTimeMillis();
        // actions list: the leaderboard's icon
        public Long iconAssetId;
    }
    /** Notification states the accounts set (/notification/blocked/batch), such as a chat's mute. */
    public final List<BlockedNotification> blockedNotifications = new ArrayList<>();

    public static class BlockedNotification {
        public long blockedNotificationId;
        public long accountId;
        public boolean blocked;
        public String event;
        public String customType;
        public String contentType;
        public Long contentId;
        public String searchTags;
    }
    // ---- end of audiences and categories
    // ---- notifications (program (b)'s notification list, push tokens): what /notification/custom and /notification/token were sent
    public final List<Notification> notifications = new ArrayList<>();
    /** The Socket.IO endpoint of the started server (null before): what an account is told at once goes to its devices. */
    public SocketEndpoints sockets;
    /** Push tokens by the device they were registered from. */
    public final Map<String, PushToken> pushTokens = new LinkedHashMap<>();

    /** One notification to one receiver. */
    public static class Notification {
        public long notificationMessageId;
        public long receiverAccountId;
        public Long senderAccountId;
        public String event;
        public String message;
        public String subject;
        public Long contentId;
        public String contentName;
        public String contentType;
        public Long parentId;
        public String parentType;
        public String actionCategory;
        public String deepLinkURI;
        public boolean read;
        public long created = System.currentTimeMillis();
    }

    /** A device's push token and the account it was registered for. */
    public static class PushToken {
        public String deviceId;
        public Long accountId;
        public String token;
        public boolean active;
        public String pushType;
        public long updated = System.currentTimeMillis();
    }
    // ---- training (program (b) training): posts opened
    /** The training posts each account opened: account id to the post (album) ids. */
    public final Map<Long, Set<Long>> openedPosts = new LinkedHashMap<>();

    // ---- end of training
    // ---- program (a) rating, orders' items, tickets and games
    /** Ratings given, in the order they were given (RatingEndpoints). */
    public final List<Rating> ratings = new ArrayList<>();

    /** One account's rating of one item. */
    public static class Rating {
        public long ratingId;
        public long accountId;
        public String ratableType;
        public long ratableId;
        public int ratingValue;
    }
    /** Quiz packs by their id (GameEndpoints). */
    public final Map<Long, Pack> packs = new LinkedHashMap<>();
    /** Scores sent, in the order they came (GameEndpoints). */
    public final List<Score> scores = new ArrayList<>();

    /** A pack of quiz levels. */
    public static class Pack {
        public long packId;
        public String name;
        /** A PackType's name. */
        public String packType = "BUILTIN";
        public final List<Level> levels = new ArrayList<>();
    }

    /** A quiz level and its questions; nextLevelId is the level to play after it, if any. */
    public static class Level {
        public long gameLevelId;
        public String name;
        public String description;
        public Long nextLevelId;
        public final List<Question> questions = new ArrayList<>();
    }

    /** A question (game object): its text, its answers, which one is right, and the tickets it earns. */
    public static class Question {
        public long gameObjectId;
        public String text;
        public final List<String> answers = new ArrayList<>();
        public int correct;
        public long tickets;
    }

    /** One score an account sent for a question, and the tickets it earned. */
    public static class Score {
        public long scoreId;
        public long accountId;
        public Long packId;
        public Long gameLevelId;
        public long gameObjectId;
        public long points;
        public long timeTaken;
        public long ticketsEarned;
    }
    // ---- end of program (a) rating, orders' items, tickets and games
    // ---- places (LocationEndpoints, program (b) discover, near me, locations)
    /** Named places by their id. */
    public final Map<Long, Place> places = new LinkedHashMap<>();

    /** A named place (LocationResponse). */
    public static class Place {
        public long locationId;
        public String name;
        public String type = "CITY";
        public double latitude;
        public double longitude;
        public String zip;
    }
    // ---- end of places
    // ---- program (a) scores: the event of an offer (a game): its listing, by the offer's id
    public final Map<Long, Listing> listings = new LinkedHashMap<>();

    /** A game's listing: when it is, its data (teams, score), and its teams' accounts, home first. */
    public static class Listing {
        public long start;
        public long end;
        public String metaData;
        public final List<Long> teamAccountIds = new ArrayList<>();
    }
    // ---- end of scores
}
