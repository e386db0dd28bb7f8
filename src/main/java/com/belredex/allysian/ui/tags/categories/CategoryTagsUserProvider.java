package com.belredex.allysian.ui.tags.categories;

import com.belredex.allysian.data.database.user.UserDBEntity;

/** Gives the category search the id of the logged-in account. */
public class CategoryTagsUserProvider implements CategoryTagsContract.UserProvider {

    @Override
    public Long getLoggedInUserId() {
        return UserDBEntity.loggedInId();
    }
}
