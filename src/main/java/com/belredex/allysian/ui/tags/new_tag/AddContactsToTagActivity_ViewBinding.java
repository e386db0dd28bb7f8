/*
 * Wires AddContactsToTagActivity's annotated fields to views in its layout and forwards clicks
 * from four views to the activity's handlers. The constructor looks up each required view by id.
 * unbind later clears those fields and detaches the listeners, and may run only once.
 */
package com.belredex.allysian.ui.tags.new_tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AddContactsToTagActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, which is how a second unbind is detected.
     */
    private AddContactsToTagActivity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View lnSearchView;
    private View txtCountPersonView;
    private View lnBottomBarView;
    private View txtDoneView;

    public AddContactsToTagActivity_ViewBinding(AddContactsToTagActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public AddContactsToTagActivity_ViewBinding(final AddContactsToTagActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing or has the wrong
        // type, so the layout must contain all these views.
        target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
        target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", TextView.class);
        View lnSearch = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
        target.lnSearch = Utils.castView(lnSearch, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        lnSearchView = lnSearch;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // runs onClickLnSearch once.
        lnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLnSearch();
            }
        });
        target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
        View txtCountPerson = Utils.findRequiredView(source, R.id.txtCountPerson, "field 'txtCountPerson' and method 'onClickCountPerson'");
        target.txtCountPerson = Utils.castView(txtCountPerson, R.id.txtCountPerson, "field 'txtCountPerson'", TextView.class);
        txtCountPersonView = txtCountPerson;
        txtCountPerson.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountPerson();
            }
        });
        target.txtCountUsers = Utils.findRequiredViewAsType(source, R.id.txtCountUsers, "field 'txtCountUsers'", TextView.class);
        View lnBottomBar = Utils.findRequiredView(source, R.id.lnBottomBar, "field 'lnBottomBar' and method 'onClickGroupChat'");
        target.lnBottomBar = Utils.castView(lnBottomBar, R.id.lnBottomBar, "field 'lnBottomBar'", LinearLayout.class);
        lnBottomBarView = lnBottomBar;
        lnBottomBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGroupChat();
            }
        });
        // txtDone has no field; it is looked up only to attach the onClickDone listener.
        View view = Utils.findRequiredView(source, R.id.txtDone, "method 'onClickDone'");
        txtDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone();
            }
        });
    }

    @Override
    public void unbind() {
        AddContactsToTagActivity target = this.target;
        // Clearing target first makes any later call reach this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerUsers = null;
        target.pgUser = null;
        target.edtSearch = null;
        target.lnSearch = null;
        target.lnEdiText = null;
        target.txtTitle = null;
        target.txtCount = null;
        target.txtCountPerson = null;
        target.txtCountUsers = null;
        target.lnBottomBar = null;

        // Listeners are removed so the views no longer call into the activity.
        lnSearchView.setOnClickListener(null);
        lnSearchView = null;
        txtCountPersonView.setOnClickListener(null);
        txtCountPersonView = null;
        lnBottomBarView.setOnClickListener(null);
        lnBottomBarView = null;
        txtDoneView.setOnClickListener(null);
        txtDoneView = null;
    }
}
