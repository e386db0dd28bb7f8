// Stand-in for the API server, for the starts and tests: the application's landing site (its pages that program (b) opens in a web view).
package stubserver;

import com.google.gson.JsonPrimitive;

/** The landing site's page where a member changes the name they sign in with (program (b)'s "edit credentials"). */
final class LandingEndpoints {

    /** The seeded application's landingPageUrl is the server's address with this path. */
    static final String LANDING = "/landing";

    private LandingEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(LANDING + "/users/updateUsername", r -> updateUsername(store, r));
    }

    /**
     * Shown: a form of the sign-in name, password and new name. Sent back with them: the account that
     * signs in with that name and password takes the new name.
     */
    static JsonPrimitive updateUsername(Store store, Request r) {
        String note = "";
        if (r.has("username") && r.has("password") && r.has("newUsername")) {
            Store.Account a = AccountEndpoints.bySignInName(store, r.str("username"));
            if (a == null || !r.str("password").equals(a.password)) {
                note = "<p>Wrong name or password.</p>";
            } else if (store.accountByUsername(r.str("newUsername")) != null) {
                note = "<p>That name is taken.</p>";
            } else {
                a.username = r.str("newUsername");
                note = "<p>Your name is now " + escape(a.username) + ".</p>";
            }
        }
        return new JsonPrimitive("<html><body><h1>Change your user name</h1>" + note
                + "<form method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<input name=\"newUsername\"><button type=\"submit\">Save</button></form></body></html>");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
