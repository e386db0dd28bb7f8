/*
 * Fills the fragment's layoutFlow and progressBar fields from the inflated view, and routes clicks
 * on the next arrow to onButtonNextClick through a debouncing listener. unbind reverses this and
 * may run only once: a second call throws IllegalStateException.
 */
package com.belredex.allysian.presentation.auth.newsignup.choseyourplanet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class ChoseYourPlanetFragment_ViewBinding implements Unbinder {
    private ChoseYourPlanetFragment target;

    private View view7f0a061f;

    public ChoseYourPlanetFragment_ViewBinding(final ChoseYourPlanetFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id or the view has another
        // type.
        target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_forth_arrow_next, "method 'onButtonNextClick'");
        view7f0a061f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChoseYourPlanetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFlow = null;
        target.progressBar = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view7f0a061f.setOnClickListener(null);
        view7f0a061f = null;
    }
}
