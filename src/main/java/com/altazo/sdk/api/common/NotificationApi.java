package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BlockedNotificationApiMap;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.PushEnvironment;
import com.altazo.sdk.enums.PushType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.BlockedNotificationListResponse;
import com.altazo.sdk.responses.BlockedNotificationSearchResponse;
import com.altazo.sdk.responses.NotificationMessageListResponse;
import java.util.Map;

/**
 * NotificationApi. Routes found in the Notification controller.
 */

public class NotificationApi extends AltazoApi {

    public NotificationApi(Altazo altazo) {
        super(altazo);

        TAG = "NotificationApi";
    }

    /**
     * Calls /notification/blocked/batch.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<BlockedNotificationListResponse> createOrUpdateBlockedNotifications(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/blocked/batch",
                RequestType.POST,
                BlockedNotificationListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("data", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /notification/token.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> registerNotificationToken(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/token",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("token", String.class);
                    paramBuilder.buildParam("active", Boolean.class)
                            .isRequired();
                    paramBuilder.buildParam("pushType", PushType.class);
                    paramBuilder.buildParam("environment", PushEnvironment.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /notification/blocked/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<BlockedNotificationSearchResponse> searchBlockedNotifications(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/blocked/search",
                RequestType.POST,
                BlockedNotificationSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("searchTags", String.class)
                            .isList();
                    paramBuilder.buildParam("events", String.class)
                            .isList();
                    paramBuilder.buildParam("conduits", Conduits.class)
                            .isList();
                    paramBuilder.buildParam("customTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("contentType", String.class)
                            .isList();
                    paramBuilder.buildParam("sortField", BlockedNotificationApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("contentTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("contentIds", Long.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /notification/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<NotificationMessageListResponse> searchNotifications(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/search",
                RequestType.POST,
                NotificationMessageListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("markAsRead", Boolean.class);
                    paramBuilder.buildParam("returnReadMessages", Boolean.class);
                    paramBuilder.buildParam("returnSent", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("eventType", EVENTS.class)
                            .isList();
                    paramBuilder.buildParam("contentIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("contentTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("parentIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("parentTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("fromDate", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("actionCategory", String.class);
                    paramBuilder.buildParam("conduits", Conduits.class)
                            .isList();
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("eventTypes", EVENTS.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /notification/batch.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> sendBatchNotifications(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/batch",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("conduit", Conduits.class);
                    paramBuilder.buildParam("customMessage", String.class);
                    paramBuilder.buildParam("contentId", Long.class);
                    paramBuilder.buildParam("contentName", String.class);
                    paramBuilder.buildParam("contentType", String.class);
                    paramBuilder.buildParam("parentId", Long.class);
                    paramBuilder.buildParam("parentType", String.class);
                    paramBuilder.buildParam("deepLinkURI", String.class);
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /notification/custom.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> sendNotification(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/notification/custom",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("receiverAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("includeFriendGroup", Boolean.class);
                    paramBuilder.buildParam("eventType", EVENTS.class);
                    paramBuilder.buildParam("conduit", Conduits.class);
                    paramBuilder.buildParam("contentId", Long.class);
                    paramBuilder.buildParam("contentName", String.class);
                    paramBuilder.buildParam("contentType", String.class);
                    paramBuilder.buildParam("parentId", Long.class);
                    paramBuilder.buildParam("parentType", String.class);
                    paramBuilder.buildParam("actionCategory", String.class);
                    paramBuilder.buildParam("deepLinkURI", String.class);
                    paramBuilder.buildParam("subject", String.class);
                    paramBuilder.buildParam("customMessage", String.class);
                    paramBuilder.buildParam("friendOnlyAPNS", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
