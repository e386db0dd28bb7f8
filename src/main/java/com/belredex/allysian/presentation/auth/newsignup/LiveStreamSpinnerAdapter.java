/*
 * Spinner adapter that shows each string of objects in a row inflated from the layout passed as
 * textViewResourceId, with the text placed in a label found by a fixed id. The collapsed spinner
 * view and the drop-down rows both go through one helper. The only difference is that drop-down
 * rows also center the row's RelativeLayout.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;

public class LiveStreamSpinnerAdapter extends ArrayAdapter<String> {
    private String[] objects;
    private int resourceId;
    private int[] imgResArray = null;

    /**
     * textViewResourceId must be a whole row layout, not just a TextView: the helper inflates it
     * and looks up tv_privacy_textview, img_privacy_icon and, for drop-down rows, relativeLayout
     * inside it.
     */
    public LiveStreamSpinnerAdapter(Context context, int textViewResourceId, String[] objects, int[] imgResArray) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.resourceId = textViewResourceId;
        this.imgResArray = imgResArray;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getImageForPosition(position, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position, parent, false);
    }

    // Drop-down rows are centered; the selected view keeps the layout's gravity
    private View getImageForPosition(int position, ViewGroup parent, boolean centerContent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(
                resourceId, parent, false);
        AppCompatImageView icon = (AppCompatImageView) row.findViewById(R.id.img_privacy_icon);
        AppCompatTextView label = (AppCompatTextView) row.findViewById(R.id.tv_privacy_textview);
        if (centerContent) {
            RelativeLayout get = row.findViewById(R.id.relativeLayout);
            get.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL
            );
        }
        // position indexes the same array handed to ArrayAdapter, so it always lies within the
        // count the adapter reports.
        label.setText(objects[position]);
        return row;
    }
}
