/*
 * Builds calls for assignments and for the status entries recorded against them. An assignment
 * ties an account to an assignee account and, optionally, to a retailer location. Assignment
 * operations address a record by assignmentId and status operations by assignmentStatusId;
 * creating a status is the exception, naming its parent assignmentId instead. Each method passes
 * params, a path under /assignment, POST, a response class and a parameter-declaring lambda to the
 * inherited createCall. Deletes return a plain AltazoResponse, create, get and update return
 * wrapped responses, and searches return their own search response types.
 */
package com.altazo.sdk.api.offers;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssignmentApiMap;
import com.altazo.sdk.enums.AssignmentClosureType;
import com.altazo.sdk.enums.AssignmentConnectionType;
import com.altazo.sdk.enums.AssignmentMethodType;
import com.altazo.sdk.enums.AssignmentStatusApiMap;
import com.altazo.sdk.enums.AssignmentStatusType;
import com.altazo.sdk.enums.AssignmentToDoType;
import com.altazo.sdk.enums.CurrentAssignmentStatusType;
import com.altazo.sdk.responses.AssignmentSearchResponse;
import com.altazo.sdk.responses.AssignmentStatusSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedAssignmentResponse;
import com.altazo.sdk.responses.WrappedAssignmentStatusResponse;

import java.util.Map;

public class AssignmentApi extends AltazoApi {

    /**
     * Passes the Altazo instance to AltazoApi, then sets the inherited TAG to this class name.
     */
    public AssignmentApi(Altazo altazo) {
        super(altazo);
        this.TAG = "AssignmentApi";
    }

    /**
     * Requires the acting accountId and the assigneeAccountId. retailerLocationId and the active
     * flag are optional.
     */
    public AltazoApiCall<WrappedAssignmentResponse> createAssignment(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFPortableData.decodeString(""), "/assignment/create", RequestType.POST, WrappedAssignmentResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assigneeAccountId", Long.class).isRequired();
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("active", Boolean.class);
            return builder;
        }, chain);
    }

    /**
     * A new status is attached to its parent through the required assignmentId, not through
     * assignmentStatusId, which only exists once the status has been created.
     */
    public AltazoApiCall<WrappedAssignmentStatusResponse> createAssignmentStatus(Map<String, Object> params, Object... chain) {
        return createCall(this, params, StopWatch.decodeString(""), "/assignment/status/create", RequestType.POST, WrappedAssignmentStatusResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentId", Long.class).isRequired();
            builder.buildParam("scheduledNotificationId", Long.class);
            builder.buildParam("", AssignmentToDoType.class);
            // connection, method, status and closure are declared with their enum classes, so
            // callers should put enum constants in the map rather than strings.
            builder.buildParam("connection", AssignmentConnectionType.class);
            builder.buildParam("method", AssignmentMethodType.class);
            builder.buildParam("status", AssignmentStatusType.class);
            builder.buildParam("closure", AssignmentClosureType.class);
            builder.buildParam("message", String.class);
            // followUp is declared as a Long, unlike the Boolean-style flags around it.
            builder.buildParam("followUp", Long.class);
            builder.buildParam("active", Boolean.class);
            return builder;
        }, chain);
    }

    /**
     * Returns the plain AltazoResponse rather than a wrapped assignment, because only the outcome
     * of the delete is modelled.
     */
    public AltazoApiCall<AltazoResponse> deleteAssignment(Map<String, Object> params, Object... chain) {
        return createCall(this, params, StopWatch.decodeString(""), "/assignment/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentId", Long.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Addresses the status by its own assignmentStatusId. The parent assignmentId is not declared
     * here.
     */
    public AltazoApiCall<AltazoResponse> deleteAssignmentStatus(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFPortableData.decodeString(""), "/assignment/status/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentStatusId", Long.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Reads a single assignment by the required assignmentId. The result is delivered as a
     * WrappedAssignmentResponse.
     */
    public AltazoApiCall<WrappedAssignmentResponse> getAssignment(Map<String, Object> params, Object... chain) {
        return createCall(this, params, StopWatch.decodeString(""), "/assignment/get", RequestType.POST, WrappedAssignmentResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentId", Long.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Reads a single status entry by the required assignmentStatusId. The result is delivered as a
     * WrappedAssignmentStatusResponse.
     */
    public AltazoApiCall<WrappedAssignmentStatusResponse> getAssignmentStatus(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFPortableData.decodeString(""), "/assignment/status/get", RequestType.POST, WrappedAssignmentStatusResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentStatusId", Long.class).isRequired();
            return builder;
        }, chain);
    }

    /**
     * Only accountId is required; every filter below is optional. This search filters on
     * statusType and sorts through AssignmentStatusApiMap, while searchAssignments uses
     * CurrentAssignmentStatusType and AssignmentApiMap, so the enum sets are not interchangeable
     * between the two.
     */
    public AltazoApiCall<AssignmentStatusSearchResponse> searchAssignmentStatus(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFPortableData.decodeString(""), "/assignment/status/search", RequestType.POST, AssignmentStatusSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentId", Long.class);
            builder.buildParam("creatorAccountId", Long.class);
            builder.buildParam("assigneeAccountId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("statusType", AssignmentStatusType.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", AssignmentStatusApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("activeOnly", Boolean.class);
            // Paging values here are declared as Integer, whereas the object store searches
            // declare start and limit as Long.
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            return builder;
        }, chain);
    }

    /**
     * Unlike the status search, this declares no assignmentId filter. It matches on each
     * assignment's currentStatusType instead of the type of an individual status entry.
     */
    public AltazoApiCall<AssignmentSearchResponse> searchAssignments(Map<String, Object> params, Object... chain) {
        return createCall(this, params, StopWatch.decodeString(""), "/assignment/search", RequestType.POST, AssignmentSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("creatorAccountId", Long.class);
            builder.buildParam("assigneeAccountId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("currentStatusType", CurrentAssignmentStatusType.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", AssignmentApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            return builder;
        }, chain);
    }

    /**
     * Identifies the record by the required assignmentId. assigneeAccountId becomes optional here,
     * so an update can change only retailerLocationId or active.
     */
    public AltazoApiCall<WrappedAssignmentResponse> updateAssignment(Map<String, Object> params, Object... chain) {
        return createCall(this, params, PFPortableData.decodeString(""), "/assignment/update", RequestType.POST, WrappedAssignmentResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentId", Long.class).isRequired();
            builder.buildParam("assigneeAccountId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("active", Boolean.class);
            return builder;
        }, chain);
    }

    /**
     * Declares the same optional status fields as createAssignmentStatus. The target is chosen by
     * the required assignmentStatusId instead of a parent assignmentId.
     */
    public AltazoApiCall<WrappedAssignmentStatusResponse> updateAssignmentStatus(Map<String, Object> params, Object... chain) {
        return createCall(this, params, StopWatch.decodeString(""), "/assignment/status/update", RequestType.POST, WrappedAssignmentStatusResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("assignmentStatusId", Long.class).isRequired();
            builder.buildParam("scheduledNotificationId", Long.class);
            builder.buildParam("", AssignmentToDoType.class);
            builder.buildParam("connection", AssignmentConnectionType.class);
            builder.buildParam("method", AssignmentMethodType.class);
            builder.buildParam("status", AssignmentStatusType.class);
            builder.buildParam("closure", AssignmentClosureType.class);
            builder.buildParam("message", String.class);
            builder.buildParam("followUp", Long.class);
            builder.buildParam("active", Boolean.class);
            return builder;
        }, chain);
    }
}
