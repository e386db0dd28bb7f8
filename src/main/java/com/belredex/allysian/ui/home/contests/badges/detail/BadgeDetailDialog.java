package com.belredex.allysian.ui.home.contests.badges.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.view.BlurringView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Full-screen dialog showing a badge the user won: its description, progress and expiry, and for a
 * prize badge the redeem button. The host activity (a BadgeDetailDialogListener) is told when the
 * user redeems and when the dialog goes away, so it can show the next badge waiting.
 */
public class BadgeDetailDialog extends DialogFragment {

    private static final String EXTRA_BADGE = "extra_badge";
    private static final String EXTRA_BADGE_IMAGE_PATH = "extra_badge_image_path";

    public interface BadgeDetailDialogListener {
        void redeemClicked();

        void dismissBadgeDialog();
    }

    @BindView(R.id.badge_detail_title_container) View titleContainer;
    @BindView(R.id.badge_detail_title_text_view) TextView titleTextView;
    @BindView(R.id.badge_detail_description_prize_text_view) TextView descriptionPrizeTextView;
    @BindView(R.id.tvRedeemed) TextView redeemedTextView;
    @BindView(R.id.badge_detail_description_text_view) TextView descriptionTextView;
    @BindView(R.id.badge_detail_main_image) ImageView badgeImageView;
    @BindView(R.id.badge_detail_expires_text_view) TextView expireDateTextView;
    @BindView(R.id.badge_detail_promo_code) TextView promoCodeTextView;
    @BindView(R.id.badge_detail_promo_code_container) View promoCodeView;
    @BindView(R.id.blurringView) BlurringView blurringView;
    @BindView(R.id.iv_Background) ImageView backgroundImageView;
    @BindView(R.id.ll_Redeem) LinearLayout ll_Redeem;
    @BindView(R.id.ll_tap_earn_prizes) LinearLayout llTapEarnPrizes;
    @BindView(R.id.badge_detail_progress_layout) View progressView;
    @BindView(R.id.badge_detail_training_progress_bar) ProgressBar trainingProgressBar;
    @BindView(R.id.badge_detail_progress_bar) ProgressBar progressBar;
    @BindView(R.id.ic_badge_achievement) ImageView badgeAchievement;
    @BindView(R.id.badge_detail_percent_frame) View percentView;
    @BindView(R.id.badge_detail_percent_text_view) TextView percentTrainingTextView;
    @BindView(R.id.badge_detail_set_title_text_view) TextView setTitleTextView;
    @BindView(R.id.badge_detail_progress_detail_text) TextView detailProgressTextView;
    @BindView(R.id.badge_detail_condition_text_view) TextView conditionTextView;
    @BindView(R.id.badge_bottom_sheet_view) BadgeBottomSheet bottomSheet;
    @BindView(R.id.badge_detail_image_container) View imageContainer;
    @BindView(R.id.badge_detail_description_container) View descriptionContainer;

    private Unbinder unbinder;
    private Badge badge;
    private String badgeImagePath;
    private BadgeDetailDialogListener listener;

    public static BadgeDetailDialog newInstance(Badge badge) {
        BadgeDetailDialog dialog = new BadgeDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_BADGE, badge);
        dialog.setArguments(args);
        return dialog;
    }

    public static BadgeDetailDialog newInstance(String badgeImagePath) {
        BadgeDetailDialog dialog = new BadgeDetailDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_BADGE_IMAGE_PATH, badgeImagePath);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BadgeDetailDialogListener) {
            listener = (BadgeDetailDialogListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        if (getArguments() != null) {
            badge = (Badge) getArguments().getSerializable(EXTRA_BADGE);
            badgeImagePath = getArguments().getString(EXTRA_BADGE_IMAGE_PATH);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_badge_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            blurringView.setBlurredView(getActivity().getWindow().getDecorView());
        }
        showBadge();
        return view;
    }

    private void showBadge() {
        if (!TextUtils.isEmpty(badgeImagePath)) {
            Glide.with(this).load(badgeImagePath).into(badgeImageView);
        }
        if (badge == null) {
            descriptionContainer.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            ll_Redeem.setVisibility(View.GONE);
            return;
        }
        titleTextView.setText(badge.data.badge_name);
        descriptionTextView.setText(badge.description);
        if (!TextUtils.isEmpty(badge.textColor)) {
            try {
                titleTextView.setTextColor(Color.parseColor(badge.textColor));
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour keeps the layout's colour.
            }
        }
        descriptionPrizeTextView.setVisibility(badge.prize ? View.VISIBLE : View.GONE);
        redeemedTextView.setVisibility(badge.redeemed ? View.VISIBLE : View.GONE);
        ll_Redeem.setVisibility(badge.prize && badge.redeemable && !badge.redeemed ? View.VISIBLE : View.GONE);
        llTapEarnPrizes.setVisibility(badge.prize ? View.GONE : View.VISIBLE);
        if (badge.expirationDate != null && badge.expirationDate > 0) {
            expireDateTextView.setVisibility(View.VISIBLE);
            expireDateTextView.setText(DateFormat.getDateInstance().format(new Date(badge.expirationDate * 1000L)));
        } else {
            expireDateTextView.setVisibility(View.GONE);
        }
        int percent = Math.round(badge.percent);
        if (badge.training) {
            trainingProgressBar.setProgress(percent);
            percentTrainingTextView.setText(percent + "%");
            percentView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setProgress(percent);
            percentView.setVisibility(View.GONE);
        }
        detailProgressTextView.setText(String.valueOf(badge.totalCompleted));
        promoCodeView.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_Close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.badge_detail_redeem_button) {
            if (listener != null) {
                listener.redeemClicked();
            }
        } else if (id == R.id.badge_tap_earn_button) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.dismissBadgeDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
