package com.belredex.allysian.data.repository;


/**
 * Written from its callers.
 * Holds the CDN url that the white-label settings name (technical_other_cdn_url).
 */
public class CDNRepository {
    private static CDNRepository instance;

    public static synchronized CDNRepository getInstance() {
        if (instance == null) {
            instance = new CDNRepository();
        }
        return instance;
    }

    private String cDNurl;

    public String getCDNurl() {
        return cDNurl;
    }

    public void setCDNurl(String cDNurl) {
        this.cDNurl = cDNurl;
    }
}
