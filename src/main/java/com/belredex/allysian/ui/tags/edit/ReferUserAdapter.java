package com.belredex.allysian.ui.tags.edit;

import android.view.LayoutInflater;

import com.belredex.allysian.data.entities.UserEntity;

/**
 * The users to choose a referrer from: like UserAdapter, but at most one user is selected, so
 * checking one unchecks the others.
 */
public class ReferUserAdapter extends UserAdapter {

    public interface Listener extends UserAdapter.Listener {
    }

    public ReferUserAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater, listener);
    }

    @Override
    protected void onUserChecked(UserEntity user, boolean isChecked) {
        if (isChecked) {
            for (UserEntity other : dataSource) {
                other.isSelected = false;
            }
        }
        user.isSelected = isChecked;
    }
}
