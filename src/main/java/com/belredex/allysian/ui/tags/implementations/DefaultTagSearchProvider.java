package com.belredex.allysian.ui.tags.implementations;

import com.altazo.common.compose.datamodel.tag.TagResponse;
import com.altazo.sdk.Altazo;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Loads the curated identity tags named in the white-label settings and keeps the first answer.
 */
public class DefaultTagSearchProvider implements ITagSearchProvider {

    private static final String TAG = DefaultTagSearchProvider.class.getSimpleName();

    private final WhiteLabelRepository whiteLabelRepository;
    private final AppModule.ILoggerImpl logger;
    private TagResponse identityTagsResponse;

    public DefaultTagSearchProvider(WhiteLabelRepository whiteLabelRepository, AppModule.ILoggerImpl logger) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.logger = logger;
    }

    @Override
    public void performIdentityTagSearch(Function1<? super TagResponse, Unit> callback) {
        if (identityTagsResponse != null) {
            callback.invoke(identityTagsResponse);
            return;
        }
        Gson gson = Altazo.getInstance().getGson();
        whiteLabelRepository.getCuratedTags().subscribe(tags -> {
            TagResponse response = tags == null ? null : gson.fromJson(gson.toJson(tags), TagResponse.class);
            if (response != null) {
                identityTagsResponse = response;
            }
            callback.invoke(response != null ? response : gson.fromJson("{}", TagResponse.class));
        }, throwable -> {
            logger.e(TAG, "Error loading curated tags", throwable);
            callback.invoke(gson.fromJson("{}", TagResponse.class));
        });
    }

    @Override
    public Object performIdentityTagSearchSuspend(Function1<? super TagResponse, Unit> callback,
                                                  Continuation<? super Unit> continuation) {
        performIdentityTagSearch(callback);
        return Unit.INSTANCE;
    }
}
