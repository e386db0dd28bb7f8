package com.belredex.allysian.ui.createpost;

import static com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity.whiteLabelSettingPresenter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.HashTagCreator;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.TextViewHighlights;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.fragments.SkylabBaseChatDetailFragment.IChatWrapper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall.Status;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.utils.Utils;
import com.squareup.okhttp.MediaType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * PermissionsDispatcher generates PostV3FragmentPermissionsDispatcher from this annotation, so the
 * library picker is always reached through launchLibraryWithPermissionCheck rather than by calling
 * launchLibrary directly. IOnBackPressed lets the host route the back key to onCancel.
 */
@RuntimePermissions
public class PostV3Fragment extends Fragment implements IOnBackPressed {

    private static final String TAG = "PostV3Fragment";
    /**
     * Request code given to PostSettingsActivity.startForResult and matched in onActivityResult;
     * it only needs to differ from other request codes this fragment uses.
     */
    private static final int POST_SETTINGS = 8292;

    /**
     * Replaced in onCreateView by the white-label caption limit before the length filter is
     * installed. calculateProgress divides by it, so it must stay positive for the ring percentage
     * to mean anything.
     */
    public int TEXT_LENGTH_MAX = 450;
    private static final Pattern ENDS_WITH_WS = Pattern.compile("\\s+$");

    public static final float TEXT_SIZE_SP_SMALL = 22f;
    public static final float TEXT_SIZE_SP_LARGE = 24f;

    /**
     * Tasks from the task_list extra. unselectedTaskTypeResponses is filled later by an async
     * callback with the parent achievement's tiers that no selected task uses, and both lists are
     * passed unchanged to every post builder.
     */
    private ArrayList<TaskTypeResponse> selectedTaskTypeResponses;
    private ArrayList<TaskTypeResponse> unselectedTaskTypeResponses;
    private TaskTypeResponse parentTask;

    /**
     * albumType falls back to "activity-v2" when the caller gives none; albumTitle is built in
     * parseExtras from tasks, the target group or page, or the media kind.
     */
    private String albumType, albumTitle;
    private List<String> albumTypes;
    /**
     * Chooses which file fields isGif and isVideo inspect: 1 reads resultFile and
     * attachedResultFile, 2 reads the main asset files; the extra defaults to 2.
     */
    private int activity_version;
    private Category parentCategory;
    /**
     * Album type id sent with the post; set from the single bottom-tier task, the parent task, a
     * reposted album, or as a last resort the target group or page album id in performCreateAlbum.
     */
    private Long taskTypeId;
    /**
     * YouTube video id; a non-empty value makes updateMainAsset show the YouTube preview instead
     * of the image and video previews, and it is sent with every post kind.
     */
    private String videoId;
    private boolean isYouTubeLiveStream;
    /**
     * How many selected tasks have no linkto; exactly one lets that task supply the type id and
     * title, any other count falls back to the parent task or category.
     */
    private int bottomTierCount;
    private AlbumFullResponse postedFromGroupAlbum;
    private AlbumFullResponse postedFromPageAlbum;
    private Long assetId;
    /**
     * Boxed flags that stay null until parseExtras sets them; forcePrivateVisibility,
     * afterUploadAssets and performCreateAlbum unbox them, so each of those must run after
     * parseExtras.
     */
    private Boolean isGroupPost, isPagePost;
    /**
     * Holds the white-label track-it category only when isPostTrackable finds a bucket or user
     * task among the selected ones, otherwise null.
     */
    private Long snapItTrackItCategoryId;
    /**
     * Non-zero disables posting text alone in updateNextVisibility and skips the random cover
     * asset pick in parseExtras; defaults to 0.
     */
    private int photo_verify;
    /**
     * Compared against fixed strings by isChatPost, isReturnResult, isActivityPost and
     * isTournamentPost; the extra defaults to activity_post_type, so it is never null after
     * parseExtras.
     */
    private String postType;
    /**
     * Tag of a picker that onStart opens once without a tap; it is cleared after the first use.
     */
    private String landingFragment;
    /**
     * Index of the chosen colour swatch; 0 is the white background and black text pair that
     * initColorAdapter always inserts first.
     */
    private int currentColorPosition = 0;

    /**
     * False when the attached video is the user's own library file used in place, so closing the
     * preview or cancelling never deletes it; camera module results set it back to true because
     * those files belong to this screen.
     */
    private boolean deleteMainAttachedAssetFile = true;
    /**
     * Server assets for the link card and the main media; filled by upload callbacks, or rebuilt
     * from the original post's ids and URLs when reposting.
     */
    private AssetResponse linkPreviewAsset;
    private AssetResponse mainAsset;
    /**
     * mainAssetFile is the still image shown in the preview, mainAttachedAssetFile the video
     * paired with it, and linkPreviewFile a PNG snapshot of the link card taken when posting.
     */
    private File linkPreviewFile, mainAttachedAssetFile, mainAssetFile;
    /**
     * resultFile is the PNG capture of the whole preview area made in onOk; it is set to null if
     * the capture fails so onPostActivity leaves it out.
     */
    private File resultFile, attachedResultFile;
    /**
     * File URI string with no extension, used as a base for every derived file. For example base +
     * ".jpeg" holds a library pick, base + "_v1.png" the preview capture and base +
     * "_link_preview.png" the link card.
     */
    private String resultPathNoExt;
    /**
     * URLs found in the caption by the last highlighting pass, in text order, with already
     * shortened links removed; compared against each new pass to detect a change.
     */
    private List<String> currentUrls = new ArrayList<>();

    /**
     * Created only once, so a retained instance keeps the same watcher and its mentionables across
     * view recreation.
     */
    private MentionableMentionWatcher mMentionsWatcher;
    /**
     * Mentions sent with the post: read from the watcher just before posting, or rebuilt from the
     * original post's audience when reposting.
     */
    private List<Mentionable> mMentionables;
    private ArrayList<ConnectionResponse> mSelectedConnections;
    private LocationResponse mSelectedLocation;
    /**
     * Shortened form of the link preview URL, or the plain URL when shortening failed; when
     * non-empty it becomes an internal_url link on album posts and chat notes.
     */
    private String mInternalUrlGriply;

    /**
     * These views are injected by ButterKnife.bind in onCreateView and stay null until then, so
     * nothing that touches them may run earlier.
     */
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;
    @BindView(R.id.cameraButton)
    ImageButton cameraButton;
    @BindView(R.id.libraryButton)
    ImageButton libraryButton;
    @BindView(R.id.gifButton)
    ImageButton gifButton;
    @BindView(R.id.textImageButton)
    ImageButton textImageButton;
    @BindView(R.id.post_activity_button)
    TextView post_activity_button;
    @BindView(R.id.characterProgressIndicator)
    CircularProgressIndicator characterProgressIndicator;
    @BindView(R.id.previewScrollView)
    NestedScrollView previewScrollView;
    @BindView(R.id.llPreviewView)
    LinearLayout previewView;
    @BindView(R.id.descriptionEditText)
    protected RichEditorView descriptionEditText;
    @BindView(R.id.pvMainVideoPreview)
    PlayerView pvMainVideoPreview;
    @BindView(R.id.ytMainYouTubePreview)
    YouTubePlayerView ytMainYouTubePreview;
    @BindView(R.id.ivMainAssetPreview)
    ImageView ivMainAssetPreview;
    @BindView(R.id.richLinkView)
    RichLinkViewCustom richLinkView;
    @BindView(R.id.btnClosePreview)
    ImageButton btnClosePreview;
    @BindView(R.id.postSettingsButton)
    ImageButton postSettingsButton;
    @BindView(R.id.rlTextAndUrl)
    RelativeLayout rlTextAndUrl;

    /**
     * Colour swatch adapter; a selection calls setColor with the swatch index and its background
     * and text colours.
     */
    private ColorAdapter adapter;

    /**
     * PUBLIC only until onCreateView replaces it with the user's or the white-label default, or
     * forces PRIVATE for non-public groups and pages; post settings can change it later.
     */
    Visibility postVisibility = Visibility.PUBLIC;
    /**
     * repostStarted makes onStart publish a repost at most once, even though onStart runs again
     * each time the screen returns to the foreground.
     */
    private boolean isRepost;
    private boolean repostStarted;
    private AlbumFullResponse postAlbum;
    /**
     * Latest caption text: updated by every URL watcher search, and read back from the editor just
     * before the preview is captured.
     */
    private String description;

    /**
     * setRetainInstance(true) keeps this fragment object when the host is recreated on a
     * configuration change, so fields such as the picked files and the mention watcher survive
     * while the view is inflated again.
     */
    public static PostV3Fragment newInstance() {
        Bundle args = new Bundle();
        PostV3Fragment result = new PostV3Fragment();
        result.setArguments(args);
        result.setRetainInstance(true);
        return result;
    }

    /**
     * Returning true tells the host the key was handled; onCancel deletes the temp files this
     * screen owns and finishes the activity with RESULT_CANCELED.
     */
    @Override
    public boolean onBackPressed() {
        onCancel();
        return true;
    }

    /**
     * Builds the view in a fixed order. Views are bound first, then the text limit is read, then
     * parseExtras runs, which writes to the title and editor. Visibility is resolved next, then
     * the editor and its watchers are set up, then the colours. Last come the initial preview
     * refresh and the YouTube player setup.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_v3_fragment, container, false);
        // Binding has to come first because parseExtras, called next, already sets text on
        // tvTitle, descriptionEditText and post_activity_button.
        ButterKnife.bind(this, view);

        TEXT_LENGTH_MAX = whiteLabelSettingPresenter().getTextPostV2CharLimit();

        // Must precede forcePrivateVisibility below, which unboxes the group and page flags that
        // this call sets.
        parseExtras();

        final UserDBEntity userDBEntity = UserDBEntity.get();

        final AppBlobMetaData appBlob = userDBEntity != null ? userDBEntity.getAppBlob() : null;

        // The user's stored privacy settings win when present, with the white-label default passed
        // as their fallback; otherwise the white-label default is used directly.
        if (appBlob != null
                && appBlob.privacy_settings != null) {
            postVisibility = appBlob.privacy_settings.getDefaultVisibility(whiteLabelSettingPresenter().getDefaultVisibility());
        } else {
            postVisibility = whiteLabelSettingPresenter().getDefaultVisibility();
        }

        // A post into a group or page that is not fully public is always private, whatever default
        // was picked above.
        if(forcePrivateVisibility()) {
            postVisibility = Visibility.PRIVATE;
        }

        // Mention edits re-run the URL watcher's search with the full text, so the stored
        // description and link detection also follow changes made by inserting or deleting a
        // mention.
        if(mMentionsWatcher == null) {
            mMentionsWatcher = new MentionableMentionWatcher() {
                @Override
                public void onMentionAdded(Mentionable mention, String text, int start, int end) {
                    super.onMentionAdded(mention, text, start, end);
                    handleUrlTextWatcher.onSearch(text);
                }

                @Override
                public void onMentionDeleted(Mentionable mention, String text, int start, int end) {
                    super.onMentionDeleted(mention, text, start, end);
                    handleUrlTextWatcher.onSearch(text);
                }
            };
        }

        descriptionEditText.setEditTextShouldWrapContent(true);
        descriptionEditText.addMentionWatcher(mMentionsWatcher);
        descriptionEditText.displayTextCounter(false);

        // The adapter must exist before initColorAdapter, whose async callback calls
        // adapter.setData and setColor.
        adapter = new ColorAdapter(getLayoutInflater());
        adapter.setListener(this::setColor);
        initColorAdapter();

        // The length filter truncates typed or pasted input beyond the limit, so calculateProgress
        // never goes past 100.
        descriptionEditText.setInputFilters(new InputFilter.LengthFilter(TEXT_LENGTH_MAX));
        descriptionEditText.addTextChangedListener(textFormatTextWatcher);
        final boolean isCameraActivity = getActivity() instanceof CreatePostActivity;

        // Tints the back and post buttons with the brand colour. When that colour is not dark, the
        // post button text is switched to dark grey so it stays readable on the light background.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity brandedActivity = (BaseActivity) getActivity();
            BaseActivity.setColorFilterWhiteLabel(btnBack);
            BaseActivity.setColorFilterBckgrdWhiteLabel(post_activity_button);
            int colorInside = Color.parseColor(whiteLabelSettingPresenter().colorMain());
            if (!WidgetHelp.isDark(colorInside)) {
                post_activity_button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_900, null));
            }
        }

        // Turns off the preview's own click handling and sets an empty listener, so tapping the
        // link card does nothing.
        richLinkView.setDefaultClickListener(false);
        richLinkView.setClickListener((view1, metaData) -> {

        });
        updateRichViewUrl(false, null);

        // Update as needed
        updateNextVisibility();
        // Shows previews for any files a retained instance already holds and hides the rest, which
        // also sets the close and post button states.
        updateMainAsset();

        // The player is initialised once here; playVideoRunnable later waits for its onReady
        // before loading a video.
        initializeYouTubePlayer();
        return view;
    }

    /**
     * True when the post targets a group or page that is not public with both read and write open,
     * for example a group album whose visibility is PUBLIC but whose public permissions lack
     * write. The flags are unboxed here, so this must only run after parseExtras.
     */
    private boolean forcePrivateVisibility() {
        if (isGroupPost && !isGroupPublic(this.postedFromGroupAlbum)) return true;
        if (isPagePost && !isPagePublic(this.postedFromPageAlbum)) return true;
        return false;
    }

    /**
     * Reads the launch extras into fields. It also sets the screen title, post button label,
     * caption hint and initial caption. It expects the host intent to carry an extras bundle,
     * because extras is dereferenced directly. Repost data overrides most task-derived values, and
     * the title falls back through several sources before ending at a generic string.
     */
    private void parseExtras() {
        final Intent intent = getActivity().getIntent();
        final Bundle extras = intent.getExtras();

        // Uses the caller's EXTRA_OUTPUT location when given, otherwise a temp file named after
        // the current time in milliseconds. Only the URI string is kept, as the base that derived
        // file names are appended to.
        Uri resultUri = BundleHelp.getParcelable(extras, MediaStore.EXTRA_OUTPUT);
        if (resultUri == null) {
            File resultFile = FileCache.getTempFile(getContext(), Long.toString(System.currentTimeMillis()));
            resultUri = Uri.fromFile(resultFile);
        }
        resultPathNoExt = resultUri.toString();

        if (extras.containsKey("parent_category")) {
            parentCategory = (Category) extras.getSerializable("parent_category");
        }
        if (extras.containsKey("parent_task")) {
            parentTask = extras.getParcelable("parent_task");
        }
        albumType = BundleHelp.getString(extras, "album_type", "activity-v2");

        albumTypes = BundleHelp.getStringArrayList(extras, "extra_post_type_list", null);

        activity_version = BundleHelp.getInt(extras, "extra_activity_version", 2);

        additionalAnalyticsTags = BundleHelp.getStringArrayList(extras, "additional_analytics_tags_list", null);

        isRepost = BundleHelp.getBool(extras, "extra_post_is_repost", false);
        postAlbum = BundleHelp.getParcelable(extras, "extra_post_album", null);
        postedFromGroupAlbum = BundleHelp.getParcelable(extras, "extra_posted_from_group_album", null);
        postedFromPageAlbum = BundleHelp.getParcelable(extras, "extra_posted_from_page_album", null);

        // A bottom-tier task is one whose linkto is null. For example, with three tasks of which
        // two have no linkto, bottomTierCount is 2 and bottomTier is the later of the two.
        // taskTypeId then comes from parentTask, or stays null when there is no parent.
        if (extras.containsKey("task_list")) {
            selectedTaskTypeResponses = extras.getParcelableArrayList("task_list");
            if (selectedTaskTypeResponses != null && selectedTaskTypeResponses.size() > 0) {
                bottomTierCount = 0;
                TaskTypeResponse bottomTier = null;
                int bottomTierPosition = 0;
                for (int i = 0; i < selectedTaskTypeResponses.size(); i++) {
                    TaskTypeResponse task = selectedTaskTypeResponses.get(i);
                    if (task.linkto == null) {
                        bottomTier = task;
                        bottomTierCount++;
                        bottomTierPosition = i;
                    }
                }
                if (bottomTier != null) {
                    // With exactly one bottom-tier task, its activityAlbumTypeId is preferred and
                    // its own id is the fallback.
                    if (bottomTierCount == 1) {
                        if (bottomTier.activityAlbumTypeId != null) {
                            taskTypeId = bottomTier.activityAlbumTypeId;
                        } else {
                            taskTypeId = bottomTier.id;
                        }
                    } else if (parentTask != null) {
                        taskTypeId = parentTask.id;
                    }
                } else if (parentTask != null) {
                    taskTypeId = parentTask.id;
                }
                LogCat.d("FinalizePostFragment", "albumTypeId being set to taskTypeId: " + taskTypeId);

                // When the parent task links to an achievement, the flat file is fetched and each
                // tier that no selected task already uses is converted into a task. The list is
                // created empty now and fills only when the callback arrives.
                if (parentTask != null && parentTask.linkto != null) {
                    unselectedTaskTypeResponses = new ArrayList<>();
                    final long achievementId = parentTask.linkto_data.value;
                    AltazoManager.getInstance().getAchievementFlatFile((status, response, e, obj) -> {
                        AchievementResponse achievementResponse = null;
                        for(AchievementResponse a : response.getItems()) {
                            if(a.getAchievementId().equals(achievementId)) {
                                achievementResponse = a;
                                break;
                            }
                        }
                        if(achievementResponse != null) {
                            for(AchievementTierResponse t : achievementResponse.getTiers()) {
                                boolean used = false;
                                for(TaskTypeResponse task : selectedTaskTypeResponses) {
                                    if(task.id == t.getAchievementTierId()) {
                                        used = true;
                                        break;
                                    }
                                }
                                if(!used) {
                                    Category.Task unusedItemTask = AltazoProxy.achievementTierToCategoryTask(t, achievementResponse.getTitle());
                                    unselectedTaskTypeResponses.add(AltazoProxy.categoryTaskToTaskTypeResponse(unusedItemTask));
                                }
                            }
                        }
                    });
                }
                // One bottom-tier task gives its activity type title, or its own title, as album
                // title. Any other count builds a "multiple" title from the parent category, else
                // the parent task, else the bottom tier's parent title, else a plain string.
                if (bottomTierCount == 1) {
                    TaskTypeResponse task = selectedTaskTypeResponses.get(bottomTierPosition);
                    if (task.activity_type != null) {
                        albumTitle = task.activity_type.getTitle();
                    } else {
                        albumTitle = task.title;
                    }
                    if (!TextUtils.isEmpty(task.title)) {
                        tvTitle.setText(task.title);
                    }
                } else {
                    if (parentCategory != null) {
                        albumTitle = getString(R.string.set_multiple_itemtitle, parentCategory.title);
                        tvTitle.setText(parentCategory.title);
                    }
                    else if (parentTask != null) {
                        albumTitle = getString(R.string.set_multiple_itemtitle, parentTask.title);
                        tvTitle.setText(parentTask.title);
                    }
                    else if (bottomTier != null) {
                        albumTitle = getString(R.string.set_multiple_itemtitle, bottomTier.parent_title);
                        tvTitle.setText(bottomTier.parent_title);
                    } else {
                        albumTitle = getString(R.string.set_multiple);
                        tvTitle.setText(albumTitle);
                    }
                }
            }
        }

        isYouTubeLiveStream = BundleHelp.getBool(extras, "extra_youtube_video_id_is_live_stream", false);

        photo_verify = BundleHelp.getInt(extras, "photo_verify", 0);
        postType = BundleHelp.getString(extras, "extra_post_type", "activity_post_type");

        // A post counts as a group or page post when any album type in the list starts with the
        // group or page prefixes checked by isPostTypeAGroupPost and isPostTypeAPagePost.
        isGroupPost = isPostTypeAGroupPost(albumTypes);
        isPagePost = isPostTypeAPagePost(albumTypes);
        // Normal posts get a cover asset id picked from the selected tasks; photo-verify posts and
        // reposts are left out here, and reposts take the original cover instead.
        if (photo_verify == 0 && !isRepost) {
            assetId = getAnAssetId(selectedTaskTypeResponses);
        }

        // A repost copies the original album's title, cover, description, link preview and main
        // asset, mentions, location, visibility, video id, album type and type id. An asset id of
        // -1 on the activity item means that asset is absent, so no response object is built for
        // it.
        if (isRepost) {
            final ActivityItem activityItem = AltazoProxy.toActivityItem(postAlbum);
            albumTitle = postAlbum.getTitle();
            assetId = postAlbum.getCoverAsset().getAssetId();
            description = postAlbum.getDescription();

            if (activityItem.linkPreviewAssetId != -1) {
                linkPreviewAsset = new AssetResponse();
                linkPreviewAsset.setAssetId(activityItem.linkPreviewAssetId);
                linkPreviewAsset.setFullURL(activityItem.linkPreviewUrl);
            }

            if (activityItem.mainAssetId != -1) {
                mainAsset = new AssetResponse();
                mainAsset.setAssetId(activityItem.mainAssetId);
                mainAsset.setFullURL(activityItem.mainAssetUrl);
                mainAsset.setAttachedMediaType(activityItem.mainAttachedAssetType);
                mainAsset.setAttachedAssetURL(activityItem.mainAttachedAssetUrl);
            }

            mMentionables = activityItem.audienceDictionaryToMentionables();

            mSelectedLocation = new LocationResponse();
            mSelectedLocation.setLatitude(postAlbum.getLatitude());
            mSelectedLocation.setLongitude(postAlbum.getLongitude());
            mSelectedLocation.setName(postAlbum.getLocationDescription());

            postVisibility = postAlbum.getVisibility();

            videoId = activityItem.video_id;

            albumType = postAlbum.getAlbumType();
            taskTypeId = postAlbum.getAlbumTypeId();
        } else {
            // For new posts from a page or group, the title becomes a heading string for the page
            // or group, chosen by whether it is public, followed by a newline.
            if (postedFromPageAlbum != null) {
                if (!(isPagePublic(postedFromPageAlbum))) {
                    albumTitle = getString(R.string.text_posted_in_the_private_page) + "\n";
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_page) + ":\n";
                }
            } else if (postedFromGroupAlbum != null) {
                if (!(isGroupPublic(postedFromGroupAlbum))) {
                    albumTitle = getString(R.string.text_posted_in_the_private_group) + ":\n";
                } else {
                    albumTitle = getString(R.string.text_posted_in_the_group) + ":\n";
                }
            }
        }
        // Fallback title when nothing above produced one: a live YouTube stream gets its own
        // string, and every other media kind uses the same shared-a-post string.
        if (TextUtils.isEmpty(albumTitle)) {
            if (isYouTubeVideo()) {
                if (isYouTubeLiveStream()) {
                    albumTitle = getString(R.string.went_live);
                } else {
                    albumTitle = getString(R.string.shared_a_post);
                }
            } else if (isVideo()) {
                albumTitle = getString(R.string.shared_a_post);
            } else if (isGif()) {
                albumTitle = getString(R.string.shared_a_post);
            } else {
                albumTitle = getString(R.string.shared_a_post); // was a photo
            }
        }

        // Caller-supplied title, post button label, hint and initial caption each override the
        // defaults only when non-empty; setting the initial caption fires the text watchers that
        // are already attached.
        if (isChatPost()) {
            tvTitle.setText(R.string.new_chat);
        }

        String postTitle = BundleHelp.getString(extras, "extra_title", null);
        if (!TextUtils.isEmpty(postTitle)) {
            tvTitle.setText(postTitle);
        }

        String postPostText = BundleHelp.getString(extras, "extra_post_text", null);
        if (!TextUtils.isEmpty(postPostText)) {
            post_activity_button.setText(postPostText);
        }

        String extraCaptionHintText = BundleHelp.getString(extras, "extra_caption_hint_text", getString(R.string.text_hint_edit_whats_new));
        if (!TextUtils.isEmpty(extraCaptionHintText)) {
            descriptionEditText.setHint(extraCaptionHintText);
        }

        String extra_caption_initial_text = BundleHelp.getString(extras, "extra_caption_initial_text", null);
        if (!TextUtils.isEmpty(extra_caption_initial_text)) {
            descriptionEditText.setText(extra_caption_initial_text);
        }

        snapItTrackItCategoryId = isPostTrackable(selectedTaskTypeResponses) ? whiteLabelSettingPresenter().getSnapItTrackItCategoryId() : null;

        landingFragment = BundleHelp.getString(extras, "extra_landing_fragment_tag", null);
    }


    /**
     * The URL watcher is attached here and removed in onPause, so link detection runs only while
     * the screen is resumed; the keyboard opens on the caption each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        descriptionEditText.setVisibility(View.VISIBLE);
        descriptionEditText.displayTextCounter(false);
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        WidgetHelp.openKeyboard(getContext(), descriptionEditText.getEditText(), true);
        updateCharacterProgressIndicator();
    }

    /**
     * Rebuilds the video player when onStop released it while a video is still attached. A repost
     * is published straight away, once, after checking that the original can be reposted.
     * Otherwise a pending landing tag opens its picker.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (pvMainVideoPreview.getPlayer() == null && mainAttachedAssetFile != null
                && mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
            updateMainAsset();
        }

        if (isRepost) {
            if (repostStarted) {
                return;
            }
            // Reposting stops here with an error toast and a cancelled result when the original
            // activity item reports it cannot be reposted.
            if (!AltazoProxy.toActivityItem(postAlbum).canRepost()) {
                ToastHelp.textShort(R.string.errors_unexpected);
                finishWithResult(Activity.RESULT_CANCELED);
                return;
            }

            repostStarted = true;
            onPostActivity();
        } else if (!TextUtils.isEmpty(landingFragment)) {
            // Unknown tags match no case and open nothing; the tag is cleared either way so coming
            // back from the picker does not open it again.
            switch(landingFragment) {
                case "fragment_tag_library":
                    PostV3FragmentPermissionsDispatcher.launchLibraryWithPermissionCheck(this);
                    break;
                case "fragment_tag_gif":
                    clickGif();
                    break;
                case "fragment_tag_camera":
                    clickCamera();
                    break;
                case "fragment_tag_text":
                    clickTextImage();
                    break;
                case "fragment_you_tube":
                    clickYouTube();
                    break;
            }
            landingFragment = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
    }

    /**
     * Releases the ExoPlayer while the screen is stopped and detaches it from the view; onStart
     * sees the null player and recreates it through updateMainAsset.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (pvMainVideoPreview != null) {
            Player player = pvMainVideoPreview.getPlayer();
            if (player != null) {
                player.stop();
                player.release();
                pvMainVideoPreview.setPlayer(null);
            }
        }
    }

    /**
     * Dismisses the loading dialog so it does not outlive the fragment; the formatting watcher is
     * removed because it refers to this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        descriptionEditText.removeTextChangedListener(textFormatTextWatcher);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Custom Layout and Styling

    private List<String> additionalAnalyticsTags;

    /**
     * Any change in the caption re-evaluates whether posting is allowed and redraws the character
     * ring.
     */
    private TextWatcher textFormatTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextVisibility();

            updateCharacterProgressIndicator();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Set by youtubeInitializationListener once the embedded player reports ready; null before
     * that.
     */
    YouTubePlayer youTubePlayer = null;
    private boolean wasPaused = false;
    /**
     * Polls every 200 ms until the YouTube player is ready. It then loads the current videoId,
     * trimmed and starting at 0 seconds, and removes the init listener. A blank videoId stops the
     * polling at once.
     */
    private Runnable playVideoRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(videoId)) {
                if (youTubePlayer != null) {
                    if (wasPaused) {
                        youTubePlayer.play();
                    } else {
                        youTubePlayer.loadVideo(videoId.trim(), 0);
                        youTubePlayer.removeListener(youtubeInitializationListener);
                    }
                    wasPaused = false;
                } else {
                    AppHelp.getHandler().postDelayed(this, 200);
                }
            }
        }
    };

    private YouTubePlayerListener youtubeInitializationListener = new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(@NonNull YouTubePlayer player) {
            super.onReady(player);
            youTubePlayer = player;
        }
    };
    private ProgressDialog progressDialog;
    /**
     * Each search stores the text as the description. URL processing with preview loading runs
     * only when the text ends in whitespace, so "see example.com" is left alone while "see
     * example.com " triggers it.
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
     * urlMap maps each raw URL as typed to its http-prefixed form; griplyMap maps a prefixed URL
     * to the shortened string the API returned, and its values let shortened links be skipped
     * during detection.
     */
    private Map<String, String> urlMap = new HashMap<>();
    private Map<String, String> griplyMap = new HashMap<>();

    /**
     * False for null or empty text, true when the last character is a space, tab or line break.
     */
    private boolean endsWithWhitespace(String s) {
        return s != null && s.length() > 0 && Character.isWhitespace(s.charAt(s.length() - 1));
    }

    /**
     * richViewUrlUnedited is the URL the link card shows or is loading, null when there is none.
     * richViewUrlBackup keeps the last one even after the first is cleared, and is read when
     * choosing the URL to shorten at post time.
     */
    private String richViewUrlUnedited, richViewUrlBackup;

    /**
     * Re-spans the caption to highlight links and returns the URLs found. The pending search timer
     * is cancelled and every watcher detached first so the re-spanning does not trigger them
     * again. The cursor is then put back at the old selection end and the watchers reattached.
     */
    private List<String> updateTextWithLinkHighlighting(String key) {
        int selectionStart = 0;
        int selectionEnd = 0;

        handleUrlTextWatcher.cancelTimer();
        descriptionEditText.removeTextChangedListener(textFormatTextWatcher);
        descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
        descriptionEditText.deregisterTextChangedListener();
        // Note: Ensure watchers are removed
        selectionStart = descriptionEditText.getSelectionStart();
        selectionEnd = descriptionEditText.getSelectionEnd();
        TextViewHighlights textViewHighlights = WidgetHelp.setTextViewHighlights(descriptionEditText.getEditText(), key, false, false, null, null);
        descriptionEditText.setSelection(selectionEnd);
        descriptionEditText.addTextChangedListener(textFormatTextWatcher);
        descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        descriptionEditText.registerTextChangedListener();

        return textViewHighlights.getUrls();
    }

    /**
     * Compares the URLs now in the text with currentUrls and, on a change, records them, shortens
     * any new ones and picks a preview URL. With doStuff true it also starts network work; with
     * doStuff false the listener is called exactly once on every path, which onOk relies on to
     * continue.
     */
    private void processTextForUrl(boolean doStuff, String key, IOnFinished<AltazoResponse> onFinishedListener) {
        boolean urlListChangeDetected = false;
        List<String> spannedUrls = updateTextWithLinkHighlighting(key);
        Iterator<String> iterator = spannedUrls.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            // A shortened link already written into the text is a value of griplyMap, so it is
            // dropped here and not shortened again.
            if (griplyMap.containsValue(s)) {
                iterator.remove();
            }
        }
        if (spannedUrls.size() > 0) {
            // A change is a different count or any differing entry in order; for example ["a.com"]
            // against ["a.com", "b.org"] differs by size and triggers processing.
            if (currentUrls.size() != spannedUrls.size()) {
                urlListChangeDetected = true;
            } else {
                for (int i = 0; i < currentUrls.size(); i++) {
                    if (!currentUrls.get(i).equals(spannedUrls.get(i))) {
                        urlListChangeDetected = true;
                        break;
                    }
                }
            }
            if (urlListChangeDetected) {
                currentUrls.clear();
                currentUrls.addAll(spannedUrls);
                for (String url : currentUrls) {
                    String processedUrl = TextHelp.ensureHttpPrefix(url, true, false);
                    if (!urlMap.containsKey(url)) {
                        urlMap.put(url, processedUrl);
                    }
                    if (!griplyMap.containsKey(processedUrl)) {
                        LogCat.d(TAG, "Qualified URL: " + processedUrl);
                        if (doStuff) {
                            getAndTrackGriplyUrl(processedUrl, onFinishedListener);
                        }
                    }
                }
                // update rich view
                if (currentUrls.size() > 0 && TextUtils.isEmpty(richViewUrlUnedited)) {
                    // The last URL in the text becomes the preview URL, but only when none is set;
                    // a URL already being previewed keeps its card until it is closed or fails.
                    richViewUrlBackup = richViewUrlUnedited = new String(currentUrls.get(currentUrls.size() - 1));
                    if (doStuff) {
                        updateRichViewUrl(false, null);
                    }
                }
                if (!doStuff && onFinishedListener != null) {
                    final Status status = Status.Valid;
                    final AltazoResponse response = null;
                    onFinishedListener.onFinished(status, response, null);
                }
            } else {
                if (onFinishedListener != null) {
                    final Status status = Status.Valid;
                    final AltazoResponse response = null;
                    onFinishedListener.onFinished(status, response, null);
                }
            }
        } else {
            if (onFinishedListener != null) {
                final Status status = Status.Valid;
                final AltazoResponse response = null;
                onFinishedListener.onFinished(status, response, null);
            }
        }
    }

    /**
     * A cached URL answers at once with a synthesized valid response holding the stored short
     * string. Otherwise the API is called and a valid result is cached. A failed result has its
     * message replaced by the original URL, so callers can fall back to the plain link.
     */
    private void getAndTrackGriplyUrl(String processedUrl, IOnFinished<AltazoResponse> onFinishedListener) {

        if (griplyMap.containsKey(processedUrl)) {
            if (onFinishedListener != null) {
                final Status status = Status.Valid;
                final AltazoResponse response = new AltazoResponse();
                response.setValid(true);
                response.setMessage(griplyMap.get(processedUrl));
                onFinishedListener.onFinished(status, response, null);
            }
        } else {
            AltazoApiHelper.set(getContext())
                .accountId(UserDBEntity.loggedInId())
                .griplyApi()
                .createGriply(processedUrl, (status, response, e, o) -> {
                    if (status.equals(Status.Valid)) {
                        griplyMap.put(processedUrl, response.getMessage());
                    } else {
                        response.setMessage(processedUrl);
                    }
                    if (onFinishedListener != null) {
                        onFinishedListener.onFinished(status, response, e, o);
                    }
                });
        }
    }

    /**
     * Once the link card is showing, the URL text is removed from the caption and surrounding
     * whitespace trimmed; for example "look example.com " becomes "look". The URL watcher is
     * detached during the edit so it does not search again, and the cursor goes to the end.
     */
    private void removeUrlMaybe() {
        if (!TextUtils.isEmpty(richViewUrlUnedited)) {
            richViewUrlUnedited.toLowerCase(Locale.ROOT);
            descriptionEditText.removeTextChangedListener(handleUrlTextWatcher);
            String message = WidgetHelp.getString(descriptionEditText.getEditText());
            if (!TextUtils.isEmpty(message)) {
                message = message.replace(richViewUrlUnedited, "").trim();
            }
            descriptionEditText.setText(message);
            descriptionEditText.setSelection(message.length());
            descriptionEditText.addTextChangedListener(handleUrlTextWatcher);
        }
    }

    /**
     * The animated overload is used only on API 24 and later; older devices get the plain setter.
     */
    private void updateCharacterProgressIndicator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            characterProgressIndicator.setProgress(calculateProgress(), true);
        } else {
            characterProgressIndicator.setProgress(calculateProgress());
        }
    }

    /**
     * Caption length as a rounded percentage of the limit; for example 90 characters with a 450
     * limit gives round(90 / 450 * 100) = 20, and an empty caption gives 0.
     */
    private int calculateProgress() {
        String text = WidgetHelp.getString(descriptionEditText.getEditText());
        float textSize = !TextUtils.isEmpty(text) ? text.length() : 0;
        float max = TEXT_LENGTH_MAX;

        return Math.round(textSize/max  * 100f);
    }

    /**
     * Loads the current URL into the link card, hiding the card while it loads. The callback runs
     * once whichever way this ends: at once when there is nothing to load or onlyIfNotVisible
     * finds the card already shown, after a load, or after a failure. A retry on a changed URL
     * passes the callback on.
     */
    private void updateRichViewUrl(boolean onlyIfNotVisible, Callable<Void> onSuccessCallback) {
        if (TextUtils.isEmpty(richViewUrlUnedited) || (onlyIfNotVisible && isLinkPreviewShowing())) {
            // Call listeners and return
            if (onSuccessCallback != null) {
                try {
                    onSuccessCallback.call();
                } catch (Exception e) {
                    LogCat.e(TAG, "Exception Caught: " + e.getMessage(), e);
                }
            }
            return;
        }
        final String mCurrentUrl = richViewUrlUnedited;

        setRichLinkViewVisible(false, false);

        richLinkView.setLink(mCurrentUrl, new ViewListener() {
            @Override
            public void onSuccess(boolean status) {
                LogCat.d(TAG, "Rich Link View load success: " + status);
                // Media previews win over the link card: a successful load still ends with the
                // card hidden and the URL cleared if an image, video or YouTube preview is
                // showing.
                if (status && !isAssetShowing()) {
                    setRichLinkViewVisible(true, true);
                    removeUrlMaybe();
                    MetaData metaData = richLinkView.getMetaData();
                    if (metaData != null) {
                        LogCat.d(TAG, "url link preview metaData: " + metaData.toString());
                    }
                } else {
                    richViewUrlUnedited = null;
                    setRichLinkViewVisible(false, false);
                }
                if (onSuccessCallback != null) {
                    try {
                        onSuccessCallback.call();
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
                // If the text produced a different URL while this one was loading, the new one is
                // tried with the same callback; otherwise the card is cleared and hidden.
                if (richViewUrlUnedited != null && !richViewUrlUnedited.equals(mCurrentUrl)) {
                    updateRichViewUrl(false, onSuccessCallback);
                } else {
                    richViewUrlUnedited = null;
                    setRichLinkViewVisible(false, false);
                    if (onSuccessCallback != null) {
                        try {
                            onSuccessCallback.call();
                        } catch (Exception e2) {
                            LogCat.e(TAG, "Exception Caught: ", e2);
                        }
                    }
                }
            }
        });
    }

    /**
     * With applyCurrentUrlLogic false the close button is forced hidden whatever is visible; true
     * lets updateCloseButton show it when any preview is visible.
     */
    private void setRichLinkViewVisible(boolean visible, boolean applyCurrentUrlLogic) {

        richLinkView.setVisibility(visible ? View.VISIBLE : View.GONE);

        updateCloseButton(!applyCurrentUrlLogic);
    }

    /**
     * The close button shows when the link card or any media preview is visible and
     * overrideAndHide is false. The post button state is always refreshed too, since both depend
     * on what previews are showing.
     */
    private void updateCloseButton(boolean overrideAndHide) {
        boolean assetVisibilized = richLinkView.getVisibility() == View.VISIBLE
                || ivMainAssetPreview.getVisibility() == View.VISIBLE
                || pvMainVideoPreview.getVisibility() == View.VISIBLE
                || ytMainYouTubePreview.getVisibility() == View.VISIBLE;
        btnClosePreview.setVisibility(assetVisibilized && !overrideAndHide ? View.VISIBLE : View.GONE);
        updateNextVisibility();
    }

    /**
     * Any swatch but the first hides the link card, leaving a coloured text card; going back to
     * swatch 0 brings the card back if a preview URL is still set. A missing text colour is
     * replaced by the inverse of the background.
     */
    private void setColor(int position, String backgroundColor, String textColor) {
        currentColorPosition = position;

        if (position != 0) {
            richLinkView.setVisibility(View.GONE);
            updateCloseButton(false);
        }
        else if (!TextUtils.isEmpty(richViewUrlUnedited)) {
            richLinkView.setVisibility(View.VISIBLE);
            updateCloseButton(false);
        }

        int bcKcolor = Color.parseColor(backgroundColor);
        previewView.setBackgroundColor(bcKcolor);
        if (TextUtils.isEmpty(textColor)) {
            descriptionEditText.setTextColor(eColor.invertColor(bcKcolor));
        } else {
            descriptionEditText.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * Loads background and text colour pairs from white-label data. When none come back, random
     * pairs with inverted text colour are added until there are 7. White on black is then inserted
     * at index 0 and selected, so an empty source gives 8 swatches and a source of 3 gives 4.
     */
    void initColorAdapter() {
        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        repository.getCameraModuleBgAndTextColors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                List<Pair<String, String>> data = new ArrayList<>();
                if (list != null && list.size() != 0) {
                    // Available
                    data.addAll(list);
                } else {
                    // If we have any available list, then make sure to add it
                    if (list != null) {
                        data.addAll(list);
                    }
                    // Add any additional randomized
                    while (data.size() < 7) {
                        int p = eColor.randomColorInt();
                        int i = eColor.invertColor(p);
                        data.add(Pair.create(eColor.colorString(p), eColor.colorString(i)));
                    }

                }
                // Black and white as first item
                data.add(0, Pair.create(eColor.colorString(Color.argb(0xFF, 0xFF, 0xFF, 0xFF)), eColor.colorString(Color.argb(0xFF, 0, 0, 0))));
                setColor(0, data.get(0).first, data.get(0).second);
                adapter.setData(data);
            }, e -> {
                if (e != null) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Clears the link card and all media, then refreshes previews. The still image is always
     * deleted. The attached video is deleted only when this screen owns it, but is dropped from
     * state in both cases.
     */
    @OnClick(R.id.btnClosePreview)
    void clickCloseRichLinkView() {
        richViewUrlUnedited = null;
        setRichLinkViewVisible(false, false);
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            if (deleteMainAttachedAssetFile) {
                mainAttachedAssetFile.delete();
            }
            mainAttachedAssetFile = null;
        }
        if (mainAssetFile != null && mainAssetFile.exists()) {
            mainAssetFile.delete();
            mainAssetFile = null;
        }
        videoId = null;
        updateMainAsset();
    }

    /**
     * Opens the camera module on its camera tab with audio, YouTube, library and second view
     * disabled; the result comes back through mGetContent, as for the GIF and text variants, which
     * differ only in the landing tag.
     */
    @OnClick(R.id.cameraButton)
    void clickCamera() {
        CameraModuleSettings settings = new CameraModuleSettings();
        settings.setDisable2ndView(true);
        settings.setDisableText(false);
        settings.setDisableAudio(true);
        settings.setDisableYouTube(true);
        settings.setDisableLibrary(true);
        settings.setDisableGif(false);
        settings.setDisableCamera(false);
        settings.setLandingFragment("fragment_tag_camera");
        mGetContent.launch(settings);
    }

    /**
     * The dispatcher asks for storage read permission first and calls launchLibrary only once it
     * is granted.
     */
    @OnClick(R.id.libraryButton)
    void clickLibrary() {
        PostV3FragmentPermissionsDispatcher.launchLibraryWithPermissionCheck(this);
    }

    // Library picker
    ActivityResultLauncher<SelectionCreator> mPickLibrary = registerForActivityResult(new LibraryPickerActivity.LibraryPickerActivityResultContract(), result -> {
        // A null result means the picker was cancelled, so previews are just refreshed; otherwise
        // both file fields are reset before the first picked path is processed.
        if (result == null) {
            updateMainAsset();
            return;
        }
        boolean attachedIsVideo = false;
        mainAssetFile = null;

        mainAttachedAssetFile = null;
        List<String> pathList = BundleHelp.getStringArrayList(result, "extra_result_selection_path", null);
        if (pathList != null && pathList.size() > 0) {
            File pickedFile = new File(pathList.get(0));
            if (pickedFile.exists()) {
                String pickedPath = pickedFile.getPath();
                String destPath = "";

                // make a copy of result before applying crop
                if (Utils.isImage(pickedPath)) {
                    // Images are copied to base + ".jpeg" and GIFs to base + ".gif". For a video a
                    // frame goes to base + ".jpeg" as the still preview, while the video itself is
                    // used from where it lies and marked as not owned, so it is never deleted.
                    destPath = resultPathNoExt + ".jpeg";
                } else if (Utils.isGif(pickedPath)) {
                    destPath = resultPathNoExt + ".gif";
                } else if (Utils.isVideo(pickedPath)) {
                    destPath = resultPathNoExt + ".jpeg";
                    attachedIsVideo = true;
                }
                try {
                    if (!TextUtils.isEmpty(destPath)) {
                        mainAssetFile = new File(new URI(destPath));
                        if (!Utils.isVideo(pickedPath)) {
                            FileHelp.copyFileUsingFileUtils(pickedFile, mainAssetFile, true);
                        } else {
                            // Use a frame of the video as the preview image
                            final Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(pickedFile.getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                            // The full-screen video frame is written as the preview still; the
                            // try-with-resources closes the stream even if compression fails.
                            try (final FileOutputStream fos = new FileOutputStream(mainAssetFile)) {
                                bmThumbnail.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            }
                        }
                    }
                    if (attachedIsVideo) {
                        mainAttachedAssetFile = new File(pickedPath);
                        deleteMainAttachedAssetFile = false;
                    }
                } catch (Exception e) {
                    Timber.e(e, "Error copying library item.");
                }
            }
        }

        // A preview still that was written goes to the cropper first; the crop result then
        // refreshes the previews. Without one the previews are refreshed directly.
        if (mainAssetFile != null && mainAssetFile.exists()) {
            toCropImage();
        } else {
            updateMainAsset();
        }
    });

    /**
     * An existing cropped file replaces the preview still before refreshing. An empty path, as
     * when cropping is cancelled, leaves the state untouched and skips the refresh.
     */
    ActivityResultLauncher<CropperActivity.Params> mCropImage = registerForActivityResult(new CropperActivity.CropperActivityResultContract(), outputPath -> {
        if (!TextUtils.isEmpty(outputPath)) {
            File resultFile = new File(outputPath);
            if (resultFile.exists()) {
                mainAssetFile = resultFile;
            }
            updateMainAsset();
        }
    });

    /**
     * Opens the media picker for one item of any type, showing one media type at a time, with
     * image and video size limits in MB from white-label settings. The picked paths come back
     * through mPickLibrary.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void launchLibrary() {

        final int maxImageSize = whiteLabelSettingPresenter().getMaxImageUploadSizeMB();
        final int maxVideoSize = whiteLabelSettingPresenter().getMaxVideoUploadSizeMB();

        mPickLibrary.launch(Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .countable(false)
                .captureStrategy(
                        new CaptureStrategy(true,"com.skylab.mindmoviesprovider", "test"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(false)
                .maxOriginalSize(maxImageSize)
                .maxOriginalVideoSize(maxVideoSize)
                .showPreview(false)
                .showCheck(false)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                }));
    }

    @OnClick(R.id.gifButton)
    void clickGif() {
        CameraModuleSettings settings = new CameraModuleSettings();
        settings.setDisable2ndView(true);
        settings.setDisableText(false);
        settings.setDisableAudio(true);
        settings.setDisableYouTube(true);
        settings.setDisableLibrary(true);
        settings.setDisableGif(false);
        settings.setDisableCamera(false);
        settings.setLandingFragment("fragment_tag_gif");
        mGetContent.launch(settings);
    }

    /**
     * Takes the video id and both files from the camera module. It then checks size against the
     * white-label limit: a video is measured by its attached file, anything else by the still. For
     * example a 120 MB video over a 100 MB limit shows the too-big dialog and clears all three
     * fields. A null result clears the files but keeps videoId.
     */
    ActivityResultLauncher<CameraModuleSettings> mGetContent = registerForActivityResult(new GetMediaAsset(), result -> {
        IncapableCause cause = null;
        if (result != null) {
            videoId = result.videoId();
            mainAssetFile = result.resultFile();
            mainAttachedAssetFile = result.attachedResultFile();
            deleteMainAttachedAssetFile = true;
            // isVideo reads mainAttachedAssetFile, so the assignments just above must come first
            // for the size and limit choice to follow the new result.
            float mbSize = PhotoMetadataUtils.getSizeInMB(isVideo() ? mainAttachedAssetFile.length() : (mainAssetFile != null ? mainAssetFile.length() : 0));
            boolean isCapableMaxSize = isVideo() ? mbSize > whiteLabelSettingPresenter().getMaxVideoUploadSizeMB() : mbSize > whiteLabelSettingPresenter().getMaxImageUploadSizeMB();
            if (isCapableMaxSize) {
                final String title = getString(isVideo() ? R.string.video_too_big_title : R.string.image_too_big_title);
                final String message = getString(isVideo() ? R.string.video_too_big_blurb : R.string.image_too_big_blurb);
                cause = new IncapableCause(IncapableCause.DIALOG, title, message);
                videoId = null;
                mainAssetFile = null;
                mainAttachedAssetFile = null;
            }
            IncapableCause.handleCause(getContext(), cause);
        } else {
            mainAssetFile = null;
            mainAttachedAssetFile = null;
        }

        updateMainAsset();
    });

    @OnClick(R.id.textImageButton)
    void clickTextImage() {
        CameraModuleSettings settings = new CameraModuleSettings();
        settings.setDisable2ndView(true);
        settings.setDisableText(false);
        settings.setDisableAudio(true);
        settings.setDisableYouTube(true);
        settings.setDisableLibrary(true);
        settings.setDisableGif(false);
        settings.setDisableCamera(false);
        settings.setLandingFragment("fragment_tag_text");
        mGetContent.launch(settings);
    }

    /**
     * The only variant with the YouTube tab enabled; it has no button of its own and is reached
     * through the landing tag in onStart.
     */
    void clickYouTube() {
        CameraModuleSettings settings = new CameraModuleSettings();
        settings.setDisable2ndView(true);
        settings.setDisableText(false);
        settings.setDisableAudio(true);
        settings.setDisableYouTube(false);
        settings.setDisableLibrary(true);
        settings.setDisableGif(false);
        settings.setDisableCamera(false);
        settings.setLandingFragment("fragment_you_tube");
        mGetContent.launch(settings);
    }

    /**
     * Opens post settings with the current location, tagged connections, visibility and share
     * toggles; visibility stays editable only when forcePrivateVisibility is false.
     */
    @OnClick(R.id.postSettingsButton)
    void clickPostSettings() {
        PostSettingsActivity.startForResult(this, PostSettingsActivity.createExtras(getSelectedLocation(), mSelectedConnections, postVisibility, !forcePrivateVisibility(), isDoSocialShare(SocialShareType.FACEBOOK), isDoSocialShare(SocialShareType.INSTAGRAM), isDoSocialShare(SocialShareType.SMS_EMAIL_MORE)), POST_SETTINGS);
    }

    /**
     * An OK result overwrites the tagged connections, the location (default location if missing)
     * and visibility (PUBLIC if missing), and stores the three share toggles on the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case POST_SETTINGS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Bundle extras = data.getExtras();
                    mSelectedConnections = BundleHelp.getParcelableArrayList(extras, "result_selected_connections");
                    mSelectedLocation = BundleHelp.getParcelable(extras, "result_selected_location", getDefaultLocation());
                    postVisibility = BundleHelp.getParcelable(extras, "result_selected_visibility", Visibility.PUBLIC);
                    final boolean fb = extras.getBoolean("result_share_facebook_toggled", false);
                    final boolean is = extras.getBoolean("result_share_instagram_toggled", false);
                    final boolean sm = extras.getBoolean("result_share_more_toggled", false);
                    setDoSocialShare(SocialShareType.FACEBOOK, fb);
                    setDoSocialShare(SocialShareType.INSTAGRAM, is);
                    setDoSocialShare(SocialShareType.SMS_EMAIL_MORE, sm);
                }
                break;
        }
    }

    // Local storage helper methods

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showStorageRationale(PermissionRequest request) {
        // Shows the storage rationale dialog or re-requests the permission; nothing happens when
        // the fragment is already detached.
        Context context = getContext();
        if (context != null) {
            Navigator.showStorageDialogOrRequestPermission(context, request);
        }
    }

    private void updateNextVisibility() {
        // && binds tighter than ||, so posting is allowed when a media preview shows, or when
        // photo_verify is 0 and there is caption text or a link card. For example photo_verify 1
        // with text only stays disabled, while adding an image enables it.
        boolean isEnabled = photo_verify == 0 && (!WidgetHelp.isFieldEmpty(descriptionEditText.getEditText()) || isLinkPreviewShowing()) || isAssetShowing();
        post_activity_button.setEnabled(isEnabled);
        // A link card and a media preview never show together; the media wins and the card is
        // hidden.
        if (isLinkPreviewShowing() && isAssetShowing()) {
            setRichLinkViewVisible(false, false);
        }
    }

    /**
     * Bound but empty, so a tap on the link card is consumed and does nothing.
     */
    @OnClick(R.id.richLinkView)
    void clickRichLinkView() {
    }

    /**
     * Rebuilds every media preview from the current fields: the still, a looping ExoPlayer for an
     * attached video, and the YouTube player when videoId is set. Each one not backed by data is
     * hidden, and the close and post buttons are refreshed at the end.
     */
    private void updateMainAsset() {
        // Validate asset status
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
            // Once the still image is laid out, the video view takes its measured height, so the
            // video replaces the still at the same size when playback begins.
            WidgetHelp.addOnGlobalLayoutListener(ivMainAssetPreview, true, () -> {
                if (ivMainAssetPreview.getMeasuredHeight() > 0) {
                    pvMainVideoPreview.getLayoutParams().height = ivMainAssetPreview.getMeasuredHeight();
                }
            });
        }
        if (mainAssetFile != null && mainAssetFile.exists()) {
            if (GlideHelp.isValidContextForGlide(getContext())) {
                // Memory and disk caches are skipped so a file rewritten at the same path, such as
                // base + ".jpeg" after a new pick or crop, is read fresh.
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
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath())) {
            // Video
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getString(R.string.app_name)));
            // The player loops a single local file and starts as soon as it is ready. Any previous
            // player is stopped and released before the new one is attached, so only one holds a
            // decoder.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(mainAttachedAssetFile)));

            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(getContext())
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
            trackSelector.setParameters(
                    new DefaultTrackSelector.ParametersBuilder(/* context= */ getContext()).build());

            SimpleExoPlayer.Builder builder =
                    new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);
            SimpleExoPlayer player = builder.build();

            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(true);

            Player oldPlayer = pvMainVideoPreview.getPlayer();
            if (oldPlayer != null) {
                oldPlayer.stop();
                oldPlayer.release();
            }
            pvMainVideoPreview.setPlayer(player);
            // The still stays on screen until playback actually starts; then the video view takes
            // its place and the close button and post button are updated.
            Player.Listener playerListener = new Player.Listener() {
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
            };
            player.addListener(playerListener);
            player.setMediaSource(mediaSource);
            player.prepare();
        } else {
            // Without an attached video, any existing player is stopped and released and the video
            // view hidden.
            Player p = pvMainVideoPreview.getPlayer();
            if (p != null) {
                p.stop();
                p.release();
            }
            pvMainVideoPreview.setVisibility(View.GONE);
        }
        // Handle video id
        if (!TextUtils.isEmpty(videoId)) {
            // A YouTube id hides the still and video previews and shows the YouTube player in
            // their place.
            playYoutubeVideo(videoId);
        } else {
            ytMainYouTubePreview.setVisibility(View.GONE);
        }
        updateCloseButton(false);
        updateNextVisibility();
    }

    /**
     * Initialises the embedded YouTube player with the listener that captures it on ready.
     * Initialisation errors are only logged. The player's own controls are hidden and it starts
     * out of full screen; the full-screen callbacks do nothing.
     */
    private void initializeYouTubePlayer() {
        try {
            ytMainYouTubePreview.initialize(youtubeInitializationListener, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
     * Shows only the YouTube preview and posts the runnable, which loads the id held in the
     * videoId field once the player is ready.
     */
    private void playYoutubeVideo(final String videoId) {
        ytMainYouTubePreview.setVisibility(View.VISIBLE);
        pvMainVideoPreview.setVisibility(View.GONE);
        ivMainAssetPreview.setVisibility(View.GONE);
        AppHelp.getHandler().post(playVideoRunnable);
    }

    private boolean isLinkPreviewShowing() {
        return richLinkView.getVisibility() == View.VISIBLE;
    }

    /**
     * True when the still image, the video player or the YouTube player is visible, which is what
     * updateNextVisibility and the link card loader check.
     */
    private boolean isAssetShowing() {
        return ivMainAssetPreview.getVisibility() == View.VISIBLE || pvMainVideoPreview.getVisibility() == View.VISIBLE || ytMainYouTubePreview.getVisibility() == View.VISIBLE;
    }

    /**
     * Work goes through runOnUiThread because this is also called from the save thread and from
     * upload callbacks. One dialog is created on first use and reused after, and nothing happens
     * when the fragment is detached.
     */
    private void showProgressDialog() {
        final Activity a = getActivity();
        if (a == null) return;
        a.runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.sending_ellipsis));
            }
            progressDialog.show();
        });
    }

    private void hideProgressDialog() {
        final Activity a = getActivity();
        if (a == null) return;
        a.runOnUiThread(() -> {
            if (progressDialog != null) progressDialog.dismiss();
        });
    }

    /**
     * Attached by finishWithResult when set; null means only the result code is returned.
     */
    private Intent resultIntent;
    private Thread saveResultThread;

    /**
     * In return-result mode the composed files, caption and video id go straight back to the
     * caller. Otherwise hashtags are processed, links resolved and the preview URL waited on. The
     * editor is then frozen into a plain card, and after layout the preview is captured to files
     * on a worker thread before onPostActivity publishes.
     */
    @OnClick(R.id.post_activity_button)
    protected void onOk() {
        if (isReturnResult()) {
            resultIntent = IntentHelp.build().setExtras(BundleHelp.build().putParcelable("result", getResult()).getBundle()).getIntent();
            finishWithResult(Activity.RESULT_OK);
        } else {
            descriptionEditText.processPotentialHashTag();
            WidgetHelp.closeKeyboard(getActivity(), descriptionEditText.getEditText(), true, true, true);
            updateCloseButton(true);
            showProgressDialog();
            processTextForUrl(false, descriptionEditText.getText().toString(), (status, response, e, obj) -> {
                // Wait for rich link preview if url exists
                updateRichViewUrl(true, () -> {
                    // Runs after link processing and the preview load have both finished, so the
                    // capture below shows the final card state.
                    hideProgressDialog();
                    updateCloseButton(true);
                    descriptionEditText.setCursorVisible(false);
                    descriptionEditText.getEditText().setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
                    descriptionEditText.displayTextCounter(false);
                    description = WidgetHelp.getString(descriptionEditText.getEditText());

                    // An empty caption is hidden so it takes no space in the captured preview.
                    if (TextUtils.isEmpty(description)) descriptionEditText.setVisibility(View.GONE);

                    // A playing video is stopped and swapped for its still frame, so the captured
                    // preview shows the still.
                    if (pvMainVideoPreview.getVisibility() == View.VISIBLE) {
                        Player player = pvMainVideoPreview.getPlayer();
                        if (player != null) {
                            player.stop();
                        }
                        pvMainVideoPreview.setVisibility(View.GONE);
                        ivMainAssetPreview.setVisibility(View.VISIBLE);
                    }

                    // Once the preview is laid out, capture it and post
                    WidgetHelp.addOnGlobalLayoutListener(previewView, true, () -> {
                        // Runs once the invalidate and requestLayout below have laid out the
                        // frozen preview; it does nothing if the fragment has already left its
                        // activity.
                        Activity a = getActivity();
                        if (a == null) return;
                        a.runOnUiThread(() -> {
                            // old school Thread implementation
                            saveResultThread = new Thread(() -> {
                                // File writes happen on this thread; onCancel interrupts it
                                // through saveResultThread.
                                try {
                                    // The "_v1.png" suffix keeps this capture apart from the main
                                    // asset copy made from the same base path. A leftover file
                                    // from an earlier attempt is deleted first.
                                    final String resultPath = resultPathNoExt + "_v1" + ".png";
                                    resultFile = new File(new URI(resultPath));
                                    if (resultFile.exists()) {
                                        resultFile.delete();
                                    }

                                    // A failed capture is logged and resultFile set to null, so
                                    // onPostActivity leaves the cover out instead of uploading a
                                    // partial file.
                                    try {
                                        Bitmap image = ImageHelp.viewToBitmap(previewView);
                                        FileOutputStream out = new FileOutputStream(resultFile);
                                        image.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        out.close();
                                    } catch (Throwable screenshotError) {
                                        Timber.e(screenshotError, "Failed to create screenshot of previewView");
                                        resultFile = null;
                                    }

                                    if (isLinkPreviewShowing()) {
                                        // Create link preview
                                        final String linkPreviewPath = resultPathNoExt + "_link_preview" + ".png";
                                        linkPreviewFile = new File(new URI(linkPreviewPath));
                                        if (linkPreviewFile.exists()) {
                                            linkPreviewFile.delete();
                                        }
                                        Bitmap image = ImageHelp.viewToBitmap(richLinkView);
                                        FileOutputStream out = new FileOutputStream(linkPreviewFile);
                                        image.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        out.close();
                                    }

                                    // Validate each result
                                    if (resultFile != null && resultFile.exists()) {
                                        Timber.d("Post v1 screengrab saved to %s", resultFile.getAbsolutePath());
                                    } else {
                                        Timber.e("Error saving thumbnail from video.");
                                    }

                                    showProgressDialog();
                                    if (getActivity() != null) {
                                        String urlToGriply = richLinkView.getCurrentUrl();
                                        // Hack for setting urlToGriply
                                        if (TextUtils.isEmpty(urlToGriply) && !TextUtils.isEmpty(richViewUrlBackup)) {
                                            if (currentUrls != null && currentUrls.size() > 0 && currentUrls.contains(richViewUrlBackup)) {
                                                urlToGriply = TextHelp.ensureHttpPrefix(richViewUrlBackup, true, false);
                                            }
                                        }
                                        // Mentions are read from the watcher now so the post
                                        // carries the final set.
                                        mMentionables = mMentionsWatcher.getMentionables();
                                        if (!TextUtils.isEmpty(urlToGriply)) {
                                            final String mUrlToGriplyFinal = urlToGriply;
                                            // mInternalUrlGriply starts as the plain URL and is
                                            // replaced by the short form only on success, then
                                            // publishing continues on the UI thread either way.
                                            getAndTrackGriplyUrl(urlToGriply, (status1, response1, e1, o1) -> {
                                                mInternalUrlGriply = mUrlToGriplyFinal;
                                                if (status1.equals(Status.Valid)) {
                                                    mInternalUrlGriply = response1.getMessage();
                                                }
                                                a.runOnUiThread(() -> {
                                                    onPostActivity();
                                                });
                                            });
                                        } else {
                                            a.runOnUiThread(() -> {
                                                onPostActivity();
                                            });
                                        }
                                    }
                                } catch (final Exception e2) {
                                    Timber.e(e2, "Error creating text post.");
                                    hideProgressDialog();
                                } catch (final Throwable t) {
                                    Timber.e(t, "Error creating text post.");
                                    hideProgressDialog();
                                }
                            });
                            saveResultThread.start();
                        });
                    });

                    previewView.invalidate();
                    previewView.requestLayout();
                    return null;
                });
            });
        }
    }

    /**
     * Stops any video, then picks one path. A non-repost in return-result mode hands back the
     * composed result. A repost republishes the original. If any captured or picked file exists,
     * the uploads run first. Otherwise the post is created directly.
     */
    private void onPostActivity() {
        showProgressDialog();
        if (pvMainVideoPreview != null) {
            Player p = pvMainVideoPreview.getPlayer();
            if (p != null) {
                p.stop();
            }
        }
        if (isReturnResult() && !isRepost) {
            // Intent result of post
            resultIntent = IntentHelp.build().setExtras(BundleHelp.build().putParcelable("result", getResult()).getBundle()).getIntent();
            finishWithResult(Activity.RESULT_OK);
        } else {
            if (isRepost) {
                performRepost(albumTitle, assetId, getPostAlbumTypes(), postAlbum, additionalAnalyticsTags != null ? new ArrayList<>(additionalAnalyticsTags) : null);
            } else if (((resultFile != null && resultFile.exists())
                    || (linkPreviewFile != null && linkPreviewFile.exists())
                    || (mainAssetFile != null && mainAssetFile.exists()))) {
                performUploadAssets(resultFile, attachedResultFile, linkPreviewFile, mainAssetFile, mainAttachedAssetFile);
            } else {
                afterUploadAssets();
            }

        }
    }

    /**
     * Stops a capture in progress and deletes the temp files this screen owns: the capture, the
     * still and, when owned, the attached video. It then finishes with RESULT_CANCELED.
     */
    @OnClick(R.id.btn_back)
    protected void onCancel() {
        if (saveResultThread != null) {
            saveResultThread.interrupt();
            saveResultThread = null;
        }
        if (resultFile != null && resultFile.exists()) {
            resultFile.delete();
            resultFile = null;
        }
        if (mainAssetFile != null && mainAssetFile.exists()) {
            mainAssetFile.delete();
            mainAssetFile = null;
        }
        if (mainAttachedAssetFile != null && mainAttachedAssetFile.exists()) {
            if (deleteMainAttachedAssetFile) {
                mainAttachedAssetFile.delete();
            }
            mainAttachedAssetFile = null;
        }
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Sets the result on the host activity, with resultIntent when present, and finishes it;
     * nothing happens when the fragment is detached.
     */
    protected void finishWithResult(int resultCode) {
        Activity a = getActivity();
        if (a != null) {
            if (resultIntent != null) {
                a.setResult(resultCode, resultIntent);
            } else {
                a.setResult(resultCode);
            }
            a.finish();
        }
    }

    // Activity result helper methods

    public long getAnAssetId(ArrayList<TaskTypeResponse> list) {
        // A task whose activity type uses the user image returns the profile avatar's asset id at
        // once. Otherwise asset ids of every bottom-tier task are pooled and one is chosen
        // uniformly. For example pools [5, 6] and [7] give each of 5, 6 and 7 a one-in-three
        // chance, and an empty pool gives -1.
        List<Long> idList = new ArrayList<>();
        if (list != null) {
            for (TaskTypeResponse taskType : list) {
                if (taskType.activity_type != null && taskType.activity_type.getImage_type().equals("user")) {
                    return AccountHelp.profile().getProfileInfo().getProfileAvatar().getAssetId();
                } else if (taskType.linkto == null) {
                    if (taskType.assetIds != null) {
                        idList.addAll(taskType.assetIds);
                    }
                }
            }
        }
        if (idList.size() > 0) {
            return idList.get(kotlin.random.Random.Default.nextInt(0, idList.size()));
        } else {
            return -1;
        }
    }

    /**
     * The post type predicates compare postType with fixed strings; parseExtras always sets it, so
     * these do not see null after that.
     */
    public boolean isChatPost() {
        return postType.equals("chat_post_type");
    }

    private boolean isReturnResult() {
        return postType.equals("return_result");
    }

    public boolean isActivityPost() {
        return postType.equals("activity_post_type");
    }

    public boolean isTournamentPost() {
        return postType.equals("tournament_post_type");
    }

    private boolean isYouTubeLiveStream() {
        return isYouTubeLiveStream;
    }

    /**
     * Chat posts and return-result posts never offer social sharing; tagging people and places is
     * blocked only in return-result mode.
     */
    public boolean allowSocialShares() {
        return !(isChatPost() || isReturnResult());
    }

    private boolean isYouTubeVideo() { return !TextUtils.isEmpty(videoId); }

    public boolean allowTaggingPeople() {
        return !isReturnResult();
    }

    public boolean allowTaggingLocation() {
        return !isReturnResult();
    }

    /**
     * A group is public only when its visibility is PUBLIC and its public permissions allow both
     * read and write; a null album counts as not public.
     */
    private Boolean isGroupPublic(AlbumFullResponse groupAlbumFullResponse) {
        boolean result = false;
        if (groupAlbumFullResponse == null) return false;
        if (Visibility.PUBLIC.equals(groupAlbumFullResponse.getVisibility())
                && groupAlbumFullResponse.getPublicPermissions().canRead()
                && groupAlbumFullResponse.getPublicPermissions().canWrite()) {
            result = true;
        }
        return result;
    }

    /**
     * Same test as isGroupPublic, applied to a page album.
     */
    private Boolean isPagePublic(AlbumFullResponse pageAlbumFullResponse) {
        boolean result = false;
        if (pageAlbumFullResponse == null) return false;
        if (Visibility.PUBLIC.equals(pageAlbumFullResponse.getVisibility()) && pageAlbumFullResponse.getPublicPermissions().canRead()
                && pageAlbumFullResponse.getPublicPermissions().canWrite()) {
            result = true;
        }
        return result;
    }

    /**
     * True when any listed album type is a group type; a null list gives false.
     */
    private Boolean isPostTypeAGroupPost(List<String> postTypes) {
        Boolean result = false;
        if (postTypes != null) {
            for (String p : postTypes) {
                if (isPostTypeAGroupPost(p)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Matches by prefix only, so "GroupV2ID123" and "GroupID45" both count and anything after the
     * prefix is ignored.
     */
    private Boolean isPostTypeAGroupPost(String postType) {
        Boolean result = false;
        if (postType != null) {
            result = (postType.startsWith("GroupID") || postType.startsWith("GroupV2ID"));
        }
        return result;
    }

    private Boolean isPostTypeAPagePost(List<String> postTypes) {
        Boolean result = false;
        if (postTypes != null) {
            for (String p : postTypes) {
                if (isPostTypeAPagePost(p)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private Boolean isPostTypeAPagePost(String postType) {
        Boolean result = false;
        if (postType != null) {
            result = (postType.startsWith("PageID") || postType.startsWith("PageV2ID"));
        }
        return result;
    }

    /**
     * Decides by file name extension, reading the file set that activity_version selects; any
     * other version gives false.
     */
    private boolean isGif() {
        if (activity_version == 1 && resultFile != null) {
            return Utils.isGif(resultFile.getName());
        }
        if (activity_version == 2 && mainAssetFile != null) {
            return Utils.isGif(mainAssetFile.getName());
        }
        return false;
    }

    /**
     * Besides the extension, the file must still exist on disk, so a deleted attachment no longer
     * counts as a video.
     */
    private boolean isVideo() {
        if (activity_version == 1 && attachedResultFile != null) {
            return attachedResultFile.exists() && Utils.isVideo(attachedResultFile.getAbsolutePath());
        }
        if (activity_version == 2 && mainAttachedAssetFile != null) {
            return mainAttachedAssetFile.exists() && Utils.isVideo(mainAttachedAssetFile.getAbsolutePath());
        }
        return false;
    }

    // Activity Creation Helper methods

    private void setDoSocialShare(SocialShareType socialShareType, boolean doShare) {
        // Share toggles live on CreatePostActivity; under any other host they are dropped here and
        // isDoSocialShare reports false.
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            ((CreatePostActivity) f).setDoSocialShares(socialShareType, doShare);
        }
    }

    private boolean isDoSocialShare(SocialShareType socialShareType) {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            return ((CreatePostActivity) f).isDoSocialShare(socialShareType);
        }
        return false;
    }

    /**
     * CreatePostActivity performs the chosen shares and then finishes with RESULT_OK and
     * resultIntent; under another host nothing happens here, so the screen stays open.
     */
    private void doSocialShares(AlbumResponse albumResponse, NoteFullResponse noteFullResponse) {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            ((CreatePostActivity) f).doSocialSharesAndFinishWithResult(Activity.RESULT_OK, resultIntent, albumResponse, noteFullResponse);
        }
    }

    /**
     * Bundles the still, the attached video, the caption and the YouTube id as the return-result
     * payload.
     */
    private CameraModuleResult getResult() {
        final String caption = WidgetHelp.getString(descriptionEditText.getEditText());
        final CameraModuleResult result = new CameraModuleResult(mainAssetFile, mainAttachedAssetFile, caption, videoId);
        return result;
    }

    /**
     * The host accessors below read from CreatePostActivity and give null under any other host;
     * callers fall back accordingly, for example getSelectedLocation prefers a picked location
     * over the host default.
     */
    private TournamentResponse getTournamentResponse() {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            return ((CreatePostActivity) f).getTournamentResponse();
        }

        return null;
    }

    private LocationResponse getSelectedLocation() {
        return mSelectedLocation != null ? mSelectedLocation : getDefaultLocation();
    }

    private LocationResponse getDefaultLocation() {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            return ((CreatePostActivity) f).getDefaultLocation();
        }

        return null;
    }

    private Location getRawLocation() {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            return ((CreatePostActivity) f).getRawLocation();
        }

        return null;
    }

    private IChatWrapper getChatWrapper() {
        FragmentActivity f = getActivity();
        if (f instanceof CreatePostActivity) {
            return ((CreatePostActivity) f).getChatWrapper();
        }

        return null;
    }

    // Server Communication helper methods

    private ArrayList<String> getPostAlbumTypes() {
        // A repost uses only the original album's type. Otherwise the caller's list or the single
        // albumType is returned as a new list, so callers may change it.
        if (isRepost) {
            final ArrayList<String> result = new ArrayList<>();
            result.add(postAlbum.getAlbumType());
            return result;
        }
        return albumTypes == null ? new ArrayList<>(Collections.singletonList(albumType)) : new ArrayList<>(albumTypes);
    }

    /**
     * Uploads in a fixed chain: main asset, then link preview, then cover. A failed or skipped
     * main or link preview upload leaves that field as it was and the chain goes on. Only a failed
     * cover upload stops the post through onFailedToCreate.
     */
    private void performUploadAssets(final File mediaFile, final File attachedMediaFile, File linkPreviewFile, File mainAssetFile, File mainAttachedAssetFile) {
        uploadMainAsset(mainAssetFile, mainAttachedAssetFile, (status, response, e, o) -> {
            if (status == Status.Valid) {
                mainAsset = response;
            }
            uploadLinkPreviewAsset(linkPreviewFile, (status1, response1, e1, o1) -> {
                if (status1 == Status.Valid) {
                    linkPreviewAsset = response1;
                }
                uploadCoverAsset(mediaFile, attachedMediaFile, (status2, response2, e2, o2) -> {
                    switch (status2) {
                        case Valid:
                            assetId = response2 != null ? response2.getAssetId() : null;
                            afterUploadAssets();
                            break;
                        default:
                            onFailedToCreate();
                            if (e2 != null) {
                                e2.printStackTrace();
                            }
                            break;
                    }
                });
            });
        });
    }

    /**
     * Skips the cover upload with a valid null result when cover saving is turned off globally, or
     * when no capture file exists; the caller then sets assetId to null. Otherwise the capture
     * goes up with any attached file, each typed by the MIME type of its extension.
     */
    private void uploadCoverAsset(final File originalMediaFile, final File attachedMediaFile, IOnFinished<AssetResponse> onFinishedListener) {

        if (ActivityItem.disable_saving_text_post_cover_image) {
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(Status.Valid, null, null);
            }
            return;
        }

        String originalMediaFilePath = null;
        String originalMediaFileType = null;
        String attachedMediaFilePath = null;
        String attachedMediaFileType = null;

        if (originalMediaFile != null && originalMediaFile.exists()) {
            originalMediaFilePath = originalMediaFile.getAbsolutePath();
            originalMediaFileType =
                    MediaType.parse(
                        MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                originalMediaFile.getAbsolutePath()))).toString();
        }
        if (attachedMediaFile != null && attachedMediaFile.exists()) {
            attachedMediaFilePath = attachedMediaFile.getAbsolutePath();
            attachedMediaFileType =
                    MediaType.parse(
                        MimeUtils.guessMimeTypeFromExtension(
                            MimeUtils.getFileExtension(
                                attachedMediaFile.getAbsolutePath()))).toString();
        }

        if (originalMediaFilePath == null) {
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(Status.Valid, null, null);
            }
            return;
        }

        AltazoApiHelper.set(PostV3Fragment.this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        originalMediaFilePath,
                        null,
                        originalMediaFileType,
                        attachedMediaFilePath,
                        attachedMediaFileType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        onFinishedListener);
    }

    /**
     * A null file reports Invalid, which keeps linkPreviewAsset unchanged; otherwise the snapshot
     * is uploaded with the link preview key and its MIME type from the extension.
     */
    private void uploadLinkPreviewAsset(final File linkPreviewFile, IOnFinished<AssetResponse> onFinishedListener) {

        if (linkPreviewFile == null) {
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(Status.Invalid, null, null);
            }
            return;
        }

        String originalMediaFilePath = null;
        String originalMediaFileType = null;

        if (linkPreviewFile != null && linkPreviewFile.exists()) {
            originalMediaFilePath = linkPreviewFile.getAbsolutePath();
            originalMediaFileType =
                    MediaType.parse(
                            MimeUtils.guessMimeTypeFromExtension(
                                    MimeUtils.getFileExtension(
                                            linkPreviewFile.getAbsolutePath()))).toString();
        }

        AltazoApiHelper.set(PostV3Fragment.this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        originalMediaFilePath,
                        null,
                        originalMediaFileType,
                        null,
                        null,
                        null,
                        null,
                        "link_preview_asset_id ",
                        null,
                        null,
                        null,
                        onFinishedListener);
    }

    /**
     * A null still reports Invalid and keeps mainAsset as it was. The attached file's extension is
     * lowercased before the MIME lookup, so "clip.MP4" and "clip.mp4" get the same type.
     */
    private void uploadMainAsset(final File mainAssetFile, final File mainAttachedFile, IOnFinished<AssetResponse> onFinishedListener) {

        if (mainAssetFile == null) {
            if (onFinishedListener != null) {
                onFinishedListener.onFinished(Status.Invalid, null, null);
            }
            return;
        }

        String originalMediaFilePath = null;
        String originalMediaFileType = null;
        String attachedMediaFilePath = null;
        String attachedMediaFileType = null;

        if (mainAssetFile != null && mainAssetFile.exists()) {
            originalMediaFilePath = mainAssetFile.getAbsolutePath();
            originalMediaFileType =
                    MediaType.parse(
                            MimeUtils.guessMimeTypeFromExtension(
                                    MimeUtils.getFileExtension(
                                            mainAssetFile.getAbsolutePath()))).toString();
        }
        if (mainAttachedFile != null && mainAttachedFile.exists()) {
            attachedMediaFilePath = mainAttachedFile.getAbsolutePath();
            attachedMediaFileType =
                    MediaType.parse(
                            MimeUtils.guessMimeTypeFromExtension(
                                    MimeUtils.getFileExtension(
                                            mainAttachedFile.getAbsolutePath()).toLowerCase(Locale.ROOT))).toString();
        }

        AltazoApiHelper.set(PostV3Fragment.this)
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        originalMediaFilePath,
                        null,
                        originalMediaFileType,
                        attachedMediaFilePath,
                        attachedMediaFileType,
                        null,
                        null,
                        "main_asset",
                        null,
                        null,
                        null,
                        onFinishedListener);
    }

    /**
     * Sends the post to its creator by type. Tournament posts come first. Non-repost activity
     * posts go to the group, the page or no target, in that order. Chat notes attach the main
     * asset, else the link preview. Any other type creates nothing here.
     */
    private void afterUploadAssets() {
        if (isTournamentPost()) {
            performCreateTournamentPost(albumTitle, assetId);
        } else if (isActivityPost() && !isRepost) {
            if (isGroupPost) {
                performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), this.postedFromGroupAlbum);
            } else if (isPagePost) {
                performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), this.postedFromPageAlbum);
            } else {
                performCreateAlbum(albumTitle, assetId, getPostAlbumTypes(), null);
            }

        } else if (isChatPost()) {
            // An empty caption is sent as null here; performCreateNote later turns it into a
            // single space.
            final String message = !WidgetHelp.isFieldEmpty(descriptionEditText.getEditText()) ? descriptionEditText.getText().toString() : null;

            Long uploadedAssetId = null;
            if (mainAsset != null) {
                uploadedAssetId = mainAsset.getAssetId();
            } else if (linkPreviewAsset != null) {
                uploadedAssetId = linkPreviewAsset.getAssetId();
            }

            performCreateChatNote(message, uploadedAssetId);
        }
    }

    /**
     * Publishes in two steps. First a post under "tournament-" plus the tournament's mission id,
     * for example "tournament-42", with analytics on and release done by hand. Then, on success, a
     * copy under the normal album type pointing at the new tournament album, with analytics off.
     * Connections are added last. A missing tournament gives id 0.
     */
    private void performCreateTournamentPost(final String title, final Long assetId) {
        showProgressDialog();

        ActivityItem.ObjectID objectId = new ActivityItem.ObjectID();
        objectId.type = "tournament";
        ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
        linkTo.value = "tournament";
        linkTo.title = getString(R.string.see_more);

        TournamentResponse tournamentResponse = getTournamentResponse();
        Long tournamentId = tournamentResponse != null ? tournamentResponse.getMissionId() : 0;

        ActivityPostFactory.startNewCreateActivity();
        ActivityPostFactory.updateCreateActivity()
                .title(title)
                .assetId(assetId)
                .albumTypes(new ArrayList<>(Collections.singletonList("tournament-" + tournamentId)))
                .parentTask(parentTask)
                .selectedTasks(selectedTaskTypeResponses)
                .unselectedTasks(unselectedTaskTypeResponses)
                .bottomTierCount(bottomTierCount)
                .taskTypeId(taskTypeId)
                .photoVerify(photo_verify)
                .videoId(videoId)
                .selectedLocation(getSelectedLocation())
                .rawLocation(getRawLocation())
                .objectId(objectId)
                .linkTo(linkTo)
                .sourceModel("tournament")
                .sourceId(tournamentId)
                .cardSize("large")
                .sendAnalytics(true)
                .autoReleaseOnFinish(false)
                .customFinishListener((status, response, e, extraData) -> {
                    // The factory's current builder is released before a new one is started for
                    // the second post.
                    ActivityPostFactory.releaseCreateActivity();
                    switch (status) {
                        case Valid:
                            ActivityPostFactory.startNewCreateActivity();
                            ActivityPostFactory.updateCreateActivity()
                                    .title(title)
                                    .assetId(assetId)
                                    .albumTypes(new ArrayList<>(Collections.singletonList(albumType)))
                                    .parentTask(parentTask)
                                    .selectedTasks(selectedTaskTypeResponses)
                                    .unselectedTasks(unselectedTaskTypeResponses)
                                    .bottomTierCount(bottomTierCount)
                                    .taskTypeId(taskTypeId)
                                    .photoVerify(photo_verify)
                                    .videoId(videoId)
                                    .selectedLocation(getSelectedLocation())
                                    .rawLocation(getRawLocation())
                                    .objectId(objectId)
                                    .linkTo(linkTo)
                                    .sourceModel("tournament")
                                    .sourceId(tournamentId)
                                    .cardSize("large")
                                    .sendAnalytics(false)
                                    .tournamentAlbumId(response.getAlbumId())
                                    .autoReleaseOnFinish(true)
                                    .customFinishListener((status1, response1, e1, extraData1) -> {
                                        switch (status1) {
                                            case Valid:
                                                performAddConnections(response);
                                                break;
                                            default:
                                                hideProgressDialog();
                                        }
                                    })
                                    .execute(null);
                            break;
                        default:
                            hideProgressDialog();
                    }
                })
                .execute(null);
    }

    /**
     * Republishes the original post once per album type with its content, link target, attribution
     * and visibility. The repost data is updated with the original's repost, comment and like
     * counts. On success the original's custom count goes up by 1 and the result flows on as for a
     * new post.
     */
    private void performRepost(final String title, final Long assetId, final List<String> albumTypes, final AlbumFullResponse albumToRepost, final ArrayList<String> additionalAnalyticsTags) {
        showProgressDialog();

        if (albumToRepost == null) {
            Log.e("FinalizePostFragment", "Unable to repost from empty post (parameter 'albumToRepost'");
            hideProgressDialog();
            return;
        }

        final ActivityAlbumMetaData repostActivityAlbumMetaData = AltazoProxy.toActivityAlbumMetaData(postAlbum.getMetaData(), postAlbum.getAlbumId());

        final ActivityItem activityItem = AltazoProxy.toActivityItem(postAlbum);
        final ActivityItem.ObjectID repostObjectId = activityItem.object_id;
        ActivityItem.LinkTo repostLinkTo = activityItem.linkto;
        final String repostSourceModel = activityItem.source_model;
        final Long repostSourceId = activityItem.source_id;
        ActivityItem.LinkTo repostAttributionLinkTo = activityItem.attributionLinkTo;

        for (String albumType : albumTypes) {

            ActivityItem.ActivityRepostData data;

            // Existing repost data is reused, so a repost of a repost keeps the first post's
            // owner, album id and start date; only fresh data is filled from postAlbum.
            if (activityItem.repostData != null) {
                data = activityItem.repostData;
            } else {
                data = new ActivityItem.ActivityRepostData();
                data.setOwner(postAlbum.getOwner());
                data.setAlbumId(postAlbum.getAlbumId());
                data.setStartDate(postAlbum.getStartDate());
            }
            data.setRepostCount(postAlbum.getCustomCount());
            data.setCommentsCount(postAlbum.getCommentsCount().longValue());
            data.setLikeCount(postAlbum.getLikeCount());
            repostActivityAlbumMetaData.setRepostData(data);

            ActivityPostFactory.startNewCreateActivity();
            ActivityPostFactory.updateCreateActivity()
                    .title(title)
                    .description(description)
                    .assetId(assetId)
                    .albumTypes(Collections.singletonList(albumType))
                    .categoryId(snapItTrackItCategoryId)
                    .parentTask(parentTask)
                    .selectedTasks(selectedTaskTypeResponses)
                    .unselectedTasks(unselectedTaskTypeResponses)
                    .additionalAnalyticsTags(additionalAnalyticsTags)
                    .bottomTierCount(bottomTierCount)
                    .taskTypeId(taskTypeId)
                    .photoVerify(photo_verify)
                    .videoId(videoId)
                    .selectedLocation(getSelectedLocation())
                    .rawLocation(getRawLocation())
                    .objectId(repostObjectId)
                    .linkTo(repostLinkTo)
                    .sourceModel(repostSourceModel)
                    .sourceId(repostSourceId)
                    .cardSize(activityItem.cardSize)
                    .tournamentAlbumId(activityItem.tournamentAlbumId)
                    .attributionLinkTo(repostAttributionLinkTo)
                    .visibility(activityItem.visibility)
                    .linkPreviewAsset(linkPreviewAsset)
                    .mainAsset(mainAsset)
                    .mentionables(mMentionables)
                    .repostData(data)
                    .metaDataOverride(repostActivityAlbumMetaData)
                    .autoReleaseOnFinish(true)
                    .sendAnalytics(false)
                    .customFinishListener((status, response, e, extraData) -> {
                        switch (status) {
                            case Valid:
                                AltazoApiHelper.noContext()
                                        .accountId(UserDBEntity.loggedInId())
                                        .albumApi()
                                        .updateCustomCount(
                                                albumToRepost.getAlbumId(), 1,null);
                                afterConnectionsCheck(response);
                                break;
                            default:
                                hideProgressDialog();
                        }
                    })
                    .execute(null);
        }
    }

    @SuppressWarnings("unused")
    private ActivityItem.LinkTo getRepostedAlbumGroupAttributionLinkTo(AlbumFullResponse postAlbum) {
        if (postAlbum != null && !TextUtils.isEmpty(postAlbum.getMetaData())) {
            ActivityAlbumMetaData repostActivityAlbumMetaData = AltazoProxy.toActivityAlbumMetaData(postAlbum.getMetaData(), postAlbum.getAlbumId());
            if (repostActivityAlbumMetaData != null) {
                return repostActivityAlbumMetaData.getAttributionLinkTo();
            }
        }
        return null;
    }

    @SuppressWarnings("unused")
    private ActivityItem.LinkTo getRepostedAlbumPageAttributionLinkTo(AlbumFullResponse postAlbum) {
        if (postAlbum != null && !TextUtils.isEmpty(postAlbum.getMetaData())) {
            ActivityAlbumMetaData repostActivityAlbumMetaData = AltazoProxy.toActivityAlbumMetaData(postAlbum.getMetaData(), postAlbum.getAlbumId());
            if (repostActivityAlbumMetaData != null) {
                return repostActivityAlbumMetaData.getAttributionLinkTo();
            }
        }
        return null;
    }

    /**
     * Creates one post per album type, adding an internal link when a short URL exists and group
     * or page attribution for targeted posts. A null taskTypeId takes the target album's id and
     * keeps it for later loop rounds. A response leads on to adding connections, and a null
     * response that carries the single-task analytics marker finishes with RESULT_OK.
     */
    private void performCreateAlbum(final String title, final Long assetId, final List<String> albumTypes, final AlbumFullResponse postedfromAlbum) {
        showProgressDialog();
        ActivityItem.LinkTo linkTo = null;

        if (!TextUtils.isEmpty(mInternalUrlGriply)) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.value = "internal_url";
            linkTo.title = getString(R.string.see_more);
            linkTo.url = mInternalUrlGriply;
        }

        for (String albumType : albumTypes) {

            ActivityItem.LinkTo attributionLinkTo = null;

            if (isGroupPost) {
                attributionLinkTo = generateGroupAttributionLinkTo(postedfromAlbum);
                if (taskTypeId == null) {
                    taskTypeId = postedfromAlbum.getAlbumId();
                }
            }

            if (isPagePost) {
                attributionLinkTo = generatePageAttributionLinkTo(postedfromAlbum);
                if (taskTypeId == null) {
                    taskTypeId = postedfromAlbum.getAlbumId();
                }
            }
            ActivityPostFactory.startNewCreateActivity();
            ActivityPostFactory.updateCreateActivity()
                    .title(title)
                    .description(description)
                    .assetId(assetId)
                    .albumTypes(Collections.singletonList(albumType))
                    .categoryId(snapItTrackItCategoryId)
                    .parentTask(parentTask)
                    .selectedTasks(selectedTaskTypeResponses)
                    .unselectedTasks(unselectedTaskTypeResponses)
                    .additionalAnalyticsTags(additionalAnalyticsTags)
                    .bottomTierCount(bottomTierCount)
                    .taskTypeId(taskTypeId)
                    .photoVerify(photo_verify)
                    .videoId(videoId)
                    .selectedLocation(getSelectedLocation())
                    .rawLocation(getRawLocation())
                    .objectId(null)
                    .linkTo(linkTo)
                    .sourceModel(null)
                    .sourceId(null)
                    .cardSize("large")
                    .sendAnalytics(true)
                    .attributionLinkTo(attributionLinkTo)
                    .visibility(postVisibility)
                    .linkPreviewAsset(linkPreviewAsset)
                    .mainAsset(mainAsset)
                    .mentionables(mMentionables)
                    .autoReleaseOnFinish(true)
                    .customFinishListener((status, response, e, extraData) -> {
                        switch (status) {
                            case Valid:
                                if (response != null) {
                                    performAddConnections(response);
                                } else if (doesExtraDataContain(extraData, "RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS")) {
                                    hideProgressDialog();
                                    resultIntent = IntentHelp.build().getIntent();
                                    finishWithResult(Activity.RESULT_OK);
                                }
                                break;
                            default:
                                hideProgressDialog();
                                break;
                        }
                    })
                    .execute(null);
        }
    }

    /**
     * Builds a link to "/groups/" plus the album id, titled with the group name; isAdminOrOwner is
     * true when the logged-in account owns the group or is an album admin. A null album gives
     * null.
     */
    private ActivityItem.LinkTo generateGroupAttributionLinkTo(AlbumFullResponse postedFromGroupAlbum) {
        ActivityItem.LinkTo linkTo = null;
        if (postedFromGroupAlbum != null) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.title = postedFromGroupAlbum.getTitle();
            linkTo.value = postedFromGroupAlbum.getAlbumId().toString();
            linkTo.url = "/groups/" + postedFromGroupAlbum.getAlbumId().toString();
            linkTo.isAdminOrOwner = postedFromGroupAlbum.getOwnerId().equals( UserDBEntity.loggedInId()) || postedFromGroupAlbum.isAlbumAdmin();
        }
        return linkTo;
    }
    
    /**
     * Like the group link but for "/pages/", adding the page cover URL. Verified starts false and
     * is replaced, along with the handle, from the page metadata when that metadata is present.
     */
    private ActivityItem.LinkTo generatePageAttributionLinkTo(AlbumFullResponse postedFromPageAlbum) {
        ActivityItem.LinkTo linkTo = null;
        if (postedFromPageAlbum != null) {
            linkTo = new ActivityItem.LinkTo();
            linkTo.title = postedFromPageAlbum.getTitle();
            linkTo.value = postedFromPageAlbum.getAlbumId().toString();
            linkTo.url = "/pages/" + postedFromPageAlbum.getAlbumId().toString();
            linkTo.coverURL = postedFromPageAlbum.getCoverAsset().getCoverURL();
            linkTo.verified = false;
            linkTo.isAdminOrOwner = postedFromPageAlbum.getOwnerId().equals(UserDBEntity.loggedInId()) || postedFromPageAlbum.isAlbumAdmin();
            if (this.postedFromPageAlbum.getMetaData() != null) {
                PageMetaData pageMetaData = AltazoProxy.toPageMetaData(postedFromPageAlbum.getMetaData(), postedFromPageAlbum.getAlbumId());
                linkTo.verified = pageMetaData.getVerified();
                linkTo.handle = pageMetaData.getHandle();
            }
        }
        return linkTo;
    }


    /**
     * True when any entry of extraData equals the given value; null or empty input gives false.
     */
    private boolean doesExtraDataContain(Object[] extraData, Object containsThisData) {
        if (extraData != null && containsThisData != null && extraData.length > 0) {
            for (Object data : extraData) {
                if (containsThisData.equals(data)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects account ids from tagged connections and from @-mentions, skipping other mentionable
     * kinds; an account both tagged and mentioned appears twice. For group or page posts the ids
     * are filtered by permission on the parent album first. With no ids at all it goes straight to
     * the result step.
     */
    private void performAddConnections(final AlbumFullResponse albumResponse) {
        if ((mSelectedConnections != null && mSelectedConnections.size() > 0)
            || (mMentionables != null && mMentionables.size() > 0)) {
            List<Long> verifyAccountIds = new ArrayList<>();
            List<Long> accountIds = new ArrayList<>();
            if (mSelectedConnections != null) {
                for (ConnectionResponse mSelectedConnection : mSelectedConnections) {
                    accountIds.add(mSelectedConnection.getConnectionAccountId());
                }
            }
            if (mMentionables != null) {
                for (Mentionable mentionable : mMentionables) {
                    if (mentionable instanceof AtMentionMentionable) {
                        accountIds.add(((AtMentionMentionable)mentionable).getAccountId());
                    }
                }
            }
            long parentAlbumId = getParentAlbumId();
            if (accountIds.size() > 0 && parentAlbumId != -1) {
                AltazoManager.verifyUserPermissionsOnAlbum(getContext(), accountIds, parentAlbumId, allowedIds -> {
                    verifyAccountIds.addAll(allowedIds);
                    performAddConnections(albumResponse, verifyAccountIds);
                });
            } else {
                verifyAccountIds.addAll(accountIds);
                performAddConnections(albumResponse, verifyAccountIds);
            }
        } else {
            afterConnectionsCheck(albumResponse);
        }
    }

    /**
     * Grants the listed accounts access to the new album. A failure only shows an error toast and
     * the flow still goes on to the result step, so the post itself is never rolled back.
     */
    private void performAddConnections(final AlbumFullResponse albumResponse, List<Long> verifyAccountIds) {

        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .performAddConnectionsToPermissionable(
                        PermissionableType.ALBUM,
                        albumResponse.getAlbumId(),
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        verifyAccountIds,
                        false,
                        (status, response, e, extraData) -> {
                            switch (status) {
                                case Valid:
                                    afterConnectionsCheck(albumResponse);
                                    break;
                                default:
                                    ToastHelp.textError("Error adding connections to Activity");
                                    afterConnectionsCheck(albumResponse);
                                    break;
                            }
                        });
    }

    /**
     * A group album takes precedence over a page album; -1 means the post has no parent album,
     * which skips the permission filtering.
     */
    private long getParentAlbumId() {
        if (this.postedFromGroupAlbum != null) {
            return this.postedFromGroupAlbum.getAlbumId();
        } else if (this.postedFromPageAlbum != null) {
            return this.postedFromPageAlbum.getAlbumId();
        } else {
            return -1;
        }
    }

    /**
     * Puts the created album in the result intent under EXTRA_OUTPUT, then lets the host run
     * social shares and finish.
     */
    private void afterConnectionsCheck(final AlbumFullResponse albumResponse) {
        resultIntent = new Intent();
        resultIntent.putExtra(MediaStore.EXTRA_OUTPUT, (Parcelable) albumResponse);
        // Create the activity Note

        if (!TextUtils.isEmpty(null)) {
            postActivityComment(albumResponse, null);
        } else {
            doSocialShares(albumResponse, null);
        }
    }

    /**
     * Adds a note to the album, then runs social shares whether or not the note was created,
     * passing the note only on success.
     */
    private void postActivityComment(final AlbumResponse albumResponse, String commentText) {
        showProgressDialog();
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performCreateNote(
                        ClassNameApiMap.ALBUM,
                        albumResponse.getAlbumId(),
                        commentText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response1, e, extraData) -> {
                            switch (status) {
                                case Valid:
                                    doSocialShares(albumResponse, response1);
                                    break;
                                default:
                                    doSocialShares(albumResponse, null);
                            }
                        });
    }

    /**
     * Resolves hashtags among the mentions first. The picked or default location becomes a
     * Location plus its name. The video id, internal link and hashtags are serialised as JSON
     * metadata for the note. Success returns the note under EXTRA_OUTPUT with RESULT_OK, and
     * failure finishes cancelled.
     */
    private void performCreateChatNote(final String comment, Long assetId) {
        showProgressDialog();
        final IChatWrapper chatWrapper = getChatWrapper();
        if (chatWrapper == null) {
            ToastHelp.textError("Error: album is null.");
            return;
        }

        HashTagCreator.getInstance().checkAndCreateHashTags(getContext(), mMentionables, hashTagResponseList -> {
            String locationDescription = null;
            Location location = null;
            LocationResponse locationResponse = getSelectedLocation();
            if (locationResponse != null) {
                location = new Location("gps");
                location.setLatitude(locationResponse.getLatitude());
                location.setLongitude(locationResponse.getLongitude());
                locationDescription = locationResponse.getName();
            }
            final ChatNoteMetaData chatNoteMetaData = new ChatNoteMetaData();
            chatNoteMetaData.setVideo_id(videoId);
            if (!TextUtils.isEmpty(mInternalUrlGriply)) {
                ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
                linkTo.value = "internal_url";
                linkTo.title = getString(R.string.see_more);
                linkTo.url = mInternalUrlGriply;
                chatNoteMetaData.setLinkto(linkTo);
            }
            if (hashTagResponseList != null) {
                AltazoProxy.applyMentionablesToChatNoteMetaData(chatNoteMetaData, hashTagResponseList);
            }
            final String meta_MetaDataMessage = Altazo.getInstance().getGson().toJson(chatNoteMetaData, ChatNoteMetaData.class);
            // At most one asset goes with the note; a null id sends no asset list.
            List<Long> assetIds = assetId != null ? Collections.singletonList(assetId) : null;
            final String finalLocationDescription = locationDescription;
            final Location finalLocation = location;
            AltazoApiHelper.set(getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .displayErrorUi(false)
                    .displayUi(false)
                    .noteApi()
                    .performCreateNote(
                            ClassNameApiMap.ALBUM,
                            chatWrapper.getChatId(),
                            TextUtils.isEmpty(comment) ? " " : comment,
                            assetIds,
                            null,
                            null,
                            null,
                            meta_MetaDataMessage,
                            finalLocationDescription,
                            finalLocation,
                            (status, response1, e, data) -> {

                                switch (status) {
                                    case Valid:
                                        resultIntent = new Intent();
                                        resultIntent.putExtra(MediaStore.EXTRA_OUTPUT, (Parcelable) response1);
                                        finishWithResult(Activity.RESULT_OK);
                                        break;
                                    default:
                                        finishWithResult(Activity.RESULT_CANCELED);
                                }
                            });
        });
    }

    // View Model helper methods

    public boolean isPostTrackable(ArrayList<TaskTypeResponse> list) {
        // True as soon as one task's activity type uses the bucket or user image type; a null list
        // or tasks without an activity type give false.
        if (list != null) {
            for (TaskTypeResponse taskType : list) {
                if (taskType.activity_type != null) {
                    if ("bucket".equals(taskType.activity_type.getImage_type())
                            || "user".equals(taskType.activity_type.getImage_type())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Crop image helper methods

    private void toCropImage() {
        // Starts the cropper only for an existing still; the result comes back through mCropImage.
        if (mainAssetFile != null && mainAssetFile.exists()) {
            mCropImage.launch(new CropperActivity.Params(mainAssetFile.getAbsolutePath()));
        }
    }

    /**
     * Only hides the loading dialog, leaving the screen open so the user can try posting again.
     */
    private void onFailedToCreate() {
        hideProgressDialog();
    }
}
