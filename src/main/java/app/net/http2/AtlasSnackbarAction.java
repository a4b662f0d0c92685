package app.net.http2;

/**
 * The shared default instance that Constants.DEFAULT holds.
 */
public final class AtlasSnackbarAction {
}
