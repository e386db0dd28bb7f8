package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.UserLogOutEvent;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.ILiveStreamContentSettingsProvider;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.altazo.common.help.BundleHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import permissions.dispatcher.PermissionRequest;

import timber.log.Timber;

public class MainActivity extends TabActivity implements
        MainPresenter.View,
        IMainLiveStreamPresenter.View,
        SyncAddressBookPresenter.View,
        ListenerUpdateWL,
        ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {

    private boolean isShowBadgeView;
    private boolean isShowChatBadgeView;
    private boolean isRunning = false;
    @BindView(R.id.layoutNotification)
    RelativeLayout layoutNotification;
    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;
    @BindView(R.id.layoutFavorites)
    RelativeLayout layoutFavorites;
    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;

    @Inject
    public MainPresenter mainPresenter;

    private boolean blockUI;
    private boolean isMenuOpened = false;
    private float menuOpenXPosition;
    private float menuOpenScaleY;
    private Point screenSize;
    private Uri imageURI;
    private Uri attachedMediaURI;
    private String mDeepLinkVideo;

    private enum OpenAfterMenuClosed {
        NONE,
        SETTINGS,
        BLOG,
        HELP,
        APP
    }

    private OpenAfterMenuClosed openAfterMenuClosed;
    private ProgressDialog loadingDialog;

    MainLiveStreamPresenter mainLiveStreamPresenter;
    TextView txtChatCount;

    @Override
    public void deepLinkVideo(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // The four checks below split on two facts once the video id matches the deep-linked id:
        // whether the stream is live and whether its experience equals the stored ENV_ID. Only a
        // live stream in the current experience opens the player; any stream from another
        // experience gets the same message whether live or not. A null response, an empty video id
        // or a different id shows nothing.
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && mfetchLiveStreamResponse.getLive() && mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            startActivity(intent);
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && !mfetchLiveStreamResponse.getLive() && mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.no_livestreamavailable), Toast.LENGTH_LONG).show();
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && mfetchLiveStreamResponse.getLive() && !mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && !mfetchLiveStreamResponse.getLive() && !mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void liveStreamStatus(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            // The empty-admin check comes first so a stream with no admin never reaches the
            // comparison against the current user's id.
            if (!TextUtils.isEmpty(mfetchLiveStreamResponse.getAdmin()) && mfetchLiveStreamResponse.getLive() && UserDBEntity.get().user_id.equalsIgnoreCase(mfetchLiveStreamResponse.getAdmin())) {
                openAlertDialog(mfetchLiveStreamResponse.getId(), mfetchLiveStreamResponse.getVideoId(), mfetchLiveStreamResponse.getTitle());
            } else if (mfetchLiveStreamResponse.getLive()) {
                startLiveStreamAnimation(true);
            } else {
                startLiveStreamAnimation(false);
            }
        } else {
            if (mfetchLiveStreamResponse.getLive()) {
                startLiveStreamAnimation(true);
            } else {
                startLiveStreamAnimation(false);
            }
        }
    }

    /**
     * The id, video id and title are accepted but not read; confirming only calls closeLiveStream,
     * and Cancel just dismisses.
     */
    private void openAlertDialog(int id, String VideoID, String title) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);

        builder.setMessage(getResources().getString(R.string.close_live_stream));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                mainLiveStreamPresenter.closeLiveStream();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void liveStreamCloseStatus(boolean status) {
        if (status) {
            AppSharedPreferences.getInstance().clearPrefs(MainActivity.this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS);
        }
        AppSharedPreferences.getInstance().clearPrefs(MainActivity.this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID);
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse) {

        int i = 0;
        if (liveStreamAcrossResponse.getStatus()) {
            if (AppSharedPreferences.getInstance().getBoolean(MainActivity.this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP)) {
                i = mainPresenter.mFlag;
            }
        } else {
            i = mainPresenter.mFlag;
        }

        mainLiveStreamPresenter.getLiveVideo(i);
    }

    @Override
    public void liveStreamIsLiveBlink(LiveStreamAcrossResponse liveStreamAcrossResponse) {

        if (liveStreamAcrossResponse != null) {
            int i = 0;
            if (liveStreamAcrossResponse.getStatus()) {
                if (AppSharedPreferences.getInstance().getBoolean(MainActivity.this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP)) {
                    i = mainPresenter.mFlag;
                }
            } else {
                i = mainPresenter.mFlag;
            }
            mainLiveStreamPresenter.getLiveVideoStatus(i);
        }
    }

    /**
     * Both files are named from the current time in milliseconds; the attached-media name appends
     * "1" so the two differ even when taken in the same millisecond, e.g. 1700000000000 and
     * 17000000000001. The files are only named here, not created.
     */
    private void configPathImageURI() {
        FileCache fileCache = new FileCache(this);
        File imageFile = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
        File attachedMediaFile = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "1");
        imageURI = Uri.fromFile(imageFile);
        attachedMediaURI = Uri.fromFile(attachedMediaFile);
    }

    @Override
    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory,
                                                     TaskTypeResponse taskTypeResponse) {
        // Goes through the generated permissions dispatcher so showDataTaskTypeSelfie runs only
        // once the needed permission is granted.
        MainActivityPermissionsDispatcher.showDataTaskTypeSelfieWithPermissionCheck(this, parentTask, parentCategory, taskTypeResponse);
    }

    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory,
                                       TaskTypeResponse taskTypeResponse) {
        // A null task type means there is nothing to capture, so the user is told the feature is
        // coming soon.
        if (taskTypeResponse != null) {
            int verify = taskTypeResponse.photo_verify;


            // photo_verify 0 marks the task done straight away by its hashkey; any value of 1 or
            // more opens the camera module with that value.
            if (verify >= 1) {
                configPathImageURI();

                // The task type is wrapped in a mutable one-element list because the camera module
                // takes an ArrayList of selected types.
                Navigator.openCameraModule(this, imageURI, parentTask, parentCategory, new ArrayList<>(Collections.singletonList(taskTypeResponse)), "activity_post_type",
                        verify, null, null, 10, BundleHelp.build()
                                .putInt("extra_activity_version", 2)
                                .putInt("extra_widget_version", 3)
                                .getBundle());
            } else if (verify == 2) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 1, taskTypeResponse);
            } else if (verify == 3) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 0, taskTypeResponse);
            } else if (verify == 0) {
                mainPresenter.updateTasks(Collections.singletonList(taskTypeResponse.hashkey));
            }
        } else {
            DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
        }
    }

    /**
     * Shown when the storage permission was refused before; Allow sends the user to the app's
     * system settings, since the app cannot grant it itself.
     */
    public void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.storage_permission_details))
                .setPositiveButton(getContext().getString(R.string.dialog_allow_button_title),
                        (dialog, button) -> Navigator.openDeviceAppSetting(getContext()))
                .setNegativeButton(getContext().getString(R.string.dialog_dont_allow_button_title),
                        (dialog, button) -> dialog.dismiss())
                .create().show();
    }


    /**
     * A new image URI is set before every launch so a capture never reuses an earlier file path.
     */
    @Override
    public void showCameraModule(TaskTypeResponse taskResponse, Category categoryResponse,
                                 ArrayList<TaskTypeResponse> selectedTaskTypes, int verify) {
        configPathImageURI();
        Navigator.openCameraModule(this, imageURI, taskResponse, categoryResponse, selectedTaskTypes, "activity_post_type",
                verify, null, null, 10, BundleHelp.build()
                        .putInt("extra_activity_version", 2)
                        .putInt("extra_widget_version", 3)
                        .getBundle());
    }


    // Position of the tab linked to linkTo among the enabled navigation items.
    private int getIndexCurrentTab(String linkTo) {
        // Falls back to 0, the first tab, when the white-label presenter or its navigation list is
        // missing or no enabled item links to linkTo.
        int index = 0;
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            List<WhiteLabelSettingResponse.MobileNavigation.Item> navigations = whiteLabelSettingPresenter.mainMobileNavigationList();
            if (navigations != null) {
                // Starts at -1 so the first enabled item gets index 0; items whose value is not
                // "on" are skipped and do not count toward the tab position.
                int i = -1;
                for (WhiteLabelSettingResponse.MobileNavigation.Item dataSideMenu : navigations) {
                    if ("on".equals(dataSideMenu.value)) {
                        i++;
                        // An item with no linkto is treated as the empty link, so it matches only
                        // an empty linkTo.
                        String mLinkTo = "";
                        if (dataSideMenu.linkto != null) {
                            mLinkTo = dataSideMenu.linkto.value;
                        }
                        if (mLinkTo.equals(linkTo)) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Safe to call whether or not the dialog was ever created or is still showing.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutUserSubscriber(UserLogOutEvent comingUserLogOutEvent) {
        if (!isRunning) {
            isRunning = true;
            tapedOnLogOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton audioPlayerUpdateEvent) {
        Timber.e("Audio was completed.....");
        mainPresenter.updateAudioPost(audioPlayerUpdateEvent);
    }

    /**
     * Nothing is filled when no user is stored, leaving the menu header as laid out.
     */
    private void fillUserDetails() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }
        TextView txtNavMenuName = findViewById(R.id.txtNavMenuName);
        txtNavMenuName.setText(userDBEntity.displayName());
        VerifiedUserLayout llVerifiedUserLayout = findViewById(R.id.llVerifiedUserLayout);
        llVerifiedUserLayout.setUser(userDBEntity);

        ImageView userImage = findViewById(R.id.userImage);
        AWSUtils.displayUserThumbnail(this, userImage, DataMapper.getUser(userDBEntity));
    }

    /**
     * Square icon one sixth of the screen width, e.g. 180 by 180 pixels on a 1080-pixel-wide
     * screen. screenSize must be set before this is called.
     */
    private void resizingImage(ImageView ci) {
        ViewGroup.LayoutParams layoutParams = ci.getLayoutParams();
        layoutParams.width = screenSize.x / 6;
        layoutParams.height = screenSize.x / 6;
        ci.setLayoutParams(layoutParams);
    }

    /**
     * Two-to-one wide logo slot, e.g. 540 by 135 pixels on a 1080-pixel-wide screen.
     */
    private void resizingMainIcon(ImageView img) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = screenSize.x / 2;
        layoutParams.height = screenSize.x / 8;
        img.setLayoutParams(layoutParams);
    }

    /**
     * The menu is made visible before animating so it can be seen sliding and scaling in behind
     * the shrinking main screen.
     */
    private void openMenu() {
        View mainScreen = findViewById(R.id.mainScreen);
        final View menuScreen = findViewById(R.id.menuScreen);

        menuScreen.setVisibility(View.VISIBLE);

        AnimatorSet animationSet = new AnimatorSet();

        animationSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "translationX", 0, menuOpenXPosition),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", 1, menuOpenScaleY),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", 1, menuOpenScaleY),
                ObjectAnimator.ofFloat(menuScreen, "translationX", -150, 0),
                ObjectAnimator.ofFloat(menuScreen, "translationY", -150, 0),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 2, 1),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1, 1)
        );

        animationSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                // blockUI stays true for the 300 ms of the animation so other input can be held
                // off while views move.
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                View click = findViewById(R.id.clickMask);

                blockUI = false;
                isMenuOpened = true;
                // The click mask is shown only after the menu is fully open, so a tap on the
                // shrunk main screen closes the menu instead of reaching the tab content.
                click.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
                View click = findViewById(R.id.clickMask);

                blockUI = false;
                // A cancelled open still counts as opened so isMenuOpened and the mask stay
                // consistent with each other.
                isMenuOpened = true;
                click.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animationSet.setDuration(300).start();
    }

    /**
     * Reverses openMenu over the same 300 ms. It animates the main screen's x, not translationX,
     * back to 0.
     */
    public void closeMenu() {
        View mainScreen = findViewById(R.id.mainScreen);
        final View menuScreen = findViewById(R.id.menuScreen);

        AnimatorSet animationSet = new AnimatorSet();

        animationSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "x", menuOpenXPosition, 0),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", menuOpenScaleY, 1),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", menuOpenScaleY, 1),
                ObjectAnimator.ofFloat(menuScreen, "translationX", 0, -100),
                ObjectAnimator.ofFloat(menuScreen, "translationY", 0, -100),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 1, 1),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1, 1)
        );

        animationSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                blockUI = false;
                isMenuOpened = false;

                findViewById(R.id.clickMask).setVisibility(View.GONE);

                if (openAfterMenuClosed == null) {
                    openAfterMenuClosed = OpenAfterMenuClosed.NONE;
                }

                // The pending target is always reset to NONE after closing, so no screen stays
                // queued for a later close.
                openAfterMenuClosed = OpenAfterMenuClosed.NONE;

                // The menu is hidden only at the end so it remains visible while sliding away.
                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
                // A cancelled close still leaves the menu hidden and closed so back handling does
                // not get stuck.
                blockUI = false;

                View click = findViewById(R.id.clickMask);

                isMenuOpened = false;
                click.setVisibility(View.GONE);

                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animationSet.setDuration(300).start();
    }

    @Override
    public void onTabChanged(String tabId) {
        Log.d("MainActivity", "tabId: " + tabId);
        // Hides the keyboard only when a view has focus, so switching tabs does not leave it
        // covering the new tab.
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        initChannelsTopBar(tabId);
        Activity currentActivity = getCurrentActivity();
        // Tabs that are not settings providers fall back to the default live-stream settings, so a
        // previous tab's settings never carry over.
        LiveStreamContentSettings settings = LiveStreamContentSettings.defaultSettings();
        if (currentActivity instanceof ILiveStreamContentSettingsProvider) {
            settings = ((ILiveStreamContentSettingsProvider) currentActivity).getLiveStreamContentSettings();
        }
        liveStreamContentLayout.setLiveStreamContentSettings(settings);
        // Tab ids are matched as exact strings; Chat and tags hide both the notification and
        // favorites buttons, Locations shows only favorites, and every other tab shows only
        // notifications.
        switch (tabId) {
            case "Chat":
            case "tags":
                if (txtChatCount != null) {
                    int visibility = txtChatCount.getVisibility();
                }
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.GONE);
                break;
            case "Locations":
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.VISIBLE);
                break;
            default:
                layoutNotification.setVisibility(View.VISIBLE);
                layoutFavorites.setVisibility(View.GONE);
                break;
        }

        changeTitleBar(tabId);

        // Badges are suppressed on the tab they belong to: the chat badge while on Chat and the
        // general badge while on Channels.
        isShowChatBadgeView = !tabId.equals("Chat");
        isShowBadgeView = !tabId.equals("Channels");
    }

    @Override
    public void onBackPressed() {
        if (isMenuOpened) {
            closeMenu();
        } else {
            exitApp();
        }
    }

    @Override
    public void onSupportEmailClick(String mailTo, String data) {
        Navigator.openEmailActivity(this, mailTo, data);
    }

    @Override
    public void onInterestsClick(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        Navigator.openEditInterestedTagsByMainActivity(this, 1);
        // The top bar is hidden only when openScreenFromNav reports it switched screens for this
        // item.
        if (openScreenFromNav(data)) {

            layoutTopBar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        // A null item still opens the screen, with an empty title.
        String nameNav = data != null ? data.title() : "";
        Navigator.openUserChangeEcosystems(this, nameNav);
        closeMenu();
    }

    @Override
    public void parseDLDataForClick(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        // data and its linkto must be non-null here; the link value drives the deep-link parsing.
        NavigationDLHelper.parseDLData(this, data.linkto.value, data, null);
    }

    private void sendPushInApp(EventPushNotification pushNotification) {
        // Broadcast with only an action and no target, so any receiver registered for this action
        // gets the wrapped push.
        Intent intent = new Intent();
        intent.putExtra("push_notification_in_app", Parcels.wrap(pushNotification));
        intent.setAction("com.belredex.allysian.new.message");
        sendBroadcast(intent);
    }

    public void exitApp() {
        DialogFactory.createLogoutDialog(this).show();
    }

    private void setupNotification() {
        // Registration is queued only until the sentTokenToServer flag is true, so it is not
        // repeated once the token was sent.
        SharedPreferences sharedPreferences =
                getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        if (!sentToken) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.setAction("com.google.android.gms.gcm.NOTIFICATION_OPEN");
            RegistrationIntentService.enqueueWork(this, intent);
        }
    }
}
