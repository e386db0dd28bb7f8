package com.belredex.allysian.domain.model;


/**
 * Written from its callers.
 */
public class BadgeCategory {

}
