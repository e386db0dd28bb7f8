/*
 * Decides whether a logged-in user may open or see content guarded by tag rules, and runs the
 * paid-access flows when the user may not. checkAccessFor compares the model's lock flag with a
 * tag match and, when they differ, calls checkIap, which fetches the audiences the user lacks and
 * reports whether any of them is a subscription or purchasable. Credit purchases run in steps:
 * showPurchaseAlert reads the balance and stores a confirm listener in TemporaryDataStore,
 * handleCreditPurchase checks that balance against the price, purchaseItem places an order using
 * the JSON from itemize, and updateProfile adds the audience once the order succeeds. Every member
 * has a default body except gson, which implementers must supply and which getCreditItem and
 * itemize share.
 */
package com.altazo.views.di.iap

import android.content.Context
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.app_common.datamodel.appconfig.IVisibilityLocked
import com.altazo.app_common.datamodel.purchase.CreditItem
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.api.CallHelper
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.CountResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import com.altazo.sdk.responses.WrappedOrderResponse
import com.altazo.views.R
import com.altazo.views.navigation.Dialog
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.alert.IAlertDialogListener
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IIapAccessHelper {

    /**
     * Returns null only for a null user; every other path returns a response. Access is granted
     * unless an operator is set, tag ids are present and the lock flag disagrees with the tag
     * match. For example, accessLocked = true with no match leads to checkIap, while accessLocked
     * = true with a match grants access outright.
     */
    suspend fun checkAccessFor(
        user: User?,
        model: IAccessLocked
    ): IapAccessResponse? {
        if (user == null) return null

        val params = model
        val isLocked = params.accessLocked

        // A null operator or an empty tag list skips every check and falls through to the granted
        // response at the end.
        when (params.accessFilterOperator) {
            null -> {}
            else -> {
                when (params.accessTagIds.isNullOrEmpty()) {
                    true -> {
                    }

                    else -> {
                        val accessIsLocked = IAccessLocked.isAccessLockedMatched(
                            user = user,
                            accessTagIds = params.accessTagIds,
                            operator = params.accessFilterOperator
                        )

                        // Paid-access lookups happen only on disagreement, so most calls make no
                        // network request.
                        if (isLocked != accessIsLocked) {
                            val response = checkIap(
                                tagIds = params.accessTagIds ?: listOf(),
                                user = user
                            )

                            // When none of the missing audiences can be bought or subscribed to,
                            // access is denied with an empty audience list, so the caller has
                            // nothing to offer the user.
                            return when (response.shouldPurchase || response.shouldSubscribe) {
                                true -> response
                                else -> IapAccessResponse(
                                    userHasValidAccess = false,
                                    shouldSubscribe = false,
                                    shouldPurchase = false,
                                    ineligibleAudiences = listOf()
                                )
                            }
                        }
                    }
                }
            }
        }

        return IapAccessResponse(
            userHasValidAccess = true,
            shouldSubscribe = false,
            shouldPurchase = false,
            ineligibleAudiences = listOf()
        )
    }

    /**
     * Returns false for a null user. When an operator and tag ids are present, the stored flag is
     * replaced by whether it agrees with the tag match. Executive accounts are shown the item
     * whatever that result is.
     */
    suspend fun checkVisibilityFor(
        user: User?,
        model: IVisibilityLocked
    ): Boolean {
        if (user == null) return false

        val params = model
        var userCanVisibilityShow = params.visibilityShow

        when (params.visibilityFilterOperator) {
            null -> {}
            else -> {
                when (params.visibilityTagIds.isNullOrEmpty()) {
                    true -> {}
                    else -> {
                        val visibilityCanShow = IVisibilityLocked.isVisibilityShowMatched(
                            user = user,
                            visibilityTagIds = params.visibilityTagIds,
                            operator = params.visibilityFilterOperator
                        )

                        // True when the flag and the match agree. With visibilityShow = false and
                        // no match, the item shows; with visibilityShow = true and no match, it is
                        // hidden unless the user is an executive.
                        userCanVisibilityShow = (!userCanVisibilityShow && !visibilityCanShow) ||
                                (userCanVisibilityShow && visibilityCanShow)
                    }
                }
            }
        }

        // Together, the checks below give the result userCanVisibilityShow OR userIsExecutive.
        val userIsExecutive: Boolean = user.accountType == AccountType.EXECUTIVE
        if (!userCanVisibilityShow && !userIsExecutive) return false
        if (userCanVisibilityShow || userIsExecutive) return true
        return false
    }

    /**
     * Throws when no account is logged in. Tag ids the user already holds are removed before any
     * request. For example, tags {1, 2, 3} with user audiences {2} fetch only audiences 1 and 3.
     * Fetches that yield no item are dropped, so a failed lookup never blocks access. With no tag
     * ids left, the result grants access and flags nothing.
     */
    suspend fun checkIap(
        tagIds: List<Long>,
        user: User
    ): IapAccessResponse = (AccountHelp.accountId()
        ?: throw Throwable("Logged in user required to check IAP status")).let { accountId ->
        // filter only tagIds that don't exist within the user's audiences
        user.audiences.toSet().let { userAudiences ->
            tagIds.toSet().minus(userAudiences)
        }.let { filteredTagIds ->
            filteredTagIds.map { tagId ->
                CallHelper.callAsync {
                    // One audience request is made per remaining tag id, each keyed by the account
                    // and that audience id.
                    Altazo.getInstance().api().audienceApi().getAudience(
                        mutableMapOf<String, Any>(
                            "accountId" to accountId,
                            "audienceId" to tagId
                        )
                    ).let { call ->
                        CallHelper.processCall(call = call, creator = ::WrappedAudienceResponse)
                    }
                }?.item
            }.filterNotNull()
        }.let { ineligibleAudiences ->
            // check if any of the audience types are of subscription or purchasable
            ineligibleAudiences.map { it.audienceType }.let { list ->
                list.contains("subscription").let { shouldSubscribe ->
                    list.contains("purchasable").let { shouldPurchase ->
                        IapAccessResponse(
                            userHasValidAccess = !shouldSubscribe && !shouldPurchase,
                            shouldSubscribe = shouldSubscribe,
                            shouldPurchase = shouldPurchase,
                            ineligibleAudiences = ineligibleAudiences
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows an alert with an empty title and no neutral or dismiss button. Its confirm action
     * navigates to the Marketplace screen with no keywords, categories or tab preselected.
     */
    suspend fun showSubscriptionRequirement(
        navigationSettings: MasterNavigationSettings,
        parameters: Map<String, Any>
    ) {
        Dialog.AlertDialog
            .createRoute(
                title = "",
                titleCentered = false,
                message = AppCommonApplication.instance.getString(R.string.message_content_is_locked),
                messageCentered = true,
                confirmText = AppCommonApplication.instance.getString(R.string.purchase_subscription),
                neutralText = "",
                dismissText = "",
                resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY",
                navigateOnConfirm = Screen.Marketplace.createRoute(
                    keywords = listOf(),
                    seeAllKey = null,
                    searchExpression = null,
                    landingTabType = null,
                    categoryIds = listOf()
                )
            ).let { route ->
                navigationSettings.toDestination(
                    object : IDestinationParameters {
                        // Wraps the built alert route so the navigation settings can take it as a
                        // destination.
                        override val route: String = route
                    }
                )
            }
    }

    /**
     * Any parse failure yields null, so callers that chain on the result stop silently instead of
     * throwing.
     */
    fun getCreditItem(json: String): CreditItem? = try {
        gson.fromJson(json, CreditItem::class.java)
    } catch (e: Throwable) {
        null
    }

    /**
     * Bundles an access check's inputs with the context and navigation needed to act on its
     * result. The user and model may both be null.
     */
    data class CheckAccessParams(
        val context: Context,
        val user: User?,
        val model: IAccessLocked?,
        val audiences: List<AudienceResponse>,
        val navigationSettings: MasterNavigationSettings
    )

    /**
     * Throws when no account is logged in. It does nothing when the audience has no metadata or
     * the metadata does not parse as a CreditItem. The balance is the account's ticket count, or 0
     * when that request returns nothing. For example, a price of 5 and a balance of 3 give a
     * message pluralised for 5 and a secondary line showing 3.
     */
    suspend fun showPurchaseAlert(
        navigationSettings: MasterNavigationSettings,
        priceAudience: AudienceResponse
    ) {
        (AccountHelp.accountId()
            ?: throw Throwable("Logged in user required to show purchase alert!")).let { accountId ->
            priceAudience.metaData?.let { metaData ->
                getCreditItem(metaData)?.let { creditItem ->
                    creditItem.price.let { price ->
                        (CallHelper.callAsync {
                            // Reads the current ticket count, which serves as the credit balance
                            // shown and checked below.
                            Altazo.getInstance().api().ticketApi().getTicketCount(
                                mutableMapOf<String, Any>("accountId" to accountId)
                            ).let { call ->
                                CallHelper.processCall(call = call, creator = ::CountResponse)
                            }
                        }?.count
                            ?: 0L).let { currentBalance ->
                            AppCommonApplication.instance.resources.getQuantityString(
                                R.plurals.purchase_feature_with_credits, price.toInt(),
                                price.toString()
                            ).let { message ->
                                AppCommonApplication.instance.getString(R.string.current_balance_credits, currentBalance.toString()).let { secondary ->
                                    TemporaryDataStore.addObject(
                                        key = "ALERT_DIALOG_LISTENER_DATASTORE_KEY",
                                        item = listOf<IAlertDialogListener>(
                                            object : IAlertDialogListener {
                                                // Passes the balance read while this alert was being
                                                // built, so handleCreditPurchase checks that
                                                // snapshot rather than a fresh count.
                                                override suspend fun afterConfirmClicked() {
                                                    handleCreditPurchase(
                                                        audience = priceAudience,
                                                        balance = currentBalance,
                                                        navigationSettings = navigationSettings
                                                    )
                                                }
                                            }
                                        )
                                    )

                                    // The listener is stored before navigating so that it is
                                    // already under its key when the dialog opens.
                                    navigationSettings.toAlertDialog
                                        .invoke(
                                            DefaultNavigateToAlertDialogParameters(
                                                message,
                                                true,
                                                secondary,
                                                true,
                                                confirmText = AppCommonApplication.instance.getString(R.string.yes),
                                                dismissText = AppCommonApplication.instance.getString(R.string.cancel)
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the balance with the credit item's price; an equal balance counts as enough. For
     * example, a price of 10 with a balance of 4 shows an alert whose confirm leads to the
     * Marketplace, while a balance of 10 takes the purchase branch. Missing or unparsable metadata
     * does nothing.
     */
    suspend fun handleCreditPurchase(
        audience: AudienceResponse,
        balance: Long,
        navigationSettings: MasterNavigationSettings
    ) {
        audience.metaData?.let { metaData ->
            getCreditItem(metaData)?.let { creditItem ->
                if (balance < creditItem.price) {
                    // The user doesn't have enough currency
                    navigationSettings.toAlertDialog(
                        DefaultNavigateToAlertDialogParameters(
                            AppCommonApplication.instance.resources.getQuantityString(
                                R.plurals.purchase_feature_with_credits,
                                creditItem.price.toInt(),
                                creditItem.price
                            ),
                            false,
                            AppCommonApplication.instance.getString(R.string.purchase_with_credits_and_continue),
                            true,
                            confirmText = AppCommonApplication.instance.getString(R.string.yes),
                            dismissText = AppCommonApplication.instance.getString(R.string.cancel),
                            navigationOnConfirm = Screen.Marketplace.createRoute(
                                keywords = listOf(),
                                seeAllKey = null,
                                searchExpression = null,
                                landingTabType = null,
                                categoryIds = listOf()
                            )
                        )
                    )

                } else {
                    // The user has enough currency
                    TemporaryDataStore.addObject(
                        key = "ALERT_DIALOG_LISTENER_DATASTORE_KEY",
                        item = listOf<IAlertDialogListener>(
                            object : IAlertDialogListener {
                                // Runs when the dialog below is confirmed. It places the order,
                                // and only when purchaseItem returns true is the audience added to
                                // the profile. A false result leaves the profile as it was.
                                override suspend fun afterConfirmClicked() {
                                    creditItem.price.let { price ->
                                        // purchase the item
                                        purchaseItem(
                                            audience = audience,
                                            price = price
                                        )
                                    }.let { isSuccessful ->
                                        when (isSuccessful) {
                                            // Runs only after the order response carries an item.
                                            true -> {
                                                // update user's profile with the newly purchased item
                                                updateProfile(audience)
                                            }

                                            else -> {
                                                // do nothing
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    )

                    // Passes as resultKey the same key string that the listener above was stored
                    // under.
                    navigationSettings.toAlertDialog(
                        DefaultNavigateToAlertDialogParameters(
                            AppCommonApplication.instance.getString(R.string.purchase_complete),
                            false,
                            AppCommonApplication.instance.getString(R.string.manage_purchase_from_wallet),
                            true,
                            confirmText = AppCommonApplication.instance.getString(R.string.continue_text),
                            resultKey = "ALERT_DIALOG_LISTENER_DATASTORE_KEY"
                        )
                    )
                }
            }
        }
    }

    /**
     * Throws when no account is logged in or itemize returns null. The order is paid in tickets
     * and created on the IO dispatcher. Returns true only when the wrapped order response holds an
     * item, so a failed or empty response gives false.
     */
    suspend fun purchaseItem(
        audience: AudienceResponse,
        price: Long
    ): Boolean = (AccountHelp.accountId()
        ?: throw Throwable("Logged in user required to purchase an item")).let { accountId ->
        itemize(
            audience = audience,
            price = price
        ).let { cart ->
            cart ?: throw Throwable("Couldn't create itemized cart")
        }.let { itemizedCart ->
            withContext(Dispatchers.IO) {
                // The cart is sent as the JSON string from itemize, not as an object.
                Altazo.getInstance().api().purchaseOrderApi().createOrder(
                    mutableMapOf<String, Any>(
                        "accountId" to accountId,
                        "currencyType" to CurrencyType.TICKETS,
                        "cart" to itemizedCart
                    )
                ).let { call ->
                    CallHelper.processCall(call = call, creator = ::WrappedOrderResponse)
                }
            }
        }
    }.let { response ->
        response?.item != null
    }

    /**
     * Shared serializer for reading CreditItem metadata and writing order carts; implementers must
     * provide it.
     */
    val gson: Gson

    /**
     * Produces a JSON array holding one OrderItem for the audience at the given price. Any
     * serialization failure yields null, which purchaseItem turns into a thrown Throwable.
     */
    suspend fun itemize(
        audience: AudienceResponse,
        price: Long
    ): String? = try {
        gson.toJson(listOf(PurchaseClient.OrderItem.from(audience, price)))
    } catch (e: Throwable) {
        // no op
        null
    }

    /**
     * Throws when no account is logged in. Adds the audience id to the account on the IO
     * dispatcher, requesting the profile filters used for caching. The local profile changes only
     * when the response passes isValid.
     */
    suspend fun updateProfile(audience: AudienceResponse) {
        (AccountHelp.accountId()
            ?: throw Throwable("Logged in user required to update")).let { accountId ->
            AccountClient.profileFiltersForCaching().let { profileFilters ->
                withContext(Dispatchers.IO) {
                    Altazo.getInstance().api().accountApi().updateAccount(
                        mutableMapOf(
                            "accountId" to accountId,
                            "responseFilters" to profileFilters,
                            "audienceIdsToAdd" to listOf(audience.id)
                        )
                    ).let { call ->
                        CallHelper.processCall(call = call, creator = ::ProfileResponse)
                    }
                }
            }
        }.let { profileResponse ->
            if (profileResponse.isValid()) {
                // The second argument is true when the logged-in account id matches the one in the
                // returned profile.
                AccountHelp.updateProfile(
                    profileResponse!!,
                    AccountHelp.accountId() == profileResponse.profileInfo.accountId
                )
            }
        }
    }

}
