/*
 * Connects PendingFollowersFragment to its inflated layout. It finds the list and select-all views
 * by id and stores them in the fragment's fields. It also hooks the select-all, accept-all and
 * reject-all views to the fragment's click handlers through debouncing listeners. The clickable
 * views are kept in fields so unbind can detach their listeners and drop the references; after
 * that the fragment's view fields are null. unbind works once, and a second call throws.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PendingFollowersFragment_ViewBinding implements Unbinder {
    private PendingFollowersFragment target;

    private View viewSelectAll;
    private View viewAcceptAll;
    private View viewRejectAll;


    public PendingFollowersFragment_ViewBinding(final PendingFollowersFragment target, View source) {
        this.target = target;
        // A missing id makes the lookup throw at once, with the quoted text naming the field or
        // method that needed the view.
        target.rvPendingList = Utils.findRequiredViewAsType(source, R.id.rvPendingFollowersList, "field 'rvPendingList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'onSelectAllClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", AppCompatTextView.class);
        viewSelectAll = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not toggle the
        // selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectAllClick();
            }
        });

        viewAcceptAll = Utils.findRequiredView(source, R.id.tvAcceptAll, "method 'onAcceptAllClick'");
        // Without debouncing, a double tap here would send a second accept for every checked row.
        viewAcceptAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAcceptAllClick();
            }
        });
        viewRejectAll = Utils.findRequiredView(source, R.id.tvRejectAll, "method 'onRejectAllClick'");
        viewRejectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRejectAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        PendingFollowersFragment target = this.target;
        // Clearing target first means a repeated unbind fails at this check instead of touching
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPendingList = null;
        target.tvSelectAll = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewAcceptAll.setOnClickListener(null);
        viewAcceptAll = null;
        viewRejectAll.setOnClickListener(null);
        viewRejectAll = null;
    }
}
