/*
 * Wraps the note endpoints: a batch operation on a notable object, plus create, delete, search and
 * update. Each method returns early while isRunning() is true, without calling finished; otherwise
 * it runs processCommonParams, adds its keys and passes params() with the callback to noteApi via
 * processApiCall. The Android Location imported here is sent directly when a note is created.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NotableBatchOperation;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.List;

public class NoteApiHelper extends BaseApiHelper {
    public NoteApiHelper(AltazoApiHelper api) {
        super(api);
    }

    /**
     * Targets a notable object by id and type rather than a single note, with the action given by
     * batchOperation.
     */
    public void performBatchOperation(Long notableId, ClassNameApiMap notableType, NotableBatchOperation batchOperation, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("notableId", notableId);
        add("notableType", notableType);
        add("batchOperation", batchOperation);
        processApiCall(altazo().api().noteApi().batchOperation(params()), finished);
    }

    public void performCreateNote(ClassNameApiMap notableType, Long notableId, String comment, List<Long> assetIds, List<String> tags, PermissionableType permissionableType, Long permissionableId, String metaData, String description, Location location, IOnFinished<NoteFullResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("notableType", notableType);
        add("notableId", notableId);
        add("comment", comment);
        add("assetIds", assetIds);
        add("tags", tags);
        add("permissionableType", permissionableType);
        add("permissionableId", permissionableId);
        add("metaData", metaData);
        // The description argument is sent under locationDescription, next to the location itself.
        add("locationDescription", description);
        add("location", location);
        processApiCall(altazo().api().noteApi().createNote(params()), finished);
    }

    /**
     * This shorter overload leaves out metaData. It forwards every other argument and passes null
     * in the metaData slot, so both overloads share one code path.
     */
    public void performCreateNote(ClassNameApiMap notableType, Long notableId, String comment, List<Long> assetIds, List<String> tags, PermissionableType permissionableType, Long permissionableId, String description, Location location, IOnFinished<NoteFullResponse> finished) {
        performCreateNote(notableType, notableId, comment, assetIds, tags, permissionableType, permissionableId, null, description, location, finished);
    }

    /**
     * The id is a primitive long, so it can never be null here, unlike the Long ids elsewhere in
     * this class.
     */
    public void performDeleteNote(long note, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("noteId", note);
        processApiCall(altazo().api().noteApi().deleteNote(params()), finished);
    }

    /**
     * The query argument is sent under keyword. Here returnFullResponse is left to the caller,
     * whereas performUpdateNote fixes it.
     */
    public void performSearchNotes(ClassNameApiMap notableType, Long notableId, String query, NoteApiMap sortField, Long updatedSince, Boolean descending, Integer start, Integer limit, Boolean returnFullResponse, IOnFinished<NoteSearchResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("notableType", notableType);
        add("notableId", notableId);
        add("keyword", query);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("returnFullResponse", returnFullResponse);
        add("updatedSince", updatedSince);
        processApiCall(altazo().api().noteApi().searchNotes(params()), finished);
    }

    /**
     * Update sends no notableType or notableId and finds the note by noteId alone. It sends no
     * location either, only locationDescription.
     */
    public void performUpdateNote(Long noteId, String comment, List<Long> assetIds, List<String> tags, PermissionableType permissionableType, Long permissionableId, String description, String metaData, IOnFinished<NoteFullResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("noteId", noteId);
        add("comment", comment);
        add("assetIds", assetIds);
        add("tags", tags);
        add("permissionableType", permissionableType);
        add("permissionableId", permissionableId);
        add("locationDescription", description);
        add("metaData", metaData);
        // returnFullResponse is set to true in every update, so callers cannot turn it off; this
        // matches the NoteFullResponse type the callback expects.
        add("returnFullResponse", true);
        processApiCall(altazo().api().noteApi().updateNote(params()), finished);
    }
}
