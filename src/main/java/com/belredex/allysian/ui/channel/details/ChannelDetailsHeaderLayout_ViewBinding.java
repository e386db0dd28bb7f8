/*
 * Fills ChannelDetailsHeaderLayout's view fields by looking up ids in a source view. It also
 * attaches a debounced click listener to the follow view that calls onClickFollow. The
 * one-argument constructor uses the layout itself as the source. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.belredex.allysian.ui.channel.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelDetailsHeaderLayout_ViewBinding implements Unbinder {
    private ChannelDetailsHeaderLayout target;

    /**
     * Kept separately so unbind can still detach the click listener after target.tvFollow has been
     * nulled.
     */
    private View view7f0a0da4;

    public ChannelDetailsHeaderLayout_ViewBinding(ChannelDetailsHeaderLayout target) {
        this(target, target);
    }

    public ChannelDetailsHeaderLayout_ViewBinding(final ChannelDetailsHeaderLayout target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleChannel, "field 'tvTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.txtSummaryChannel, "field 'tvSummary'", TextView.class);
        // A missing id throws, and the description names both the field and the click method so
        // the error points at the binding.
        View view = Utils.findRequiredView(source, R.id.txtFollow, "field 'tvFollow' and method 'onClickFollow'");
        target.tvFollow = Utils.castView(view, R.id.txtFollow, "field 'tvFollow'", TextView.class);
        view7f0a0da4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow();
            }
        });
        target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.txtSubscription, "field 'tvSubscription'", TextView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribres, "field 'tvSubscribe'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelDetailsHeaderLayout target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSummary = null;
        target.tvFollow = null;
        target.tvSubscription = null;
        target.tvSubscribe = null;

        view7f0a0da4.setOnClickListener(null);
        view7f0a0da4 = null;
    }
}
