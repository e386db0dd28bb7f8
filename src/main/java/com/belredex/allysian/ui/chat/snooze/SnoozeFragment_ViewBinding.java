/*
 * Connects SnoozeFragment to its inflated layout. The constructor finds the checkbox and the blur
 * view and stores them on the fragment. It then gives each of seven views a debouncing click
 * listener that calls the matching fragment method. Each clicked view is also kept in a field here
 * so that unbind can later detach its listener. unbind clears the fragment's fields and every
 * listener, and a second call throws.
 */
package com.belredex.allysian.ui.chat.snooze;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class SnoozeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the binding as cleared.
     */
    private SnoozeFragment target;

    /**
     * Each of these view fields holds one click-bound view, kept only so unbind can remove its
     * listener and drop the reference.
     */
    private View view7f090215;

    private View view7f090229;

    private View view7f09022a;

    private View view7f09022c;

    private View view7f090230;

    private View view7f090231;

    private View view7f0901b5;

    public SnoozeFragment_ViewBinding(final SnoozeFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given type; the quoted text names
        // the field in that error.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
        View view;
        // One local is reused for every click view, and the field assignment right after keeps
        // each reference beyond the constructor.
        view = Utils.findRequiredView(source, R.id.layoutLateToday, "method 'tappedOnLateToday'");
        view7f090215 = view;
        // The debouncing wrapper filters rapid repeat clicks before doClick forwards to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnLateToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTomorrow, "method 'tappedOnTomorrow'");
        view7f090231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnTomorrow();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7Day, "method 'tappedOn7Day'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOn7Day();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout30Day, "method 'tappedOn30Day'");
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOn30Day();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPickDate, "method 'tappedOnPickDate'");
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnPickDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNextMsg, "method 'tappedOnNextMsg'");
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnNextMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.imvClose, "method 'tappedOnClose'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnClose();
            }
        });
    }

    @Override
    public void unbind() {
        SnoozeFragment target = this.target;
        // A second unbind finds target null and fails instead of touching fields that were already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fragment's fields, so the spent state is recorded first.
        this.target = null;

        target.checkBox = null;
        target.blurringView = null;

        // Listeners are removed before the references are dropped, because the views can outlive
        // this binding and would otherwise still call into the fragment.
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
    }
}
