// Stand-in for the API server, for the starts and tests: the terms-of-service page that program (a) shows in a web view.
package stubserver;

import com.google.gson.JsonPrimitive;

/** The legal pages of an application, as HTML (the programs' web views load them). */
final class LegalEndpoints {

    /** The terms_of_service_url resource points here. */
    static final String TERMS = "/legal/terms";

    private LegalEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(TERMS, r -> terms(store, r));
    }

    /**
     * The terms page of the application of appKey (else of the seeded one): its name, and its terms
     * (the "termsOfService" it was given, else its about text).
     */
    static JsonPrimitive terms(Store store, Request r) {
        Store.Application app = store.applicationByKey(r.has("appKey") ? r.str("appKey") : Seed.APP_KEY);
        if (app == null) {
            return new JsonPrimitive("<html><body><p>No such application.</p></body></html>");
        }
        String text = app.extra.containsKey("termsOfService") ? app.extra.get("termsOfService") : app.about;
        return new JsonPrimitive("<html><body><h1>Terms of service of " + escape(app.appName) + "</h1><p>"
                + escape(text) + "</p></body></html>");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
