// Stand-in for the API server, for the starts and tests: the SDK's employee calls (EmployeeApi /employee/get).
package stubserver;

import com.google.gson.JsonObject;

/**
 * /employee/get answers an employee account with its employer (WrappedEmployeeResponse: an
 * EmployeeResponse, the account short with "employer"); an account that works for no one, or none,
 * is answered invalid, as the server tells a missing employee.
 */
final class EmployeeEndpoints {

    static final String GET = "/employee/get";

    private EmployeeEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(GET, r -> get(store, r));
    }

    static JsonObject get(Store store, Request r) {
        Long id = r.lng("employeeAccountId");
        Store.Account employee = id == null ? null : store.accounts.get(id);
        Store.Account employer = employee == null || employee.employerAccountId == null ? null : store.accounts.get(employee.employerAccountId);
        if (employer == null) return Json.error("The employee cannot be found", "1004");
        JsonObject item = Json.accountShort(employee);
        item.add("employer", Json.accountShort(employer));
        return Json.wrapped(item, "EmployeeResponse");
    }
}
