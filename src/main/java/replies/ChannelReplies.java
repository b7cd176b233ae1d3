/*
 * Wraps the FlutterError in a Kotlin failure through ResultKt.createFailure before resuming, which
 * gives the failure form ReplyContinuation describes.
 */
package replies;

import continuations.ReplyContinuation;
import kotlin.ResultKt;
import messages.FlutterError;

/** Resumes a continuation with an error decoded from a channel reply. */
public final class ChannelReplies {
    /**
     * Private, so the class only serves its static helper.
     */
    private ChannelReplies() {
    }

    public static void resumeWithError(FlutterError flutterError, ReplyContinuation replyContinuation) {
        replyContinuation.resumeWith(ResultKt.createFailure(flutterError));
    }
}
