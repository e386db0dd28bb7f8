package com.altazo.app_common.datamodel.content

import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.LiveStreamInfo
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.channel.ChannelAlbumMetaData
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ICategorizable
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.tournament.TournamentMetaData
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.datamodel.livestream.LiveStreamMetaDataWrapper
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.datamodel.asset.IAssetContent
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.PackResponse
import android.location.Location
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Content is the app's view of one album (episode, series, group, news item, quiz, post...). The
 * album the server sent is kept as JSON in [originalData] under [ORIGNAL_DATA_TYPE_ALBUM], so a
 * screen that needs the full response can parse it again. Counters and the user's like/favorite
 * state are Compose state, so cards recompose when an action changes them.
 */
class Content(override var id: Long = -1L) : ISourceableContent, ILikeable, IFavoritable, IShareable,
    ICommentable, IFlagable, IRateable, IDisplayRateable, ICategorizable, IProducerInfo,
    ICardCellHeaderIdentification, ILiveStream, IJoinable, IHasTimestamp, ILinkToChat {

    // region Album fields
    var albumId: Long = id
    var title: String = ""
    var description: String = ""
    var summary: String = ""
    var text: String = ""
    var contentType: String = ""
    var metaData: String = ""
    var coverImage: String = ""
    var coverImageId: Long = -1L
    var detailImage: String = ""
    var thumbPhoto: String = ""
    var defaultCoverImage: String? = null
    var videoUrl: String = ""
    var totalCount: String = ""
    var linkedId: Long = -1L
    var linkedType: String = ""
    var ownerId: Long = -1L
    var contentOwner: User? = null
    override var chatId: Long = -1L
    var visibility: Visibility = Visibility.PUBLIC
    var audienceIds: List<Long> = emptyList()
    var currentAudienceIds: List<Long>? = null
    var categoryIds: List<Long> = emptyList()
    override var categories: List<Category> = emptyList()
    var imageUrls: List<String> = emptyList()
    var startDate: Long = Long.MIN_VALUE
    var endDate: Long = Long.MIN_VALUE
    override var dateCreated: Long = 0L
    /** The creation time, as for an activity. */
    override val timestamp: Long get() = dateCreated
    var latitude: Double? = null
    var longitude: Double? = null
    var locationDisplay: String? = null
    var distance: Double? = null
    var watchedCount: Long = 0L
    var albumRankType: String = ""
    var activityAlbumType: String = ""
    /** The kind of activity of an activity album (from its album type id). */
    var activityType: com.altazo.common.compose.datamodel.activity.ActivityType = com.altazo.common.compose.datamodel.activity.ActivityType.NotSet
    var price: Double? = null

    /**
     * Typed JSON the content was built from, by kind (for an album: [ORIGNAL_DATA_TYPE_ALBUM]).
     */
    val originalData: MutableMap<String, String> = mutableMapOf()
    // endregion

    // region Series / episodes / about
    var seasonName: String = ""
    var episodeNumber: Int = -1
    var audienceIdForSeries: Long = -1L
    var audienceIdForTopicPost: Long = -1L
    var audienceIdsForPosting: List<Long> = emptyList()
    var aboutTitle: String = ""
    var aboutSubtitle: String = ""
    var aboutVideoUrl: String = ""
    var starName: String = ""
    var starThumbPhoto: String = ""
    var isBrandCampaign: Boolean = false
    var isCharitySubcampaign: Boolean = false
    var newsMetaData: ChannelAlbumMetaData? = null
    var contentTitle: String? = null
    // endregion

    // region Linked objects
    var offer: Offer = Offer()
    // The offer as the server sent it with the album (empty when there was none).
    var offerResponse: OfferResponse = OfferResponse()
    var retailerLocation: RetailerLocation? = null
    var levelResponse: GameLevelResponse? = null
    var packResponse: PackResponse? = null
    var completableAction: com.altazo.sdk.responses.CompletableActionResponse? = null
    // a custom list's album parsed as the list (applyAlbum)
    var asCustomList: CustomList? = null
    // the ids the add-to-list and new-list options hand on: a list's items, any other content itself
    val customListMetadata: CustomList
        get() = asCustomList ?: CustomList(albumId).apply { listIds = listOf(albumId) }

    val offerId: Long
        get() = offer.offerId
    val offerType: String
        get() = offer.offerType
    val retailerLocationId: Long
        get() = retailerLocation?.retailerLocationId ?: -1L
    // endregion

    // region Group fields (read by Group.toGroup)
    var groupId: Long = -1L
    var groupOwnerId: Long = -1L
    var groupAudienceId: Long? = -1L
    var albumAudienceId: Long? = -1L
    var groupAudienceOperator: AudienceOperator = AudienceOperator.OR
    var groupChatId: Long = -1L
    var groupBroadcastChatId: Long = -1L
    var groupImageId: Long = -1L
    var groupImageUrl: String = ""
    var groupName: String = ""
    var groupAbout: String = ""
    var groupAudiences: List<Long> = emptyList()
    var groupPrivate: Boolean = false
    var groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse()
    var teleportUrl: String? = null
    var adminList: MutableList<User> = mutableListOf()
    var memberList: MutableList<User> = mutableListOf()
    var adminListAdd: MutableList<User> = mutableListOf()
    var adminListRemove: MutableList<User> = mutableListOf()
    var memberListAdd: MutableList<User> = mutableListOf()
    var memberListRemove: MutableList<User> = mutableListOf()
    var audiencesToAdd: MutableList<Long> = mutableListOf()
    var audiencesToRemove: MutableList<Long> = mutableListOf()

    /**
     * The group's own audience, or the album's audience when the group has none.
     */
    val safeAudienceId: Long?
        get() = if (groupAudienceId == null || groupAudienceId == -1L) albumAudienceId else groupAudienceId
    // endregion

    // region Tournament / note fields (read by Tournament.toTournament and Note.toNote)
    var missionId: Long = -1L
    var joinCode: String? = null
    var tournamentRoundLength: Int = Int.MIN_VALUE
    var tournamentTimeBetweenRounds: Int = Int.MIN_VALUE
    var tournamentTimeToEnter: Int = Int.MIN_VALUE
    var tournamentDescription: String? = null
    var tournamentTitle: String = ""
    var tournamentSubtype: String? = null
    var tournamentStartDateMills: Long = Long.MIN_VALUE
    var tournamentImageId: Long = -1L
    var tournamentImageUrl: String = ""
    var tournamentMinSubmissions: Int = Int.MIN_VALUE
    var tournamentMaxSubmissions: Int = Int.MIN_VALUE
    var tournamentAudiences: List<Long> = emptyList()
    var tournamentAudienceId: Long = -1L
    var tournamentAudienceOperator: AudienceOperator = AudienceOperator.OR
    var tournamentMetaData: TournamentMetaData? = null
    var noteImageUrl: String = ""
    var noteAudienceId: Long = -1L
    var noteAudiences: List<Long> = emptyList()
    var noteAudienceOperator: AudienceOperator = AudienceOperator.OR
    var isVotable: Boolean = false
    private var voted: Boolean = false
    fun isVoted(): Boolean = voted
    fun setVoted(value: Boolean) {
        voted = value
    }
    // endregion

    // region Social state
    override var isLiked: Boolean by mutableStateOf(false)
    override var likeCount: Long by mutableLongStateOf(0L)
    override var isFavorite: Boolean by mutableStateOf(false)
    override var favoriteCount: Long by mutableLongStateOf(0L)
    override var favoriteId: Long = -1L
    override var shareCount: Long by mutableLongStateOf(0L)
    override var commentCount: Int by mutableIntStateOf(0)
    override var isFlagged: Boolean = false
    override var rating: Double = 0.0
    override var ratingCount: Long = 0L
    override var userRating: Double = 0.0
    override var userHasRated: Boolean = false
    override var ratingValue: Int = 0
    var joinStateValue: JoinState? by mutableStateOf(null)
    // endregion

    // region Card header
    override var identificationTitle: String = ""
    override var identificationIconUrl: String = ""
    override var headerIdentificationId: Long = -1L
    // endregion

    // region Live stream (ILiveStream)
    override val liveStreamVideoId: String?
        get() = streamingMetaData().liveStream.id
    override var showLiveStreamButton: Boolean by mutableStateOf(false)
    override var isLiveStreamActive: Boolean by mutableStateOf(false)
    override var canStartLiveStream: Boolean by mutableStateOf(false)
    override var assets: List<AssetResponse> = emptyList()
    /** The content's assets as asset contents, one per entry of assets, in their order. */
    val assetContentMetaData: List<IAssetContent>
        get() = assets.map { AssetContent.from(it) }
    override var liveStreamMetaData: LiveStreamMetaDataWrapper = LiveStreamMetaDataWrapper()
    override var liveStreamInfo: LiveStreamInfo = LiveStreamInfo()
    override val liveStreamOwnerId: Long
        get() = ownerId
    override val isLiveStreamMember: Boolean
        get() = isJoinableMember || isJoinableOwner
    // endregion

    // region Album membership (IJoinable)
    var albumAdmin: Boolean = false
    var albumMember: Boolean = false
    var pendingAlbumMember: Boolean = false
    var canRead: Boolean = true
    var canWrite: Boolean = false
    var canAdd: Boolean = false
    var canDelete: Boolean = false
    override var memberCount: Int = 0
    // endregion

    constructor(gson: Gson, album: AlbumResponse?) : this(album?.albumId ?: -1L) {
        album?.let { applyAlbum(gson, it) }
    }

    constructor(gson: Gson, album: AlbumResponse?, offerResponse: OfferResponse) : this(gson, album) {
        if (offerResponse.offerId != -1L) {
            this.offerResponse = offerResponse
            offer = Offer.from(offerResponse)
        }
    }

    constructor(album: AlbumResponse?) : this(Altazo.getInstance().gson, album)

    constructor(retailerLocation: RetailerLocation) : this(retailerLocation.id) {
        this.retailerLocation = retailerLocation
        albumId = retailerLocation.id
        title = retailerLocation.title
        contentType = Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION
        isFavorite = retailerLocation.isFavorite
        favoriteCount = retailerLocation.favoriteCount
        isLiked = retailerLocation.isLiked
        likeCount = retailerLocation.likeCount
    }

    constructor(offer: Offer) : this(offer.id) {
        this.offer = offer
        albumId = offer.id
        title = offer.title
        description = offer.description
        coverImage = offer.primaryImageUrl
        contentType = Constants.LIST_CONTENT_TYPE_OFFER
        isFavorite = offer.isFavorite
        favoriteCount = offer.favoriteCount
        isLiked = offer.isLiked
        likeCount = offer.likeCount
    }

    /**
     * A copy that shares no mutable lists with [other], so a screen can edit it freely.
     */
    constructor(other: Content) : this(other.id) {
        copyFrom(other)
    }

    constructor(pack: PackWrapper?, level: GameLevelResponse) : this(level.gameLevelId) {
        albumId = level.gameLevelId
        title = level.name ?: ""
        description = level.description ?: ""
        contentType = Constants.LIST_CONTENT_TYPE_QUIZ
        levelResponse = level
        packResponse = pack?.packResponse
    }

    /**
     * One game object of a level: its own id, album text and image, with the level and pack it
     * belongs to, and the object as read from the server kept in originalData.
     */
    constructor(pack: PackWrapper?, level: GameLevelResponse?, gameObject: com.altazo.sdk.responses.GameObjectResponse) :
            this(gameObject.gameObjectId ?: -1L) {
        albumId = id
        title = gameObject.album?.title ?: level?.name ?: ""
        description = gameObject.album?.description ?: level?.description ?: ""
        contentType = gameObject.gameType ?: Constants.LIST_CONTENT_TYPE_QUIZ
        coverImage = gameObject.image?.fullURL ?: ""
        coverImageId = gameObject.image?.assetId ?: -1L
        levelResponse = level
        packResponse = pack?.packResponse
        originalData["game_object"] = Altazo.getInstance().gson.toJson(gameObject)
    }

    /**
     * An earned badge: the triggered achievement's title and text, keyed by its tier, with the
     * tier as read from the server kept in originalData.
     */
    constructor(
        achievement: com.altazo.sdk.responses.AchievementProgressResponse,
        tier: com.altazo.sdk.responses.AchievementTierFullResponse
    ) : this(achievement.achievementTierId ?: -1L) {
        albumId = id
        title = achievement.achievementTitle ?: ""
        description = achievement.description ?: ""
        contentType = Constants.LIST_CONTENT_TYPE_BADGE
        metaData = achievement.tierMetaData ?: ""
        originalData["achievement_tier"] = Altazo.getInstance().gson.toJson(tier)
    }

    constructor(liveStreamInfo: LiveStreamInfo, album: AlbumResponse) : this(Altazo.getInstance().gson, album) {
        this.liveStreamInfo = liveStreamInfo
        updateLiveStreamMetaDataJson(metaData)
    }

    private fun applyAlbum(gson: Gson, album: AlbumResponse) {
        albumId = album.albumId
        title = album.title ?: ""
        description = album.description ?: ""
        contentType = album.albumType ?: ""
        activityType = com.altazo.common.compose.datamodel.activity.ActivityType.activityTypeFor(album.albumTypeId ?: 0L)
        metaData = album.metaData ?: ""
        coverImage = album.coverAsset?.fullURL ?: ""
        coverImageId = album.coverAsset?.assetId ?: -1L
        // the album's video: its cover asset's attached media, when that is a video (the cover's picture is its poster)
        videoUrl = album.coverAsset?.takeIf { it.attachedMediaType == com.altazo.sdk.enums.MediaType.VIDEO }?.attachedAssetURL ?: ""
        ownerId = album.ownerId ?: -1L
        linkedId = album.linkedObjectId ?: -1L
        linkedType = album.linkedObjectType ?: ""
        contentOwner = album.owner?.let { User.from(it) }
        visibility = album.visibility?.takeIf { it != Visibility.NULL } ?: Visibility.PUBLIC
        audienceIds = album.audiences?.map { it.id } ?: emptyList()
        currentAudienceIds = audienceIds
        latitude = album.latitude
        longitude = album.longitude
        locationDisplay = album.locationDescription
        startDate = album.startDate ?: Long.MIN_VALUE
        endDate = album.endDate ?: Long.MIN_VALUE
        dateCreated = album.dateCreated ?: 0L
        likeCount = album.likeCount ?: 0L
        commentCount = (album.commentsCount ?: 0L).toInt()
        memberCount = album.userCount ?: 0
        isLiked = album.isLiked
        if (album is AlbumFullResponse) {
            assets = album.assets?.toList() ?: emptyList()
            if (type == Type.CustomList) asCustomList = CustomList(gson, album)
            albumAdmin = album.isAlbumAdmin
            albumMember = album.isAlbumMember
            // the offer the album links to (a game's event and its listing), as the server sent it
            if (album.linkedObjectType?.startsWith("OFFER") == true && album.linkedObjectResponse.isNotBlank()) {
                offerResponse = gson.fromJson(album.linkedObjectResponse, OfferResponse::class.java)
                offer = Offer.from(offerResponse)
            }
        }
        groupId = albumId
        groupOwnerId = ownerId
        groupName = title
        groupAbout = description
        groupImageUrl = coverImage
        groupImageId = coverImageId
        groupAudiences = audienceIds
        groupPrivate = visibility != Visibility.PUBLIC
        groupChatId = chatId
        albumAudienceId = audienceIds.firstOrNull()
        tournamentTitle = title
        tournamentDescription = description
        tournamentImageUrl = coverImage
        tournamentImageId = coverImageId
        noteImageUrl = coverImage
        noteAudiences = audienceIds
        originalData[ORIGNAL_DATA_TYPE_ALBUM] = gson.toJson(album)
    }

    private fun copyFrom(other: Content) {
        albumId = other.albumId; title = other.title; description = other.description
        summary = other.summary; text = other.text; contentType = other.contentType
        metaData = other.metaData; coverImage = other.coverImage; coverImageId = other.coverImageId
        detailImage = other.detailImage; thumbPhoto = other.thumbPhoto; videoUrl = other.videoUrl
        defaultCoverImage = other.defaultCoverImage; totalCount = other.totalCount
        linkedId = other.linkedId; linkedType = other.linkedType; ownerId = other.ownerId
        contentOwner = other.contentOwner; chatId = other.chatId; visibility = other.visibility
        audienceIds = other.audienceIds.toList(); currentAudienceIds = other.currentAudienceIds
        categoryIds = other.categoryIds.toList(); categories = other.categories.toList()
        startDate = other.startDate; endDate = other.endDate; dateCreated = other.dateCreated
        latitude = other.latitude; longitude = other.longitude; locationDisplay = other.locationDisplay
        originalData.putAll(other.originalData)
        offer = other.offer; offerResponse = other.offerResponse; retailerLocation = other.retailerLocation
        levelResponse = other.levelResponse; packResponse = other.packResponse
        asCustomList = other.asCustomList; assets = other.assets.toList()
        isLiked = other.isLiked; likeCount = other.likeCount; isFavorite = other.isFavorite
        favoriteCount = other.favoriteCount; favoriteId = other.favoriteId
        shareCount = other.shareCount; commentCount = other.commentCount
        rating = other.rating; ratingCount = other.ratingCount; watchedCount = other.watchedCount
        groupId = other.groupId; groupOwnerId = other.groupOwnerId; groupName = other.groupName
        groupAbout = other.groupAbout; groupImageUrl = other.groupImageUrl; groupImageId = other.groupImageId
        groupAudiences = other.groupAudiences.toList(); groupPrivate = other.groupPrivate
        groupChatId = other.groupChatId; groupBroadcastChatId = other.groupBroadcastChatId
        groupAudienceId = other.groupAudienceId; albumAudienceId = other.albumAudienceId
        adminList = other.adminList.toMutableList(); memberList = other.memberList.toMutableList()
        albumAdmin = other.albumAdmin; albumMember = other.albumMember; memberCount = other.memberCount
        pendingAlbumMember = other.pendingAlbumMember; canRead = other.canRead; canWrite = other.canWrite
        canAdd = other.canAdd; canDelete = other.canDelete; activityType = other.activityType
        userRating = other.userRating; userHasRated = other.userHasRated; ratingValue = other.ratingValue
        groupAudienceOperator = other.groupAudienceOperator; groupMultiverse = other.groupMultiverse
        teleportUrl = other.teleportUrl; missionId = other.missionId; joinCode = other.joinCode
        tournamentRoundLength = other.tournamentRoundLength; tournamentTimeToEnter = other.tournamentTimeToEnter
        tournamentTimeBetweenRounds = other.tournamentTimeBetweenRounds; tournamentTitle = other.tournamentTitle
        tournamentDescription = other.tournamentDescription; tournamentSubtype = other.tournamentSubtype
        tournamentStartDateMills = other.tournamentStartDateMills; tournamentImageId = other.tournamentImageId
        tournamentImageUrl = other.tournamentImageUrl; tournamentMinSubmissions = other.tournamentMinSubmissions
        tournamentMaxSubmissions = other.tournamentMaxSubmissions; tournamentAudiences = other.tournamentAudiences.toList()
        tournamentAudienceId = other.tournamentAudienceId; tournamentAudienceOperator = other.tournamentAudienceOperator
        tournamentMetaData = other.tournamentMetaData; noteImageUrl = other.noteImageUrl
        noteAudienceId = other.noteAudienceId; noteAudiences = other.noteAudiences.toList()
        noteAudienceOperator = other.noteAudienceOperator; isVotable = other.isVotable; voted = other.voted
    }

    // region Derived values
    val type: Type
        get() = getTypeFromContentType(contentType)

    val coverImageSafe: String
        get() = coverImage.ifBlank { defaultCoverImage ?: "" }

    @JvmName("coverImageSafeValue")
    fun getCoverImageSafe(): String = coverImageSafe

    val cellWidth: Dp
        get() = Constants.CARD_CELL_WIDTH_CATEGORY

    val isContentOwner: Boolean
        get() = ownerId != -1L && ownerId == AccountHelp.accountId()

    fun hasOriginalDataFor(key: String): Boolean = originalData.containsKey(key)

    override val isValid: Boolean get() = id != -1L
    // Many screens ask it as a call.
    @JvmName("isValidContent")
    fun isValid(): Boolean = isValid

    /**
     * The content itself when valid, otherwise null.
     */
    fun validOrNull(): Content? = if (isValid()) this else null

    /**
     * The album this content's album links to (linked object type ALBUM), read from the stored
     * album JSON; null when there is no stored album or it links no album.
     */
    val linkedAlbum: AlbumFullResponse?
        get() {
            val json = originalData[ORIGNAL_DATA_TYPE_ALBUM] ?: return null
            return try {
                val gson = Altazo.getInstance().gson
                val album = gson.fromJson(json, AlbumFullResponse::class.java)
                if (album?.linkedObjectType == "ALBUM") {
                    gson.fromJson(album.linkedObjectResponse, AlbumFullResponse::class.java)
                } else null
            } catch (e: Exception) {
                null
            }
        }

    override val categoryCount: Int
        get() = categories.size

    fun getDateString(time: Long, format: String = "MMM d, yyyy"): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))

    fun getTimeString(time: Long, format: String = "h:mm a"): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
    // endregion

    // region IProducerInfo
    override var producer: String? = null
        get() = field ?: contentOwner?.fullname()
    override val producerPhoto: String
        get() = contentOwner?.photoUrl ?: ""
    // endregion

    // region ILikeable / IFavoritable / IShareable / ICommentable / IFlagable / IRateable
    override val likableId: Long
        get() = albumId
    override val likableType: ClassNameApiMap
        get() = ClassNameApiMap.ALBUM

    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        val result = worksOnLikable.performLikeOn(this)
        if (result) {
            isLiked = true
            likeCount++
        }
        return result
    }

    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val result = worksOnLikable.performUnLikeOn(this)
        if (result) {
            isLiked = false
            likeCount--
        }
        return result
    }

    override val favoritableId: Long
        get() = albumId
    override val favoritableType: FavoritableType
        get() = FavoritableType.ALBUM

    override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performFavoriteOn(this)
        if (result) {
            isFavorite = true
            favoriteCount++
        }
        return result
    }

    override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
        val result = worksOnFavoritable.performUnFavoriteOn(this)
        if (result) {
            isFavorite = false
            favoriteCount--
        }
        return result
    }

    override val shareId: Long
        get() = albumId
    override val shareSlug: String
        get() = ""
    override val shareType: String
        get() = type.shareRepresentation

    override val commentableId: Long
        get() = albumId

    override suspend fun performComment(worksOnCommentable: IWorksOnCommentable?): Boolean {
        val result = worksOnCommentable?.performCommentOn(this) ?: false
        if (result) {
            commentCount++
        }
        return result
    }

    override val flagableId: Long
        get() = albumId
    override val flagableType: String
        get() = ClassNameApiMap.ALBUM.toString()

    override val ratableType: ClassNameApiMap
        get() = ClassNameApiMap.ALBUM
    override val rateableId: Long
        get() = albumId

    override suspend fun performRating(worksOnRateable: IWorksOnRateable): Boolean {
        val result = worksOnRateable.performRating(this)
        if (result) {
            userRating = ratingValue.toDouble()
            userHasRated = true
        }
        return result
    }
    // endregion

    // region IJoinable
    override val joinableAudienceIds: List<Long>
        get() = audienceIds
    override val joinableId: Long
        get() = albumId
    override val joinableOwnerId: Long
        get() = ownerId
    override val isJoinableAdmin: Boolean
        get() = albumAdmin
    override val isJoinableMember: Boolean
        get() = albumMember
    override val isJoinableOwner: Boolean
        get() = isContentOwner
    // A screen may set it for a while (for example to join directly); unset, it follows visibility.
    private var joinablePrivateSet: Boolean? = null
    override var isJoinablePrivate: Boolean
        get() = joinablePrivateSet ?: (visibility != Visibility.PUBLIC)
        set(value) { joinablePrivateSet = value }
    override val joinState: JoinState?
        get() = joinStateValue ?: when {
            isJoinableOwner || albumMember || albumAdmin -> JoinState.Joined
            pendingAlbumMember -> JoinState.Pending
            else -> JoinState.Unjoined
        }

    @JvmName("joinStateValue")
    fun getJoinState(): JoinState? = joinState
    @JvmName("isJoinablePrivateValue")
    fun isJoinablePrivate(): Boolean = isJoinablePrivate

    override val canUserAddJoinable: Boolean
        get() = canAdd
    override val canUserDeleteJoinable: Boolean
        get() = canDelete
    override val canUserReadJoinable: Boolean
        get() = canRead
    override val canUserWriteJoinable: Boolean
        get() = canWrite

    override suspend fun syncUserWithGroupRelatedItems(
        accountId: Long, audienceId: Long, audienceOperator: AudienceOperator, otherIds: List<Long>
    ) {
    }

    override suspend fun performJoinJoinable(
        accountId: Long, accountIds: List<Long>, isAdmin: Boolean, pending: Boolean, audienceId: Long?,
        audienceOperator: AudienceOperator, otherIds: List<Long>?, location: Location?,
        worksOnJoinable: IWorksOnJoinable
    ): Boolean {
        val result = worksOnJoinable.performJoinGroup(
            accountId, accountIds, isAdmin, pending, this, audienceId, audienceOperator,
            otherIds ?: emptyList(), location
        )
        if (result) {
            if (pending) pendingAlbumMember = true else albumMember = true
            if (!pending) memberCount++
            joinStateValue = null
        }
        return result
    }

    override suspend fun performLeaveJoinable(
        accountId: Long, audienceId: Long?, otherIds: List<Long>?, worksOnJoinable: IWorksOnJoinable,
        location: Location?
    ): Boolean {
        val result = worksOnJoinable.performLeaveGroup(accountId, this, audienceId, otherIds ?: emptyList(), location)
        if (result) {
            albumMember = false
            pendingAlbumMember = false
            if (memberCount > 0) memberCount--
            joinStateValue = null
        }
        return result
    }

    override suspend fun performRejectPending(
        accountId: Long, audienceId: Long?, audienceOperator: AudienceOperator, otherIds: List<Long>?,
        worksOnJoinable: IWorksOnJoinable, location: Location?
    ): Boolean = worksOnJoinable.performRejectPending(
        accountIds = listOf(accountId), joinable = this, audienceId = audienceId,
        audienceOperator = audienceOperator, otherIds = otherIds ?: emptyList(), location = location
    )

    override suspend fun performAcceptPending(
        accountId: Long, audienceId: Long?, audienceOperator: AudienceOperator, otherIds: List<Long>?,
        location: Location?, worksOnJoinable: IWorksOnJoinable
    ): Boolean {
        val result = worksOnJoinable.performAcceptPending(
            accountIds = listOf(accountId), joinable = this, audienceId = audienceId,
            audienceOperator = audienceOperator, otherIds = otherIds ?: emptyList(), location = location
        )
        if (result) memberCount++
        return result
    }
    // endregion

    // region Analytics
    private fun addAnalytic(section: Section, action: Action, aggregate: Aggregate, withType: Boolean = true) {
        val analyticType = if (withType) type else Type.Undefined
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = analyticType,
                action = action,
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = aggregate
        )
        AppCommonApplication.addAnalytic(
            Analytic(
                category = com.altazo.common.compose.datamodel.analytics.Category.Usage,
                section = section,
                type = analyticType,
                action = action,
                items = listOf(title)
            ),
            shareType = shareType,
            shareSlug = shareSlug,
            shareId = id,
            aggregateType = aggregate
        )
    }

    fun generateViewedAnalytics(section: Section) = addAnalytic(section, Action.Viewed, Aggregate.Clicked, false)
    fun generateClickedAnalytics(section: Section) = addAnalytic(section, Action.Clicked, Aggregate.Clicked)
    fun generateWatchedAnalytics(section: Section) = addAnalytic(section, Action.Watched, Aggregate.Watched)
    fun generateLikedAnalytics(section: Section) = addAnalytic(section, Action.Liked, Aggregate.Liked)
    fun generateUnlikedAnalytics(section: Section) = addAnalytic(section, Action.Unliked, Aggregate.Unliked)
    fun generateFavoritedAnalytics(section: Section) = addAnalytic(section, Action.Favorited, Aggregate.Favorited)
    fun generateUnfavoritedAnalytics(section: Section) = addAnalytic(section, Action.Unfavorited, Aggregate.Unfavorited)
    fun generateSharedAnalytics(section: Section) = addAnalytic(section, Action.Shared, Aggregate.Shared)
    // endregion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false
        return id == other.id && albumId == other.albumId && title == other.title &&
            contentType == other.contentType && metaData == other.metaData
    }

    override fun hashCode(): Int = (id * 31 + albumId).hashCode()

    companion object CREATOR {
        const val ORIGNAL_DATA_TYPE_ALBUM = "album"

        /**
         * The JSON stored under the first kind in originalData (the entity keeps a single one).
         */
        fun getOriginalData(content: Content): String? = content.originalData.values.firstOrNull()

        /**
         * Maps an album/list content type string to the analytics/display [Type].
         */
        fun getTypeFromContentType(contentType: String?): Type {
            val value = contentType ?: return Type.Undefined
            val lower = value.lowercase()
            return when {
                // activity-v2 albums are members' posts (Create post's wall posts): their text is the description
                lower.startsWith(Constants.LIST_CONTENT_TYPE_ACTIVITY_V2) -> Type.Post
                lower.startsWith(Constants.LIST_CONTENT_TYPE_POST) -> Type.Post
                lower.startsWith(Constants.LIST_CONTENT_TYPE_ACTIVITY) -> Type.Activity
                value.startsWith(Constants.ALBUM_TYPE_GROUP_PREFIX) || value.startsWith(Constants.ALBUM_TYPE_GROUP_V2_PREFIX) -> Type.Group
                value.startsWith(Constants.ALBUM_TYPE_PAGE_PREFIX) || value.startsWith(Constants.ALBUM_TYPE_PAGE_V2_PREFIX) -> Type.Page
                else -> when (lower) {
                    Constants.LIST_CONTENT_TYPE_HOME -> Type.Home
                    Constants.LIST_CONTENT_TYPE_FEATURED -> Type.Featured
                    Constants.LIST_CONTENT_TYPE_FEED -> Type.Feed
                    Constants.LIST_CONTENT_TYPE_SERIES -> Type.Series
                    Constants.LIST_CONTENT_TYPE_SEASONS -> Type.Seasons
                    Constants.LIST_CONTENT_TYPE_EPISODES, "episode" -> Type.Episode
                    Constants.LIST_CONTENT_TYPE_STARS, "stars" -> Type.Star
                    Constants.LIST_CONTENT_TYPE_BRANDS, "brands" -> Type.Brand
                    Constants.LIST_CONTENT_TYPE_CHARITIES, "charity" -> Type.Charity
                    Constants.LIST_CONTENT_TYPE_CATEGORY, "categories" -> Type.Category
                    Constants.LIST_CONTENT_TYPE_GROUPS, "groups" -> Type.Group
                    Constants.LIST_CONTENT_TYPE_NEWS -> Type.News
                    Constants.LIST_CONTENT_TYPE_NOTES, "notes" -> Type.Note
                    Constants.LIST_CONTENT_TYPE_QUIZ -> Type.Quiz
                    Constants.LIST_CONTENT_TYPE_QUESTION -> Type.Question
                    Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY -> Type.TopicCategory
                    Constants.LIST_CONTENT_TYPE_TOPIC -> Type.Topic
                    Constants.LIST_CONTENT_TYPE_TOPIC_POST -> Type.TopicPost
                    Constants.LIST_CONTENT_TYPE_CUSTOM_LIST, "custom_list" -> Type.CustomList
                    Constants.LIST_CONTENT_TYPE_LIVE_STREAM, Constants.LIST_CONTENT_TYPE_STREAMING -> Type.Streaming
                    Constants.LIST_CONTENT_TYPE_BROWSE -> Type.Browse
                    Constants.LIST_CONTENT_TYPE_BADGE, "badge" -> Type.Badge
                    "event", Constants.LIST_CONTENT_TYPE_EVENTS -> Type.Event
                    "product", Constants.LIST_CONTENT_TYPE_PRODUCTS, "offer" -> Type.Product
                    "media", Constants.LIST_CONTENT_TYPE_MEDIAS -> Type.Media
                    "retailer", "retailer_location" -> Type.RetailerLocation
                    Constants.LIST_CONTENT_TYPE_INSTRUCTOR, Constants.LIST_CONTENT_TYPE_INSTRUCTORS -> Type.Instructor
                    Constants.LIST_CONTENT_TYPE_INFLUENCER, Constants.LIST_CONTENT_TYPE_INFLUENCERS -> Type.Influencer
                    Constants.LIST_CONTENT_TYPE_TEAM, Constants.LIST_CONTENT_TYPE_TEAMS -> Type.Team
                    Constants.LIST_CONTENT_TYPE_DISTRICT, Constants.LIST_CONTENT_TYPE_DISTRICTS -> Type.District
                    Constants.LIST_CONTENT_TYPE_PAGES -> Type.Page
                    Constants.LIST_CONTENT_TYPE_PERSON, Constants.LIST_CONTENT_TYPE_PROFILE -> Type.People
                    Constants.LIST_CONTENT_TYPE_RANKING -> Type.Ranking
                    Constants.LIST_CONTENT_TYPE_TOURNAMENT, Constants.LIST_CONTENT_TYPE_TOURNAMENTS, Constants.LIST_CONTENT_TYPE_POLL -> Type.Tournament
                    Constants.LIST_CONTENT_TYPE_AUDIO -> Type.Audio
                    Constants.LIST_CONTENT_TYPE_VIDEO -> Type.Video
                    Constants.LIST_CONTENT_TYPE_STORY -> Type.Story
                    Constants.LIST_CONTENT_TYPE_STORY_EPISODE.lowercase() -> Type.StoryEpisode
                    Constants.LIST_CONTENT_TYPE_STORY_VIDEO -> Type.StoryVideo
                    Constants.LIST_CONTENT_TYPE_QUESTIONNAIRE -> Type.Questionnaire
                    Constants.LIST_CONTENT_TYPE_FAMILY -> Type.Family
                    Constants.LIST_CONTENT_TYPE_COUPLE -> Type.Couple
                    Constants.LIST_CONTENT_TYPE_COURSE -> Type.Course
                    Constants.LIST_CONTENT_TYPE_WAYPOINT -> Type.Waypoint
                    "channel" -> Type.Channel
                    "channel_post" -> Type.ChannelPost
                    "training" -> Type.Training
                    "training_post" -> Type.TrainingPost
                    "challenge" -> Type.Challenge
                    // the data's type is the share form ("album", "image"...), the enum's name the display form ("Album")
                    else -> Type.values().firstOrNull { it.shareRepresentation.isNotEmpty() && it.shareRepresentation == lower }
                        ?: Type.fromStringRepresentation(value)
                }
            }
        }

        /**
         * Types whose detail screen shows members and a join button.
         */
        fun isContentTypeAGroupBasedType(type: Type): Boolean =
            type.isTypeOf(Type.Group, Type.Team, Type.District, Type.Page, Type.Family, Type.Couple)

        fun from(album: AlbumResponse?): Content = Content(Altazo.getInstance().gson, album)

        fun from(entity: ContentEntity): Content = ContentEntity.toContent(entity)

        /**
         * A person as a content row: keyed by the user id, with the full name, bio and photo.
         */
        fun from(entity: UserEntity): Content = Content(entity.userId).apply {
            albumId = entity.userId
            ownerId = entity.userId
            title = entity.fullname()
            description = entity.bio
            coverImage = entity.photoUrl
            contentType = Constants.LIST_CONTENT_TYPE_PROFILE
        }

        /**
         * A saved custom list entry back as content: a retailer location, or else an album read
         * from the JSON the entry keeps.
         */
        fun from(entity: CustomListContentEntity): Content =
            when (CustomListContentType.from(entity.type)) {
                CustomListContentType.RETAILER_LOCATION -> Content(RetailerLocation(entity.externalId, entity.originalObject))
                else -> Content(Altazo.getInstance().gson.fromJson(entity.originalObject, AlbumResponse::class.java))
            }

        fun ConvertResponseObjectToContent(gson: Gson, album: AlbumResponse?): Content = Content(gson, album)
    }

    /**
     * Second name of the companion's helpers, kept for callers that name it so.
     */
    object CREATOR_2 {
        const val ORIGNAL_DATA_TYPE_ALBUM = CREATOR.ORIGNAL_DATA_TYPE_ALBUM
        fun getOriginalData(content: Content): String? = CREATOR.getOriginalData(content)
        fun getTypeFromContentType(contentType: String?): Type = CREATOR.getTypeFromContentType(contentType)
    }
}
