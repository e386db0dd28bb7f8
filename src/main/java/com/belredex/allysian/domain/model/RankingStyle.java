package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 */
public class RankingStyle {
    public RankingStyle() {
    }

    public RankingStyle(String arg0, String arg1) {
    }
}
