package com.belredex.allysian.ui.base;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one list of items (dataSource) whose rows are BaseHolders; onBindViewHolder
 * hands each row its item and position.
 */
public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {

    protected LayoutInflater inflater;

    protected List<T> dataSource = new ArrayList<>();

    public BaseAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    public T getItem(int position) {
        return getItemAt(position);
    }

    public void addItemAtFirst(T item) {
        dataSource.add(0, item);
        notifyItemInserted(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.bind(dataSource.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
