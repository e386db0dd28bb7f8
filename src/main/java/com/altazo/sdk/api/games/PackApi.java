/*
 * Builds calls for pack records, covering create, delete, get, search and update over POST. Each
 * method hands the inherited createCall the caller's map, the endpoint path, the response class
 * and a lambda declaring the accepted parameters, and forwards extra untouched. Unlike GameApi and
 * LeaderboardApi, every method here marks accountId required.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PackApiMap;
import com.altazo.sdk.enums.PackType;
import com.altazo.sdk.enums.SequenceType;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.PackSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedPackResponse;

import java.util.Map;

public class PackApi extends AltazoApi {


    public PackApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "PackApi";
    }

    public AltazoApiCall<WrappedPackResponse> createPack(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, PortableDataWriter.xorDecode(""), "/pack/create", RequestType.POST, WrappedPackResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            // A new pack needs only accountId and title among these declarations. All other
            // fields, including the searchTags and gameLevelIds lists, are optional with no
            // defaults.
            builder.buildParam("title", String.class).isRequired();
            builder.buildParam("description", String.class);
            builder.buildParam("searchTags", String.class).isList();
            builder.buildParam("active", Boolean.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("packType", PackType.class);
            builder.buildParam("packOrder", Long.class);
            builder.buildParam("sequenceType", SequenceType.class);
            builder.buildParam("backgroundId", Long.class);
            builder.buildParam("imageId", Long.class);
            // startDate and endDate are plain Long values with no declared ordering between them,
            // so no range check is made by these declarations.
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            builder.buildParam("authorOverride", String.class);
            builder.buildParam("price", Integer.class);
            builder.buildParam("gameLevelIds", Long.class).isList();

            return builder;
        }, extra);
    }

    public AltazoApiCall<AltazoResponse> deletePack(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, StringHelper.xorDecode(""), "/pack/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            // delete and get declare the same required pair, accountId and packId. get adds only
            // includeGameData, with no default.
            builder.buildParam("packId", Long.class).isRequired();

            return builder;
        }, extra);
    }

    public AltazoApiCall<WrappedPackResponse> getPack(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, StringHelper.xorDecode(""), "/pack/get", RequestType.POST, WrappedPackResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("packId", Long.class).isRequired();
            builder.buildParam("includeGameData", Boolean.class);

            return builder;
        }, extra);
    }

    public AltazoApiCall<PackSearchResponse> searchPacks(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, PortableDataWriter.xorDecode(""), "/pack/search", RequestType.POST, PackSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("keyword", String.class);
            builder.buildParam("packType", PackType.class);
            // searchPacks declares no defaults at all, unlike the game and leaderboard searches
            // that default start to 0 and limit to 20. A pack search that omits paging leaves
            // those fields without a declared value.
            builder.buildParam("sortField", PackApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("includeGameData", Boolean.class);
            builder.buildParam("includeInactive", Boolean.class);
            builder.buildParam("appKey", String.class);

            return builder;
        }, extra);
    }

    /**
     * updatePack declares createPack's fields one for one, plus packId, so a field added to either
     * method should be checked against the other.
     */
    public AltazoApiCall<WrappedPackResponse> updatePack(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, StringHelper.xorDecode(""), "/pack/update", RequestType.POST, WrappedPackResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("packId", Long.class).isRequired();
            // Update requires title as well as accountId and packId. A caller changing only the
            // price must still include the title in the map.
            builder.buildParam("title", String.class).isRequired();
            builder.buildParam("description", String.class);
            builder.buildParam("searchTags", String.class).isList();
            builder.buildParam("active", Boolean.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("packType", PackType.class);
            builder.buildParam("packOrder", Long.class);
            builder.buildParam("sequenceType", SequenceType.class);
            builder.buildParam("backgroundId", Long.class);
            builder.buildParam("imageId", Long.class);
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            builder.buildParam("authorOverride", String.class);
            builder.buildParam("price", Integer.class);
            builder.buildParam("gameLevelIds", Long.class).isList();

            return builder;
        }, extra);
    }
}
