/*
 * Extends the shared badge adapter for the group grid. It builds view holders with the span flag
 * and the activity as listener. On each bind it sets the item width and centres the title and
 * description at the default cell width. The activity pushes three values through setWidth before
 * it hands over data: the default cell width, the width for last-row items and that row's column
 * count. onBindViewHolder chooses between the widths by position.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;
import com.belredex.allysian.ui.home.contests.badges.BadgeViewHolder;

class BadgeGroupAdapter extends BadgeAdapter {

  /**
   * Attached to each view holder built in onCreateViewHolder.
   */
  private BadgeAdapter.BadgeListener badgeListener;
  private int defaultWidth;
  private int width;
  private int columns;
  private boolean span = false;

  BadgeGroupAdapter(LayoutInflater layoutInflater, boolean span, BadgeGroupActivity badgeListener) {
    super(layoutInflater, badgeListener);
    this.badgeListener = badgeListener;
    this.span = span;
  }

  @NonNull
  @Override
  public BadgeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.badge_view_holder, parent, false);
    BadgeViewHolder badgeViewHolder = new BadgeViewHolder(view, span);
    badgeViewHolder.setListener(badgeListener);
    return badgeViewHolder;
  }

  /**
   * New widths take effect only when views are next bound; nothing here notifies the adapter, so
   * callers set them just before changing the data.
   */
  void setWidth(int defaultWidth, int width, int columns) {
    this.defaultWidth = defaultWidth;
    this.width = width;
    this.columns = columns;
  }

  @Override
  public void onBindViewHolder(@NonNull BadgeViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    // In a two-column tail the last two items get the wide width, and in a one-column tail the
    // last item does. Columns follow the whole list, so the tail matches the real row remainder.
    int lastIndex = getItemCount() - 1;
    if (position == lastIndex && columns == 2) {
      setupWidth(viewHolder);
    } else if (position == getItemCount() - 2 && columns == 2) {
      setupWidth(viewHolder);
    } else if (position == lastIndex && columns == 1) {
      setupWidth(viewHolder);
    } else {
      // Other positions are reset to the default width, since a recycled view may still carry a
      // wide width from an earlier position.
      setupDefaultLayoutParams(viewHolder);
    }
    setupTextViewLayoutParams(viewHolder);
  }

  private void setupTextViewLayoutParams(BadgeViewHolder viewHolder) {
    // One params object at the default cell width, centred, is shared by the title and description
    // of the bound holder.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(defaultWidth,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    viewHolder.descriptionTextView.setLayoutParams(layoutParams);
    viewHolder.titleTextView.setLayoutParams(layoutParams);
  }

  private void setupWidth(RecyclerView.ViewHolder viewHolder) {
    // The cast needs the item view to carry GridLayoutManager params, which holds only when the
    // recycler is laid out by a GridLayoutManager.
    GridLayoutManager.LayoutParams layoutParams =
        (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
    layoutParams.width = width;
    viewHolder.itemView.setLayoutParams(layoutParams);
  }

  private void setupDefaultLayoutParams(RecyclerView.ViewHolder viewHolder) {
    GridLayoutManager.LayoutParams layoutParams =
        (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
    layoutParams.width = defaultWidth;
    viewHolder.itemView.setLayoutParams(layoutParams);
  }
}
