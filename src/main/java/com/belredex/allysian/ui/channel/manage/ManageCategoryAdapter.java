package com.belredex.allysian.ui.channel.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows of one page of the channel manager: each item (a category, channel or post title, by the
 * page's content type) with a check box; select all checks or clears every row.
 */
class ManageCategoryAdapter extends BaseAdapter<String, ManageCategoryAdapter.ItemHolder> {

    private final int contentType;
    private final Set<Integer> selected = new HashSet<>();

    ManageCategoryAdapter(LayoutInflater inflater, int contentType) {
        super(inflater);
        this.contentType = contentType;
    }

    int getContentType() {
        return contentType;
    }

    void selectAll(boolean isSelectAll) {
        selected.clear();
        if (isSelectAll) {
            for (int i = 0; i < getItemCount(); i++) {
                selected.add(i);
            }
        }
        notifyDataSetChanged();
    }

    Set<Integer> getSelectedPositions() {
        return selected;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.legacy_a_item_manage_category, parent, false));
    }

    class ItemHolder extends BaseHolder<String> {
        private final CheckBox cbManageItem;
        private final TextView tvManageItem;

        ItemHolder(View itemView) {
            super(itemView);
            cbManageItem = itemView.findViewById(R.id.cbManageItem);
            tvManageItem = itemView.findViewById(R.id.tvManageItem);
            cbManageItem.setOnClickListener(v -> {
                if (cbManageItem.isChecked()) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
            });
        }

        @Override
        public void bindData(String item) {
            tvManageItem.setText(item);
            cbManageItem.setChecked(selected.contains(position));
        }
    }
}
