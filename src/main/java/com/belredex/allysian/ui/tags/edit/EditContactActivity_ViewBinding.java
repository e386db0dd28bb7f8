/*
 * Connects EditContactActivity's view fields and handlers to its layout: the constructor looks up
 * each required view, stores it on the activity, and attaches listeners that forward to the
 * activity's methods, while unbind reverses all of it. Views that carry a listener are also kept
 * in this object so unbind can detach them after the activity's own fields have been nulled.
 * Lookups use ButterKnife's required variants, so a layout missing any of these ids fails while
 * binding instead of later with a null field.
 */
package com.belredex.allysian.ui.tags.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EditContactActivity_ViewBinding implements Unbinder {

    private EditContactActivity target;

    private View view7f0a008e;
    private TextWatcher view7f0a008eTextWatcher;
    private View view7f0a0142;
    private View view7f0a01a1;
    private View view7f0a01a5;

    public EditContactActivity_ViewBinding(EditContactActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole content the
        // activity set.
        this(target, target.getWindow().getDecorView());
    }

    public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
        target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onTextChanged'");
        target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", TextView.class);
        view7f0a008e = view;
        // Only the during-change callback forwards anything, and it passes just the new text, so
        // the activity reacts on each keystroke.
        view7f0a008eTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f0a008eTextWatcher);
        view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
        target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        view7f0a0142 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap opens the search box once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLnSearch();
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.lnEditText = Utils.findRequiredViewAsType(source, R.id.lnEditText, "field 'lnEditText'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txtCountPerson, "field 'txtCountPerson' and method 'onClickCountPerson'");
        target.txtCountPerson = Utils.castView(view, R.id.txtCountPerson, "field 'txtCountPerson'", TextView.class);
        view7f0a01a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountPerson();
            }
        });
        // The Done button has no field on the activity; the view is kept here only so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.txtDone, "method 'onClick'");
        view7f0a01a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditContactActivity target = this.target;
        // A second unbind throws; clearing target first marks these bindings as released before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerUsers = null;
        target.pgUser = null;
        target.edtSearch = null;
        target.lnSearch = null;
        target.llMain = null;
        target.lnEditText = null;
        target.txtCountPerson = null;

        ((TextView) view7f0a008e).removeTextChangedListener(view7f0a008eTextWatcher);
        view7f0a008eTextWatcher = null;
        view7f0a008e = null;
        view7f0a0142.setOnClickListener(null);
        view7f0a0142 = null;
        view7f0a01a1.setOnClickListener(null);
        view7f0a01a1 = null;
        view7f0a01a5.setOnClickListener(null);
        view7f0a01a5 = null;
    }
}
