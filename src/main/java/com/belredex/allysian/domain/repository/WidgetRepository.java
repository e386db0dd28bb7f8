package com.belredex.allysian.domain.repository;


/**
 * Written from its callers.
 */
public interface WidgetRepository {

}
