package messages;

/** The success value that case 0 of ChannelReplyHandler yields. */
public class ApiResponse {
}
