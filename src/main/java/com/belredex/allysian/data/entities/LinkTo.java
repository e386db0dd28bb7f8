package com.belredex.allysian.data.entities;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Written from its callers.
 * A call-to-action link of a post or content: value names the kind of link ("external_url",
 * "internal_url", a deep-link path such as "/channels/12/", or an action name), url the address
 * and linkto_data the action's data.
 */
public class LinkTo {
    public String value;

    @SerializedName("linkto_data")
    public LinkToData linkToData;

    public String url;

    public String title;

    public Map<String, String> linkto_headers;

    public boolean isExternalLink() {
        return "external_url".equals(value);
    }

    public Map<String, String> linkto_headers() {
        return linkto_headers;
    }

    public String url() {
        return url;
    }

    public boolean isInternalLink() {
        return "internal_url".equals(value);
    }

    /** A deep link carries the in-app path itself as its value. */
    public boolean isDeepLink() {
        return value != null && value.startsWith("/");
    }
}
