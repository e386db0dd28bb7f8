package com.belredex.allysian.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.bumptech.glide.Glide;

/**
 * The action icons of a card: each task's icon with how many times it was completed; a tap hands
 * the task to the listener.
 */
public class TaskAdapter extends BaseAdapter<Task, TaskAdapter.TaskHolder> {

    private final int layoutId;
    private final Listener listener;

    public TaskAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(inflater.inflate(layoutId, parent, false));
    }

    public interface Listener {
        void onActionIconClick(Task task);
    }

    class TaskHolder extends BaseHolder<Task> {
        private final ImageView ivTaskIcon;
        private final TextView tvTaskCompleted;

        TaskHolder(View itemView) {
            super(itemView);
            ivTaskIcon = itemView.findViewById(R.id.ivTaskIcon);
            tvTaskCompleted = itemView.findViewById(R.id.tvTaskCompleted);
            itemView.setOnClickListener(v -> {
                if (listener != null && data != null) {
                    listener.onActionIconClick(data);
                }
            });
        }

        @Override
        public void bindData(Task task) {
            Glide.with(itemView.getContext()).load(task.png_icon_path).into(ivTaskIcon);
            tvTaskCompleted.setText(task.completed > 0 ? String.valueOf(task.completed) : "");
        }
    }
}
