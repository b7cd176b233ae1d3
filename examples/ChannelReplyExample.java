/*
 * Feeds five sample replies, each through a new ChannelReplyHandler with its own case id, and
 * prints what the continuation receives: a FlutterError's code, message and details when the
 * result is a Result.Failure wrapping one, otherwise the value itself.
 */
import java.util.Arrays;
import java.util.List;

import continuations.ReplyContinuation;
import kotlin.Result;
import messages.ApiResponse;
import messages.ChannelReplyHandler;
import messages.FlutterError;

/** Plays a caller and its messenger: each handler gets one reply and prints what it resumes with. */
public class ChannelReplyExample {
    public static void main(String[] args) {
        ReplyContinuation printer = result -> {
            // Both patterns must match; any other result, including a plain success value such as
            // Unit or an ApiResponse, falls through to the else branch.
            if (result instanceof Result.Failure failure && failure.exception instanceof FlutterError error) {
                System.out.println("  error: code=" + error.code + " message=" + error.getMessage() + " details=" + error.details);
            } else {
                System.out.println("  value: " + result);
            }
        };
        reply(printer, 0, List.of(new ApiResponse()));
        reply(printer, 0, Arrays.asList((Object)null));
        reply(printer, 3, List.of());
        reply(printer, 3, Arrays.asList("not-found", "No such item.", null));
        // A non-list reply, which the tests expect to give a channel-error failure for any case
        // id.
        reply(printer, 42, "not a list");
    }

    private static void reply(ReplyContinuation continuation, int caseId, Object reply) {
        System.out.println("case " + caseId + ", reply " + reply + ":");
        new ChannelReplyHandler(continuation, "example.channel", caseId).onReply(reply);
    }
}
