package com.belredex.allysian.presentation.auth.newsignup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belredex.allysian.data.repository.WhiteLabelDataRepository;

/**
 * Base of the sign-up step fragments: gives the steps the activity that hosts them, tints them
 * with the white-label branding colour (setBrandingColor) and shows short messages.
 */
public class ParentFragment extends Fragment {

    /** The hosting activity, or null while the fragment is not attached. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new WhiteLabelDataRepository(requireContext()).getBrandingColor().subscribe(color -> {
            if (!TextUtils.isEmpty(color) && isAdded()) {
                setBrandingColor(color);
            }
        }, Throwable::printStackTrace);
    }

    /** Tints the step with the branding colour ("#RRGGBB"); a step overrides it. */
    protected void setBrandingColor(String color) {
    }

    public void showToastMessage(String message) {
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
