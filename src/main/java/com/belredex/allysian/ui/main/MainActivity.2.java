package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.livestream.LiveStreamListActivity;
import com.belredex.allysian.ui.livestream.LiveStreamListFragment;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.MentionsEditText;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ul.helpers.GeneralHelper;

public class MainActivity extends TabActivity implements MainPresenter.View, IMainLiveStreamPresenter.View, SyncAddressBookPresenter.View, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {

    private boolean isShowBadgeView;
    private boolean isShowChatBadgeView;
    private ILiveStreamDataManager liveStreamDataManager;
    private LiveConfigResponse liveConfigResponse;

    private ProgressDialog loadingDialog;

    private String mDeepLinkVideo;

    private Point screenSize;
    private float menuOpenXPosition;
    private float menuOpenScaleY;

    @Inject
    SyncAddressBookPresenter syncAddressBookPresenter;

    @Inject
    public MainPresenter mainPresenter;
    MainLiveStreamPresenter mainLiveStreamPresenter;

    @BindView(R.id.img_live)
    AppCompatImageButton imgLive;

    @BindView(R.id.alternate_suggestion_list)
    ListView suggestionsListView;

    @BindView(R.id.searchBar)
    public SearchBarLayout searchBar;

    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;

    @BindView(R.id.llVerifiedUserLayout)
    VerifiedUserLayout verifiedUserLayout;

    private WhiteLabelRepository whiteLabelRepository;

    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;

    private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();

    private class MissLoadingBottomBar {
        ImageView imageView;
        WhiteLabelSettingResponse.MobileNavigation.Item item;
    }

    public TabHost tabHost;

    private boolean isHideChatNotification = true;

    private Handler handler = new Handler();

    /**
     * Hides the chat notification only if focus was not regained during the delay, since
     * onChangeFocus(true) clears the flag.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isHideChatNotification) {
                chatNoficationView.hideChatNotification();
            }
        }
    };

    @BindView(R.id.btnCreateGroups)
    AppCompatImageButton btnCreateGroups;

    @BindView(R.id.btnCreatePages)
    AppCompatImageButton btnCreatePages;


    @BindView(R.id.btnCreateChannel)
    AppCompatImageButton btnCreateChannel;

    @BindView(R.id.create_challenge_button)
    AppCompatTextView create_challenge_button;


    @BindView(R.id.edit_groups_button)
    AppCompatTextView edit_groups_button;

    @BindView(R.id.edit_channel_button)
    AppCompatTextView btnEditChannel;

    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;

    /**
     * Recomputes the create and map buttons whenever the near-me search type changes; the
     * permission calls run on io and update views on the main thread.
     */
    private NearbyListConnectionsActivity.OnNearMeSearchTypeChangedListener onNearMeSearchTypeChangedListener = new NearbyListConnectionsActivity.OnNearMeSearchTypeChangedListener() {
        @Override
        public void onNearMeSearchTypeChanged(NearMeSearchType oldStype, NearMeSearchType newSType) {

            WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(self());
            // Admins and regular users read separate white-label permissions for creating groups
            // and pages.
            if (UserDBEntity.loggedInAdmin()) {
                whiteLabelRepository.getGroupAdminCanCreateGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            // The button shows only when the new type is GROUPS and the permission
                            // is true; any other type hides it.
                            btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

                whiteLabelRepository.getPageAdminCanCreatePages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);
            } else {
                whiteLabelRepository.getUsersCanCreateGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

                whiteLabelRepository.getUsersCanCreatePages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

            }

            // These three settings are not scheduled on the main thread, so their callbacks run on
            // whatever thread the repository emits on. Each callback stores its flag and
            // recomputes with the latest values of all three, so the order they arrive in does not
            // matter.
            whiteLabelRepository.getDisableLocationMapViewsAcrossApp()
                    .subscribe(value -> {
                        // A null setting counts as false.
                        self().disableLocationMapsAcrossApp = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            whiteLabelRepository.getDisableLocationWithinNearmeAll()
                    .subscribe(value -> {
                        self().disableNearmeLocationMaps = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            whiteLabelRepository.getEnableLocationWithinGroups()
                    .subscribe(value -> {
                        self().enableLocationWithinGroups = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            // Pages always hide the map button: with the across-app flag true, showMapsButton
            // hides it whatever the other arguments are. Any setting callback that arrives later
            // recomputes with isGroup false, which can show the button again.
            if (NearMeSearchType.PAGES.equals(newSType))
                showMapsButton(true, true, false, false);
        }
    };

    /**
     * Defaults used until the white-label settings arrive; maps stay visible for groups meanwhile.
     */
    private boolean disableLocationMapsAcrossApp = false;
    private boolean disableNearmeLocationMaps = false;
    private boolean enableLocationWithinGroups = true;

    /**
     * Search-bar and mention events are forwarded to the current tab activity only if it
     * implements the matching listener; otherwise they are dropped.
     */
    @Override
    public void onSearchBarCancel() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchBarCancel();
    }

    @Override
    public void onSearchBarClicked() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchBarClicked();
    }

    @Override
    public void onSearchKeyChanged(String search) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchKeyChanged(search);
    }

    @Override
    public void onMentionableDetected(Mentionable mentionable) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionableDetected(mentionable);
    }

    @Override
    public void onMentionableRemoved(Mentionable mentionable) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionableRemoved(mentionable);
    }

    @Override
    public void onMentionablesChanged() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionablesChanged();
    }

    /**
     * Visibility rules: disabled across the app always hides; disabled in near-me hides unless
     * groups have location enabled and the current type is groups.
     */
    private void showMapsButton(boolean disableLocationMapsAcrossApp, boolean disableNearmeLocationMaps, boolean enableLocationWithinGroups, boolean isCurrentGroupSearchType) {
        if (disableLocationMapsAcrossApp) {
            edit_groups_button.setVisibility(View.GONE);
        } else {
            edit_groups_button.setVisibility((
                    disableNearmeLocationMaps && (!enableLocationWithinGroups || !isCurrentGroupSearchType)
            ) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The zoom-out listener restarts itself at each end while isStartAnimation is true, looping
     * with the live icon; when false, the next end sets the idle icon and stops. Both branches
     * behave the same.
     */
    private void startLiveStreamAnimation(boolean isStartAnimation) {
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            final Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isStartAnimation) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        final Animation animationZoomOut1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animationZoomOut1.setAnimationListener(this);
                        imgLive.startAnimation(animationZoomOut1);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }
                }
            });
            // Posted to the UI thread so the method can be called from background callbacks.
            runOnUiThread(() -> imgLive.startAnimation(animationZoomOut));
        } else {
            final Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isStartAnimation) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        final Animation animationZoomOut1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animationZoomOut1.setAnimationListener(this);
                        imgLive.startAnimation(animationZoomOut1);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }
                }
            });
            runOnUiThread(() -> imgLive.startAnimation(animationZoomOut));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 103 reopens the side menu when the result asks for it through the
            // do_open_menu extra.
            case 103:
                // data is read without a null check, so an OK result must carry an Intent.
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("do_open_menu", false)) {
                    onMenuButtonClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Losing focus schedules the delayed hide; gaining focus only clears the flag so a pending
     * hide does nothing.
     */
    @Override
    public void onChangeFocus(boolean isFocus) {
        isHideChatNotification = !isFocus;
        if (!isFocus) {
            hideChatNotification();
        }
    }

    /**
     * On each touch-down, finds the focused view, walking up through parent activities because the
     * tab's child activity may own the focus.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view == null) {
                Activity activity = getParent();
                while (activity != null && view == null) {
                    view = activity.getCurrentFocus();
                    activity = activity.getParent();
                }
            }

            // Touching outside a plain text field drops its focus and hides the keyboard
            if (view instanceof EditText && !(view instanceof MentionsEditText) && !(view instanceof com.linkedin.android.spyglass.ui.MentionsEditText)) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }

        // Any exception from normal dispatch is swallowed and the touch is reported as consumed
        // (true), so a faulty child view cannot crash the activity.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception ignore) {
        }
        return true;
    }

    /**
     * Restarts a 5 second timer (5 * 1000 ms) each call; removing the pending callback first keeps
     * only one hide scheduled.
     */
    private void hideChatNotification() {
        isHideChatNotification = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5 * 1000);
    }

    /**
     * Called when white-label settings update; the logo and styling are applied only once the
     * settings presenter exists, while the list is rebuilt every time.
     */
    @Override
    public void updateWL() {
        setupRecycleView();
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            setUpImageLogo(whiteLabelSettingPresenter);
            settingWhiteLabel();
        }
    }

    @Override
    public void goToGooglePlay() {
        WebHelper.openUrlByExternalBrowser(this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }

    private int downloadCount = 0;

    @Override
    public void close() {
        finish();
    }

    private void createDownloadImageCompleteListener() {
        if (downloadImageCompleteListener != null) {
            return;
        }
        // Created once and reused; every completed image download bumps the shared counter,
        // whichever bar the image belongs to.
        downloadImageCompleteListener = imageName -> {
            downloadCount += 1;
            if (missLoadBottomBars == null) {
                missLoadBottomBars = new ArrayList<>();
            }
            // Each bar waits for two images: the normal and the active icon
            if (downloadCount >= missLoadBottomBars.size() * 2) {
                runOnUiThread(() -> {
                    // Checked again on the UI thread because the list may change between the
                    // download callback and this run.
                    if (missLoadBottomBars == null) {
                        return;
                    }
                    WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
                    if (whiteLabelSettingPresenter == null) {
                        return;
                    }
                    // Index 0 holds the active colour and index 1 the normal colour;
                    // UIUtils.setImageDrawable receives them in that order.
                    int[] colors = new int[]{Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColorActive().value),
                            Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColor().value)};
                    for (MissLoadingBottomBar missLoadingBottomBar : missLoadBottomBars) {
                        String unActiveUrl = null;
                        String activeUrl = null;
                        // Uses the downloaded icon when present and falls back to the bundled
                        // default, so a bar is only redrawn when both its normal and active paths
                        // resolve.
                        File imgJson = whiteLabelSettingPresenter.getMainNavigation(missLoadingBottomBar.item);
                        if (imgJson != null) {
                            unActiveUrl = imgJson.getAbsolutePath();
                        } else {
                            imgJson = whiteLabelSettingPresenter.getMainNavigationDefault(missLoadingBottomBar.item);
                            if (imgJson != null) {
                                unActiveUrl = imgJson.getAbsolutePath();
                            }
                        }
                        File imgActive = whiteLabelSettingPresenter.getMainNavigationActive(missLoadingBottomBar.item);
                        if (imgActive != null) {
                            activeUrl = imgActive.getAbsolutePath();
                        } else {
                            imgActive = whiteLabelSettingPresenter.getMainNavigationActiveDefault(missLoadingBottomBar.item);
                            if (imgActive != null) {
                                activeUrl = imgActive.getAbsolutePath();
                            }
                        }
                        if (missLoadingBottomBar.imageView != null && unActiveUrl != null && activeUrl != null) {
                            UIUtils.setImageDrawable(missLoadingBottomBar.imageView, unActiveUrl, activeUrl, colors);
                        }
                    }
                });
            }
        };
    }

    /**
     * Setup order matters: injection must run before the presenters are bound, and setContentView
     * must run before ButterKnife.bind, because the bound views are used right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Global flag marking the app as open, set before any other setup.
        SkylabApplication.IS_APP_OPEN = true;

        // Must be requested before setContentView or the window feature call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_livestream));

        whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        SkylabApplication.getAppComponent().getMainSubComponent().inject(this);

        liveStreamDataManager = new DefaultLiveStreamDataManager(this);
        mainLiveStreamPresenter = new MainLiveStreamPresenter(UserDBEntity.get(), liveStreamDataManager);

        registerSocketUpdateWL();
        listenSocketEvent();
        registerBroadcast();
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_side_drawer);

        screenSize = GeneralHelper.getInstance().getScreenSize(this);

        // The menu's open position is its width, read from dimension resources in pixels; it is
        // drawn at full vertical scale.
        menuOpenXPosition = getResources().getDimension(R.dimen.width_menu);
        menuOpenScaleY = 1.0f;

        mainPresenter.bindView(this);
        mainPresenter.getCountNotificationUnseen();
        mainPresenter.trackLogin();

        mainLiveStreamPresenter.bindView(this);

        tabHost = getTabHost();

        isShowBadgeView = true;
        isShowChatBadgeView = true;

        searchBar.setListener(this);
        searchBar.addSearchMentionableListener(this);
        searchBar.setAlternateListView(suggestionsListView);

        setupNotification();

        syncAddressBookPresenter.bindView(this);
        syncAddressBookPresenter.getIntentUsers(getIntent());

        UserDBEntity userDB = UserDBEntity.get();
        if (userDB != null && userDB.required_fill_tag) {
        }
        // The side menu starts hidden.
        findViewById(R.id.menuScreen).setVisibility(View.GONE);

        registerBroadcastConnection();

        // Registered with EventBus so the activity receives subscribed events; it must be
        // unregistered when the activity is destroyed to avoid leaking it.
        EventBus.getDefault().register(this);

        showUpdateTag();

        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);

        // A deep-link video id is fetched only when the extra is present and not empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("deepLinkVideo")) {
            mDeepLinkVideo = bundle.getString("deepLinkVideo");
            if (!TextUtils.isEmpty(mDeepLinkVideo))
                mainPresenter.getDeepLinkVideo(mDeepLinkVideo);
        }

        setupLiveStreamContentLayout();

        // Tints these action views with the white-label colour.
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(tvSave);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreateGroups);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreatePages);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreateChannel);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnEditChannel);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(create_challenge_button);
    }

    public void setTvSaveVisibility(int visibility) {
        tvSave.setVisibility(visibility);
    }

    private void setupLiveStreamContentLayout() {
        // Lets the layout post its view updates onto this activity's UI thread.
        liveStreamContentLayout.setUiThreadRunner((runnable1) -> MainActivity.this.runOnUiThread(runnable1));

        // Relays stream actions from the layout to this activity's live-stream handlers.
        LiveStreamListFragment.StreamStateListener streamStateListener = new LiveStreamListFragment.StreamStateListener() {
            @Override
            public void startStream(UserDBEntity user,
                                    ILiveStreamDataManager.LiveStreamData liveStreamData,
                                    LiveConfigResponse liveConfigResponse,
                                    FetchLiveStreamResponse fetchLiveStreamResponse) {
                self().startLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
            }

            @Override
            public void viewStream(UserDBEntity user,
                                   ILiveStreamDataManager.LiveStreamData liveStreamData,
                                   LiveConfigResponse liveConfigResponse,
                                   FetchLiveStreamResponse fetchLiveStreamResponse) {
                self().viewLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
            }

            @Override
            public void stopStreamResults(UserDBEntity userDB, ILiveStreamDataManager.LiveStreamData liveStreamData, String streamIdentifier) {
                self().stopLiveStream(streamIdentifier, userDB, liveStreamData);
            }

            @Override
            public void viewLiveStreamList() {
                Intent streamListIntent = new Intent(self(), LiveStreamListActivity.class);
                self().startActivity(streamListIntent);
            }
        };
        liveStreamContentLayout.setStreamStateListener(streamStateListener);
    }
}
