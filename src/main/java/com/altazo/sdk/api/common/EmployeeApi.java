package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AccountApiMap;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.EmployeeSearchResponse;
import com.altazo.sdk.responses.WrappedEmployeeResponse;
import java.util.Map;

/**
 * EmployeeApi. Routes found in the Employee controller.
 */

public class EmployeeApi extends AltazoApi {

    public EmployeeApi(Altazo altazo) {
        super(altazo);

        TAG = "EmployeeApi";
    }

    /**
     * Calls /employee/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedEmployeeResponse> addEmployee(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/employee/create",
                RequestType.POST,
                WrappedEmployeeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("managerAccountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("username", String.class);
                    paramBuilder.buildParam("password", String.class);
                    paramBuilder.buildParam("role", AccountType.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /employee/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedEmployeeResponse> getEmployee(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/employee/get",
                RequestType.POST,
                WrappedEmployeeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("employeeAccountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("settingsAppKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /employee/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<EmployeeSearchResponse> searchEmployees(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/employee/search",
                RequestType.POST,
                EmployeeSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("role", AccountType.class);
                    paramBuilder.buildParam("retailerId", Long.class);
                    paramBuilder.buildParam("retailerLocationId", Long.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", AccountApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("managedOnly", Boolean.class);
                    paramBuilder.buildParam("settingsAppKey", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
