package com.belredex.allysian.ui.nearby;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

/** The places location filter list: one checkable row a location; a tap toggles it. */
public class NearbyPlacesLocationFilterListAdapter extends BaseAdapter<NearbyPlacesLocationFilterListAdapterModel, BaseHolder> {

    public NearbyPlacesLocationFilterListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseHolder<NearbyPlacesLocationFilterListAdapterModel>(row);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        NearbyPlacesLocationFilterListAdapterModel model = dataSource.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(model.title != null ? model.title : "");
        row.setChecked(model.selected);
        row.setCheckMarkDrawable(model.selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        row.setOnClickListener(v -> {
            model.selected = !model.selected;
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
