package com.altazo.common.api;

import com.altazo.sdk.enums.AccountApiMap;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.EmployeeSearchResponse;
import com.altazo.sdk.responses.WrappedEmployeeResponse;

public class EmployeeApiHelper extends BaseApiHelper {

    public EmployeeApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Create an employee
     *
     * @param managerAccountId
     * @param username
     * @param password
     * @param accountType
     * @param name
     * @return
     */
    public boolean performCreateEmployee(long managerAccountId, String username, String password, String name, AccountType accountType, IOnFinished<WrappedEmployeeResponse> onFinished) {
        // Returns false only when skipped because a call is running, and true once the request is
        // handed to processApiCall. A true result does not mean the employee was created.
        if( isRunning() ) return false;

        processCommonParams();

        // No accountId is added. The manager is named only through managerAccountId.
        add("managerAccountId", managerAccountId);
        add("username", username);
        add("password", password);
        // The AccountType is sent under the key "role".
        add("role", accountType);
        add("name", name);

        processApiCall(altazo().api().employeeApi().addEmployee(params()), onFinished);

        return true;
    }

    /**
     * @param employeeAccountId
     * @param settingsAppKey
     */
    public void performGetEmployee(long employeeAccountId, String settingsAppKey, IOnFinished<WrappedEmployeeResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        // No accountId is added here either. The employee is identified only by employeeAccountId.
        add("employeeAccountId", employeeAccountId);
        add("settingsAppKey", settingsAppKey);

        processApiCall(altazo().api().employeeApi().getEmployee(params()), onFinished);
    }

    /**
     * @param role
     * @param retailerId
     * @param retailerLocationId
     * @param keyword
     * @param sortField
     * @param descending
     * @param start
     * @param limit
     * @param activeOnly      Return only active employees
     * @param managedOnly     Return only employees that are managed by the user making the request
     * @param settingsAppKey
     * @return
     */
    public boolean performSearchEmployees(AccountType role, Long retailerId, Long retailerLocationId, String keyword, AccountApiMap sortField, Boolean descending, Integer start, Integer limit, Boolean activeOnly, Boolean managedOnly, String settingsAppKey, IOnFinished<EmployeeSearchResponse> onFinished) {
        // Same return contract as performCreateEmployee: false only when skipped because a call is
        // running.
        if (isRunning()) return false;

        processCommonParams();

        add("accountId", accountId());
        add("role", role);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("keyword", keyword);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("activeOnly", activeOnly);
        add("managedOnly", managedOnly);
        add("settingsAppKey", settingsAppKey);

        processApiCall(altazo().api().employeeApi().searchEmployees(params()), onFinished);

        return true;
    }
}
