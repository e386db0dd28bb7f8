package com.belredex.allysian.ui.home.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The actions of a dashboard category: one row a task, its title in a coloured circle. A tap marks
 * the task done for this dashboard (its hash key goes to the update list) or, for a task that opens
 * a link, selects it so the dashboard opens the link when it closes.
 */
public class ActionDashboardAdapter extends BaseAdapter<Category.Task, BaseHolder> {

    /** Told the hash key of each task tapped. */
    public interface onDashBoardListener {
        void onUpdateTasks(String val);
    }

    /** The link task chosen in the last dashboard (acted on when the dashboard closes). */
    public static Category.Task taskSelected;
    /** The hash key of a tag task tapped, and whether a tag task was tapped. */
    public static String hashKeyTag = "";
    public static boolean onClickTag = false;

    private ActionsDashboardFragment actionsDashboardFragment;
    private Activity homeActivity;
    private Activity groupActivity;
    private String circleColor;
    private onDashBoardListener dashBoardListener;
    private final Map<Long, Integer> mapsTaskCount = new HashMap<>();

    public ActionDashboardAdapter(LayoutInflater inflater) {
        super(inflater);
        taskSelected = null;
    }

    public void setActionsDashboardFragment(ActionsDashboardFragment fragment) {
        this.actionsDashboardFragment = fragment;
    }

    public void setHomeActivity(Activity activity) {
        this.homeActivity = activity;
    }

    public void setGroupActivity(Activity activity) {
        this.groupActivity = activity;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
        notifyDataSetChanged();
    }

    public void setDashBoardListener(onDashBoardListener listener) {
        this.dashBoardListener = listener;
    }

    /** How many times each task (by id) was tapped in this dashboard. */
    public Map<Long, Integer> getMapsTaskCount() {
        return mapsTaskCount;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 16, 24, 16);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView circle = new TextView(parent.getContext());
        circle.setGravity(Gravity.CENTER);
        row.addView(circle, new LinearLayout.LayoutParams(64, 64));
        TextView title = new TextView(parent.getContext());
        title.setPadding(24, 0, 0, 0);
        row.addView(title);
        return new BaseHolder<Category.Task>(row);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        Category.Task task = dataSource.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView circle = (TextView) row.getChildAt(0);
        TextView title = (TextView) row.getChildAt(1);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(parseColor(circleColor));
        circle.setBackground(background);
        Integer count = mapsTaskCount.get(task.id);
        circle.setText(count != null ? String.valueOf(count) : "");
        title.setText(task.title != null ? task.title : "");
        row.setOnClickListener(v -> onTaskClick(task, position));
    }

    private void onTaskClick(Category.Task task, int position) {
        if (task.isOpenLinkto) {
            taskSelected = task;
        } else if (!TextUtils.isEmpty(task.hashkey)) {
            ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);
            if (dashBoardListener != null) {
                dashBoardListener.onUpdateTasks(task.hashkey);
            }
        }
        if (task.linkto != null && "tags".equals(task.linkto.value)) {
            hashKeyTag = task.hashkey;
            onClickTag = true;
        }
        Integer count = mapsTaskCount.get(task.id);
        mapsTaskCount.put(task.id, count == null ? 1 : count + 1);
        notifyItemChanged(position);
    }

    private static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
                // a colour in another form falls back to grey
            }
        }
        return Color.LTGRAY;
    }
}
