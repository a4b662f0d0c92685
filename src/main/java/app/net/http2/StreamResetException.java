package app.net.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Thrown when a stream was reset; carries the reported error code.
 */
public final class StreamResetException extends IOException {
    /**
     * Exposed so callers can check the code without parsing the message.
     */
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
