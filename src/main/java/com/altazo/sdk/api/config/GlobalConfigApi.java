/*
 * Exposes two POST endpoints for global config entries, one fetching a single entry and one
 * searching. Each method hands the caller's map, the endpoint path, the response class and a
 * parameter-declaring lambda to the inherited createCall, forwards extra unread, and returns the
 * call built.
 */
package com.altazo.sdk.api.config;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.GlobalConfigApiMap;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.GlobalConfigSearchResponse;
import com.altazo.sdk.responses.WrappedGlobalConfigResponse;

import java.util.Map;

public class GlobalConfigApi extends AltazoApi {


    /**
     * The inherited TAG is assigned only after super returns, so the base constructor runs before
     * TAG holds this class's name.
     */
    public GlobalConfigApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "GlobalConfigApi";
    }

    public AltazoApiCall<WrappedGlobalConfigResponse> getGlobalConfig(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, PortableDataWriter.xorDecode(""), "/config/get", RequestType.POST, WrappedGlobalConfigResponse.class, builder -> {
            builder.buildParam("globalConfigId", Long.class).isRequired();

            return builder;
        }, extra);
    }

    public AltazoApiCall<GlobalConfigSearchResponse> searchGlobalConfig(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, StringHelper.xorDecode(""), "/config/search", RequestType.POST, GlobalConfigSearchResponse.class, builder -> {
            builder.buildParam("names", String.class).isList();
            builder.buildParam("keyword", String.class);
            // The search declares defaults for sorting and paging. A call naming only a keyword
            // still carries sortField NAME, descending false, start 0 and limit 20, while names
            // and activeOnly get no default.
            builder.buildParam("sortField", GlobalConfigApiMap.class).defaultValue(GlobalConfigApiMap.NAME);
            builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("activeOnly", Boolean.class);

            return builder;
        }, extra);
    }
    
}
