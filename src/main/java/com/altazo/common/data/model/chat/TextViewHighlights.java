package com.altazo.common.data.model.chat;

import com.altazo.common.help.WidgetHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * What WidgetHelp.setTextViewHighlights highlighted in a text: each highlighted word with its
 * start index (this list), and the web addresses found, in order.
 */
public class TextViewHighlights extends ArrayList<WidgetHelp.StringStartIndexModel> {

    private final List<String> urls = new ArrayList<>();

    /** The web addresses found in the text, in order (a list the caller may change). */
    public List<String> getUrls() {
        return urls;
    }
}
