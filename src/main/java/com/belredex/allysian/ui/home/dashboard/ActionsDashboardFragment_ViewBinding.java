/*
 * Attaches ActionsDashboardFragment to its layout. The constructor looks up five required views,
 * stores them in fragment fields, and wires debounced click listeners on apply, close and back to
 * the fragment's handlers. unbind undoes all of this and may run only once; a second call throws.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActionsDashboardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the flag that detects a repeated
     * unbind.
     */
    private ActionsDashboardFragment target;

    /**
     * Kept so unbind can detach listeners, including from close and back, which have no fragment
     * field.
     */
    private View btApplyView;
    private View ivCloseView;
    private View ivBackView;

    public ActionsDashboardFragment_ViewBinding(final ActionsDashboardFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.rvActions = Utils.findRequiredViewAsType(source, R.id.recyclerDashboard, "field 'rvActions'", RecyclerView.class);
        target.lnDashboard = Utils.findRequiredViewAsType(source, R.id.lnDashboard, "field 'lnDashboard'", LinearLayout.class);
        target.txtTitleDialog = Utils.findRequiredViewAsType(source, R.id.txtTitleDialog, "field 'txtTitleDialog'", TextView.class);
        target.txtSubtitleDialog = Utils.findRequiredViewAsType(source, R.id.txtSubtitleDialog, "field 'txtSubtitleDialog'", TextView.class);
        // btApply is both a field and a click target, so one lookup serves both, followed by a
        // typed cast.
        View view = Utils.findRequiredView(source, R.id.btApply, "field 'btApply' and method 'onClickApply'");
        target.btApply = Utils.castView(view, R.id.btApply, "field 'btApply'", Button.class);
        btApplyView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onClickApply once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickApply();
            }
        });
        // Close and back only need click handlers, so no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActionsDashboardFragment target = this.target;
        // The target is nulled first, so any later unbind fails fast instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActions = null;
        target.lnDashboard = null;
        target.txtTitleDialog = null;
        target.txtSubtitleDialog = null;
        target.btApply = null;

        // Listeners are removed because the anonymous listeners capture the fragment, and views
        // outliving it would otherwise keep it reachable.
        btApplyView.setOnClickListener(null);
        btApplyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
