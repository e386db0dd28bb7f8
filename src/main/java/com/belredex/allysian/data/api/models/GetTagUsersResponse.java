package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;
import java.util.List;

/**
 * Written from its callers.
 * One page of the users that carry a tag; next is the link to the following page, null on the
 * last page.
 */
public class GetTagUsersResponse {
    public GetTagUsersResponse() {
    }

    public List<UserEntity> results;

    public String next;

    public int count;
}
