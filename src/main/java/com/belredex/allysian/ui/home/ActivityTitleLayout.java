/*
 * Compound header view for the activity wall: it inflates its own layout, shows a title, and
 * drives a filter button whose label and colors show whether any tag ids are selected. The
 * button's look depends on a branding color loaded asynchronously by setColorImageFilter, so
 * updateFilterState does nothing until that color arrives and then reruns on every change of the
 * selection. Clicking the button either opens tag selection or clears the selection and notifies
 * the listener. remove() drops the listener and cancels any pending color request.
 */
package com.belredex.allysian.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityTitleLayout extends ConstraintLayout {
    @BindView(R.id.root) ConstraintLayout clRoot;
    @BindView(R.id.tv_recognition_wall_filter) AppCompatTextView filterTv;
    @BindView(R.id.txtRecognitionWall) AppCompatTextView tvWallTitle;
    /**
     * Join operator handed to the tag selection screen; it is set to null when the filter is
     * cleared.
     */
    private String operatorPost = "AND";
    private ArrayList<Long> selectedTagIdsPost = new ArrayList<>();
    /**
     * Branding color string from the repository; it stays null until the subscription in
     * setColorImageFilter emits.
     */
    private String mainColor;
    private RecognitionWallLayout.RecognitionWallListener listener;
    /**
     * Kept so that a new color request or remove() can cancel the previous one before it reaches
     * this view.
     */
    private Subscription subscription;

    public ActivityTitleLayout(Context context) {
        super(context);
        init();
    }

    public ActivityTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children directly to this view, so the ButterKnife ids are found
        // inside it.
        inflater.inflate(R.layout.item_activity_wall_title, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void remove() {
        listener = null;
        // Unsubscribing stops a late color result from repainting the filter button after the host
        // has let go of this view.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setSelectedTagIdsPost(ArrayList<Long> selectedTagIdsPost) {
        // A non-empty list is kept by reference, so a later clear() on it also empties the
        // caller's list; null or empty becomes a fresh private list.
        if (selectedTagIdsPost != null && selectedTagIdsPost.size() > 0)
            this.selectedTagIdsPost = selectedTagIdsPost;
        else
            this.selectedTagIdsPost = new ArrayList<>();

        updateFilterState();
    }

    private String getMainColor() {
        return mainColor;
    }

    public void setListener(RecognitionWallLayout.RecognitionWallListener listener) {
        this.listener = listener;
    }

    public void setVisible(boolean visible) {
        clRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWallTitle(String title) {
        tvWallTitle.setText(title);
    }

    private void updateFilterState() {
        // Without a branding color there is nothing to tint with, so the button keeps its
        // layout-defined look until setColorImageFilter delivers one.
        if (TextUtils.isEmpty(getMainColor()))
            return;

        boolean hasFilter =
            selectedTagIdsPost != null && !selectedTagIdsPost.isEmpty();

        // parseColor takes strings such as "#3366FF", which gives an opaque blue int used for both
        // the text and the tint.
        int mainColor = Color.parseColor(getMainColor());

        Drawable dr = filterTv.getBackground();
        // Filtered state shows white text on a background tinted with the main color; unfiltered
        // state shows main-color text on a color_eeeef4 background.
        filterTv.setText(getContext().getString(
            hasFilter ? R.string.filtered : R.string.filter));
        filterTv.setTextColor(hasFilter ? Color.WHITE : mainColor);
        // SRC mode paints the background drawable with the chosen color instead of its own.
        dr.setColorFilter(hasFilter ?
            mainColor :
            ResourcesCompat.getColor(getResources(), R.color.color_eeeef4, null),
            PorterDuff.Mode.SRC);
    }

    public void setColorImageFilter() {
        // A new repository is built on each call; the lookup runs on the io scheduler and the
        // result comes back on the main thread, where the views may be touched.
        WhiteLabelRepository whiteLabelRepository =
            new WhiteLabelDataRepository(getContext());
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        subscription =
            whiteLabelRepository.getBrandingColor().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainColor -> {
                    // Stored before updateFilterState, which reads it through getMainColor; errors
                    // are only printed, so the button stays untinted.
                    this.mainColor = mainColor;
                    updateFilterState();
                }, Throwable::printStackTrace);
    }

    public void setOperatorPost(String operatorPost) {
        this.operatorPost = operatorPost;
    }

    @OnClick(R.id.tv_recognition_wall_filter)
    public void onClickRecognitionWall() {
        // No filter yet: open tag selection; otherwise the click clears the filter
        if (selectedTagIdsPost.size() <= 0) {
            // The current empty list and operator are passed to the tag selection screen.
            Navigator.openSelectingTags((Activity) getContext(),
                selectedTagIdsPost, operatorPost,
                18, true);
        }
        else {
            // Clearing first and passing the same list back goes through the empty branch of
            // setSelectedTagIdsPost, which swaps in a new list and repaints the button as
            // unfiltered.
            selectedTagIdsPost.clear();
            setSelectedTagIdsPost(selectedTagIdsPost);
            setOperatorPost(null);
            // The listener is null after remove(), and in that case the reset is skipped.
            if (listener != null)
                listener.resetRecognitionWallFilter();
        }
    }

    @Override public boolean isEnabled() {
        // Enabled state comes from a presenter reached through a static accessor on
        // WhiteLabelSettingActivity, not from setEnabled; with no presenter it reports false.
        WhiteLabelSettingPresenter whiteLabelSettingPresenter =
            WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            return whiteLabelSettingPresenter.isActivityWallEnabled();
        }

        return false;
    }
}
