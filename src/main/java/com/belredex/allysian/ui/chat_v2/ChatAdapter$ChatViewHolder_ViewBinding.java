/*
 * Binds one chat row. The constructor looks up thirteen display views and stores them on the
 * ChatViewHolder. It then finds the leave, explode and delete panels, stores each one as a
 * FrameLayout field and gives it a debouncing click listener that calls the holder's matching
 * tapped method. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding, hence the dollar sign in the name. unbind nulls all sixteen
 * holder fields, removes the three listeners and may run only once.
 */
package com.belredex.allysian.ui.chat_v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as spent.
     */
    private ChatAdapter.ChatViewHolder target;

    /**
     * These three view fields keep the swipe action panels only so unbind can detach their click
     * listeners.
     */
    private View view7f090189;

    private View view7f090184;

    private View view7f090182;

    public ChatAdapter$ChatViewHolder_ViewBinding(final ChatAdapter.ChatViewHolder target,
            View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.imvChatMsgType = Utils.findRequiredViewAsType(source, R.id.imvChatMsgType, "field 'imvChatMsgType'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
        target.imvRoomType = Utils.findRequiredViewAsType(source, R.id.imvRoomType, "field 'imvRoomType'", ImageView.class);
        target.imvFirstAvatar = Utils.findRequiredViewAsType(source, R.id.imvFirstAvatar, "field 'imvFirstAvatar'", ImageView.class);
        target.imvBigAvatar = Utils.findRequiredViewAsType(source, R.id.imvBigAvatar, "field 'imvBigAvatar'", ImageView.class);
        target.imvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.imvNumberOtherUser, "field 'imvNumberOtherUser'", ImageView.class);
        target.imvSecondAvatar = Utils.findRequiredViewAsType(source, R.id.imvSecondAvatar, "field 'imvSecondAvatar'", ImageView.class);
        target.tvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.tvNumberOtherUser, "field 'tvNumberOtherUser'", AppCompatTextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", AppCompatTextView.class);
        target.layoutNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.layoutNumberOtherUser, "field 'layoutNumberOtherUser'", FrameLayout.class);
        target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
        // The swipe container is looked up by R.id.layoutSwipe, not by an id matching the field
        // name.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layoutSwipe, "field 'swipeLayout'", SwipeLayout.class);
        View view;
        // The description names both the field and the method because this single lookup serves
        // both; a missing view fails with that text.
        view = Utils.findRequiredView(source, R.id.layoutLeave, "field 'layoutLeave' and method 'tappedOnLeave'");
        // castView checks that the found view is a FrameLayout and throws with the field text if
        // it is not, so the listener below is attached only after the cast passes.
        target.layoutLeave = Utils.castView(view, R.id.layoutLeave, "field 'layoutLeave'", FrameLayout.class);
        view7f090184 = view;
        // Forwards to the holder, which closes the swipe layout before it notifies the adapter's
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnLeave();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutExplode, "field 'layoutExplode' and method 'tappedOnExplode'");
        target.layoutExplode = Utils.castView(view, R.id.layoutExplode, "field 'layoutExplode'", FrameLayout.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnExplode();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'tappedOnDelete'");
        target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", FrameLayout.class);
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tappedOnDelete();
            }
        });
    }

    @Override
    public void unbind() {
        ChatAdapter.ChatViewHolder target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields lets the row views be released even while the holder object
        // is still referenced.
        target.title = null;
        target.imvChatMsgType = null;
        target.tvTime = null;
        target.imvRoomType = null;
        target.imvFirstAvatar = null;
        target.imvBigAvatar = null;
        target.imvNumberOtherUser = null;
        target.imvSecondAvatar = null;
        target.tvNumberOtherUser = null;
        target.tvSummary = null;
        target.layoutNumberOtherUser = null;
        target.imvBlueDot = null;
        target.swipeLayout = null;
        target.layoutLeave = null;
        target.layoutExplode = null;
        target.layoutDelete = null;

        // Listeners are removed before the references are dropped, so the panels stop calling into
        // the holder.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
    }
}
