package com.belredex.allysian.ui.widget;

import com.belredex.allysian.data.api.models.WidgetResponse;

/** Turns the server's home widget answer into what the home widget row shows. */
public class CoinMapper {

    private CoinMapper() {
    }

    public static WidgetLayout.WidgetData mapFrom(WidgetResponse widgetResponse) {
        if (widgetResponse == null) {
            return null;
        }
        return new WidgetLayout.WidgetData(widgetResponse);
    }
}
