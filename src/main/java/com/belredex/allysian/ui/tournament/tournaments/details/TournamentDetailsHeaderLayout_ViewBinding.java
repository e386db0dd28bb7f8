/*
 * ButterKnife binding that finds the header's five TextViews in a source view, stores them in the
 * target's fields and routes taps on the follow view to onClickFollow. unbind clears those fields
 * and the click listener, and may run only once.
 */
package com.belredex.allysian.ui.tournament.tournaments.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TournamentDetailsHeaderLayout_ViewBinding implements Unbinder {
    private TournamentDetailsHeaderLayout target;

    private View followView;

    public TournamentDetailsHeaderLayout_ViewBinding(TournamentDetailsHeaderLayout target) {
        // The layout itself is the source, since the bound TextViews are its descendants.
        this(target, target);
    }

    public TournamentDetailsHeaderLayout_ViewBinding(final TournamentDetailsHeaderLayout target,
                                                     View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleChannel, "field 'tvTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.txtSummaryChannel, "field 'tvSummary'", TextView.class);
        // Fetched as a plain View first so the same reference can be kept in followView for
        // clearing its listener later. The description names both field and method for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.txtFollow, "field 'tvFollow' and method 'onClickFollow'");
        target.tvFollow = Utils.castView(view, R.id.txtFollow, "field 'tvFollow'", TextView.class);
        followView = view;
        // The debouncing listener filters rapid repeated taps before calling onClickFollow.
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
        TournamentDetailsHeaderLayout target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSummary = null;
        target.tvFollow = null;
        target.tvSubscription = null;
        target.tvSubscribe = null;

        // Clearing the listener drops the view's reference to the anonymous listener, which holds
        // the target layout.
        followView.setOnClickListener(null);
        followView = null;
    }
}
