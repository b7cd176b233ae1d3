/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package callbacks;

/** Receives the one reply that a messenger gets back on a platform channel. */
public interface ReplyCallback {
    void onReply(Object reply);
}
