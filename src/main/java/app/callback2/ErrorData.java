package app.callback2;

/**
 * Error handed to a task listener when its task fails.
 */
public class ErrorData {
}
