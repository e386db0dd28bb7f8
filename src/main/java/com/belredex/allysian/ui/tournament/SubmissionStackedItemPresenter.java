/*
 * Fills a compact submission card in a recycler list from an ActivityItem, choosing which controls
 * to show from the hosting activity's current tournament stage and round type. In the SUBMISSION
 * round the card shows a like checkbox and a count. In other rounds it shows a vote button
 * coloured from the stage, and in the END round it also shows the like box. Clicks on these
 * controls are passed to the adapter through applyEmbeddedItemOnClickSupport. setupNumberLikes
 * builds the count label from the votesString and likesString helpers, and the poster's name takes
 * a white-label colour when one has been set.
 */
package com.belredex.allysian.ui.tournament;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.common.adapters.BaseViewHolder;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.RoundType;

public class SubmissionStackedItemPresenter extends AltazoRecyclerPresenter<ActivityItem, SubmissionStackedItemPresenter.ViewHolder> {

  /**
   * The last non-null colour read from the white-label presenter. It is kept across binds, so once
   * set it stays in use even if a later read returns null.
   */
  private String valueColorWLS;

  public SubmissionStackedItemPresenter(AltazoRecyclerAdapter<ActivityItem> adapter) {
    super(adapter);
  }

  @Override protected int getLayout() {
    return R.layout.item_submission_card_mini;
  }

  @Override
  protected ViewHolder createViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
    return new ViewHolder(layoutId, parent);
  }

  @Override
  public void bindViewHolder(final ViewHolder holder, final ActivityItem item, final int position) {
    // The cast throws ClassCastException if the adapter's activity is not a
    // SubmissionStackedDetailsActivity, so this presenter only works inside that screen.
    SubmissionStackedDetailsActivity activity = (SubmissionStackedDetailsActivity) mAdapter.getActivity();
    TournamentStageResponse currentStage = activity.getCurrentStage();
    RoundType currentRound = activity.getCurrentRoundType();
    boolean votedOnPreviousStage = activity.hasAlreadyVotedOnTournament();
    if(!TextUtils.isEmpty(item.userid)){
      // Long.parseLong throws NumberFormatException if the user id is not numeric.
      long activityUserId = Long.parseLong(item.userid);
      boolean isYourSubmission = activityUserId == UserDBEntity.loggedInId();
    }
    if(WhiteLabelSettingActivity.whiteLabelSettingPresenter()!=null) {
      String colorCode = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
      if (colorCode != null) {
        valueColorWLS = colorCode;
      }
    }
    String url = item.getImageUrl();
    // The image is loaded only when Glide accepts the context. It shows white while loading and
    // gray if the load fails.
    if (GlideHelp.isValidContextForGlide(mAdapter.getActivity())) {
      Glide.with(mAdapter.getActivity())
          .load(item.getImageUrl())
          .apply(new RequestOptions().placeholder(R.color.white).centerInside().error(R.color.place_holder_gray))
          .into(holder.ivContentPic);
    }

    if (currentRound.equals(RoundType.SUBMISSION)) {
      holder.tvVoteButton.setVisibility(View.GONE);
      setupNumberLikes(holder.tvLikesNumber, item.likes(), item.voteCount);

      // Any non-zero userLiked value counts as liked.
      if (item.userLiked == 0) {
        holder.ivLike.setChecked(false);
      } else {
        holder.ivLike.setChecked(true);
      }

      //Setup click handler
      applyEmbeddedItemOnClickSupport(holder, item, holder.tvLikesNumber, position);
      applyEmbeddedItemOnClickSupport(holder, item, holder.ivLike, position);

    } else {
      //not in submission round
      if (currentStage == null || currentRound.equals(RoundType.END)) {
        holder.tvVoteButton.setVisibility(View.GONE);
      } else {
        holder.tvVoteButton.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.GONE);
      }

      if (currentRound.equals(RoundType.END)) {
        // At END the like box is shown here and stays visible once binding finishes.
        holder.ivLike.setVisibility(View.VISIBLE);

        if (item.userLiked == 0) {
          holder.ivLike.setChecked(false);
        } else {
          holder.ivLike.setChecked(true);
        }
        applyEmbeddedItemOnClickSupport(holder, item, holder.ivLike, position);
      }


      if (currentStage != null) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string. The
        // two gradient stops are the same colour, so the button gets a solid fill with 5dp
        // corners.
        holder.tvVoteButton.setTextColor(Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnTextColor()));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{
            Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnColor()),
            Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnColor())});
        gradientDrawable.setCornerRadius(AppHelp.dpToPx(5));
        holder.tvVoteButton.setBackground(gradientDrawable);
      }
      // A null hasVotedOn counts as not voted. A voted card gets a disabled button showing a check
      // mark. If the item is not voted and there is no stage, the button's text and enabled state
      // are left as they were.
      if ((item.hasVotedOn != null && item.hasVotedOn == true )) {
        holder.tvVoteButton.setEnabled(false);
        holder.tvVoteButton.setText("✓");
      } else if (currentStage != null) {
        holder.tvVoteButton.setEnabled(true);
        holder.tvVoteButton.setText(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnText());
      }
      // Outside END the like box ends up hidden whatever the stage, so with a null stage neither
      // the vote button nor the like box is shown.
      if (!currentRound.equals(RoundType.END)) {
        holder.ivLike.setVisibility(View.GONE);
      }
      setupNumberLikes(holder.tvLikesNumber, item.likes(), item.voteCount);
      applyEmbeddedItemOnClickSupport(holder, item, holder.tvVoteButton, position);
    }

    // The name is cleared when there is no user, so a recycled holder does not keep a previous
    // card's name.
    if (item.user() != null) {
      UserEntity userEntity = DataMapper.getUser(item.user());
      holder.tvName.setText(userEntity.displayName());
      if (valueColorWLS != null) {
        holder.tvName.setTextColor(Color.parseColor(valueColorWLS));
      }
    } else {
      holder.tvName.setText("");
    }

    // item.timestamp must be non-null here.
    holder.tvLastTime.setText(DateUtils.getDisplayTime(mAdapter.getActivity(), item.timestamp.getTime()));

  }

  /**
   * The vote text wins whenever vote is non-null. For example, likes "3" with a null vote shows
   * the likes text, while a vote of 1 shows the singular vote string.
   */
  private void setupNumberLikes(final AppCompatTextView txtLikesCount, final String likes, final Long vote) {
    if (txtLikesCount != null) {
      String likesText = likesString(likes);
      String voteText = votesString(vote);
      if (TextUtils.isEmpty(voteText)) {
        txtLikesCount.setText(likesText);
      } else {
        txtLikesCount.setText(voteText);
      }
    }
  }

  /**
   * The generated ViewBinding fills these fields when the holder is created.
   */
  public static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.ivContentPic) ImageView ivContentPic;

    @BindView(R.id.tvLikesNumber) AppCompatTextView tvLikesNumber;

    @BindView(R.id.tvVoteButton) AppCompatTextView tvVoteButton;

    @BindView(R.id.ivLike) AppCompatCheckBox ivLike;

    @BindView(R.id.tvName) AppCompatTextView tvName;

    @BindView(R.id.tvLastTime) AppCompatTextView tvLastTime;

    public ViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
      super(layoutId, parent);
    }
  }

  /**
   * Falls back to the application context when the adapter has no activity. Returns null for null
   * votes, which makes setupNumberLikes show likes instead. Only a value of exactly 1 uses the
   * singular string.
   */
  private String votesString(Long votes) {
    Context context = mAdapter.getActivity();
    if (context == null) {
      context = SkylabApplication.getInstance();
    }
    if (votes != null) {
      if (votes.longValue() == 1) {
        return context.getString(R.string.submission_card_number_of_vote, votes.toString());
      } else {
        return context.getString(R.string.submission_card_number_of_votes, votes.toString());
      }
    }
    return null;
  }

  private String likesString(final String likes) {
    Context context = mAdapter.getActivity();
    if (context == null) {
      context = SkylabApplication.getInstance();
    }
    // likes must be a numeric string, because parseLong throws on null or non-numeric text. "1"
    // takes the singular form, while "0" and larger values take the plural.
    if (Long.parseLong(likes) == 1) {
      return context.getString(R.string.recognition_wall_activity_card_number_of_like, likes);
    } else {
      return context.getString(R.string.recognition_wall_activity_card_number_of_likes, likes);
    }
  }
}
