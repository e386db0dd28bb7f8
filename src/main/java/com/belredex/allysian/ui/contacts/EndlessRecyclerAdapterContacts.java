package com.belredex.allysian.ui.contacts;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;

/**
 * The endless wrapper of the contact and member lists: it shows a loading row at the end and asks
 * its listener for the next page when that row is reached.
 */
public class EndlessRecyclerAdapterContacts extends EndlessRecyclerViewAdapter {

    public interface RequestToLoadMoreListener extends EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
    }

    public EndlessRecyclerAdapterContacts(Context context, RecyclerView.Adapter wrapped,
                                          RequestToLoadMoreListener requestToLoadMoreListener) {
        super(context, wrapped, requestToLoadMoreListener);
    }
}
