package com.belredex.allysian.live_stream.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class LiveStreamRequest {
    public LiveStreamRequest() {
    }

    public ArrayList photo_tasks;

    public String video_id;

    public static class PhotoTask {
        public long task_type_id;
    }
}
