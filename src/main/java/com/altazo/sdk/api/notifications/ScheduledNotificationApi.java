package com.altazo.sdk.api.notifications;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.CronType;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.ScheduledNotificationApiMap;
import com.altazo.sdk.enums.ScheduledNotificationStatus;
import com.altazo.sdk.enums.ScheduledNotificationTemplateType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.ScheduledNotificationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedScheduledNotificationFullResponse;
import com.altazo.sdk.responses.WrappedScheduledNotificationResponse;

import java.util.Arrays;
import java.util.Map;

/**
 * Developer API that controls notification related settings
 */
public class ScheduledNotificationApi extends AltazoApi {

    public ScheduledNotificationApi(Altazo altazo) {
        super(altazo);

        TAG = "ScheduledNotificationApi";
    }

    /**
     * <p>
     * Creates a scheduled notification.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>accountId</code> <i>Long</i> (required)</li>
     * <li><code>name</code> <i>String</i> (required)</li>
     * <li><code>type</code> <i>Conduits</i> (required)</li>
     * <li><code>message</code> <i>String</i> (required)</li>
     * <li><code>contentId</code> <i>Long</i> (optional)</li>
     * <li><code>contentName</code> <i>String</i> (optional)</li>
     * <li><code>contentType</code> <i>String</i> (optional)</li>
     * <li><code>parentId</code> <i>Long</i> (optional)</li>
     * <li><code>parentType</code> <i>String</i> (optional)</li>
     * <li><code>appKey</code> <i>String</i> (optional)</li>
     * <li><code>groupingId</code> <i>String</i> (optional)</li>
     * <li><code>connectionGroupIds</code> <i>String</i> (optional)</li>
     * <li><code>connectionAccountIds</code> <i>String</i> (optional)</li>
     * <li><code>audienceId</code> <i>Long</i> (deprecated) (optional)</li>
     * <li><code>audienceIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>albumIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>reportId</code> <i>Long</i> (optional)</li>
     * <li><code>reportParams</code> <i>String</i> (optional)</li>
     * <li><code>endpointURL</code> <i>String</i> (optional)</li>
     * <li><code>payload</code> <i>String</i> (optional)</li>
     * <li><code>scheduledDate</code> <i>Long</i> (optional)</li>
     * <li><code>startDate</code> <i>Long</i> (optional)</li>
     * <li><code>endDate</code> <i>Long</i> (optional)</li>
     * <li><code>cronExpression</code> <i>String</i> (optional)</li>
     * <li><code>cronType</code> <i>CronType</i> (optional)</li>
     * <li><code>metaData</code> <i>String</i> (optional)</li>
     * <li><code>conditionalInput</code> <i>String</i> (optional)</li>
     * <li><code>templateType</code> <i>String</i> (optional)</li>
     * <li><code>visibility</code> <i>Visibility</i> (optional)</li>
     * <li><code>active</code> <i>Boolean</i> (default: true) (optional)</li>
     * <li><code>sendNow</code> <i>Boolean</i> (optional)</li>
     * <li><code>eventType</code> <i>EVENTS</i> (default: CUSTOM) (optional)</li>
     * <li><code>deepLinkURI</code> <i>String</i> (optional)</li>
     * <li><code>sendToAll</code> <i>Boolean</i> (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link WrappedScheduledNotificationFullResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<WrappedScheduledNotificationFullResponse> createScheduledNotification (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                PortableDataWriter.xorDecode(""),
                "/notification/schedule/create",
                RequestType.POST,
                WrappedScheduledNotificationFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class).isRequired();
                    paramBuilder.buildParam("name", String.class).isRequired();
                    paramBuilder.buildParam("type", Conduits.class).isRequired();
                    paramBuilder.buildParam("message", String.class).isRequired();
                    paramBuilder.buildParam("contentId", Long.class);
                    paramBuilder.buildParam("contentName", String.class);
                    paramBuilder.buildParam("contentType", String.class);
                    paramBuilder.buildParam("parentId", Long.class);
                    paramBuilder.buildParam("parentType", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("groupingId", String.class);
                    paramBuilder.buildParam("connectionGroupIds", String.class);
                    paramBuilder.buildParam("connectionAccountIds", String.class);
                    paramBuilder.buildParam("audienceId", Long.class).isDeprecated();
                    paramBuilder.buildParam("audienceIds", Long.class).isList();
                    paramBuilder.buildParam("albumIds", Long.class).isList();
                    paramBuilder.buildParam("reportId", Long.class);
                    paramBuilder.buildParam("reportParams", String.class);
                    paramBuilder.buildParam("endpointURL", String.class);
                    paramBuilder.buildParam("payload", String.class);
                    paramBuilder.buildParam("scheduledDate", Long.class);
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("cronExpression", String.class);
                    paramBuilder.buildParam("cronType", CronType.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("conditionalInput", String.class);
                    paramBuilder.buildParam("templateType", String.class);
                    paramBuilder.buildParam("visibility", Visibility.class);
                    paramBuilder.buildParam("active", Boolean.class).defaultValue(Boolean.TRUE);
                    paramBuilder.buildParam("sendNow", Boolean.class);
                    paramBuilder.buildParam("eventType", EVENTS.class).defaultValue(EVENTS.CUSTOM);
                    paramBuilder.buildParam("deepLinkURI", String.class);
                    paramBuilder.buildParam("sendToAll", Boolean.class);
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Deletes a scheduled notification.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>accountId</code> <i>Long</i> (required)</li>
     * <li><code>scheduledNotificationId</code> <i>Long</i> (required)</li>
     * <li><code>deleteByGroupingId</code> <i>Boolean</i> (default: false) (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link AltazoResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<AltazoResponse> deleteScheduledNotification (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                PortableDataWriter.xorDecode(""),
                "/notification/schedule/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class).isRequired();
                    paramBuilder.buildParam("scheduledNotificationId", Long.class).isRequired();
                    paramBuilder.buildParam("deleteByGroupingId", Boolean.class).defaultValue(Boolean.FALSE);
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Gets a scheduled notification info for a particular id
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>accountId</code> <i>Long</i> (required)</li>
     * <li><code>scheduledNotificationId</code> <i>Long</i> (required)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link WrappedScheduledNotificationResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<WrappedScheduledNotificationResponse> getScheduledNotification (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StopWatch.decodeString(""),
                "/notification/schedule/get",
                RequestType.POST,
                WrappedScheduledNotificationResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class).isRequired();
                    paramBuilder.buildParam("scheduledNotificationId", Long.class).isRequired();
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Searches for scheduled notifications.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>accountId</code> <i>Long</i> (required)</li>
     * <li><code>groupingId</code> <i>String</i> (optional)</li>
     * <li><code>audienceId</code> <i>Long</i> (optional)</li>
     * <li><code>filter</code> <i>Ownership</i> (default: MINE) (optional)</li>
     * <li><code>types</code> <i>List&lt;Conduits&gt;</i> (optional)</li>
     * <li><code>contentIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>contentTypes</code> <i>List&lt;String&gt;</i> (optional)</li>
     * <li><code>parentIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>parentTypes</code> <i>List&lt;String&gt;</i> (optional)</li>
     * <li><code>statuses</code> <i>List&lt;ScheduledNotificationStatus&gt;</i> (default:  [NEW, ERROR, COMPLETE, PROCESSING]) (optional)</li>
     * <li><code>templateTypes</code> <i>List&lt;ScheduledNotificationTemplateType&gt;</i> (optional)</li>
     * <li><code>appKey</code> <i>String</i> (optional)</li>
     * <li><code>keyword</code> <i>String</i> (optional)</li>
     * <li><code>sortField</code> <i>ScheduledNotificationApiMap</i> (default: CREATED) (optional)</li>
     * <li><code>descending</code> <i>Boolean</i> (default: true) (optional)</li>
     * <li><code>start</code> <i>Integer</i> (default: 0) (optional)</li>
     * <li><code>limit</code> <i>Integer</i> (default: 20) (optional)</li>
     * <li><code>activeOnly</code> <i>Boolean</i> (default: true) (optional)</li>
     * <li><code>groupByGroupingId</code> <i>Boolean</i> (default: false) (optional)</li>
     * <li><code>returnAudienceAccountCount</code> <i>Boolean</i> (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link ScheduledNotificationSearchResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<ScheduledNotificationSearchResponse> getScheduledNotifications (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StopWatch.decodeString(""),
                "/notification/schedule/search",
                RequestType.POST,
                ScheduledNotificationSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class).isRequired();
                    paramBuilder.buildParam("groupingId", String.class);
                    paramBuilder.buildParam("audienceId", Long.class);
                    paramBuilder.buildParam("filter", Ownership.class).defaultValue(Ownership.MINE);
                    paramBuilder.buildParam("types", Conduits.class).isList();
                    paramBuilder.buildParam("contentIds", Long.class).isList();
                    paramBuilder.buildParam("contentTypes", String.class).isList();
                    paramBuilder.buildParam("parentIds", Long.class).isList();
                    paramBuilder.buildParam("parentTypes", String.class).isList();
                    paramBuilder.buildParam("statuses", ScheduledNotificationStatus.class).isList().defaultValue(Arrays.asList(ScheduledNotificationStatus.NEW, ScheduledNotificationStatus.ERROR, ScheduledNotificationStatus.COMPLETE, ScheduledNotificationStatus.PROCESSING));
                    paramBuilder.buildParam("templateTypes", ScheduledNotificationTemplateType.class).isList();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", ScheduledNotificationApiMap.class).defaultValue(ScheduledNotificationApiMap.CREATED);
                    paramBuilder.buildParam("descending", Boolean.class).defaultValue(Boolean.TRUE);
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
                    paramBuilder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.TRUE);
                    paramBuilder.buildParam("groupByGroupingId", Boolean.class).defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("returnAudienceAccountCount", Boolean.class);
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Updates a scheduled notification.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>scheduledNotificationId</code> <i>Long</i> (required)</li>
     * <li><code>accountId</code> <i>Long</i> (required)</li>
     * <li><code>name</code> <i>String</i> (optional)</li>
     * <li><code>type</code> <i>Conduits</i> (optional)</li>
     * <li><code>message</code> <i>String</i> (optional)</li>
     * <li><code>payload</code> <i>String</i> (optional)</li>
     * <li><code>contentId</code> <i>Long</i> (optional)</li>
     * <li><code>contentName</code> <i>String</i> (optional)</li>
     * <li><code>contentType</code> <i>String</i> (optional)</li>
     * <li><code>parentId</code> <i>Long</i> (optional)</li>
     * <li><code>parentType</code> <i>String</i> (optional)</li>
     * <li><code>appKey</code> <i>String</i> (optional)</li>
     * <li><code>groupingId</code> <i>String</i> (optional)</li>
     * <li><code>connectionGroupIds</code> <i>String</i> (optional)</li>
     * <li><code>connectionAccountIds</code> <i>String</i> (optional)</li>
     * <li><code>albumIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>audienceId</code> <i>Long</i> (deprecated) (optional)</li>
     * <li><code>audienceIds</code> <i>List&lt;Long&gt;</i> (optional)</li>
     * <li><code>reportId</code> <i>Long</i> (optional)</li>
     * <li><code>reportParams</code> <i>String</i> (optional)</li>
     * <li><code>endpointURL</code> <i>String</i> (optional)</li>
     * <li><code>scheduledDate</code> <i>Long</i> (optional)</li>
     * <li><code>startDate</code> <i>Long</i> (optional)</li>
     * <li><code>endDate</code> <i>Long</i> (optional)</li>
     * <li><code>cronExpression</code> <i>String</i> (optional)</li>
     * <li><code>cronType</code> <i>CronType</i> (optional)</li>
     * <li><code>metaData</code> <i>String</i> (optional)</li>
     * <li><code>conditionalInput</code> <i>String</i> (optional)</li>
     * <li><code>templateType</code> <i>String</i> (optional)</li>
     * <li><code>visibility</code> <i>Visibility</i> (optional)</li>
     * <li><code>active</code> <i>Boolean</i> (optional)</li>
     * <li><code>errorMessage</code> <i>String</i> (optional)</li>
     * <li><code>status</code> <i>String</i> (optional)</li>
     * <li><code>updateByGroupingId</code> <i>Boolean</i> (default: false) (optional)</li>
     * <li><code>sendNow</code> <i>Boolean</i> (optional)</li>
     * <li><code>eventType</code> <i>EVENTS</i> (default: CUSTOM) (optional)</li>
     * <li><code>deepLinkURI</code> <i>String</i> (optional)</li>
     * <li><code>sendToAll</code> <i>Boolean</i> (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link WrappedScheduledNotificationFullResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<WrappedScheduledNotificationFullResponse> updateScheduledNotification (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StopWatch.decodeString(""),
                "/notification/schedule/update",
                RequestType.POST,
                WrappedScheduledNotificationFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("scheduledNotificationId", Long.class).isRequired();
                    paramBuilder.buildParam("accountId", Long.class).isRequired();
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("type", Conduits.class);
                    paramBuilder.buildParam("message", String.class);
                    paramBuilder.buildParam("payload", String.class);
                    paramBuilder.buildParam("contentId", Long.class);
                    paramBuilder.buildParam("contentName", String.class);
                    paramBuilder.buildParam("contentType", String.class);
                    paramBuilder.buildParam("parentId", Long.class);
                    paramBuilder.buildParam("parentType", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("groupingId", String.class);
                    paramBuilder.buildParam("connectionGroupIds", String.class);
                    paramBuilder.buildParam("connectionAccountIds", String.class);
                    paramBuilder.buildParam("albumIds", Long.class).isList();
                    paramBuilder.buildParam("audienceId", Long.class).isDeprecated();
                    paramBuilder.buildParam("audienceIds", Long.class).isList();
                    paramBuilder.buildParam("reportId", Long.class);
                    paramBuilder.buildParam("reportParams", String.class);
                    paramBuilder.buildParam("endpointURL", String.class);
                    paramBuilder.buildParam("scheduledDate", Long.class);
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("cronExpression", String.class);
                    paramBuilder.buildParam("cronType", CronType.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("conditionalInput", String.class);
                    paramBuilder.buildParam("templateType", String.class);
                    paramBuilder.buildParam("visibility", Visibility.class);
                    paramBuilder.buildParam("active", Boolean.class);
                    paramBuilder.buildParam("errorMessage", String.class);
                    paramBuilder.buildParam("status", String.class);
                    paramBuilder.buildParam("updateByGroupingId", Boolean.class).defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("sendNow", Boolean.class);
                    paramBuilder.buildParam("eventType", EVENTS.class).defaultValue(EVENTS.CUSTOM);
                    paramBuilder.buildParam("deepLinkURI", String.class);
                    paramBuilder.buildParam("sendToAll", Boolean.class);
                    return paramBuilder;
                },
                callback);
    }
}
