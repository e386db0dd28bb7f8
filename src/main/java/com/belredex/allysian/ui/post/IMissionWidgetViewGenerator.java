package com.belredex.allysian.ui.post;

import android.content.Context;
import android.view.LayoutInflater;

import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;

/**
 * Builds the mission widget of a post's content.
 */
public interface IMissionWidgetViewGenerator {
    void setInflater(LayoutInflater inflater);

    MissionWidgetLayoutContract.View generateView(Context context, MissionWidgetMetadata metadata, PostDetail.Content content,
                                             MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                             MissionWidgetLayoutContract.DeepLinkListener deepLinkListener);

    MissionWidgetLayoutContract.View generateView(Context context, MissionWidgetMetadata metadata, TrainingPostDetail.Content content,
                                             MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                             MissionWidgetLayoutContract.DeepLinkListener deepLinkListener);
}
