/*
 * Builds a text post as a picture: the user types into a rich editor with mentions, picks a
 * background colour, and can add camera media or get a link preview for the last URL typed. While
 * the user types, a search watcher finds URLs and sends new ones to createGriply. It caches the
 * results in griplyMap and loads a preview for the newest pending URL into richLinkView. On Next,
 * the preview panel is drawn to PNG files on a worker thread, and those files, the text, one link
 * and the tracked mentions go to CreatePostActivity.toFinalize. Which preview views are visible
 * decides whether the close and Next buttons show. Cancelling deletes the captured and media files
 * and finishes the activity with RESULT_CANCELED.
 */
package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.TextViewHighlights;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.utils.Utils;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Implements IOnBackPressed so the host activity can hand back presses here; every back press is
 * consumed and treated as a cancel.
 */
public class PostV2Fragment extends Fragment implements IOnBackPressed {

    private static final String TAG = "PostV2Fragment";

    private static final Pattern ENDS_WITH_WS = Pattern.compile("\\s+$");

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;

    @BindView(R.id.cameraButton)
    ImageButton cameraButton;

    @BindView(R.id.btnClosePreview)
    ImageButton btnClosePreview;

    @BindView(R.id.post_activity_button)
    TextView post_activity_button;

    /**
     * Shown or hidden only through updateNextVisibility, which sets it to INVISIBLE rather than
     * GONE so the layout around it does not shift.
     */
    @BindView(R.id.btn_next)
    protected View btnOk;

    /**
     * Latest full text given to the search watcher, either by typing or by a mention change; it is
     * the caption passed to toFinalize.
     */
    private String description;

    @BindView(R.id.descriptionEditText)
    protected RichEditorView descriptionEditText;
    /**
     * Created once and kept across view re-creation, so mentions tracked before a rebuild are
     * still returned by getMentionables when the post is finalized.
     */
    private MentionableMentionWatcher mMentionsWatcher;

    @BindView(R.id.ivMainAssetPreview)
    ImageView ivMainAssetPreview;

    @BindView(R.id.pvMainVideoPreview)
    PlayerView pvMainVideoPreview;

    @BindView(R.id.ytMainYouTubePreview)
    YouTubePlayerView ytMainYouTubePreview;

    @BindView(R.id.richLinkView)
    RichLinkViewCustom richLinkView;

    @BindView(R.id.rlTextAndUrl)
    RelativeLayout rlTextAndUrl;

    @BindView(R.id.previewScrollView)
    NestedScrollView previewScrollView;

    @BindView(R.id.llPreviewView)
    LinearLayout previewView;

    private ColorAdapter adapter;
    /**
     * Index of the colour last applied by setColor; index 0 is always the white background with
     * black text that initColorAdapter puts first.
     */
    private int currentColorPosition = 0;

    /**
     * Image file shown in ivMainAssetPreview; it and the attached file below come from the camera
     * result and are deleted by the close button and by cancel.
     */
    private File mainAssetFile;
    /**
     * Companion file; when Utils.isVideo accepts its path, it is played in the ExoPlayer preview.
     */
    private File mainAttachedAssetFile;

    private String resultPathNoExt;
    private File resultFile;
    private File linkPreviewFile;
    /**
     * URL, as typed, that the link preview is loading or showing; it is null whenever no preview
     * is pending, and only an empty value lets processTextForUrl pick a new one.
     */
    private String richViewUrlUnedited;
    /**
     * Keeps the last chosen URL even after the unedited value is cleared, so finalize can still
     * attach a link when richLinkView reports no current URL.
     */
    private String richViewUrlBackup;
    /**
     * URLs found in the last processed text, in order; an identical list makes processTextForUrl
     * skip all further work.
     */
    private List<String> currentUrls = new ArrayList<>();
    /**
     * Maps each URL as typed to its http-prefixed form; the first mapping stored for a key is
     * never replaced.
     */
    private Map<String, String> urlMap = new HashMap<>();
    /**
     * Maps a qualified URL to the message createGriply returned for it; it serves as a cache and
     * also lets processTextForUrl ignore text that is already one of those returned values.
     */
    private Map<String, String> griplyMap = new HashMap<>();

    private Thread saveResultThread;

    private ProgressDialog progressDialog;

    public static final float TEXT_SIZE_SP_SMALL = 22f;
    public static final float TEXT_SIZE_SP_LARGE = 24f;

    /**
     * The default of 450 is replaced in onCreateView by the white-label limit before the length
     * filter is built from it.
     */
    public int TEXT_LENGTH_MAX = 450;

    /**
     * Retaining the instance keeps the URL maps, media files and mention watcher alive across
     * configuration changes, while the views are inflated again.
     */
    public static PostV2Fragment newInstance() {
        Bundle args = new Bundle();
        PostV2Fragment fragment = new PostV2Fragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Runs the full cancel path, so media and result files are deleted before the activity
        // finishes.
        onCancel();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_v2_fragment, container, false);
        ButterKnife.bind(this, view);

        // Must run before the LengthFilter further down, which copies this value when it is
        // created.
        TEXT_LENGTH_MAX = BaseActivity.whiteLabelSettingPresenter().getTextPostV2CharLimit();
        // The null check matters because a retained instance can run onCreateView more than once;
        // a new watcher would lose the tracked mentions.
        if (mMentionsWatcher == null) {
            mMentionsWatcher = new MentionableMentionWatcher() {

                @Override
                public void onMentionAdded(Mentionable mention, String text,
                                           int start, int end) {
                    super.onMentionAdded(mention, text, start, end);
                    // Adding or deleting a mention rewrites the text, so the full text is sent
                    // through onSearch to update the caption and, if it ends in whitespace, rescan
                    // URLs.
                    handleUrlTextWatcher.onSearch(text);
                }

                @Override
                public void onMentionDeleted(Mentionable mention, String text,
                                             int start, int end) {
                    super.onMentionDeleted(mention, text, start, end);
                    handleUrlTextWatcher.onSearch(text);
                }
            };
        }
        descriptionEditText.setEditTextShouldWrapContent(true);
        descriptionEditText.setHint(getString(R.string.text_hint_edit_whats_new));
        descriptionEditText.addMentionWatcher(mMentionsWatcher);

        // Uses the caller's EXTRA_OUTPUT URI when present; otherwise a temp file named after the
        // current time in milliseconds gives a fresh path on each creation.
        Uri resultUri = getActivity().getIntent().hasExtra(MediaStore.EXTRA_OUTPUT) ? (Uri)getActivity().getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        if (resultUri == null) {
            File file = FileCache.getTempFile(getContext(), Long.toString(System.currentTimeMillis()));
            resultUri = Uri.fromFile(file);
        }

        // Reads the "photo_verify" extra, defaulting to 0; any other value means text alone no
        // longer shows the Next button.
        photo_verify = BundleHelp.getInt(getActivity().getIntent().getExtras(),"photo_verify",0);
        resultPathNoExt = resultUri.toString();

        adapter = new ColorAdapter(getLayoutInflater());
        // Colour picks from the adapter go straight to setColor with the pair's background and
        // text hex strings.
        adapter.setListener(this::setColor);
        initColorAdapter();
        descriptionEditText.setInputFilters(new InputFilter.LengthFilter(TEXT_LENGTH_MAX));
        // Every text change re-evaluates the Next button through this watcher; the URL watcher is
        // added separately in onResume.
        descriptionEditText.addTextChangedListener(textFormatTextWatcher);



        boolean useMoreStripes = getActivity() instanceof CreatePostActivity;
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            BaseActivity.setColorFilterWhiteLabel(btnBack);
            BaseActivity.setColorFilterWhiteLabel(post_activity_button);
        }

        // Add url preview view
        richLinkView.setDefaultClickListener(false);
        richLinkView.setClickListener((view1, url) -> {

        });

        // On first creation no URL is pending, so this only hides nothing and returns; with
        // retained state it reloads the preview for a pending URL.
        updateRichViewUrl(false, null);
        updateNextVisibility();
        // Rebuilds image, video and YouTube previews from the retained file fields, after the
        // colour adapter and watchers are set up.
        updateMainAsset();
        initializeYouTubePlayer();

        return view;
    }

    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the fragment is started. A null result clears both media files, and updateMainAsset then
     * hides the previews.
     */
    ActivityResultLauncher< CameraModuleSettings > mGetContent = registerForActivityResult(new GetMediaAsset(),
            result -> {
                if( result != null) {
                    mainAssetFile = result.resultFile();
                    mainAttachedAssetFile = result.attachedResultFile();
                } else {
                    mainAssetFile = null;
                    mainAttachedAssetFile = null;
                }
                updateMainAsset();

            });

    @Override
    public void onResume() {
        super.onResume();

        descriptionEditText.setVisibility(View.VISIBLE);
        descriptionEditText.displayTextCounter(true);
        // The URL watcher is attached only while resumed and removed in onPause, so no URL scans
        // or API calls start while the fragment is in the background.
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        WidgetHelp.openKeyboard(getContext(), descriptionEditText.getEditText(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Releases the ExoPlayer and detaches it, leaving a null player that onStart uses as the
        // signal to rebuild playback.
        if (pvMainVideoPreview != null) {
            Player player = pvMainVideoPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
                pvMainVideoPreview.setPlayer(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the player only when it was released in onStop and a playable video file still
        // exists on disk.
        if (pvMainVideoPreview != null && pvMainVideoPreview.getPlayer() == null
                && mainAttachedAssetFile != null && mainAttachedAssetFile.exists()
                && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
            updateMainAsset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove listener
        descriptionEditText.removeTextChangedListener(textFormatTextWatcher);
        // The dialog is recreated lazily by showProgressDialog if the retained instance shows it
        // again.
        progressDialog = null;
    }

    private TextWatcher textFormatTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The listener stores the player once it is ready, and playVideoRunnable polls for that;
     * failures while initializing are only printed, and the UI is still set up.
     */
    private void initializeYouTubePlayer() {
        try {
            ytMainYouTubePreview.initialize(youtubeInitializationListener, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the player's own controls and keeps it out of full screen; the full-screen
        // callbacks are left empty.
        ytMainYouTubePreview.getPlayerUiController().showUi(false);
        ytMainYouTubePreview.exitFullScreen();
        ytMainYouTubePreview.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
            }
        });
    }

    /**
     * With usePredetermined true and a preview already visible, the preview is kept and only the
     * callback runs; otherwise the view is hidden and the pending URL is loaded. Each path that
     * ends (success, failed load, nothing to load) runs the callback at most once, and exceptions
     * from the callback are only logged.
     */
    private void updateRichViewUrl(boolean usePredetermined, Callable<Void> callback) {

        if (!TextUtils.isEmpty(richViewUrlUnedited) && !(usePredetermined && isLinkPreviewShowing())) {
            // Captures the URL being loaded so onError can tell whether a different URL became
            // pending during the load.
            final String viewUrl = richViewUrlUnedited;
            setRichLinkViewVisible(false, false);
            richLinkView.setLink(richViewUrlUnedited, new ViewListener() {
                @Override
                public void onSuccess(boolean status) {
                    LogCat.d(TAG, "Rich Link View load success: " + status);
                    // The preview is shown, with its close button, only if the load reports
                    // success and no image, video or YouTube preview is visible; otherwise the
                    // pending URL is dropped.
                    if (status && !isAssetShowing()) {
                        setRichLinkViewVisible(true, true);
                        // Once the preview stands for the link, the URL text is taken out of the
                        // editor.
                        removeUrlMaybe();

                        MetaData metaData = richLinkView.getMetaData();
                        if (metaData != null) {
                            LogCat.d(TAG, "url link preview metaData: " + metaData.toString());
                        }
                    } else {
                        // Nullify
                        richViewUrlUnedited = null;
                        setRichLinkViewVisible(false, false);
                    }

                    if (callback != null) {
                        try {
                            callback.call();
                        } catch (Exception e) {
                            LogCat.e(TAG, "Exception Caught: " + e.getMessage(), e);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (e != null) {
                        LogCat.e(TAG, "Failed to load Rich Link View", e);
                    }
                    // Clears the preview only if the failed URL is still the pending one or none
                    // is pending. Example: "a.com" fails after the pending value changed to
                    // "b.com", so the method calls itself again to load "b.com".
                    if (richViewUrlUnedited == null ||
                            richViewUrlUnedited.equals(viewUrl)) {
                        richViewUrlUnedited = null;
                        setRichLinkViewVisible(false, false);
                        if (callback != null) {
                            try {
                                callback.call();
                            } catch (Exception e2) {
                                LogCat.e(TAG, "Exception Caught: ", e2);
                            }
                        }
                    } else {
                        // Try again
                        updateRichViewUrl(false, callback);
                    }
                }
            });
        } else {
            // Nothing to load, or a visible preview kept on request; the callback still runs so
            // the Next flow continues.
            if (callback != null) {
                try {
                    callback.call();
                } catch (Exception e) {
                    LogCat.e(TAG, "Exception Caught: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Returns false for null or "", true for "hi " or "hi\n", and false for "hi".
     */
    private boolean endsWithWhitespace(String text) {
        return text != null && text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1));
    }

    /**
     * URL processing starts only when the text ends in whitespace, i.e. after a word is finished:
     * "see x.com " triggers a scan, "see x.com" does not.
     */
    private SearchTextWatcher handleUrlTextWatcher = new SearchTextWatcher() {
        @Override
        public void onSearch(String key) {
            description = key;
            if (endsWithWhitespace(key)) {
                processTextForUrl(true, key, null);
            }
        }
    };

    /**
     * Rewrites the editor text with link highlighting while every watcher is detached, so the
     * rewrite does not re-enter the URL scan or the Next button update. It restores the cursor to
     * the old selection end and returns the URLs that WidgetHelp found.
     */
    private List<String> updateTextWithLinkHighlighting(String text) {
        // Drops any pending search so a queued onSearch does not run against the text that is
        // being rewritten.
        handleUrlTextWatcher.cancelTimer();
        descriptionEditText.removeTextChangedListener(textFormatTextWatcher);
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
        descriptionEditText.deregisterTextChangedListener();
        int currentSelectionStart = descriptionEditText.getSelectionStart();
        int currentSelectionEnd = descriptionEditText.getSelectionEnd();
        TextViewHighlights highlights = WidgetHelp.setTextViewHighlights(
                descriptionEditText.getEditText(),
                text,
                false, false, null, null);
        descriptionEditText.setSelection(currentSelectionEnd);
        descriptionEditText.addTextChangedListener(textFormatTextWatcher);
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        descriptionEditText.registerTextChangedListener();
        return highlights.getUrls();
    }

    /**
     * With doStuff true (while typing) new URLs are sent to createGriply and a preview is loaded.
     * With doStuff false (on Next) URLs are only recorded and the listener is told Valid at once.
     * With doStuff true the listener fires once per URL sent to getAndTrackGriplyUrl, and not at
     * all if every URL was already cached.
     */
    private void processTextForUrl(boolean doStuff, String text, IOnFinished<AltazoResponse> finishedListener) {

        List<String> urls = updateTextWithLinkHighlighting(text);
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            // Text equal to a value createGriply already returned is removed, so it is not sent to
            // the API again.
            if (griplyMap.containsValue(url)) {
                // Remove from list to continue
                iterator.remove();
            }
        }
        if (urls.size() > 0) {
            // Make sure the array is different
            boolean same = false;
            // Comparison is order-sensitive: [a.com, b.com] against [b.com, a.com] counts as
            // different, and the URLs are processed again.
            if (currentUrls.size() == urls.size()) {
                same = true;
                for (int i = 0; i < currentUrls.size(); i++ ) {
                    if (!currentUrls.get(i).equals(urls.get(i))) {
                        same = false;
                        break;
                    }
                }
            }
            if (!same) {
                currentUrls.clear();
                currentUrls.addAll(urls);

                // Each URL gets its http-prefixed form from TextHelp.ensureHttpPrefix; that form
                // is the key used for the API cache.
                for (String urlString : currentUrls) {
                    // Turn into a real URL
                    String urlStringQualified = TextHelp.ensureHttpPrefix(urlString, true, false);

                    // Map non qualified URL to qualified
                    if (!urlMap.containsKey(urlString)) {
                        urlMap.put(urlString, urlStringQualified);
                    }
                    // Only URLs with no cached createGriply result reach the API, and only while
                    // typing.
                    if (!griplyMap.containsKey(urlStringQualified)) {
                        LogCat.d(TAG, "Qualified URL: " + urlStringQualified);
                        if (doStuff) {
                            getAndTrackGriplyUrl(urlStringQualified, finishedListener);
                        }
                    }
                }
                // See if we need to load a view for the link
                if (!currentUrls.isEmpty() &&
                        TextUtils.isEmpty(richViewUrlUnedited)) {
                    richViewUrlBackup = richViewUrlUnedited = new String(currentUrls.get(currentUrls.size() - 1));
                    if (doStuff) {
                        updateRichViewUrl(false, null);
                    }
                }

                // Validation mode never calls the API above, so this is the only place the
                // listener is told the result when the URL list changed.
                if (!doStuff) {
                    // If to validate, assume fine
                    if (finishedListener != null) {
                        finishedListener.onFinished(AltazoApiCall.Status.Valid, null, null);
                    }
                }
            } else {
                // Unchanged URL list: nothing new to process, so it reports Valid straight away.
                if (finishedListener != null) {
                    finishedListener.onFinished(AltazoApiCall.Status.Valid, null, null);
                }
            }
        } else {
            // If no urls, validate anyway
            if (finishedListener != null) {
                // No URLs left after filtering also counts as valid, so the Next flow goes on.
                finishedListener.onFinished(AltazoApiCall.Status.Valid, null, null);
            }
        }
    }

    /**
     * A cache hit gives the listener a newly built valid response carrying the cached message. A
     * miss calls createGriply for the logged-in account and caches the message on Valid. On any
     * other status the response message is set to the original URL so callers can fall back to it.
     */
    private void getAndTrackGriplyUrl(String url, IOnFinished<AltazoResponse> finishedListener) {
        if (griplyMap.containsKey(url)) {
            if (finishedListener != null) {
                AltazoResponse response = new AltazoResponse();
                response.setValid(true);
                response.setMessage(griplyMap.get(url));
                finishedListener.onFinished(AltazoApiCall.Status.Valid, response, null);
            }
        } else {
            AltazoApiHelper.set(getContext()).accountId(UserDBEntity.loggedInId()).griplyApi()
                    .createGriply(url, (status, response, exception, data) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            griplyMap.put(url, response.getMessage());
                        } else {
                            response.setMessage(url);
                        }

                        if (finishedListener != null) {
                            finishedListener.onFinished(status, response, exception, data);
                        }
                    });
        }
    }

    /**
     * Removes every occurrence of the pending URL from the text and trims it, e.g. "see x.com "
     * becomes "see". The URL watcher is detached during setText so the change does not start
     * another scan, and the cursor is placed at the end.
     */
    private void removeUrlMaybe() {
        // Remove url and rejoin
        if (!TextUtils.isEmpty(richViewUrlUnedited)) {
            richViewUrlUnedited.toLowerCase(Locale.ROOT);
            descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
            String text = WidgetHelp.getString(descriptionEditText.getEditText());
            if (!TextUtils.isEmpty(text)) {
                text = text.replace(richViewUrlUnedited, "").trim();
            }
            // Position at end
            descriptionEditText.setText(text);
            descriptionEditText.setSelection(text.length());
            descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        }
    }

    private boolean isLinkPreviewShowing() {
        return richLinkView.getVisibility() == View.VISIBLE;
    }

    /**
     * With withCloseButton false the close button is forced hidden. The camera button is disabled
     * while the preview is visible and enabled when it is hidden.
     */
    private void setRichLinkViewVisible(boolean visible, boolean withCloseButton) {
        richLinkView.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateCloseButton(!withCloseButton);
        WidgetHelp.setImageButtonEnabled(getContext(), !visible, cameraButton, R.drawable.icn_camera_text_post);
    }

    /**
     * The close button shows only when a link, image, video or YouTube preview is visible and no
     * forced hide is asked for; the Next button is refreshed each time.
     */
    private void updateCloseButton(boolean forceHide) {
        boolean hasAssets = isLinkPreviewShowing() ||
                ivMainAssetPreview.getVisibility() == View.VISIBLE ||
                pvMainVideoPreview.getVisibility() == View.VISIBLE ||
                ytMainYouTubePreview.getVisibility() == View.VISIBLE;
        if (!hasAssets || forceHide) {
            btnClosePreview.setVisibility(View.GONE);
        } else {
            btnClosePreview.setVisibility(View.VISIBLE);
        }
        updateNextVisibility();
    }

    /**
     * Any colour other than index 0 hides the link preview. Going back to index 0 shows it again
     * if a URL is still pending.
     */
    private void setColor(int position, String hex, String textHex) {
        currentColorPosition = position;

        if (position != 0) {
            richLinkView.setVisibility(View.GONE);
            updateCloseButton(false);
        }
        else if(!TextUtils.isEmpty(richViewUrlUnedited))  {
            richLinkView.setVisibility(View.VISIBLE);
            updateCloseButton(false);
        }

        int color = Color.parseColor(hex);
        previewView.setBackgroundColor(color);

        // With no text colour in the pair, the text colour is the value eColor.invertColor returns
        // for the parsed background.
        if (TextUtils.isEmpty(textHex)) {
            int invertedHex = eColor.invertColor(color);
            descriptionEditText.setTextColor(invertedHex);
        } else {
            descriptionEditText.setTextColor(Color.parseColor(textHex));
        }
    }

    /**
     * Loads white-label colour pairs and handles them on the main thread. An empty or null result
     * is padded with random background/text pairs up to seven, and white-on-black is then put at
     * index 0, so a null result gives eight entries. Entry 0 is applied before the list reaches
     * the adapter; errors are only printed.
     */
    void initColorAdapter() {
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository( getContext());
        whiteLabelDataRepository.getCameraModuleBgAndTextColors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wlColors -> {
                    List<Pair<String,String>> list = new ArrayList<>();
                    if( wlColors == null || wlColors.size() == 0) {
                        if (wlColors != null) {
                            list.addAll(wlColors);
                        }
                        while (list.size() < 7) {
                            int bg = eColor.randomColorInt();
                            int txt = eColor.invertColor(bg);
                            list.add(new Pair<> (eColor.colorString(bg), eColor.colorString(txt)));
                        }
                    } else {
                        list.addAll(wlColors);
                    }
                    // White background with black text always comes first
                    list.add(0, new Pair<>(eColor.colorString(Color.argb(255, 255, 255, 255)),
                                eColor.colorString(Color.argb(255, 0, 0, 0))));

                    setColor(0, list.get(0).first,list.get(0).second);
                    adapter.setData(list);
                }, throwable -> {
                    if( throwable != null) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Clears every kind of preview: drops the pending URL, deletes both media files from disk,
     * clears the YouTube id, then lets updateMainAsset hide the views and refresh the buttons.
     */
    @OnClick(R.id.btnClosePreview)
    void clickCloseRichLinkView() {
        richViewUrlUnedited = null;
        setRichLinkViewVisible(false, false);

        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            mainAttachedAssetFile.delete();
            mainAttachedAssetFile = null;
        }
        if (mainAssetFile != null && mainAssetFile.exists()) {
            mainAssetFile.delete();
            mainAssetFile = null;
        }
        videoId = null;
        updateMainAsset();
    }

    @OnClick(R.id.richLinkView)
    void clickRichLinkView() {

    }

    /**
     * Opens the camera with the second view, text, audio and YouTube options disabled, landing on
     * the camera screen; the result comes back through mGetContent.
     */
    @OnClick(R.id.cameraButton)
    void clickCamera() {
        CameraModuleSettings result = new CameraModuleSettings();
        result.setDisable2ndView(true);
        result.setDisableText(true);
        result.setDisableAudio(true);
        result.setDisableYouTube(true);
        result.setLandingFragment("fragment_tag_camera");
        mGetContent.launch(result);
    }

    @OnClick(R.id.library_button)
    void libraryClick() {
        // Hands off to the host's library screen; the host is cast to CreatePostActivity, and
        // nothing happens if the fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).toLibrary();
        }
    }

    /**
     * The order matters: hashtags are processed, keyboards are closed and a progress dialog is
     * shown. URLs are then recorded without API calls, and the link preview is resolved with any
     * visible preview kept. Only after that is the view prepared for capture and drawn to PNG.
     */
    @OnClick(R.id.btn_next)
    protected void onOk() {
        descriptionEditText.processPotentialHashTag();
        // Dismiss all keyboard instances
        WidgetHelp.closeKeyboard(getActivity(), descriptionEditText.getEditText(), true, true,  true);
        updateCloseButton(true);
        showProgressDialog();
        processTextForUrl(false, descriptionEditText.getText().toString(), (status,response,exception,data) -> {
            // When all done, check if rich url, etc, if found, show view, etc. Then capture the result
            updateRichViewUrl(true, () -> {
                hideProgressDialog();
                updateCloseButton(true);
                descriptionEditText.setCursorVisible(false);
                descriptionEditText.getEditText().setBackgroundColor(ResourcesCompat.getColor(getResources(),R.color.transparent,null));

                descriptionEditText.displayTextCounter(false);

                // Hide player before capture
                if (pvMainVideoPreview.getVisibility() == View.VISIBLE) {
                    // If playing, stop
                    Player player = pvMainVideoPreview.getPlayer();
                    if (player != null) {
                        player.stop();
                    }
                    pvMainVideoPreview.setVisibility(View.GONE);
                    ivMainAssetPreview.setVisibility(View.VISIBLE);
                }

                // Capture waits for the next global layout, which the invalidate and requestLayout
                // at the end of this callback trigger, so the view changes above are drawn before
                // the bitmap is taken.
                WidgetHelp.addOnGlobalLayoutListener(previewView, true, () -> {
                    Activity activity1 = getActivity();
                    if( activity1 == null) return;
                    activity1.runOnUiThread(() -> {
                        // The bitmap and file writes run on this thread; it is started and then
                        // joined on the UI thread, so the UI waits until the post has been written
                        // and handed off.
                        saveResultThread = new Thread(() -> {
                            try {
                                // Final file to upload
                                String path = resultPathNoExt + ".png";

                                resultFile = new File(new URI(path));
                                // Deletes any earlier capture at the same path so the new PNG is
                                // written from scratch.
                                if (resultFile.exists()) {
                                    resultFile.delete();
                                }

                                Bitmap bitmap = ImageHelp.viewToBitmap(previewView);
                                FileOutputStream out = new FileOutputStream(resultFile);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.close();

                                // Capture link preview, if required
                                if (isLinkPreviewShowing()) {
                                    String path1 = resultPathNoExt + "_link_preview.png";

                                    linkPreviewFile = new File(new URI(path1));
                                    if (linkPreviewFile.exists()) {
                                        linkPreviewFile.delete();
                                    }

                                    Bitmap link = ImageHelp.viewToBitmap(richLinkView);
                                    FileOutputStream out2 = new FileOutputStream(linkPreviewFile);
                                    link.compress(Bitmap.CompressFormat.PNG, 100, out2);
                                    out2.close();
                                }

                                if (resultFile != null && resultFile.exists()) {
                                    Timber.d("Text post saved to %s", resultFile.getAbsolutePath());
                                    Activity context = getActivity();
                                    if (context != null) {
                                        // The link comes from the preview's current URL first. If
                                        // that is empty, the backup URL is used, after
                                        // http-prefixing, but only if it is still among the URLs
                                        // in the text.
                                        String url = richLinkView.getCurrentUrl();
                                        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(richViewUrlBackup) && currentUrls != null && currentUrls.size() > 0) {
                                            // backup
                                            if (currentUrls.contains(richViewUrlBackup)) {
                                                url = TextHelp.ensureHttpPrefix(richViewUrlBackup, true, false);
                                            }
                                        }

                                        // Tracked mentions
                                        ArrayList<Mentionable> listMentions = mMentionsWatcher.getMentionables();

                                        if (!TextUtils.isEmpty(url)) {
                                            final String finalUrl = url;
                                            getAndTrackGriplyUrl(url, (status1, response1, exception1, data1) -> {
                                                // On a Valid status the createGriply message, cached
                                                // or fresh, is passed as the link; on failure the
                                                // plain URL is used instead.
                                                String result = status1.equals(AltazoApiCall.Status.Valid) ? response1.getMessage() : finalUrl;
                                                ((CreatePostActivity) context).toFinalize(true, resultFile, null,
                                                        linkPreviewFile, mainAssetFile, mainAttachedAssetFile,
                                                        null, result, description, listMentions);
                                            });
                                        } else {
                                            ((CreatePostActivity) context).toFinalize(true, resultFile, null,
                                                    linkPreviewFile, mainAssetFile, mainAttachedAssetFile,
                                                    null, null, description, listMentions);
                                        }
                                    }
                                } else {
                                    Timber.e("Error saving thumbnail from video.");
                                }
                            } catch (Exception e) {
                                Timber.e(e, "Error creating text post.");
                            }
                        });
                        // Start thread and wait for completion
                        saveResultThread.start();
                        if (saveResultThread != null) {
                            try {
                                saveResultThread.join();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

                previewView.invalidate();
                previewView.requestLayout();

                return null;
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When non-empty, updateMainAsset switches to the YouTube preview and plays this id; the close
     * button sets it back to null.
     */
    private String videoId;

    /**
     * Polls every 200 ms until the YouTube player reports ready, then either resumes (wasPaused)
     * or loads the id from 0 seconds and removes the initialization listener. Polling stops once
     * the id is empty.
     */
    private Runnable playVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(videoId)) {
                if(youTubePlayer != null) {
                    if (wasPaused) {
                        youTubePlayer.play();
                    } else {
                        youTubePlayer.loadVideo( videoId.trim(), 0.0f);
                        youTubePlayer.removeListener(youtubeInitializationListener);
                    }
                    wasPaused = false;
                } else {
                    AppHelp.getHandler().postDelayed(this, 200);
                }
            }
        }
    };

    /**
     * Syncs the preview views with the media fields: image file, then video file, then YouTube id.
     * It then refreshes the close and Next buttons, which depend on what is visible.
     */
    private void updateMainAsset() {

        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            if(Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
                // After layout, gives the video player the measured height of the image view so
                // the two previews take the same space; a height of 0 is ignored.
                WidgetHelp.addOnGlobalLayoutListener(ivMainAssetPreview, true, () -> {
                    int ivHeight = ivMainAssetPreview.getMeasuredHeight();
                    if (ivHeight > 0) {
                        pvMainVideoPreview.getLayoutParams().height = ivHeight;
                    }
                });
            }
        }

        if (mainAssetFile != null && mainAssetFile.exists()) {
            if (GlideHelp.isValidContextForGlide(getContext())) {
                // Memory and disk caching are turned off so each call reads the file from disk
                // again, even when a new capture reuses the same path.
                Glide.with(getContext())
                        .load(Uri.fromFile(mainAssetFile))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.white)
                                .centerInside()
                                .error(R.color.place_holder_gray))
                        .into(ivMainAssetPreview);
                ivMainAssetPreview.setVisibility(View.VISIBLE);
            }
        } else {
            ivMainAssetPreview.setVisibility(View.GONE);
        }

        // Builds a new looping, autoplaying ExoPlayer for the video file and releases any previous
        // one first, so only one player holds decoder resources.
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getContext(),
                            Util.getUserAgent(getContext(),
                                    getString(R.string.app_name)));

            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(mainAttachedAssetFile));

            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            AdaptiveTrackSelection.Factory trackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);

            DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            trackSelector.setParameters(parametersBuilder.build());
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);
            SimpleExoPlayer player = builder.build();
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            Player oldPlayer = pvMainVideoPreview.getPlayer();
            if (oldPlayer != null) {
                oldPlayer.stop();
                oldPlayer.release();
            }
            pvMainVideoPreview.setPlayer(player);
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        ivMainAssetPreview.setVisibility(View.GONE);
                        pvMainVideoPreview.setVisibility(View.VISIBLE);
                        pvMainVideoPreview.requestFocus();
                        updateCloseButton(false);
                    }
                    updateNextVisibility();
                }
            });
            player.setMediaSource(source);
            player.prepare();

        } else {
            // Clean up if required
            Player player = pvMainVideoPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
            }
            pvMainVideoPreview.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(videoId)) {
            playYoutubeVideo(videoId);
        } else {
            ytMainYouTubePreview.setVisibility(View.GONE);
        }

        updateCloseButton(false);
        updateNextVisibility();
    }


    /**
     * When true, the next run of playVideoRunnable resumes playback instead of loading the video
     * again; it is reset after each run.
     */
    private boolean wasPaused = false;
    YouTubePlayer youTubePlayer = null;
    /**
     * Captures the player once it is ready; until then youTubePlayer stays null and
     * playVideoRunnable keeps polling.
     */
    private YouTubePlayerListener youtubeInitializationListener = new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(YouTubePlayer player) {
            super.onReady(player);
            youTubePlayer = player;
        }
    };

    /**
     * Makes YouTube the only visible preview, hiding the video and image views, then starts the
     * polling runnable on the shared handler.
     */
    private void playYoutubeVideo(final String videoId) {
        ytMainYouTubePreview.setVisibility(View.VISIBLE);
        pvMainVideoPreview.setVisibility(View.GONE);
        ivMainAssetPreview.setVisibility(View.GONE);

        AppHelp.getHandler().post(playVideoRunnable);
    }

    /**
     * Next is visible when (photo_verify is 0 and the text is not empty) or a link preview or an
     * asset is showing. Example: photo_verify 1, text "hi", nothing attached gives INVISIBLE.
     */
    private void updateNextVisibility() {
        int visibility = btnOk.getVisibility();
        int newVisibility = ((photo_verify == 0 && !WidgetHelp.isFieldEmpty(descriptionEditText.getEditText())) || isLinkPreviewShowing() || isAssetShowing())
                ? View.VISIBLE : View.INVISIBLE;
        if (visibility != newVisibility) {
            btnOk.setVisibility(newVisibility);
        }

        // A link preview never stays visible alongside an asset preview; the asset wins.
        if (isLinkPreviewShowing() && isAssetShowing()) {
            setRichLinkViewVisible(false, false);
        }
    }

    /**
     * True when the image, video or YouTube preview is visible; the link preview is not counted.
     */
    private boolean isAssetShowing() {
        return ivMainAssetPreview.getVisibility() == View.VISIBLE ||
                pvMainVideoPreview.getVisibility() == View.VISIBLE ||
                ytMainYouTubePreview.getVisibility() == View.VISIBLE;
    }

    /**
     * Read from the "photo_verify" extra in onCreateView; only the zero check in
     * updateNextVisibility uses it.
     */
    private int photo_verify;

    /**
     * Creates the loading dialog once and reuses it until onDestroy clears the reference.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.message_loading));
        }
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Interrupts any capture in progress and deletes the result and both media files. It then
     * finishes with RESULT_CANCELED, so the caller gets no output.
     */
    @OnClick(R.id.btn_back)
    protected void onCancel() {
        if (saveResultThread != null) {
            saveResultThread.interrupt();
            saveResultThread = null;
        }

        if (resultFile != null && resultFile.exists()) {
            resultFile.delete();
        }

        if (mainAssetFile != null && mainAssetFile.exists()) {
            mainAssetFile.delete();
        }
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            mainAttachedAssetFile.delete();
        }
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Does nothing when the fragment is no longer attached, since there is no activity to set a
     * result on.
     */
    protected void finishWithResult(int resultCode) {
        final Activity activity = getActivity();

        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
}
