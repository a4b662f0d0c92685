package app.callback2;

/**
 * Result handed to a task listener when its task succeeds.
 */
public class ResultData {
}
