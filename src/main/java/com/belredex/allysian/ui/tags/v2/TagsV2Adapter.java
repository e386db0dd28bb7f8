package com.belredex.allysian.ui.tags.v2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The tags of one or more tag groups, one row each with its title in the selected language.
 * A tap selects or unselects the tag in the presenter's selection (by the tag's group name) and tells the presenter.
 */
public class TagsV2Adapter extends RecyclerView.Adapter<TagsV2Adapter.TagHolder> {

    /** How a category (tag group) is shown above its tags. */
    public enum ShowCategoryAs {
        TEXT,
        TAB
    }

    private final LayoutInflater layoutInflater;
    private final ILanguageSelectedProvider languageSelectedProvider;
    private final EditProfileTagsContract.Presenter tagsPresenter;
    private final List<TagsV2Container> items = new ArrayList<>();
    private ShowCategoryAs showCategoryAs = ShowCategoryAs.TAB;

    public TagsV2Adapter(LayoutInflater layoutInflater, ILanguageSelectedProvider languageSelectedProvider,
                         EditProfileTagsContract.Presenter tagsPresenter) {
        this.layoutInflater = layoutInflater;
        this.languageSelectedProvider = languageSelectedProvider;
        this.tagsPresenter = tagsPresenter;
    }

    public void setShowCategoryAs(ShowCategoryAs showCategoryAs) {
        this.showCategoryAs = showCategoryAs;
        notifyDataSetChanged();
    }

    public void clearDataSource() {
        items.clear();
        notifyDataSetChanged();
    }

    public void appendItems(List<TagsV2Container> tags) {
        if (tags == null) {
            return;
        }
        int start = items.size();
        items.addAll(tags);
        notifyItemRangeInserted(start, tags.size());
    }

    private String languageCode() {
        return languageSelectedProvider != null ? languageSelectedProvider.getCurrentLanguageCode() : null;
    }

    private boolean isSelected(TagsV2Container tag) {
        if (tagsPresenter == null || tag.getTab() == null) {
            return false;
        }
        Map<String, List<TagsV2Container>> selected = tagsPresenter.getSelectedTagsV2();
        List<TagsV2Container> forGroup = selected != null ? selected.get(tag.getTab().getTabName()) : null;
        return forGroup != null && forGroup.contains(tag);
    }

    private void toggle(TagsV2Container tag) {
        if (tagsPresenter == null || tag.getTab() == null) {
            return;
        }
        Map<String, List<TagsV2Container>> selected = tagsPresenter.getSelectedTagsV2();
        if (selected == null) {
            return;
        }
        String group = tag.getTab().getTabName();
        List<TagsV2Container> forGroup = selected.get(group);
        if (forGroup == null) {
            forGroup = new LinkedList<>();
            selected.put(group, forGroup);
        }
        if (!forGroup.remove(tag)) {
            forGroup.add(tag);
        }
        tagsPresenter.tagV2Toggled(tag, forGroup.contains(tag));
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppCompatTextView textView = new AppCompatTextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TagHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        TagsV2Container tag = items.get(position);
        String title = tag.getTitle(languageCode());
        if (showCategoryAs == ShowCategoryAs.TEXT && tag.getTab() != null) {
            String category = tag.getTab().getTitleByLanguage(languageCode());
            if (category != null && !category.isEmpty()) {
                title = category + ": " + title;
            }
        }
        holder.textView.setText(title);
        holder.textView.setTypeface(null, isSelected(tag) ? Typeface.BOLD : Typeface.NORMAL);
        holder.textView.setOnClickListener(v -> {
            toggle(tag);
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView textView;

        TagHolder(AppCompatTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
