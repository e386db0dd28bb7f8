package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.scripting.TaskApi;
import com.altazo.sdk.api.notifications.ScheduledNotificationApi;
import com.altazo.sdk.api.billing.ReservationApi;
import com.altazo.sdk.api.reporting.ReportingApi;
import com.altazo.sdk.api.orson.OrsonApi;
import com.altazo.sdk.api.application.AnalyticsApi;
import com.altazo.sdk.api.application.ApplicationApi;
import com.altazo.sdk.api.application.ApplicationConfigApi;
import com.altazo.sdk.api.application.PurchaseItemApi;
import com.altazo.sdk.api.billing.BillingInfoApi;
import com.altazo.sdk.api.billing.PurchaseOrderApi;
import com.altazo.sdk.api.billing.SubscriptionApi;
import com.altazo.sdk.api.billing.WalletApi;
import com.altazo.sdk.api.common.AccountApi;
import com.altazo.sdk.api.common.AchievementApi;
import com.altazo.sdk.api.common.AlbumApi;
import com.altazo.sdk.api.common.AlbumContestApi;
import com.altazo.sdk.api.common.AssetApi;
import com.altazo.sdk.api.common.AssetCollectionApi;
import com.altazo.sdk.api.common.AudienceApi;
import com.altazo.sdk.api.common.CarrierApi;
import com.altazo.sdk.api.common.CategoryApi;
import com.altazo.sdk.api.common.CompletableActionApi;
import com.altazo.sdk.api.common.ConnectionApi;
import com.altazo.sdk.api.common.CreativeApi;
import com.altazo.sdk.api.common.DependentApi;
import com.altazo.sdk.api.common.EmployeeApi;
import com.altazo.sdk.api.common.FacebookApi;
import com.altazo.sdk.api.common.FavoriteApi;
import com.altazo.sdk.api.common.FilterApi;
import com.altazo.sdk.api.common.FlagApi;
import com.altazo.sdk.api.common.GriplyApi;
import com.altazo.sdk.api.common.InviteApi;
import com.altazo.sdk.api.common.LikeApi;
import com.altazo.sdk.api.common.NoteApi;
import com.altazo.sdk.api.common.NotificationApi;
import com.altazo.sdk.api.common.RatingApi;
import com.altazo.sdk.api.common.SecureAppApi;
import com.altazo.sdk.api.common.ThirdPartyApi;
import com.altazo.sdk.api.common.TwitterApi;
import com.altazo.sdk.api.common.UserPermissionsApi;
import com.altazo.sdk.api.common.UtilApi;
import com.altazo.sdk.api.config.GlobalConfigApi;
import com.altazo.sdk.api.games.AppDataApi;
import com.altazo.sdk.api.games.GameApi;
import com.altazo.sdk.api.games.GameLevelApi;
import com.altazo.sdk.api.games.LeaderboardApi;
import com.altazo.sdk.api.games.MissionApi;
import com.altazo.sdk.api.games.MissionInviteApi;
import com.altazo.sdk.api.games.PackApi;
import com.altazo.sdk.api.games.QuestionApi;
import com.altazo.sdk.api.games.RankingApi;
import com.altazo.sdk.api.games.ScoreApi;
import com.altazo.sdk.api.games.ThemeDescriptorApi;
import com.altazo.sdk.api.games.TicketApi;
import com.altazo.sdk.api.games.TournamentApi;
import com.altazo.sdk.api.games.WordApi;
import com.altazo.sdk.api.listings.ListingApi;
import com.altazo.sdk.api.location.LocationApi;
import com.altazo.sdk.api.location.PathingApi;
import com.altazo.sdk.api.location.PostalCodeApi;
import com.altazo.sdk.api.location.RegionApi;
import com.altazo.sdk.api.objectStore.ObjectStoreApi;
import com.altazo.sdk.api.objectStore.ObjectStoreSchemaApi;
import com.altazo.sdk.api.offers.AssignmentApi;
import com.altazo.sdk.api.offers.EventApi;
import com.altazo.sdk.api.offers.MediaApi;
import com.altazo.sdk.api.offers.OfferApi;
import com.altazo.sdk.api.offers.OfferStatusApi;
import com.altazo.sdk.api.offers.PromoCodeApi;
import com.altazo.sdk.api.offers.RetailerApi;
import com.altazo.sdk.api.offers.RetailerLocationApi;
import com.altazo.sdk.api.route.RouteApi;
import com.altazo.sdk.api.route.ShipmentApi;
import com.altazo.sdk.api.route.TrackingApi;
import com.altazo.sdk.api.route.TripApi;

/**
 * ApiManager.java
 * <p>
 * Instantiates and manages access to the SDK's API
 */

@SuppressWarnings({"unused", "SameParameterValue", "WeakerAccess"})
public class ApiManager {
    // init with altazo to be used by api
    private Altazo mAltazo;
    // Each field stays null until its accessor is first called. After that it holds one wrapper,
    // which is reused for the life of this manager.
    private AccountApi mAccountApi;
    private AchievementApi mAchievementApi;
    private AlbumApi mAlbumApi;
    private AlbumContestApi mAlbumContestApi;
    private AnalyticsApi mAnalyticsApi;
    private AppDataApi mAppDataApi;
    private ApplicationApi mApplicationApi;
    private ApplicationConfigApi mApplicationConfigApi;
    private AssetApi mAssetApi;
    private AssetCollectionApi mAssetCollectionApi;
    private AssignmentApi mAssignmentApi;
    private AudienceApi mAudienceApi;
    private BillingInfoApi mBillingInfoApi;
    private CarrierApi mCarrierApi;
    private CategoryApi mCategoryApi;
    private CompletableActionApi mCompletableActionApi;
    private ConnectionApi mConnectionApi;
    private CreativeApi mCreativeApi;
    private DependentApi mDependentApi;
    private EmployeeApi mEmployeeApi;
    private EventApi mEventApi;
    private FacebookApi mFacebookApi;
    private FavoriteApi mFavoriteApi;
    private FilterApi mFilterApi;
    private FlagApi mFlagApi;
    private GameApi mGameApi;
    private GameLevelApi mGameLevelApi;
    private GlobalConfigApi mGlobalConfigApi;
    private GriplyApi mGriplyApi;
    private InviteApi mInviteApi;
    private LeaderboardApi mLeaderboardApi;
    private LikeApi mLikeApi;
    private ListingApi mListingApi;
    private LocationApi mLocationApi;
    private MediaApi mMediaApi;
    private MissionApi mMissionApi;
    private MissionInviteApi mMissionInviteApi;
    private NoteApi mNoteApi;
    private NotificationApi mNotificationApi;
    private ObjectStoreApi mObjectStoreApi;
    private ObjectStoreSchemaApi mObjectStoreSchemaApi;
    private OfferApi mOfferApi;
    private OfferStatusApi mOfferStatusApi;
    private PackApi mPackApi;
    private PathingApi mPathingApi;
    private PostalCodeApi mPostalCodeApi;
    private PromoCodeApi mPromoCodeApi;
    private PurchaseItemApi mPurchaseItemApi;
    private PurchaseOrderApi mPurchaseOrderApi;
    private QuestionApi mQuestionApi;
    private RankingApi mRankingApi;
    private RatingApi mRatingApi;
    private RegionApi mRegionApi;
    private RetailerApi mRetailerApi;
    private RetailerLocationApi mRetailerLocationApi;
    private RouteApi mRouteApi;
    private ScoreApi mScoreApi;
    private SecureAppApi mSecureAppApi;
    private ShipmentApi mShipmentApi;
    private SubscriptionApi mSubscriptionApi;
    private ThemeDescriptorApi mThemeDescriptorApi;
    private ThirdPartyApi mThirdPartyApi;
    private TicketApi mTicketApi;
    private TournamentApi mTournamentApi;
    private TrackingApi mTrackingApi;
    private TripApi mTripApi;
    private TwitterApi mTwitterApi;
    private UserPermissionsApi mUserPermissionsApi;
    private UtilApi mUtilApi;
    private WalletApi mWalletApi;
    private WordApi mWordApi;

    /**
     * Creates an ApiManager whose APIs are created with the given Altazo instance
     */
    public ApiManager(final Altazo altazo) {
        // Every API wrapper below is built from this same instance on first use. Replacing it
        // after any accessor has run does not affect wrappers already created.
        mAltazo = altazo;
    }

    /**
     * Returns an AccountApi object used to perform account calls
     *
     * @return AccountApi
     */
    public AccountApi accountApi() {
        // This is the pattern every accessor below follows: the assignment inside the conditional
        // both stores and returns the new wrapper, so later calls get the same object.
        return mAccountApi == null ? mAccountApi = new AccountApi(mAltazo) : mAccountApi;
    }

    /**
     * Returns an AchievementApi object used to perform achievement calls
     *
     * @return AchievementApi
     */
    public AchievementApi achievementApi() {
        return mAchievementApi == null ? mAchievementApi = new AchievementApi(mAltazo) : mAchievementApi;
    }

    /**
     * Returns an AlbumApi object used to perform album calls
     *
     * @return AlbumApi
     */
    public AlbumApi albumApi() {
        return mAlbumApi == null ? mAlbumApi = new AlbumApi(mAltazo) : mAlbumApi;
    }

    /**
     * Returns an AlbumContestApi object used to perform album contest calls
     *
     * @return AlbumContestApi
     */
    public AlbumContestApi albumContestApi() {
        return mAlbumContestApi == null ? mAlbumContestApi = new AlbumContestApi(mAltazo) : mAlbumContestApi;
    }

    /**
     * Returns an AnalyticsApi object used to perform analytics calls
     *
     * @return AnalyticsApi
     */
    public AnalyticsApi analyticsApi() {
        return mAnalyticsApi == null ? mAnalyticsApi = new AnalyticsApi(mAltazo) : mAnalyticsApi;
    }

    /**
     * Returns an AppDataApi object used to perform appData calls
     *
     * @return AppDataApi
     */
    public AppDataApi appDataApi() {
        return mAppDataApi == null ? mAppDataApi = new AppDataApi(mAltazo) : mAppDataApi;
    }

    /**
     * Returns an ApplicationApi object used to perform application calls
     *
     * @return ApplicationApi
     */
    public ApplicationApi applicationApi() {
        return mApplicationApi == null ? mApplicationApi = new ApplicationApi(mAltazo) : mApplicationApi;
    }

    /**
     * Returns an ApplicationConfigApi object used to perform application config calls
     *
     * @return ApplicationConfigApi
     */
    public ApplicationConfigApi applicationConfigApi() {
        return mApplicationConfigApi == null ? mApplicationConfigApi = new ApplicationConfigApi(mAltazo) : mApplicationConfigApi;
    }

    /**
     * Returns an AssetApi object used to perform asset calls
     *
     * @return AssetApi
     */
    public AssetApi assetApi() {
        return mAssetApi == null ? mAssetApi = new AssetApi(mAltazo) : mAssetApi;
    }

    /**
     * Returns an AssetCollectionApi object used to perform asset collection calls
     *
     * @return AssetCollectionApi
     */
    public AssetCollectionApi assetCollectionApi() {
        // Like the other accessors, this creates the wrapper once with the shared Altazo instance
        // and returns that one object on every later call.
        return mAssetCollectionApi == null ? mAssetCollectionApi = new AssetCollectionApi(mAltazo) : mAssetCollectionApi;
    }

    /**
     * Returns an AssignmentApi object used to perform assignment calls
     *
     * @return AssignmentApi
     */
    public AssignmentApi assignmentApi() {
        return mAssignmentApi == null ? mAssignmentApi = new AssignmentApi(mAltazo) : mAssignmentApi;
    }

    /**
     * Returns an AudienceApi object used to perform audience calls
     *
     * @return AudienceApi
     */
    public AudienceApi audienceApi() {
        return mAudienceApi == null ? mAudienceApi = new AudienceApi(mAltazo) : mAudienceApi;
    }

    /**
     * Returns an BillingInfoApi object used to perform billingInfo calls
     *
     * @return BillingInfoApi
     */
    public BillingInfoApi billingInfoApi() {
        return mBillingInfoApi == null ? mBillingInfoApi = new BillingInfoApi(mAltazo) : mBillingInfoApi;
    }

    /**
     * Returns an CarrierApi object used to perform carrier calls
     *
     * @return CarrierApi
     */
    public CarrierApi carrierApi() {
        return mCarrierApi == null ? mCarrierApi = new CarrierApi(mAltazo) : mCarrierApi;
    }

    /**
     * Returns an CategoryApi object used to perform category calls
     *
     * @return CategoryApi
     */
    public CategoryApi categoryApi() {
        return mCategoryApi == null ? mCategoryApi = new CategoryApi(mAltazo) : mCategoryApi;
    }

    /**
     * Returns an CompletableActionApi object used to perform completableAction calls
     *
     * @return CompletableActionApi
     */
    public CompletableActionApi completableActionApi() {
        return mCompletableActionApi == null ? mCompletableActionApi = new CompletableActionApi(mAltazo) : mCompletableActionApi;
    }

    /**
     * Returns an ConnectionApi object used to perform connection calls
     *
     * @return ConnectionApi
     */
    public ConnectionApi connectionApi() {
        return mConnectionApi == null ? mConnectionApi = new ConnectionApi(mAltazo) : mConnectionApi;
    }

    /**
     * Returns an CreativeApi object used to perform creative calls
     *
     * @return CreativeApi
     */
    public CreativeApi creativeApi() {
        return mCreativeApi == null ? mCreativeApi = new CreativeApi(mAltazo) : mCreativeApi;
    }

    /**
     * Returns an DependentApi object used to perform dependent calls
     *
     * @return DependentApi
     */
    public DependentApi dependentApi() {
        return mDependentApi == null ? mDependentApi = new DependentApi(mAltazo) : mDependentApi;
    }

    /**
     * Returns an EmployeeApi object used to perform employee/team calls
     *
     * @return EmployeeApi
     */
    public EmployeeApi employeeApi() {
        return mEmployeeApi == null ? mEmployeeApi = new EmployeeApi(mAltazo) : mEmployeeApi;
    }

    /**
     * Returns an EventApi object used to perform event calls
     *
     * @return EventApi
     */
    public EventApi eventApi() {
        return mEventApi == null ? mEventApi = new EventApi(mAltazo) : mEventApi;
    }

    /**
     * Returns an FacebookApi object used to perform facebook calls
     *
     * @return FacebookApi
     */
    public FacebookApi facebookApi() {
        return mFacebookApi == null ? mFacebookApi = new FacebookApi(mAltazo) : mFacebookApi;
    }

    /**
     * Returns an FavoriteApi object used to perform favorite calls
     *
     * @return FavoriteApi
     */
    public FavoriteApi favoriteApi() {
        return mFavoriteApi == null ? mFavoriteApi = new FavoriteApi(mAltazo) : mFavoriteApi;
    }

    /**
     * Returns an FilterApi object used to perform filter calls
     *
     * @return FilterApi
     */
    public FilterApi filterApi() {
        return mFilterApi == null ? mFilterApi = new FilterApi(mAltazo) : mFilterApi;
    }

    /**
     * Returns an FlagApi object used to perform flag calls
     *
     * @return FlagApi
     */
    public FlagApi flagApi() {
        return mFlagApi == null ? mFlagApi = new FlagApi(mAltazo) : mFlagApi;
    }

    /**
     * Returns an GameApi object used to perform game calls
     *
     * @return GameApi
     */
    public GameApi gameApi() {
        return mGameApi == null ? mGameApi = new GameApi(mAltazo) : mGameApi;
    }

    /**
     * Returns an GameLevelApi object used to perform gameLevel calls
     *
     * @return GameLevelApi
     */
    public GameLevelApi gameLevelApi() {
        return mGameLevelApi == null ? mGameLevelApi = new GameLevelApi(mAltazo) : mGameLevelApi;
    }

    /**
     * Returns an GlobalConfigApi object used to perform globalConfig calls
     *
     * @return GlobalConfigApi
     */
    public GlobalConfigApi globalConfigApi() {
        return mGlobalConfigApi == null ? mGlobalConfigApi = new GlobalConfigApi(mAltazo) : mGlobalConfigApi;
    }

    /**
     * Returns an GriplyApi object used to perform griply calls
     *
     * @return GriplyApi
     */
    public GriplyApi griplyApi() {
        return mGriplyApi == null ? mGriplyApi = new GriplyApi(mAltazo) : mGriplyApi;
    }

    /**
     * Returns an InviteApi object used to perform invite calls
     *
     * @return InviteApi
     */
    public InviteApi inviteApi() {
        return mInviteApi == null ? mInviteApi = new InviteApi(mAltazo) : mInviteApi;
    }

    /**
     * Returns an LeaderboardApi object used to perform leaderboard calls
     *
     * @return LeaderboardApi
     */
    public LeaderboardApi leaderboardApi() {
        return mLeaderboardApi == null ? mLeaderboardApi = new LeaderboardApi(mAltazo) : mLeaderboardApi;
    }

    /**
     * Returns an LikeApi object used to perform like calls
     *
     * @return LikeApi
     */
    public LikeApi likeApi() {
        return mLikeApi == null ? mLikeApi = new LikeApi(mAltazo) : mLikeApi;
    }

    /**
     * Returns an ListingApi object used to perform listing calls
     *
     * @return ListingApi
     */
    public ListingApi listingApi() {
        return mListingApi == null ? mListingApi = new ListingApi(mAltazo) : mListingApi;
    }

    /**
     * Returns an LocationApi object used to perform location calls
     *
     * @return LocationApi
     */
    public LocationApi locationApi() {
        return mLocationApi == null ? mLocationApi = new LocationApi(mAltazo) : mLocationApi;
    }

    /**
     * Returns an MediaApi object used to perform media calls
     *
     * @return MediaApi
     */
    public MediaApi mediaApi() {
        return mMediaApi == null ? mMediaApi = new MediaApi(mAltazo) : mMediaApi;
    }

    /**
     * Returns an MissionApi object used to perform mission calls
     *
     * @return MissionApi
     */
    public MissionApi missionApi() {
        return mMissionApi == null ? mMissionApi = new MissionApi(mAltazo) : mMissionApi;
    }

    /**
     * Returns an MissionInviteApi object used to perform missionInvite calls
     *
     * @return MissionInviteApi
     */
    public MissionInviteApi missionInviteApi() {
        return mMissionInviteApi == null ? mMissionInviteApi = new MissionInviteApi(mAltazo) : mMissionInviteApi;
    }

    /**
     * Returns an NoteApi object used to perform note calls
     *
     * @return NoteApi
     */
    public NoteApi noteApi() {
        return mNoteApi == null ? mNoteApi = new NoteApi(mAltazo) : mNoteApi;
    }

    /**
     * Returns an NotificationApi object used to perform notification calls
     *
     * @return NotificationApi
     */
    public NotificationApi notificationApi() {
        return mNotificationApi == null ? mNotificationApi = new NotificationApi(mAltazo) : mNotificationApi;
    }

    /**
     * Returns an ObjectStoreApi object used to perform objectStore calls
     *
     * @return ObjectStoreApi
     */
    public ObjectStoreApi objectStoreApi() {
        // This reuses the first wrapper created, the same as every other accessor here.
        return mObjectStoreApi == null ? mObjectStoreApi = new ObjectStoreApi(mAltazo) : mObjectStoreApi;
    }

    /**
     * Returns an ObjectStoreSchemaApi object used to perform objectStoreSchema calls
     *
     * @return ObjectStoreSchemaApi
     */
    public ObjectStoreSchemaApi objectStoreSchemaApi() {
        return mObjectStoreSchemaApi == null ? mObjectStoreSchemaApi = new ObjectStoreSchemaApi(mAltazo) : mObjectStoreSchemaApi;
    }

    /**
     * Returns an OfferApi object used to perform offer calls
     *
     * @return OfferApi
     */
    public OfferApi offerApi() {
        return mOfferApi == null ? mOfferApi = new OfferApi(mAltazo) : mOfferApi;
    }

    /**
     * Returns an OfferStatusApi object used to perform offerStatus calls
     *
     * @return OfferStatusApi
     */
    public OfferStatusApi offerStatusApi() {
        return mOfferStatusApi == null ? mOfferStatusApi = new OfferStatusApi(mAltazo) : mOfferStatusApi;
    }

    /**
     * Returns an PackApi object used to perform pack calls
     *
     * @return PackApi
     */
    public PackApi packApi() {
        return mPackApi == null ? mPackApi = new PackApi(mAltazo) : mPackApi;
    }

    /**
     * Returns an PathingApi object used to perform pathing calls
     *
     * @return PathingApi
     */
    public PathingApi pathingApi() {
        return mPathingApi == null ? mPathingApi = new PathingApi(mAltazo) : mPathingApi;
    }

    /**
     * Returns an PostalCodeApi object used to perform postalCode calls
     *
     * @return PostalCodeApi
     */
    public PostalCodeApi postalCodeApi() {
        return mPostalCodeApi == null ? mPostalCodeApi = new PostalCodeApi(mAltazo) : mPostalCodeApi;
    }

    /**
     * Returns an PromoCodeApi object used to perform promoCode calls
     *
     * @return PromoCodeApi
     */
    public PromoCodeApi promoCodeApi() {
        return mPromoCodeApi == null ? mPromoCodeApi = new PromoCodeApi(mAltazo) : mPromoCodeApi;
    }

    /**
     * Returns an PurchaseItemApi object used to perform purchaseItem calls
     *
     * @return PurchaseItemApi
     */
    public PurchaseItemApi purchaseItemApi() {
        return mPurchaseItemApi == null ? mPurchaseItemApi = new PurchaseItemApi(mAltazo) : mPurchaseItemApi;
    }

    /**
     * Returns an PurchaseOrderApi object used to perform purchaseOrder calls
     *
     * @return PurchaseOrderApi
     */
    public PurchaseOrderApi purchaseOrderApi() {
        return mPurchaseOrderApi == null ? mPurchaseOrderApi = new PurchaseOrderApi(mAltazo) : mPurchaseOrderApi;
    }

    /**
     * Returns an QuestionApi object used to perform question calls
     *
     * @return QuestionApi
     */
    public QuestionApi questionApi() {
        return mQuestionApi == null ? mQuestionApi = new QuestionApi(mAltazo) : mQuestionApi;
    }

    /**
     * Returns an RankingApi object used to perform ranking calls
     *
     * @return RankingApi
     */
    public RankingApi rankingApi() {
        return mRankingApi == null ? mRankingApi = new RankingApi(mAltazo) : mRankingApi;
    }

    /**
     * Returns an RatingApi object used to perform rating calls
     *
     * @return RatingApi
     */
    public RatingApi ratingApi() {
        return mRatingApi == null ? mRatingApi = new RatingApi(mAltazo) : mRatingApi;
    }

    private OrsonApi mOrsonApi;

    /**
     * Returns an OrsonApi object used to perform orson calls
     *
     * @return OrsonApi
     */
    public OrsonApi orsonApi() {
        return mOrsonApi == null ? mOrsonApi = new OrsonApi(mAltazo) : mOrsonApi;
    }

    private ReportingApi mReportingApi;

    /**
     * Returns an ReportingApi object used to perform reporting calls
     *
     * @return ReportingApi
     */
    public ReportingApi reportingApi() {
        return mReportingApi == null ? mReportingApi = new ReportingApi(mAltazo) : mReportingApi;
    }

    private ReservationApi mReservationApi;

    /**
     * Returns an ReservationApi object used to perform reservation calls
     *
     * @return ReservationApi
     */
    public ReservationApi reservationApi() {
        return mReservationApi == null ? mReservationApi = new ReservationApi(mAltazo) : mReservationApi;
    }

    private ScheduledNotificationApi mScheduledNotificationApi;

    /**
     * Returns an ScheduledNotificationApi object used to perform scheduledNotification calls
     *
     * @return ScheduledNotificationApi
     */
    public ScheduledNotificationApi scheduledNotificationApi() {
        return mScheduledNotificationApi == null ? mScheduledNotificationApi = new ScheduledNotificationApi(mAltazo) : mScheduledNotificationApi;
    }

    private TaskApi mTaskApi;

    /**
     * Returns an TaskApi object used to perform task calls
     *
     * @return TaskApi
     */
    public TaskApi taskApi() {
        return mTaskApi == null ? mTaskApi = new TaskApi(mAltazo) : mTaskApi;
    }

    /**
     * Returns an RegionApi object used to perform region calls
     *
     * @return RegionApi
     */
    public RegionApi regionApi() {
        return mRegionApi == null ? mRegionApi = new RegionApi(mAltazo) : mRegionApi;
    }

    /**
     * Returns an RetailerApi object used to perform retailer calls
     *
     * @return RetailerApi
     */
    public RetailerApi retailerApi() {
        return mRetailerApi == null ? mRetailerApi = new RetailerApi(mAltazo) : mRetailerApi;
    }

    /**
     * Returns an RetailerLocationApi object used to perform retailerLocation calls
     *
     * @return RetailerLocationApi
     */
    public RetailerLocationApi retailerLocationApi() {
        return mRetailerLocationApi == null ? mRetailerLocationApi = new RetailerLocationApi(mAltazo) : mRetailerLocationApi;
    }

    /**
     * Returns an RouteApi object used to perform route calls
     *
     * @return RouteApi
     */
    public RouteApi routeApi() {
        return mRouteApi == null ? mRouteApi = new RouteApi(mAltazo) : mRouteApi;
    }

    /**
     * Returns an ScoreApi object used to perform score calls
     *
     * @return ScoreApi
     */
    public ScoreApi scoreApi() {
        return mScoreApi == null ? mScoreApi = new ScoreApi(mAltazo) : mScoreApi;
    }

    /**
     * Returns an SecureAppApi object used to perform secure app calls
     *
     * @return SecureAppApi
     */
    public SecureAppApi secureAppApi() {
        return mSecureAppApi == null ? mSecureAppApi = new SecureAppApi(mAltazo) : mSecureAppApi;
    }

    /**
     * Returns an ShipmentApi object used to perform shipment calls
     *
     * @return ShipmentApi
     */
    public ShipmentApi shipmentApi() {
        return mShipmentApi == null ? mShipmentApi = new ShipmentApi(mAltazo) : mShipmentApi;
    }

    /**
     * Returns an SubscriptionApi object used to perform subscription calls
     *
     * @return SubscriptionApi
     */
    public SubscriptionApi subscriptionApi() {
        return mSubscriptionApi == null ? mSubscriptionApi = new SubscriptionApi(mAltazo) : mSubscriptionApi;
    }

    /**
     * Returns an ThemeDescriptorApi object used to perform themeDescriptor calls
     *
     * @return ThemeDescriptorApi
     */
    public ThemeDescriptorApi themeDescriptorApi() {
        return mThemeDescriptorApi == null ? mThemeDescriptorApi = new ThemeDescriptorApi(mAltazo) : mThemeDescriptorApi;
    }

    /**
     * Returns an ThirdPartyApi object used to perform thirdParty calls
     *
     * @return ThirdPartyApi
     */
    public ThirdPartyApi thirdPartyApi() {
        return mThirdPartyApi == null ? mThirdPartyApi = new ThirdPartyApi(mAltazo) : mThirdPartyApi;
    }

    /**
     * Returns an TicketApi object used to perform ticket calls
     *
     * @return TicketApi
     */
    public TicketApi ticketApi() {
        return mTicketApi == null ? mTicketApi = new TicketApi(mAltazo) : mTicketApi;
    }

    /**
     * Returns an TournamentApi object used to perform tournament calls
     *
     * @return TournamentApi
     */
    public TournamentApi tournamentApi() {
        return mTournamentApi == null ? mTournamentApi = new TournamentApi(mAltazo) : mTournamentApi;
    }

    /**
     * Returns an TrackingApi object used to perform tracking calls
     *
     * @return TrackingApi
     */
    public TrackingApi trackingApi() {
        return mTrackingApi == null ? mTrackingApi = new TrackingApi(mAltazo) : mTrackingApi;
    }

    /**
     * Returns an TripApi object used to perform trip calls
     *
     * @return TripApi
     */
    public TripApi tripApi() {
        return mTripApi == null ? mTripApi = new TripApi(mAltazo) : mTripApi;
    }

    /**
     * Returns an TwitterApi object used to perform twitter calls
     *
     * @return TwitterApi
     */
    public TwitterApi twitterApi() {
        return mTwitterApi == null ? mTwitterApi = new TwitterApi(mAltazo) : mTwitterApi;
    }

    /**
     * Returns an UserPermissionsApi object used to perform user permissions calls
     *
     * @return UserPermissionsApi
     */
    public UserPermissionsApi userPermissionsApi() {
        return mUserPermissionsApi == null ? mUserPermissionsApi = new UserPermissionsApi(mAltazo) : mUserPermissionsApi;
    }

    /**
     * Returns an UtilApi object used to perform general calls
     *
     * @return UtilApi
     */
    public UtilApi utilApi() {
        return mUtilApi == null ? mUtilApi = new UtilApi(mAltazo) : mUtilApi;
    }

    /**
     * Returns an WalletApi object used to perform wallet calls
     *
     * @return WalletApi
     */
    public WalletApi walletApi() {
        return mWalletApi == null ? mWalletApi = new WalletApi(mAltazo) : mWalletApi;
    }

    /**
     * Returns an WordApi object used to perform word calls
     *
     * @return WordApi
     */
    public WordApi wordApi() {
        // Repeated calls return the same WordApi, not a fresh one.
        return mWordApi == null ? mWordApi = new WordApi(mAltazo) : mWordApi;
    }

    // Flips each character's low bits with one of two keys, working backwards from the end. XOR is
    // its own inverse, so the same call both encodes and decodes, and the output always has the
    // same length as the input. A null input throws from input.length().
    public static String xorDecode(final String input) {
        // Which key a position gets depends on the string's length, not its index. With length 4,
        // indices 3 and 1 use 0x79 and indices 2 and 0 use 0x48. With length 3, indices 2 and 0
        // use 0x79 and index 1 uses 0x48. A prefix of an encoded string therefore does not decode
        // to a prefix of the result.
        final int _len = input.length();
        char[] _charArray = new char[_len];
        // keys alternate from the end: 0x79 on the last character, 0x48 on the one before it
        for (int i = _len - 1; i >= 0; i -= 2) {
            _charArray[i] = (char) (input.charAt(i) ^ 0x79);
            // For odd lengths the loop reaches index 0 on the 0x79 step. Stopping here keeps index
            // -1 from being read.
            if (i - 1 < 0) {
                break;
            }
            _charArray[i - 1] = (char) (input.charAt(i - 1) ^ 0x48);
        }

        // Only the low byte of each char is changed, so characters above 0xFF keep their high
        // byte.
        return new String(_charArray);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
