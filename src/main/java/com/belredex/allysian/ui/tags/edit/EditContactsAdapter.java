package com.belredex.allysian.ui.tags.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The contacts of a tag editor: one checkable row a user; checking one tells the listener. */
public class EditContactsAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    /** A user checked or unchecked. */
    public interface Listener {
        void onUserClick(UserEntity user, boolean isChecked);
    }

    private final Listener listener;
    private final Set<String> checkedIds = new HashSet<>();

    public EditContactsAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    public void appendItems(List<UserEntity> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = dataSource.size();
        dataSource.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox row = new CheckBox(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseHolder<UserEntity>(row);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        UserEntity user = dataSource.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        row.setOnCheckedChangeListener(null);
        row.setText(user.displayName());
        row.setChecked(user.user_id != null && checkedIds.contains(user.user_id));
        row.setOnCheckedChangeListener((button, isChecked) -> {
            if (user.user_id != null) {
                if (isChecked) checkedIds.add(user.user_id); else checkedIds.remove(user.user_id);
            }
            if (listener != null) listener.onUserClick(user, isChecked);
        });
    }
}
