package com.belredex.allysian.ui.nearby;

import android.content.Context;

import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import javax.inject.Inject;

/**
 * One page found near the user.
 */
public class NearbyPagesAdapterModel {

    @Inject
    WhiteLabelRepository whiteLabelRepository;

    private final Context context;
    private final AlbumFullResponse altazoData;

    public NearbyPagesAdapterModel(Context context, AlbumFullResponse altazoData) {
        this.context = context;
        this.altazoData = altazoData;
        SkylabApplication.getAppComponent().getPageMembersComponent().inject(this);
    }

    public AlbumFullResponse getAltazoData() {
        return altazoData;
    }
}
