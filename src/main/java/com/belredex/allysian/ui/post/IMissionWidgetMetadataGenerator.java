package com.belredex.allysian.ui.post;

import com.altazo.responses.MissionWidgetMetadata;

/**
 * Makes or completes the mission metadata that a post's widget shows.
 */
public interface IMissionWidgetMetadataGenerator {
    MissionWidgetMetadata generateMetadata(MissionWidgetMetadata source);

    void updateMetadata(MissionWidgetMetadata metadata);
}
