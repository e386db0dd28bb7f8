package com.belredex.allysian.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.event_bus.models.EventPushNotification;

/**
 * The in-app banner for a new chat message: it slides in at the top of the screen with the
 * message text and is hidden again by the screen after a few seconds. While the user touches it,
 * the screen is told (ChangeFocusListener) so the banner stays.
 */
public class ChatNoficationView extends LinearLayout {

    /** Told when the user starts (true) and stops (false) touching the banner. */
    public interface ChangeFocusListener {
        void onChangeFocus(boolean isFocus);
    }

    private TextView tvMessage;
    private EventPushNotification newChatMessageEvent;
    private ChangeFocusListener changeFocusListener;

    public ChatNoficationView(Context context) {
        super(context);
        init();
    }

    public ChatNoficationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatNoficationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        tvMessage = new TextView(getContext());
        tvMessage.setMaxLines(2);
        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvMessage, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setVisibility(GONE);
    }

    public void setNewChatMessageEvent(EventPushNotification newChatMessageEvent) {
        this.newChatMessageEvent = newChatMessageEvent;
        tvMessage.setText(newChatMessageEvent != null && newChatMessageEvent.message != null ? newChatMessageEvent.message : "");
    }

    public EventPushNotification getNewChatMessageEvent() {
        return newChatMessageEvent;
    }

    public void setChangeFocusListener(ChangeFocusListener changeFocusListener) {
        this.changeFocusListener = changeFocusListener;
    }

    public void showChatNotification() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            setTranslationY(-getHeightOrDefault());
        }
        animate().cancel();
        animate().translationY(0).setDuration(250).start();
    }

    public void hideChatNotification() {
        if (getVisibility() == VISIBLE) {
            animate().translationY(-getHeightOrDefault()).setDuration(250)
                    .withEndAction(() -> setVisibility(GONE)).start();
        }
    }

    private float getHeightOrDefault() {
        return getHeight() > 0 ? getHeight() : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (changeFocusListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                changeFocusListener.onChangeFocus(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                changeFocusListener.onChangeFocus(false);
            }
        }
        return super.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
