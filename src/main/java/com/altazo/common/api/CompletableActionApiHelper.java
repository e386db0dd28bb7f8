/*
 * Builds completable action requests to create, fetch, search and update an action tied to a
 * completable object named by a type and an id. Unlike the helpers built on BaseApiHelper, this
 * one extends ApiGroupHelper, and its methods neither call processCommonParams nor add an account
 * id themselves. Each method returns without a callback while isRunning is true. Otherwise it adds
 * its arguments through the inherited add and hands the built call to processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.CompletableActionApiMap;
import com.altazo.sdk.enums.CompletableActionType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.CompletableActionSearchResponse;
import com.altazo.sdk.responses.WrappedCompletableActionResponse;

import java.util.ArrayList;

/**
 * Helper for building completable action api calls
 */
public class CompletableActionApiHelper extends ApiGroupHelper {

    /**
     * The constructor is protected, so only code in this package or a subclass can create this
     * helper.
     */
    protected CompletableActionApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * completableType and completableId together identify the object the action is attached to.
     * metaData and notificationCount are passed through as given.
     */
    public void performCreateAction(ClassNameApiMap completableType, Long completableId, CompletableActionType action, String metaData, Integer notificationCount, IOnFinished<WrappedCompletableActionResponse> oncompleted) {
        if(isRunning()) return;

        this.add("completableType", completableType);
        this.add("completableId", completableId);
        this.add("action", action);
        this.add("metaData", metaData);
        this.add("notificationCount", notificationCount);

        AltazoApiCall<WrappedCompletableActionResponse> apiCall = this.altazo().api().completableActionApi().createAction(this.params());
        processApiCall(apiCall, oncompleted);
    }
    public void performGetAction(Long completableActionId, IOnFinished<WrappedCompletableActionResponse> oncompleted) {
        if(isRunning()) return;

        this.add("completableActionId", completableActionId);

        AltazoApiCall<WrappedCompletableActionResponse> apiCall = this.altazo().api().completableActionApi().getAction(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * completableIds is typed as ArrayList, so a caller holding another List type must copy it
     * into an ArrayList first. ownerAccountId comes from the argument, not from the helper's
     * account.
     */
    public void performSearchActions(Long ownerAccountId, ClassNameApiMap completableType, ArrayList<Long> completableIds, CompletableActionApiMap sortField, Boolean descending, Integer start, Integer limit, IOnFinished<CompletableActionSearchResponse> oncompleted) {
        if(isRunning()) return;

        this.add("ownerAccountId", ownerAccountId);
        this.add("completableType", completableType);
        this.add("completableIds", completableIds);
        this.add("sortField", sortField);
        this.add("descending", descending);
        this.add("start", start);
        this.add("limit", limit);

        AltazoApiCall<CompletableActionSearchResponse> apiCall = this.altazo().api().completableActionApi().searchActions(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Updates an action by completableActionId alone; the completable type and id are not sent
     * again.
     */
    public void performUpdateAction(Long completableActionId, CompletableActionType action, String metaData, Integer notificationCount, IOnFinished<WrappedCompletableActionResponse> oncompleted) {
        if(isRunning()) return;

        this.add("completableActionId", completableActionId);
        this.add("action", action);
        this.add("metaData", metaData);
        this.add("notificationCount", notificationCount);

        AltazoApiCall<WrappedCompletableActionResponse> apiCall = this.altazo().api().completableActionApi().updateAction(this.params());
        processApiCall(apiCall, oncompleted);
    }
}
