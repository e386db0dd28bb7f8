/*
 * Sends requests that create, list and remove dependent accounts. These methods do not call
 * processCommonParams(); each adds only its own values before passing params() to processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.data.Account;
import com.altazo.sdk.data.Connection;
import com.altazo.sdk.interfaces.IOnFinished;

import java.util.List;

public class DependentApiHelper extends ApiGroupHelper {

    public DependentApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    public void performDependentCreate(Account dependent, IOnFinished<Connection> onFinished) {
        if (isRunning()) return;

        add("id", accountId());

        // The dependent is serialized to a JSON string with the Gson instance from altazo() and
        // sent as a single parameter.
        String dependentJson = apiHelper.altazo().getGson().toJson(dependent, Account.class);
        add("dependent", dependentJson);

        processApiCall(altazo().api().dependentApi().create(params()), onFinished);
    }

    public void performDependentsGet(IOnFinished<List<Connection>> onFinished) {
        if (isRunning()) return;

        add("id", accountId());

        processApiCall(altazo().api().dependentApi().getDependents(params()), onFinished);
    }

    public void performDependentRemove(Account dependent, IOnFinished<Void> onFinished) {
        if (isRunning()) return;

        // dependent is dereferenced here, so a null dependent throws NullPointerException before
        // any request is built. Only the dependent's id is sent.
        add("dependentId", dependent.getId());

        processApiCall(altazo().api().dependentApi().remove(params()), onFinished);
    }
}
