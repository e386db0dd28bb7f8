package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.UserEntity;
import java.util.List;

/**
 * Written from its callers.
 */
public class GetTargetUsersResponse {
    public GetTargetUsersResponse() {
    }

    public List<UserEntity> results;

    public int count;
}
