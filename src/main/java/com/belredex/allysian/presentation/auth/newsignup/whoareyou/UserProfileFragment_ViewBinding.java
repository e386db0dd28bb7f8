/*
 * Binds the fragment's views from an inflated layout root and wires their click handlers. The
 * constructor looks up each required view by id and casts it to the expected widget type. It
 * stores each result in the fragment's field, and for clickable views it also keeps a private
 * reference so their listeners can be removed later. Several views share a handler: the next text
 * and arrow call onButtonNextClick; the photo image and its tap text call onButtonPhotoClick; the
 * tag count, interests label and callout call onInterestsTagsClick; the language name and globe
 * call selectLanguage. unbind may run only once per binding; a second call throws.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings have been cleared.
   */
  private UserProfileFragment target;

  /**
   * This and the following View fields exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View tvNextView;

  private View ivNextArrowView;

  private View ivThirdPhotoView;

  private View tvThirdTapPhotoView;

  private View edtWhoAreYouLocationView;

  private View tvInterestTagsSelectedCountView;

  private View tvLanguageNameView;

  private View tvInterestsView;

  private View ivInterestsCalloutView;

  private View ivLanguageGlobeView;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onButtonNextClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // A debouncing listener ignores repeat taps that arrive before the previous click has been
    // reset, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    // The arrow image triggers the same next action as the text beside it.
    view = Utils.findRequiredView(source, R.id.ivNextArrow, "field 'iv_third_arrow_next' and method 'onButtonNextClick'");
    target.iv_third_arrow_next = Utils.castView(view, R.id.ivNextArrow, "field 'iv_third_arrow_next'", ImageView.class);
    ivNextArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    // Bound as a field only, with no listener, so no private View reference is kept for it.
    target.et_third_firstname = Utils.findRequiredViewAsType(source, R.id.et_third_firstname, "field 'et_third_firstname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_third_photo, "field 'iv_third_photo' and method 'onButtonPhotoClick'");
    target.iv_third_photo = Utils.castView(view, R.id.iv_third_photo, "field 'iv_third_photo'", ImageView.class);
    ivThirdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPhotoClick();
      }
    });
    // The caption under the photo opens the same photo action as the image itself.
    view = Utils.findRequiredView(source, R.id.tv_third_tap_photo, "field 'tv_third_tap_photo' and method 'onButtonPhotoClick'");
    target.tv_third_tap_photo = Utils.castView(view, R.id.tv_third_tap_photo, "field 'tv_third_tap_photo'", TextView.class);
    tvThirdTapPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPhotoClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtHandle = Utils.findRequiredViewAsType(source, R.id.edtHandle, "field 'edtHandle'", AppCompatEditText.class);
    // The location field is wired to a click handler, so tapping it calls onLocationClick.
    view = Utils.findRequiredView(source, R.id.edtWhoAreYouLocation, "field 'edtWhoAreYouLocation' and method 'onLocationClick'");
    target.edtWhoAreYouLocation = Utils.castView(view, R.id.edtWhoAreYouLocation, "field 'edtWhoAreYouLocation'", AppCompatEditText.class);
    edtWhoAreYouLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.edtWhoAreYouDescription = Utils.findRequiredViewAsType(source, R.id.edtWhoAreYouDescription, "field 'edtWhoAreYouDescription'", AppCompatEditText.class);
    target.recycler_Tags = Utils.findRequiredViewAsType(source, R.id.recycler_Tags, "field 'recycler_Tags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInterestTagsSelectedCount, "field 'tvInterestTagsSelectedCount' and method 'onInterestsTagsClick'");
    target.tvInterestTagsSelectedCount = Utils.castView(view, R.id.tvInterestTagsSelectedCount, "field 'tvInterestTagsSelectedCount'", AppCompatTextView.class);
    tvInterestTagsSelectedCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestsTagsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguageName, "field 'tvLanguageName' and method 'selectLanguage'");
    target.tvLanguageName = Utils.castView(view, R.id.tvLanguageName, "field 'tvLanguageName'", AppCompatTextView.class);
    tvLanguageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
    target.groupInterests = Utils.findRequiredViewAsType(source, R.id.groupInterests, "field 'groupInterests'", Group.class);
    // Bound for its click only; the fragment gets no field for this view, so unbind only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvInterests, "method 'onInterestsTagsClick'");
    tvInterestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestsTagsClick();
      }
    });
    // Like tvInterests, this callout is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ivInterestsCallout, "method 'onInterestsTagsClick'");
    ivInterestsCalloutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestsTagsClick();
      }
    });
    // Like tvInterests, the globe icon is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ivLanguageGlobe, "method 'selectLanguage'");
    ivLanguageGlobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // Guards against unbinding twice or after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call fails on the guard above instead of
    // running on partly released state.
    this.target = null;

    // Releases the fragment's view fields so that it no longer refers to the destroyed view
    // hierarchy.
    target.tvNext = null;
    target.iv_third_arrow_next = null;
    target.et_third_firstname = null;
    target.iv_third_photo = null;
    target.tv_third_tap_photo = null;
    target.progressBar = null;
    target.edtHandle = null;
    target.edtWhoAreYouLocation = null;
    target.edtWhoAreYouDescription = null;
    target.recycler_Tags = null;
    target.tvInterestTagsSelectedCount = null;
    target.tvLanguageName = null;
    target.groupInterests = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped,
    // leaving no view holding the fragment.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivNextArrowView.setOnClickListener(null);
    ivNextArrowView = null;
    ivThirdPhotoView.setOnClickListener(null);
    ivThirdPhotoView = null;
    tvThirdTapPhotoView.setOnClickListener(null);
    tvThirdTapPhotoView = null;
    edtWhoAreYouLocationView.setOnClickListener(null);
    edtWhoAreYouLocationView = null;
    tvInterestTagsSelectedCountView.setOnClickListener(null);
    tvInterestTagsSelectedCountView = null;
    tvLanguageNameView.setOnClickListener(null);
    tvLanguageNameView = null;
    tvInterestsView.setOnClickListener(null);
    tvInterestsView = null;
    ivInterestsCalloutView.setOnClickListener(null);
    ivInterestsCalloutView = null;
    ivLanguageGlobeView.setOnClickListener(null);
    ivLanguageGlobeView = null;
  }
}
