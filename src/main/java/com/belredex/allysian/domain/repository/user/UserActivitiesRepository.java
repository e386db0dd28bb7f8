package com.belredex.allysian.domain.repository.user;


/**
 * Written from its callers.
 */
public class UserActivitiesRepository {

}
