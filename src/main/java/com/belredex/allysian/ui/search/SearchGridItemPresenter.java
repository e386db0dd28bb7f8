package com.belredex.allysian.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.R;

/** One cell of the search results grid: the album's title; a tap goes to the adapter's listener. */
public class SearchGridItemPresenter extends AltazoRecyclerPresenter<AlbumFullResponse, SearchGridItemPresenter.ViewHolder> {

    public SearchGridItemPresenter(@NonNull AltazoRecyclerAdapter<AlbumFullResponse> adapter) {
        super(adapter);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, AlbumFullResponse album, int position) {
        holder.title.setText(album.getTitle() != null ? album.getTitle() : "");
        applyOnClickSupport(holder, album, position);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_search_grid;
    }

    @Override
    protected ViewHolder createViewHolder(int layout, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(android.view.View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvSearchGridTitle);
        }
    }
}
