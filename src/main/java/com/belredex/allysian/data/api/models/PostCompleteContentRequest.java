package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ContentRequest;
import java.util.List;

/**
 * Written from its callers.
 */
public class PostCompleteContentRequest {
    public PostCompleteContentRequest() {
    }

    public PostCompleteContentRequest(List<ContentRequest> contentRequests) {
    }

    public String post_id;
}
