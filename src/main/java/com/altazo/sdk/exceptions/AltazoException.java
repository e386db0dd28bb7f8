package com.altazo.sdk.exceptions;

/**
 * Checked exception of the SDK: raised for failed requests (transport errors, unreadable answers)
 * and for requests that miss a required parameter.
 */
public class AltazoException extends Exception {

    private static final long serialVersionUID = 4418329035561203466L;

    /**
     * HTTP status code of the answer that caused this exception, or 0 when there was none.
     */
    private int statusCode;

    public AltazoException() {
        super();
    }

    public AltazoException(String message) {
        super(message);
    }

    public AltazoException(String message, Throwable cause) {
        super(message, cause);
    }

    public AltazoException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }

    public AltazoException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    // Hidden-string decoder: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }
}
