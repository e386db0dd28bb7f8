/*
 * Binds ManageCategoryFragment's RecyclerView and select-all view from the fragment's root view.
 * It attaches a debounced click listener that calls selectAllClick. There is only the two-argument
 * constructor, since a fragment supplies its own root view. unbind clears the fields and listener
 * and throws if called twice.
 */
package com.belredex.allysian.ui.channel.manage;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ManageCategoryFragment_ViewBinding implements Unbinder {
    private ManageCategoryFragment target;

    /**
     * Held so unbind can remove the click listener after target.selectAll is cleared.
     */
    private View view7f0a0a58;

    public ManageCategoryFragment_ViewBinding(final ManageCategoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategoryManage, "field 'recyclerView'", RecyclerView.class);
        // A missing selectAll id throws, naming both the field and selectAllClick in the message.
        View view = Utils.findRequiredView(source, R.id.selectAll, "field 'selectAll' and method 'selectAllClick'");
        target.selectAll = Utils.castView(view, R.id.selectAll, "field 'selectAll'", AppCompatTextView.class);
        view7f0a0a58 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManageCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind throws IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.selectAll = null;

        view7f0a0a58.setOnClickListener(null);
        view7f0a0a58 = null;
    }
}
