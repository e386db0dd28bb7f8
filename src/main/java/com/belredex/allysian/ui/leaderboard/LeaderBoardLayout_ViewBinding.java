/*
 * Binds the child views of a LeaderBoardLayout into its fields by id and attaches click listeners
 * that forward to the layout's handler methods. unbind reverses this: it clears every bound field
 * and removes every listener it set. Lookups run once, in the constructor, so the layout's views
 * must already exist when the binding is created. After unbind the binding is spent, and a second
 * call throws.
 */
package com.belredex.allysian.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.rankings.view.PodiumView;

public class LeaderBoardLayout_ViewBinding implements Unbinder {
  /**
   * The layout being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private LeaderBoardLayout target;

  /**
   * Views kept only so that unbind can remove their click listeners. The rankings and spotlight
   * views are held only here, because the target has no field for them.
   */
  private View viewExperienceFilter;

  private View viewGlobalFilter;

  private View viewRankings;

  private View viewSpotlight;

  /**
   * Uses the layout itself as the root that is searched for the child views.
   */
  public LeaderBoardLayout_ViewBinding(LeaderBoardLayout target) {
    this(target, target);
  }

  public LeaderBoardLayout_ViewBinding(final LeaderBoardLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is of a different type.
    // The quoted text names the field in that error message.
    target.rvTopUsers = Utils.findRequiredViewAsType(source, R.id.leaderboard_rv, "field 'rvTopUsers'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_title_tv, "field 'titleTv'", TextView.class);
    // Both filter views route to the same onFilterClick and pass the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.leaderboard_experiences_filter, "field 'txtExperienceFilter' and method 'onFilterClick'");
    target.txtExperienceFilter = Utils.castView(view, R.id.leaderboard_experiences_filter, "field 'txtExperienceFilter'", TextView.class);
    viewExperienceFilter = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_global_filter, "field 'txtGlobalFilter' and method 'onFilterClick'");
    target.txtGlobalFilter = Utils.castView(view, R.id.leaderboard_global_filter, "field 'txtGlobalFilter'", TextView.class);
    viewGlobalFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    target.rankingBgView = Utils.findRequiredView(source, R.id.leaderboard_ranking_bg, "field 'rankingBgView'");
    target.podiumImageView = Utils.findRequiredViewAsType(source, R.id.leaderboard_podium_iview, "field 'podiumImageView'", ImageView.class);
    target.podiumView = Utils.findRequiredViewAsType(source, R.id.leaderboard_podium_iv, "field 'podiumView'", PodiumView.class);
    target.rankingsTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_rankings_tv, "field 'rankingsTv'", AppCompatTextView.class);
    target.spotlightImageView = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_iv, "field 'spotlightImageView'", ImageView.class);
    target.spotlightNameTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_name_tv, "field 'spotlightNameTv'", AppCompatTextView.class);
    target.spotlightTitleTv = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_tv, "field 'spotlightTitleTv'", AppCompatTextView.class);
    target.spotlightProgressbar = Utils.findRequiredViewAsType(source, R.id.leaderboard_spotlight_progress_bar, "field 'spotlightProgressbar'", ProgressBar.class);
    // Only a listener is attached here; this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.leaderboard_rankings_view, "method 'onRankingsClick'");
    viewRankings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard_spotlight_view, "method 'onSpotlightClick'");
    viewSpotlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpotlightClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardLayout target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the layout holding no references to its child views after unbind.
    target.rvTopUsers = null;
    target.titleTv = null;
    target.txtExperienceFilter = null;
    target.txtGlobalFilter = null;
    target.rankingBgView = null;
    target.podiumImageView = null;
    target.podiumView = null;
    target.rankingsTv = null;
    target.spotlightImageView = null;
    target.spotlightNameTv = null;
    target.spotlightTitleTv = null;
    target.spotlightProgressbar = null;

    // Removing the listeners releases the anonymous listeners, each of which captures target.
    viewExperienceFilter.setOnClickListener(null);
    viewExperienceFilter = null;
    viewGlobalFilter.setOnClickListener(null);
    viewGlobalFilter = null;
    viewRankings.setOnClickListener(null);
    viewRankings = null;
    viewSpotlight.setOnClickListener(null);
    viewSpotlight = null;
  }
}
