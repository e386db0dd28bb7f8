/*
 * Uses Butter Knife to bind a TrainingPostDetailActivity's views to its fields and connect taps to
 * its handler methods. The two-argument constructor finds each view by resource id under a root
 * view and casts it to the field's type. For each tappable view it also keeps a private reference
 * and attaches a DebouncingOnClickListener that calls an activity method. unbind reverses this: it
 * nulls the activity's view fields, detaches every stored listener and forgets the target, so it
 * can succeed only once per binding.
 */
package com.belredex.allysian.ui.training.post;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;

public class TrainingPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private TrainingPostDetailActivity target;

  /**
   * Each ClickView field keeps the exact view that received a listener, so unbind can detach it
   * even after the activity's own field is cleared. The four comment-attachment buttons have no
   * activity field, so these fields are their only references here.
   */
  private View layoutImageClickView;

  private View imgAuthorClickView;

  private View btnLikeClickView;

  private View tvAuthorNameClickView;

  private View btnSeePreviousCommentsClickView;

  private View btnAddCommentClickView;

  private View imgAvatarClickView;

  private View btnBackClickView;

  private View btnShareClickView;

  private View btnViewAllCommentsClickView;

  private View ivPhotoButtonClickView;

  private View ivAttachmentButtonClickView;

  private View ivLocationButtonClickView;

  private View ivContactsButtonClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups fail.
   */
  public TrainingPostDetailActivity_ViewBinding(TrainingPostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequired and castView helpers throw IllegalStateException when an id is
   * missing or a view has the wrong type. If that happens partway through, fields and listeners
   * bound before the failure stay in place.
   */
  public TrainingPostDetailActivity_ViewBinding(final TrainingPostDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each tappable view: it is found once as a plain View, cast for the activity
    // field, stored in its ClickView field, and then given its listener.
    View view;
    target.containerViews = Utils.findRequiredViewAsType(source, R.id.addView, "field 'containerViews'", LinearLayout.class);
    // The description string is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.layoutImage, "field 'layoutImage' and method 'viewImage'");
    target.layoutImage = Utils.castView(view, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    layoutImageClickView = view;
    // A debouncing listener ignores a second tap that arrives before Butter Knife re-enables
    // clicks on the main thread. Because that flag is shared, a rapid tap on any other debounced
    // view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the listener keeps reaching
        // the activity even after unbind nulls the field; only detaching the listener stops these
        // calls.
        target.viewImage();
      }
    });
    target.imageTraining = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imageTraining'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", TextView.class);
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikedNumber, "field 'tvLikedNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    // The field and id names differ here: progressBar is bound from progressBar2. The same happens
    // for imgCover, scrollMain, addView, mainContainer, app_bar_layout and swipeRefreshLayout, so
    // search the layout by id rather than by field name.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.imgAuthor, "field 'imgAuthor' and method 'onClickAuthor'");
    target.imgAuthor = Utils.castView(view, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    imgAuthorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'like'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageView.class);
    btnLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    // A tap on the author name runs backToCourse, not an author handler; imgAuthor and imgAvatar
    // each have their own handlers.
    view = Utils.findRequiredView(source, R.id.tvAuthorName, "field 'tvAuthorName' and method 'backToCourse'");
    target.tvAuthorName = Utils.castView(view, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    tvAuthorNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToCourse();
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.imgAudio, "field 'imgAudio'", ImageView.class);
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.imgLesson, "field 'imgLesson'", ImageView.class);
    target.imgQuiz = Utils.findRequiredViewAsType(source, R.id.imgQuiz, "field 'imgQuiz'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tvAudio, "field 'tvAudio'", TextView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tvLesson, "field 'tvLesson'", TextView.class);
    target.tvQuiz = Utils.findRequiredViewAsType(source, R.id.tvQuiz, "field 'tvQuiz'", TextView.class);
    // layoutCompletionChecklist and llCompletionChecklist are bound from two separate ids, so the
    // layout must contain both.
    target.layoutCompletionChecklist = Utils.findRequiredViewAsType(source, R.id.layoutCompletionChecklist, "field 'layoutCompletionChecklist'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
    target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layoutAudio, "field 'layoutAudio'", LinearLayout.class);
    target.layoutQuiz = Utils.findRequiredViewAsType(source, R.id.layoutQuiz, "field 'layoutQuiz'", LinearLayout.class);
    target.tvQuizCompleted = Utils.findRequiredViewAsType(source, R.id.tvQuizCompleted, "field 'tvQuizCompleted'", TextView.class);
    target.layoutImageAndAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.layoutImageAndAuthorAvatar, "field 'layoutImageAndAuthorAvatar'", FrameLayout.class);
    target.layoutCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layoutCommentsContainer, "field 'layoutCommentsContainer'", LinearLayout.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments' and method 'seePreviousComments'");
    target.btnSeePreviousComments = Utils.castView(view, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments'", Button.class);
    btnSeePreviousCommentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePreviousComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    btnAddCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClickAvatar'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.llCompletionChecklist = Utils.findRequiredViewAsType(source, R.id.llCompletionChecklist, "field 'llCompletionChecklist'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'linearLayout'", LinearLayout.class);
    // The cast needs the inflated view to be an AppCompatTextView or a subclass of it; a view of
    // any other type fails here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'share'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewAllComments, "field 'btnViewAllComments' and method 'viewAllComments'");
    target.btnViewAllComments = Utils.castView(view, R.id.btnViewAllComments, "field 'btnViewAllComments'", ImageButton.class);
    btnViewAllCommentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComments();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The photo, attachment, location and contacts buttons all call onClickCommentAdditional
    // without arguments, and the clicked view p0 is ignored. From this call alone the handler
    // cannot tell which of the four was tapped.
    view = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
    ivPhotoButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
    ivAttachmentButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
    ivLocationButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
    ivContactsButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommentAdditional();
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and its views no
   * longer call back into it.
   */
  @Override
  public void unbind() {
    TrainingPostDetailActivity target = this.target;
    // A second call fails here with a clear message, before it would reach the already-nulled
    // ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so any later call fails at the check above.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity stops
    // holding its views; code that reads these fields after unbind gets null.
    target.containerViews = null;
    target.layoutImage = null;
    target.imageTraining = null;
    target.tvSummary = null;
    target.tvSharedNumber = null;
    target.tvLikedNumber = null;
    target.tvCommentNumber = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvImageTitle = null;
    target.scrollView = null;
    target.imgAuthor = null;
    target.btnLike = null;
    target.tvAuthorName = null;
    target.imgCheck = null;
    target.imgVideo = null;
    target.imgAudio = null;
    target.imgLesson = null;
    target.imgQuiz = null;
    target.tvVideo = null;
    target.tvAudio = null;
    target.tvLesson = null;
    target.tvQuiz = null;
    target.layoutCompletionChecklist = null;
    target.layoutVideo = null;
    target.layoutAudio = null;
    target.layoutQuiz = null;
    target.tvQuizCompleted = null;
    target.layoutImageAndAuthorAvatar = null;
    target.layoutCommentsContainer = null;
    target.tvNoComments = null;
    target.btnSeePreviousComments = null;
    target.btnAddComment = null;
    target.imgAvatar = null;
    target.llCompletionChecklist = null;
    target.linearLayout = null;
    target.tvDate = null;
    target.btnBack = null;
    target.llLike = null;
    target.btnShare = null;
    target.btnViewAllComments = null;
    target.appBarLayout = null;
    target.refreshLayout = null;

    // Removing each listener breaks the chain from the view, through the listener, to the captured
    // activity. Every ClickView field was assigned in the constructor, so none of them is null at
    // this point.
    layoutImageClickView.setOnClickListener(null);
    layoutImageClickView = null;
    imgAuthorClickView.setOnClickListener(null);
    imgAuthorClickView = null;
    btnLikeClickView.setOnClickListener(null);
    btnLikeClickView = null;
    tvAuthorNameClickView.setOnClickListener(null);
    tvAuthorNameClickView = null;
    btnSeePreviousCommentsClickView.setOnClickListener(null);
    btnSeePreviousCommentsClickView = null;
    btnAddCommentClickView.setOnClickListener(null);
    btnAddCommentClickView = null;
    imgAvatarClickView.setOnClickListener(null);
    imgAvatarClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnViewAllCommentsClickView.setOnClickListener(null);
    btnViewAllCommentsClickView = null;
    ivPhotoButtonClickView.setOnClickListener(null);
    ivPhotoButtonClickView = null;
    ivAttachmentButtonClickView.setOnClickListener(null);
    ivAttachmentButtonClickView = null;
    ivLocationButtonClickView.setOnClickListener(null);
    ivLocationButtonClickView = null;
    ivContactsButtonClickView.setOnClickListener(null);
    ivContactsButtonClickView = null;
  }
}
