/*
 * Has one abstract method, so the tests can pass a List's add method reference and the example a
 * lambda.
 */
package continuations;

/**
 * The pending call that a reply completes. resumeWith gets the success value itself, or for a
 * failure what kotlin.ResultKt.createFailure returns.
 */
public interface ReplyContinuation {
    void resumeWith(Object result);
}
