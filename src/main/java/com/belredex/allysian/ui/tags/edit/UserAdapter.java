package com.belredex.allysian.ui.tags.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.List;

/**
 * Contacts to pick: one checkable row a user. The check is the user's isSelected flag; a change
 * tells the listener (the user and the new state), then asks it to refresh.
 */
public class UserAdapter extends BaseAdapter<UserEntity, BaseHolder> {

    public interface Listener {
        void onUserClick(UserEntity user, boolean isSelected);

        default void onUserClickRefresh() {
        }
    }

    protected final Listener listener;

    public UserAdapter(LayoutInflater inflater, Listener listener) {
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

    /** Sets the user's flag; the refer list overrides it to keep one user selected. */
    protected void onUserChecked(UserEntity user, boolean isChecked) {
        user.isSelected = isChecked;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        UserEntity user = dataSource.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        row.setOnCheckedChangeListener(null);
        row.setText(user.displayName());
        row.setChecked(user.isSelected);
        row.setOnCheckedChangeListener((button, isChecked) -> {
            onUserChecked(user, isChecked);
            if (listener != null) {
                listener.onUserClick(user, isChecked);
                listener.onUserClickRefresh();
            }
        });
    }
}
