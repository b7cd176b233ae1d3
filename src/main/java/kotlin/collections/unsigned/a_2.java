package kotlin.collections.unsigned;

/** Builds ChannelReplyHandler's channel-error message. */
public final class a_2 {
    private a_2() {
    }

    /** Returns the three strings joined in order. */
    public static String i(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
