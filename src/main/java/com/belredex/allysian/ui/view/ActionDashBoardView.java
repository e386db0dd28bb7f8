package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One button of the actions dashboard: a blurred copy of the screen behind it, a background
 * image, and the button's icon above its label. The dashboard fills each part itself.
 */
public class ActionDashBoardView extends FrameLayout {

    public ImageView ivBlurBackground;
    public ImageView ivBackgroundDashBoard;
    public ImageView ivDashboard;
    public TextView txtDashboard;

    public ActionDashBoardView(Context context) {
        super(context);
        init(context);
    }

    public ActionDashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ivBlurBackground = new ImageView(context);
        ivBlurBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivBlurBackground, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ivBackgroundDashBoard = new ImageView(context);
        ivBackgroundDashBoard.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivBackgroundDashBoard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ivDashboard = new ImageView(context);
        content.addView(ivDashboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtDashboard = new TextView(context);
        txtDashboard.setGravity(Gravity.CENTER);
        content.addView(txtDashboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
