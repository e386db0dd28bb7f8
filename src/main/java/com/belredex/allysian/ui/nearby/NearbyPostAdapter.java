package com.belredex.allysian.ui.nearby;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;

import java.util.Iterator;

/**
 * The near-me posts list: one activity card a post, drawn by the home wall's card holders. A tap
 * on a row goes to the item click listener.
 */
public class NearbyPostAdapter extends BaseAdapter<ActivityItem, BaseHolder> implements INearbyAdapterItemClickManager {

    private final HomeAdapter.Listener listener;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    private boolean locationHidden;

    public NearbyPostAdapter(LayoutInflater inflater, HomeAdapter.Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Whether the city, state and country of the posts' authors stay hidden. */
    public void setLocationHidden(Boolean hidden) {
        this.locationHidden = hidden != null && hidden;
        notifyDataSetChanged();
    }

    public boolean isLocationHidden() {
        return locationHidden;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ActivityItem.display_version == 2) {
            return new ActivityViewHolder_v2(inflater.inflate(R.layout.item_card_single_action_new_design_v2, parent, false), listener, recyclerView);
        }
        return new ActivityViewHolder(inflater.inflate(R.layout.item_card_single_action_medium_new_design, parent, false), listener, recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public void removeItem(ActivityItem activityItem) {
        int index = dataSource.indexOf(activityItem);
        if (index != -1) {
            dataSource.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItem(String activityId) {
        Iterator<ActivityItem> iterator = dataSource.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ActivityItem item = iterator.next();
            if (activityId != null && activityId.equals(item.activityId)) {
                iterator.remove();
                notifyItemRemoved(index);
                return;
            }
            index++;
        }
    }
}
