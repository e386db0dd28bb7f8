package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The banner telling that another user exploded (deleted) a chat thread: the user's picture, name
 * and the message, shown at the top of the screen until the screen hides it.
 */
public class ChatExplodedView extends LinearLayout {

    private ImageView ivAvatar;
    private TextView tvText;

    public ChatExplodedView(Context context) {
        super(context);
        init();
    }

    public ChatExplodedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatExplodedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        ivAvatar = new ImageView(getContext());
        LayoutParams avatarParams = new LayoutParams(dp(36), dp(36));
        avatarParams.setMarginEnd(dp(8));
        addView(ivAvatar, avatarParams);
        tvText = new TextView(getContext());
        tvText.setMaxLines(2);
        addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** message: what happened; name: who did it; imgUrl: that user's picture. */
    public void setData(String message, String name, String imgUrl) {
        tvText.setText(name == null ? message : name + " " + message);
        if (imgUrl != null) {
            Glide.with(getContext()).load(Uri.parse(imgUrl)).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        } else {
            ivAvatar.setImageDrawable(null);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void showNotification() {
        setVisibility(VISIBLE);
        setTranslationY(-dp(64));
        animate().translationY(0).setDuration(250).start();
    }

    public void hideChatNotification() {
        animate().translationY(-dp(64)).setDuration(250).withEndAction(() -> setVisibility(GONE)).start();
    }
}
