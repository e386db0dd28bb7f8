/*
 * Wraps a server album response as a card model whose counters and some fields are Compose state,
 * so UI reading them recomposes on change. The album constructor follows the album's linked object
 * (offer location, album, game level or retailer location) to build `content`, and builds
 * `selfAsContent` from the album itself. Likes, favorites, comments, shares and the owner id come
 * from `selfAsContent`; producer and header identification come from `content`, each only while
 * that Content is valid. `updateValues` reloads the state counters from `selfAsContent` after
 * construction and after comment or favorite actions, while like and unlike adjust them in place.
 */
package com.altazo.app_common.datamodel.activity

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasAssets
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.interfaces.IWorksOnCommentable
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse
import com.altazo.sdk.responses.RetailerLocationResponse
import org.json.JSONObject

/**
 * Represents an activity being displayed amongst activities, typically in activity cards.
 * The underlying representation could be an Album, a Post, a Live stream, etc.
 */
data class Activity(override var id: Long = -1) : IFavoritable, ILikeable, ICommentable, IShareable,
  IProducerInfo, ISourceableContent, ICardCellHeaderIdentification, IHasAssets, IHasTimestamp {

  companion object {
    const val ALBUM_TYPE = "activity"
    const val POST_TYPE = "textpost"

    /**
     * A filled-in Activity for composable previews.
     */
    val exampleActivity: Activity
      get() = Activity(1L).apply {
        title = "Example activity"
        description = "An example activity shown in previews."
        profileName = "Example User"
        likeCount = 12
        commentCount = 3
        shareCount = 1
      }

    /**
     * Only Post, Activity and Note content (the note detail shows a note as a post) with stored
     * album JSON yields a populated Activity. Every other case returns a default Activity with id
     * -1, which isValid reports as invalid.
     */
    fun from(content: Content): Activity {
      // A no-argument Activity keeps id -1, so every path that does not reach the album
      // constructor yields an invalid result.
      var activity = Activity()
      when (content.type) {
        Type.Post, Type.Activity, Type.Note -> {
          // The `== true` treats a null result from hasOriginalDataFor the same as false.
          if (content.hasOriginalDataFor(Content.CREATOR_2.ORIGNAL_DATA_TYPE_ALBUM) == true) {
            val json =
              content.originalData[Content.CREATOR_2.ORIGNAL_DATA_TYPE_ALBUM] as String
            // Parsed with the SDK's shared Gson, then built through the album constructor below,
            // which fills every field from the response.
            val albumResponse = Altazo.getInstance().gson.fromJson(
              json,
              AlbumFullResponse::class.java
            )
            activity = Activity(albumResponse)
          }
        }

        else -> {
          activity = Activity()
        }
      }
      return activity
    }
  }

  /**
   * Held as state so readers recompose; isTextPost and isV2Post test its prefix, and the cover
   * image choice depends on them.
   */
  var activityAlbumType: String by mutableStateOf("")
  var title: String = ""
  /**
   * Assigned only inside this class, by the album constructor.
   */
  var description: String = ""
    private set
  var subtitle: String = ""
  override var timestamp: Long = 0 // creation time
  var linkto: LinkTo = LinkTo()
  /**
   * -1 means unset; isStackedActivity reports no stack from any count while it stays -1.
   */
  var albumTypeId: Long = -1
  var subtype: String? = null
  /**
   * -1 means nothing of that kind is linked. Only a linked ALBUM that itself links an
   * OFFER_LOCATION sets two of these ids at once.
   */
  var linkedAlbumId: Long = -1
  var linkedOfferId: Long = -1
  var linkedRetailerLocationId: Long = -1
  var linkedObjectType: String = ""

  // Profile image, name and handle of the album owner.
  var profileThumbnail: String = ""
  var profileName: String = ""
  var profileHandle: String = ""

  /**
   * Stays NotSet unless the album constructor maps albumTypeId through activityTypeFor.
   */
  var activityType: ActivityType = ActivityType.NotSet

  // State items
  override var commentCount: Int by mutableIntStateOf(getCommentable()?.commentCount ?: -1)
  override var isFavorite: Boolean by mutableStateOf(getFavoritable()?.isFavorite ?: false)
  override var favoriteCount: Long by mutableLongStateOf(getFavoritable()?.favoriteCount ?: -1)
  override var isLiked: Boolean by mutableStateOf(getLikable()?.isLiked ?: false)
  override var likeCount: Long by mutableLongStateOf(getLikable()?.likeCount ?: 0)
  override var shareCount: Long by mutableLongStateOf(getSharable()?.shareCount ?: -1)

  var owner: User = User()
  var defaultCoverImage: String = ""
  var activityMetaData: ActivityMetaData? by mutableStateOf(null)
  var contentType: String = ""
  override var assets: MutableList<AssetResponse> = mutableListOf()
  /**
   * Set from the stackedCardPageIdentifier constructor argument; null when none is given.
   */
  var pageIdentifier: String? = null

  /**
   * The linked object's Content, used for title, cover image, producer and header identification.
   */
  var content: Content? = null
  /**
   * The album itself as Content, the target of likes, favorites, comments and shares and the
   * source of the owner.
   */
  var selfAsContent: Content? = null

  /**
   * Copied straight from the response; isStackedActivity reads the three totals.
   */
  var totalFriendsCount: Long? = null
  var totalPeopleCount: Long? = null
  var totalAlbumsInStack: Long? = null
  var rollingWindowStart: Long? = null
  var rollingWindowEnd: Long? = null
  var firstAlbumIdInStack: Long? = null
  var lastAlbumIdInStack: Long? = null
  var rollingWindowNumber: Long? = null
  override var assetCount: Int = 0

  /**
   * Same as the constructor below, using the SDK's shared Gson.
   */
  constructor(
    albumFullResponse: AlbumFullResponse, stackedCardPageIdentifier: String? = null
  ) : this(Altazo.getInstance().gson, albumFullResponse, stackedCardPageIdentifier)

  /**
   * Delegating to the primary constructor sets id to albumId first. Order matters below:
   * activityType must be set before the Post check, activityAlbumType before isTextPost, and
   * selfAsContent before updateValues.
   */
  constructor(
    gson: Gson, albumFullResponse: AlbumFullResponse, stackedCardPageIdentifier: String? = null
  ) : this(albumFullResponse.albumId) {
    pageIdentifier = stackedCardPageIdentifier
    albumTypeId = albumFullResponse.albumTypeId
    // A blank subtype is stored as null.
    subtype = albumFullResponse.subType.let { if (it.isBlank()) null else it }
    activityAlbumType = albumFullResponse.albumType
    activityType = ActivityType.activityTypeFor(albumTypeId)

    title = albumFullResponse.title
    timestamp = albumFullResponse.dateCreated

    profileThumbnail = albumFullResponse.owner.profileImage
    profileName = albumFullResponse.owner.display
    profileHandle = albumFullResponse.owner.personalAudienceName

    owner = User.from(albumFullResponse.owner)
    linkedObjectType = albumFullResponse.linkedObjectType

    var offerResponseFull: OfferResponse? = null
    var retailerLocationResponse: RetailerLocationResponse? = null
    var albumResponseFull: AlbumFullResponse? = null

    // Any other linked type leaves every linked id at -1 and both responses null, so content is
    // built from a null album and an empty OfferResponse.
    if (albumFullResponse.linkedObjectType.equals("OFFER_LOCATION")) {
      linkedOfferId = albumFullResponse.linkedObjectId

      offerResponseFull = gson.fromJson(
        albumFullResponse.linkedObjectResponse, OfferResponse::class.java
      )
    } else if (albumFullResponse.linkedObjectType.equals("ALBUM")) {
      // Linked ALBUM
      linkedAlbumId = albumFullResponse.linkedObjectId
      albumResponseFull = gson.fromJson(
        albumFullResponse.linkedObjectResponse, AlbumFullResponse::class.java
      )

      // Safe call because Gson returns null for null or empty JSON input.
      if (albumResponseFull?.linkedObjectType == "OFFER_LOCATION") {
        // Linked ALBUM -> OFFER_LOCATION
        linkedOfferId = albumResponseFull.linkedObjectId
        offerResponseFull = gson.fromJson(
          albumResponseFull.linkedObjectResponse, OfferResponse::class.java
        )
      }
    } else if (albumFullResponse.linkedObjectType.equals("GAME_LEVEL")) {
      linkedAlbumId = albumFullResponse.linkedObjectId
      albumResponseFull = gson.fromJson(
        albumFullResponse.linkedObjectResponse, AlbumFullResponse::class.java
      )
    } else if (albumFullResponse.linkedObjectType.equals("RETAILER_LOCATION")) {
      linkedRetailerLocationId = albumFullResponse.linkedObjectId
      retailerLocationResponse = gson.fromJson(
        albumFullResponse.linkedObjectResponse, RetailerLocationResponse::class.java
      )
    }

    // Checked on the raw metadata string; it keeps the album title for text posts that have
    // content type groups.
    val hasContentTypeGroups =
      albumFullResponse.metaData.contains(Constants.LIST_CONTENT_TYPE_GROUPS)
    // A linked retailer location takes priority; otherwise content comes from the linked album and
    // offer, if any.
    content = if (retailerLocationResponse != null) {
      Content(RetailerLocation.from(retailerLocationResponse))
    } else {
      Content(gson, albumResponseFull, offerResponseFull ?: OfferResponse())
    }


    // With seasonName "Season 2" and episodeNumber 5 the subtitle becomes "Season 2, " plus the
    // localized episode text, or "Episode 5" when no application instance is available.
    if (content?.isValid == true) {
      content?.let { c ->
        if (c.seasonName.isNotEmpty() && c.episodeNumber != -1) {
          subtitle = c.seasonName +
            ", " + (AppCommonApplication.getInstance()
              ?.getString(R.string.format_episode_num, c.episodeNumber)
              ?: String.format("Episode %d", c.episodeNumber))
        }
        // For posts, the header identification shows the linked content's own title.
        if (activityType == ActivityType.Post) {
          c.identificationTitle = c.title
        }
      }
    }

    this.description = albumFullResponse.description

    // A text post without content type groups shows its description as the title: description
    // "Hello" gives title "Hello".
    if (isTextPost() && !hasContentTypeGroups) {
      this.title = albumFullResponse.description
    }

    // Built with the same offer response as content, so both views share the offer data.
    selfAsContent = Content(gson, albumFullResponse, offerResponseFull ?: OfferResponse())
    assets = albumFullResponse.assets.toMutableList()
    // A null assetCount is stored as 0.
    assetCount = albumFullResponse.assetCount ?: 0

    this.activityMetaData = ActivityMetaData(gson, albumFullResponse.metaData!!)

    this.totalFriendsCount = albumFullResponse.totalFriendsCount
    this.totalPeopleCount = albumFullResponse.totalPeopleCount
    this.totalAlbumsInStack = albumFullResponse.totalAlbumsInStack
    this.rollingWindowStart = albumFullResponse.rollingWindowStart
    this.rollingWindowEnd = albumFullResponse.rollingWindowEnd
    this.firstAlbumIdInStack = albumFullResponse.firstAlbumIdInStack
    this.lastAlbumIdInStack = albumFullResponse.lastAlbumIdInStack
    this.rollingWindowNumber = albumFullResponse.rollingWindowNumber

    // Must run after selfAsContent is assigned, or the counters keep the fallbacks from the
    // initializers.
    updateValues()
  }

  // The getters below, read as properties by the card screens.
  @get:JvmName("ownerIdValue")
  val ownerId: Long get() = getOwnerId()
  @get:JvmName("contentTitleValue")
  val contentTitle: String get() = getContentTitle()
  @get:JvmName("coverImageValue")
  val coverImage: String get() = getCoverImage()
  @get:JvmName("cellWidthValue")
  val cellWidth: Dp get() = getCellWidth()

  /**
   * -1 when selfAsContent is null or invalid, or when it has no contentOwner.
   */
  fun getOwnerId(): Long {
    return selfAsContent?.let {
      if (it.isValid) {
        it.contentOwner?.id
      } else -1L
    } ?: -1L
  }
  /**
   * Empty when no linked content exists.
   */
  fun getContentTitle(): String {
    return content?.title ?: ""
  }

  // IProducerInfo
  override val producer: String
    get() = getProducerInfo()?.producer ?: ""

  override val producerPhoto: String
    get() = getProducerInfo()?.producerPhoto ?: ""

  // ICommentable
  override val commentableId: Long
    get() = getCommentable()?.commentableId ?: -1

  // IFavoritable
  override val favoriteId: Long
    get() = getFavoritable()?.favoriteId ?: -1

  override val favoritableId: Long
    get() = getFavoritable()?.favoritableId ?: -1

  override val favoritableType: FavoritableType
    get() = getFavoritable()?.favoritableType ?: FavoritableType.ALBUM

  // ILikeable (same as IFavoritable above, in this case)
  override val likableId: Long
    get() = getLikable()?.likableId ?: -1

  override val likableType: ClassNameApiMap
    get() = getLikable()?.likableType ?: ClassNameApiMap.ALBUM

  // IShareable
  override suspend fun performShare(worksOnShareable: IWorksOnShareable): String {
    return getSharable()?.performShare(worksOnShareable) ?: ""
  }

  override val shareId: Long
    get() = getSharable()?.shareId ?: -1

  override val shareType: String
    get() = getSharable()?.shareType ?: ""

  override val shareSlug: String
    get() = getSharable()?.shareSlug ?: ""

  // ICardCellHeaderIdentification
  override val identificationTitle: String
    get() = getHeaderIdentification()?.identificationTitle ?: ""

  override val identificationIconUrl: String
    get() = getHeaderIdentification()?.identificationIconUrl ?: ""

  override val headerIdentificationId: Long
    get() = getHeaderIdentification()?.headerIdentificationId ?: -1

  /**
   * Both checks are prefix matches, so any album type beginning with the constant qualifies.
   */
  fun isTextPost(): Boolean =
    activityAlbumType.isNotBlank() && activityAlbumType.startsWith(Constants.LIST_CONTENT_TYPE_POST)

  fun isV2Post(): Boolean =
    activityAlbumType.isNotBlank() && activityAlbumType.startsWith(Constants.LIST_CONTENT_TYPE_ACTIVITY_V2)

  fun isLiveStream() = activityType == ActivityType.WentLive

  // Decide which cover image to display depending on type of activity.
  fun getCoverImage(): String {
    var coverImage: String
    if (isTextPost()) {
      coverImage = selfAsContent?.coverImage.takeIf { !it.isNullOrBlank() } ?: defaultCoverImage
    } else if (isV2Post()) {
      val metaDataStr = selfAsContent?.metaData?.takeIf { !it.isNullOrEmpty() }
      // The JSONObject constructor throws JSONException if the metadata string is not valid JSON.
      val metaData = metaDataStr?.let { JSONObject(it) }
      // With metadata {"main_asset_full_url": ""}, the blank URL is skipped and selfAsContent's
      // cover is used, or defaultCoverImage if that is null.
      coverImage = if (metaData?.has("main_asset_full_url") == true) {
        metaData.getString("main_asset_full_url")?.takeIf { it.isNotBlank() }
          ?: selfAsContent?.coverImage // Get the cover image from the self as content.
          ?: defaultCoverImage  // or fall back to the default cover image.
      } else {
        selfAsContent?.coverImage ?: defaultCoverImage
      }
      if (coverImage.isEmpty()) {
        coverImage = defaultCoverImage
      }
      // The V2 branch returns here, so the blank check below does not apply to it; only an empty
      // result is replaced.
      return coverImage
    } else {
      coverImage =
        content?.coverImage.takeIf { !it.isNullOrBlank() } ?: defaultCoverImage
    }
    if (coverImage.isBlank()) {
      coverImage = defaultCoverImage
    }
    return coverImage
  }

  /**
   * Only the primary constructor's default id -1 marks an Activity as invalid.
   */
  override val isValid: Boolean get() = (id != -1L)


  // Implementation for IHasTimestamp. An activity not loaded yet has no time (getTimeAgo gives null).
  override fun timeAgo(context: Context): String {
    return TimeHelp.getTimeAgo(context, timestamp) ?: ""
  }

  /**
   * Without a valid selfAsContent this returns false and changes nothing. Otherwise the counters
   * are reloaded from selfAsContent whether or not the comment succeeded.
   */
  override suspend fun performComment(worksOnCommentable: IWorksOnCommentable?): Boolean {
    var result = true
    getCommentable()?.let {
      result = it.performComment(worksOnCommentable)
    } ?: return false
    updateValues()
    return result
  }


  /**
   * Same flow as performComment: false with no valid selfAsContent, else a reload of the counters
   * after the call.
   */
  override suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
    var result = true
    getFavoritable()?.let {
      result = it.performFavorite(worksOnFavoritable)
    } ?: return false
    updateValues()
    return result
  }

  /**
   * Mirrors performFavorite, with the same reload of the counters.
   */
  override suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean {
    var result = true
    getFavoritable()?.let {
      result = it.performUnFavorite(worksOnFavoritable)
    } ?: return false
    updateValues()
    return result
  }


  /** ILikeable
   * Likes this activity through the given [IWorksOnLikable]
   * @return True if successful, false otherwise
   */
  override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
    // Unlike comment and favorite, like state is updated locally instead of re-read from
    // selfAsContent: on success isLiked flips and likeCount moves by one, so 4 becomes 5 after a
    // like and 3 after an unlike. The like goes through selfAsContent, which keeps its own state
    // in step, so the re-read after a comment or favorite keeps it.
    val result = getLikable()?.let {
      it.performLike(worksOnLikable)
    } ?: false

    if (result) {
      isLiked = true
      likeCount++
    }

    return result
  }

  /** ILikeable
   * Removes the like through the given [IWorksOnLikable]
   * @return True if successful, false otherwise
   */
  override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
    // Returns false and leaves isLiked and likeCount unchanged when no valid selfAsContent exists
    // or the call fails.
    val result = getLikable()?.let {
      it.performUnLike(worksOnLikable)
    } ?: false

    if (result) {
      isLiked = false
      likeCount--
    }

    return result
  }

  /**
   * The fallbacks match the property initializers, so an invalid selfAsContent resets every
   * counter to them.
   */
  private fun updateValues() {
    isLiked = getLikable()?.isLiked ?: false
    likeCount = getLikable()?.likeCount ?: 0

    commentCount = getCommentable()?.commentCount ?: -1

    isFavorite = getFavoritable()?.isFavorite ?: false
    favoriteCount = getFavoritable()?.favoriteCount ?: -1

    shareCount = getSharable()?.shareCount ?: -1
  }

  /**
   * This accessor and the five below return null when their Content is null or invalid, which
   * produces every fallback value in this class.
   */
  private fun getLikable(): ILikeable? {
    return selfAsContent?.let {
      if (it.isValid) {
        selfAsContent as ILikeable
      } else null
    } ?: null

  }

  private fun getFavoritable(): IFavoritable? {
    return selfAsContent?.let {
      if (selfAsContent!!.isValid) {
        selfAsContent as IFavoritable
      } else null
    } ?: null
  }

  private fun getSharable(): IShareable? {
    return selfAsContent?.let {
      if (selfAsContent!!.isValid) {
        selfAsContent as IShareable
      } else null
    } ?: null
  }

  private fun getCommentable(): ICommentable? {
    return selfAsContent?.let {
      if (selfAsContent!!.isValid) {
        selfAsContent as ICommentable
      } else null
    } ?: null
  }

  private fun getProducerInfo(): IProducerInfo? {
    return content?.let {
      if (it.isValid) {
        content as IProducerInfo
      } else null
    } ?: null
  }

  private fun getHeaderIdentification(): ICardCellHeaderIdentification? {
    return content?.let {
      if (it.isValid) {
        content as ICardCellHeaderIdentification
      } else null
    } ?: null
  }

  /**
   * Card cell width for the associated Content.
   */
  fun getCellWidth(): Dp {
    return content?.let { c ->
      when (c.type) {
        // Every content type currently uses the category width.
        else -> Constants.CARD_CELL_WIDTH_CATEGORY
      }
    } ?: Constants.CARD_CELL_WIDTH_CATEGORY
  }

  /**
   * Checks if activity is stacked
   */
  fun isStackedActivity(): Boolean {
    // The three totals are checked in order, and the first one above 1 decides. With
    // totalPeopleCount 3 and albumTypeId 7 this returns true; with albumTypeId -1 it returns false
    // at once, without checking the others.
    if (totalPeopleCount != null && totalPeopleCount!! > 1) {
      return albumTypeId != -1L
    }
    if (totalFriendsCount != null && totalFriendsCount!! > 1){
      return albumTypeId != -1L
    }
    if (totalAlbumsInStack != null && totalAlbumsInStack!! > 1){
      return albumTypeId != -1L
    }

    // A linked album whose content is a Tournament counts as stacked only when none of the totals
    // above exceeds 1.
    if (linkedObjectType == "ALBUM" && linkedAlbumId != -1L && content?.type?.isTypeOf(Type.Tournament) == true) {
      return true
    }

    return false
  }
}
