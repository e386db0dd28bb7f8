package com.belredex.allysian.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.services.UpdateReceiver;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends TabActivity implements MainPresenter.View, IMainLiveStreamPresenter.View,
        SyncAddressBookPresenter.View, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {

    @BindView(R.id.flNotification)
    FrameLayout flNotification;
    @BindView(R.id.imageTitle)
    ImageView imageTitle;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.searchBar)
    public SearchBarLayout searchBar;

    @BindView(R.id.btn_logout)
    TextView btn_logout;

    @BindView(R.id.btn_setting)
    TextView btn_setting;

    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;

    @BindView(R.id.tvAlertNoConnection)
    TextView tvAlertNoConnection;

    @BindView(R.id.edit_groups_button)
    AppCompatTextView edit_groups_button;

    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;
    /***
     * Group manage
     */
    @BindView(R.id.rlCategoryManage)
    RelativeLayout rlCategoryManage;
    @BindView(R.id.rlLive)
    RelativeLayout rlLive;
    @BindView(R.id.rlGroupsManage)
    RelativeLayout rlGroupsManage;
    @BindView(R.id.rlChallengeManage)
    RelativeLayout rlChallengeManage;

    public TabHost tabHost;
    @Inject
    public MainPresenter mainPresenter;

    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;
    @BindView(R.id.versionbuild)
    TextView versionbuild;
    @BindView(R.id.versioncode)
    TextView versioncode;

    @BindView(R.id.recyclerSecondNavigation)
    RecyclerView recyclerSecondNavigation;

    private SecondNavigationAdapter secondNavigationAdapter;
    boolean flag = false;

    private UpdateWLSetting broadCast;
    private UpdateReceiver updateReceiver;
    private boolean isMenuOpened = false;

    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;
    private int downloadCount = 0;

    private ProgressDialog loadingDialog;
    private boolean isInfoUpdated;

    private WhiteLabelRepository whiteLabelRepository1;
    private WhiteLabelRepository whiteLabelRepository;
    private List<WhiteLabelSettingResponse.MobileNavigation.Item> items;

    /**
     * Builds a new repository on each call and forwards the across-app live-stream setting to the
     * presenter as 1 or 0.
     */
    private void getLiveStreamConfigForLiveStatus() {
        whiteLabelRepository1 = new WhiteLabelDataRepository(getContext());
        if (whiteLabelRepository1.getHaveAbilityToAddStartLiveStreamAcross() !=null){
            whiteLabelRepository1.getHaveAbilityToAddStartLiveStreamAcross()
                    .subscribe(response -> {
                        // Only the exact lowercase string "on" enables the admin live status; any
                        // other value, including null, maps to 0.
                        final int status = "on".equals(response.value) ? 1 : 0;
                        mainPresenter.getLiveStreamConfigforAdminLiveStatus(status);
                    }, Throwable::printStackTrace);
        }

    }

    private boolean showLiveStream(){
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null){
            whiteLabelRepository.getHaveAbilityToAddStartLiveStream()
                    .subscribe(response -> {
                       // The subscription may deliver after this method returns, so the value
                       // returned is the flag left by an earlier emission; on the first call it is
                       // false unless an earlier call already set it.
                       flag = "on".equals(response.value);
                    }, Throwable::printStackTrace);
        }
        return flag;
    }

    private void showUpdateTag() {
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            if (user.required_fill_tag) {
                Timber.e("------------->   Update tag dialog  -------------->>>>");

                DialogFactory.createUpdateTagRequireDialog((Activity) getContext(), dialog1 -> Navigator.openUpdateTagAfterLogin(MainActivity.this)).show();
            }
        }
    }

    /**
     * "contacts" shows the text title, "discover" shows the search bar with the cancel button
     * hidden, and every other tab shows the logo image.
     */
    private void changeTitleBar(String tabId) {
        switch (tabId) {
            case "contacts":
                searchBar.setVisibility(View.GONE);
                imageTitle.setVisibility(View.GONE);
                tv_Title.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
                break;
            case "discover":
                searchBar.doNotHideSearchEditText();
                searchBar.showCancelButton(false);
                searchBar.setVisibility(View.VISIBLE);
                imageTitle.setVisibility(View.GONE);
                tv_Title.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                break;
            default:
                searchBar.setVisibility(View.GONE);
                imageTitle.setVisibility(View.VISIBLE);
                tv_Title.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
        }
    }

    public void changeContactCount(String title) {
        this.tv_Title.setText(title);
    }

    private void registerSocketUpdateWL() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            whiteLabelSettingPresenter.listenSocketEvent();
        }
    }

    /**
     * The receiver is reused if it still exists, so registering again after an unregister creates
     * a fresh instance.
     */
    private void registerBroadcast() {
        final IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null)
            broadCast = new UpdateWLSetting(this);

        registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        try {
            if (broadCast != null) {
                unregisterReceiver(broadCast);
                broadCast = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void registerBroadcastConnection() {
        if (updateReceiver == null) {
            updateReceiver = new UpdateReceiver() {
                @Override
                public void handleConnection(int type) {
                    // Type 0 means no connection and shows the alert; any other type hides it.
                    tvAlertNoConnection.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                }
            };
        }

        final IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(updateReceiver, filter);
    }

    private void unregisterBroadcastConnection() {
        try {
            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
                updateReceiver = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On API levels below Lollipop the whole string becomes the language, without splitting off a
     * country.
     */
    private void supportLang(String language) {
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A single code is used as both language and country, so "fr" becomes fr_FR; with two
            // parts the second is uppercased as the country, so "pt-br" becomes pt_BR. Parts after
            // the second are ignored.
            List<String> stringList = new ArrayList<>(Arrays.asList(language.split("-")));
            if (stringList.size() == 1) {
                locale = new Locale(stringList.get(0), stringList.get(0).toUpperCase());
            } else if (stringList.size() > 1) {
                locale = new Locale(stringList.get(0), stringList.get(1).toUpperCase());
            }
        }
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        String currentLanguage = config.locale.getLanguage();
        // Only the language part is compared, so a change of region alone (for example "en-US" to
        // "en-GB") does not update the configuration or refresh the UI.
        if (!locale.getLanguage().equals(currentLanguage)) {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
            // This runnable is posted to the UI thread, so the one-second sleep blocks the main
            // thread before updateUI runs.
            runOnUiThread(() -> {
                try {
                    Thread.sleep(1000);
                    updateUI();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Calls onRestart directly rather than through the lifecycle, then reapplies the two menu
     * labels so they pick up the newly set locale.
     */
    private void updateUI() {
        onRestart();
        btn_setting.setText(getResources().getString(R.string.txt_menu_setting));
        btn_logout.setText(getResources().getString(R.string.txt_menu_log_out));
    }

    /**
     * The secondary navigation data is set only when a presenter and its list both exist;
     * otherwise the adapter stays empty.
     */
    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerSecondNavigation.setLayoutManager(layoutManager);
        secondNavigationAdapter = new SecondNavigationAdapter(getLayoutInflater(), this);
        recyclerSecondNavigation.setAdapter(secondNavigationAdapter);
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            if (whiteLabelSettingPresenter.mainSecondaryNavigationList() != null) {
                secondNavigationAdapter.setDataSource(whiteLabelSettingPresenter.mainSecondaryNavigationList());
            }
        }
    }


    /**
     * Any open loading dialog is dismissed here so it is not left attached to a paused activity.
     */
    @Override
    protected void onPause() {
        Timber.e("On Pause ----->");
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        SkylabApplication.IS_APP_OPEN = false;
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Background");
        // The tab listener is cleared here and set again in onResume, so tab changes are not
        // handled while paused.
        getTabHost().setOnTabChangedListener(null);
        // mReceiver may not be registered if onResume did not reach its registration, so the
        // failure from unregisterReceiver is caught and logged.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unregisterBroadcast();
        // Reset on every pause so the required-tag dialog is shown only when info is updated again
        // before the next resume.
        isInfoUpdated = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("onResume ----->");
        getLanguageWL();
        AltazoManager.getInstance().sendAnalytics("Usage", "Home", "Loaded");
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Foreground");
        SkylabApplication.IS_APP_OPEN = true;
        // An empty tab widget means navigation has not been built yet; the white-label setup runs
        // only then, and later resumes only make the top bar visible.
        if (tabHost.getTabWidget().getTabCount() == 0) {
            // When no navigation list is held yet, settings are fetched and the live-update
            // broadcast and socket listener are registered.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter().mainMobileNavigationList() == null) {
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().s3BucketWLSetting();
                // Register to update resources realtime
                registerBroadcast();
                registerSocketUpdateWL();
            }
            setUpImageLogo(WhiteLabelSettingActivity.whiteLabelSettingPresenter());
            setupRecycleView();
            settingWhiteLabel();
        } else {
            layoutTopBar.setVisibility(View.VISIBLE);
        }
        listenSocketEvent();

        // The same receiver is registered twice, one filter per action; onPause removes it with a
        // single unregisterReceiver call.
        registerReceiver(mReceiver, new IntentFilter("newNotificationAction"));
        registerReceiver(mReceiver, new IntentFilter("newLiveStreamNotification"));

        findViewById(R.id.clickMask).setVisibility(isMenuOpened? View.VISIBLE : View.GONE);

        // This local shadows the tabHost field and refers to the host returned by getTabHost.
        final TabHost tabHost = getTabHost();
        fillUserDetails();

        resizingImage((ImageView) findViewById(R.id.userImage));
        versioncode.setText(getString(R.string.version, 567));
        versionbuild.setText(getString(R.string.buildversion, "5.6.7"));
        tabHost.setOnTabChangedListener(this);
        hideSoftKeyboard();
        mainPresenter.getUnreadChatsCount();
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.device = Build.MANUFACTURER;
        request.platform = "android";
        request.version = "5.6.7";

        // When returning from group info, the first navigation item linking to "chat" is selected;
        // its position in items is used as the tab index.
        if (getIntent().getBooleanExtra("is_group_info_back", false)) {
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if ("chat".equals(items.get(i).linkto.value)) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        }

        // Shows the required-tag dialog only if isInfoUpdated was set since the last pause.
        if (isInfoUpdated)
            showUpdateTag();

        if (liveStreamContentLayout != null) {
            liveStreamContentLayout.refreshView();
        }
    }


    /**
     * Order of precedence: the stored language code, then the white-label default, then "en". When
     * neither a stored code nor a presenter exists, no language is applied.
     */
    public void getLanguageWL() {
        String currentLanguageCode = FileUtils.getCurrentLanguageCode(this);
        if (!TextUtils.isEmpty(currentLanguageCode)) {
            supportLang(currentLanguageCode);
        } else {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
            if (whiteLabelSettingPresenter != null) {
                String defaultLanguage = whiteLabelSettingPresenter.defaultLanguage();
                if (!TextUtils.isEmpty(defaultLanguage)) {
                    supportLang(defaultLanguage);
                } else {
                    supportLang("en");
                }
            }
        }
    }

    public void setUpImageLogo(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter != null) {
            final ImageView titleLogo = findViewById(R.id.imageTitle);
            resizingMainIcon(titleLogo);
            File logoFileTopNav = whiteLabelSettingPresenter.getBrandingMobileSpecificLogoTopNav();
            // Only triggers a download when the logo is not cached and storage write permission is
            // granted; this call still displays from the fallbacks below.
            if (logoFileTopNav == null) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    whiteLabelSettingPresenter.downloadBrandingMobileSpecificLogoTopNav();
                }
            }
            WhiteLabelSettingResponse.BrandingAsset whiteLabelLogoTopNav = whiteLabelSettingPresenter
                    .onBrandingMobileSpecificLogoTopNav();
            // A cached file is used only with read permission; otherwise the remote asset is
            // loaded uncached, and if there is none the default white-label settings supply the
            // logo.
            if ((logoFileTopNav != null) && (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                Picasso.with(this).load(logoFileTopNav).into(titleLogo);
            } else {
                if (whiteLabelLogoTopNav != null) {
                    String path = AWSUtils.getUri(whiteLabelLogoTopNav.asset_path, whiteLabelLogoTopNav.asset_name)
                            .toString();
                    Picasso.with(this).load(path).memoryPolicy(MemoryPolicy.NO_CACHE).into(titleLogo);
                } else {
                    WhiteLabelSettingResponse wlSettingDefault = whiteLabelSettingPresenter.getWhiteLabelSettingDefault();
                    if (wlSettingDefault != null) {
                        WhiteLabelSettingResponse.BrandingAsset assetTopNav = wlSettingDefault.branding_mobile_specific_logo_top_nav;
                        AWSUtils.displayImageFromWhiteLabel(this, titleLogo, null,
                                assetTopNav.asset_path, assetTopNav.asset_name);
                    }
                }
            }
        }
    }

    /**
     * Resets the counter before starting the three downloads so the completion listener counts
     * from zero for this batch.
     */
    protected void loadMainNavigationMenuIcons() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            downloadCount = 0;
            createDownloadImageCompleteListener();

            whiteLabelSettingPresenter.downloadMainNavigation(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadMainNavigationActive(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadSplashScreenImage(downloadImageCompleteListener);
        }
    }


    /**
     * Used when storage permission can no longer be requested; the positive button opens the app's
     * system settings.
     */
    protected void onNeverAskStoragePermission() {
        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialog, which) -> Navigator.openDeviceAppSetting(MainActivity.this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                        (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void initChannelsTopBar(String typeStr) {
        List<String> groupsTypes = Arrays.asList("groups", NavigationDLHelper.DLType.GROUP.toString(),
                NavigationDLHelper.DLType.RL_GROUPS.toString(), "events", NavigationDLHelper.DLType.EVENT.toString(),
                NavigationDLHelper.DLType.RL_EVENTS.toString(), "near_me", NavigationDLHelper.DLType.RL_NEARME.toString(),
                "pages", NavigationDLHelper.DLType.RL_PAGES.toString());
        List<String> challengeTypes = Arrays.asList("challenges", NavigationDLHelper.DLType.CHALLENGE.toString(),
                NavigationDLHelper.DLType.RL_CHALLENGES.toString());
        List<String> discoveryTypes = Arrays.asList("discover", NavigationDLHelper.DLType.DISCOVERY.toString(),
                NavigationDLHelper.DLType.RL_DISCOVERY.toString());

        // Tab types for which the live button and notification area are hidden: all group,
        // challenge and discovery types plus "channels".
        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(groupsTypes);
        arrayList.addAll(challengeTypes);
        arrayList.add("channels");
        arrayList.add("discover");
        arrayList.addAll(discoveryTypes);

        String type = typeStr;
        // A type that resolves to a defined deep-link type is replaced by its canonical name;
        // otherwise the raw string is matched as given.
        NavigationDLHelper.DLHelpModel dLHelpModel = NavigationDLHelper.getDlObject(typeStr);
        if (dLHelpModel != null && !NavigationDLHelper.DLType.UNDEFINED.equals(dLHelpModel.type)) {
            type = dLHelpModel.type.toString();
        } else {
            Log.w("MainActivity", "Parameter 'type' passed to initChannelsTopBar(string) was of DlType.UNDEFINED.");
        }

        rlCategoryManage.setVisibility(View.GONE);
        rlGroupsManage.setVisibility(Constants.doesTypeMatchAny(type, groupsTypes) ? View.VISIBLE : View.GONE);
        rlChallengeManage.setVisibility(Constants.doesTypeMatchAny(type, challengeTypes) ? View.VISIBLE : View.GONE);
        rlLive.setVisibility(Constants.doesTypeMatchAny(type, arrayList) ? View.GONE : View.VISIBLE);
        flNotification.setVisibility(Constants.doesTypeMatchAny(type, arrayList) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.edit_groups_button)
    public void OnClickEdit(View view) {
        CreateEditChannelActivity.start(this, true, true);
    }

    @OnClick(R.id.list_groups_button)
    public void OnClickMap(View view) {
        // The header buttons act on the activity shown in the current tab, and each does nothing
        // if it is not of the expected type.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onMapClick();
            // The label toggles between map and list text each time the current tab's map view is
            // toggled.
            if (getString(R.string.map_text).equals(edit_groups_button.getText())) {
                edit_groups_button.setText(R.string.list_text);
            } else {
                edit_groups_button.setText(R.string.map_text);
            }
        }
    }

    @OnClick(R.id.tvSave)
    public void onClickSave(View v) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof TagsV2MenuSelectActivity) {
            ((TagsV2MenuSelectActivity) currentActivity).onSaveClicked();
        }
    }

    @OnClick(R.id.btn_create_groups)
    public void OnClickCreateGroups() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onGroupAddClicked();
        }
    }

    @OnClick(R.id.btn_create_pages)
    public void OnClickCreatePages() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onPagesAddClicked();
        }
    }

    @OnClick(R.id.btn_create_channels)
    public void OnClickCreateChannel() {
        CreateEditChannelActivity.start(this, false, true);
    }

    @OnClick(R.id.btn_create_challenges)
    void onClickCreateChallenge() {
        Navigator.navigateToCreateEditChallenge(this, 1);
    }

}
