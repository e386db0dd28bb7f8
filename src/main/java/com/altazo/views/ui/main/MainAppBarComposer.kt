/*
 * Builds the main top app bar and keeps its left actions, title, right actions and floating action
 * button each as Compose state holding a composable lambda, so assigning a new lambda recomposes
 * whatever reads that slot. Builder functions return a lambda for one slot, matching setters
 * assign it, and preset functions such as standard or onBottomNav pick one left, one title and one
 * right setting in a single call. Each icon safe-casts the view model to its display interface and
 * draws nothing when the cast fails. Clicks go to the view model's navigation or to that
 * interface's handler. The overrides object switches back, profile, live stream, cart,
 * notification and logo on or off, and a shared queue orders floating action button visibility
 * changes.
 */
package com.altazo.views.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.BaseAppBarComposer
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.view_model.enumerations.WhoCanCreate
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateGroup
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateInfluencer
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateNote
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateTournament
import com.altazo.views.ui.view_model.interfaces.IDisplayCustomList
import com.altazo.views.ui.view_model.interfaces.IDisplayLiveStream
import com.altazo.views.ui.view_model.interfaces.IDisplayNotificationButton
import com.altazo.views.ui.view_model.interfaces.IDisplayProfileButton
import com.altazo.views.ui.view_model.interfaces.IDisplayShopButton
import com.altazo.views.utility.navigation.destinationparameters.CustomListManagementNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.GroupManagementNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.InfluencerManagementNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.NoteManagementNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.ProfileNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.TournamentManagementNavigationParameters

import kotlin.DeprecationLevel
import kotlin.collections.ArrayDeque

/**
 * The view model supplies both navigation and the flags every slot reads. Overrides default to
 * every element enabled, and each lambda reads them when it runs, not when it is built.
 */
class MainAppBarComposer(
    val viewModel: IAppBarsViewModel,
    val overrides: IComposerOverrides = DefaultComposerOverrides(
        showProfileIcon = true,
        showLiveStream = true,
        showShoppingCart = true,
        showNotification = true,
        showLogoTitle = true,
        showBack = true
    )
) : BaseAppBarComposer() {

    /**
     * The initial left slot shows back, then profile, then live stream. Each appears only when its
     * override allows it, and live stream also needs the view model's own flag.
     */
    override var leftActions : @Composable RowScope.() -> Unit by mutableStateOf(
        leftActions@{
            if(overrides.showBack) {
                BackIcon()
            }
            if(overrides.showProfileIcon) {
                ProfileIcon(DefaultProfileIconModifier())
            }

            // The safe cast gives null for view models that do not implement IDisplayLiveStream,
            // so the let block is skipped and no live stream icon is drawn.
            val liveStreamButton = viewModel as? IDisplayLiveStream
            liveStreamButton?.let {
                if(it.showLiveStreamButton && overrides.showLiveStream) {
                    LiveStreamIcon(Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    )

    override var title :  @Composable () -> Unit by mutableStateOf({
        if(overrides.showLogoTitle) {
            MainTopAppBarLogoTitle {  }
        }
    })

    /**
     * The cart needs both the view model's showShopButton flag and the override. The notification
     * needs only the override here, but NotificationIcon draws nothing unless the view model
     * implements IDisplayNotificationButton.
     */
    override var rightActions : @Composable RowScope.() -> Unit by mutableStateOf({
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(
                    Modifier.align(Alignment.CenterVertically)
                )
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(
                Modifier.align(Alignment.CenterVertically)
            )
        }
    })

    /**
     * The floating action button slot starts empty and is placed at the end, and both values are
     * observable state like the other slots.
     */
    override var floatingActionButton: @Composable () -> Unit by mutableStateOf(
        { }
    )

    override var floatingActionButtonPosition : FabPosition by mutableStateOf(FabPosition.End)

    fun onBackAction() = viewModel.navigationAppState.onBack()

    /**
     * Holds pending floating action button visibility setters for
     * showFloatingActionButtonAndRestoreOnDispose, and its last entry is the one treated as
     * current. It is shared by every call on this composer.
     */
    val queue = ArrayDeque<() -> Unit>()

    // actions
    fun leftActionAsBackOnly(
        onClickBack: () -> Unit = viewModel.navigationAppState.onBack
    ) :  @Composable RowScope.() -> Unit  = {
        BackIcon(onClickBack)
    }
    /**
     * The onClickBack default is read when this setter is called, so the stored lambda keeps the
     * navigation state's back handler from that moment.
     */
    fun setLeftActionAsBackOnly(
        onClickBack: () -> Unit = viewModel.navigationAppState.onBack
    ) {
        leftActions = leftActionAsBackOnly(onClickBack)
    }

    /**
     * Unlike the initial left slot, this variant draws the profile icon without checking
     * overrides.showProfileIcon. Only the back button is gated by an override.
     */
    fun leftActionAsBackAndProfile(
        onClickBack: () -> Unit = viewModel.navigationAppState.onBack
    ) :  @Composable RowScope.() -> Unit  = {
        if(overrides.showBack) {
            com.altazo.common.compose.ui.appbar.BackNavigationIcon(onClickBack)
        }
        ProfileIcon(DefaultProfileIconModifier())
    }
    fun setLeftActionAsBackAndProfile(
        onClickBack: () -> Unit = viewModel.navigationAppState.onBack
    ) {
        // The new lambda replaces the whole left slot, so the live stream icon from the initial
        // slot is not kept.
        leftActions = leftActionAsBackAndProfile(onClickBack)
    }

    /**
     * No override is consulted here: the profile icon is always attempted, and live stream depends
     * only on the view model's showLiveStreamButton.
     */
    fun leftActionsProfileWithoutBack() :  @Composable RowScope.() -> Unit  = {
        ProfileIcon(DefaultProfileIconModifier())
        // check if there's a live stream button as well
        val liveStreamButton = viewModel as? IDisplayLiveStream
        liveStreamButton?.let {
            if(it.showLiveStreamButton) {
                LiveStreamIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    }
    fun setLeftActionsProfileWithoutBack() {
        leftActions = leftActionsProfileWithoutBack()
    }

    /**
     * This has the same checks as the initial rightActions, so calling setStandardRightActions
     * restores that layout after another preset has replaced it.
     */
    fun standardRightActions() :  @Composable RowScope.() -> Unit  = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }
    }
    fun setStandardRightActions() {
        rightActions = standardRightActions()
    }

    /**
     * The icons are laid out in row order: cart, then notification, then the create button. So the
     * create button always sits at the far end.
     */
    fun rightActionsWithCreateGroup() :  @Composable RowScope.() -> Unit  = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }

        if(viewModel.showCreateGroupIcon) {
            CreateGroupIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }

    /**
     * This follows the same layout as the group variant, and the create button is gated by
     * showCreateTournamentIcon.
     */
    fun rightActionsWithCreateTournament() :  @Composable RowScope.() -> Unit  = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }

        if(viewModel.showCreateTournamentIcon) {
            CreateTournamentIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }

    /**
     * This follows the same layout again, and the create button is gated by showCreateNoteIcon.
     */
    fun rightActionsWithCreateNote():  @Composable RowScope.() -> Unit = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }

        if(viewModel.showCreateNoteIcon) {
            CreateNoteIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }

    @Composable
    fun setRightActionsWithCreateGroup() {
        rightActions = rightActionsWithCreateGroup()
    }

    /**
     * The influencer flag is recomputed from whoCanCreate each time this lambda composes, and then
     * read. For example, Any sets it true, None and AppOwner set it false, and Executives sets it
     * to the logged-in user's isAdmin.
     */
    fun rightActionsWithCreateInfluencer() :  @Composable RowScope.() -> Unit  = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }

        // this button needs to be ACTUALLY shown on local logic
        when(viewModel.whoCanCreate) {
            WhoCanCreate.Any -> viewModel.showCreateInfluencerIcon = true
            WhoCanCreate.None -> viewModel.showCreateInfluencerIcon = false
            WhoCanCreate.Executives -> {
                // When whoCanCreate is Executives and the provider or its user is null, the elvis
                // operator gives false, so the icon stays hidden.
                val loggedInUserProvider = viewModel.loggedInUserProvider
                val loggedInUser = loggedInUserProvider?.loggedInUser
                val isAdmin =
                    loggedInUserProvider?.let { loggedInUser?.isAdmin} ?: false
                viewModel.showCreateInfluencerIcon = isAdmin
            }
            WhoCanCreate.AppOwner -> viewModel.showCreateInfluencerIcon = false
        }

        if(viewModel.showCreateInfluencerIcon) {
            CreateInfluencerIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }

    fun setRightActionsWithCreateInfluencer() {
        rightActions = rightActionsWithCreateInfluencer()
    }

    /**
     * The row order is cart, notification, then the custom list button.
     */
    fun rightActionsWithCreateCustomList() :  @Composable RowScope.() -> Unit  = {
        if(viewModel.showShopButton) {
            if(overrides.showShoppingCart) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
        }

        if(overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }

        if(viewModel.showCreateGroupIcon) { // use create group icon boolean
            CreateCustomListIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }

    fun setRightActionsWithCreateCustomList() {
        rightActions = rightActionsWithCreateCustomList()
    }

    // titles
    fun titleAsAppLogo() :  @Composable () -> Unit = {
        if(overrides.showLogoTitle) {
            MainTopAppBarLogoTitle {  }
        }
    }
    /**
     * This restores the logo title, which is drawn only when overrides.showLogoTitle is true at
     * composition.
     */
    fun setTitleAsAppLogo() {
        title = titleAsAppLogo()
    }
    /**
     * The string is captured in the lambda, and this.title is needed because the parameter shadows
     * the property of the same name.
     */
    fun setTitleAsString(title: String) {
        this.title =  {
            TopAppBarTitleText3(text = title, style = MaterialTheme.typography.titleMedium)
        }
    }

    // ---------------------
    // Icons
    // ---------------------
    @Composable
    fun BackIcon(
        onClickBack: () -> Unit = viewModel.navigationAppState.onBack
    ) {
        // The onClickBack default is read at each composition, so it follows whatever back handler
        // the navigation state holds then.
        com.altazo.common.compose.ui.appbar.BackNavigationIcon(onClickBack)
    }

    /**
     * Without IDisplayProfileButton nothing is drawn. Otherwise updateProfileImage runs on every
     * composition of this icon before the badge is drawn.
     */
    @Composable
    fun ProfileIcon(modifier: Modifier = Modifier) {
        val profileButton = viewModel as? IDisplayProfileButton
        profileButton?.let {
            viewModel.updateProfileImage()
            ProfileBadgeIconButton(
                modifier = modifier,
                profileImage =  it.profileImage,
                onClick = {
                    if(viewModel.standaloneNavigationAppState != null) {
                        viewModel.standaloneNavigationAppState?.let {
                            it.preparedRoute = (
                                ProfileNavigationParameters(profileId = profileButton.loggedInUserProvider!!.loggedInUser.id).route
                            )
                            localNavigationState.changeGraphs("stand_alone")
                        }
                    } else {
                        // Without a standalone state, the click navigates through the view model
                        // using the logged-in user's id.
                        viewModel.navigateTo(
                            ProfileNavigationParameters(profileButton.loggedInUserProvider!!.loggedInUser.id)
                        )
                    }
                }
            )
        }

    }

    /**
     * The button's live look comes from liveStreamActive, and the click is forwarded to the
     * interface's handler.
     */
    @Composable
    fun LiveStreamIcon(modifier: Modifier = Modifier) {
        val liveStreamButton = viewModel as? IDisplayLiveStream
        liveStreamButton?.let {
            LiveStreamButton(
                modifier = modifier,
                isLive = it.liveStreamActive,
                onClick = {
                    it.onClickLiveStreamButton()
                }
            )
        }
    }

    /**
     * The button parameter defaults to the view model, which compiles only because
     * IAppBarsViewModel is usable as an IDisplayShopButton. Callers may pass another shop source.
     */
    @Composable
    fun ShoppingCartIcon(
        modifier: Modifier = Modifier,
        button: IDisplayShopButton = viewModel
    ) {
        // The flow is collected with an initial value of 0, so no cart appears until it emits. An
        // emission of 3 shows a badge of 3, while 0 or null hides the cart entirely.
        val shopCount by button.shopBadgeCountFlow.collectAsState(0)
        shopCount?.let {
            if(it > 0) {
                ShopIconButton(
                    modifier = modifier,
                    badgeNumber = shopCount ?: 0,
                    onClick = {
                        button.onClickShop()
                    }
                )
            }
        }
    }

    @Composable
    fun CalendarIcon(modifier: Modifier = Modifier) {

    }

    /**
     * The badge visibility and count come straight from the interface, and a click calls
     * onClickNotifications.
     */
    @Composable
    fun NotificationIcon(modifier: Modifier = Modifier) {
        val showNotificationIcon = viewModel as? IDisplayNotificationButton
        showNotificationIcon?.let {
            NotificationBadgeIconButton(
                modifier  = modifier,
                showNotificationBadge = it.showNotificationBadge,
                notificationCount = it.notificationCount,
                onClick = { it.onClickNotifications() }
            )
        }
    }

    /**
     * The click opens group management in CREATE mode, and the button appears only when the view
     * model implements IDisplayCreateGroup.
     */
    @Composable
    fun CreateGroupIcon(modifier: Modifier = Modifier) {
        val createGroupButton = viewModel as? IDisplayCreateGroup
        createGroupButton?.let {
            CreateGroupIconButton(
                modifier = modifier,
                onClick = {
                    viewModel.navigateTo(
                        GroupManagementNavigationParameters(
                            contentAlbumId = -1L,
                            managementMode = ContentManagementMode.CREATE
                        )
                    )
                }
            )
        }
    }

    /**
     * The click opens tournament management in CREATE mode, passing an empty string as the second
     * positional argument.
     */
    @Composable
    fun CreateTournamentIcon(modifier: Modifier = Modifier) {
        val createTournamentButton = viewModel as? IDisplayCreateTournament
        createTournamentButton?.let {
            CreateTournamentIconButton(
                modifier = modifier,
                onClick = {
                    viewModel.navigateTo(
                        TournamentManagementNavigationParameters(
                            missionId = -1L,
                            "",
                            managementMode = ContentManagementMode.CREATE
                        )
                    )
                }
            )
        }
    }

    /**
     * The click opens note management in CREATE mode, and the button appears only for view models
     * implementing IDisplayCreateNote.
     */
    @Composable
    fun CreateNoteIcon(modifier: Modifier = Modifier) {
        val createNoteButton = viewModel as? IDisplayCreateNote
        createNoteButton?.let {
            CreateNoteIconButton(
                modifier = modifier,
                onClick = {
                    viewModel.navigateTo(
                        NoteManagementNavigationParameters(
                            contentAlbumId = -1L,
                            managementMode = ContentManagementMode.CREATE
                        )
                    )
                }
            )
        }
    }

    /**
     * This is drawn with CreateGroupIconButton but navigates to influencer management in CREATE
     * mode, and only when the view model implements IDisplayCreateInfluencer.
     */
    @Composable
    fun CreateInfluencerIcon(modifier: Modifier = Modifier) {
        val createInfluencerButton = viewModel as? IDisplayCreateInfluencer

        createInfluencerButton?.let {

            CreateGroupIconButton(
                modifier = modifier,
                onClick = {
                    viewModel.navigateTo(
                        InfluencerManagementNavigationParameters(
                            contentAlbumId = -1L,
                            managementMode = ContentManagementMode.CREATE
                        )
                    )
                }
            )
        }
    }

    @Composable
    fun CreateCustomListIcon(modifier: Modifier = Modifier) {
        val createCustomListIcon = viewModel as? IDisplayCustomList

        createCustomListIcon?.let {

        }
        // The click opens custom list management in CREATE mode.
        CreateGroupIconButton(
            modifier = modifier,
            onClick = {
                viewModel.navigateTo(
                    CustomListManagementNavigationParameters(
                        customListId = -1L,
                        managementMode = ContentManagementMode.CREATE
                    )
                )
            }
        )

    }

    // -------------
    // Defaults
    // -------------
    fun setEmptyLeftActions() {
        // The slots are filled with the shared empty lambdas from AppBarComposer rather than a
        // fresh empty lambda.
        leftActions = AppBarComposer.emptyAction
    }
    fun setEmptyTitle() {
        title = AppBarComposer.emptyTitle
    }
    fun setEmptyRightActions() {
        rightActions = AppBarComposer.emptyAction
    }
    /**
     * This clears all three content slots and also sets visible to false. None of the presets in
     * this class set visible back to true, so after this the bar stays hidden until visible is
     * reassigned.
     */
    fun setEmpty() {
        setEmptyLeftActions()
        setEmptyTitle()
        setEmptyRightActions()
        visible = false
    }
    /**
     * At ERROR deprecation level, any call fails to compile. The effect is keyed on Unit, so it
     * hides the bar once on entering composition and restores the value it saw when it leaves.
     */
    @Deprecated("Do not use", level = DeprecationLevel.ERROR)
    @Composable
    fun HideAppBar() {
        DisposableEffect(Unit) {
            val currentValue = visible
            visible = false

            onDispose {
                visible = currentValue
            }
        }
    }

    /**
     * This makes the same three calls as setAsBackOnly.
     */
    fun simpleBack() {
        setLeftActionAsBackOnly()
        setEmptyTitle()
        setEmptyRightActions()
    }
    fun simpleBackAndProfile() {
        setLeftActionAsBackAndProfile()
        setEmptyTitle()
        setEmptyRightActions()
    }

    /**
     * The left slot shows profile and optional live stream without back, the title is the logo,
     * and the right slot holds cart and notification.
     */
    fun onBottomNav() {
        setLeftActionsProfileWithoutBack()
        setTitleAsAppLogo()
        setStandardRightActions()
    }
    /**
     * Because leftActionAsBackAndProfile ignores showProfileIcon, this preset shows the profile
     * icon even when that override is false.
     */
    fun standard() {
        setLeftActionAsBackAndProfile()
        setTitleAsAppLogo()
        setStandardRightActions()
    }
    fun setAsBackOnly() {
        setLeftActionAsBackOnly()
        setEmptyTitle()
        setEmptyRightActions()
    }

    fun setAsBackOnlyWithLogo() {
        setLeftActionAsBackOnly()
        setTitleAsAppLogo()
        setEmptyRightActions()
    }

    /**
     * The left slot shows only the profile icon, gated by its override, and the right slot drops
     * the notification icon, leaving just the cart.
     */
    fun setAsCartOnlyWithoutBackAndLogo() {
        leftActions = leftActions@{
            if(overrides.showProfileIcon) {
                ProfileIcon(DefaultProfileIconModifier())
            }
        }
        setTitleAsAppLogo()
        rightActions = {
            if(viewModel.showShopButton) {
                if(overrides.showShoppingCart) {
                    ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }
    /**
     * This matches setAsCartOnlyWithoutBackAndLogo, with a back button gated by overrides.showBack
     * placed before the profile icon.
     */
    fun setAsCartOnlyWithBackAndLogo() {
        leftActions = leftActions@{
            if(overrides.showBack) {
                BackIcon()
            }
            if(overrides.showProfileIcon) {
                ProfileIcon(DefaultProfileIconModifier())
            }
        }
        setTitleAsAppLogo()
        rightActions = {
            if(viewModel.showShopButton) {
                if(overrides.showShoppingCart) {
                    ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
                }
            }
        }
    }

    /**
     * At ERROR deprecation level, calls fail to compile. Both effects are keyed on Unit, so each
     * runs once per entry into composition. For example, the first caller adds its setter to the
     * empty queue and runs it at once, and when it leaves, the button is hidden and the queue
     * empties.
     */
    @Deprecated("Do not use", level = DeprecationLevel.ERROR)
    @Composable
    fun showFloatingActionButtonAndRestoreOnDispose(shouldShow: Boolean) {
        DisposableEffect(Unit) {
            onDispose {
                showFloatingActionButton = false

                // The dispose hides the FAB, then pops the newest queued action and runs the entry
                // now newest, if one is still queued. When the queue empties, the FAB is left
                // hidden.
                val do_ = queue.removeLastOrNull()
                if(do_ != null) {
                    if(queue.size > 0) {
                        queue.last()()
                    }
                }
            }
        }

        // Queue the change; run it right away only when nothing else is queued.
        LaunchedEffect(Unit) {
            // Each caller appends a closure that sets visibility to the value passed in at that
            // composition.
            queue.addLast {
                showFloatingActionButton = shouldShow
            }
            if(queue.size == 1) {
                queue.lastOrNull()?.invoke()
            }
        }
    }

    /**
     * The factory swaps a null overrides for DefaultComposerOverrides.defaultValues() instead of
     * using the constructor's default.
     */
    companion object {

        @Composable
        fun default(
            viewModel: IAppBarsViewModel,
            overrides: IComposerOverrides?
        ) : MainAppBarComposer {
            return MainAppBarComposer(
                viewModel = viewModel,
                overrides = overrides ?: DefaultComposerOverrides.defaultValues()
            )
        }

        /**
         * This is a RowScope extension because align with a vertical alignment exists only inside
         * a row. It centres the profile icon vertically and adds zero horizontal padding.
         */
        @Composable
        fun RowScope.DefaultProfileIconModifier(
        ): Modifier = Modifier
            .align(alignment = Alignment.CenterVertically)
            .padding(horizontal = 0.dp)
    }
}
