/*
 * Builds and sends the album requests of the Altazo API. Each public method fills one request's
 * parameter map and passes the resulting album call, with the caller's callback, to
 * processApiCall. Most methods follow the same order: return early if isRunning() reports a
 * request in flight, call processCommonParams, add their own named values, then dispatch. The full
 * search instead adds its values before processCommonParams. Nothing is returned: results arrive
 * only through IOnFinished, and the callback is not passed on when the early return is taken. The
 * current account comes from accountId(), while album and connection ids come from arguments.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Collections;
import java.util.List;

public class AlbumApiHelper extends BaseApiHelper {

    public AlbumApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Sends only albumId and approvalStatus on top of the common parameters; unlike the other
     * album calls it adds no explicit accountId.
     */
    public void performApproveAlbum(Long albumId, ApprovalStatus approvalStatus, IOnFinished<AltazoResponse> onFinished) {
        // When a request is already running, the method returns without dispatching, so onFinished
        // is not called for this attempt; callers waiting on it must try again later.
        if (isRunning())
            return;

        processCommonParams();

        add("albumId", albumId);
        add("approvalStatus", approvalStatus);

        processApiCall(altazo().api().albumApi().approveAlbum(params()), onFinished);
    }

    /**
     * Sends the same accountId and albumId pair as performDeleteAlbum; only the endpoint,
     * leaveAlbum versus removeAlbum, tells the two requests apart.
     */
    public void performLeaveAlbum(Long albumId, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", albumId);

        processApiCall(altazo().api().albumApi().leaveAlbum(params()), onFinished);
    }

    public void performDeleteAlbum(Long albumId, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", albumId);

        processApiCall(altazo().api().albumApi().removeAlbum(params()), onFinished);
    }

    /**
     * Full album update: every field is handed to add as given, so add, not this method, decides
     * whether a null argument is left out or sent. The primitive id means albumId is always
     * supplied.
     */
    public void performUpdateAlbum(long id, String title, Long coverId, Long startDate, Long endDate,
                                   List<String> tags, String description, String albumType, Boolean publicRead,
                                   Boolean publicWrite, Boolean publicDelete, Boolean publicAdd, Location location,
                                   String locationDescription, Visibility visibility, IOnFinished<AlbumResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", id);

        // The cover is referenced by asset id and travels under the assetId key, not a cover-named
        // key.
        add("assetId", coverId);
        add("title", title);
        add("startDate", startDate);
        add("endDate", endDate);
        add("tags", tags);
        add("description", description);
        add("publicRead", publicRead);
        add("publicWrite", publicWrite);
        add("publicDelete", publicDelete);
        add("publicAdd", publicAdd);
        add("location", location);
        add("albumType", albumType);
        add("locationDescription", locationDescription);
        add("visibility", visibility);

        processApiCall(altazo().api().albumApi().updateAlbum(params()), onFinished);
    }

    /**
     * Same request as the overload above plus the metaData field. Both build their keys line for
     * line, so a key changed in one must be changed in the other.
     */
    public void performUpdateAlbum(long id, String title, Long coverId, Long startDate, Long endDate,
                                   List<String> tags, String description, String albumType, Boolean publicRead,
                                   Boolean publicWrite, Boolean publicDelete, Boolean publicAdd, Location location,
                                   String locationDescription, Visibility visibility, String metaData, IOnFinished<AlbumResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", id);

        add("assetId", coverId);
        add("title", title);
        add("startDate", startDate);
        add("endDate", endDate);
        add("tags", tags);
        add("description", description);
        add("publicRead", publicRead);
        add("publicWrite", publicWrite);
        add("publicDelete", publicDelete);
        add("publicAdd", publicAdd);
        add("location", location);
        add("albumType", albumType);
        add("locationDescription", locationDescription);
        add("visibility", visibility);
        add("metaData", metaData);

        processApiCall(altazo().api().albumApi().updateAlbum(params()), onFinished);
    }

    /**
     * Short search form that forwards to the full overload. Album ids, type id, category lists,
     * preview sizes, stack paging and the date-window filters are all left null, and the int start
     * and limit are boxed into Integer.
     */
    public void performSearchAlbums(Long accountId,
                                    Long ownerId,
                                    String keyword,
                                    List<Ownership> filter,
                                    String albumType,
                                    AlbumApiMap sortField,
                                    Boolean descending,
                                    int start,
                                    int limit,
                                    Long dateCreated,
                                    Location location,
                                    Double range,
                                    IOnFinished<AlbumFullSearchResponse> onFinished) {

        // albumType is wrapped by Collections.singletonList, so even a null type becomes a
        // one-element list holding null rather than a null list.
        performSearchAlbums(accountId, ownerId, null, keyword, filter,
                Collections.singletonList(albumType), null, null, sortField, descending,
                start, limit, dateCreated, location, range, null, null,
                null, null, null, null, null, null,
                null, null, null, null,
                null, null, null, null, null, null, onFinished);
    }

    /**
     * Full album search. Several arguments are sent under keys with different names, so read the
     * add calls, not the parameter names, before passing a value.
     */
    public void performSearchAlbums(Long accountId,
                                    Long ownerId,
                                    List<Long> albumIds,
                                    String keyword,
                                    List<Ownership> filter,
                                    List<String> albumType,
                                    Long albumTypeId,
                                    List<String> categoryIds,
                                    AlbumApiMap sortField,
                                    Boolean descending,
                                    Integer start,
                                    Integer limit,
                                    Long dateCreated,
                                    Location location,
                                    Double range,
                                    List<Long> includeCategoryIds,
                                    List<Long> messageIds,
                                    Integer likePreviewSize,
                                    Integer assetPreviewSize,
                                    Integer notePreviewSize,
                                    Integer connectionPreviewSize,
                                    SearchIndexMode searchIndexMode,
                                    Boolean multidex,
                                    Integer perGroupSize,
                                    Integer multidexLimit,
                                    String multidexPageToken,
                                    Long minAlbumic,
                                    Long minAlbumId,
                                    Long after,
                                    Long before,
                                    Long remain,
                                    Long updatedAfter,
                                    Boolean includeAlbumDetails,
                                    IOnFinished<AlbumFullSearchResponse> onFinished) {
        if (isRunning())
            return;

        add("accountId", accountId());
        // The accountId argument is not the requester: the requester always comes from accountId()
        // above, and the argument goes out as connectionAccountId.
        add("connectionAccountId", accountId);
        add("ownerId", ownerId);

        add("albumIds", albumIds);

        add("keyword", keyword);
        add("filter", filter);
        add("albumType", albumType);
        add("albumTypeId", albumTypeId, true);

        // The argument named categoryIds fills subType. includeCategoryIds is the one sent under
        // the categoryIds key, and messageIds goes under categoryFilterIds.
        add("subType", categoryIds, true);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start, true);
        add("limit", limit, true);
        add("dateCreated", dateCreated);
        add("location", location);
        add("range", range);

        add("categoryIds", includeCategoryIds);
        add("categoryFilterIds", messageIds);

        // Always request liked, favorited and permission details
        add("includeLiked", true);
        add("includeFavorited", true);
        add("includePermissions", true);

        // Preview sizes are forwarded unchanged; no default is chosen here when they are null.
        add("likePreviewSize", likePreviewSize, true);
        add("assetPreviewSize", assetPreviewSize, true);
        add("notePreviewSize", notePreviewSize, true);
        add("connectionPreviewSize", connectionPreviewSize, true);

        add("searchMode", searchIndexMode);
        add("stackSearch", multidex, true);
        add("stackWindowSize", perGroupSize, true);
        add("minStackPerPage", multidexLimit, true);
        add("stackPaginationIdentifier", multidexPageToken, true);


        // The six date-window arguments map in order onto the since/before pairs for created,
        // started and ended times, so match values by key position rather than by argument name.
        add("createdSince", minAlbumic, true);
        add("createdBefore", minAlbumId, true);
        add("startedSince", after, true);
        add("startedBefore", before, true);
        add("endedSince", remain, true);
        add("endedBefore", updatedAfter, true);
        add("stackDetails", includeAlbumDetails, true);

        // Unlike the other album methods, common parameters are added here after the search keys
        // rather than before them.
        processCommonParams();

        processApiCall(altazo().api().albumApi().searchAlbums(params()), onFinished);
    }

    /**
     * The all-connections flag is sent as removeFriendGroup here, whereas performAddUsersToAlbum
     * sends its flag as includeFriendGroup.
     */
    public void performRemoveUsersFromAlbum(Long albumId, List<Long> connectionIds, List<Long> connectionGroupIds, Boolean includeAllConnections, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", albumId);
        add("connections", connectionIds);
        add("connectionGroups", connectionGroupIds);
        add("removeFriendGroup", includeAllConnections);

        processApiCall(altazo().api().albumApi().removeConnectionsFromAlbum(params()), onFinished);
    }

    /**
     * Creates an album in one request; customFields travel to createAlbum beside the parameter map
     * rather than inside it.
     */
    public void performCreateAlbum(String title, String mediaFilePath, Long coverId, String brandPicFilePath,
                                   String bandPicURL, Boolean includeCoverInAssetList, Long startDate, Long endDate,
                                   List<String> tags, String description, String albumType, Long categoryId, List<String> tagValues,
                                   Boolean publicRead, Boolean publicWrite, Boolean publicDelete, Boolean publicAdd,
                                   Location location, String locationDescription, Visibility visibility, String dateTime,
                                   String adapterKey, String metaData, IOnFinished<AlbumResponse> onFinished,
                                   Object... customFields) {

        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("title", title);
        add("mediaFilePath", mediaFilePath);
        // coverId goes under assetId, and the brand picture's file path and URL go under the two
        // attachedMedia keys.
        add("assetId", coverId);
        add("attachedMediaFilePath", brandPicFilePath);
        add("attachedMediaURL", bandPicURL);
        add("includeCoverInAssetList", includeCoverInAssetList);
        add("startDate", startDate);
        add("endDate", endDate);
        add("tags", tags);
        add("description", description);
        add("albumType", albumType);
        // categoryId and tagValues use the albumTypeId and subType keys, the same keys the full
        // search filters on.
        add("albumTypeId", categoryId, true);
        add("subType", tagValues, true);

        add("publicRead", publicRead);
        add("publicWrite", publicWrite);
        add("publicDelete", publicDelete);
        add("publicAdd", publicAdd);

        add("location", location);
        add("locationDescription", locationDescription);
        add("visibility", visibility);
        add("cellPhone", dateTime);
        add("fullAddress", adapterKey);

        // multipart is set to true on every create, whether or not any file path was given.
        add("multipart", true);

        add("metaData", metaData);

        processApiCall(altazo().api().albumApi().createAlbum(params(), customFields), onFinished);
    }

    /**
     * Sends the read, write, delete and add flags together with the listed connections and
     * connection groups to addConnectionsToAlbum for one album.
     */
    public void performAddUsersToAlbum(Long albumId, Boolean read, Boolean write, Boolean delete, Boolean add, List<Long> connectionIds,
                                       List<Long> connectionGroupIds, Boolean includeAllConnections, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", albumId);
        add("read", read);
        add("write", write);
        add("delete", delete);
        // The Boolean parameter named add does not hide the add method, because Java keeps method
        // and variable names apart, so this line passes the flag.
        add("add", add);

        add("connections", connectionIds);
        add("connectionGroups", connectionGroupIds);
        add("includeFriendGroup", includeAllConnections);

        processApiCall(altazo().api().albumApi().addConnectionsToAlbum(params()), onFinished);
    }

    /**
     * Fetches one album by its primitive id and delivers an AlbumFullResponse through the
     * callback.
     */
    public void performGetAlbum(long id, IOnFinished<AlbumFullResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        add("accountId", accountId());
        add("albumId", id);

        processApiCall(altazo().api().albumApi().getAlbum(params()), onFinished);
    }

    /**
     * Sends the increment for one album's custom count; the primitive id is always present, while
     * a null increment goes to add like any other value.
     */
    public void updateCustomCount(long id, Integer increment, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) {
            return;
        }

        processCommonParams();

        add("accountId", accountId());
        add("albumId", id);
        add("increment", increment);

        processApiCall(altazo().api().albumApi().updateCustomCount(params()), onFinished);
    }
}
