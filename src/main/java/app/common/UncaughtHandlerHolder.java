/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package app.common;

public final class UncaughtHandlerHolder extends RuntimeException {
}
