/*
 * Sends album contest requests: creating or updating a contest, reading one, and voting in it.
 * Each method returns early if a request is running, calls processCommonParams, then adds the
 * account plus the device id and app key read from altazo(). Its own values follow before the
 * contest call and callback go to processApiCall. The read and vote requests attach the current
 * location from getLocation(), whereas create-or-update sends the location the caller passes.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumContestResponse;

import java.util.List;

public class AlbumContestApiHelper extends BaseApiHelper {

    public AlbumContestApiHelper( AltazoApiHelper apiHelper ) {
        super(apiHelper);
    }

    /**
     * Creates or updates a contest in one request. Each of the two album slots pairs an album id
     * with its removeAlbum flag, and every argument goes to add as given.
     */
    public void performAddOrUpdateAlbumContest(String contestType, Long albumContestId, String title, String description,
                                               Long albumId1, Boolean removeAlbum1, Long albumId2, Boolean removeAlbum2,
                                               Long startTime, Long endTime, Boolean publicRead, Boolean publicWrite,
                                               Boolean publicDelete, Boolean publicAdd, String locationDescription,
                                               Visibility visibility, List<Long> connectionIds, List<Long> connectionGroupIds,
                                               Boolean includeAllConnections, Location location,
                                               IOnFinished<AlbumContestResponse> onFinished) {
        // Returns before touching any parameters while another request runs, so onFinished is not
        // called for this attempt.
        if (isRunning()) {
            return;
        }

        processCommonParams();

        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("appKey", altazo().getAppKey());

        add("contestType", contestType);
        add("albumContestId", albumContestId);
        add("title", title);
        add("description", description);
        add("albumId1", albumId1);
        add("removeAlbum1", removeAlbum1);
        add("albumId2", albumId2);
        add("removeAlbum2", removeAlbum2);

        // The contest window is sent under startDate and endDate, the same keys the album requests
        // use for their dates.
        add("startDate", startTime);
        add("endDate", endTime);

        add("publicRead", publicRead);
        add("publicWrite", publicWrite);
        add("publicDelete", publicDelete);
        add("publicAdd", publicAdd);
        add("locationDescription", locationDescription);
        add("visibility", visibility);

        // Only the ToAdd keys are written for members; this request carries no matching removal
        // lists.
        add("connectionIdsToAdd", connectionIds);
        add("connectionGroupIdsToAdd", connectionGroupIds);
        add("includeFriendGroup", includeAllConnections);

        add("location", location);

        processApiCall(altazo().api().albumContestApi().addOrUpdateAlbumContest(params()), onFinished);
    }

    public void performGetAlbumContest(Long albumContestId, IOnFinished<AlbumContestResponse> onFinished) {
        if (isRunning()) {
            return;
        }
        processCommonParams();

        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("appKey", altazo().getAppKey());

        add("albumContestId", albumContestId);

        // The location is the helper's current one, not a caller argument.
        add("location", getLocation());

        processApiCall(altazo().api().albumContestApi().getAlbumContest(params()), onFinished);
    }

    public void performVoteOnAlbumContest(Long albumContestId, Long albumId, String albumOrder, IOnFinished<AlbumContestResponse> onFinished) {
        if (isRunning()) {
            return;
        }
        processCommonParams();

        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());

        add("albumContestId", albumContestId);
        add("albumId", albumId);
        add("contestType", albumOrder);

        add("appKey", altazo().getAppKey());

        add("location", getLocation());

        processApiCall(altazo().api().albumContestApi().voteOnAlbumContest(params()), onFinished);
    }


}
