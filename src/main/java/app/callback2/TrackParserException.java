package app.callback2;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * IOException that records whether the content is malformed, plus an int dataType code set by each
 * factory.
 */
public class TrackParserException extends IOException {
  public final boolean contentIsMalformed;
  public final int dataType;

  public TrackParserException(
      @Nullable String message,
      @Nullable Exception cause,
      boolean contentIsMalformed,
      int dataType) {
    super(message, cause);
    this.contentIsMalformed = contentIsMalformed;
    this.dataType = dataType;
  }

  /**
   * Creates an instance without a cause that does not mark the content as malformed.
   *
   * @param message The detail message.
   * @return The created instance.
   */
  public static TrackParserException createWithoutCause(@Nullable String message) {
    // Not malformed, dataType 1.
    return new TrackParserException(
        message, /* cause= */ null, /* contentIsMalformed= */ false, /* dataType= */ 1);
  }

  /**
   * Creates an instance with a cause that marks the content as malformed.
   *
   * @param message The detail message.
   * @param cause The cause of this exception.
   * @return The created instance.
   */
  public static TrackParserException createWithCause(
      @Nullable String message, @Nullable Exception cause) {
    // Malformed, with dataType 4, which differs from the other two factories.
    return new TrackParserException(
        message, cause, /* contentIsMalformed= */ true, /* dataType= */ 4);
  }

  /**
   * Creates an instance from a {@link RuntimeException} that marks the content as malformed.
   *
   * @param message The detail message.
   * @param cause The cause of this exception.
   * @return The created instance.
   */
  public static TrackParserException createWithRuntimeCause(
      @Nullable String message, @Nullable RuntimeException cause) {
    // Malformed but with dataType 1, the same code as createWithoutCause.
    return new TrackParserException(
        message, cause, /* contentIsMalformed= */ true, /* dataType= */ 1);
  }
}
