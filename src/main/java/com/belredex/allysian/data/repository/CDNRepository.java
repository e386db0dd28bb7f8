package com.belredex.allysian.data.repository;


/**
 * Written from its callers.
 */
public class CDNRepository {
    public static int getInstance() {
        return 0;
    }

    private Object cDNurl;

    public void setCDNurl(Object arg0) {
        this.cDNurl = arg0;
    }
}
