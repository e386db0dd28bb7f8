/*
 * Binds AccountShortResponse items into rows of the connection-item layout for an
 * AltazoRecyclerAdapter. createViewHolder builds a ViewHolder whose five view fields are filled by
 * id. bindViewHolder then picks a row mode from the adapter's checked-change listener, sets the
 * title from the display name, hides the subtitle and loads the profile image as a circle through
 * Glide.
 */
package com.altazo.common.view.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altazo.common.R;
import com.altazo.common.R2;
import com.altazo.common.adapters.BaseViewHolder;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.sdk.responses.AccountShortResponse;

public class AccountShortPresenter extends AltazoRecyclerPresenter<AccountShortResponse, AccountShortPresenter.ViewHolder> {
    public AccountShortPresenter(@NonNull AltazoRecyclerAdapter<AccountShortResponse> adapter) {
        super(adapter);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, AccountShortResponse data, int position) {
        // With a listener, rows are selectable: the arrow is hidden and the check box is shown,
        // with its state taken from the adapter's selection at this position; without one, the
        // check box is hidden and the row takes clicks, with the arrow shown.
        if(mAdapter.getOnItemCheckedChangeListener() != null) {
            WidgetHelp.hideView(holder.arrow, true, false);
            WidgetHelp.revealView(holder.checkBox, false);
            // Detached first because setChecked notifies any attached listener, which would report
            // a change for a row that is only being rebound.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(mAdapter.isSelected(position)); // important for adapter.notifyDataSetChanged();
            applyOnCheckedChangedSupport(holder, data, holder.checkBox, position);
        } else {
            WidgetHelp.hideView(holder.checkBox, true, false);
            WidgetHelp.revealView(holder.arrow, false);
            applyOnClickSupport(holder, data, position);
        }

        holder.title.setText(data.getDisplay());
        // Set on every bind, so the subtitle stays hidden on a recycled holder as well.
        holder.subtitle.setVisibility(View.GONE);

        // The empty circle shape is shown while loading, when the load fails and when the image
        // source is null.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .fallback(R.drawable.shape_empty_circle)
                .error(R.drawable.shape_empty_circle)
                .placeholder(R.drawable.shape_empty_circle);

        WidgetHelp.revealView(holder.image, false);
        if(GlideHelp.isValidContextForGlide(mAdapter.getActivity()))
            Glide.with(mAdapter.getActivity()).load(data.getProfileImage()).fallback(R.drawable.shape_empty_circle).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().apply(requestOptions).into(holder.image);
    }

    @Override
    protected int getLayout() {
        return R.layout.presenter_connection_item;
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    /**
     * The fields are not private, so the binding class in the same package can assign and clear
     * them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.textView_title) TextView title;
        @BindView(R2.id.textView_subtitle) TextView subtitle;
        @BindView(R2.id.imageView_image) ImageView image;
        @BindView(R2.id.checkBox) CheckBox checkBox;
        @BindView(R2.id.arrow) ImageView arrow;

        public ViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }
    }
}
