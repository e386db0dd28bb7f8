/*
 * Connects TournamentCommentActivity's view fields and click methods to the views of its layout.
 * The constructor looks up each required view, assigns the activity fields and attaches click
 * listeners: btnAddComment calls onAddCommentClick, the photo, attachment, location and contacts
 * buttons all call onClickCommentAdditional, and flBack calls goBack. The clicked views are kept
 * in fields so that unbind can detach their listeners and clear every reference, and unbind may
 * run only once.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TournamentCommentActivity_ViewBinding implements Unbinder {
    private TournamentCommentActivity target;

    private View view7f0a0131;
    private View view7f0a05da;
    private View view7f0a054a;
    private View view7f0a05aa;
    private View view7f0a0578;
    private View view7f0a0390;

    /**
     * With no root view given, lookups search the activity window's decor view, that is, the whole
     * activity layout.
     */
    public TournamentCommentActivity_ViewBinding(TournamentCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TournamentCommentActivity_ViewBinding(final TournamentCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain every bound view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.backBtnTitle = Utils.findRequiredViewAsType(source, R.id.backBtnTitle, "field 'backBtnTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        // btnAddComment is both a field and a click target, so it is looked up once, then cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
        target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
        view7f0a0131 = view;
        // A debouncing listener ignores a repeat click that arrives right after one already
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCommentClick();
            }
        });
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Four separate buttons share one handler; each needs its own stored view so unbind can
        // clear all four.
        view7f0a05da = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
        view7f0a05da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view7f0a054a = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
        view7f0a054a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view7f0a05aa = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
        view7f0a05aa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view7f0a0578 = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
        view7f0a0578.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view7f0a0390 = Utils.findRequiredView(source, R.id.flBack, "method 'goBack'");
        view7f0a0390.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // goBack takes the clicked view as its argument, so the listener passes it on.
                target.goBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TournamentCommentActivity target = this.target;
        // Clearing target first makes a second call throw instead of working on released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from keeping views after unbinding.
        target.recyclerView = null;
        target.backBtnTitle = null;
        target.progressBar = null;
        target.imgAvatar = null;
        target.btnAddComment = null;
        target.btnBack = null;

        // Removing the listeners drops the views' references to these listener objects, which hold
        // the activity.
        view7f0a0131.setOnClickListener(null);
        view7f0a0131 = null;
        view7f0a05da.setOnClickListener(null);
        view7f0a05da = null;
        view7f0a054a.setOnClickListener(null);
        view7f0a054a = null;
        view7f0a05aa.setOnClickListener(null);
        view7f0a05aa = null;
        view7f0a0578.setOnClickListener(null);
        view7f0a0578 = null;
        view7f0a0390.setOnClickListener(null);
        view7f0a0390 = null;
    }
}
