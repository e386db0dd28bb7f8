package com.belredex.allysian.domain.repository.user;


/**
 * Written from its callers.
 * Repository of the user's activities (posts); the presenters hold it, none calls it yet.
 */
public interface UserActivitiesRepository {
}
