/*
 * Holds one shared AtlasSnackbarAction, created when the interface is first initialized.
 */
package app.net.http2;

public interface Constants {
  AtlasSnackbarAction DEFAULT = new AtlasSnackbarAction();
}
