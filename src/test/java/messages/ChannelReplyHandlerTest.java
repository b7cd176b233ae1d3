/*
 * Drives ChannelReplyHandler with each case id and reply shape, then checks the single value
 * passed to its continuation. resume collects results through a List's add used as the
 * continuation and requires exactly one. failure also requires a Result.Failure whose exception is
 * a FlutterError, and assertError compares its three parts. The tests cover a case 0 success, a
 * case 0 null value, an empty list for the other cases, a three-element error list, non-list
 * replies, and malformed lists that throw before anything is resumed.
 */
package messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import kotlin.Result;
import kotlin.Unit;
import org.junit.jupiter.api.Test;

class ChannelReplyHandlerTest {
    private static final String CHANNEL = "test.channel";

    /** Case ids 0 to 15, one above 15 and one negative: every branch of the handler's switch. */
    private static final int[] ALL_CASES = IntStream.concat(IntStream.rangeClosed(0, 16), IntStream.of(-1)).toArray();

    /** Hands the reply to a new handler and returns the one result its continuation got. */
    private static Object resume(int caseId, Object reply) {
        List<Object> results = new ArrayList<>();
        // A fresh handler each time, so each call sees only its own reply.
        new ChannelReplyHandler(results::add, CHANNEL, caseId).onReply(reply);
        // Zero results means the reply was never resumed, and two means it was resumed twice; both
        // fail here.
        assertEquals(1, results.size(), "case " + caseId);
        return results.get(0);
    }

    private static FlutterError failure(int caseId, Object reply) {
        // assertInstanceOf returns its argument already cast, so the failure's exception can be
        // checked next.
        Result.Failure failure = assertInstanceOf(Result.Failure.class, resume(caseId, reply), "case " + caseId);
        return assertInstanceOf(FlutterError.class, failure.exception);
    }

    private static void assertError(FlutterError error, String code, String message, String details) {
        assertEquals(code, error.code);
        assertEquals(message, error.getMessage());
        assertEquals(details, error.details);
    }

    @Test
    void caseZeroResumesWithTheApiResponse() {
        ApiResponse response = new ApiResponse();
        assertSame(response, resume(0, List.of(response)));
    }

    @Test
    void caseZeroNullValueResumesWithNullError() {
        // A one-element list holding null gives a null-error failure with empty details, not a
        // null success.
        assertError(failure(0, Arrays.asList((Object)null)),
                "null-error", "Flutter api returned null value for non-null return value.", "");
    }

    @Test
    void otherCaseIdsResumeWithUnit() {
        for (int caseId : ALL_CASES) {
            // Case 0 is skipped because it expects an ApiResponse in the list, not an empty list.
            if (caseId != 0) {
                assertSame(Unit.INSTANCE, resume(caseId, List.of()), "case " + caseId);
            }
        }
    }

    @Test
    void errorListResumesWithItsFlutterError() {
        for (int caseId : ALL_CASES) {
            // A three-element list is read as code, message and details in that order, and is an
            // error for every case id, 0 included.
            assertError(failure(caseId, List.of("bad-arg", "Bad argument.", "details")), "bad-arg", "Bad argument.", "details");
        }
    }

    @Test
    void nonListReplyResumesWithChannelError() {
        for (int caseId : ALL_CASES) {
            // Both null and a non-list object give the channel-error, whose message quotes the
            // channel name, here 'test.channel'.
            for (Object reply : new Object[] {null, "reply"}) {
                assertError(failure(caseId, reply),
                        "channel-error", "Unable to establish connection on channel: '" + CHANNEL + "'.", "");
            }
        }
    }

    @Test
    void malformedRepliesThrowWithoutResuming() {
        List<Object> results = new ArrayList<>();
        for (int caseId : ALL_CASES) {
            ChannelReplyHandler handler = new ChannelReplyHandler(results::add, CHANNEL, caseId);
            // A null code or a null message throws NullPointerException for every case id.
            assertThrows(NullPointerException.class, () -> handler.onReply(Arrays.asList(null, "message", "details")));
            assertThrows(NullPointerException.class, () -> handler.onReply(Arrays.asList("code", null, "details")));
        }
        ChannelReplyHandler caseZero = new ChannelReplyHandler(results::add, CHANNEL, 0);
        // A case 0 success value that is not an ApiResponse fails its cast with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> caseZero.onReply(List.of("not an ApiResponse")));
        // All handlers share one results list, so an empty list shows that none of the throwing
        // replies resumed the continuation first.
        assertTrue(results.isEmpty());
    }
}
