package app.core;

/** An error with a numeric code and a message. */
public class ErrorBase {
    public final int code;
    public final String message;

    public ErrorBase(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
