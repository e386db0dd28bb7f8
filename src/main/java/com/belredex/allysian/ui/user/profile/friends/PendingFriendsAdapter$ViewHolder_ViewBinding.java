/*
 * Finds the six views of one pending-request row by id and stores them in the ViewHolder's fields.
 * unbind sets them back to null and can run only once; a second call throws IllegalStateException.
 * Each lookup fails at construction if the id is missing from the row layout or its view is not of
 * the named class.
 */
package com.belredex.allysian.ui.user.profile.friends;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PendingFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PendingFriendsAdapter.ViewHolder target;

    public PendingFriendsAdapter$ViewHolder_ViewBinding(PendingFriendsAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;
        // The view classes named here must match the field types in the ViewHolder, or the cast
        // fails when the row is created.
        target.cbUser = Utils.findRequiredViewAsType(source, R.id.cbUser, "field 'cbUser'", CheckBox.class);
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imvAvatar, "field 'imvAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", AppCompatTextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PendingFriendsAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbUser = null;
        target.imvAvatar = null;
        target.tvName = null;
        target.tvLocation = null;
        target.tvAccept = null;
        target.tvReject = null;
    }
}
