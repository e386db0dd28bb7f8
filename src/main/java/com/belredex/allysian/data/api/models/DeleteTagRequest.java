package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class DeleteTagRequest {
    public DeleteTagRequest() {
    }

    public DeleteTagRequest(List<String> arg0) {
    }
}
