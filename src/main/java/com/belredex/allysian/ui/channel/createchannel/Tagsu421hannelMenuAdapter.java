/*
 * Shows tag category menu rows in a RecyclerView, each with a Glide-loaded icon from the model's
 * image path and a title. A tap on a row is reported to the listener as that row's type key.
 * setData swaps the backing list reference without any change notification. Clicks do nothing
 * while no listener is set.
 */
package com.belredex.allysian.ui.channel.createchannel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.altazo.common.help.GlideHelp;

import java.util.ArrayList;
import java.util.List;

public class Tagsu421hannelMenuAdapter extends BaseAdapter<TagsCategoryMenuModel, Tagsu421hannelMenuAdapter.TagsMenuHolder> {
    private List<TagsCategoryMenuModel> data;
    private TagsMenuOnItemClickListener listener;

    public Tagsu421hannelMenuAdapter(LayoutInflater inflater) {
        super(inflater);
        // The list starts empty, so getItemCount returns 0 before setData is called.
        if (data == null) data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself. A null argument makes getItemCount throw.
     */
    public void setData(List<TagsCategoryMenuModel> data) {
        this.data = data;
    }

    public void setListener(TagsMenuOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TagsMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagsMenuHolder(inflater.inflate(R.layout.item_tags_category, parent, false));
    }

    @Override
    public void onBindViewHolder(TagsMenuHolder holder, int position) {
        // Each holder receives the model at its adapter position in the current list.
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the clicked category's type key, not its displayed title.
     */
    public interface TagsMenuOnItemClickListener {
        void clickTagsCategory(String key);
    }

    class TagsMenuHolder extends BaseHolder<TagsCategoryMenuModel> {

        @BindView(R.id.ivIcon)
        ImageView icon;
        @BindView(R.id.tvTitle)
        TextView title;
        /**
         * The row's current model, replaced on each rebind.
         */
        private TagsCategoryMenuModel data;

        public TagsMenuHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TagsCategoryMenuModel data) {
            this.data = data;
            // Only loads the icon when there is a path and the context can still take a Glide
            // request. Otherwise the row's icon is cleared.
            if (!TextUtils.isEmpty(data.getImagePath()) && GlideHelp.isValidContextForGlide(itemView.getContext()))
                Glide.with(itemView.getContext())
                        .load(data.getImagePath())
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerInside()
                                .error(R.color.place_holder_gray))
                        .into(icon);
            else {
                // Clearing the row's Glide request before emptying the drawable stops an earlier
                // request on a recycled row from loading its image here later.
                if (GlideHelp.isValidContextForGlide(itemView.getContext()))
                    Glide.with(itemView.getContext()).clear(icon);
                icon.setImageDrawable(null);
            }
            title.setText(data.getTitle());

            // The click listener is set again on every bind, so a recycled row reports the type of
            // its current model.
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.clickTagsCategory(data.getType());
            });
        }
    }
}
