package core;

/**
 * Marks a screen that holds dialogs of its own (see app.crash.BaseActivity2).
 */
public interface DialogHolder {
}
