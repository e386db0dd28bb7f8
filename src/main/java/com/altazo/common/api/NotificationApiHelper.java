/*
 * Builds and sends notification requests: searching messages, registering a push token, sending
 * custom or batch notifications, and searching or saving blocked-notification entries. Every
 * public method follows the same sequence. It returns at once while isRunning() is true, calls
 * processCommonParams(), adds named request fields with add(), and then passes the API call built
 * from params() and a listener to processApiCall(). A call made while isRunning() is true sends
 * nothing, and its listener is never called. Only token registration wraps the caller's listener,
 * so it can store the push setting and log failures before forwarding the result.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.common.help.AppHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BlockedNotificationApiMap;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.PushType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.BlockedNotificationListResponse;
import com.altazo.sdk.responses.BlockedNotificationSearchResponse;
import com.altazo.sdk.responses.NotificationMessageListResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.List;

public class NotificationApiHelper extends BaseApiHelper {
    /**
     * Log tag for the registration failure messages written in performRegisterNotificationToken.
     */
    private static final String TAG = "NotificationApiHelper";

    public NotificationApiHelper(AltazoApiHelper helper) {
        super(helper);
    }

    /**
     * Searches the account's notification messages. accountId, deviceId and appKey come from
     * accountId() and altazo() rather than from the caller. Every filter argument goes to add()
     * exactly as given, so null arguments are left to add() to handle.
     */
    public void performGetNotifications(
            List<EVENTS> eventTypes,
            List<Long> contentIds,
            List<String> contentTypes,
            List<Long> parentIds,
            List<String> parentTypes,
            String keyword,
            Boolean returnReadMessages,
            Boolean markAsRead,
            Long fromDate,
            Location location,
            Boolean returnSent,
            Integer start,
            Integer limit,

            final IOnFinished<NotificationMessageListResponse> finished) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("appKey",altazo().getAppKey());
        // eventTypes is the only field in this class sent through the three-argument add overload,
        // with true as its flag.
        add("eventTypes", eventTypes, true);
        add("contentIds", contentIds);
        add("contentTypes", contentTypes);
        add("parentIds", parentIds);
        add("parentTypes", parentTypes);
        add("keyword", keyword);
        add("returnReadMessages", returnReadMessages);
        add("markAsRead", markAsRead);
        add("fromDate", fromDate);
        add("location", location);
        add("returnSent", returnSent);
        add("start", start);
        add("limit", limit);
        processApiCall(altazo().api().notificationApi().searchNotifications(params()), finished);
    }

    /**
     * Registers token with active as its on/off state, always tagged as GCM. Only a Valid result
     * copies active into the default shared preferences, so a failed registration leaves the
     * stored setting unchanged.
     */
    public void performRegisterNotificationToken(
            String token,
            final boolean active,
            final IOnFinished<AltazoResponse> finishedListener
    ) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("token", token);
        add("active", active);
        add("pushType", PushType.GCM);

        processApiCall(
                altazo().api().notificationApi().registerNotificationToken(params()),
                new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException exception, Object... extras) {
                        // Each of the four statuses is handled before the caller's listener runs,
                        // so the preference write or log line always comes first.
                        switch (status) {
                            // commit() writes synchronously on the callback thread, and its
                            // boolean result is ignored.
                            case Valid:
                                // store setting
                                AppHelp.defaultSharedPreferences()
                                        .edit()
                                        .putBoolean("preference_notifications", active)
                                        .commit();

                                break;

                            case Invalid:
                                // This logs the server's message, which dereferences response, so
                                // it relies on Invalid arriving with a response.
                                LogCat.e(TAG, "GCM Registration failed, response was invalid: " + response.getMessage());
                                break;

                            case Null:
                                // The toast shows only in debuggable builds, while the log line
                                // below is written in every build.
                                if (AppHelp.isDebuggable()) {
                                    ToastHelp.textError("GCM Registration failed, response was null");
                                }

                                LogCat.e(TAG, "GCM Registration failed, response was null");
                                break;

                            case Exception:
                                if (AppHelp.isDebuggable()) {
                                    ToastHelp.textError("GCM Registration failed, exception thrown");
                                }

                                LogCat.e(TAG, "GCM Registration failed, exception thrown", exception);
                                break;
                        }

                        // The caller's listener is optional. It receives status, response and
                        // exception for every status, but not the extras passed to this callback.
                        if (null != finishedListener) {
                            finishedListener.onFinished(status, response, exception);
                        }
                    }
                }
        );
    }

    /**
     * Sends customMessage to the listed receiver accounts through the given conduit. The location
     * comes from getLocation() instead of a parameter.
     */
    public void performSendCustomNotification(
            List<Long> receiverAccountIds,
            Boolean includeFriendGroup,
            Conduits conduit,
            Long contentId,
            String contentName,
            String contentType,
            Long parentId,
            String parentType,
            String customMessage,
            Boolean friendOnlyAPNS,
            IOnFinished<AltazoResponse> finished
    ) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("receiverAccountIds", receiverAccountIds);
        add("includeFriendGroup", includeFriendGroup);
        add("appKey", altazo().getAppKey());
        add("conduit", conduit);
        add("contentId", contentId);
        add("contentName", contentName);
        add("contentType", contentType);
        add("parentId", parentId);
        add("parentType", parentType);
        add("customMessage", customMessage);
        add("friendOnlyAPNS", friendOnlyAPNS);
        add("location", getLocation());
        processApiCall(altazo().api().notificationApi().sendNotification(params()), finished);
    }

    /**
     * Sends customMessage as a batch with a deep link. The conduit is fixed to MOBILE_NOTIFICATION
     * whatever the caller wants.
     */
    public void performSendBatchNotification(
            String customMessage,
            String deepLinkUri,
            Long permissionableId,
            IOnFinished<AltazoResponse> finished
    ) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("conduit", Conduits.MOBILE_NOTIFICATION);
        add("customMessage", customMessage);
        // The request key is deepLinkURI with an upper-case URI, although the parameter is named
        // deepLinkUri.
        add("deepLinkURI", deepLinkUri);

        // permissionableId and permissionableType are sent together or not at all. For example,
        // with id 42 both are added and the type is always ALBUM, while with null neither key is
        // added.
        if (null != permissionableId) {
            add("permissionableId", permissionableId);
            add("permissionableType", PermissionableType.ALBUM);
        }

        processApiCall(altazo().api().notificationApi().sendBatchNotifications(params()), finished);
    }

    /**
     * Searches blocked-notification entries for the account and app. The list filters are
     * forwarded unchanged, and sortField, descending, start and limit set ordering and paging as
     * passed.
     */
    public void performSearchBlockedNotifications(
            List<String> searchTags,
            List<String> events,
            List<Conduits> conduits,
            List<String> customTypes,
            List<String> contentTypes,
            List<Long> contentIds,
            BlockedNotificationApiMap sortField,
            Boolean descending,
            Integer start,
            Integer limit,
            IOnFinished<BlockedNotificationSearchResponse> finished
    ) {
        if(isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("searchTags", searchTags);
        add("events", events);
        add("conduits", conduits);
        add("customTypes", customTypes);
        add("contentTypes", contentTypes);
        add("contentIds", contentIds);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().notificationApi().searchBlockedNotifications(params()), finished);
    }

    /**
     * Sends data as the single payload string that creates or updates blocked notifications. Its
     * format is not checked here.
     */
    public void performCreateOrUpdateBlockedNotification(
            String data,
            IOnFinished<BlockedNotificationListResponse> finished
    ) {
        if(isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("data", data);

        processApiCall(altazo().api().notificationApi().createOrUpdateBlockedNotifications(params()), finished);
    }
}
