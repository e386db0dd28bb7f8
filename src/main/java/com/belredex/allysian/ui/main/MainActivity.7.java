package com.belredex.allysian.ui.main;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.livestream.LiveStreamListActivity;
import com.belredex.allysian.ui.livestream.LiveStreamListItemAdapterModel;
import com.belredex.allysian.ui.locations.LocationsFavoritesActivity;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Main screen hosting the navigation tabs, the side menu, the live stream controls,
 * permission dialogs and contact sync.
 */
public class MainActivity extends TabActivity implements
        MainPresenter.View,
        IMainLiveStreamPresenter.View,
        SyncAddressBookPresenter.View,
        ListenerUpdateWL, ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {

    public TabHost tabHost;
    private boolean blockUI;

    @Inject
    public MainPresenter mainPresenter;

    @Inject
    SyncAddressBookPresenter syncAddressBookPresenter;
    MainLiveStreamPresenter mainLiveStreamPresenter;

    TextView txtChatCount;
    @BindView(R.id.btn_notification)
    Button btnNotification;
    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;

    @BindView(R.id.img_live)
    AppCompatImageButton imgLive;

    @OnClick(R.id.rel_notification)
    public void onNotificationButtonClick() {
        Navigator.openNotificationActivity(self());
        btnNotification.setVisibility(View.GONE);
    }

    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;


    /**
     * search bar
     */
    @BindView(R.id.searchBar)
    public SearchBarLayout searchBar;


    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;
    private List<WhiteLabelSettingResponse.MobileNavigation.Item> items;
    private Dialog permissionDialog;
    private SecondNavigationAdapter secondNavigationAdapter;
    private OpenAfterMenuClosed openAfterMenuClosed;
    private int indexTab = 0;
    private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();
    private boolean isShowDialogSyncContact = true;
    private boolean isMenuOpened = false;

    /**
     * Receives the user-info update broadcast and only raises the isInfoUpdated flag; whatever
     * reacts to the change reads that flag later, so this receiver does no UI work itself.
     */
    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isInfoUpdated = true;
        }
    };


    /**
     * The chat tab sits at index 0, and indexTab tracks the tab chosen here.
     */
    private void onChatTabClick() {
        indexTab = 0;
        getTabHost().setCurrentTab(indexTab);
    }

    /**
     * The user-info receiver is registered only while the activity is visible and paired with the
     * unregister in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastChat();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastChat();
        super.onStop();
    }


    @Override
    public void onComingSoonListener() {
        DialogFactory.showSimpleDialog(self(), getString(R.string.message_coming_soon));
    }

    @Override
    public void tapedOnStore(String url, String title, WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // While blockUI is set, menu and navigation taps are dropped.
        if (blockUI)
            return;
        // Store links are ignored unless the side menu is open, so a late tap after the menu
        // closes does nothing. Headers, when present, always force the external URL path, even for
        // non-"external_url" items.
        if (isMenuOpened) {
            if ("external_url".equals(item.linkto.value)) {
                if (item.linkto_headers() == null)
                    Navigator.openWebExternalURL(this, item.linkto_url());
                else
                    Navigator.openWebExternalURL(this, item.linkto_url(), item.linkto_headers());
            } else {
                if (item.linkto_headers() == null)
                    Navigator.openSkyLabWebView(this, url, title);
                else
                    Navigator.openWebExternalURL(this, item.linkto_url(), item.linkto_headers());
            }
        }
    }

    @Override
    public void tapedOnContact(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        if (blockUI)
            return;
        if (isMenuOpened)
            Navigator.openContacts(self());

    }

    @Override
    public void onChatClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // The menu closes before the tab switch so the chat tab is visible under the top bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeListener() {
        Navigator.openHomeActivity(self());
    }

    @Override
    public void onDiscoverClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Every nav-item handler follows this pattern: select the tab whose tag is linkto.value,
        // then check whether the switch actually happened. If it did, the top bar is shown. If no
        // tab has that tag, the current tag differs, and the screen opens as its own activity
        // instead.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            // Deep-link handling is the fallback when no tab is registered for this item's linkto
            // value.
            NavigationDLHelper.parseDLData(this, item.linkto.value, item, null);
        }

    }

    @Override
    public void onNotificationCenter() {
        Navigator.openNotificationActivity(this);
    }

    @Override
    public void onNextAvailableLesson() {
        mainPresenter.getNextOpenLesson();
    }

    @Override
    public void onProfileClick() {

        // No local user record means no profile to show, so the tap is ignored.
        UserDBEntity localUserDBEntity = UserDBEntity.get();
        if (localUserDBEntity == null) {
            return;
        }
        Navigator.openUserProfile(getContext(), localUserDBEntity.user_id);

    }

    @OnClick(2131363402)
    public void onFavoriteClicked() {
        startActivity(new Intent(getContext(), LocationsFavoritesActivity.class));
    }

    @Override
    public void onTagsListener(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // If the tag screen is one of the enabled tabs, switch to that tab and set the toolbar.
        // Otherwise the tag menu opens as a separate activity.
        if (openScreenFromNav(item)) {
            setToolBarVisibility(item.linkto.value);
            return;
        }
        else
            Navigator.openTagMenuSelectActivity(self(), 2, true);
    }

    /**
     * Returns true only when an enabled item ("on") in items has the same linkto value as the
     * tapped item. In that case the menu closes and the matching tab is selected. Items with a
     * null linkto are skipped instead of compared. The tapped item's linkto.value must be non-null
     * once linkto is set.
     */
    private boolean openScreenFromNav(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        for (WhiteLabelSettingResponse.MobileNavigation.Item itemInner : items) {
            if ("on".equals(itemInner.value) && item.linkto != null && itemInner.linkto != null && item.linkto.value.equals(itemInner.linkto.value)) {
                closeMenu();
                tabHost.setCurrentTabByTag(item.linkto.value);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChannelClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            ChannelActivity.start(self());
        }
    }


    @Override
    public void onTrainingClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            TrainingActivityNew.start(self(), null);
        }
    }

    @Override
    public void onFriendsClick() {

        FriendsActivity.start(self(), UserDBEntity.loggedInId(), 0, FriendsActivity.ViewType.FRIENDS);
    }

    @Override
    public void onGroupsClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.GROUPS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPlacesClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PLACES)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPeopleClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PEOPLE)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }


    @Override
    public void onOffersClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.OFFERS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onEventsClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.EVENTS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPagesClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PAGES)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onShareClick() {
        ShareUtils shareUtils = new com.belredex.allysian.utils.ShareUtils(getCurrentActivity());
        showLoadingLoginUi();
        // The loading UI stays up until the share flow calls back. The presenter then records the
        // share and the loading UI is hidden in that same callback.
        shareUtils.shareTheApp(() -> {
            mainPresenter.shareApp();
            hideLoadingLoginUi();
        });
    }

    @Override
    public void onSelfieClick(WhiteLabelSettingResponse.LinktoData linktoData) {
        // The selfie task is requested only with both a presenter and link data. The Altazo task
        // list is passed as it currently stands in the singleton.
        if (mainPresenter != null && linktoData != null)
            mainPresenter.getTaskTypeSelfie(AltazoManager.getInstance().getTasksResponse(), linktoData, linktoData.value);
    }

    /**
     * The menu button toggles the side menu from isMenuOpened, unless blockUI is set.
     */
    @OnClick(R.id.btnMenu)
    public void onMenuButtonClick() {
        if (blockUI)
            return;
        if (!isMenuOpened)
            openMenu();
        else
            closeMenu();
    }

    @OnClick(R.id.imgSetting)
    public void tapedOnSetting() {
        // Settings opens first and the menu then closes behind it.
        Navigator.openSettingActivity(this);
        closeMenu();
    }

    @OnClick(R.id.imgUser)
    public void tapedOnAvatar() {
        if (blockUI)
            return;
        // The profile opens only from an open menu. The menu is closed first, and nothing opens
        // when no local user is stored.
        if (isMenuOpened) {
            closeMenu();
            UserDBEntity localUserDBEntity = UserDBEntity.get();
            if (localUserDBEntity == null) {
                return;
            }
            Navigator.openUserProfile(getContext(), localUserDBEntity.user_id);
        }
    }

    @OnClick(R.id.maskView)
    public void onMaskClick() {
        if (blockUI)
            return;
        // Tapping the mask dismisses the menu with no follow-up screen, so any queued action is
        // cleared before closing.
        openAfterMenuClosed = OpenAfterMenuClosed.NONE;
        closeMenu();
    }

    /**
     * Logout is delegated to the presenter, which receives this activity as its view.
     */
    @OnClick(R.id.btnLogout)
    public void tapedOnLogOut() {
        if (blockUI)
            return;
        mainPresenter.processLogout(this);
    }

    @Override
    public void hideSoftKeyboard() {
        // Posted to the root view so the keyboard is hidden after the current layout and focus
        // changes finish.
        getWindow().getDecorView().getRootView().post(() -> UIUtils.hideSoftKeyboard(self()));
    }

    @Override
    public void updateChecked(String version, boolean alertUpdate, boolean requiredUpdate) {
        if (alertUpdate || requiredUpdate) {
            Bundle params = new Bundle();
            if(version== null){
                version = "5.6.7";
            }
            params.putString("current_version", version);
            params.putBoolean("alert_update", alertUpdate);
            params.putBoolean("required_update", requiredUpdate);
            params.putInt("blur_id", R.id.mainContainer);
            DialogFactory.showUpdateDialog(getFragmentManager(), params, this);
        }
    }

    public boolean isMenuOpen() {
        return isMenuOpened;
    }

    /**
     * Shown when the contacts permission can no longer be requested in place. The only route left
     * is the app's system settings page. permissionDialog is assigned before the listeners can
     * run, so onNoClick always has a dialog to dismiss.
     */
    protected void onNeverAskContactsSelected() {
        permissionDialog = DialogHelper.constructAlertDialogWithTwoButtons(self(),
                getString(R.string.address_book_permission_dialog_title),
                getString(R.string.address_book_permission_dialog_message),
                getString(R.string.dialog_allow_button_title),
                getString(R.string.dialog_dont_allow_button_title),
                new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        Navigator.openDeviceAppSetting(MainActivity.this);
                    }

                    @Override
                    public void onNoClick() {
                        permissionDialog.dismiss();
                    }
                });
        permissionDialog.show();
    }

    /**
     * Sync starts only on the first call per activity instance, because the flag is switched off
     * before any check on the user. Contacts are taken only when a stored user exists with a phone
     * number PhoneUtils accepts. The preference is written as "ALLOWED" even when no sync follows.
     */
    protected void syncAddressBook() {
        // the contact sync runs at most once per activity instance
        if (!isShowDialogSyncContact)
            return;
        isShowDialogSyncContact = false;
        UserDBEntity localUserDBEntity = UserDBEntity.get();
        FileUtils.setStringPreference(self(), "is_allowed_sync_contact", "ALLOWED");
        if (localUserDBEntity != null && PhoneUtils.isValid(localUserDBEntity.phone))
            syncAddressBookPresenter.takeContacts(getContentResolver());
    }

    /**
     * Called once location access is granted; any leftover permission dialog is dismissed.
     */
    protected void locationAccess() {
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        Timber.d("Access Location Granted");
    }

    void accessLocationDenied() {
        Timber.d("Access Location Denied");
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        // Denial re-enters the permission check through the generated dispatcher, so the request
        // can be shown again. Any open permission dialog is closed first so two do not stack.
        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);
    }

    /**
     * Callbacks for forced logout and forced reload triggered by security events.
     */
    public interface UserSecurityListener {
        void onForceLogoutEvent();

        void onForceReloadEvent();
    }

    @Override
    protected void onDestroy() {
        // Marks the app as no longer open while this screen is torn down. Other code reading
        // IS_APP_OPEN sees false from this point on.
        SkylabApplication.IS_APP_OPEN = false;
        searchBar.removeSearchMentionableListener(this);
        EventBus.getDefault().unregister(this);
        // The tabs are cleared before tabHost is nulled. Any tab callback that runs after this
        // point would see a null tabHost.
        tabHost.clearAllTabs();
        tabHost = null;
        if (syncAddressBookPresenter != null) {
            syncAddressBookPresenter.unbindView(this);
            syncAddressBookPresenter = null;
        }
        secondNavigationAdapter = null;
        permissionDialog = null;
        downloadImageCompleteListener = null;
        mainPresenter = null;
        mainLiveStreamPresenter = null;
        // Null-checked because the list is set to null just below, so a second destroy pass does
        // not touch a null list.
        if (missLoadBottomBars != null) {
            missLoadBottomBars.clear();
            missLoadBottomBars = null;
        }
        txtChatCount = null;
        // Unbinds drawables from the whole content view tree so the views drop their image
        // references once the activity is gone.
        WhiteLabelSettingActivity.unbindDrawables(findViewById(android.R.id.content));
        unregisterBroadcast();
        unregisterBroadcastConnection();
        // Runs after onStop has already unregistered the receiver, so this call normally lands in
        // the caught exception.
        unregisterBroadcastChat();
        super.onDestroy();
        // Cleared only after super.onDestroy() and after every unregister call above, because the
        // unregister methods check this field for null and skip the work when it is null.
        updateInfoReceiver = null;
        simpleListener = null;
        System.gc();
    }

    private void registerBroadcastChat() {
        // The action string must match the one the sender broadcasts, or the receiver never fires.
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.info.user");
        getContext().registerReceiver(updateInfoReceiver, intentFilter);
    }

    /**
     * Unregistering throws when the receiver is not registered. onStop and onDestroy both call
     * this, so the second call fails, and the exception is caught and only printed.
     */
    private void unregisterBroadcastChat() {
        try {
            if (updateInfoReceiver != null)
                getContext().unregisterReceiver(updateInfoReceiver);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @OnClick(R.id.liveStreamImageButton)
    public void onViewClicked() {
        // With streams available, the presenter's answer decides the route: true opens the stream
        // list, false starts the first active stream, and null means none can be shown, so a toast
        // appears. Without available streams, the app-level stream is started if allowed. The
        // content layout is refreshed in every case.
        if (mainLiveStreamPresenter != null && mainLiveStreamPresenter.areLiveStreamsAvailable()) {
            Boolean shouldTransition = mainLiveStreamPresenter.shouldTransitionToLiveStreamListView(UserDBEntity.get());
            if (shouldTransition != null) {
                if (shouldTransition) {
                    Intent intent = new Intent(this, LiveStreamListActivity.class);
                    startActivity(intent);
                } else {
                    mainLiveStreamPresenter.startFirstActiveLiveStreamAvailableIfAble();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_livestreamavailable), Toast.LENGTH_LONG).show();
            }
        } else {
            mainLiveStreamPresenter.startApplicationLiveStreamIfAble();
        }

        if (liveStreamContentLayout != null)
            liveStreamContentLayout.refreshView();
    }

    /**
     * Only the icon id and the icon visibility are mirrored from the live stream presenter. Other
     * property names are ignored, as is a null name.
     */
    @Override
    public void notifyPropertyChanged(String propertyName) {
        if (propertyName != null) {
            switch (propertyName) {
                case "live_stream_icon_id":
                    imgLive.setImageResource(mainLiveStreamPresenter.getLiveStreamIconId());
                    break;
                case "show_live_stream_icon":
                    imgLive.setVisibility(mainLiveStreamPresenter.shouldShowLiveStreamIcon() ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void liveStreamDataHasChanged(List<ILiveStreamDataManager.LiveStreamData> liveStreamDataList) {

    }

    @Override
    public void refreshView() {

    }

    /**
     * The screen to open once the side menu finishes closing. NONE means nothing follows.
     */
    private enum OpenAfterMenuClosed {
        NONE,
        SETTINGS,
        BLOG,
        HELP,
        APP
    }

    /**
     * Pairs a bottom-bar nav item with its image view, presumably for icons that still need
     * loading.
     */
    private class MissLoadingBottomBar {
        WhiteLabelSettingResponse.MobileNavigation.Item item;
        ImageView imageView;
    }

    @Override
    public void updateLiveStreamsForDisplay(List<LiveStreamListItemAdapterModel> liveStreamListItemAdapterModelList) {

    }

    /**
     * Returns this activity for calls made from lambdas and inner classes.
     */
    private MainActivity self() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(Throwable onError) {

    }

    @Override
    public void ignore() {

    }

    @Override
    public void showErrorSyncUi(Throwable onError) {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showLoadingSyncUi() {

    }

    private void listenSocketEvent() {
    }

    @OnClick(R.id.imvChangeViralityContest)
    public void onChangeViralityContest() {
    }
}
