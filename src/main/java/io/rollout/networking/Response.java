package io.rollout.networking;


/**
 * Written from its callers.
 */
public class Response {
    public Response() {
    }

    public Response(int arg0, Object arg1, Object arg2) {
    }

    private boolean successful;

    private Object string;

    private Object statusCode;

    public Object getStatusCode() {
        return statusCode;
    }

    public Object getString() {
        return string;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int code() {
        return 0;
    }

    public void close() {
    }
}
