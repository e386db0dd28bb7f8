package com.belredex.allysian.ui.home.contests.voting.myphotos;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.VotingPhotoListFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;

import java.util.List;

/** The selfie contest page of the user's own photos. */
public class MyPhotosFragment extends VotingPhotoListFragment {

    public static MyPhotosFragment newInstance(Context context, Bundle args) {
        MyPhotosFragment fragment = (MyPhotosFragment) Fragment.instantiate(context, MyPhotosFragment.class.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected List<SelfieContestPhoto> photosOf(Selfie selfie) {
        return selfie.myPhotoList;
    }
}
