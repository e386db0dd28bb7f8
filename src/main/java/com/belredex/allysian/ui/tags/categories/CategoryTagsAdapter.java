package com.belredex.allysian.ui.tags.categories;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belredex.allysian.R;
import com.altazo.common.help.GlideHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter of one page of categories. A row shows the category's icon and name, is drawn
 * activated while selected, and reports its click to the listener with the row's view id.
 */
public class CategoryTagsAdapter extends RecyclerView.Adapter<CategoryTagsAdapter.CategoryHolder>
        implements CategoryTagsContract.Adapter {

    private LayoutInflater inflater;
    private CategoryTagsContract.OnItemClickListener listener;
    private final List<CategoryTagsContract.DataModel> categories = new ArrayList<>();

    @Override
    public void setInflator(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void setOnClickListener(CategoryTagsContract.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCategories(List<CategoryTagsContract.DataModel> categories) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter getBaseAdapter() {
        return this;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = inflater != null ? inflater : LayoutInflater.from(parent.getContext());
        return new CategoryHolder(layoutInflater.inflate(R.layout.item_tags_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        CategoryHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
        }

        void bind(CategoryTagsContract.DataModel model) {
            title.setText(model.getName());
            itemView.setActivated(model.isSelected());
            if (!TextUtils.isEmpty(model.getImageUrl()) && GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext()).load(model.getImageUrl()).into(icon);
            } else {
                if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                    Glide.with(itemView.getContext()).clear(icon);
                }
                icon.setImageDrawable(null);
            }
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onClick(model, v.getId());
            });
        }
    }
}
