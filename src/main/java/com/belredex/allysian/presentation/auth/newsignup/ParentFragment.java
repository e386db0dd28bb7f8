package com.belredex.allysian.presentation.auth.newsignup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the sign-up step fragments: gives the steps the activity that hosts them.
 */
public class ParentFragment extends Fragment {

    /** The hosting activity, or null while the fragment is not attached. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
