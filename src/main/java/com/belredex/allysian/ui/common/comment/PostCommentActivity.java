/*
 * Shows an editor where the user writes a new comment or edits an existing one, and hands the
 * outcome back to the caller as the activity result. onCreate copies ids, text and metadata from
 * the intent extras, binds a PostCommentPresenter to this activity as its view, and prepares the
 * mention-aware editor and a banner hidden above the screen. Tapping post checks connectivity and
 * length, then actionPostComment chooses a channel, training or edit call on the presenter. The
 * presenter answers through the View callbacks below, which toggle the progress bar, show error
 * toasts, or set RESULT_OK and finish; onDestroy unbinds it.
 */
package com.belredex.allysian.ui.common.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;

import java.util.List;

import timber.log.Timber;

public class PostCommentActivity extends BaseActivity implements PostCommentPresenter.View {

    /**
     * Intent extra keys read in onCreate; each is optional, and a missing key leaves its field
     * null.
     */
    public static final String POST_ID_KEY = "POST_ID_KEY";
    public static final String CHANNEL_ID_KEY = "CHANNEL_ID_KEY";
    public static final String LEVEL_ID_KEY = "LEVEL_ID_KEY";
    public static final String TIER_ID_KEY = "TIER_ID_KEY";
    public static final String COMMENT_ID = "COMMENT_ID";
    public static final String TEXT = "TEXT";
    public static final String PARENT_TYPE = "PARENT_TYPE";
    public static final String META_DATA = "META_DATA";

    /**
     * Result extra holding the new comment serialized to JSON by Gson; it is filled only after a
     * new comment succeeds, never after an edit.
     */
    public static final String COMMENT_RESULT = "comment_result";

    /**
     * Copied from the intent extras once in onCreate; mCommentId and mText together decide edit
     * mode (see isEditComment).
     */
    private String mPostId;
    private String mChannelId;
    private String mLevelId;
    private String mTierId;
    private String mCommentId;
    private String mText;
    private String mParentType;
    private String mMetadata;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.et_comment)
    RichEditorView txtComment;
    @BindView(R.id.tv_cancel)
    TextView cancelTextView;

    /**
     * Banner slid in by showEmptyComment; its height is captured after the first layout and stays
     * 0 until then.
     */
    private android.view.View forgotToComment;
    private int forgotToCommentHeight;
    private PostCommentPresenter postCommentPresenter;
    /**
     * Tracks mentions typed in the editor; in edit mode it is preloaded from the stored metadata
     * so existing mentions are sent again with the edited text.
     */
    private MentionableMentionWatcher mMentionsWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_comment);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository dataRepository = new TrainingDataRepository(serverAPI);
        postCommentPresenter = new PostCommentPresenter(dataRepository);
        postCommentPresenter.bindView(this);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras at all every field stays null, so the screen opens as a new comment, and
        // posting sends nothing because neither a channel id nor a level id is set.
        if (bundle != null) {
            if (bundle.containsKey(POST_ID_KEY)) {
                mPostId = bundle.getString(POST_ID_KEY);
            }

            if (bundle.containsKey(CHANNEL_ID_KEY)) {
                mChannelId = bundle.getString(CHANNEL_ID_KEY);
            }

            if (bundle.containsKey(LEVEL_ID_KEY)) {
                mLevelId = bundle.getString(LEVEL_ID_KEY);
            }

            if (bundle.containsKey(TIER_ID_KEY)) {
                mTierId = bundle.getString(TIER_ID_KEY);
            }

            if (bundle.containsKey(TEXT)) {
                mText = bundle.getString(TEXT);
            }

            if (bundle.containsKey(COMMENT_ID)) {
                mCommentId = bundle.getString(COMMENT_ID);
            }

            if (bundle.containsKey(PARENT_TYPE)) {
                mParentType = bundle.getString(PARENT_TYPE);
            }

            if (bundle.containsKey(META_DATA)) {
                mMetadata = bundle.getString(META_DATA);
            }
        }
        forgotToComment = findViewById(R.id.forgotToComment);
        // An empty click listener makes the banner clickable, so taps on it are consumed instead
        // of reaching the views beneath it.
        forgotToComment.setOnClickListener(view -> {});
        forgotToComment.setVisibility(android.view.View.VISIBLE);
        // The banner's height is only known after layout, so it is read in a one-shot global
        // layout listener that removes itself after its first call.
        forgotToComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                forgotToCommentHeight = forgotToComment.getHeight();
                // Hide the banner above the screen until it is needed
                ViewHelper.setY(forgotToComment, forgotToCommentHeight * -1);
                forgotToComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mMentionsWatcher = new MentionableMentionWatcher();
        txtComment.setEditTextShouldWrapContent(true);
        txtComment.setHint(getString(R.string.enter_your_comment));
        txtComment.addMentionWatcher(mMentionsWatcher);
        txtComment.getEditText().setBackground(null);
        txtComment.displayTextCounter(false);
        txtComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clears any error shown on the edit text as soon as the user types.
                txtComment.getEditText().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });

        // Edit mode pre-fills the text with the cursor at its end; when metadata came too,
        // mentions are rebuilt from it and highlighted. mCommentId must parse as a long here, or
        // Long.parseLong throws NumberFormatException.
        if (isEditComment()) {
            txtComment.setText(mText);
            txtComment.setSelection(mText.length());
            if (!TextUtils.isEmpty(mMetadata)) {
                ChatNoteMetaData formattedMetaData = AltazoProxy.toChatNoteMetaData(mMetadata, Long.parseLong(mCommentId));
                List<Mentionable> mentionables = AltazoProxy.applyChatNoteMetaDataToMentionables(formattedMetaData, mText);
                mMentionsWatcher.loadKnownMentions(mentionables);
                WidgetHelp.setTextViewHighlights(txtComment.getEditText(), mText, true, true, null, null);
            }
        }

        txtComment.getEditText().requestFocus();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard and finishes without calling setResult, so the caller gets the
        // default canceled result.
        inputMethodManager.hideSoftInputFromWindow(cancelTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.tv_post)
    public void post(android.view.View view) {
        Timber.d("txtPost");
        // Offline posting stops here with a toast, before any length check or presenter call.
        if (!UIUtils.isOnline(this)) {
            Toast.makeText(getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Accepts at most 512 characters: a 512-character text is sent, while a 513-character one
        // shows the limit toast, formatted with 513.
        if (txtComment.getEditText().length() < 513) {
            txtComment.processPotentialHashTag();
            actionPostComment(view, mMentionsWatcher.getMentionables());
        } else {
            Toast.makeText(this, getString(R.string.limit_char_comment, 513), Toast.LENGTH_SHORT).show();
        }
    }

    private void actionPostComment(android.view.View view, List<Mentionable> mentionables) {
        String text = txtComment.getText().toString();
        // Text made only of whitespace counts as empty and brings down the banner instead of
        // sending a request.
        if (text.trim().equals("")) {
            showEmptyComment();
        } else {
            if (!isEditComment()) {
                // A channel id wins when both a channel and a level id are set; with neither, no
                // request is made, though the keyboard is still hidden below.
                if (mChannelId != null) {
                    postCommentPresenter.postChannelComment(mChannelId, mPostId, text, mentionables);
                } else if (mLevelId != null) {
                    postCommentPresenter.postTrainingComment(mLevelId, mTierId, mPostId, text, mentionables);
                }
            } else {
                // An edit is only sent when post id, comment id, text and parent type are all
                // non-empty; otherwise nothing is sent.
                if (!StringUtil.isEmptyString(mPostId) && !StringUtil.isEmptyString(mCommentId) && !StringUtil.isEmptyString(text) && !StringUtil.isEmptyString(mParentType)) {
                    postCommentPresenter.editComment(mPostId, mCommentId, text, mParentType, mentionables);
                }
            }

            // view is the tapped post button, whose window token is used to hide the keyboard.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Slides the banner from minus its height to 0 over 300 ms and hides the keyboard as the slide
     * starts; if called before the first layout, the height is still 0 and the banner does not
     * move.
     */
    private void showEmptyComment() {
        AnimatorSet popUpAnimatorSet = new AnimatorSet();
        popUpAnimatorSet.playTogether(ObjectAnimator.ofFloat(forgotToComment, "translationY", forgotToCommentHeight * -1, 0));
        popUpAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Any exception while hiding the keyboard is swallowed so it cannot interrupt the
                // animation.
                try {
                    EditText edittext = (EditText) txtComment.getEditText();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                } catch (Exception e) { }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Keep the banner visible for two seconds, then slide it back up
                new Thread(() -> {
                    try {
                        // The wait runs on a separate thread so the UI thread is not blocked; the
                        // slide back is then posted with runOnUiThread because view animations
                        // must start on the UI thread.
                        Thread.sleep(2000);
                        runOnUiThread(() -> {
                            AnimatorSet popDownAnimatorSet = new AnimatorSet();
                            popDownAnimatorSet.playTogether(ObjectAnimator.ofFloat(forgotToComment, "translationY", 0, forgotToCommentHeight * -1));
                            popDownAnimatorSet.setDuration(300).start();
                        });
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the stack trace is printed and the banner
                        // stays in view.
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        popUpAnimatorSet.setDuration(300).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public <T> void postCommentSuccess(T comment) {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);

        intent.putExtra(COMMENT_RESULT, new Gson().toJson(comment));
        finish();
    }

    @Override
    public void postCommentFail(String message) {
        Toast.makeText(getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingUI() {
        progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void editCommentSuccess() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void editCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edit mode needs both a comment id and its text; a comment id arriving without text opens the
     * screen as a new comment.
     */
    private boolean isEditComment() {
        return !StringUtil.isEmptyString(mCommentId) && !StringUtil.isEmptyString(mText);
    }

    @Override
    protected void onDestroy() {
        // The presenter's response handlers check view() for null before touching the UI, so
        // unbinding here stops updates to this finished activity.
        super.onDestroy();
        postCommentPresenter.unbindView();
    }
}
