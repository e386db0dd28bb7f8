/*
 * Binds the badge detail dialog's layout to fields on a BadgeDetailDialog and sends three buttons'
 * clicks to its onClick. The constructor looks up each view by resource id inside the source view,
 * casting it where the field has a specific type. It then attaches debouncing listeners to the
 * close, redeem and tap-earn views, and keeps those three views so their listeners can be detached
 * later. unbind reverses all of this exactly once: it clears every field and listener, and a
 * second call throws because the target reference is already gone.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

/**
 * One instance serves one dialog, and it holds that dialog only from construction until unbind.
 */
public class BadgeDetailDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to mark that the
   * bindings are already cleared.
   */
  private BadgeDetailDialog target;

  /**
   * Kept only so unbind can remove the close listener, since the dialog has no field for this
   * view.
   */
  private View viewClose;

  /**
   * Kept only so unbind can detach the redeem listener.
   */
  private View viewRedeemButton;

  /**
   * Kept only so unbind can detach the tap-earn listener.
   */
  private View viewTapEarnButton;

  /**
   * Every lookup is required: findRequiredView throws if the id is absent from source, and the
   * AsType variant also throws if the view is of another class. The quoted text names the member
   * in that error. All fields are assigned before any listener is attached, so onClick only runs
   * once every field is set.
   */
  public BadgeDetailDialog_ViewBinding(final BadgeDetailDialog target, View source) {
    this.target = target;

    // Reused in turn for each of the three clickable views.
    View view;
    target.titleContainer = Utils.findRequiredView(source, R.id.badge_detail_title_container, "field 'titleContainer'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionPrizeTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_description_prize_text_view, "field 'descriptionPrizeTextView'", TextView.class);
    target.redeemedTextView = Utils.findRequiredViewAsType(source, R.id.tvRedeemed, "field 'redeemedTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_description_text_view, "field 'descriptionTextView'", TextView.class);
    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_detail_main_image, "field 'badgeImageView'", ImageView.class);
    target.expireDateTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_expires_text_view, "field 'expireDateTextView'", TextView.class);
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_promo_code, "field 'promoCodeTextView'", TextView.class);
    target.promoCodeView = Utils.findRequiredView(source, R.id.badge_detail_promo_code_container, "field 'promoCodeView'");
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_Background, "field 'backgroundImageView'", ImageView.class);
    target.ll_Redeem = Utils.findRequiredViewAsType(source, R.id.ll_Redeem, "field 'll_Redeem'", LinearLayout.class);
    target.llTapEarnPrizes = Utils.findRequiredViewAsType(source, R.id.ll_tap_earn_prizes, "field 'llTapEarnPrizes'", LinearLayout.class);
    target.progressView = Utils.findRequiredView(source, R.id.badge_detail_progress_layout, "field 'progressView'");
    target.trainingProgressBar = Utils.findRequiredViewAsType(source, R.id.badge_detail_training_progress_bar, "field 'trainingProgressBar'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.badge_detail_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.badgeAchievement = Utils.findRequiredViewAsType(source, R.id.ic_badge_achievement, "field 'badgeAchievement'", ImageView.class);
    target.percentView = Utils.findRequiredView(source, R.id.badge_detail_percent_frame, "field 'percentView'");
    target.percentTrainingTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_percent_text_view, "field 'percentTrainingTextView'", TextView.class);
    target.setTitleTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_set_title_text_view, "field 'setTitleTextView'", TextView.class);
    target.detailProgressTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_progress_detail_text, "field 'detailProgressTextView'", TextView.class);
    target.conditionTextView = Utils.findRequiredViewAsType(source, R.id.badge_detail_condition_text_view, "field 'conditionTextView'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.badge_bottom_sheet_view, "field 'bottomSheet'", BadgeBottomSheet.class);
    target.imageContainer = Utils.findRequiredView(source, R.id.badge_detail_image_container, "field 'imageContainer'");
    target.descriptionContainer = Utils.findRequiredView(source, R.id.badge_detail_description_container, "field 'descriptionContainer'");
    // The three clickable views share one handler, target.onClick, which has to tell them apart by
    // the view it receives. DebouncingOnClickListener filters out rapid repeat clicks before it
    // calls doClick.
    view = Utils.findRequiredView(source, R.id.iv_Close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_detail_redeem_button, "method 'onClick'");
    viewRedeemButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_tap_earn_button, "method 'onClick'");
    viewTapEarnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BadgeDetailDialog target = this.target;
    // The target is first read into a local so the field can be nulled before the views are
    // released; the null check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.titleTextView = null;
    target.descriptionPrizeTextView = null;
    target.redeemedTextView = null;
    target.descriptionTextView = null;
    target.badgeImageView = null;
    target.expireDateTextView = null;
    target.promoCodeTextView = null;
    target.promoCodeView = null;
    target.blurringView = null;
    target.backgroundImageView = null;
    target.ll_Redeem = null;
    target.llTapEarnPrizes = null;
    target.progressView = null;
    target.trainingProgressBar = null;
    target.progressBar = null;
    target.badgeAchievement = null;
    target.percentView = null;
    target.percentTrainingTextView = null;
    target.setTitleTextView = null;
    target.detailProgressTextView = null;
    target.conditionTextView = null;
    target.bottomSheet = null;
    target.imageContainer = null;
    target.descriptionContainer = null;

    // Removing the listeners stops these views from holding the anonymous classes, each of which
    // captures the dialog as target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRedeemButton.setOnClickListener(null);
    viewRedeemButton = null;
    viewTapEarnButton.setOnClickListener(null);
    viewTapEarnButton = null;
  }
}
