package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.LiveStreamActivity;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.locations.LocationsActivity;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.notification.NotificationActivity;
import com.belredex.allysian.ui.search.SearchActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.altazo.sdk.helpers.LogCat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.NotImplementedError;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainActivity extends TabActivity implements MainPresenter.View,
        IMainLiveStreamPresenter.View, SyncAddressBookPresenter.View,
        ListenerUpdateWL, ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener,
        SearchBarLayout.IMentionableListener {

    @BindView(R.id.btn_notification)
    Button btnNotification;

    @Inject
    public MainPresenter mainPresenter;

    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;

    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;

    TextView txtChatCount;


    private WhiteLabelRepository whiteLabelRepository;
    private LiveConfigResponse liveConfigResponse;
    MainLiveStreamPresenter mainLiveStreamPresenter;

    private ProgressDialog loadingDialog;

    private boolean isShowBadgeView;

    public TabHost tabHost;
    private List<WhiteLabelSettingResponse.MobileNavigation.Item> items;

    private boolean isItemPointingToWeb(String value) {
        // Matching is by substring, so any value that contains one of these words anywhere counts,
        // not just an exact match.
        return !TextUtils.isEmpty(value) &&
            (value.contains("wallet") || value.contains("membership") || value.contains("paymentmethod"));
    }

    /**
     * Tell the tab/activity currently shown that the user double-tapped its tab.
     */
    private void onDoubleTappedItem(int index, WhiteLabelSettingResponse.MobileNavigation.Item item)
    {
        if (null != tabHost && null != item)
        {
            // If the tab that is currently selected IS NOT the tab that was double-tapped then
            // nothing is done.
            if (tabHost.getCurrentTab() != index)
            {
                // A double-tap on a tab that is not selected is ignored, so only the activity
                // already on screen gets the notification.
                LogCat.d("MainActivity", "Double-tapped: " + item.linkto.value + " but not current tab so returning.");
                return;
            }

            // Otherwise, get the current activity/tab and if that activity implements
            // onDoubleTappedMainTabIcon() notify it of the double-tap.
            Activity currentActivity = getCurrentActivity();
            // This relies on getCurrentActivity() being non-null whenever the double-tapped index
            // is the current tab.
            LogCat.d("MainActivity", "Double-tapped: " + item.linkto.value + " Current Activity is: " + currentActivity.getClass().getSimpleName());
            if (currentActivity instanceof IDoubleTapMainTabIcon)
            {
                ((IDoubleTapMainTabIcon)currentActivity).onDoubleTappedMainTabIcon();
            }
        }
    }

    /**
     * Switches to the tab with the given tag; if that tab is already selected,
     * onTabChanged is fired again for it.
     */
    private void selectHomeButton(String incomingTag) {

        String currentTag = tabHost.getCurrentTabTag();

        // When either tag is empty, or the tags differ, the tab is switched normally. Only when
        // the incoming tag equals the current one is onTabChanged re-run, because
        // setCurrentTabByTag does not fire a change for the tab already selected.
        if (TextUtils.isEmpty(currentTag) ||
                TextUtils.isEmpty(incomingTag) ||
                !currentTag.equals(incomingTag)) {

            tabHost.setCurrentTabByTag(incomingTag);
        } else {
            onTabChanged(incomingTag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to the generated permissions dispatcher
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private Class<?> getClassByLinkto(String value) {

        // Switching on a String throws NullPointerException for a null value, so callers must pass
        // a non-null link-to.
        switch (value) {
            case "home":
                return HomeActivity.class;
            case "discover": {
                return  DiscoverActivity.class;
            }
            case "tags":
                return TagsV2MenuSelectActivity.class;
            case "notification_center":
                return NotificationActivity.class;
            case "change-ecosystem":
                return ChangeEcosystemsActivity.class;
            case "profile":
                return ProfileActivity.class;
            case "contacts":
                return ContactsActivity.class;
            case "schedule":
                return NearbyListConnectionsActivity.class;
            case "search":
                return SearchActivity.class;
            case "set-interests":
                return UserEditInterestActivity.class;
            case "training":
                return TrainingActivityNew.class;
            case "location":
                return LocationsActivity.class;
            case "external_url":
            case "internal_url":
                return SkylabWebViewActivity.class;
            case "groups":
            case "nearmeusers":
            case "near_me":
                return NearbyListConnectionsActivity.class;
            default:
                // Values not listed above are resolved by NavigationDLHelper. A null value would
                // throw at the switch before reaching this line.
                return NavigationDLHelper.getDlObject(value).getClassByType();
        }
    }

    private boolean putEvent(WhiteLabelSettingResponse.Linkto linkto, Class<?> openedClass) {

        // Photo-verify and task-type links carry their id inside the path, so they are handled
        // here and never open a tab (false is always returned).
        if (linkto.value.contains("/photo_verify/") || linkto.value.contains("/task_type/")) {
            // Collect the numbers in the string
            Pattern numberPattern = Pattern.compile("-?\\d+");

            List<String> result = new LinkedList<>();

            if (!TextUtils.isEmpty(linkto.value))
            {
                Matcher m = numberPattern.matcher(linkto.value);
                while (m.find()) {
                    result.add(m.group());
                }
            }

            // Only a single numeric value is used
            if (result.size() == 1) {
                // The link is acted on only when exactly one integer appears in it. Zero matches
                // or two or more, as in "/task_type/3/7", do nothing, because there is no single
                // id to use.
                onSelfieClick(new WhiteLabelSettingResponse.LinktoData(linkto.title(), Long.parseLong(result.get(0))));
            }

            return false;
        }
        switch (linkto.value) {
            case "coming":
                DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                return false;
            case "email_support":
                Navigator.openEmailActivity(this, getSupportEmail(), getSupportEmailSubject());
                return false;
            case "share_the_app":
                onShareClick();
                return false;
            case "next_available_lesson":
                mainPresenter.getNextOpenLesson();
                return false;
            default:
                {
                    // Any unmapped link-to value that falls back to HomeActivity, other than
                    // "home" itself, is treated as not yet available and shows the coming-soon
                    // dialog instead of a tab.
                    if (!"home".equals(linkto.value) && openedClass.equals(HomeActivity.class)) {
                        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                        return false;
                    }
                }
                // True means the caller should go on and open the tab for this item; every
                // special-case branch above returns false because it has already handled the
                // click.
                return true;

        }
    }

    private String getSupportEmail() {

        WhiteLabelSettingPresenter whiteLabelPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelPresenter != null && whiteLabelPresenter.getSupportEmail() != null) {
            return whiteLabelPresenter.getSupportEmail();
        }
        return null;
    }

    private String getSupportEmailSubject() {

        WhiteLabelSettingPresenter whiteLabelPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelPresenter != null && whiteLabelPresenter.getSupportEmailSubject() != null) {
            return whiteLabelPresenter.getSupportEmailSubject();
        }
        return null;
    }

    /**
     * Display/hide the top bar; it is hidden for external and internal urls.
     */
    public void setToolBarVisibility(String linkToValue) {
        boolean isShowToolBar;
        // The name reads backwards: the flag is true for web urls, and true hides the bar. So the
        // top bar is GONE for "external_url" and "internal_url" and VISIBLE for every other value,
        // including null.
        isShowToolBar = "external_url".equals(linkToValue) || "internal_url".equals(linkToValue);

        layoutTopBar.setVisibility(isShowToolBar ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Badge counts and unread chats are requested once the views are set up, so the results
        // can be written into views that already exist.
        mainPresenter.getBadge();
        mainPresenter.getUnreadChatsCount();
    }

    @Override
    public void showNotificationUnseen(int countNoUnSeen) {
        // A count of zero or less leaves the button as it was. It is never hidden here, so an
        // earlier count stays on screen.
        if (countNoUnSeen > 0 && btnNotification != null) {
            btnNotification.setVisibility(View.VISIBLE);
            btnNotification.setText(String.valueOf(countNoUnSeen));
        }
    }

    @Override
    protected void onRestart() {
        // The app-open flag is set again before the activity returns from the stopped state.
        SkylabApplication.IS_APP_OPEN = true;
        super.onRestart();
    }

    @Override
    public void showBadeView(GetBadgeResponse getBadgeResponse) {
        // Badges are drawn only while isShowBadgeView is set, and items must be non-null by then.
        if (this.isShowBadgeView) {
            int index = 0;
            // The index only lines up with tab positions if items is in the same order as the tabs
            // in the tab widget. Items that match neither key still advance the index.
            for (WhiteLabelSettingResponse.MobileNavigation.Item item : items) {
                if (item.key.equals("mobile_main_navigation_channels")
                        && getBadgeResponse.channels.text > 0) {
                    TextView txtChannel = (TextView) getTabHost().getTabWidget()
                            .getChildTabViewAt(index).findViewById(R.id.txtChannel);

                    txtChannel.setVisibility(View.VISIBLE);
                    txtChannel.setText(String.valueOf(getBadgeResponse.channels.text));

                } else if (item.key.equals("mobile_main_navigation_training")
                        && getBadgeResponse.training.text > 0) {
                    TextView txtTraining = (TextView) getTabHost().getTabWidget()
                            .getChildTabViewAt(index).findViewById(R.id.txtTraining);

                    txtTraining.setVisibility(View.VISIBLE);
                    txtTraining.setText(String.valueOf(getBadgeResponse.training.text));
                }
                index++;
            }
        }
    }

    @Override
    public void showLearnDialogUi() {
        DialogFactory.createDialogError(this,
                getString(R.string.home_dialog_learn_message));
    }

    @Override
    public void updateUnreadChatsCount(int count)
    {
        // The chat counter view is looked up lazily, on first use, once tabHost exists, and the
        // result is cached. If the view is absent, updates are silently skipped.
        if (null == txtChatCount && null != tabHost)
        {
            txtChatCount = (TextView)tabHost.findViewById(R.id.txtChat);
        }

        if (null != txtChatCount)
        {
            // A count of zero hides the counter, but the text is still updated so it stays in step
            // with the count.
            txtChatCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            txtChatCount.setText(String.valueOf(count));
        }
    }


    @Override
    public void showLoadingLoginUi() {
        // loadingDialog must be created before any loading callback arrives, or this throws.
        loadingDialog.show();
    }


    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }


    @Override
    public void onExternalUrlClick(String externalUrl, Map<String, String> cookies) {
        // With no cookies, the overload without cookies is used, so nothing cookie-related is
        // passed to the web view.
        if (cookies == null)
            Navigator.openWebExternalURL(getContext(), externalUrl);
        else
            Navigator.openWebExternalURL(getContext(), externalUrl, cookies);
    }

    @Override
    public void onInternalUrlClick(String internalUrl) {
        Navigator.openSkyLabWebView(getContext(), internalUrl);
    }



    @Override
    public void onChannelClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onGroupsClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onPagesClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onDiscoverClick(String linkTo) {
        // All four tab callbacks resolve the tab index from the link-to value, so each only works
        // if that value maps to a configured tab.
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }


    @Override
    public void showLoadingUi() {
        showLoadingLoginUi();

    }

    @Override
    public void hideLoadingUi() {
        hideLoadingLoginUi();

    }

    // USE TO GO TO LIVE SCREEN
    @Override
    public void startLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
        // Nothing happens unless the presenter allows this user to start a stream for this data.
        if (liveStreamContentLayout.presenter.isStreamerAllowedToStartStream(userDBEntity, liveStreamData)) {
            // If an admin is set and the stream is live, the user joins as a viewer; otherwise the
            // stream is opened in start mode with the config.
            if (!TextUtils.isEmpty(fetchLiveStreamResponse.getAdmin())
                    && fetchLiveStreamResponse.getLive()) {
                if (fetchLiveStreamResponse.getLive()) {
                    // Send analytic that someone is viewing the stream
                    AltazoManager.getInstance().sendStreamViewedAnalytic(liveStreamData.data);
                    Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", fetchLiveStreamResponse);
                    intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
                    // Live stream timestamps are divided by 1000 before being passed on, turning
                    // milliseconds into seconds; for example 1500000000123 becomes 1500000000.
                    intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
                    intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                intent.putExtra("live_stream_config", liveConfigResponse);
                intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
                intent.putExtra("flag", ILiveStreamDataManager.FLAG_START_STREAM.toString());
                intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
                startActivity(intent);
            }
        }
    }
    // USE TO GO TO RECORED LIVE SCREEN & SCREEN
    @Override
    public void viewLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
        // The viewed analytic is sent before branching, so it is recorded for live streams and
        // recorded videos alike.
        AltazoManager.getInstance().sendStreamViewedAnalytic(liveStreamData.data);
        if (fetchLiveStreamResponse.getLive()) {
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", fetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
            intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
            startActivity(intent);

        } else {
            Intent intent = new Intent(MainActivity.this, MostRecentVideoActivity.class);
            intent.putExtra("live_stream_data", fetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
            intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
            startActivity(intent);
        }
    }

    @Override
    public void stopLiveStream(String streamId, UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData) {
        throw new NotImplementedError();
    }

    @Override
    //config response
    public void lifeStreamConfigResponse(LiveConfigResponse liveConfigResponse) {
        if (null != liveConfigResponse) {
            // The config is stored and live status fetched only after the live-stream client
            // request succeeds; errors are just printed. The repository call runs on the io
            // thread, and the result is delivered on the main thread.
            if (null != whiteLabelRepository)
                whiteLabelRepository.getLiveStreamClient()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(configResponse -> {
                            // The incoming response is copied into a new object and stored, rather
                            // than keeping the reference that was passed in.
                            this.liveConfigResponse = new LiveConfigResponse(liveConfigResponse);
                            mainLiveStreamPresenter.fetchLiveStatus();
                        }, Throwable::printStackTrace);
            Timber.tag("cong").e("%s",liveConfigResponse.getId());
        }
    }

    @Override
    //config response for live status
    public void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse liveConfigResponse) {
        // Unlike the method above, this stores the response directly, with no null check, before
        // fetching blink status.
        this.liveConfigResponse = liveConfigResponse;
        mainLiveStreamPresenter.fetchLiveStatusforBlink();
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // The start path, whether viewing or broadcasting, depends on the logged-in user's
        // permission. Other users go to the live viewer if the stream is live, or to the most
        // recent video if it is not.
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            if (!TextUtils.isEmpty(mfetchLiveStreamResponse.getAdmin()) && mfetchLiveStreamResponse.getLive()) {
                if (mfetchLiveStreamResponse.getLive()) {
                    Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
                    intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
                    intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
                    intent.putExtra(Constants.KEY_ORIENTATION, mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().orientation);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                intent.putExtra("live_stream_config", liveConfigResponse);
                intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
                // The flag is passed as a string, so it is joined with "" and "null" is sent if
                // mFlag is null.
                intent.putExtra("flag", "" + mainLiveStreamPresenter.mFlag);
                intent.putExtra(Constants.KEY_ORIENTATION, mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().orientation);
                startActivity(intent);
            }
        } else if (mfetchLiveStreamResponse.getLive()) {
            // Unlike the branch for users allowed to stream, this path does not pass the
            // orientation extra.
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, MostRecentVideoActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
            startActivity(intent);
        }

    }
}
