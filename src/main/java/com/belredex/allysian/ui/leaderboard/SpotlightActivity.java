/*
 * Shows one spotlight entry on a full screen and lets the user open the featured profile or follow
 * its link. onCreate renders the model passed in the launching Intent straight away, then creates
 * a presenter, binds this activity to it as its ISpotlightDetailView and asks it to load data with
 * the Intent's filter tags; the presenter can then call showData, applyStyles and the progress
 * hooks. currentModel keeps whatever showData last received, and the click handlers read it to
 * decide what to open. The presenter exists only between onCreate and onDestroy, so the click
 * handlers rely on onCreate having run.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.domain.model.SpotlightStyle;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.leaderboard.model.StatScore;
import com.belredex.allysian.ui.leaderboard.presenter.ISpotlightPresenter;
import com.belredex.allysian.ui.leaderboard.presenter.SpotlightPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;

import ul.media.text.TextHelper;

public class SpotlightActivity extends BaseActivity implements ISpotlightDetailView {

    /**
     * Extra keys written by buildIntent and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_SPOTLIGHT_DATA = "spotlight_data";
    private static final String ARGS_FILTER_TAGS = "filter_tags";

    @BindView(R.id.spotlight_profile_iv)
    ImageView spotlightIv;
    @BindView(R.id.spotlight_sponsored_by_iv)
    ImageView spotlightSponsorIv;

    @BindView(R.id.spotlight_sponsored_by_tv)
    AppCompatTextView spotlightSponsoredTv;

    @BindView(R.id.spotlight_name_tv)
    AppCompatTextView spotlightNameTv;

    @BindView(R.id.spotlight_description_tv)
    TextView descriptionTextView;

    @BindView(R.id.spotlight_title_tv)
    TextView titleTv;

    @BindView(R.id.spotlight_action_button)
    Button actionButton;

    @BindView(R.id.spotlight_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.spotlight_stat_score)
    LinearLayout statActionCell;

    @BindView(R.id.item_spotlight_stat_score)
    AppCompatTextView statCellScoreTv;
    @BindView(R.id.item_spotlight_stat_title)
    AppCompatTextView statCellTitleTv;
    @BindView(R.id.item_spotlight_stat_iv)
    ImageView statIv;
    @BindView(R.id.spotlight_stat_scores_title)
    AppCompatTextView statScoresTitle;

    /**
     * Created in onCreate and unbound in onDestroy, so it is null before onCreate runs.
     */
    private ISpotlightPresenter<ISpotlightDetailView> presenter;
    /**
     * Null until the first showData call; the profile and action click handlers check for null
     * before using it.
     */
    private SpotlightModel currentModel;

    /**
     * onCreate reads the model back with getSerializable, so it travels as a Serializable extra; a
     * null filterTags list reaches presenter.loadData as null.
     */
    public static Intent buildIntent(final Context context, final SpotlightModel spotlightModel, final ArrayList<Integer> filterTags) {
        Intent intent = new Intent(context, SpotlightActivity.class);
        intent.putExtra(ARG_SPOTLIGHT_DATA, spotlightModel);
        intent.putIntegerArrayListExtra(ARGS_FILTER_TAGS, filterTags);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_spotlight);

        // Sent on every onCreate, including each re-creation of the activity after a configuration
        // change.
        AltazoManager.getInstance().sendAnalytics("Usage", "Spotlight Of The Day", "Loaded");

        ArrayList<Integer> filterTags = null;
        if (getIntent().getExtras() != null) {
            // If the extras hold no model, nothing is rendered here and the screen waits for the
            // presenter's data.
            SpotlightModel spotlightModel = (SpotlightModel) getIntent().getExtras().getSerializable(ARG_SPOTLIGHT_DATA);
            if (spotlightModel != null) {
                // Runs before the presenter exists, so the Intent's data is visible at once; any
                // later showData call replaces both the views and currentModel.
                showData(spotlightModel);
            }
            filterTags = getIntent().getExtras().getIntegerArrayList(ARGS_FILTER_TAGS);
        }


        presenter = new SpotlightPresenter();
        presenter.bindView(this);
        // filterTags is null when the Intent has no extras or no tag list.
        presenter.loadData(filterTags);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @OnClick(R.id.spotlight_close_iv)
    protected void onCloseClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.spotlight_profile_iv)
    protected void onProfilePhotoClick() {
        // The presenter's user id takes priority and the model's entity id is the fallback; if
        // both are empty the tap does nothing.
        if (!TextUtils.isEmpty(presenter.getSpotlightUserId())) {
            Navigator.openUserProfile(this, presenter.getSpotlightUserId());
        } else if (currentModel != null && !TextUtils.isEmpty(currentModel.getEntityId())) {
            Navigator.openUserProfile(this, currentModel.getEntityId());
        }
    }

    @OnClick(R.id.spotlight_action_button)
    protected void onActionButtonClick() {
        // The external URL wins over the internal one. With headers, both kinds open through
        // openWebExternalURL with those headers; without headers, the internal URL opens in
        // openSkyLabWebView instead. If neither URL is set the tap does nothing.
        if (currentModel != null) {
            if (!TextUtils.isEmpty(currentModel.getExternalUrl())) {
                if (currentModel.getLinkto_headers() == null) {
                    Navigator.openWebExternalURL(this, currentModel.getExternalUrl());
                } else {
                    Navigator.openWebExternalURL(this, currentModel.getExternalUrl(), currentModel.getLinkto_headers());
                }
            } else if (!TextUtils.isEmpty(currentModel.getInternalUrl())) {
                if (currentModel.getLinkto_headers() == null) {
                    Navigator.openSkyLabWebView(this, currentModel.getInternalUrl());
                } else {
                    Navigator.openWebExternalURL(this, currentModel.getInternalUrl(), currentModel.getLinkto_headers());
                }
            }
        }
    }

    @Override
    public void showData(SpotlightModel spotlightModel) {
        // Stored first so that the click handlers always act on the model currently shown.
        currentModel = spotlightModel;

        // The image name alone decides whether a remote image is loaded; an empty name shows the
        // placeholder even if a path is set.
        if (!TextUtils.isEmpty(spotlightModel.getImageName())) {
            AWSUtils.displayImage(this, spotlightIv, spotlightModel.getImagePath(), spotlightModel.getImageName());
        } else {
            spotlightIv.setImageResource(R.drawable.ic_icn_userpic_empty);
        }

        spotlightNameTv.setText(spotlightModel.getEntityName());

        titleTv.setText(!TextUtils.isEmpty(spotlightModel.getTitle())
                ? spotlightModel.getTitle()
                : getString(R.string.spotlight_of_the_day));

        // HTML descriptions are wrapped in the html_cda_format string and rendered by TextHelper
        // with the activity's theme. An empty HTML description leaves the previous text in place,
        // but the next statement hides the view in that case.
        if (spotlightModel.isHtmlFormat()) {
            if (!TextUtils.isEmpty(spotlightModel.getDescription())) {
                TextHelper.getInstance(new androidx.appcompat.view.ContextThemeWrapper(this, getTheme())).setHtmlTextFormat(
                        getString(R.string.html_cda_format, spotlightModel.getDescription()),
                        descriptionTextView);
            }
        } else {
            descriptionTextView.setText(spotlightModel.getDescription());
        }
        // Visibility depends only on whether the description is empty, whatever its format.
        descriptionTextView.setVisibility(TextUtils.isEmpty(spotlightModel.getDescription()) ? View.GONE : View.VISIBLE);

        // The sponsor logo and its label are shown or hidden together, based only on the sponsor
        // image name.
        if (!TextUtils.isEmpty(spotlightModel.getSponsorImageName())) {
            spotlightSponsorIv.setVisibility(View.VISIBLE);
            spotlightSponsoredTv.setVisibility(View.VISIBLE);
            AWSUtils.displayImage(this, spotlightSponsorIv, spotlightModel.getSponsorImagePath(), spotlightModel.getSponsorImageName());
        } else {
            spotlightSponsorIv.setVisibility(View.GONE);
            spotlightSponsoredTv.setVisibility(View.GONE);
        }

        // Without an action title the button is hidden and its text cleared, so
        // onActionButtonClick cannot be reached for such a model.
        actionButton.setVisibility(!TextUtils.isEmpty(spotlightModel.getActionTitle()) ? View.VISIBLE : View.GONE);
        actionButton.setText(!TextUtils.isEmpty(spotlightModel.getActionTitle())
                ? spotlightModel.getActionTitle()
                : "");

        if (spotlightModel.getScores() != null && !spotlightModel.getScores().isEmpty()) {
            statActionCell.setVisibility(View.VISIBLE);
            statScoresTitle.setVisibility(View.VISIBLE);
            statScoresTitle.setText(getString(R.string.user_scores, spotlightModel.getScoreTitle()));
            // Only the first score in the list is displayed; any others are ignored.
            StatScore score = spotlightModel.getScores().get(0);

            // Numeric scores are shown as whole numbers; anything else is shown as is
            String formattedScore = "0";
            if (spotlightModel.getScores() != null && !spotlightModel.getScores().isEmpty()) {
                try {
                    // Parses as a double and truncates toward zero: "87.6" becomes "87" and "12"
                    // stays "12". A non-numeric value such as "N/A" throws, and the catch shows
                    // the raw string instead.
                    formattedScore = String.valueOf(Double.valueOf(score.score).intValue());
                } catch(Exception e){
                    formattedScore = score.score;
                    e.printStackTrace();
                }
            }
            statCellScoreTv.setText(formattedScore);
            statCellTitleTv.setText(score.title);
        } else {
            statActionCell.setVisibility(View.GONE);
            statScoresTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyStyles(SpotlightStyle spotlightStyle) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else; nothing here catches it.
        if (!TextUtils.isEmpty(spotlightStyle.getMainColor())) {
            int color = Color.parseColor(spotlightStyle.getMainColor());

            actionButton.setTextColor(Color.parseColor(spotlightStyle.getMainColor()));

            Drawable statBackground = statActionCell.getBackground();
            // The stat cell background is tinted with the main colour at alpha 50 out of 255,
            // roughly 20% opacity, while the text and icon use it fully opaque.
            DrawableCompat.setTint(statBackground, ColorUtils.setAlphaComponent(color, 50));

            statCellTitleTv.setTextColor(color);
            statIv.setColorFilter(color);
        }
    }
    /**
     * The presenter's loading callbacks change nothing on this screen.
     */
    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }

}
