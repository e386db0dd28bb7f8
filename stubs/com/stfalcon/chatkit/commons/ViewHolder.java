// Stand-in for com.stfalcon.chatkit.commons.ViewHolder (ChatKit, not served): the base of the message view
// holders the project's holders extend (through MessageHolders); onBind(data) shows one item.
package com.stfalcon.chatkit.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
