package com.belredex.allysian.ui.home.contests.voting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;

/**
 * A full-screen dialog with one contest photo, given under "photo" (a DataImageSelfie) in the
 * arguments. A tap closes it.
 */
public class PhotoDetailFragment extends DialogFragment {

    public static final String ARG_PHOTO = "photo";

    public static PhotoDetailFragment newInstance(Bundle bundle) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(v -> dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Object photo = getArguments() != null ? getArguments().getSerializable(ARG_PHOTO) : null;
        if (photo instanceof DataImageSelfie) {
            DataImageSelfie image = (DataImageSelfie) photo;
            String path = image.image_path;
            if (path != null && image.image_name != null && !path.endsWith(image.image_name)) {
                path = path + image.image_name;
            }
            Glide.with(this).load(path).into(imageView);
        }
        return dialog;
    }
}
