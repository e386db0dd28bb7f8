// Stand-in for the API server, for the starts and tests: its Socket.IO endpoint (the real-time events of program (b)'s SocketManager).
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The Socket.IO endpoint, on the API server's own address (path /socket.io/, as a Socket.IO server attached to
 * the API server answers): a netty-socketio server on a free loopback port behind it, to which the stand-in's
 * /socket.io/ requests are passed on (long-polling only, so no upgrade is offered). A client joins the room of
 * the user named by its "username" query parameter (SocketManager sends the user id); handlers of requests
 * emit events to a user's room with {@link #emit}.
 */
public final class SocketEndpoints {

    private final SocketIOServer io;
    private final int port;

    private SocketEndpoints(SocketIOServer io, int port) {
        this.io = io;
        this.port = port;
    }

    /** Starts the Socket.IO server and passes the HTTP server's /socket.io/ requests on to it. */
    static SocketEndpoints start(HttpServer http) throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.POLLING);
        SocketIOServer io = new SocketIOServer(config);
        io.addConnectListener(client -> {
            String user = client.getHandshakeData().getSingleUrlParam("username");
            if (user != null && !user.isEmpty()) {
                client.joinRoom(room(user));
            }
        });
        io.start();
        SocketEndpoints sockets = new SocketEndpoints(io, port);
        http.createContext("/socket.io/", sockets::pass);
        return sockets;
    }

    void stop() {
        io.stop();
    }

    /** Sends the event with its JSON object payload to every connected client of the user. */
    public void emit(long userId, String event, Map<String, ?> payload) {
        io.getRoomOperations(room(String.valueOf(userId))).sendEvent(event, payload);
    }

    /** Sends the event with its JSON object payload to every connected client. */
    public void emitAll(String event, Map<String, ?> payload) {
        io.getBroadcastOperations().sendEvent(event, payload);
    }

    /** How many clients of the user are connected. */
    public int connected(long userId) {
        return io.getRoomOperations(room(String.valueOf(userId))).getClients().size();
    }

    private static String room(String user) {
        return "user:" + user;
    }

    /** Passes one request on to the Socket.IO server and its answer back. */
    private void pass(HttpExchange exchange) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + exchange.getRequestURI()).openConnection();
        c.setRequestMethod(exchange.getRequestMethod());
        c.setReadTimeout(0);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getKey().equalsIgnoreCase("Host") && !h.getKey().equalsIgnoreCase("Content-Length")
                    && !h.getKey().equalsIgnoreCase("Accept-Encoding")) {
                for (String v : h.getValue()) c.addRequestProperty(h.getKey(), v);
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0 || "POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        int status = c.getResponseCode();
        byte[] answer;
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            answer = in == null ? new byte[0] : in.readAllBytes();
        }
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            String k = h.getKey();
            if (k != null && (k.equalsIgnoreCase("Content-Type") || k.equalsIgnoreCase("Set-Cookie"))) {
                exchange.getResponseHeaders().put(k, h.getValue());
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
