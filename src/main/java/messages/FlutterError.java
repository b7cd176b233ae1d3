/*
 * Keeps code and details as public final fields beside the Throwable message, so all three parts
 * of a failure can be read directly.
 */
package messages;

/** An error reply from the platform side: a code, a message and optional details. */
public final class FlutterError extends Throwable {
    public final String code;
    public final String details;

    public FlutterError(String code, String message, String details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
