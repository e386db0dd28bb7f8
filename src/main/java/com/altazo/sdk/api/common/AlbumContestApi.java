package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AlbumContestResponse;
import java.util.Map;

/**
 * AlbumContestApi. Routes found in the AlbumContest controller.
 */

public class AlbumContestApi extends AltazoApi {

    public AlbumContestApi(Altazo altazo) {
        super(altazo);

        TAG = "AlbumContestApi";
    }

    /**
     * Calls /consumer/album/contest.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AlbumContestResponse> addOrUpdateAlbumContest(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/consumer/album/contest",
                RequestType.POST,
                AlbumContestResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("contestType", String.class);
                    paramBuilder.buildParam("albumContestId", Long.class);
                    paramBuilder.buildParam("title", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("albumId1", Long.class);
                    paramBuilder.buildParam("removeAlbum1", Boolean.class);
                    paramBuilder.buildParam("albumId2", Long.class);
                    paramBuilder.buildParam("removeAlbum2", Boolean.class);
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("publicRead", Boolean.class);
                    paramBuilder.buildParam("publicWrite", Boolean.class);
                    paramBuilder.buildParam("publicDelete", Boolean.class);
                    paramBuilder.buildParam("publicAdd", Boolean.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("visibility", Visibility.class);
                    paramBuilder.buildParam("connectionIdsToAdd", Long.class)
                            .isList();
                    paramBuilder.buildParam("connectionGroupIdsToAdd", Long.class)
                            .isList();
                    paramBuilder.buildParam("includeFriendGroup", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /consumer/album/contest/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AlbumContestResponse> getAlbumContest(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/consumer/album/contest/get",
                RequestType.POST,
                AlbumContestResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("albumContestId", Long.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /consumer/album/contest/vote.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AlbumContestResponse> voteOnAlbumContest(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/consumer/album/contest/vote",
                RequestType.POST,
                AlbumContestResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("albumContestId", Long.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("contestType", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
