package com.belredex.allysian.ui.groups.profile.metadata;

import com.altazo.responses.AlbumLiveStreamStreamingMetaData;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The page's metadata with the live-stream "streaming" object beside it, as the album's metadata
 * JSON holds both: built from a PageMetaData (every field copied) and serialized with Gson.
 */
public class PageMetaDataWithStreaming extends PageMetaData {

    protected AlbumLiveStreamStreamingMetaData streaming;

    public PageMetaDataWithStreaming(PageMetaData metaData) {
        if (metaData == null) {
            return;
        }
        // Copies the instance fields of PageMetaData and its bases, so the JSON keeps every key.
        for (Class<?> type = PageMetaData.class; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, field.get(metaData));
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // A field the platform does not let us copy keeps its default.
                }
            }
        }
    }

    public AlbumLiveStreamStreamingMetaData getStreaming() {
        return streaming;
    }

    public void setStreaming(AlbumLiveStreamStreamingMetaData streaming) {
        this.streaming = streaming;
    }
}
