package com.belredex.allysian.ui.post;

import android.content.Context;
import android.view.LayoutInflater;

import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.di.module.app.AppModule;

/**
 * Builds a MissionWidgetLayout for a post's content: it hands the widget its inflater, metadata,
 * content and listeners and lets it set itself up.
 */
public class MissionWidgetViewGenerator implements IMissionWidgetViewGenerator {

    private final Context context;
    private final AppModule.ILoggerImpl logger;
    private final IMissionWidgetMetadataGenerator metadataGenerator;
    private LayoutInflater inflater;

    public MissionWidgetViewGenerator(Context context, AppModule.ILoggerImpl logger,
                                      IMissionWidgetMetadataGenerator metadataGenerator) {
        this.context = context;
        this.logger = logger;
        this.metadataGenerator = metadataGenerator;
    }

    @Override
    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public MissionWidgetLayoutContract.View generateView(Context context, MissionWidgetMetadata metadata, PostDetail.Content content,
                                                         MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                                         MissionWidgetLayoutContract.DeepLinkListener deepLinkListener) {
        MissionWidgetLayout layout = newLayout(context, metadata, completionCallback, deepLinkListener);
        layout.setContent(content);
        layout.init();
        return layout;
    }

    @Override
    public MissionWidgetLayoutContract.View generateView(Context context, MissionWidgetMetadata metadata, TrainingPostDetail.Content content,
                                                         MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                                         MissionWidgetLayoutContract.DeepLinkListener deepLinkListener) {
        MissionWidgetLayout layout = newLayout(context, metadata, completionCallback, deepLinkListener);
        layout.setContent(content);
        layout.init();
        return layout;
    }

    private MissionWidgetLayout newLayout(Context context, MissionWidgetMetadata metadata,
                                          MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                          MissionWidgetLayoutContract.DeepLinkListener deepLinkListener) {
        MissionWidgetLayout layout = new MissionWidgetLayout(context);
        layout.setInflater(inflater != null ? inflater : LayoutInflater.from(context));
        layout.setViewId(R.layout.layout_mission_widget);
        layout.setMetadeta(metadata);
        layout.setCallback(completionCallback);
        layout.setDeepLinkListener(deepLinkListener);
        return layout;
    }
}
