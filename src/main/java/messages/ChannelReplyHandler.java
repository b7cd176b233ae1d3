/*
 * Turns a raw reply received on a named message channel into the outcome of a waiting
 * ReplyContinuation. Each handler is built with the continuation to resume, the channel name used
 * in connection errors, and a caseId that picks how onReply reads the reply. A reply that is not a
 * List resumes the continuation with a "channel-error" naming the channel, and a list of two or
 * more entries is read as an error of code, message and details. Otherwise case 0 expects one
 * non-null value cast to ApiResponse, while every other caseId resumes with Unit.INSTANCE and
 * ignores the list's content. Each path through onReply that finishes without an exception resumes
 * the continuation exactly once.
 */
package messages;

import java.util.List;

import continuations.ReplyContinuation;
import callbacks.ReplyCallback;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import replies.ChannelReplies;

/**
 * All three fields are final and set only in the constructor, so an instance's behaviour is fixed
 * when it is created and onReply changes no state of its own.
 */
public final class ChannelReplyHandler implements ReplyCallback {
    /**
     * Selects the branch of the switch in onReply. Only 0 expects a value back. Values 1 to 15 and
     * any other number, negative ones included, all reach code that completes with Unit.
     */
    public final int caseId;
    /**
     * Every path through onReply resumes this continuation once: with an ApiResponse, with
     * Unit.INSTANCE, or with an error.
     */
    public final ReplyContinuation continuation;
    /**
     * Used only to build the connection error text when the reply is not a List. For example, a
     * channel named demo.echo gives "Unable to establish connection on channel: 'demo.echo'."
     */
    public final String channelName;

    /**
     * The parameter order differs from the field order: continuation first, then channel name,
     * then caseId. No argument is checked for null here.
     */
    public ChannelReplyHandler(ReplyContinuation replyContinuation, String channelName, int caseId) {
        this.caseId = caseId;
        this.continuation = replyContinuation;
        this.channelName = channelName;
    }

    // A reply list with more than one element carries an error as code, message and details.
    @Override
    public final void onReply(Object obj) {
        // The fields are copied into locals once, and the switch below reads only these locals.
        int caseId = this.caseId;
        String channelName = this.channelName;
        ReplyContinuation replyContinuation = this.continuation;
        // Every case has the same outer shape. A non-List reply becomes a connection error, and a
        // List is judged by its size. The cases differ only in what a list of size zero or one
        // means.
        switch (caseId) {
            // Case 0 is the only branch that hands a payload back through the continuation.
            case 0:
                // instanceof is false for null, so a null reply also takes the channel-error
                // branch below.
                if (obj instanceof List) {
                    List list = (List)obj;
                    // Example: ["invalid", "Bad input", null] has size 3, so it becomes
                    // FlutterError with code "invalid", message "Bad input" and details null.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        // getClass() serves as a null guard: a null code throws
                        // NullPointerException, and a non-String code fails the cast. Either
                        // exception leaves onReply without resuming the continuation.
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        // The message gets the same null guard as the code, so both must be
                        // non-null Strings.
                        second.getClass();
                        String message = (String)second;
                        // details has no null guard and may be null. It is read from index 2, so
                        // an error list is expected to hold three entries.
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message, details);
                        Result.Companion companion = Result.Companion;
                        // The error and this handler's continuation are passed together to
                        // ChannelReplies.resumeWithError.
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else if (list.get(0) == null) {
                        Result.Companion companion = Result.Companion;
                        // Unlike the other error paths, this one wraps the FlutterError with
                        // ResultKt.createFailure and resumes the continuation directly instead of
                        // going through ChannelReplies. The details string is empty.
                        replyContinuation.resumeWith(ResultKt.createFailure(new FlutterError("null-error", "Flutter api returned null value for non-null return value.", "")));
                    } else {
                        // The branch above has already handled a null element, so this getClass()
                        // cannot throw.
                        Object first = list.get(0);
                        first.getClass();
                        // Example: [response] reaches this line. The element must be an
                        // ApiResponse or the cast throws ClassCastException, and it is passed to
                        // resumeWith as it is, without a Result wrapper.
                        replyContinuation.resumeWith((ApiResponse)first);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    // Any non-List reply, null included, ends here with the "channel-error" code,
                    // the channel name quoted in the message, and empty details.
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                // Each case returns on its own, so control never falls through to the next case.
                return;
            // Cases 1 to 15 and default match apart from local names and, in case 4, the order of
            // cast and null check. An error list fails the call, and any other list completes it
            // with no value.
            case 1:
                if (obj instanceof List) {
                    List list = (List)obj;
                    // An error list is decoded exactly as in case 0: code and message must be
                    // non-null Strings, and details comes from index 2.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        // For an empty or one-element list the content is ignored. Both [] and
                        // ["anything"] resume with Unit.INSTANCE, and there is no null-error check
                        // as in case 0.
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        // Unit.INSTANCE goes straight to resumeWith, in the same way case 0 hands
                        // over its ApiResponse.
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    // Same connection error as case 0, so a caller cannot tell from the error
                    // which caseId produced it.
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 2 has the same three outcomes as case 1: channel-error for a non-List,
            // FlutterError for two or more entries, and Unit otherwise.
            case 2:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        // As in every case, a failed error decode throws before this call, so the
                        // continuation stays unresumed.
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // In case 3 the list is cast with a wildcard type, which changes nothing at run time.
            // Each element is still cast to String on its own.
            case 3:
                if (obj instanceof List) {
                    List list = (List<?>) obj;
                    if (list.size() > 1) {
                        Object element = list.get(0);
                        element.getClass();
                        String code = (String) element;
                        // element is reused for the second entry, and its first value is already
                        // held in code.
                        element = list.get(1);
                        element.getClass();
                        String message1 = (String) element;
                        String details = (String) list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        // A one-element list such as [42] still completes with Unit, and the 42 is
                        // dropped.
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 4 gives the same results as the neighbouring cases, even though its null checks
            // come after the casts.
            case 4:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        // Casting null to String succeeds, so a null code passes this line, and
                        // the getClass() on the next line then throws NullPointerException, as in
                        // the other cases.
                        String code = (String)list.get(0);
                        code.getClass();
                        String message1 = (String)list.get(1);
                        // The null guard for message1 likewise follows its cast.
                        message1.getClass();
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Example for case 5: ["timeout", "No answer", "retry"] fails the call with code
            // "timeout", message "No answer" and details "retry".
            case 5:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        // Only list size decides between error and success here, so a single-entry
                        // list of error text would still count as success.
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Example for case 6: a null reply on a channel named demo.ping resumes with a
            // channel-error whose message quotes demo.ping.
            case 6:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        // A two-entry list such as ["e", "m"] passes the size test but throws
                        // IndexOutOfBoundsException here, so no error reaches the continuation.
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 7 follows the shared pattern: non-List means connection error, a size of at
            // least two means a decoded error, and anything else means Unit.
            case 7:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 8 decodes an error list the same way, with code and message required to be
            // non-null and details optional.
            case 8:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // In case 9, as in the others, the channel name matters only when the reply is not a
            // List.
            case 9:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 10 reuses a single local for both error strings, in the same way as case 3.
            case 10:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object element = list.get(0);
                        element.getClass();
                        String code = (String)element;
                        // Reassigning element is safe because code already keeps the first entry.
                        element = list.get(1);
                        element.getClass();
                        String message1 = (String)element;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 11 completes with Unit for an empty or one-entry list and fails for a list of
            // two or more entries.
            case 11:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 12 resumes the continuation on each path that finishes, and returns afterwards.
            case 12:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 13 handles a non-List reply with the same channel-error text as every other
            // case.
            case 13:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 14 turns an error list into a FlutterError that is passed on through
            // ChannelReplies.
            case 14:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Case 15 is the last numbered case. Any larger or negative caseId goes to default.
            case 15:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                return;
            // Any caseId outside 0 to 15, for example 16 or -1, lands here and is treated like the
            // cases that complete with Unit, not rejected.
            default:
                if (obj instanceof List) {
                    List list = (List)obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String)first;
                        Object second = list.get(1);
                        second.getClass();
                        String message1 = (String)second;
                        // As in the other cases, details is read from index 2 without a null
                        // guard.
                        String details = (String)list.get(2);
                        FlutterError flutterError = new FlutterError(code, message1, details);
                        Result.Companion companion = Result.Companion;
                        ChannelReplies.resumeWithError(flutterError, replyContinuation);
                    } else {
                        Result.Companion companion = Result.Companion;
                        Unit unit = Unit.INSTANCE;
                        // An empty list also completes the call here, because no element is read
                        // on this path.
                        replyContinuation.resumeWith(unit);
                    }
                } else {
                    Result.Companion companion = Result.Companion;
                    // Same channel-error as every other case. The channel name is the only
                    // reply-specific part of the message.
                    ChannelReplies.resumeWithError(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""), replyContinuation);
                }
                // Ends the default branch. Nothing follows the switch, so every branch has
                // returned before the method ends.
                return;
        }
    }
}
