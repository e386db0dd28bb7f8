package com.belredex.allysian.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import com.belredex.allysian.ui.livestream.LiveStreamListFragment;
import com.belredex.allysian.ui.livestream.LiveStreamListItemAdapterModel;
import com.altazo.common.help.ToastHelp;

import java.util.LinkedList;
import java.util.List;

/**
 * Compound view for the live stream button. It stays hidden until both the curated album list and
 * the content settings have arrived and they match. Its live icon pulses while streams are
 * available.
 */
public class LiveStreamContentLayout extends LinearLayout implements ILiveStreamListContract.View {

    private static final String TAG = LiveStreamContentLayout.class.getSimpleName();
    public ILiveStreamListContract.Presenter presenter;
    private final List<ILiveStreamContentStateListener> stateListeners = new LinkedList<>();
    private IUiThreadRunner uiThreadRunner;

    @BindView(R.id.liveStreamContentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.img_live)
    ImageView imgLive;
    LiveStreamListFragment.StreamStateListener streamStateListener;
    private WhiteLabelDataRepository whiteLabelRepository;
    private UserDBEntity user;
    private LiveStreamContentSettings liveStreamContentSettings;
    private List<WhiteLabelSettingResponse.LiveStreamAlbumInformation> liveStreamAlbumInformationList;

    public LiveStreamContentLayout(Context context) {
        super(context);
        this.uiThreadRunner = uiThreadRunner;
        init();
    }

    public LiveStreamContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveStreamContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveStreamContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_live_stream_content, this);

        // Bind views
        ButterKnife.bind(this);
        // In the layout editor, stop after inflating and binding so no presenter, user lookup or
        // repository call runs in the preview.
        if (isInEditMode()) return;

        user = UserDBEntity.get();
        presenter = new LiveStreamContentPresenter(user, new DefaultLiveStreamDataManager(getContext()));
        presenter.bindView(this);

        // hide the layout by default
        contentLayout.setVisibility(GONE);

        whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        // Album information can arrive before or after the content settings. Each path re-checks
        // visibility, so the order does not matter.
        whiteLabelRepository.getCuratedLiveStreamAlbums()
                .subscribe(liveStreamAlbumInformation -> LiveStreamContentLayout.this.setLiveStreamAlbumInformationList(liveStreamAlbumInformation));
    }

    @Override
    public void notifyPropertyChanged(String property) {
        // no-op
    }

    @Override
    public void updateLiveStreamsForDisplay(List<LiveStreamListItemAdapterModel> presenterList) {
        // animate the live icon depending on whether or not stream data is available
        startLiveStreamAnimation(presenterList != null && presenterList.size() > 0);
    }

    @Override
    public void liveStreamDataHasChanged(List<ILiveStreamDataManager.LiveStreamData> liveStreamList) {
        // animate the live icon depending on whether or not stream data is available
        startLiveStreamAnimation(liveStreamList != null && liveStreamList.size() > 0);
    }

    @Override
    public void startLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData, LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream) {
        // only call the listener if it is set
        if (streamStateListener != null)
            streamStateListener.startStream(user, streamData, liveConfiguration, currentLiveStream);
    }

    @Override
    public void viewLiveStream(UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData, LiveConfigResponse liveConfiguration, FetchLiveStreamResponse currentLiveStream) {
        // only call the listener if it is set
        if (streamStateListener != null) {
            // let's send stream viewed analytic
            AltazoManager.getInstance().sendStreamViewedAnalytic(streamData.data);
            // The viewed analytic is sent only when a listener will handle the view, and always
            // before handing off.
            streamStateListener.viewStream(user, streamData, liveConfiguration, currentLiveStream);
        }
    }

    @Override
    public void stopLiveStream(String streamId, UserDBEntity user, ILiveStreamDataManager.LiveStreamData streamData) {
        // only call the listener if it is set
        if (streamStateListener != null) {
            // refresh data
            refreshView();
            streamStateListener.stopStreamResults(user, streamData, streamId);
        }
    }

    @Override
    public void showLoadingUi() {
        // no-op
    }

    @Override
    public void hideLoadingUi() {
        // no-op
    }

    @OnClick(R.id.liveStreamContentLayout)
    public void onLiveStreamButtonClicked() {

        // With streams available, the presenter decides between opening the list and joining the
        // first active stream. A null answer means none could be chosen, and a toast is shown.
        // Without available streams, the click tries to go live.
        if (presenter != null && presenter.areLiveStreamsAvailable()) {
            // get the inclination to transition to list view
            Boolean shouldTransition = presenter.shouldTransitionToLiveStreamListView(UserDBEntity.get());
            // if inclination is null return that there are no streams available
            if (shouldTransition != null) {
                // if the inclination for transition is true, the user wants to view the list
                if (shouldTransition) {
                    // only call the listener if it is set
                    if (streamStateListener != null) streamStateListener.viewLiveStreamList();
                }
                // user wants to watch a stream
                else
                    presenter.startFirstActiveLiveStreamAvailableIfAble();
            } else {
                ToastHelp.textLong(getContext().getResources().getString(R.string.no_livestreamavailable));
            }
        }
        // user wants to go live
        else {
            presenter.startAppropriateLiveStreamIfAble();
        }

        // Every click ends with a data refresh, whichever branch ran.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    public void refreshView() {
        // apply the content settings to the presenter and animate the live icon
        if (liveStreamContentSettings != null) {
            boolean showLiveStreamButton = liveStreamContentSettings.preventFromNavigatingToLiveStreamList;
            if (presenter != null) {
                presenter.setLimitedContent(liveStreamContentSettings.limitedContentId);
                startLiveStreamAnimation(presenter.areLiveStreamsAvailable());
            }
        }

        // should fetch
        if (presenter != null) {
            // Fetching runs even without content settings, so the live icon can update from
            // fetched data.
            presenter.fetchLiveStreamsForDisplay();
        }

        // Visibility is recomputed last, after the settings have been passed to the presenter.
        updateLiveStreamButtonVisibility();
    }

    public void setStreamStateListener(LiveStreamListFragment.StreamStateListener streamStateListener) {
        this.streamStateListener = streamStateListener;
    }

    public void setLiveStreamContentSettings(LiveStreamContentSettings liveStreamContentSettings) {
        this.liveStreamContentSettings = liveStreamContentSettings;
        // The presenter is created in init, so this setter relies on init having completed outside
        // edit mode.
        presenter.setLiveStreamContentSettings(liveStreamContentSettings);
        refreshView();
    }

    public void setUiThreadRunner(IUiThreadRunner uiThreadRunner) {
        this.uiThreadRunner = uiThreadRunner;
    }

    /**
     * The same listener is never added twice.
     */
    public void addStateListener(ILiveStreamContentStateListener stateListener) {
        if (this.stateListeners != null && !this.stateListeners.contains(stateListener))
            this.stateListeners.add(stateListener);
    }

    public void removeStateListener(ILiveStreamContentStateListener stateListener) {
        if (this.stateListeners != null)
            this.stateListeners.remove(stateListener);
    }

    public void setLiveStreamAlbumInformationList(List<WhiteLabelSettingResponse.LiveStreamAlbumInformation> liveStreamAlbumInformationList) {
        this.liveStreamAlbumInformationList = liveStreamAlbumInformationList;
        updateLiveStreamButtonVisibility();
    }

    private void updateLiveStreamButtonVisibility() {
        boolean showLiveStreamElements = false;

        // by default we want to hide the live stream elements
        if (shouldLiveStreamButtonBeVisible()) {
            // show the live stream button depending on the showLayout flag in the content settings
            showLiveStreamElements = (liveStreamContentSettings != null ? liveStreamContentSettings.preventFromNavigatingToLiveStreamList : false);
        }

        contentLayout.setVisibility((showLiveStreamElements ? VISIBLE : GONE));
    }

    /**
     * Returns true only when the album list is non-empty, settings exist, the presenter allows
     * starting streams, and at least one album matches the settings. For a match, either the
     * settings have no external id and the album type is "application", or the album value parses
     * to a number equal to the external id. For example, value "42" matches external id 42.
     */
    private boolean shouldLiveStreamButtonBeVisible() {
        // we have not yet loaded the album information so return false
        if (liveStreamAlbumInformationList == null || liveStreamAlbumInformationList.size() == 0)
            return false;

        // no content settings yet
        if (liveStreamContentSettings == null) return false;

        // does the whitelabel configuration support streaming?
        if (!(presenter.shouldShowStartLiveStreamButton()))
            return false;

        // iterate through the supported album lists
        for (WhiteLabelSettingResponse.LiveStreamAlbumInformation liveStreamAlbumInformation : liveStreamAlbumInformationList) {
            // null check the album information object
            if (liveStreamAlbumInformation != null) {
                // A failure on one album is logged and the loop moves on to the next one. One
                // malformed entry hides the button only if no other album matches.
                try {
                    // in this case if the external id is null and the type is application we know that it supports
                    if (liveStreamContentSettings.limitedContentId == null &&
                            "application".equals(liveStreamAlbumInformation.type))
                        return true;
                    // let's make sure that the value is not empty, null or ""
                    if (!TextUtils.isEmpty(liveStreamAlbumInformation.value)) {
                        // get the id from the value
                        long resourceIdFromValue = Long.parseLong(liveStreamAlbumInformation.value);
                        // check if the resource ids are equal
                        if (liveStreamContentSettings.limitedContentId.equals(resourceIdFromValue))
                            return true;
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Exception Caught", ex);
                }
            }
        }

        // No album matched, so the button stays hidden.
        return false;
    }

    /**
     * Private methods
     */
    private LiveStreamContentLayout self() {
        return this;
    }

    private void startLiveStreamAnimation(boolean startAnimation) {
        // A fresh Animation instance is loaded on each call, so every call starts with its own
        // listener state.
        final Animation animation = AnimationUtils.loadAnimation(self().getContext(), R.anim.live_zoom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While streams are available, the live icon is shown. A new copy of the animation
                // is then started with this same listener, so it loops until a run ends with
                // startAnimation false.
                if (startAnimation) {
                    imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                    Animation repeatAnimation = AnimationUtils.loadAnimation(self().getContext(), R.anim.live_zoom_out);
                    repeatAnimation.setAnimationListener(this);
                    imgLive.startAnimation(repeatAnimation);
                } else
                    imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
            }
        });
        // The animation starts only through the UI thread runner. Before setUiThreadRunner is
        // called, the icon does not animate.
        if (uiThreadRunner != null)
            uiThreadRunner.runOnUiThread(() -> imgLive.startAnimation(animation));
    }
}
