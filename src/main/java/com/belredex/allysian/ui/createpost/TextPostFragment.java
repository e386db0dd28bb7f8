/*
 * Builds a text post from typed text. The input is mirrored with highlights into a colored
 * preview, and the chosen background and text color pair is applied to that preview. When typing
 * reaches a word boundary, urls in the text are found, each is sent once through the griply API
 * and cached in griplyMap, and the last url found is loaded into a rich link preview whose url is
 * then cut from the input. Posting renders the preview view to a PNG on a worker thread and hands
 * the file, text and link to CreatePostActivity.toFinalize. A hold-to-record control drives a
 * MediaRecorder that is created only after the audio permission is granted.
 */
package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * Implements IOnBackPressed so the host can route back presses here. Url state lives in fields
 * that survive view rebuilds, because the instance is retained.
 */
public class TextPostFragment extends Fragment implements IOnBackPressed {

    private final static String TAG = "TextPostFragment";
    private final static Pattern ENDS_WITH_WS = Pattern.compile("\\s+$");
    /**
     * The initial 480 is replaced in onCreateView by the white-label limit before the LengthFilter
     * is built from it, so changing this field later does not change the filter already installed.
     */
    public int TEXT_LENGTH_MAX = 480;

    /**
     * An empty argument bundle is set. setRetainInstance(true) keeps this object, and with it the
     * url maps and lists, across configuration changes while the views are recreated and rebound.
     */
    public static TextPostFragment newInstance() {
        Bundle args = new Bundle();
        TextPostFragment fragment = new TextPostFragment();
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Always consumes the back press and treats it as a cancel, so any written image is deleted
     * and the activity finishes with RESULT_CANCELED.
     */
    @Override
    public boolean onBackPressed() {
        onCancel();
        return true;
    }

    @BindView(R.id.youtubeButton)
    protected TextView youtubeButton;

    @BindView(R.id.gifsButton)
    protected TextView gifsButton;

    @BindView(R.id.cameraButton)
    protected TextView cameraButton;

    @BindView(R.id.libraryButton)
    protected TextView libraryButton;

    @BindView(R.id.textButton)
    protected TextView textButton;

    @BindView(R.id.descriptionEditText)
    protected AppCompatEditText descriptionEditText;

    @BindView(R.id.textTextView)
    protected TextView textTextView;

    @BindView(R.id.grid_color_picker)
    protected RecyclerView colorPicker;

    @BindView(R.id.record_view)
    protected RecordView recordView;

    @BindView(R.id.record_button)
    protected RecordButton recordButton;

    @BindView(R.id.topAnchor)
    View topAnchor;

    @BindView(R.id.previewScrollView)
    NestedScrollView previewScrollView;

    @BindView(R.id.previewView)
    FrameLayout previewView;

    @BindView(R.id.richLinkView)
    RichLinkViewCustom richLinkView;

    @BindView(R.id.btnCloseRichLinkView)
    ImageButton btnCloseRichLinkView;

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;

    @BindView(R.id.post_activity_button)
    TextView post_activity_button;

    @BindView(R.id.rlTextAndUrl)
    RelativeLayout rlTextAndUrl;

    /**
     * outputFile is the fixed recording path set by initMediaRecorder. myAudioRecorder is null
     * until the audio permission is granted, and again after each stop, which makes the next
     * onStart build a new one.
     */
    private String outputFile;
    private MediaRecorder myAudioRecorder;

    /**
     * Wires the record gesture to the recorder. A start prepares and starts a recorder, creating
     * one first if needed, and cancel or finish stop and release it, so a recorder is not reused
     * after either.
     */
    void setListenerRecord() {
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                // The recorder can be missing because permission was denied at view creation, or
                // because the last recording released it, so creation is retried here.
                if (myAudioRecorder == null) {
                    initMediaRecorder();
                }
                // Still null means initMediaRecorder only requested the permission, so nothing is
                // recorded for this gesture.
                if (myAudioRecorder == null) {
                    return;
                }
                try {
                    // prepare has to run before start. Failures are only logged, and the recorder
                    // is left in place for the cancel or finish callback to stop and release.
                    myAudioRecorder.prepare();
                    myAudioRecorder.start();
                } catch (IllegalStateException e) {
                    // start:it is called before prepare()
                    // prepare: it is called after start() or before setOutputFormat()
                    Timber.e(e);
                } catch (IOException e) {
                    // prepare() fails
                    Timber.e(e);
                }
            }

            @Override
            public void onCancel() {
                stopAndReleaseRecorder();
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                stopAndReleaseRecorder();
            }

            @Override
            public void onLessThanSecond() {
                ;
            }
        });
    }

    /**
     * Stops and frees the recorder, then clears the field. Release and the null assignment run
     * even when stop throws, so the next onStart builds a fresh recorder. A null recorder makes
     * this a no-op.
     */
    private void stopAndReleaseRecorder() {
        if (myAudioRecorder == null) {
            return;
        }
        try {
            myAudioRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when recording never started or captured no data.
            Timber.e(e);
        }
        myAudioRecorder.release();
        myAudioRecorder = null;
    }

    /**
     * adapter holds the color pairs. currentUrls is the ordered url list from the last text that
     * was processed. urlMap keeps each raw url's http-qualified form and is only ever added to.
     * griplyMap maps a qualified url to the message returned by the griply API and serves as a
     * cache.
     */
    private ColorAdapter adapter;
    private int currentColorPosition = 0;
    private List<String> currentUrls = new ArrayList<String>();
    private Map<String, String> urlMap = new HashMap<String, String>();
    private Map<String, String> griplyMap = new HashMap<String, String>();
    /**
     * richViewUrlUnedited is the raw url shown or loading in the preview, and it is cleared when
     * the preview is closed or fails. richViewUrlBackup keeps that url after clearing, so posting
     * can still use it. description is the text last passed to processTextForUrl and is cleared
     * together with the preview url.
     */
    private String richViewUrlUnedited;
    private String richViewUrlBackup;
    private String description;

    /**
     * Loads background and text color pairs from the white-label repository and handles them on
     * the main thread. A fixed pair with a white background and black text always sits at index 0
     * and is selected, so position 0 is the default look. A null or empty result gives 7 generated
     * pairs plus the default, 8 entries in all; three configured pairs give 4.
     */
    void initColorAdapter() {
        new WhiteLabelDataRepository(getContext())
                .getCameraModuleBgAndTextColors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(colors -> {
                    List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();

                    // Only a null or empty list is padded, up to 7 entries. Each padded pair takes
                    // its background from eColor.randomColorInt and its text from
                    // eColor.invertColor of that background.
                    if (colors == null || colors.size() == 0) {
                        if (colors != null) {
                            result.addAll(colors);
                        }

                        while (result.size() < 7) {
                            int bgColInt = eColor.randomColorInt();
                            int textColInt = eColor.invertColor(bgColInt);
                            String bgColorString = eColor.colorString(bgColInt);
                            String textColorString = eColor.colorString(textColInt);
                            result.add(new Pair<String, String>(bgColorString, textColorString));
                        }
                    } else {
                        result.addAll(colors);
                    }

                    // Inserted after padding, so the configured or generated pairs move to
                    // positions 1 and up.
                    result.add(0, new Pair<String, String>(eColor.colorString(Color.argb(0xff,0xff,0xff,0xff)), eColor.colorString(Color.argb(0xff,0x0,0x0,0x0))));

                    // Applied before the adapter gets its data, so the preview shows the default
                    // colors even before the list is drawn.
                    setColor(0, result.get(0).first, result.get(0).second);

                    adapter.setData(result);
                }, e -> {
                    if (e != null) {
                        e.printStackTrace();
                    }
                    List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
                    result.add(new Pair<String, String>(eColor.colorString(Color.argb(0xff,0xff,0xff,0xff)), eColor.colorString(Color.argb(0xff,0x0,0x0,0x0))));
                    while (result.size() < 8) {
                        int bgColInt = eColor.randomColorInt();
                        int textColInt = eColor.invertColor(bgColInt);
                        result.add(new Pair<String, String>(eColor.colorString(bgColInt), eColor.colorString(textColInt)));
                    }
                    setColor(0, result.get(0).first, result.get(0).second);
                    adapter.setData(result);
                });
    }

    /**
     * resultFile is the PNG written when posting, and saveResultThread is the worker that writes
     * it; onCancel interrupts the worker and deletes the file. resultPathNoExt is a uri string
     * without an extension. progressDialog is created on first use.
     */
    private File resultFile;
    private Thread saveResultThread;
    private String resultPathNoExt;
    private ProgressDialog progressDialog;

    /**
     * Runs on every edit, unlike the url watcher, to keep the preview text in step with the input.
     */
    private TextWatcher textFormatTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // Uses the smaller size when a link preview shares the space with the text.
            if (richLinkView.getVisibility() == View.VISIBLE) {
                textTextView.setTextSize(TEXT_SIZE_SP_SMALL);
            } else {
                textTextView.setTextSize(TEXT_SIZE_SP_LARGE);
            }
            updateNextVisibility();
            // Highlights are redrawn from the full text each time. The url list this call returns
            // is ignored here.
            WidgetHelp.setTextViewHighlights(textTextView, text, null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Text sizes in sp for the preview text: LARGE without a link preview, SMALL with one.
     */
    public static final float TEXT_SIZE_SP_LARGE = 24f;
    public static final float TEXT_SIZE_SP_SMALL = 22f;

    /**
     * True only when the last character is whitespace; null or empty input gives false. For
     * example, "see x.com " gives true and "see x.com" gives false.
     */
    private boolean endsWithWhitespace(String s) {
        return (s != null && s.length() > 0 && Character.isWhitespace(s.charAt(s.length() - 1)));
    }

    /**
     * Finds urls in text and updates currentUrls, the griply cache and the preview url, always
     * overwriting description first. The url list comes from the highlight call, minus any url
     * that is already a griply result value, so inserted short links are not sent again. Work
     * happens only when the list differs from currentUrls in size or order. With doStuff false, no
     * request or preview load is made and onFinished runs exactly once on every path. With doStuff
     * true, a changed list hands onFinished to each new griply request, so it can run once per url
     * or not at all.
     */
    private void processTextForUrl(boolean doStuff, String text, IOnFinished<AltazoResponse> onFinished) {
        description = text;
        Iterator<String> currentUrlsIterator;
        List<String> allUrls = WidgetHelp.setTextViewHighlights(textTextView, text, null);
        currentUrlsIterator = allUrls.iterator();
        while (currentUrlsIterator.hasNext()) {
            String url = currentUrlsIterator.next();
            if (griplyMap.containsValue(url)) {
                currentUrlsIterator.remove();
            }
        }

        // Compared element by element, in order. With currentUrls [a] and new urls [a, b] the
        // sizes differ, so currentUrls becomes [a, b], and b is requested unless its qualified
        // form is already in griplyMap.
        if (allUrls.size() > 0) {
            boolean allMatch = currentUrls.size() == allUrls.size();
            for (int i = 0; allMatch && i < currentUrls.size(); i++) {
                if (!currentUrls.get(i).equals(allUrls.get(i))) {
                    allMatch = false;
                }
            }

            if (!allMatch) {
                currentUrls.clear();
                currentUrls.addAll(allUrls);

                for (String url : currentUrls) {
                    String qualifiedUrl = TextHelp.ensureHttpPrefix(url, true, false);
                    if (!urlMap.containsKey(url)) {
                        urlMap.put(url, qualifiedUrl);
                    }

                    // Cached urls are skipped, so in the example above a is not requested again.
                    if (!griplyMap.containsKey(qualifiedUrl)) {
                        LogCat.d(TAG, "Qualified URL: " + qualifiedUrl);
                        if (doStuff) {
                            getAndTrackGriplyUrl(qualifiedUrl, onFinished);
                        }
                    }
                }


                // Set only when no preview url is active, so a later url does not replace a
                // preview that is already shown or loading.
                if ((currentUrls.size() > 0) && TextUtils.isEmpty(richViewUrlUnedited)) {
                    // Use the last url for the preview.
                    richViewUrlUnedited = new String(currentUrls.get(currentUrls.size() - 1));
                    richViewUrlBackup = richViewUrlUnedited;
                    if (doStuff) {
                        updateRichViewUrl(false, null);
                    }
                }

                // With doStuff false the griply requests were skipped, so the caller is released
                // here instead.
                if (!doStuff) {
                    if (onFinished != null) {
                        onFinished.onFinished(AltazoApiCall.Status.Valid, null, null);
                    }
                }
            } else {
                // The list is unchanged, so there is nothing to request and the caller is released
                // at once.
                if (onFinished != null) {
                    onFinished.onFinished(AltazoApiCall.Status.Valid, null, null);
                }
            }
        } else {
            if (onFinished != null) {
                onFinished.onFinished(AltazoApiCall.Status.Valid, null, null);
            }
        }
    }

    /**
     * Resolves a qualified url to its griply message. A cached url answers synchronously with a
     * Valid response that carries the cached message. Otherwise the API is called for the
     * logged-in account. A Valid result is cached; any other status has its message set to the url
     * itself, so callers reading getMessage get the original link on failure. onFinished may be
     * null.
     */
    private void getAndTrackGriplyUrl(String qualifiedUrl, IOnFinished<AltazoResponse> onFinished) {
        if (griplyMap.containsKey(qualifiedUrl)) {
            if (onFinished != null) {
                AltazoResponse response = new AltazoResponse();
                response.setValid(true);
                response.setMessage(griplyMap.get(qualifiedUrl));
                onFinished.onFinished(AltazoApiCall.Status.Valid, response, null);
            }
        } else {
            AltazoApiHelper
                    .set(getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .griplyApi()
                    .createGriply(qualifiedUrl, (status, res, error, t) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            griplyMap.put(qualifiedUrl, res.getMessage());
                        } else {
                            res.setMessage(qualifiedUrl);
                        }

                        if (onFinished != null) {
                            onFinished.onFinished(status, res, error, t);
                        }
                    });
        }
    }

    /**
     * Cuts every occurrence of the preview url out of the input and moves the cursor to the end.
     * The url watcher is detached around setText so this edit is not processed for urls again; the
     * format watcher still runs and refreshes the preview text. For example, "read x.com now" with
     * preview url x.com becomes "read  now".
     */
    private void removeUrlMaybe() {
        if (!TextUtils.isEmpty(richViewUrlUnedited)) {
            richViewUrlUnedited.toLowerCase(Locale.ROOT);
            descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
            String body = WidgetHelp.getString(descriptionEditText);
            if (!TextUtils.isEmpty(body)) {
                body = body.replace(richViewUrlUnedited, "");
            }
            descriptionEditText.setText(body);
            descriptionEditText.setSelection(body.length());
            descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        }
    }

    /**
     * Replaces each url in currentUrls with its cached griply message where one exists, leaving
     * uncached urls as typed. The url watcher is detached during setText, as in removeUrlMaybe.
     */
    private void replaceUrlsWithGriply() {
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
        String body = WidgetHelp.getString(descriptionEditText);
        if (!TextUtils.isEmpty(body)) {
            for (String url : currentUrls) {
                String qualifiedUrl = TextHelp.ensureHttpPrefix(url, true, false);
                if (griplyMap.containsKey(qualifiedUrl)) {
                    body = body.replace(url, griplyMap.get(qualifiedUrl));
                }
            }
        }
        descriptionEditText.setText(body);
        descriptionEditText.setSelection(body.length());
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
    }

    /**
     * Attached only between onResume and onPause. Empty text resets the url list, the preview url,
     * description and the preview. Otherwise the text is processed, with requests, only when it
     * ends in whitespace, not on every keystroke.
     */
    private TextWatcher  handleUrlTextWatcher = new SearchTextWatcher() {
        @Override
        public void onSearch(String keyWords) {
            if (TextUtils.isEmpty(keyWords)) {
                currentUrls.clear();
                richViewUrlUnedited = description = null;
                setRichLinkViewVisible(false, false);
            } else if (endsWithWhitespace(keyWords)) {
                // A finished word may complete a url.
                processTextForUrl(true, keyWords, null);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_text_fragment, container, false);
        ButterKnife.bind(this, view);

        // Must be read before the LengthFilter below is built from it.
        TEXT_LENGTH_MAX = BaseActivity.whiteLabelSettingPresenter().getTextPostV2CharLimit();

        Uri output;
        // The result image goes to the EXTRA_OUTPUT uri when the activity supplies one. Otherwise
        // a temp file named after the current time is used. ".png" is appended at save time, so
        // resultPathNoExt must not already carry an extension.
        if (getActivity().getIntent().hasExtra(MediaStore.EXTRA_OUTPUT)) {
            output = getActivity().getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        } else {
            output = null;
        }
        if (output == null) {
            String videoName = Long.toString(System.currentTimeMillis());
            File imageTmp = FileCache.getTempFile(getContext(), videoName);
            output = Uri.fromFile(imageTmp);
        }
        // Kept as the uri's string form; posting appends ".png" and rebuilds a File from it
        // through java.net.URI.
        resultPathNoExt = output.toString();

        recordButton.setRecordView(recordView);
        // Creates a recorder here only when RECORD_AUDIO is already granted. Otherwise a
        // permission request is made, and the first record gesture retries.
        initMediaRecorder();
        setListenerRecord();
        adapter = new ColorAdapter(getLayoutInflater());
        colorPicker.setLayoutManager(
                new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false)
        );
        colorPicker.setAdapter(adapter);

        // A tapped color updates the preview through the same setColor used for the default pair.
        adapter.setListener((int position, String backColor, String textColor) -> {
            setColor(position, backColor, textColor);
        });

        initColorAdapter();

        //check selected of the post options
        textButton.setBackgroundResource(R.drawable.post_menu_selector);
        // Applies the limit read above; text typed or pasted beyond it is cut by the filter.
        descriptionEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(TEXT_LENGTH_MAX)});
        descriptionEditText.addTextChangedListener(textFormatTextWatcher);

        // The option buttons stay as laid out when the host is not a CreatePostActivity.
        if (getActivity() instanceof CreatePostActivity) {
            CreatePostActivity activity = (CreatePostActivity) getActivity();
            youtubeButton.setVisibility(activity.allowYouTube() ? View.VISIBLE : View.GONE);
            gifsButton.setVisibility(activity.allowGif() ? View.VISIBLE : View.GONE);
            cameraButton.setVisibility(activity.allowCamera() ? View.VISIBLE : View.GONE);
            libraryButton.setVisibility(activity.allowLibrary() ? View.VISIBLE : View.GONE);
        }

        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.setColorFilterWhiteLabel(btnBack);
            baseActivity.setColorFilterWhiteLabel(post_activity_button);
        }

        // After layout, sets the preview scroll view's height to the anchor's measured height.
        WidgetHelp.addOnGlobalLayoutListener(topAnchor,true, () -> {
            String trace = "Trying height: " + topAnchor.getMeasuredHeight();
            LogCat.d(TAG, trace);
            previewScrollView.getLayoutParams().height = topAnchor.getMeasuredHeight();
        });

        // Default click handling is turned off and an empty listener is set, so taps on the
        // preview do nothing here.
        richLinkView.setDefaultClickListener(false);
        richLinkView.setClickListener((view1, meta) -> {
        });

        // A retained instance can keep a preview url across view recreation, and it is reloaded
        // into the new view; with no url, nothing happens.
        updateRichViewUrl(false, null);
        updateNextVisibility();

        return view;
    }

    /**
     * Attaches the url watcher while the fragment is resumed and opens the keyboard. onPause
     * removes the watcher, so it is added once per resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onOk hides the text view for an empty post, and returning here shows it again.
        textTextView.setVisibility(View.VISIBLE);
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);

        WidgetHelp.openKeyboard(getContext(), descriptionEditText, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
    }

    /**
     * Releases the recorder because its views are gone; the next view creation builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myAudioRecorder != null) {
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
    }

    /**
     * Removes the format watcher and drops the dialog reference, so the next showProgressDialog
     * builds a new dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        descriptionEditText.removeTextChangedListener(textFormatTextWatcher);

        this.progressDialog = null;
    }

    /**
     * Loads richViewUrlUnedited into the link preview and runs onSuccess once the outcome is
     * known. When no url is set, or onlyIfNotVisible is true and the preview is visible, onSuccess
     * runs at once. The view is hidden while loading. A successful load removes the url from the
     * input and shows the preview with its close button. A false status or an error clears the url
     * and description and hides the preview; an error with a changed url reloads and passes
     * onSuccess on.
     */
    private void updateRichViewUrl(boolean onlyIfNotVisible, Callable<Void> onSuccess) {
        if (!TextUtils.isEmpty(richViewUrlUnedited) && (!onlyIfNotVisible || (richLinkView.getVisibility() != View.VISIBLE))) {
            // Captured so the error path can tell whether the url changed during the load.
            String link = richViewUrlUnedited;
            setRichLinkViewVisible(false, false);

            richLinkView.setLink(link, new ViewListener() {
                @Override
                public void onSuccess(boolean status) {
                    LogCat.d(TAG, "Rich Link View load success: " + status);
                    if (status) {
                        // Done before showing, so the url does not appear both in the text and as
                        // a preview.
                        removeUrlMaybe();
                        setRichLinkViewVisible(true, true);
                        MetaData metaData = richLinkView.getMetaData();

                        if (metaData != null) {
                            LogCat.d(TAG, "url link preview metaData: " + metaData.toString());
                        }
                    } else {
                        richViewUrlUnedited = description = null;
                        setRichLinkViewVisible(false, false);
                    }

                    // On every path, exceptions from onSuccess are logged and not rethrown.
                    if (onSuccess != null) {
                        try {
                            onSuccess.call();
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

                    // The url changed while loading; retry with the new one.
                    if ((richViewUrlUnedited != null) && !richViewUrlUnedited.equals(link)) {
                        updateRichViewUrl(false, onSuccess);
                    } else {
                        richViewUrlUnedited = description = null;
                        setRichLinkViewVisible(false, false);
                        if (onSuccess != null) {
                            try {
                                onSuccess.call();
                            } catch (Exception ex) {
                                LogCat.e(TAG, "Exception Caught: ", ex);
                            }
                        }
                    }
                }
            });
        } else {
            if (onSuccess != null) {
                try {
                    onSuccess.call();
                } catch (Exception e) {
                    LogCat.e(TAG, "Exception Caught: " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * The close button shows only when the preview is visible and the caller asks for it.
     * Alignment then follows the new visibility.
     */
    private void setRichLinkViewVisible(boolean visible, boolean show_close_button) {
        richLinkView.setVisibility(visible ? View.VISIBLE : View.GONE);
        btnCloseRichLinkView.setVisibility(visible && show_close_button ? View.VISIBLE : View.GONE);
        updateTextAlignment();
    }

    /**
     * Applies a color pair to the preview. Only position 0, the default pair, can show the link
     * preview: any other position hides it, and position 0 shows it again with its close button
     * when a preview url is set. An empty textColor uses the inverse of the background.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void setColor(int position, String backColor, String textColor) {
        currentColorPosition = position;
        if (position != 0) {
            richLinkView.setVisibility(View.GONE);
            btnCloseRichLinkView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(richViewUrlUnedited)) {
            richLinkView.setVisibility(View.VISIBLE);
            btnCloseRichLinkView.setVisibility(View.VISIBLE);
        }
        updateTextAlignment();
        int background = Color.parseColor(backColor);
        previewView.setBackgroundColor(background);
        if (TextUtils.isEmpty(textColor)) {
            textTextView.setTextColor(eColor.invertColor(background));
        } else {
            textTextView.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * Lays the text out around the preview. With the preview visible, the text is start-aligned at
     * the top and the scroll view no longer stretches its child. Without it, the text is centered
     * in its parent and the content fills the viewport. Does nothing once the fragment is
     * detached.
     */
    private void updateTextAlignment() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> {
            if (richLinkView.getVisibility() == View.VISIBLE) {
                textTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                textTextView.setGravity(Gravity.START);
                RelativeLayout.LayoutParams tvParams =
                        (RelativeLayout.LayoutParams)textTextView.getLayoutParams();
                tvParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                textTextView.setLayoutParams(tvParams);

                FrameLayout.LayoutParams lp =
                        (FrameLayout.LayoutParams) rlTextAndUrl.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                rlTextAndUrl.setLayoutParams(lp);
                this.previewScrollView.setFillViewport(false);
            } else {
                textTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textTextView.setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams tvParams =
                        (RelativeLayout.LayoutParams)textTextView.getLayoutParams();
                tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                textTextView.setLayoutParams(tvParams);
                FrameLayout.LayoutParams lp =
                        (FrameLayout.LayoutParams) rlTextAndUrl.getLayoutParams();
                lp.gravity = Gravity.CENTER;
                rlTextAndUrl.setLayoutParams(lp);
                this.previewScrollView.setFillViewport(true);
            }
        });
    }

    /**
     * Builds a recorder that records the microphone as 3GP with AMR-NB audio to recording.3gp in
     * the app's external downloads directory, so each recording overwrites the last. Without
     * RECORD_AUDIO it only requests the permission, with request code 0, and leaves the field as
     * it was.
     */
    void initMediaRecorder() {
        outputFile = new ContextWrapper(this.getContext()).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/recording.3gp";
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 0);

            return;
        }
        myAudioRecorder = new MediaRecorder();
        // MediaRecorder needs the audio source and output format set before the encoder and the
        // output file.
        myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        myAudioRecorder.setOutputFile(outputFile);
    }

    /**
     * Dismisses the preview and forgets its url and description. richViewUrlBackup is kept, so
     * posting can still attach this url while it remains in currentUrls.
     */
    @OnClick(R.id.btnCloseRichLinkView)
    void clickCloseRichLinkView() {
        richViewUrlUnedited = description = null;
        setRichLinkViewVisible(false, false);
    }

    @OnClick(R.id.richLinkView)
    void clickRichLinkView() {
    }

    /**
     * Each media button hands off to the host, cast to CreatePostActivity; nothing happens once
     * the fragment is detached.
     */
    @OnClick(R.id.cameraButton)
    void clickCamera() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).toCamera();
        }
    }

    @OnClick(R.id.libraryButton)
    void libraryClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).toLibrary();
        }
    }

    @OnClick(R.id.gifsButton)
    void gifsClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).toGif();
        }
    }

    @OnClick(R.id.youtubeButton)
    void youtubeClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CreatePostActivity) activity).toYouTube();
        }
    }

    /**
     * Posts the text. The steps run in this order. First, urls are processed without requests.
     * Next, the preview is loaded only if none is visible. Once layout has run, the preview is
     * drawn into a bitmap on the UI thread and a worker writes it as a PNG. Finally, a griply link
     * is resolved and CreatePostActivity.toFinalize receives the file, the link and the text. The
     * progress dialog stays up until the preview step is done.
     */
    @OnClick(R.id.post_activity_button)
    protected void onOk() {
        WidgetHelp.closeKeyboard(getActivity(), descriptionEditText, true, true, true);
        btnCloseRichLinkView.setVisibility(View.GONE);
        showProgressDialog();
        processTextForUrl(false, descriptionEditText.getText().toString(),
                (status, response, error, t) -> {
                    updateRichViewUrl(true, () -> {
                        hideProgressDialog();
                        // Hidden again because a successful preview load shows the close button.
                        btnCloseRichLinkView.setVisibility(View.GONE);
                        // Empty text hides the text view before the preview is captured; onResume
                        // shows it again.
                        if (TextUtils.isEmpty(WidgetHelp.getString(descriptionEditText))) {
                            textTextView.setVisibility(View.GONE);
                        }

                        // Render the preview once laid out and save it as the post image.
                        WidgetHelp.addOnGlobalLayoutListener(previewView, true, () -> {
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }

                            activity.runOnUiThread(() -> {
                                // The preview is drawn here, on the UI thread; only encoding and
                                // writing the file run in the background.
                                final Bitmap bitmap = ImageHelp.viewToBitmap(previewView);
                                saveResultThread = new Thread(() -> {
                                    try {
                                        // resultPathNoExt is a uri string, so the path is parsed
                                        // as a URI and a File is built from it. An existing file
                                        // is replaced.
                                        String resultPath = resultPathNoExt + ".png";
                                        URI resultUri = new URI(resultPath);
                                        resultFile = new File(resultUri);
                                        if (resultFile.exists()) {
                                            resultFile.delete();
                                        }
                                        FileOutputStream outputStream = new FileOutputStream(resultFile);
                                        // PNG is lossless, so the quality value 100 does not
                                        // affect the output.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                        outputStream.close();
                                        if (resultFile.exists()) {
                                            Timber.d("Text post saved to %s", resultFile.getAbsolutePath());
                                            if (resultFile != null && resultFile.exists()) {
                                                final Activity thisActivity = getActivity();
                                                if (thisActivity != null) {
                                                    // The preview's current url comes first. The backup
                                                    // url is used only when it is still in currentUrls,
                                                    // and it is qualified with the http prefix first.
                                                    String url = richLinkView.getCurrentUrl();
                                                    // Process backup up ALSO.
                                                    if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(richViewUrlBackup)) {
                                                        if ((currentUrls != null) && (currentUrls.size() > 0)) {
                                                            if (currentUrls.contains(richViewUrlBackup)) {
                                                                url = TextHelp.ensureHttpPrefix(richViewUrlBackup, true, false);
                                                            }
                                                        }
                                                    }

                                                    if (!TextUtils.isEmpty(url)) {
                                                        final String finalUrl = url;
                                                        // Resolved through the griply cache or the API. A
                                                        // Valid status posts the returned message as the
                                                        // link; otherwise the url itself is posted.
                                                        // description is the text given to processTextForUrl
                                                        // when post was pressed, or null if the preview load
                                                        // during posting failed.
                                                        getAndTrackGriplyUrl(url, (statuz, response2, error2, extras2) -> {
                                                            String finalUrlUfinal = statuz.equals(AltazoApiCall.Status.Valid) ? response2.getMessage() : finalUrl;
                                                            ((CreatePostActivity)thisActivity).toFinalize(
                                                                    false,
                                                                    resultFile,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    null,
                                                                    finalUrlUfinal,
                                                                    description, null);
                                                        });
                                                    } else {
                                                        ((CreatePostActivity)thisActivity).toFinalize(
                                                                false,
                                                                resultFile,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                description, null);
                                                    }
                                                }
                                            }
                                        } else {
                                            Timber.e("Error saving thumbnail from video.");
                                        }
                                    } catch (Exception e) {
                                        // Any failure while writing or finalizing is logged and
                                        // reported with a toast posted to the UI thread, because
                                        // this code runs on the worker.
                                        Timber.e(e, "Error creating text post.");
                                        Activity errorActivity = getActivity();
                                        if (errorActivity != null) {
                                            errorActivity.runOnUiThread(() -> ToastHelp.textError("Could not create the post."));
                                        }
                                    }

                                });
                                saveResultThread.start();
                            });
                        });

                        // Forces a new layout pass so the listener above fires and captures the
                        // preview in its final state.
                        previewView.invalidate();
                        previewView.requestLayout();
                        return null;
                    });
                });
    }

    /**
     * The post button keeps its space in the layout but is INVISIBLE while there is neither text
     * nor a visible preview.
     */
    private void updateNextVisibility() {
        String keyWords = descriptionEditText.getText().toString();
        post_activity_button.setVisibility(
            ((keyWords.length() > 0) || (richLinkView.getVisibility() == View.VISIBLE))
            ? View.VISIBLE
            : View.INVISIBLE);
    }

    /**
     * Created on first use and then reused; it is shown again on each post.
     */
    private void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.message_loading));
        }
        this.progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been created.
     */
    private void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Interrupts the worker, drops its reference and deletes any PNG already written, then
     * finishes with RESULT_CANCELED.
     */
    @OnClick(R.id.btn_back)
    protected void onCancel() {
        if (this.saveResultThread != null) {
            this.saveResultThread.interrupt();
            this.saveResultThread = null;
        }
        if (this.resultFile != null && this.resultFile.exists()) {
            this.resultFile.delete();
        }
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Sets the result and finishes the host; does nothing when detached.
     */
    protected void finishWithResult(int resultCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
}
