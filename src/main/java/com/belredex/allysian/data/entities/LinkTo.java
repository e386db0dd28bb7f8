package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class LinkTo {
    private boolean deepLink;

    private boolean internalLink;

    private boolean externalLink;

    public String linkToData;

    public String value;

    public boolean isExternalLink() {
        return externalLink;
    }

    public Object linkto_headers() {
        return null;
    }

    public Object url() {
        return null;
    }

    public boolean isInternalLink() {
        return internalLink;
    }

    public boolean isDeepLink() {
        return deepLink;
    }
}
