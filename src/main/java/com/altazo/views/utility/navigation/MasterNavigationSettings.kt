/*
 * Gathers every navigation action the screens use into one object that can be passed around whole.
 * MasterNavigationSettings takes one implementation per navigation interface and implements each
 * of those interfaces by Kotlin class delegation, so a call made on the single object is forwarded
 * to the component supplied for that interface. The companion factory builds the usual instance by
 * wrapping one NavController in a default implementation for each slot; a Context goes only to the
 * internal-browser and deep-link defaults. When an enclosing settings object is given, its
 * XiFY-entry and restart-to-splash handlers are reused as they are, and its deep-link handler is
 * handed into the new default deep-link handler.
 */
package com.altazo.views.utility.navigation

import android.content.Context

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.common.compose.views.navigation.INavigateToCustomDestination
import com.altazo.views.utility.navigation.defaults.DefaultAccountSettingsNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultAppInfoNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultBackNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentInterestsNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultContentSelectionNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultCreatePostNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultEditProfileNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultFollowerFollowingNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultFriendsListNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultInternalBrowserNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultMembersListNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToAlertDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBadgesEarned
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBottomAlert
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBottomAlertDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCategorySelectAndJoin
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToChatsList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToComments
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversation
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomDestination
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDatePickerDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDistrictManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToEventSearch
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToFullScreenMedia
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGameComplete
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGroupManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGuestLogout
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToInfluencerManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToInterstitial
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLeaderboard
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLeaderboardList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStream
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStreamCreation
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStreamsList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLocationSelection
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToMarketplace
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToNeedToUpgradeAccount
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToNotificationList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToOfferDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToPeopleSearch
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToProfileInterests
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToQuizQuestion
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToReservationAdd
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToRetailerDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToSchedule
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToSignupInterstitial
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToTextInputDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToTimePickerDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToTopicDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToUpgradeYourAccount
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToWorldList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToXiFYEntrySettings
import com.altazo.views.utility.navigation.defaults.DefaultOAuthWebViewNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodsNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultProfileNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseOrderDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultRatingNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultReadyPlayerMeBrowserNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultShoppingCartNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultSplashNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultTicketListNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultUserSelectionNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultWalletNavigationSetting

/**
 * Each interface after the colon is implemented "by" the constructor property of that type, so
 * Kotlin generates forwarding members: a method of INavigateToProfile called on this object runs
 * on navigateToProfile. The delegates are vals bound at construction, so the forwarding target for
 * an instance never changes; to change behaviour, build a new instance with a different component.
 * Every delegate is also reachable directly as a public property, except
 * navigateToCategorySelectAndJoin, which is private and so reachable only through the forwarded
 * interface methods. onScrollDeltaChanged (a no-op by default) and bottomSheetBack (null when not
 * given) are plain callbacks that belong to no interface.
 */
class MasterNavigationSettings(

    val onScrollDeltaChanged: (Float) -> Unit = {},

    val backNavigationSetting: INavigateBack,
    val navigateToAccountSettings: INavigateToAccountSettings,
    val navigateToAppInfo: INavigateToAppInfo,
    val navigateToBadgesEarned: INavigateToBadgeEarned,
    val navigateToChatsList: INavigateToChatsList,
    val navigateToComments: INavigateToComments,
    val navigateToContentBrowse: INavigateToContentBrowse,
    val navigateToContentDetail: INavigateToContentDetail,
    val navigateToContentInterests: INavigateToContentInterests,
    val navigateToContentSelection: INavigateToContentSelection,
    val navigateToConversation: INavigateToConversation,
    val navigateToCreatePostNavigationSetting: INavigateToCreatePost,
    val navigateToCustomListManagement: INavigateToCustomListManagement,
    val navigateToDistrictManagement: INavigateToDistrictManagement,
    val navigateToEditProfile: INavigateToEditProfile,
    val navigateToEventSearch: INavigateToEventSearch,
    val navigateToFriendsList: INavigateToFriendsList,
    val navigateToFollowerFollowing: INavigateToFollowerFollowing,
    val navigateToGroupManagement: INavigateToGroupManagement,
    val navigateToGuestLogout: INavigateToGuestLogout,
    val navigateToInfluencerManagement: INavigateToInfluencerManagement,
    val navigateToInternalBrowser: INavigateToInternalBrowser,
    val navigateToOAuthWebView: INavigateToOAuthWebView,
    val navigateToReadyPlayerMeBrowser: INavigateToReadyPlayerMeBrowser,
    val navigateToLiveStream: INavigateToLiveStream,
    val navigateToLiveStreamCreation: INavigateToLiveStreamCreation,
    val navigateToLiveStreamsList: INavigateToLiveStreamsList,
    val navigateToLocationSelection: INavigateToLocationSelection,
    val navigateToMarketplace: INavigateToMarketplace,
    val navigateToMemberList: INavigateToMembersList,
    val navigateToNotificationList: INavigateToNotificationList,
    val walletNavigationSetting: IWalletNavigationSetting,
    val paymentMethodNavigationSetting: IPaymentMethodsNavigationSetting,
    val paymentMethodManagementNavigationSetting: IPaymentMethodManagementNavigationSetting,
    val shoppingCartNavigationSetting: IShoppingCartNavigationSetting,
    val purchaseOrderDetailNavigationSetting: IPurchaseOrderDetailNavigationSetting,
    val purchaseItemDetailNavigationSetting: IPurchaseItemDetailNavigationSetting,
    val ticketListNavigationSetting: ITicketListNavigationSetting,
    val navigateToNeedToUpgradeAccount: INavigateToNeedToUpgradeAccount,
    val navigateToOfferDetail: INavigateToOfferDetail,
    val navigateToPeopleSearch: INavigateToPeopleSearch,
    val navigateToPostDetail: INavigateToPostDetail,
    val navigateToProfile: INavigateToProfile,
    val navigateToProfileInterests: INavigateToProfileInterests,
    val navigateToRatings: IRatingNavigationSetting,
    val navigateToReservationAdd: INavigateToReservationAdd,
    val navigateToRetailerDetail: INavigateToRetailerDetail,
    val navigateToSchedule: INavigateToSchedule,
    val navigateToTopicDetail: INavigateToTopicDetail,
    val navigateToUpgradeYourAccount: INavigateToUpgradeYourAccount,
    val navigateToUserSelection: INavigateToUserSelection,
    val navigateToLeaderboardList: INavigateToLeaderboardList,
    val navigateToLeaderboard: INavigateToLeaderboard,
    private val navigateToCategorySelectAndJoin: INavigateToCategorySelectAndJoin,
    val navigateToQuizQuestion: INavigateToQuizQuestion,
    val navigateToGameComplete: INavigateToGameComplete,
    val navigateToXiFYEntrySettings: INavigateToXiFYEntry,
    val navigateRestartToSplash: IRestartToSplash,
    val navigateToWorldList: INavigateToWorldList,
    val navigateToFullScreenMedia: INavigateToFullScreenMedia,
    val bottomSheetBack: (() -> Unit)? = null,
    val navigateToDeepLink: INavigateToDeepLink,
    val navigateToSignupInterstitial: INavigateToSignupInterstitial,
    val navigateToInterstitial: INavigateToInterstitial,
    val navigateToBottomAlertDialog: INavigateToBottomAlertDialog,
    val navigateToTextInputDialog: INavigateToTextInputDialog,
    val navigateToAlertDialog: INavigateToAlertDialog,
    val navigateToDatePickerDialog: INavigateToDatePickerDialog,
    val navigateToTimePickerDialog: INavigateToTimePickerDialog,
    val navigateToBottomAlert: INavigateToBottomAlert,
    val navigateToCustomDestination: INavigateToCustomDestination,

    ):
    INavigateToAppInfo by navigateToAppInfo, INavigateToAccountSettings by navigateToAccountSettings,
    INavigateToBadgeEarned by navigateToBadgesEarned, INavigateToChatsList by navigateToChatsList,
    INavigateToComments by navigateToComments,
    INavigateToContentBrowse by navigateToContentBrowse, INavigateToContentInterests by navigateToContentInterests,
    INavigateToContentSelection by navigateToContentSelection, INavigateToContentDetail by navigateToContentDetail,
    INavigateToConversation by navigateToConversation, INavigateToCreatePost by navigateToCreatePostNavigationSetting,
    INavigateToEditProfile by navigateToEditProfile, INavigateToEventSearch by navigateToEventSearch,
    INavigateToFriendsList by navigateToFriendsList, INavigateToFollowerFollowing by navigateToFollowerFollowing,
    INavigateToGroupManagement by navigateToGroupManagement, INavigateToGuestLogout by navigateToGuestLogout,
    INavigateToInternalBrowser by navigateToInternalBrowser, INavigateToOAuthWebView by navigateToOAuthWebView,
    INavigateToInfluencerManagement by navigateToInfluencerManagement,
    INavigateToDistrictManagement by navigateToDistrictManagement,
    INavigateToReadyPlayerMeBrowser by navigateToReadyPlayerMeBrowser,
    INavigateToLiveStream by navigateToLiveStream, INavigateToLiveStreamCreation by navigateToLiveStreamCreation,
    INavigateToLiveStreamsList by navigateToLiveStreamsList,
    INavigateToLocationSelection by navigateToLocationSelection,
    INavigateToMarketplace by navigateToMarketplace, INavigateToMembersList by navigateToMemberList,
    INavigateToNeedToUpgradeAccount by navigateToNeedToUpgradeAccount,
    INavigateToNotificationList by navigateToNotificationList, INavigateToOfferDetail by navigateToOfferDetail,
    INavigateToPeopleSearch by navigateToPeopleSearch,
    INavigateToPostDetail by navigateToPostDetail, INavigateToProfile by navigateToProfile,
    INavigateToProfileInterests by navigateToProfileInterests, IWalletNavigationSetting by walletNavigationSetting,
    IPaymentMethodsNavigationSetting by paymentMethodNavigationSetting,
    IPaymentMethodManagementNavigationSetting by paymentMethodManagementNavigationSetting,
    IShoppingCartNavigationSetting by shoppingCartNavigationSetting,
    IPurchaseOrderDetailNavigationSetting by purchaseOrderDetailNavigationSetting,
    IPurchaseItemDetailNavigationSetting by purchaseItemDetailNavigationSetting,
    ITicketListNavigationSetting by ticketListNavigationSetting,
    IRatingNavigationSetting by navigateToRatings, INavigateToSchedule by navigateToSchedule,
    INavigateToReservationAdd by navigateToReservationAdd, INavigateToRetailerDetail by navigateToRetailerDetail,
    INavigateToTopicDetail by navigateToTopicDetail, INavigateToUpgradeYourAccount by navigateToUpgradeYourAccount,
    INavigateToUserSelection by navigateToUserSelection,
    INavigateToCustomListManagement by navigateToCustomListManagement,
    INavigateToLeaderboardList by navigateToLeaderboardList,
    INavigateToLeaderboard by navigateToLeaderboard,
    INavigateToCategorySelectAndJoin by navigateToCategorySelectAndJoin,
    INavigateToQuizQuestion by navigateToQuizQuestion, INavigateToGameComplete by navigateToGameComplete,
    INavigateBack by backNavigationSetting, INavigateToXiFYEntry by navigateToXiFYEntrySettings,
    INavigateToWorldList by navigateToWorldList, INavigateToFullScreenMedia by navigateToFullScreenMedia,
    IRestartToSplash by navigateRestartToSplash,
    INavigateToDeepLink by navigateToDeepLink,
    INavigateToSignupInterstitial by navigateToSignupInterstitial,
    INavigateToInterstitial by navigateToInterstitial, INavigateToBottomAlertDialog by navigateToBottomAlertDialog,
    INavigateToTextInputDialog by navigateToTextInputDialog,
    INavigateToAlertDialog by navigateToAlertDialog, INavigateToDatePickerDialog by navigateToDatePickerDialog,
    INavigateToTimePickerDialog by navigateToTimePickerDialog,
    INavigateToBottomAlert by navigateToBottomAlert, INavigateToCustomDestination by navigateToCustomDestination {
    /** Title of the screen that navigated here, where the caller gives one (the payment methods' app bar). */
    var fromTitle: String? = null

    // Holds the factory so callers can build an instance without one already in hand, by calling
    // MasterNavigationSettings.generateMasterNavigationSettings(...).
    companion object {
        /**
         * Builds a fully wired instance around navController. outerNavigationSettings is the
         * enclosing settings object, for example the one that belongs to the screen hosting this
         * navigation graph. Its navigateToXiFYEntrySettings and navigateRestartToSplash properties
         * are non-null, so each "outer?.x ?: default" picks the default exactly when no outer
         * object is passed. As a result, navigationStates reaches DefaultSplashNavigationSetting
         * only in that case, and is otherwise ignored. context is used only by the
         * internal-browser and deep-link defaults. onScrollDeltaChanged and bottomSheetBack pass
         * straight through. fromTitle starts as null on the new object and is not copied from the
         * outer one.
         */
        fun generateMasterNavigationSettings(
            navigationStates: MultiNavigationStates? = null,
            navController: NavController,
            outerNavigationSettings: MasterNavigationSettings? = null,
            context: Context,
            onScrollDeltaChanged: (Float) -> Unit = {},
            bottomSheetBack: (() -> Unit)? = null
        ): MasterNavigationSettings {

            return MasterNavigationSettings(
                onScrollDeltaChanged = onScrollDeltaChanged,
                backNavigationSetting = DefaultBackNavigationSetting(navController),
                navigateToAccountSettings = DefaultAccountSettingsNavigationSetting(navController),
                navigateToAppInfo = DefaultAppInfoNavigationSetting(navController),
                navigateToBadgesEarned = DefaultNavigateToBadgesEarned(navController),
                navigateToGroupManagement = DefaultNavigateToGroupManagement(navController),
                navigateToChatsList = DefaultNavigateToChatsList(navController),
                navigateToComments = DefaultNavigateToComments(navController),
                navigateToContentBrowse = DefaultContentBrowseNavigationSetting(navController),
                navigateToContentDetail = DefaultContentDetailNavigationSetting(navController),
                navigateToContentInterests = DefaultContentInterestsNavigationSettings(navController),
                navigateToContentSelection = DefaultContentSelectionNavigationSettings(navController),
                navigateToConversation = DefaultNavigateToConversation(navController),
                navigateToCreatePostNavigationSetting = DefaultCreatePostNavigationSettings(navController),
                navigateToDistrictManagement = DefaultNavigateToDistrictManagement(navController),
                navigateToEditProfile = DefaultEditProfileNavigationSetting(navController),
                navigateToEventSearch = DefaultNavigateToEventSearch(navController),
                navigateToFollowerFollowing = DefaultFollowerFollowingNavigationSetting(navController),
                navigateToFriendsList = DefaultFriendsListNavigationSetting(navController),
                navigateToGuestLogout = DefaultNavigateToGuestLogout(navController),
                navigateToInfluencerManagement = DefaultNavigateToInfluencerManagement(navController),
                navigateToInternalBrowser = DefaultInternalBrowserNavigationSettings(context, navController),
                navigateToOAuthWebView = DefaultOAuthWebViewNavigationSettings(navController),
                navigateToReadyPlayerMeBrowser = DefaultReadyPlayerMeBrowserNavigationSettings(navController),
                navigateToLiveStream = DefaultNavigateToLiveStream(navController),
                navigateToLiveStreamCreation = DefaultNavigateToLiveStreamCreation(navController),
                navigateToLiveStreamsList = DefaultNavigateToLiveStreamsList(navController),
                navigateToLocationSelection = DefaultNavigateToLocationSelection(navController),
                navigateToMarketplace = DefaultNavigateToMarketplace(navController),
                navigateToMemberList = DefaultMembersListNavigationSettings(navController),
                navigateToNeedToUpgradeAccount = DefaultNavigateToNeedToUpgradeAccount(navController),
                navigateToNotificationList = DefaultNavigateToNotificationList(navController),
                navigateToOfferDetail = DefaultNavigateToOfferDetail(navController),
                walletNavigationSetting = DefaultWalletNavigationSetting(navController),
                paymentMethodNavigationSetting = DefaultPaymentMethodsNavigationSetting(navController),
                paymentMethodManagementNavigationSetting = DefaultPaymentMethodManagementNavigationSetting(navController),
                shoppingCartNavigationSetting = DefaultShoppingCartNavigationSetting(navController),
                purchaseOrderDetailNavigationSetting = DefaultPurchaseOrderDetailNavigationSetting(navController),
                purchaseItemDetailNavigationSetting = DefaultPurchaseItemDetailNavigationSetting(navController),
                ticketListNavigationSetting = DefaultTicketListNavigationSetting(navController),
                navigateToPeopleSearch = DefaultNavigateToPeopleSearch(navController),
                navigateToPostDetail = DefaultPostDetailNavigationSettings(navController),
                navigateToProfile = DefaultProfileNavigationSettings(navController),
                navigateToProfileInterests = DefaultNavigateToProfileInterests(navController),
                navigateToRatings = DefaultRatingNavigationSetting(navController),
                navigateToReservationAdd = DefaultNavigateToReservationAdd(navController),
                navigateToRetailerDetail = DefaultNavigateToRetailerDetail(navController),
                navigateToTopicDetail = DefaultNavigateToTopicDetail(navController),
                navigateToUpgradeYourAccount = DefaultNavigateToUpgradeYourAccount(navController),
                navigateToUserSelection = DefaultUserSelectionNavigationSettings(navController),
                navigateToCustomListManagement = DefaultNavigateToCustomListManagement(navController),
                navigateToLeaderboardList = DefaultNavigateToLeaderboardList(navController),
                navigateToLeaderboard = DefaultNavigateToLeaderboard(navController),
                navigateToCategorySelectAndJoin = DefaultNavigateToCategorySelectAndJoin(navController),
                navigateToQuizQuestion = DefaultNavigateToQuizQuestion(navController),
                navigateToGameComplete = DefaultNavigateToGameComplete(navController),
                navigateToXiFYEntrySettings = outerNavigationSettings?.navigateToXiFYEntrySettings ?: DefaultNavigateToXiFYEntrySettings(navController),
                navigateRestartToSplash = outerNavigationSettings?.navigateRestartToSplash ?: DefaultSplashNavigationSetting(navigationStates, navController),
                navigateToWorldList = DefaultNavigateToWorldList(navController),
                navigateToFullScreenMedia = DefaultNavigateToFullScreenMedia(navController),
                bottomSheetBack = bottomSheetBack,
                navigateToDeepLink = DefaultNavigateToDeepLinkNavigationSettings(context, navController, outerNavigationSettings?.navigateToDeepLink),
                navigateToSignupInterstitial = DefaultNavigateToSignupInterstitial(navController),
                navigateToInterstitial = DefaultNavigateToInterstitial(navController),
                navigateToSchedule = DefaultNavigateToSchedule(navController),
                navigateToBottomAlertDialog = DefaultNavigateToBottomAlertDialog(navController),
                navigateToTextInputDialog = DefaultNavigateToTextInputDialog(navController),
                navigateToAlertDialog = DefaultNavigateToAlertDialog(navController),
                navigateToDatePickerDialog = DefaultNavigateToDatePickerDialog(navController),
                navigateToTimePickerDialog = DefaultNavigateToTimePickerDialog(navController),
                navigateToBottomAlert = DefaultNavigateToBottomAlert(navController),
                navigateToCustomDestination = DefaultNavigateToCustomDestination(navController),
            )
        }
    }

}
