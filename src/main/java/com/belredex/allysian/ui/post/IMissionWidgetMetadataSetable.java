package com.belredex.allysian.ui.post;

import com.altazo.responses.MissionWidgetMetadata;

/**
 * A view that takes the mission metadata it shows.
 */
public interface IMissionWidgetMetadataSetable {
    void setMetadeta(MissionWidgetMetadata metadata);
}
