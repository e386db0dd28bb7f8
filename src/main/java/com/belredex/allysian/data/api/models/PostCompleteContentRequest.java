package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ContentRequest;
import java.util.List;

/**
 * Written from its callers.
 */
public class PostCompleteContentRequest {
    public PostCompleteContentRequest() {
    }

    public PostCompleteContentRequest(List<ContentRequest> arg0) {
    }

    public String post_id;
}
