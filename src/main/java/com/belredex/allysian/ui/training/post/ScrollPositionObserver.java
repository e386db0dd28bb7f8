/*
 * Keeps a collapsing header in step with the scrolling of one of three containers: a
 * NestedScrollView, a ListViewWithPosition or a RecyclerView, whichever the constructor received.
 * As a ViewTreeObserver scroll listener, each scroll recomputes the header height, the cover image
 * alpha and the title fade, then measures how far the last child is from the visible bottom. A
 * distance of exactly 0 calls OnScrolledToEndListener, which only the NestedScrollView constructor
 * sets. setHideHeader stores a flag that every pass reads, and runs the same pass at once. In
 * post-detail mode scrolling does not resize the header; it is only collapsed and restored.
 */
package com.belredex.allysian.ui.training.post;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;

import ul.ui.ListViewWithPosition;

public class ScrollPositionObserver implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Set only by the NestedScrollView constructor; it stays null otherwise, so the list and
     * RecyclerView modes never report reaching the end.
     */
    private OnScrolledToEndListener listener;
    private FrameLayout layoutImage, layoutImageAndAuthorAvatar;
    /**
     * Full heights in pixels from dimension resources; the image-and-author height is read only in
     * post-detail mode.
     */
    private int mImageViewHeight, mImageAndAuthorLayoutHeight;
    private int mMinImageHeight;
    private ImageView coverImage;
    private View viewMidLayer;
    private TextView tvTitle;
    private boolean hideHeader;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private ListViewWithPosition listView;
    private boolean isPostDetail;
    /**
     * Track a hidden header in post-detail mode: the flag makes sure the height is saved only on
     * the first hide, so repeated passes while hidden do not overwrite it with 0.
     */
    private boolean mHeaderCollapsed;
    private int mSavedHeaderHeight;

    /**
     * Only this constructor sets isPostDetail and the listener; post-detail mode reads the image
     * and the combined image-and-author heights, and the other mode reads the channel image
     * height.
     */
    public ScrollPositionObserver(Context context, NestedScrollView scrollView, FrameLayout layoutImage,
                                  FrameLayout layoutImageAndAuthorAvatar, ImageView image, TextView tvTitle,
                                  OnScrolledToEndListener listener, boolean isPostDetail) {

        if (isPostDetail) {
            mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.height_post_details_image);
            mImageAndAuthorLayoutHeight = context.getResources().getDimensionPixelSize(R.dimen.height_post_details_layout_image);

        } else {
            mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        }
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);

        this.layoutImageAndAuthorAvatar = layoutImageAndAuthorAvatar;
        this.isPostDetail = isPostDetail;
        this.scrollView = scrollView;
        this.layoutImage = layoutImage;
        this.coverImage = image;
        this.tvTitle = tvTitle;
        this.listener = listener;
    }

    /**
     * List variant: isPostDetail stays false, so the header always resizes with scrolling, and
     * viewMidLayer fades in with the title.
     */
    public ScrollPositionObserver(Context context, ListViewWithPosition listView, FrameLayout layoutImage,
                                  ImageView image, TextView tvTitle, View viewMidLayer) {
        mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);

        this.listView = listView;
        this.layoutImage = layoutImage;
        this.coverImage = image;
        this.tvTitle = tvTitle;
        this.viewMidLayer = viewMidLayer;
    }

    /**
     * RecyclerView variant: it behaves like the list variant, except that its scroll offset is
     * capped at 330.
     */
    public ScrollPositionObserver(Context context, RecyclerView recyclerView, FrameLayout layoutImage,
                                  ImageView image, TextView tvTitle, View viewMidLayer) {
        mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);

        this.recyclerView = recyclerView;
        this.layoutImage = layoutImage;
        this.coverImage = image;
        this.tvTitle = tvTitle;
        this.viewMidLayer = viewMidLayer;
    }

    @Override
    public void onScrollChanged() {
        // A distance of 0 means the last child's bottom sits exactly on the visible bottom edge.
        if (_onScrollChanged() == 0 && listener != null) {
            listener.onScrolledToEnd();
        }
    }

    // Resizes and fades the header for the current scroll offset; returns the distance left to the bottom
    private int _onScrollChanged() {
        // Fallback offset; the RecyclerView branch keeps it whenever the real offset is above 330,
        // so a RecyclerView never counts as scrolled further than 330 pixels.
        int scrollY = 330;
        if (scrollView != null)
            scrollY = scrollView.getScrollY();
        else if (listView != null)
            scrollY = listView.computeVerticalScrollOffset();
        else {
            int temp = recyclerView.computeVerticalScrollOffset();
            if (temp <= 330)
                scrollY = temp;
        }

        if (!isPostDetail) {
            ViewGroup.LayoutParams params = layoutImage.getLayoutParams();
            // Integer arithmetic runs before widening, so scrolling is clamped to 0 through 1.5
            // times the image height; a 300 px image gives 450.
            double maxScroll = mImageViewHeight * 3 / 2;
            double scroll = Math.min(Math.max(scrollY, 0), maxScroll);
            if (hideHeader) {
                params.height = 0;
                layoutImage.setLayoutParams(params);
            } else {
                // The header loses two pixels for every three scrolled and never goes below the
                // minimum: with a 300 px image, a scroll of 150 gives 200, and a scroll of 450
                // gives 0, which is raised to the minimum.
                params.height = (int) Math.max(mImageViewHeight - (2 * scroll / 3), mMinImageHeight);
                layoutImage.setLayoutParams(params);
            }

            if (isPostDetail && layoutImageAndAuthorAvatar != null) {
                if (hideHeader) {
                    ViewGroup.LayoutParams paramsAndAuthor = layoutImageAndAuthorAvatar.getLayoutParams();
                    paramsAndAuthor.height = 0;
                    layoutImageAndAuthorAvatar.setLayoutParams(paramsAndAuthor);
                } else {
                    ViewGroup.LayoutParams paramsAndAuthor = layoutImageAndAuthorAvatar.getLayoutParams();
                    paramsAndAuthor.height = params.height + (mImageAndAuthorLayoutHeight - mImageViewHeight);
                    layoutImageAndAuthorAvatar.setLayoutParams(paramsAndAuthor);
                }
            }

            // The cover alpha only dims slightly, because the ratio is clamped to 0.9 through 1:
            // with a 300 px image, scrollY 0 gives 255, and scrollY 15 gives 270/300 = 0.9, so
            // 229, where it stays for any further scroll.
            double sub = (mImageViewHeight - (scrollY * 2));
            double total = (sub / mImageViewHeight);
            double asdsad = Math.max(Math.min(total, 1.0), 0.9);
            int alpha = (int) (asdsad * 255);

            coverImage.setImageAlpha(alpha);
            layoutImage.requestLayout();
            // The title and mid layer stay hidden until half the image height has been scrolled,
            // using integer halving (150 for a 300 px image).
            if (scroll < mImageViewHeight / 2) {
                tvTitle.setVisibility(View.GONE);
                if (viewMidLayer != null)
                    viewMidLayer.setVisibility(View.GONE);
            } else {
                // Title alpha grows with scroll divided by image height, and the mid layer alpha
                // is capped at 0.3: a 300 px image scrolled 200 gives 0.667, so title alpha 170
                // and mid layer 0.3.
                double value = Math.max(Math.min(scroll / mImageViewHeight, 1.0), 0);
                int alpha2 = (int) Math.round(value * 255);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.requestLayout();
                if (viewMidLayer != null)
                    viewMidLayer.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(Color.argb(alpha2, 255, 255, 255));
                if (viewMidLayer != null)
                    viewMidLayer.setAlpha((float) Math.min(value, 0.3));
            }
        } else {
            // In post-detail mode the header is never resized by scrolling; it is only collapsed
            // to 0 when hidden and given back its earlier height when shown again.
            if (isPostDetail && layoutImageAndAuthorAvatar != null) {
                ViewGroup.LayoutParams params = layoutImageAndAuthorAvatar.getLayoutParams();
                if (hideHeader) {
                    // Saves the visible height once before collapsing, so later passes while
                    // hidden keep that value.
                    if (!mHeaderCollapsed) {
                        mSavedHeaderHeight = params.height;
                        mHeaderCollapsed = true;
                    }
                    params.height = 0;
                    layoutImageAndAuthorAvatar.setLayoutParams(params);
                } else if (mHeaderCollapsed) {
                    mHeaderCollapsed = false;
                    params.height = mSavedHeaderHeight;
                    layoutImageAndAuthorAvatar.setLayoutParams(params);
                }
            }

        }

        // The bottom of the last child minus the visible bottom edge: a child bottom of 2000, a
        // view height of 800 and scrollY 1200 return 0.
        if (scrollView != null) {
            View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
            if (view != null) {
                return view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            } else {
                // 1 means not at the end, so a container with no child never fires the listener.
                return 1;
            }
        } else if (listView != null && listView.getChildCount() > 0) {
            View view = listView.getChildAt(listView.getChildCount() - 1);
            if (view != null) {
                return view.getBottom() - (listView.getHeight() + listView.getScrollY());
            } else {
                return 1;
            }
        } else if (recyclerView != null && recyclerView.getChildCount() > 0) {
            View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (view != null) {
                return view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * Applies the new state at once by running the header pass directly, which skips the
     * end-of-scroll callback.
     */
    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
        _onScrollChanged();
    }

    public interface OnScrolledToEndListener {
        void onScrolledToEnd();
    }
}
