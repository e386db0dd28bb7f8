// Stand-in for the API server, for the starts and tests: a loopback HTTP server that keeps what it is sent in memory and answers from it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: routes each request by its path to a handler that reads and writes the {@link Store}.
 *
 * <p>A request path is matched by its end, so "/api/3.18/account/login" and "/account/login" both reach the
 * handler registered under "/account/login"; the longest registered path that ends the request path wins.
 * Parameters are taken from the query string, a form or multipart body, or a JSON object body.</p>
 *
 * <p>Paths with parts in them (the Retrofit ServerAPI's "/users/{user_id}/roles/{user_env_id}") are
 * registered as templates, optionally for one HTTP method; each "{name}" takes one path segment, which the
 * handler reads as the parameter "name". Plain paths are tried first.</p>
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;

    /** A handler answers one request with the JSON body of the response. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** A handler's failure answered with its own status and body (Google's APIs answer errors so). */
    public static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        public Failure(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Template> templates = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose = Boolean.getBoolean("stubserver.verbose");
    // starts and tests: the paths of the requests that reached the server, in order
    private final List<String> received = new ArrayList<>();
    // the Socket.IO endpoint (program (b)'s real-time events)
    private SocketEndpoints sockets;

    public StubServer() {
        this(new Store());
    }

    public StubServer(Store store) {
        this.store = store;
        Seed.seed(store);
        ApplicationEndpoints.register(this, store);
        AccountEndpoints.register(this, store);
        ThirdPartyEndpoints.register(this, store);
        AnalyticsEndpoints.register(this, store);
        AchievementEndpoints.register(this, store);
        GriplyEndpoints.register(this, store);
        // connections (program (a)'s main shell; program (b) onboarding: finding the referrer), the user environments, the referrer kept
        ConnectionEndpoints.register(this, store);
        UserEnvEndpoints.register(this, store);
        // program (a) onboarding: the terms page
        LegalEndpoints.register(this, store);
        // content: albums (posts, groups, channels, chats)
        AlbumEndpoints.register(this, store);
        // comments, likes, favourites, flags on content
        NoteEndpoints.register(this, store);
        LikeEndpoints.register(this, store);
        FavoriteEndpoints.register(this, store);
        FlagEndpoints.register(this, store);
        CompletableActionEndpoints.register(this, store);
        // invite links of shared items
        InviteEndpoints.register(this, store);
        // end content
        // program (b) tags and the users they target
        TagEndpoints.register(this, store);
        // program (b) tournaments: a tournament push opens its tournament
        TournamentEndpoints.register(this, store);
        // program (b) posts and challenges: the server's clock
        UtilEndpoints.register(this, store);
        // program (b) profiles, leaderboards, badges, notifications
        RankingEndpoints.register(this, store);
        NotificationEndpoints.register(this, store);
        // program (a) marketplace: purchase orders and payment methods
        OrderEndpoints.register(this, store);
        // program (a) marketplace offers
        OfferEndpoints.register(this, store);
        RetailerEndpoints.register(this, store);
        // program (a) event attendance
        EventEndpoints.register(this, store);
        // audiences, categories, user permissions, assets, blocked notifications
        AudienceEndpoints.register(this, store);
        CategoryEndpoints.register(this, store);
        UserPermissionsEndpoints.register(this, store);
        AssetEndpoints.register(this, store);
        LeaderboardEndpoints.register(this, store);
        // program (b) chat rooms of the Retrofit ServerAPI
        ChatRoomEndpoints.register(this, store);
        // program (b) training: the posts opened (a lesson's contents are assets, above)
        TrainingEndpoints.register(this, store);
        // end of program (b) training
        // program (b) web pages of the application's landing site
        LandingEndpoints.register(this, store);
        // program (a) rating, orders' items, tickets and games
        RatingEndpoints.register(this, store);
        GameEndpoints.register(this, store);
        // end of program (a) rating, orders' items, tickets and games
        // program (b) selfie (voting) contests
        ContestEndpoints.register(this, store);
        // end of program (b) selfie contests
        // program (b) places and the people near a point
        LocationEndpoints.register(this, store);
        // program (b) ServerAPI tokens and self-tagging
        OAuthEndpoints.register(this, store);
        SelfTaggingEndpoints.register(this, store);
        // going live: Google's token endpoint and the YouTube Data API
        YouTubeEndpoints.register(this, store);
        // program (b)'s live streams (ServerAPI live_streams) and video tasks
        LiveStreamEndpoints.register(this, store);
        // program (b): the OneSignal player id of a device, and who works for whom
        PushEndpoints.register(this, store);
        EmployeeEndpoints.register(this, store);
    }

    public Store getStore() {
        return store;
    }

    /** Registers the handler of one path (such as "/application/get"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Registers the handler of a path template (such as "/users/{user_id}/roles/{user_env_id}") for one
     * HTTP method, or for any method when method is null.
     */
    public void route(String method, String template, Handler handler) {
        templates.add(new Template(method, template, handler));
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** The paths of the requests received so far, in order (such as "/api/3.18/application/get"). */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * Starts listening on loopback.
     *
     * @param port the port, or 0 for any free port
     * @return the port it listens on
     */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return getPort();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        sockets = store.sockets = SocketEndpoints.start(server);
        // uploaded media served back by URL
        AssetEndpoints.serveMedia(server, store);
        // the asset files of the white-label settings and the avatar pack (placeholder images)
        server.createContext(StaticAssetEndpoints.ASSETS, exchange -> {
            synchronized (received) {
                received.add(exchange.getRequestURI().getPath());
            }
            StaticAssetEndpoints.serve(exchange);
        });
        server.start();
        synchronized (store) {
            Seed.pointAt(store, getBaseUrl());
        }
        return getPort();
    }

    /** The Socket.IO endpoint (null until started). */
    public SocketEndpoints sockets() {
        return sockets;
    }

    public synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base address, such as "http://127.0.0.1:8089". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            sockets.stop();
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        String path = exchange.getRequestURI().getPath();
        synchronized (received) {
            received.add(path);
        }
        try {
            Request request = Request.parse(exchange);
            Handler handler = find(path);
            if (handler == null) {
                handler = match(request);
            }
            if (handler == null) {
                status = 404;
                body = gson.toJson(Json.error("No such endpoint: " + path, null));
            } else {
                JsonElement answer;
                synchronized (store) {
                    answer = handler.handle(request);
                }
                // a page (such as the terms) is answered as HTML, everything else as JSON
                body = answer.isJsonPrimitive() ? answer.getAsString() : gson.toJson(answer);
                type = answer.isJsonPrimitive() ? "text/html; charset=utf-8" : type;
            }
        } catch (Failure e) {
            status = e.status;
            body = gson.toJson(e.body);
        } catch (RuntimeException e) {
            status = 500;
            body = gson.toJson(Json.error(e.toString(), null));
        }
        if (verbose) {
            System.out.println("[stubserver] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The handler whose registered path ends the given path (the longest such one), or null. */
    Handler find(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if ((p.equals(key) || p.endsWith(key)) && key.length() > bestLength) {
                best = e.getValue();
                bestLength = key.length();
            }
        }
        return best;
    }

    /**
     * The handler of the template that the request's path ends with (the one with the most segments), for
     * the request's method; the template's parts are added to the request as parameters. Null when none.
     */
    Handler match(Request request) {
        String[] path = segments(request.path());
        Template best = null;
        for (Template t : templates) {
            if (t.method != null && !t.method.equalsIgnoreCase(request.method())) continue;
            if (t.matches(path) && (best == null || t.segments.length > best.segments.length)) best = t;
        }
        if (best == null) {
            return null;
        }
        int offset = path.length - best.segments.length;
        for (int i = 0; i < best.segments.length; i++) {
            String s = best.segments[i];
            if (s.startsWith("{") && s.endsWith("}")) {
                request.add(s.substring(1, s.length() - 1), path[offset + i]);
            }
        }
        return best.handler;
    }

    private static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : (path == null ? "" : path).split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    /** A registered path template. */
    private static final class Template {
        final String method;
        final String[] segments;
        final Handler handler;

        Template(String method, String template, Handler handler) {
            this.method = method;
            this.segments = segments(template);
            this.handler = handler;
        }

        /** Whether the path ends with this template (its literal segments equal, each part one segment). */
        boolean matches(String[] path) {
            if (path.length < segments.length) return false;
            int offset = path.length - segments.length;
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                boolean part = s.startsWith("{") && s.endsWith("}");
                if (!part && !s.equals(path[offset + i])) return false;
            }
            return true;
        }
    }

    /** Runs the server until the process is stopped: {@code java stubserver.StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = new StubServer();
        stub.setVerbose(true);
        int actual = stub.start(port);
        System.out.println("Stub API server listening on http://127.0.0.1:" + actual
                + " (appKey " + Seed.APP_KEY + ")");
    }
}
