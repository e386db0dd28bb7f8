package com.belredex.allysian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belredex.allysian.data.api.models.WidgetResponse;

/**
 * The home screen's widget row (the header above the feed). It is shown once widget data has
 * arrived and hidden while there is none.
 */
public class WidgetLayout extends LinearLayout {

    /** What the widget row shows, mapped from the server's answer by CoinMapper. */
    public static class WidgetData {
        public final WidgetResponse response;

        public WidgetData(WidgetResponse response) {
            this.response = response;
        }
    }

    private WidgetData widgetData;

    public WidgetLayout(Context context) {
        super(context);
    }

    public WidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWidgetData(WidgetData widgetData) {
        this.widgetData = widgetData;
        setVisibility(widgetData != null ? View.VISIBLE : View.GONE);
    }

    public WidgetData getWidgetData() {
        return widgetData;
    }
}
